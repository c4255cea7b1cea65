package com.huawei.nglct.jni.checkright;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.ITECNEMgrService;
import com.huawei.nglct.jni.TECNEMgrServiceImpl;
import com.huawei.nglct.jni.struct.TEJNICheckRightReq;
import com.huawei.nglct.jni.struct.TEJNICheckRightRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;

/**
 * JNI校验用户权限<br/> 
 * 可以校验各种子网下网元和子网权限<br/>
  */
public class TEJNICheckRightService {
    
    /**单例模式*/
    public static TEJNICheckRightService instance = null;
    /**
     * 权限校验通过的结果标志 */
    public static final int HASH_RESULT_FLAG = 1;
    /**
     * 名称：操作主体类型-网元 */
    public static final int NE_OSTID = 0x0001;
    /**名称：操作对象类型-OTN业务
     */
    public static final int NE_OTID = 0x0004;
    /**名称：操作对象类型-APP*/
    public static final int NE_APP_OTID = 0x00C9;
    /**
     * Defaults to TECNEMgrServiceImpl in getInstance(); it can be replaced through the setter.
     */
    private ITECNEMgrService cNemgrService;

    /**
     * 单例模式<br/> 
    */
   public static synchronized TEJNICheckRightService getInstance() {
        // The null check and creation run under the class lock, so only one instance and service
        // are built. The field is public and can still be reassigned from outside.
        if (null == instance) {
            instance = new TEJNICheckRightService();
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

   /**
   * JNI校验用户权限<br/> 
   * 可以校验各种子网下网元和子网权限<br/>
   * 根据用户ID、操作ID、实体ID对用户权限校验<br/>
   * @param userID 用户ID
   * @param cmdID 操作ID
   * @param otid OTID
   * @param ostid OSTID
   * @param neid 实体ID
   * @return boolean 用户是否具有权限的标志
   * true 有权限，false 无权限
   */
    public boolean jniRightCheck(int userID, int cmdID, int otid, int ostid, int neid) {
        // use the DWDM node id when one exists
        int dwdmid = TEJNIGetDwdmService.getInstance().jniGetDwdmID(neid);
        if (dwdmid != 0) {
            neid = dwdmid;
        }
        TEJNICheckRightReq req = new TEJNICheckRightReq();
        req.setOstid(ostid);
        req.setOtid(otid);
        req.setOid(neid);
        req.setUserID(userID);
        req.setCmdid(cmdID);
        
        TEJNICheckRightRsp rsp = new TEJNICheckRightRsp();
        TELogFactory.getNormalLogger().debug("Check right for req:\n" + req.toString());
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        // A random NE is used because the check is not tied to the target NE's connection.
        neInfo.setRandomNe(true);
        // Dispatch 6 carries the right-check request. Only a return code of 0 makes rsp
        // meaningful.
        long retCode = cNemgrService.dispatch(neInfo, 6, req, rsp);
        TELogFactory.getNormalLogger().debug("Check right for rsp:\n" + rsp.toString());

        if (retCode == 0L) {
            // Only a result equal to HASH_RESULT_FLAG grants the right; any other value, or a
            // failed call, means false.
            return (rsp.getResult() == HASH_RESULT_FLAG);
        }
        TELogFactory.getNormalLogger().info("Failed to call JNI. Error code" + "is" + retCode);
        return false;
    }

   /**
    * JNI校验用户权限<br/> 
    * 可以校验各种子网下网元和子网权限<br/>
    * 对于OTN网元的OTN业务额外校验OTID为OTN业务下的权限<br/>
    * @param userID 用户ID
    * @param cmdID 操作ID
    * @param neid 实体ID
    * @return boolean 用户是否具有权限的标志
    * true 有权限，false 无权限
    */
    public boolean jniRightCheck(int userID, int cmdID, int neid) {
        // Tries the OTN-service object type first. The APP type is tried only if that fails, and
        // either success grants the right.
        boolean siRight = jniRightCheck(userID, cmdID, NE_OTID, NE_OSTID, neid);

        return siRight || jniRightCheck(userID, cmdID, NE_APP_OTID, NE_OSTID, neid);
    }
}
