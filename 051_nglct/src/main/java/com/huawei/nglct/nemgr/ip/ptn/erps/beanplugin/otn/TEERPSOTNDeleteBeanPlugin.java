/*
 * Finishes ERPS deletions on an NE. Every successful 37897 operation deletes its record by slot
 * and ERPS ID, and handleError turns a null or non-zero DB result into an operation failure in
 * errRet. The same operation also adds an index with neID, slot, ERPS ID and a key from
 * constructERPSUniResID to a shared list. That list is reported to E2E once, with the "delete"
 * tag, when it is not empty.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 类TEERPSOTNDeleteBeanPlugin 的实现描述： ERPS OTN DELETE ERPS
 * 
 * 
 */
public class TEERPSOTNDeleteBeanPlugin extends TEBeanPlugin {

    /**
     * Logger for the list of deleted indexes.
     */
    private Logger normalLog = TELogFactory.getNormalLogger();

    /**
     * Each successful delete operation (command 37897) removes its ERPS from the database and adds
     * an index to the E2E delete report, which is sent once after the loop. Failed operations are
     * skipped without adding an error.
     */
    @Override
    public TEErrInfoReturn doAfterSendMessage(final int neID, final SubFunc subFunc, final List<Operation> opers) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        Operation o;
        Input i;
        QAsnERPSIndexList erpsIndexList = new QAsnERPSIndexList();
        // String forms of the indexes, used for the log and as the check on whether any delete was
        // reported.
        List<String> erpsIndexStrList = new ArrayList<String>(opers.size());

        for (int m = 0, n = opers.size(); m < n; m++) {
            o = opers.get(m);
            // A fresh MO per operation, so slot and ID from one delete never carry into the next.
            TEETHERPSMOPO ethErpsMO = new TEETHERPSMOPO();
            i = o.getInput();
            if (o.getCmdid() != 37897) {
                continue;
            }
            int errCode = TEETHERPSBeanPluginUtil.getErrorCode(o);
            if (0 == errCode) {
                ethErpsMO.setSlotID(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("slotid")));
                ethErpsMO.setErpsID(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("erpsid")));
                TEDaoOperationResult result = TEETHERPSBeanPluginUtil.deleteNEERpsFromDB(neID, ethErpsMO);
                handleError(neID, result, errRet);// 添加错误码
                // The index is added even when handleError has just recorded a DB failure, so E2E
                // is still told of the delete.
                QAsnERPSIndex erpsIndex = new QAsnERPSIndex();
                erpsIndex.neID = neID;
                // The ERPS ID is read again from the input and wrapped as a BigInteger; the key
                // below uses its int value.
                erpsIndex.erpsID = BigInteger.valueOf(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("erpsid")));
                erpsIndex.slotID = TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("slotid"));
                erpsIndex.erpsKey = TEE2EErpsUtil.constructERPSUniResID(neID, erpsIndex.slotID,
                        erpsIndex.erpsID.intValue());
                erpsIndexList.add(erpsIndex);
                erpsIndexStrList.add(erpsIndex.toString());
            }
        }
        // If no 37897 operation succeeded, nothing is logged or sent.
        if (!erpsIndexStrList.isEmpty()) {
            normalLog.info("send to E2E: delete ERPS---" + erpsIndexStrList);
            // Sent with the bytes of "delete" as the tag and code 11537156.
            TEETHERPSBeanPluginUtil.sendRpt(erpsIndexList, "delete".getBytes(), 11537156);
        }
        return errRet;
    }

    /**
     * A null result maps to the fixed code 1092743443, and a non-zero result adds its own code as
     * the failure. A zero result adds nothing.
     */
    private void handleError(int neID, TEDaoOperationResult result, TEErrInfoReturn errRet) {
        if (null == result) {
            TEETHERPSBeanPluginUtil.addOperFail(neID, errRet, 1092743443);
        } else if (0 != result.getResult()) {
            TEETHERPSBeanPluginUtil.addOperFail(neID, errRet, result.getResult());
        }
    }
}
