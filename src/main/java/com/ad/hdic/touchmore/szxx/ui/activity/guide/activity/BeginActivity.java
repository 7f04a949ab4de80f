/*
 * Shows a splash screen with a one-second skip countdown, then sends the user on exactly once.
 * onCreate reads the login flag and starts the timer. Either the timer finishing or a tap on the
 * skip button calls initView, which checks a first-launch flag and posts a message to the handler.
 * The handler opens the guide pages on first launch. Otherwise it opens the main page when logged
 * in, or the phone login page when not, and it finishes this screen in both cases.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.guide.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.LoginPhoneActivity;

/**
 * 欢迎界面
 */

public class BeginActivity extends BaseActivity {

    private int goActivity=-1;
    /**
     * 定一个我们即将要跳转的activuty
     */
    private static final int GO_ACTIVITY_MAINPAGE = 1;
    private static final int GO_ACTIVITY_GUIDEPAGE = 2;

    /**
     * 当前activity首次展示的延迟时间
     */
    private static final int SPLASH_DELAY_MILLIS = 0;
    /**
     * 首次启动APP的标识
     */
    private boolean isFirst;
    private SharedPreferences sharePrefer;

    /**
     * 首选项里的SharePreferences文件的名称
     */
    private static final String BEGIN_NAME = "first_pref";

    private static final int GO_HOME = 1;
    private static final int GO_GUIDE = 2;

    private Button btnBeginTime;
    private SharedPreferences sp;
    /**
     * Read once in onCreate from the app-wide preferences, defaulting to false, so a login change
     * made while this screen is up is not seen.
     */
    private boolean isLogin;

    /**
     * Created without a Looper argument, so it binds to the looper of the main thread that
     * initialises this activity's fields. Its messages therefore run on the UI thread after the
     * current callback returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    // Records which branch ran, using the same 1/2 values as GO_HOME and GO_GUIDE.
                    goActivity = 1;
                    Intent intent;
                    if(isLogin){
                        intent  = new Intent(BeginActivity.this, MainActivity.class);
                        // MainActivity receives type 0 only on this path; LoginPhoneActivity gets
                        // no extras.
                        intent.putExtra("type", 0);
                    }else {
                        intent  = new Intent(BeginActivity.this, LoginPhoneActivity.class);
                    }

                    // finish only marks this activity to close; the lines after it still run and
                    // start the next screen.
                    finish();
                    // setFlags replaces any flags already on the intent; this one suppresses the
                    // transition animation.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    break;
                case GO_GUIDE:
                    goActivity = 2;
                    Intent intent1 = new Intent(BeginActivity.this, GuideActivity.class);
                    finish();
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent1);
                    break;
            }
        }
    };


    /**
     * Total time and tick interval are both 1000 ms, so at most one tick updates the label before
     * onFinish hands control to initView.
     */
    private CountDownTimer timer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {


            // Integer division truncates: a tick at 999 ms left shows 跳过 0s, and a tick at 1000 ms
            // shows 跳过 1s.
            btnBeginTime.setText("跳过 " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            btnBeginTime.setText("跳过 " + 0 + "s");
            btnBeginTime.setClickable(true);

            initView();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin);
        btnBeginTime = (Button) findViewById(R.id.btn_begin_time);
        sp = ApplicationExtension.getInstance().getSp(this);
        isLogin = sp.getBoolean("isLogin", false);

        timer.start();
        btnBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops onFinish from calling initView a second time and posting
                // another navigation message.
                timer.cancel();
                initView();
            }
        });
    }

    //动画效果
    private void startAnimator(){
        ImageView image =(ImageView) findViewById(R.id.image_view_id);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(image,"alpha",1.0F,0.2F);
        ObjectAnimator scaleAnimX  = ObjectAnimator.ofFloat(image,"scaleX",1.0F,1.2F);
        ObjectAnimator scaleAnimY  = ObjectAnimator.ofFloat(image,"scaleY",1.0F,1.2F);
        alphaAnim.setDuration(1000);
        scaleAnimX.setDuration(1000);
        scaleAnimY.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();// 设置动画的集合
        animatorSet.play(scaleAnimY).with(alphaAnim).with(scaleAnimX);//三个动画同时执行

        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(goActivity==2){
                    Intent intent = new Intent(BeginActivity.this, GuideActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }else if(goActivity ==1){
                    Intent intent = new Intent(BeginActivity.this, LoginPhoneActivity.class);
                    finish();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }

            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 根据boolean值判断应该跳向何处
     */
    private void initView() {
        sharePrefer = getSharedPreferences(BEGIN_NAME, MODE_PRIVATE);
        //isFirst初始化为true
        isFirst = sharePrefer.getBoolean("isFirst", true);

        // The key defaults to true, so a fresh install, or one whose preference data was cleared,
        // takes the guide branch.
        if (!isFirst) {
            //表示用户非首次打开页面,已登录跳转到主界面,否则跳转到登录界面
            handler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        } else {
            //用户首次打开页面，直接跳转到（GuideActivity）引导界面
            handler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
            // The guide message is handled only after initView returns on this same thread, and
            // commit writes synchronously. So the flag is already stored as false when the guide
            // opens, and the next launch takes the GO_HOME branch.
            SharedPreferences.Editor editor = sharePrefer.edit();
            editor.putBoolean("isFirst", false);
            editor.commit();
        }
    }

}
