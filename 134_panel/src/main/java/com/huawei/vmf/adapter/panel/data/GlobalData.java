/*
 * Holds one static flag shared by every caller in the class loader; it starts false.
 */
package com.huawei.vmf.adapter.panel.data;

/**
 * 
 * <br>
 * 功能简述: 全局变量
 */
public class GlobalData {
    //是否为独立采集方案
    private static boolean isIndependence = false;

    public static boolean isIndependence() {
        return isIndependence;
    }

    public static void setIndependence(boolean isIndependence) {
        GlobalData.isIndependence = isIndependence;
    }
}
