/*
 * Hosts the main tab screen: a radio group maps five button ids to tab positions 0 to 4, and each
 * position shows one fragment in a shared container, created on first use and hidden or shown
 * afterwards. onCreate sets the window and system bar flags. initView then reads the stored user
 * settings and the launch intent, and starts three presenters. Their callbacks return through the
 * implemented view interfaces to show or hide the activity tab and the llView panel. initView must
 * run before the first tab is chosen, because it fills the type field that decides it. Results
 * from started activities either switch tabs or are passed on to every attached fragment.
 */
package com.ad.hdic.touchmore.szxx.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.greenDao.helper.DBManager;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityStatus;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ActivityStatusPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveSignPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SignStatusPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IActivityStatusView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveSignView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISignStatusView;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentActivity;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentAnswer;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentMine;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentProject;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentRead;
import com.ad.hdic.touchmore.szxx.utils.Util;

import java.util.List;

@SuppressLint("NewApi")
public class MainActivity extends BaseActivity implements ISignStatusView, ISaveSignView,IActivityStatusView,FragmentMine.HideViewEvent{

    @BindView(R.id.main_fragment)
    RelativeLayout mainFragment;
    @BindView(R.id.rb_read)
    RadioButton rbRead;
    @BindView(R.id.rb_project)
    RadioButton rbProject;
    @BindView(R.id.rb_answer)
    RadioButton rbAnswer;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.main_rg)
    RadioGroup rg;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rl_learn)
    RelativeLayout rlLearn;
    @BindView(R.id.rl_answer)
    RelativeLayout rlAnswer;
    @BindView(R.id.rb_activity)
    RadioButton rbActivity;
    /**
     * Each tab fragment is created the first time its tab is selected and reused after that; null
     * means the tab has not been opened since the activity was created.
     */
    private FragmentRead fmRead;
    private FragmentProject fmProject;
    private FragmentAnswer fmAnswer;
    private FragmentMine fmMine;
    private FragmentActivity fmActivity;
    /**
     * Time in ms of the last back press that showed the exit toast; it is 0 until the first press.
     */
    private long mExitTime;
    private Context mContext;
    /**
     * Current tab index from 0 to 4, using the same numbering as setTabSelection and the radio
     * group listener.
     */
    private int position = 0;
    //答题结果是否签到
    private boolean isSign = true;
    private SignStatusPresenter signStatusPresenter;
    private SaveSignPresenter saveSignPresenter;
    private ActivityStatusPresenter activityStatusPresenter;
    private Long userId;
    private Integer originType;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Set true in onResume; onPause clears it only when isAppOnForeground finds no foreground
     * process for this package.
     */
    public boolean isForeground=false;
    /**
     * Launch intent extra "type", default 0; the values 1 and 2 open the project tab at start, and
     * the value is passed in FragmentProject's arguments.
     */
    private Integer type;
    private String insId;//行业类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        ButterKnife.bind(this);
        // setSystemUiVisibility replaces the whole flag set on each call, so only the last call in
        // this sequence stays in effect: on API 21+ that is the call in initSystemBarTint (layout
        // stable plus layout fullscreen), and on 19 and 20 it is the call just below.
        if (Build.VERSION.SDK_INT >= 21) {
            //21以上所有的方法
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        hideBottomUiMenu();
        if (getActionBar() != null) getActionBar().hide();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        initSystemBarTint();
        initView();
        // type is an Integer filled in initView, so initView must run first or this unboxing
        // fails; for example, type 2 gives position 1, the project tab.
        if (type==1||type==2){
            position=1;
        }
        // The second argument 0 is only read when the answer tab is selected.
        setTabSelection(position, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dropping the saved support fragment state means no old fragments are restored when the
        // activity is recreated; the tab fields start null and setTabSelection adds fresh
        // instances instead of stacking hidden copies in the container.
        outState.putParcelable("android:support:fragments", null);
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(this);
        editor = ApplicationExtension.getInstance().getEditor(mContext);
        insId = sp.getString("insId", "");
        userId = (Long) sp.getLong("userId", 0);
        // originType defaults to 1; any other value hides the project and answer tabs and the two
        // related layouts.
        originType = (Integer) sp.getInt("originType", 1);
        type = getIntent().getIntExtra("type",0);
        if (originType != 1) {
            rbProject.setVisibility(View.GONE);
            rbAnswer.setVisibility(View.GONE);
            rlLearn.setVisibility(View.GONE);
            rlAnswer.setVisibility(View.GONE);
        }
        // The one-time wipe runs when Util.compareDate of this fixed date and today's date returns
        // true and the stored "clear" flag is 0. The flag is committed as 1 before the wipe, so
        // later launches skip it even if the wipe itself throws.
        String s = "2020-12-31";
        boolean b = Util.compareDate(s, Util.getCurrentDate());
        int clear = sp.getInt("clear", 0);
        if (b&&clear==0){
            editor.putInt("clear", 1).commit();
            DBManager.getInstance(mContext).deleSQL();//删数据库
        }
        // These requests answer through onActivityStatusSuccess and onSignStatusSuccess below;
        // userId is 0 when none is stored.
        activityStatusPresenter = new ActivityStatusPresenter(this,mContext);
        activityStatusPresenter.getActivityStatus(userId, false);
        signStatusPresenter = new SignStatusPresenter(this,mContext);
        signStatusPresenter.signStatus(userId);
        saveSignPresenter = new SaveSignPresenter(this,mContext);
        final String phoneVersion = Util.getPhoneVersion(mContext);
        // saveSign runs 4000 ms later through a Handler on the main thread; its success hides
        // llView through setHideView, even if the sign status reply showed it before.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                saveSignPresenter.saveSign(userId,phoneVersion);
            }
        },4 * 1000);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button id to its tab position; the type argument passed from here is
                // always 0.
                switch (checkedId) {
                    case R.id.rb_read:
                        setTabSelection(0, 0);
                        break;
                    case R.id.rb_project:
                        setTabSelection(1, 0);
                        break;
                    case R.id.rb_answer:
                        setTabSelection(2, 0);
                        break;
                    case R.id.rb_mine:
                        setTabSelection(3, 0);
                        break;
                    case R.id.rb_activity:
                        setTabSelection(4, 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Commits its own transaction, separate from the one setTabSelection builds next; fragments
     * not yet created are skipped.
     */
    private void hideAllFrag(FragmentTransaction transaction) {
        if (fmRead != null)
            transaction.hide(fmRead);
        if (fmProject != null)
            transaction.hide(fmProject);
        if (fmAnswer != null)
            transaction.hide(fmAnswer);
        if (fmMine != null)
            transaction.hide(fmMine);
        if (fmActivity != null)
            transaction.hide(fmActivity);
        transaction.commit();
    }


    /**
     * 切换底部标签页
     * @param currentPosition 标签位置
     * @param type 传给答题页的类型
     */
    public void setTabSelection(int currentPosition, int type) {
        // The type parameter shadows the field. The project tab gets the field this.type from the
        // launch intent, while the answer tab gets this parameter. For example, a result with flag
        // 2 and test 3 puts type 3 in the answer fragment's arguments.
        this.position = currentPosition;
        hideAllFrag(getSupportFragmentManager().beginTransaction());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (currentPosition) {
            case 0:
                rbRead.setChecked(true);
                if (fmRead == null) {
                    fmRead = new FragmentRead();
                    transaction.add(R.id.main_fragment, fmRead,"FragmentRead");
                } else {
                    transaction.show(fmRead);
                }
                break;
            case 1:
                // Arguments are set only when the fragment is created, so an existing
                // FragmentProject never sees a new type.
                rbProject.setChecked(true);
                if (fmProject == null) {
                    fmProject = new FragmentProject();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",this.type);
                    fmProject.setArguments(bundle);
                    transaction.add(R.id.main_fragment, fmProject,"FragmentProject");
                } else {
                    transaction.show(fmProject);
                }
                break;
            case 2:
                rbAnswer.setChecked(true);
                if (fmAnswer == null) {
                    fmAnswer = new FragmentAnswer();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",type);
                    fmAnswer.setArguments(bundle);
                    transaction.add(R.id.main_fragment, fmAnswer,"FragmentAnswer");
                } else {
                    // Unlike the other tabs, an existing answer fragment gets new arguments on
                    // every selection, so it can read the latest type.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",type);
                    fmAnswer.setArguments(bundle);
                    transaction.show(fmAnswer);
                }
                break;
            case 3:
                rbMine.setChecked(true);
                if (fmMine == null) {
                    fmMine = new FragmentMine();
                    transaction.add(R.id.main_fragment, fmMine,"FragmentMine");
                } else {
                    transaction.show(fmMine);
                }
                break;
            case 4:
                rbActivity.setChecked(true);
                if (fmActivity == null) {
                    fmActivity = new FragmentActivity();
                    transaction.add(R.id.main_fragment,fmActivity,"FragmentActivity");
                } else {
                    transaction.show(fmActivity);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5 carries a tab index in "flag" (default 0, the read tab); only flag 2, the
        // answer tab, also passes the "test" extra as the type.
        if(resultCode == 5){
            Integer flag = data.getIntExtra("flag", 0);
            if (flag==2){
                Integer test = data.getIntExtra("test", 0);
                setTabSelection(flag,test);
            }else {
                setTabSelection(flag,0);
            }
        }else {
            // Any other result is handed to every attached fragment, with request code 2 in place
            // of the original one.
            if (getSupportFragmentManager().getFragments()!=null&&getSupportFragmentManager().getFragments().size()>0){
                for (Fragment f :getSupportFragmentManager().getFragments()){
                    f.onActivityResult(2,resultCode,data);
                }
            }
        }
    }
    /**
     * 退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // A back press more than 2000 ms after the last toast shows the toast again and
            // consumes the key; a press within 2000 ms sets result 1 and finishes. For example,
            // presses at 10000 and 11500 ms differ by 1500, so the second one exits; the first
            // press ever compares against 0 and always shows the toast.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
                return true;
            } else {
                setResult(1,new Intent());
                finish();
            }
        }
        // Reached for other keys, for repeated back events, and after finish().
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 隐藏虚拟按键，并且全屏
     */
    protected void hideBottomUiMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            /*当FLAG_Hide_Navigation和SYSTEM_UI_FLAG_IMMERSIVE_STICKY:设置为全屏时，SYSTEM_UI_FLAG_FULLSCREEN/ SYSTEM_UI_FLAG_HIDE_NAVIGATION这两个Flag会被静默处理。会出现状态栏会出现间隙*/
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * On API 21+ the app draws the status bar in a transparent color with content laid out beneath
     * it; on 19 and 20 both bars are made translucent instead; below 19 nothing changes.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void initSystemBarTint() {

        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            //需要安卓版本大于5.0才能使用下面的方法
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            /*
            当您需要StatusBar中的部分控制权回归自己的时候，需要使用到
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE和View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN，来保证您的布局文件在StatusBar消失或者显示的时候不会自动调整位置。
                来达到不隐藏StatusBar的效果。
            */
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    );
            //需要设置这个才能设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //需要安卓版本大于4.4才能使用下面的方法
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

    }


    @Override
    public void onSignStatusSuccess(boolean isSign) {
        // A true status shows llView and a false one hides it; the delayed saveSign success can
        // still hide it later.
        this.isSign = isSign;
        if (this.isSign){
            llView.setVisibility(View.VISIBLE);
        }else {
            llView.setVisibility(View.GONE);
        }
    }

    /**
     * A failure leaves isSign and llView's visibility unchanged.
     */
    @Override
    public void onSignStatusError(String msg) {

    }

    @Override
    public void onSaveSignSuccess(Integer count) {
        setHideView();
    }

    @Override
    public void onSaveSignError(String msg) {
    }

    @Override
    public void setHideView() {
        llView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isForeground){
            isForeground = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isAppOnForeground()){
            isForeground = false;
        }
    }
    /**
     * Returns true when any running process has this package's name and foreground importance; a
     * null process list counts as not in the foreground.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityStatusSuccess(ActivityStatus isActivityStatus) {
        // A null or 0 status hides the activity tab, and any other value shows it;
        // onActivityStatusError leaves its visibility unchanged.
        Integer status = isActivityStatus.getIsActivityStatus();
        if (status!=null){
            if (status==0){
                rbActivity.setVisibility(View.GONE);
            }else {
                rbActivity.setVisibility(View.VISIBLE);
            }
        }else {
            rbActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityStatusError(String msg) {

    }
}
