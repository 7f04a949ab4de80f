/*
 * Shows one slider image and, when tapped, opens a detail screen for the article behind it.
 * newInstance packs the image path, link and article into the fragment arguments. onCreateView
 * unpacks them into fields, loads the image with Glide and installs a click listener. The listener
 * reads those same fields later, so they must already be set by onCreateView when a tap arrives.
 */
package com.ad.hdic.touchmore.szxx.view.slider;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.ui.activity.news.LearnDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.VideoDetailActivity;
import com.bumptech.glide.Glide;

import io.reactivex.annotations.Nullable;

public class VpSimpleFragment extends Fragment{
    public static final String BUNDLE_IMAGE_PATH = "image_path";
    private String mImagePath;
    private String url;
    private String articleType;
    private Integer articleId;
    private Integer articleScore;
    private ArticleBean articleBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments every field stays null, so Glide gets a null path and taps are ignored
        // because url is null.
        Bundle bundle = getArguments();
        if(bundle != null){
            mImagePath = bundle.getString(BUNDLE_IMAGE_PATH);
            url = bundle.getString("url");
            articleBean = (ArticleBean)bundle.getSerializable("articleBean");
            if(articleBean != null){
                articleType = articleBean.getArticleType();
                articleId = articleBean.getId();
                // The bean's articleId is set to its id here, so the bean sent later to
                // LearnDetailActivity carries it.
                articleBean.setArticleId(articleId);
                articleScore = articleBean.getArticleScore();
            }

        }

        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ImageView imageView = view.findViewById(R.id.image);
        Glide.with(getActivity()).load(mImagePath).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url only decides whether a tap does anything; it is never passed to the
                // opened screen.
                if(url == null || "".equals(url))
                    return;

                // Video articles (type "1") open the video page, everything else the article page
                Intent intent = null;
                // A null type, which includes a missing bean, falls through to the article page.
                if(articleType != null){
                    if("1".equals(articleType)){
                        intent = new Intent(getActivity(), VideoDetailActivity.class);
                        intent.putExtra("articleId", articleId);
                        intent.putExtra("articleScore", articleScore);
                    }else{
                        intent = new Intent(getActivity(), LearnDetailActivity.class);
                        intent.putExtra("articleBean", articleBean);
                    }
                }else{
                    intent = new Intent(getActivity(), LearnDetailActivity.class);
                    intent.putExtra("articleBean", articleBean);
                }

                // Any result comes back to this fragment under request code 2.
                startActivityForResult(intent, 2);
            }
        });

        return view;
    }

    /**
     * Use this to create the fragment so the arguments exist before onCreateView reads them.
     */
    public static VpSimpleFragment newInstance(String image_path, String url, ArticleBean articleBean){
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_IMAGE_PATH, image_path);
        bundle.putString("url", url);
        bundle.putSerializable("articleBean", articleBean);
        VpSimpleFragment fragment = new VpSimpleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
