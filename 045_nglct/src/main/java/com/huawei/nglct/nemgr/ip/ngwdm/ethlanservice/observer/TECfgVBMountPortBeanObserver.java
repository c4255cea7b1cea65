/*
 * Abstract base for observers that remove VB links (the ports mounted on an Ethernet VB) from the
 * database. It supplies the VB ID reader, the error-info builders and delVBLinkFromDB. That method
 * loads the VB MO, drops the links whose NE-side IDs are in the given set, lowers the port count
 * to match and writes the MO back. Subclasses decide which link IDs to pass in.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBBeanOberverSuper;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.Iterator;
import java.util.Set;

import org.slf4j.Logger;

/**
 * 处理以太VB关联端口在DB中的删除。<br/>
 * 以太VB的关联端口，实际就是VBLink。<br/>
 * 
 */
public abstract class TECfgVBMountPortBeanObserver extends TEVBBeanOberverSuper {
    
    /**
     * Shared logger for every error message written by the helpers below.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * 从输入数据中获取VB ID，未指定时默认为1。
     */
    public static int getVBID(Datainterface inputData) {
        
        // The default of 1 applies only when vbid is absent from the first row; a present but
        // empty or non-numeric value makes parseInt throw.
        String vbIDStr = "1";
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("vbid");
        if (null != param) {
            vbIDStr = param.getValue();
        }
        return Integer.parseInt(vbIDStr);
    }
    
    /**
     * Wraps a single ErrInfo in a new return object whose result is set to 2.
     */
    public static TEErrInfoReturn createErrInfoRet(int errorCode, int[] objID) {
        TEErrInfoReturn errInfoRet = new TEErrInfoReturn();
        ErrInfo errInfo = createErrInfo(errorCode, objID);
        errInfoRet.setResult(2);
        errInfoRet.addErrInfo(errInfo);
        return errInfoRet;
    }
    
    public static ErrInfo createErrInfo(int errorCode, int[] objID) {
        ErrInfo errInfo = new ErrInfo();
        errInfo.setErrorCode(errorCode);
        errInfo.setObjID(objID);
        return errInfo;
    }
    
    /**
     * 从DB中的VB实例删除指定的VBLink，并保存VB实例。
     * 
     * @return int 0表示成功，否则为错误码
     */
    protected static int delVBLinkFromDB(int neID, int slotID, int vbID, Set<Integer> vbLinkIDSet,
            TEErrInfoReturn rspErrList) {
        int retCode = 0;
        
        // When no VB MO exists, the error code is added to rspErrList with object ID {neID,
        // slotID, vbID} and also returned.
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        if (null == vbMO) {
            // VB实例不存在，打印日志返回
            logVBMONotExist(neID, slotID, vbID);
            retCode = 1090598181;
            rspErrList.addErrInfo(createErrInfo(retCode, new int[] {neID, slotID, vbID}));
            return retCode;
        }
        boolean isFound = false;
        TEEtherVBLinkMOPO vbLinkMO = null;
        Set<TEEtherVBLinkMOPO> vbLinkMOSet = vbMO.getLinkList();
        Iterator<TEEtherVBLinkMOPO> iter = vbLinkMOSet.iterator();
        // Removal goes through the iterator so the link set can change during the walk, and each
        // removed link lowers the port count by one. For example, links with IDs 3, 5 and 7 and a
        // set {5, 7, 9} remove two links and lower portNum by 2, while 9 is ignored.
        while (iter.hasNext()) {
            vbLinkMO = iter.next();
            if (isMOToFind(vbLinkMO, vbLinkIDSet)) {
                iter.remove();
                vbMO.setPortNum(vbMO.getPortNum() - 1);
                isFound = true;
            }
        }
        
        // Nothing is written to the database when no link matched.
        if (!isFound) {
            logVBLinkMONotExistError(neID, slotID, vbID);
            retCode = 1090598186;
            rspErrList.addErrInfo(createErrInfo(retCode, new int[] {neID, slotID, vbID}));
            return retCode;
        }
        
        // An update failure is logged and its code returned, but no entry is added to rspErrList.
        retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
        if (0 != retCode) {
            logUpdateVBMOToDBError(retCode, neID, slotID, vbID);
            return retCode;
        }
        return 0;
    }
    
    /**
     * Matches on the ID the link has on the NE; null entries never match.
     */
    protected static boolean isMOToFind(TEEtherVBLinkMOPO vbLinkMO, Set<Integer> vbLinkIDSet) {
        if (null == vbLinkMO) {
            return false;
        }
        return vbLinkIDSet.contains(vbLinkMO.getIDOnNE());
    }
    
    protected static void logVBLinkMONotExistError(int neID, int slotID, int vbID) {
        String tipStr = "delVBLinkFromDB: The vblinkMO is not exist! ";
        tipStr = tipStr + String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
    }
    
    protected static void logVBMONotExist(int neID, int slotID, int vbID) {
        String tipStr = "delVBLinkFromDB: The vbMO is not exist! ";
        tipStr = tipStr + String.format("[neID:%d, slotID:%d, vbID:%d]", neID, slotID, vbID);
        e2eLogger.error(tipStr);
    }
    
    protected static void logUpdateVBMOToDBError(int retCode, int neID, int slotID, int vbID) {
        String tipStr = "delVBLinkFromDB: save vb mo to db fail! ";
        tipStr = tipStr + String.format("[neID:%d, slotID:%d, vbID:%d, retCode:%d]", neID, slotID, vbID, retCode);
        e2eLogger.error(tipStr);
    }
}
