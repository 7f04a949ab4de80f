package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.StudyModel;

/**
 * <pre>
 *     desc   : 学员学习情况的view
 * </pre>
 */
public interface IStudySituationView {
    /**
     * Delivers a StudyModel of learners' study progress on success, or a message string on
     * failure.
     */
    void onStudySituationError(String msg);

    void onStudySituationSuccess(StudyModel studyModel);
}
