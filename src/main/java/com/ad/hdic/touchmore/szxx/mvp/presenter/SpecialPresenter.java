/*
 * Loads a list of SpecialBean items for a user, optionally narrowed to one course, and passes it
 * to an ISpecialView. getSpecialList chooses between two HttpService.getSpecialList overloads
 * depending on whether courseId is null. Both overloads hit the same relative path under
 * Constants.BASE_URL and use identical error and success handling. The caller's showLoading flag
 * goes to Transformer.switchSchedulers, and DataObserver delivers the list already typed, so no
 * parsing happens in this class.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.SpecialBean;
import com.ad.hdic.touchmore.szxx.mvp.view.ISpecialView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class SpecialPresenter {
    /**
     * Relative path shared by both request variants; only the parameters sent with it differ.
     */
    private static final String URL = "mobile/mbAnswer/answerOnStatus";

    private ISpecialView mSpecialView;
    private Context mContext;

    public SpecialPresenter(ISpecialView specialView, Context context) {
        mSpecialView = specialView;
        mContext = context;
    }

    /**
     * Only a null courseId selects the two-argument request; any non-null value is sent as an
     * extra parameter, so courseId = 0L still takes the else branch and filters by course 0.
     */
    public void getSpecialList(Long userId, Long courseId, Boolean showLoading) {
        if (courseId == null) {
            HttpManager.createApi(HttpService.class)
                    .getSpecialList(Constants.BASE_URL + URL, userId)
                    .compose(Transformer.switchSchedulers(mContext, showLoading))
                    .subscribe(new DataObserver<List<SpecialBean>>() {
                        @Override
                        protected void onError(String msg) {
                            mSpecialView.onSpecialError(msg);
                        }

                        @Override
                        protected void onSuccess(List<SpecialBean> data, String status) {
                            // A null list is dropped here, so in that case the view gets neither
                            // onSpecialSuccess nor onSpecialError.
                            if (data != null) {
                                mSpecialView.onSpecialSuccess(data);
                            }
                        }
                    });
        } else {
            // Same pipeline as the branch above, except that courseId is passed to the
            // three-argument overload.
            HttpManager.createApi(HttpService.class)
                    .getSpecialList(Constants.BASE_URL + URL, userId, courseId)
                    .compose(Transformer.switchSchedulers(mContext, showLoading))
                    .subscribe(new DataObserver<List<SpecialBean>>() {
                        @Override
                        protected void onError(String msg) {
                            mSpecialView.onSpecialError(msg);
                        }

                        @Override
                        protected void onSuccess(List<SpecialBean> data, String status) {
                            if (data != null) {
                                mSpecialView.onSpecialSuccess(data);
                            }
                        }
                    });
        }
    }
}
