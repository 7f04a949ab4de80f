/*
 * Loads the exam records for one course and one user, and passes the list of ExamMsg to an
 * IGetRecordView or passes the error text on failure. The request goes to the base URL plus the
 * fixed path. The caller chooses, through loading, the flag given to the scheduler transformer.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamMsg;
import com.ad.hdic.touchmore.szxx.mvp.view.IGetRecordView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class GetRecordPresenter {

    private IGetRecordView mGetRecordView;
    private static final String URL = "mobile/mbCourse/getExamRecord";
    private Context mContext;

    public GetRecordPresenter(IGetRecordView view, Context context){
        mGetRecordView = view;
        mContext = context;
    }

    public void getExamRecord(Long courseId, Long userId, Boolean loading){
        HttpManager.createApi(HttpService.class).getExamRecord(Constants.BASE_URL + URL, courseId, userId)
                .compose(Transformer.switchSchedulers(mContext, loading))
                .subscribe(new DataObserver<List<ExamMsg>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mGetRecordView.onGetRecordError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<ExamMsg> data, String status) {
                        // The list is forwarded as received, without any null or emptiness check
                        // here, so the view gets whatever DataObserver delivers. The status string
                        // is not used.
                        mGetRecordView.onGetRecordSuccess(data);
                    }
                });
    }

}
