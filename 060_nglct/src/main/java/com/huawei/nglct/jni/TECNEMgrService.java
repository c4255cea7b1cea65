package com.huawei.nglct.jni;

import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.jni.struct.TEJNIGnlReq;
import com.huawei.nglct.jni.struct.TEJNIGnlRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;

public class TECNEMgrService {

    /**
     * 
     * @description : Dispatch message, through the web transport service when it is active,
     *              otherwise through JNI <br>
     * 
     * @return long result code, -1 if the web transport service is missing
     */
    public static long dispatch(TEAsnNeInfo destNeInfo, int cMethodCmd,
			TEJNIGnlReq req, TEJNIGnlRsp rsp) {
		// While web transport is on, the message goes through the web transport service and the
		// native call is never made.
		if (TESysManagerBean.getInstance().isWebTransStatus()) {
			// Returns -1 so a missing service can be told apart from a result sent back by the
			// receiving side.
			if (CommonBundleActivator.getWebTransService() == null) {
				TELogFactory.getNormalLogger().info("dispatch---getWebTransService is null");
				return -1L;
			}
			return CommonBundleActivator.getWebTransService().dispatch(destNeInfo, cMethodCmd, req, rsp);
		} else {
			return jnidispatch(cMethodCmd, req, rsp);
		}

	}
    
  /**
   * Implemented in native code; destNeInfo is not passed on, so the JNI path gets no target-NE
   * information.
   */
  public native static long jnidispatch(int cMethodCmd, TEJNIGnlReq req,
            TEJNIGnlRsp rsp);

    /**
     * @description : Dispatch asn message <br>
     * 
     * @return long result code, -1 if the web transport service is missing
     */
    public static long dispatchAsn(TEAsnNeInfo destNeInfo,
			JniAsnDataType asnDataType) {
		// Routes the same way as dispatch, but for ASN-encoded payloads.
		if (TESysManagerBean.getInstance().isWebTransStatus()) {
			if (CommonBundleActivator.getWebTransService() == null) {
				TELogFactory.getNormalLogger().info("dispatch---getWebTransService is null");
				return -1L;
			}
			return CommonBundleActivator.getWebTransService().dispatchAsn(destNeInfo, asnDataType);
		} else {
			return jnidispatchAsn(asnDataType);
		}
	}

    public native static long jnidispatchAsn(JniAsnDataType asnDataType);

}
