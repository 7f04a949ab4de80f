package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.VideoSubject;

import java.util.List;

/**
 * <pre>
 *     desc   : 视频随堂题目时间点的view
 * </pre>
 */
public interface IVideoTimeView {
    /**
     * A success passes the list of VideoSubject entries that mark where in-video questions appear.
     * A failure passes a message.
     */
    void onVideoTimeError(String msg);

    void onVideoTimeSuccess(List<VideoSubject> videoSubjects);
}
