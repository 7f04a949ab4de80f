/*
 * Saves an exam result. The user, exam id, used time and score are wrapped in SaveExamBean and
 * posted as JSON, and the parsed SaveExam reply is handed to the view. It is the only presenter
 * here whose scheduler flag comes from the caller, as isShowLoading. DataObserver routes the
 * outcome to onSaveExamSuccess or onSaveExamError.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.SaveExam;
import com.ad.hdic.touchmore.szxx.mvp.model.SaveExamBean;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveExamView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SaveExamPresenter {

    private ISaveExamView mSaveExamView;
    private Context mContext;
    private static final String URL = "mobile/mbCourse/saveExamRecord";


    public SaveExamPresenter(ISaveExamView saveExamView, Context context) {
        this.mSaveExamView = saveExamView;
        this.mContext = context;
    }

    public void saveExam(Long userId, Long courseExamId, Integer usedTime, Integer score, Boolean isShowLoading) {
        // The request type and the response type differ: the data goes out as SaveExamBean and
        // comes back as SaveExam.
        SaveExamBean saveExam = new SaveExamBean(userId, courseExamId, usedTime, score);
        Gson gson = new Gson();
        String jsonString = gson.toJson(saveExam);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        HttpManager.createApi(HttpService.class)
                .saveExam(Constants.BASE_URL + URL, requestBody)
                .compose(Transformer.<SaveExam>switchSchedulers(mContext, isShowLoading))
                .subscribe(new DataObserver<SaveExam>() {

                    @Override
                    protected void onError(String errorMsg) {
                        mSaveExamView.onSaveExamError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(SaveExam data, String msg) {
                        mSaveExamView.onSaveExamSuccess(data);
                    }
                });
    }

}
