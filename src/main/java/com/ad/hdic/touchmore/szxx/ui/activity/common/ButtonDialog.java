package com.ad.hdic.touchmore.szxx.ui.activity.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ad.hdic.touchmore.szxx.R;

/**
 * 居中、宽为屏幕八成的弹框：按钮点击后先执行回调再关闭
 *
 * @param <T> 子类自身，设置方法返回它以便连写
 */
public abstract class ButtonDialog<T extends ButtonDialog<T>> {
    private Dialog dialog;
    private Context context;
    private Window dialogWindow;
    private final Display display;

    public ButtonDialog(Context context) {
        this.context = context;
        display = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        dialog = new Dialog(context, R.style.Custom_Dialog_Style);
        dialogWindow = dialog.getWindow();
    }

    /**
     * 载入布局layoutId作为弹框内容，其中的linearId宽设为屏幕的八成
     */
    protected View inflate(int layoutId, int linearId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        dialog.setContentView(view);
        view.findViewById(linearId).setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        dialogWindow.setGravity(Gravity.CENTER);
        return view;
    }

    @SuppressWarnings("unchecked")
    public T setGravity(int gravity) {
        dialogWindow.setGravity(gravity);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCancelable(boolean b) {
        dialog.setCancelable(b);
        return (T) this;
    }

    /**
     * 按钮button点击时先执行listener再关闭弹框
     */
    @SuppressWarnings("unchecked")
    protected T setButton(View button, final View.OnClickListener listener) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return (T) this;
    }

    public void show() {
        dialog.show();
    }
}
