/*
 * Holds the settings and attribute keys shared by the power-saving query tasks, together with
 * static helpers those tasks call. The tasks use convertNEIDList to turn a request's NE id list
 * into ints. They use getDetailErrorCode to pick the return code reported for one NE. The two mode
 * converters translate between the NE-side mode codes 2, 3 and 4 and the management-side codes 0,
 * 1 and 2. All members are static, and the class keeps no state.
 */
package com.huawei.nglct.nemgr.otn.flayer.power;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 节能配置常量对象。
 * 
 */
public class TEPowerConstants {
    /**
     * 线程池大小。
     */
    public static final int DEFAULT_THREAD_POOL_SIZE = 5;

    /**
     * 定时任务未收到答复时的超时时间。
     */
    public static final int DEFAULT_TIME_OUT = 100;

    /**
     * 网元不支持值，定义为-1。
     */
    public static final int NOT_SUPPORT_VALUE = -1;

    /**
     * 消息分包个数
     */
    public static final int PACKAGE_NO = 1;
    
    /**
     * 缺省功率放大因子
     */
    public static final int DEFAULT_POWER_QUOTIETY = 1000;
    
    /**
     * 单板节能状态attrID
     */
    public static final String IdleBoard_State = "cpSaveState";
    
    /**
     * XCS节能状态attrID
     */
    public static final String IdleXCS_State = "neXCSState";

    /**
     * 端口节能状态attrID
     */
    public static final String IDlePort_State = "nePortState";
    
    /**
     * XCBUS节能状态attrID
     */
    public static final String IDleXCBUS_State = "neXCBUSState";

    /**
     * CP-XCBACKUP节能状态attrID
     */
    public static final String IDleCPXCBACKUP_State = "cpXCBACKUPState";
    
    /**
     * 网元整体节能状态attrID
     */
    public static final String IDleNe_State = "neSaveState";
    
    /**
     * 逻辑单板正常(激活)状态
     */
    public static final int LOGIC_BOARD_ACTIVE = 0;

    //网元侧节能模式
    public static final int NE_POWERSAVE_MODE_STANDARD = 2; //默认节能模式，对应网管节能模式标准
    public static final int NE_POWERSAVE_MODE_BASIC = 3; //对应网管节能模式基础
    public static final int NE_POWERSAVE_MODE_ENHANCED = 4; //对应网管节能模式增强

    /**
     * Management-side mode codes; convertSaveModeNM2NE and convertSaveModeNE2NM map 0, 1 and 2 to
     * and from the NE-side codes 2, 3 and 4 declared above.
     */
    public static final int NM_POWERSAVE_MODE_STANDARD = 0; //默认节能模式
    public static final int NM_POWERSAVE_MODE_BASIC = 1;
    public static final int NM_POWERSAVE_MODE_ENHANCED = 2;
    
    /**
     * 将IDL结构中的网元列转换为网元ID列表。
     * 
     * @param neNeIDList 操作的网元ID列表。
     * @return  操作的网元列表。
     */
    public static List<Integer> convertNEIDList(List<BigInteger> neNeIDList) {
        // The list is pre-sized to the input length, and order and duplicates are kept. Each
        // BigInteger is narrowed with intValue, which keeps only the low 32 bits, so an id above
        // Integer.MAX_VALUE comes back changed.
        List<Integer> neIDList = new ArrayList<Integer>(neNeIDList.size());
        for (BigInteger neID : neNeIDList) {
            neIDList.add(neID.intValue());
        }
        return neIDList;
    }

    /**
     * 获取附加返回码。
     * 对于被操作网元只下发了一个操作，如果返回码有值,则以此值返回，否者返回整体操作结果
     * 
     * @param outputData 网元返回的数据
     * @return  具体返回码。
     */
    public static int getDetailErrorCode(Datainterface outputData) {
        // Starts from the overall error code, or 0 if it is absent. That code is replaced by the
        // single row's first RowErrors code only when the overall code is nonzero, there is
        // exactly one row, and the row code is itself nonzero. Example: overall "5" with one row
        // error "12" gives 12; overall "5" with row error "0" gives 5; overall "0" gives 0 without
        // looking at rows. A non-numeric code string makes parseInt or valueOf throw
        // NumberFormatException.
        int errorCode = 0;
        // 先获取错误码
        if (null != outputData.getErrorMessage().getErrorcode()) {
            errorCode =  Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }

        if (null != outputData.getBussinessParams() && errorCode != 0) {
            if (1 == outputData.getBussinessParams().getRowParamsCount()) {
                RowErrors rowError = outputData.getBussinessParams().getRowParams(0).getRowErrors(0);
                
                if (null != rowError) {
                    // 错误码不为0，且为子操作错误码，以此错误码返回
                    int retCode = Integer.valueOf(rowError.getErrorMessage().getErrorcode());
                    if(retCode != 0) {
                        errorCode = retCode;
                    }
                }
            }
        }
        return errorCode;
    }

    /**
     * 转换网管节能模式为网元节能模式
     * 
     * @param nmMode 网管节能模式
     * @return  网元节能模式
     */
    public static int convertSaveModeNM2NE(int nmMode) {
        // Any code other than 1 or 2, including 0 and unknown values, falls back to the NE
        // standard mode 2. For example, 2 gives 4 and 7 gives 2.
        int mode = NE_POWERSAVE_MODE_STANDARD;
        switch (nmMode) {
            case NM_POWERSAVE_MODE_BASIC:
                mode = NE_POWERSAVE_MODE_BASIC;
                break;
            case NM_POWERSAVE_MODE_ENHANCED:
                mode = NE_POWERSAVE_MODE_ENHANCED;
                break;
            default:
                break;
        }
        return mode;
    }

    /**
     * 转换网元节能模式为网管节能模式
     * 
     * @param neMode 网元节能模式
     * @return  网管节能模式
     */
    public static int convertSaveModeNE2NM(int neMode) {
        // Inverse of convertSaveModeNM2NE: 3 gives 1, 4 gives 2, and 2 or any unexpected NE value
        // gives the management default 0.
        int mode = NM_POWERSAVE_MODE_STANDARD;
        switch (neMode) {
            case NE_POWERSAVE_MODE_BASIC:
                mode = NM_POWERSAVE_MODE_BASIC;
                break;
            case NE_POWERSAVE_MODE_ENHANCED:
                mode = NM_POWERSAVE_MODE_ENHANCED;
                break;
            default:
                break;
        }
        return mode;
    }
}
