/*
 * Receives either an error message or a CodeBean result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.CodeBean;

/**
 * Description:作为验证码接口的view
 */
public interface ICodeView {
    void onCodeError(String errorMsg);

    void onCodeSuccess(CodeBean codeBean);
}
