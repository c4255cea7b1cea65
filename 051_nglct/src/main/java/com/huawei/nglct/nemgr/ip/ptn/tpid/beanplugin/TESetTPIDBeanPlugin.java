/*
 * Stores the TPID values sent in two set operations in the TEMPLSNeAttributeMOPO record kept for
 * the network element, once the message has gone out. For each matching operation it reads the
 * "tpID" input and loads the record through TETPIDDbMgr. It then sets the field chosen by the
 * operation name and creates or updates the record. Any error is written onto that operation.
 */
package com.huawei.nglct.nemgr.ip.ptn.tpid.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ptn.tpid.db.TETPIDDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEMPLSNeAttributeMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * TPID插入beanPlugin
 */
public class TESetTPIDBeanPlugin extends TEBeanPlugin {
    /**
     * 发包给网元后，在返回原语前回调的函数。
     * 
     * @param neid
     *            网元ID
     * @param subFunc
     *            源子功能。原语记载的子功能
     * @param operationList
     *            原语
     * @return 本函数的执行结果
     */
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        String operName = null;
        
        for (Operation oper : operationList) {
            operName = oper.getName();
            if ("NSCMD_PTN_MPLS_PW_SET_ETH_NETPID".equals(operName) || "NSCMD_PTNETH_SET_NEQINQTPID".equals(operName)) {
                // Each matched operation gets its own error holder, which the handler fills and
                // then writes onto that same operation.
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();

                handleNSCMD_PTN_SET_ETH_NETPID(neid, oper, tempErrRet);
            }
        }
        
        return errRet;
    }
    
    private void handleNSCMD_PTN_SET_ETH_NETPID(int neID, Operation oper, TEErrInfoReturn errRet) {
        // A set that carries no tpID input leaves the stored record unchanged and reports nothing.
        String tpID = TEBeanPluginUtil.getInputPartValueStr(oper, "tpID", "");
        // 没有下发TPID时不记录
        if (null == tpID || tpID.isEmpty()) {
            return;
        }
        TEMPLSNeAttributeMOPO tpidMO;
        tpidMO = TETPIDDbMgr.getTPIDMOFromDB(neID, errRet);
        // A null record with result 0 means there is no row yet, so one is created. Otherwise the
        // existing record is changed in place and updated, which keeps the other TPID field as
        // stored.
        if (0 == errRet.getResult()) {
            if (null == tpidMO) {
                TELogFactory.getNormalLogger().info("tpidMO is null! will create!");
                tpidMO = new TEMPLSNeAttributeMOPO();
                if (setTPMO(tpidMO, oper, tpID)) {
                    TETPIDDbMgr.createTPIDMOToDB(neID, tpidMO, errRet);
                }
            } else {
                if (setTPMO(tpidMO, oper, tpID)) {
                    TETPIDDbMgr.updateTPIDMOToDB(neID, tpidMO, errRet);
                }
            }
        }
        
        // 向前台返回错误处理
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
    
    private boolean setTPMO(TEMPLSNeAttributeMOPO tpMO, Operation oper, String tpID) {
        String operName = oper.getName();
        // The PW Ethernet set writes TPID and the QinQ set writes the port TPID.
        if ("NSCMD_PTN_MPLS_PW_SET_ETH_NETPID".equals(operName)) {
            tpMO.setTPID(tpID);
        } else if ("NSCMD_PTNETH_SET_NEQINQTPID".equals(operName)) {
            tpMO.setNEPortTPID(tpID);
        } else {
            TELogFactory.getNormalLogger().error("cmd Name is error! exit!");
            return false;
        }
        
        return true;
    }
}
