/*
 * Brings the local MC-LAG records for one slot in line with what the network element reported for
 * query commands. Successful query outputs are merged into moTemp, one record per aggregation
 * number, so a general query and an associated-port query for the same LAG fill one record. When a
 * slot was seen and no operation failed, each stored record for that slot is then checked against
 * the reported set. It is deleted if it was not reported, updated if it differs and left alone if
 * it is equal, and reported LAGs with no stored record are created.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag.db.TEMCLAGDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherMCLAGMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryMCLAGBeanPlugin extends TEBeanPlugin {
    /**
     * Reported records keyed by aggregation number; entries matched against the database are
     * removed during reconciliation, so what remains afterwards are the LAGs to create.
     */
    private Map<Integer, TEEtherMCLAGMOPO> moTemp = new HashMap<>();
    /**
     * Sentinel text meaning that no slot was seen, or that no aggregation number was read from an
     * output.
     */
    private static final String NO_RESULT = "-1";
    /**
     * Default for integer output parts; a part that reads as -1 counts as absent and does not
     * overwrite the record field.
     */
    private static final int INT_DEFAULT_VALUE = -1;
    private static final String STR_DEFAULT_VALUE = "";

    @Override
    public TEErrInfoReturn doAfterSendMessage(int p_iNEID,SubFunc p_subFunc,
            List<Operation> p_operationList) {
        TEErrInfoReturn tr_errRet = new TEErrInfoReturn();
        String tr_operName = null;
        // Keeps the slotid of the last matching query operation, and reconciliation runs against
        // that one slot only.
        String tr_board = NO_RESULT;
        for (Operation op : p_operationList) {
            tr_operName = op.getName();
            if ("NSCMD_ETHN_GET_MCLAG".equals(tr_operName)
                    || "NSCMD_ETHN_GET_MCLAG_ASSPORT".equals(tr_operName)) {
                tr_board = TEBeanPluginUtil
                        .getInputPartValueStr(op, "slotid", STR_DEFAULT_VALUE);
                TEErrInfoReturn tr_tempErrRet = new TEErrInfoReturn();
                handleOutputResult(p_iNEID, op, tr_tempErrRet);
                if (0 != tr_tempErrRet.getResult()) {
                    tr_errRet.setResult(2);
                    tr_errRet.addErrInfo(tr_tempErrRet.getErrList());
                }
            }
        }
        // 操作成功，则根据查询结果操作db
        if (!NO_RESULT.equals(tr_board) && 0 == tr_errRet.getResult()) {
            List<TEEtherMCLAGMOPO> tr_dbMORes = TEMCLAGDbMgr.getAllEtherMCLAGMOFromDB(
                    p_iNEID, Integer.parseInt(tr_board), tr_errRet);
            for(TEEtherMCLAGMOPO dbmo : tr_dbMORes)
            {
                int lagID = dbmo.getLagID();
                // The int key is boxed to Integer, matching the Integer keys put by
                // constructOutputResToMoList.
                TEEtherMCLAGMOPO queryMo = moTemp.get(lagID);
                if(null == queryMo)
                {
                    //被删除了
                    TEMCLAGDbMgr.delMCLAGMOToDB(p_iNEID, dbmo, tr_errRet);
                }
                else
                {
                    // The comparison relies on TEEtherMCLAGMOPO.equals, and it is the reported
                    // record, not the stored one, that is written back with the update flag.
                    if(!queryMo.equals(dbmo))
                    {
                        //有变化，更新db
                        TEMCLAGDbMgr.createOrUpdateEtherMCLAGMOToDB(p_iNEID, queryMo, tr_errRet, true);
                    }
                    // Removing matched entries leaves only LAGs absent from the database for the
                    // creation loop below. For example, with LAGs 1 and 2 stored and 2 and 3
                    // reported, 1 is deleted, 2 is updated or kept, and 3 is created.
                    moTemp.remove(lagID);
                }
            }
            for (TEEtherMCLAGMOPO queryMO : moTemp.values()) {
                //新建的
                TEMCLAGDbMgr.createOrUpdateEtherMCLAGMOToDB(p_iNEID, queryMO, tr_errRet, false);
            }
        }
        return tr_errRet;
    }

    private void handleOutputResult(int p_iNEID, Operation oper, TEErrInfoReturn p_errRet) {
        // An operation with an empty output array adds nothing to moTemp.
        if (0 == oper.getOutput().length) {
            // 没有输出，直接返回
            return;
        }
        List<Output> opRes = Arrays.asList(oper.getOutput());
        constructOutputResToMoList(opRes);
    }

    /**
     * Uses only outputs that pass isOpSucceed and carry a non-empty aggregationNO part. Each is
     * merged into the record already held for that number, or into a new one, and stored back
     * under the parsed int.
     */
    private void constructOutputResToMoList(List<Output> opRes) {
        for (Output op : opRes) {
            if (isOpSucceed(op)) {
                String lagID = NO_RESULT;
                if (op.getPart("aggregationNO") != null
                        && !STR_DEFAULT_VALUE
                                .equals(op.getPart("aggregationNO").getValue())) {
                    lagID = op.getPart("aggregationNO").getValue();
                }
                if (!NO_RESULT.equals(lagID)) {
                    // Parsed as a decimal int, so non-numeric aggregationNO text throws
                    // NumberFormatException.
                    int id = Integer.parseInt(lagID);
                    TEEtherMCLAGMOPO mo = constructMO(moTemp.get(id), op);
                    moTemp.put(id, mo);
                }
            }
        }
    }

    /**
     * An output counts as successful only when it has at least one fault entry and the first
     * entry's code is the string "0". An output with no fault entries, or with a first code of
     * "1", is ignored.
     */
    private boolean isOpSucceed(Output op) {
        if (0 == op.getFaultCount()) {
            return false;
        }
        if (!"0".equals(op.getFault(0).getCode())) {
            return false;
        }
        return true;
    }

    /**
     * Reuses the given record when there is one, so successive outputs for the same LAG add up
     * their fields. Each int field is set only when its part reads as something other than -1, and
     * southPort only when it is non-empty.
     */
    private TEEtherMCLAGMOPO constructMO(TEEtherMCLAGMOPO moObj, Output op) {
        TEEtherMCLAGMOPO mo = null;
        if (null == moObj) {
            mo = new TEEtherMCLAGMOPO();
        } else {
            mo = moObj;
        }
        int slotid = TEBeanPluginUtil.getOutputPartValueInt(op, "slotid",
                INT_DEFAULT_VALUE);
        int aggregationNO = TEBeanPluginUtil.getOutputPartValueInt(op,
                "aggregationNO", INT_DEFAULT_VALUE);
        int remoteMainPort = TEBeanPluginUtil.getOutputPartValueInt(op,
                "remoteMainPort", INT_DEFAULT_VALUE);
        int protocolPathID = TEBeanPluginUtil.getOutputPartValueInt(op,
                "protocolPathID", INT_DEFAULT_VALUE);
        int protectType = TEBeanPluginUtil.getOutputPartValueInt(op,
                "protectType", INT_DEFAULT_VALUE);
        int rvtMode = TEBeanPluginUtil.getOutputPartValueInt(op, "rvtMode",
                INT_DEFAULT_VALUE);
        int rvtTime = TEBeanPluginUtil.getOutputPartValueInt(op, "rvtTime",
                INT_DEFAULT_VALUE);
        String southPort = TEBeanPluginUtil.getOutputPartValueStr(op,
                "southPort", STR_DEFAULT_VALUE);
        // update
        if (INT_DEFAULT_VALUE != slotid) {
            mo.setBoard(slotid);
        }
        if (INT_DEFAULT_VALUE != aggregationNO) {
            mo.setLagID(aggregationNO);
        }
        if (INT_DEFAULT_VALUE != remoteMainPort) {
            mo.setPeerPort(remoteMainPort);
        }
        if (INT_DEFAULT_VALUE != protocolPathID) {
            mo.setPathID(protocolPathID);
        }
        if (INT_DEFAULT_VALUE != protectType) {
            mo.setServiceType(protectType);
        }
        if (INT_DEFAULT_VALUE != rvtMode) {
            mo.setRvtMode(rvtMode);
        }
        if (INT_DEFAULT_VALUE != rvtTime) {
            mo.setRvtTime(rvtTime);
        }
        if (!STR_DEFAULT_VALUE.equals(southPort)) {
            // 每4字节为一个端口号，以'&'拼接
            StringBuffer buffer = new StringBuffer(8);
            // Cuts southPort into 4-character chunks, converts each chunk's bytes with
            // IOStreamConvertor.readPositiveInt from offset 0, and joins the results with '&'.
            // Trailing characters beyond a multiple of 4 are not read, so a length of 10 gives two
            // chunks.
            int len = southPort.length() / 4;
            for (int n = 0; n < len; n++) {
                byte[] bytes = southPort.substring(n * 4, n * 4 + 4).getBytes();
                byte[] bTmp = new byte[4];
                System.arraycopy(bytes, 0, bTmp, 0, 4);
                buffer.append('&').append(
                        String.valueOf(IOStreamConvertor.readPositiveInt(bTmp, 0)));
            }
            // Every value is prefixed with '&', so substring(1) drops the leading one; if two
            // chunks convert to 5 and 7, the stored list is "5&7".
            mo.setASSPortList(buffer.toString().substring(1));
        }
        return mo;
    }
}
