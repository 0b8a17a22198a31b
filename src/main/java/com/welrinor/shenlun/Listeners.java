/*
 * Holds a click callback interface that receives a ClockInWorkDay.
 */
package com.welrinor.shenlun;

import com.welrinor.shenlun.model.bean.ClockInWorkDay;

public class Listeners {


    public interface OnOperateListener{
        void onClick(ClockInWorkDay data);
    }
}
