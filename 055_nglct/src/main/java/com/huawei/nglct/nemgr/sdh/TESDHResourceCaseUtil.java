/*
 * Holds SDH board type codes and module bit flags for resource use masks. The low 16 bits of a
 * mask mark which modules use a resource. Shifting a module flag left by 16 gives its payload flag
 * bit, and the static methods build and test such masks.
 */
package com.huawei.nglct.nemgr.sdh;

import java.util.ArrayList;
import java.util.List;

public class TESDHResourceCaseUtil
{
    /**
     * The static block fills this once with each board code as a decimal string, so lookups must
     * use strings such as String.valueOf(code), not Integer. Some names share a code, for example
     * 0x628, so the list holds repeated strings.
     */
    public static final  List Supported_BoardList =new ArrayList();
    
    /**
     * Non-final public statics: reassigning one after class loading does not change the strings
     * already in Supported_BoardList.
     */
    public static  int SSN1SLQ64 = 0x628;
    public static  int SSN1SLD64A = 0x62A;
    public static  int SSN1SLO16A = 0x62B;
    public static  int SSN1SLH41 = 0x629;
    public static  int SSN1SL64 = 0x24C;
    public static  int SSN1SF64 = 0x2D3;
    public static  int SSN1SLQ16A = 0x2D4;
    public static  int SSN1SLD16 = 0x40F;
    public static  int SSN4SL64 = 0x800;
    public static  int SSN4SLQ16 = 0x801;
    public static  int SSN4SFD64 = 0x803;
    public static  int SSN4SF64 = 0x804;
    public static  int N4SLQ64 = 0x628;
    public static  int N4SLD64 = 0x62A;
    public static  int N3SLH41 = 0x629;
    public static  int N4SLO16 = 0x62B;
    
    static
    {
        Supported_BoardList.add(SSN1SLQ64+"");
        Supported_BoardList.add(SSN1SLD64A+"");
        Supported_BoardList.add(SSN1SLO16A+"");
        Supported_BoardList.add(SSN1SLH41+"");
        Supported_BoardList.add(SSN1SL64+"");
        Supported_BoardList.add(SSN1SF64+"");
        Supported_BoardList.add(SSN1SLQ16A+"");
        Supported_BoardList.add(SSN1SLD16+"");
        Supported_BoardList.add(SSN4SL64+"");
        Supported_BoardList.add(SSN4SLQ16+"");
        Supported_BoardList.add(SSN4SFD64+"");
        Supported_BoardList.add(SSN4SF64+"");
        Supported_BoardList.add(N4SLQ64+"");
        Supported_BoardList.add(N4SLD64+"");
        Supported_BoardList.add(N3SLH41+"");
        Supported_BoardList.add(N4SLO16+"");
    }
    
    //最大的支持模块数为16，同时作为payload标志位的移位数
    public final static int TESDH_PAYLOAD_MODULE_MAX_NUM = 16;
    //payload资源使用之模块
    public final static int TESDH_PAYLOAD_MODULE_PAYLOAD = 0x01;
    //RINEMSP资源使用之模块  
    public final static int TESDH_PAYLOAD_MODULE_RINEMSP = 0x02;
    //LINEMSP资源使用之模块
    public final static int TESDH_PAYLOAD_MODULE_LINEMSP = 0x04;
    //DPS资源使用之模块
    public final static int TESDH_PAYLOAD_MODULE_DPS = 0x08;
    //TPS资源使用之模块
    public final static int TESDH_PAYLOAD_MODULE_TPS = 0x10;
    //BPS资源使用之模块
    public final static int TESDH_PAYLOAD_MODULE_BPS = 0x20;
    //PPS资源使用之模块
    public final static int TESDH_PAYLOAD_MODULE_PPS = 0x40;
    //SNCTP资源使用之模块
    public final static int TESDH_PAYLOAD_MODULE_SNCTP = 0x80;

    public static final int TESDH_RES_IDLE = 0;
    
    /**
     *  根据模块号获得payload资源标志位内值
     */  
    public static int getPayloadFlagBit(int module)
    {
        // Example: module 0x04 gives 0x40000. Flags above 0xFFFF lose their high bits in the
        // 32-bit shift.
        return (module << TESDH_PAYLOAD_MODULE_MAX_NUM);
    }
    
    
    /**
     *  使模块不支持payload资源
     */  
    public static int makeModuleNotSupportPayload(int module)
    {
        int ret = 0;
        int temp = (module << TESDH_PAYLOAD_MODULE_MAX_NUM);
        // Returns the module bit together with its payload bit, so 0x04 becomes 0x40004.
        ret = (module | temp);
        return ret;
    }
    
    
    /**
     *  使模块支持payload资源
     */  
    public static int makeModuleSupportPayload(int module)
    {
        int ret = 0;
        int temp = (module << TESDH_PAYLOAD_MODULE_MAX_NUM);
        // Clears only the bits set both in module and in module shifted by 16: for 0x04 the mask
        // is 0x40000 and the result is 0x04.
        ret = (module & (~temp));
        return ret;
    }
    
    
    /**
     *  获取资源是否被使用
     */  
    public static int resUsedByModule(int resUsedCase, int defModule)
    {
        // Non-zero when the mask holds any defModule bit. 0x0C with 0x08 gives 0x08, while 0x0C
        // with 0x01 gives 0, the same value as TESDH_RES_IDLE.
        return (resUsedCase & defModule);
    }
    
}
