/*
 * Fetches a network element's DWDM node ID through the shared network management service.
 * TEJNICheckRightService substitutes any nonzero result for the element ID before checking rights.
 * A lazily created singleton holds the service, and setTECNEMgrServiceInterface can replace it.
 */
package com.huawei.nglct.jni.checkright;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.ITECNEMgrService;
import com.huawei.nglct.jni.TECNEMgrServiceImpl;
import com.huawei.nglct.jni.struct.TEJNIGetDwdmReq;
import com.huawei.nglct.jni.struct.TEJNIGetDwdmRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;

/**
 * 获取网元DWDM节点ID的服务<br/>
 * 权限校验时用DWDM节点ID替换原网元ID<br/>
 *  */
public class TEJNIGetDwdmService {

    /**
     * 单例模式 */
    public static TEJNIGetDwdmService instance = null;

    /**
     * 未知的DWDM节点ID */
    public static final int TE_UNKNOW_DWDM_ID = 0;

    /**
     * Assigned by getInstance on first creation. Since the singleton is shared, replacing it
     * changes every later lookup.
     */
    private ITECNEMgrService cNemgrService;

    /**
     * 获取网元节点的ID<br/>
     * @param neid 网元ID
     * @return int dwdm node id, 0 if not available
     */
    public int jniGetDwdmID(int neid) {
        TEJNIGetDwdmReq req = new TEJNIGetDwdmReq();
        req.setNeid(neid);
        TEJNIGetDwdmRsp rsp = new TEJNIGetDwdmRsp();
        TELogFactory.getNormalLogger().debug("Get dwdm id for req:\n" + req.toString());
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(neid);
        // The element ID is set both in the request and in neInfo before dispatching.
        long retCode = cNemgrService.dispatch(neInfo, 8, req, rsp);
        TELogFactory.getNormalLogger().debug("Get dwdm id for rsp:\n" + rsp.toString());
        // On success the response value is returned as is, so a reply of 0 also means the caller
        // keeps its original ID.
        if (retCode == 0L) {
            return rsp.getDwdmid();
        }
        // Any nonzero return code yields 0, which equals TE_UNKNOW_DWDM_ID.
        TELogFactory.getNormalLogger().info("Failed to call JNI. Error code" + "is" + retCode);

        // if failed to get wdm id. then use te id.
        return 0;
    }

    /**
     * 单例模式<br/> 
    */
   public static synchronized TEJNIGetDwdmService getInstance() {
        // Because the method is synchronized, concurrent first calls create exactly one instance
        // and set its service before it is returned.
        if (null == instance) {
            instance = new TEJNIGetDwdmService();
            instance.cNemgrService = new TECNEMgrServiceImpl();
        }

        return instance;
    }

   /**
    * 设置网管服务接口<br/>
    * @param cNemgrService cNemgrService
    */
   public void setTECNEMgrServiceInterface(ITECNEMgrService cNemgrService) {
       this.cNemgrService = cNemgrService;
   }
}
