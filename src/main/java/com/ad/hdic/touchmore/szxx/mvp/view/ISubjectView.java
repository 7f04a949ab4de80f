package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.SubjectModel;

/**
 * <pre>
 *     desc   : 课程考试题目的view
 * </pre>
 */
public interface ISubjectView {
    /**
     * A success passes the SubjectModel holding the exam questions. A failure passes an error
     * string.
     */
    void onSubjectError(String error);

    void onSubjectSuccess(SubjectModel subjectModel);
}
