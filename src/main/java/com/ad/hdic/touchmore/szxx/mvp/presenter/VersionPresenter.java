/*
 * Requests version information from the server and reports it to an IVersionView. Unlike the other
 * presenters here, it holds no Context and uses the no-argument Transformer.switchSchedulers, so
 * the caller cannot choose a loading flag.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.VersionBean;
import com.ad.hdic.touchmore.szxx.mvp.view.IVersionView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

/**
 * <pre>
 *     desc   : 获取版本信息的Presenter
 * </pre>
 */
public class VersionPresenter {

    /**
     * Appended to Constants.BASE_URL when the request is built.
     */
    private static final String URL = "mobile/version/get";
    private IVersionView mVersionView;

    public VersionPresenter(IVersionView versionView) {
        this.mVersionView = versionView;
    }

    public void getVersionMsg() {
        HttpManager.createApi(HttpService.class)
                .getVersion(Constants.BASE_URL + URL)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<VersionBean>() {
                    @Override
                    protected void onSuccess(VersionBean versionBean, String desc) {
                        // The versionBean is forwarded without a null check, and desc is ignored.
                        mVersionView.onVersionSuccess(versionBean);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        mVersionView.onVersionError(errorMsg);
                    }
                });
    }
}
