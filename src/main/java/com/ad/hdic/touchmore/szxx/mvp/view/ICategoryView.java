/*
 * Callback pair that reports an error message or the list of Category items returned.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.Category;

import java.util.List;

/**
 * <pre>
 *     desc   : 移动文员获取分类列表的view
 * </pre>
 */
public interface ICategoryView {
    void onCategoryError(String errorMsg);

    void onCategorySuccess(List<Category> categoryList);
}
