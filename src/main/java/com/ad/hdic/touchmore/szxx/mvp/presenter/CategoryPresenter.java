/*
 * Loads the child categories of one category and passes them to an ICategoryView. getCategoryList
 * sends categoryId to Constants.BASE_URL plus a fixed path and forwards the caller's isNeedLoading
 * flag to Transformer.switchSchedulers. A DataObserver typed to List<Category> routes errors to
 * onCategoryError and results to onCategorySuccess.
 */
package com.ad.hdic.touchmore.szxx.mvp.presenter;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.api.HttpService;
import com.ad.hdic.touchmore.szxx.mvp.model.Category;
import com.ad.hdic.touchmore.szxx.mvp.view.ICategoryView;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.DataObserver;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import java.util.List;

public class CategoryPresenter {

    private static final String URL = "mobile/mbArticle/queryCategory";

    private ICategoryView mCategoryView;
    private Context mContext;

    public CategoryPresenter(ICategoryView categoryView, Context context) {
        mCategoryView = categoryView;
        mContext = context;
    }

    /**
     * 获取栏目下级栏目
     *
     * @param categoryId
     * @param isNeedLoading
     */
    public void getCategoryList(Integer categoryId, Boolean isNeedLoading) {
        HttpManager.createApi(HttpService.class)
                .getQueryCategory(Constants.BASE_URL + URL, categoryId)
                .compose(Transformer.<List<Category>>switchSchedulers(mContext, isNeedLoading))
                .subscribe(new DataObserver<List<Category>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mCategoryView.onCategoryError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<Category> data, String msg) {
                        // There are three outcomes. A null list sends no callback. An empty list
                        // becomes onCategorySuccess(null), so the view must treat null as having
                        // no child categories. A list with, say, three items is passed through
                        // unchanged.
                        if (data != null) {
                            if (data.size() != 0) {
                                mCategoryView.onCategorySuccess(data);
                            } else {
                                mCategoryView.onCategorySuccess(null);
                            }
                        }
                    }
                });
    }

}
