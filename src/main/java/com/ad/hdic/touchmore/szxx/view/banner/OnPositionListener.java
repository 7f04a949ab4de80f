/*
 * Callback interface that hands a single chosen int position to its listener.
 */
package com.ad.hdic.touchmore.szxx.view.banner;

public interface OnPositionListener {
    void  onPositionChoose(int position);
}
