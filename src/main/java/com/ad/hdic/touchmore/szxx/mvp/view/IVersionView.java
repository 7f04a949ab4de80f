package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.VersionBean;

/**
 * <pre>
 *     desc   : 版本检查的view
 * </pre>
 */
public interface IVersionView {
    /**
     * A success passes the VersionBean from the version check. A failure passes an error string.
     */
    void onVersionError(String error);

    void onVersionSuccess(VersionBean data);
}
