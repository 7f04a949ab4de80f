/*
 * Uploads one exam attempt. It bundles the exam, user and course ids, the two time strings, the
 * pass flag, the score, the type and a list of ExamRecordVo into an ExamBean. It then serialises
 * the bean to JSON and posts it to the base URL plus the update path. The raw reply is parsed
 * here: a "200" status calls onExamRecordSuccess, and any other status reaches onExamRecordError
 * with the server's msg, the same callback used for request failures.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamRecordVo;
import com.ad.hdic.touchmore.szxx.mvp.view.IExamRecordView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExamRecorePresenter {

    private IExamRecordView mExamRecordView;
    private static final String URL = "mobile/mbCourse/updateExamRecord";
    private Context mContext;

    public ExamRecorePresenter(IExamRecordView view, Context context){
        mExamRecordView = view;
        mContext = context;
    }

    /**
     * createTime, deadline and score are strings and are sent in whatever format the caller gives.
     * ifPass and type are primitive ints, so they cannot be null.
     */
    public void examRecord(Long examId, Long uid, Long cid, String createTime,
                           String deadline, int ifPass, String score, int type, List<ExamRecordVo> list){
        // The argument order must match ExamBean's constructor. uid and cid are both Long, and
        // createTime and deadline are both String, so swapping either pair compiles silently.
        ExamBean bean = new ExamBean(examId,uid,cid,createTime,deadline,ifPass,score,type,list);
        // A default Gson leaves null fields out, so a null list or null time string omits that key
        // from the JSON instead of sending null.
        String param = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        HttpManager.createApi(HttpService.class).updateExamRecord(Constants.BASE_URL + URL, body)
        .compose(Transformer.switchSchedulers(mContext, true))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mExamRecordView.onExamRecordError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Gson gson = new Gson();
                        HttpDataBean bean = gson.fromJson(data, HttpDataBean.class);
                        // A null status compares false here and is routed to the error callback.
                        if ("200".equals(bean.getStatus())){
                            mExamRecordView.onExamRecordSuccess();
                        }else {
                            mExamRecordView.onExamRecordError(bean.getMsg());
                        }
                    }
                });
    }

}
