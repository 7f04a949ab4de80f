/*
 * Loads the VideoSubject entries for a subject, course and user, and cleans up the reply before
 * passing it to an IVideoTimeView. The request always runs with the loading flag set to false. The
 * success path turns an empty list into null, so the view gets either a non-empty list or null.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.VideoSubject;
import com.ad.hdic.touchmore.szxx.mvp.view.IVideoTimeView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class VideoTimePresenter {

    private static final String URL = "mobile/mbCourse/getVideoSubjectInfo";

    private Context mContext;
    private IVideoTimeView mVideoTimeView;

    public VideoTimePresenter(IVideoTimeView videoTimeView, Context context) {
        this.mVideoTimeView = videoTimeView;
        this.mContext = context;
    }

    /**
     * The three ids are passed by position as subjectId, courseId, userId, so swapping the
     * arguments here swaps them in the request.
     */
    public void getVideoTimeList(Long subjectId,Long courseId, Long userId) {
        HttpManager.createApi(HttpService.class)
                .getVideoSubjectInfo(Constants.BASE_URL + URL, subjectId,courseId,userId)
                .compose(Transformer.switchSchedulers(mContext, false))
                .subscribe(new DataObserver<List<VideoSubject>>() {
                    @Override
                    protected void onSuccess(List<VideoSubject> videoSubjects, String desc) {
                        // A null list leads to no view callback at all. For example, a list of
                        // size 0 gives onVideoTimeSuccess(null), while a list of 3 items is passed
                        // on unchanged.
                        if (null != videoSubjects) {
                            if (videoSubjects.size() != 0) {
                                mVideoTimeView.onVideoTimeSuccess(videoSubjects);
                            } else {
                                mVideoTimeView.onVideoTimeSuccess(null);
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        mVideoTimeView.onVideoTimeError(errorMsg);
                    }
                });
    }
}
