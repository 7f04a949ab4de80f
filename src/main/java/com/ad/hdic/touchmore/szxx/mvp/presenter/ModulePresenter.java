/*
 * Loads the list of Module entries for a user and hands it to IModuleView. The request passes
 * userId and forwards isLoading to switchSchedulers, and DataObserver supplies the decoded list.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.Module;
import com.ad.hdic.touchmore.szxx.mvp.view.IModuleView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class ModulePresenter {
    private static final String URL = "activity/activity/selectModuleSort";
    private IModuleView mModuleView;
    private Context mContext;

    public ModulePresenter(IModuleView moduleView, Context context) {
        this.mModuleView = moduleView;
        this.mContext = context;
    }
    public void getModuleList(Long userId, Boolean isLoading) {
        HttpManager.createApi(HttpService.class)
                .getModuleList(Constants.BASE_URL + URL, userId)
                .compose(Transformer.<List<Module>>switchSchedulers(mContext, isLoading))
                .subscribe(new DataObserver<List<Module>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Failures reach the view only as the message string produced by
                        // DataObserver.
                        mModuleView.onModuleError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<Module> data, String code) {
                        // A null list triggers neither callback, so the view gets no success and
                        // no error and keeps whatever it showed. An empty list still reaches
                        // onModuleSuccess.
                        if(data != null){
                            mModuleView.onModuleSuccess(data);
                        }
                    }
                });
    }
}
