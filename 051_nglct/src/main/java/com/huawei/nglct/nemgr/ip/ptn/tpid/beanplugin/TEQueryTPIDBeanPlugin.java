/*
 * Records TPID values that the network element returns for two query operations in the
 * TEMPLSNeAttributeMOPO record kept for that element. For each matching operation,
 * doAfterSendMessage reads the "tpID" output and loads the stored record through TETPIDDbMgr. It
 * then sets the field chosen by the operation name and creates or updates the record. Errors are
 * written onto the operation itself and are also merged into the returned result.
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

import org.slf4j.Logger;

/**
 * TPID插入beanPlugin
 */
public class TEQueryTPIDBeanPlugin extends TEBeanPlugin {
    
    private final static Logger logger = TELogFactory.getNormalLogger();
    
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
            if ("NSCMD_PTN_MPLS_PW_GET_ETH_NETPID".equals(operName) || "NSCMD_PTNETH_GET_NEQINQTPID".equals(operName)) {
                // Each operation gets its own holder, so fillErrorToOperation writes only that
                // operation's errors onto it.
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();

                handleNSCMD_PTN_GET_ETH_NETPID(neid, oper, tempErrRet);
                // A non-zero result sets the overall result to 2 and copies that operation's
                // entries, and the loop keeps going for later operations.
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        
        return errRet;
    }
    
    private void handleNSCMD_PTN_GET_ETH_NETPID(int neID, Operation oper, TEErrInfoReturn errRet) {
        // A missing output falls back to "", and the next check treats that the same as a failed
        // query.
        String tpID = TEBeanPluginUtil.getOutputPartValueStr(oper, "tpID", "");
        // 查询失败不记录
        if (null == tpID || tpID.isEmpty()) {
            return;
        }
        TEMPLSNeAttributeMOPO tpidMO;
        tpidMO = TETPIDDbMgr.getTPIDMOFromDB(neID, errRet);
        // The record is written only when the lookup succeeded. A null record with result 0 means
        // there is no row yet, so one is created; otherwise the loaded record is changed and
        // updated.
        if (0 == errRet.getResult()) {
            if (null == tpidMO) {
                logger.info("tpidMO is null! will create!");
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
        // The PW Ethernet query fills TPID and the QinQ query fills the port TPID. The other field
        // keeps its stored value when the record is updated.
        if ("NSCMD_PTN_MPLS_PW_GET_ETH_NETPID".equals(operName)) {
            tpMO.setTPID(tpID);
        } else if ("NSCMD_PTNETH_GET_NEQINQTPID".equals(operName)) {
            tpMO.setNEPortTPID(tpID);
        } else {
            logger.error("cmd Name is error! exit!");
            return false;
        }
        return true;
    }
}
