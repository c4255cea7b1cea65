package com.huawei.nglct.nemgr.device.ngwdm;

/**
 * NGWDM型号库加载类<br>
 * 
 *
 */
public class TENgwdmModelDataLoader {

    /**
     * 加载NGWDM型号库信息，当前无需额外处理<br>
     * 
     */
    public static void load() {
    }

}
