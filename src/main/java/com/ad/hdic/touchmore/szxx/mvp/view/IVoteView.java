package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.VoteModel;

/**
 * <pre>
 *     desc   : 投票列表的view
 * </pre>
 */
public interface IVoteView {
    /**
     * Delivers one VoteModel page of votes on success, or a message string on failure.
     */
    void onVoteError(String msg);

    void onVoteSuccess(VoteModel voteModel);
}
