package com.ad.hdic.touchmore.szxx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * 微信分享(网页)：shareWeb 分享给微信好友，shareWechat 分享到朋友圈
 */
public class WXShare {

    // 与 wxapi/AppRegister 注册的 app id 相同
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    // 缩略图边长(px)
    private static final int THUMB_SIZE = 120;

    private final IWXAPI api;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WXShare(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 分享给微信好友
     *
     * @param third 封面图(相对 Constants.IMG_URL 的路径)，空白时作为描述
     */
    public void shareWeb(String title, String url, String third, Context context) {
        share(title, url, third, context, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享到朋友圈
     */
    public void shareWechat(String title, String url, String third, Context context) {
        share(title, url, third, context, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void share(final String title, final String url, final String third, final Context context, final int scene) {
        if (!api.isWXAppInstalled()) {
            Util.showToast(context, "您还未安装微信客户端");
            return;
        }
        if (url == null || "".equals(url)) {
            Util.showToast(context, "分享内容还未加载完成");
            return;
        }
        if (third == null || "".equals(third.trim())) {
            send(title, url, third, null, context, scene);
            return;
        }
        //有封面图时先在子线程加载缩略图
        final String thumbUrl = third.contains("http") ? third : Constants.IMG_URL + third;
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] thumb = null;
                try {
                    Bitmap bitmap = Glide.with(appContext).asBitmap().load(thumbUrl)
                            .submit(THUMB_SIZE, THUMB_SIZE).get(10, TimeUnit.SECONDS);
                    thumb = bitmapToBytes(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final byte[] thumbData = thumb;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        send(title, url, null, thumbData, context, scene);
                    }
                });
            }
        }).start();
    }

    private void send(String title, String url, String description, byte[] thumbData, Context context, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        if (!api.sendReq(req)) {
            Util.showToast(context, "分享失败");
        }
    }

    /**
     * 压缩为不超过微信缩略图大小限制的 JPEG
     */
    private static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int quality = 90;
        byte[] data;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > WXMediaMessage.THUMB_LENGTH_LIMIT / 2 && quality > 10);
        return data;
    }
}
