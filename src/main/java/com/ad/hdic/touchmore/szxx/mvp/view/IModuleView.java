/*
 * Reports an error message or a list of Module items, with Module named by its full package.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import java.util.List;

/**
 * <pre>
 *     desc   : 移动文员获取模块的view
 * </pre>
 */
public interface IModuleView {
    void onModuleError(String errorMsg);

    void onModuleSuccess(List<com.ad.hdic.touchmore.szxx.mvp.model.Module> moduleList);
}
