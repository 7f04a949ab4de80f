/*
 * Asks the server for a user's sign-up status in one activity and reports it to IMemberStatusView.
 * The call goes through HttpService to BASE_URL plus the path, with activityId and userId as
 * separate arguments and false given to switchSchedulers. StringObserver hands back the raw body,
 * which is parsed here, so the server's own status field decides success.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.MemberStatus;
import com.ad.hdic.touchmore.szxx.mvp.view.IMemberStatusView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.StringObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.google.gson.Gson;

/**
 * 报名状态P层
 */
public class MemberStatusPresenter {
    private static final String URL = "activity/activityMe/getActivityMemberStatus";  ///接口地址
    private IMemberStatusView mMemberStatusView;
    private Context mContext;

    public MemberStatusPresenter(IMemberStatusView memberStatusView, Context context) {
        this.mMemberStatusView = memberStatusView;
        this.mContext = context;
    }
    public void getMemberStatus(Long activityId, Long userId) {
        HttpManager.createApi(HttpService.class)
                .getMemberStatus(Constants.BASE_URL + URL, activityId, userId)
                .compose(Transformer.<String>switchSchedulers(mContext, false))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        mMemberStatusView.onMemberStatusError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // Only a status equal to the string "200" counts as success. Any other
                        // value, including a missing one, sends the server's msg to the error
                        // callback, so the view sees both request failures and server-side
                        // refusals through onMemberStatusError.
                        MemberStatus memberStatus = new Gson().fromJson(data, MemberStatus.class);
                        if ("200".equals(memberStatus.getStatus())) {
                            mMemberStatusView.onMemberStatusSuccess(memberStatus.getData());
                        } else {
                            mMemberStatusView.onMemberStatusError(memberStatus.getMsg());
                        }
                    }
                });
    }
}
