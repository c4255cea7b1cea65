package com.huawei.nglct.util.device.ne;

/**
 * NE相关常量 <br>
 * <p/>
 */
public interface TENEConstants {

    /**
     * 一台装置需要的设备范围起始值
     */
    int ONE_DEV_RANGE_MIN = 4063232;

    /**
     * 一台装置需要的设备范围结束值
     */
    int ONE_DEV_RANGE_MAX = 4161535;
    
}
