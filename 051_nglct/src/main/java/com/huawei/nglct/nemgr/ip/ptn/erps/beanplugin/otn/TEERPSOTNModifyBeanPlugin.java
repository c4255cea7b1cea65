/*
 * Finishes ERPS modifications on an NE. It loads the NE's stored ERPS records for the slot taken
 * from the operations, groups the operations by ERPS ID and applies each group's inputs to its
 * stored record. Every touched record is then written back. Records changed by a 37898 operation
 * are also reported to E2E with the "chg" tag. erpsMOMap, neID and erpsInfoList are instance
 * fields set in doAfterSendMessage and read by getModifyErpsMOList; nothing in the class clears
 * the map or the list, so a reused instance keeps entries from earlier calls.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 类TEERPSOTNModifyBeanPlugin 的实现描述： ERPS OTN MODIFY ERPS
 *
 **/
public class TEERPSOTNModifyBeanPlugin extends TEBeanPlugin {

    /**
     * Stored records keyed by ERPS ID; if two rows share an ID, the later row wins.
     */
    private HashMap<Integer, TEETHERPSMOPO> erpsMOMap = new HashMap<Integer, TEETHERPSMOPO>();

    private Logger normalLog = TELogFactory.getNormalLogger();

    /**
     * Copy of the call's NE ID, needed by getModifyErpsMOList for the E2E conversion.
     */
    private int neID;

    /**
     * Filled by getModifyErpsMOList and sent by doAfterSendMessage.
     */
    QAsnERPSInfoList erpsInfoList = new QAsnERPSInfoList();

    @Override
    public TEErrInfoReturn doAfterSendMessage(final int neID, final SubFunc subFunc, final List<Operation> opers) {
        // Must be set before getModifyErpsMOList runs, because that method reads this field.
        this.neID = neID;
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEDaoOperationResult dbResult;
        List<Object> dbDataList;
        // Lookup by NE and by the slot that getSlotIDFromOper takes from the operations.
        dbResult = TEETHERPSBeanPluginUtil.findNEERpsFromDB(neID, TEETHERPSBeanPluginUtil.getSlotIDFromOper(opers));
        // A null or failed lookup leaves the map unfilled, so every ERPS is skipped later and no
        // record is updated or reported.
        if (null != dbResult && 0 == dbResult.getResult()) {
            dbDataList = dbResult.getData();
            TEETHERPSMOPO ethDataMo;
            for (int i = 0, n = dbDataList.size(); i < n; i++) {
                ethDataMo = (TEETHERPSMOPO) dbDataList.get(i);
                erpsMOMap.put(ethDataMo.getErpsID(), ethDataMo);
            }
        }

        // Groups operations by ERPS ID; each group is applied to the record with the same key.
        HashMap<Integer, List<Operation>> operMap = TEETHERPSBeanPluginUtil.findERPSOperation(opers);
        List<TEETHERPSMOPO> needUpdateList = getModifyErpsMOList(operMap);

        TEETHERPSBeanPluginUtil.updateNEERpsToDB(neID, needUpdateList, errRet);
        // Non-empty only when some ERPS with a stored record had a 37898 operation.
        if (erpsInfoList.size() > 0) {
            TELogFactory.getE2ELogger().info("send to E2E: chg ERPS---" + erpsInfoList.toString());
            // Sent with the bytes of "chg" as the tag and code 11537157.
            TEETHERPSBeanPluginUtil.sendRpt(erpsInfoList, "chg".getBytes(), 11537157);
        }
        return errRet;
    }

    /**
     * Applies each group's operations in list order to the cached record itself, and returns every
     * record it touched. For example, ERPS 5 with 37898 and 37902 gets a new control VLAN, MAC and
     * WTR time, is returned and adds one QAsnERPSInfo. ERPS 7 with only 37900 is returned with its
     * new hold-off time but is not reported.
     */
    private List<TEETHERPSMOPO> getModifyErpsMOList(HashMap<Integer, List<Operation>> erpsOperMap) {
        List<TEETHERPSMOPO> dataList = new ArrayList<TEETHERPSMOPO>();
        Iterator<Map.Entry<Integer, List<Operation>>> it = erpsOperMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, List<Operation>> entry = it.next();
            int erpsID = entry.getKey();
            TEETHERPSMOPO ethDataMO = erpsMOMap.get(erpsID);
            boolean needtoNoticeE2E = false;
            // An ERPS ID with no stored record is skipped and its operations are ignored.
            if (null == ethDataMO) {
                continue;
            }
            // The cast requires findERPSOperation to store ArrayList values; any other List type
            // would throw ClassCastException.
            List<Operation> operationList = (ArrayList<Operation>) entry.getValue();
            Input input;
            Operation opertaioin;
            for (int i = 0, n = operationList.size(); i < n; i++) {
                opertaioin = operationList.get(i);
                input = opertaioin.getInput();
                switch (opertaioin.getCmdid()) {
                    case 37898:
                        // Only control VLAN or destination MAC changes trigger the E2E report;
                        // timer and level changes do not.
                        needtoNoticeE2E = true;
                        ethDataMO.setCtrlVlan(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("ctrlVlan")));
                        ethDataMO.setDesMacAddr(TEETHERPSBeanPluginUtil.getStrValue(input.getPartValue("desMacAddr")));
                        break;
                    case 37900:
                        ethDataMO.setHoldOffTime(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("holdoffTime")));
                        break;
                    case 37902:
                        ethDataMO.setWtrTime(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("wtrTime")));
                        break;
                    case 37904:
                        ethDataMO.setGuardTime(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("guardTime")));
                        break;
                    case 37906:
                        ethDataMO.setEntityLevel(TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("entityLevel")));
                        ethDataMO.setPktTrsInterval(
                                TEETHERPSBeanPluginUtil.getIntValue(input.getPartValue("sendInterval")));
                        break;
                    default:
                        break;
                }
            }

            if (needtoNoticeE2E) {
                // Converted after all of this ERPS's operations are applied, so the report carries
                // the final values.
                QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertETHERPSMopotoQAsnErpsInfo(ethDataMO, neID);
                erpsInfoList.add(erpsInfo);
            }
            // Added even when none of its operations matched a case, so every ERPS with a stored
            // record is written back.
            dataList.add(ethDataMO);
        }
        return dataList;
    }

}
