/*
 * Converts timeslot numbers between the HUIWEI_MODE and LANGXUN_MODE orderings using the
 * permutation table g_iSlotOrder. The conversion is applied only when the slot mode read from
 * TESysManagerBean is LANGXUN_MODE. Above 0xFFFF, only the low 16 bits are remapped and the high
 * part is kept.
 */
package com.huawei.nglct.util.convertor;

import com.huawei.nglct.sysmanager.TESysManagerBean;

public class TETimeSlotConvertUtil {
    public static int HUIWEI_MODE = 0;// 华为模式，显示直接和ATS一致
    
    public static int LANGXUN_MODE = 1;// 朗讯模式
    
    /**
     * Read once when the object is constructed; the static conversion methods read the mode afresh
     * on every call instead.
     */
    public int userSelectMode = TESysManagerBean.getInstance().getSlotMode();
    
    public int neMode = 0;
    
    public TETimeSlotConvertUtil() {
    }
    
    /**
     * 朗讯时隙排序表
     */
    public static int[] g_iSlotOrder = {1, 22, 43, 4, 25, 46, 7,
        28, 49, 10, 31, 52, 13, 34, 55, 16, 37, 58, 19, 40, 61, 2, 23,
        44, 5, 26, 47, 8, 29, 50, 11, 32, 53, 14, 35, 56, 17, 38, 59,
        20, 41, 62, 3, 24, 45, 6, 27, 48, 9, 30, 51, 12, 33, 54, 15,
        36, 57, 18, 39, 60, 21, 42, 63};
    
    /**
     * 获取当前ATS的网元存在配置的时隙显示模式（即ATS当前显示模式）
     * 0：华为模式（同ATS） 1：朗讯模式（三层保存）
     * 
     * @return 0 华为，1 朗讯
     */
    public static int getCurrentTimeSlotMode() {
        // Always reports HUIWEI_MODE, whatever the stored setting.
        return TETimeSlotConvertUtil.HUIWEI_MODE;
    }
    
    /**
     * 用户在配置页面设定的时隙显示模式
     * 
     * @return 0 华为，1 朗讯
     */
    public static int getUserDefineTimeSlotMode() {
        return TESysManagerBean.getInstance().getSlotMode();
    }
    
    /**
     * ATS 华为时隙值转换为朗讯模式
     * 
     * @param timeslot ATS上传给用户的时隙（即华为模式）
     * @return 内部按朗讯模式运行的统一配置的时隙
     */
    public static int convertHuaweiToLangxunMode(final int timeslot) {
        int nTime = timeslot;
        int nCode = 0;
        // A value above 0xFFFF is split into a high part (value / 65536) and its low 16 bits; only
        // the low part is remapped, and the high part is added back unchanged.
        if (nTime > 0xFFFF) {
            nCode = nTime / 65536;
            nTime = nTime & 0xFFFF;
        }
        
        // Only slots 1 to 63 are mapped, through table entry slot - 1; 0, 64 and up, and negative
        // values pass through. Example: 65538 splits into 1 and 2, slot 2 maps to 22, giving
        // 65558.
        if ((nTime > 0) && (nTime < 64)) {
            nTime = g_iSlotOrder[nTime - 1];
        }
        
        nTime = nCode * 65536 + nTime;
        
        return nTime;
    }
    
    /**
     * 内部按朗讯模式配置的时隙值转换为ATS 华为模式
     * 
     * @param timeslot 内部按朗讯模式运行的统一配置的时隙
     * @return ATS上传给用户的时隙（即华为模式）
     */
    public static int convertLangxunToHuaweiMode(final int timeslot) {
        int nTime = timeslot;
        int nCode = 0;
        if (nTime > 0xFFFF) {
            nCode = nTime / 65536;
            nTime = nTime & 0xFFFF;
        }
        
        if ((nTime > 0) && (nTime < 64)) {
            final int size = g_iSlotOrder.length;
            // Inverts the forward mapping by linear search: the slot becomes one plus the index
            // where the table holds it, so 22, found at index 1, becomes 2; a value absent from
            // the table is left unchanged.
            for (int i = 0; i < size; i++) {
                if (TETimeSlotConvertUtil.g_iSlotOrder[i] == nTime) {
                    nTime = i + 1;
                    break;
                }
            }
        }
        
        nTime = nCode * 65536 + nTime;
        
        return nTime;
    }
    
    public static int readMode() {
        return TESysManagerBean.getInstance().getSlotMode();
    }
    
    /**
     * 转换时隙模式 图形化显示转换问题（两层），由华为模式转换为朗讯模式。再由ATS上传的时隙转换为朗讯模式显示的时隙用华为模式。
     * 
     * @param timeslot ATS上传时隙
     * @return 朗讯模式下时隙值
     */
    public static int convertSlotMode(int timeslot) {
        // 由配置决定当前是朗讯模式还是华为模式
        final int userMode = TETimeSlotConvertUtil.readMode();
        // Converts only when the configured mode equals LANGXUN_MODE; any other setting returns
        // the slot unchanged.
        if (TETimeSlotConvertUtil.LANGXUN_MODE == userMode) {
            // 朗讯模式下需要转换
            timeslot = TETimeSlotConvertUtil.convertHuaweiToLangxunMode(timeslot);
        }
        
        return timeslot;
    }
    
    /**
     * 转换时隙模式 图形化显示转换问题（两层），由朗讯模式转换为华为模式。再由输入的转换为华为模式下时隙
     * 
     * @param timeslot 用户输入的时隙
     * @return 华为模式下时隙值
     */
    public static int revertSlotMode(int timeslot) {
        // 由配置决定当前是朗讯模式还是华为模式
        final int userMode = TETimeSlotConvertUtil.readMode();
        if (TETimeSlotConvertUtil.LANGXUN_MODE == userMode) {
            // 朗讯模式下需要转换
            timeslot = TETimeSlotConvertUtil.convertLangxunToHuaweiMode(timeslot);
        }
        
        return timeslot;
    }
}
