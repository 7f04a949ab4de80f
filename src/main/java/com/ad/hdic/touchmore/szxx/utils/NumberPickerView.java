/*
 * A NumberPicker subclass that can recolour the selection divider of any NumberPicker passed to
 * it.
 */
package com.ad.hdic.touchmore.szxx.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.ad.hdic.touchmore.szxx.R;

import java.lang.reflect.Field;

/**
 * 答题卡选择器
 */
public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 修改分割线颜色
     */
    public void setNumberPickerDividerColor(NumberPicker numberPicker) {
        // The divider is a private field found by name through reflection; if no field has that
        // name, the loop ends and nothing changes.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field field : pickerFields) {
            if ("mSelectionDivider".equals(field.getName())) {
                field.setAccessible(true);
                try {
                    // A failure while setting is printed and ignored; invalidate makes the new
                    // divider draw.
                    field.set(numberPicker, new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_409eff)));
                    numberPicker.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops after the first matching field.
                break;
            }
        }
    }
}
