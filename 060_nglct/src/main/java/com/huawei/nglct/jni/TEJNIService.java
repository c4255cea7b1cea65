package com.huawei.nglct.jni;

import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.db.jni.dbservice.bean.TEJNICommonRsp;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.webtrans.service_interface.IServer;

/**
 * @Description: <br>
 * 
 * 
 *               JNI interface between java and the C++; uses the web
 *               transport service instead when it is active.
 */
final class TEJNIService {

    /**
     * When web transport is on but its service is null, the call does nothing, and rsp is left
     * unchanged.
     */
    public static void getSBICommStr(int neID,
            TEJNICommonRsp rsp) {
        if (TESysManagerBean.getInstance().isWebTransStatus()) {
            IServer webtransserver = CommonBundleActivator.getWebTransService();
            if (webtransserver != null) {
                webtransserver.getSBICommStr(neID, rsp);
            }

        } else {
            jnigetSBICommStr(neID, rsp);
        }
    }

    public native static void jnigetSBICommStr(int neID,
            TEJNICommonRsp rsp);

}
