/*
 * Prepares and sends a MIMO group synchronization to a network element, reusing the add-group bean
 * it extends. modifyInputParams reads row 0 of the input business parameters and, by mimo type,
 * writes a hex "mimocontent" string that genMimoContent builds from one or two adjoining ends.
 * sendMessage first sends the adjoining link-id operations from createSetLinkIdOpers, and stops on
 * any transport or per-operation fault before it sends the main operationList. getOperaStr turns
 * the same row into a readable "label:value;" description.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * mimo 同步
 */
public class TESyncMimoGroupBean extends TEAddMimoGroupBean {
    @Override
    protected void modifyInputParams() {
        // Only row 0 is read. For types other than POLAR22 and POLAR44 the builder stays empty,
        // and "mimocontent" is still written as an empty string.
        RowParams rowParams = this.inputData.getBussinessParams().getRowParams(0);
        StringBuilder mimocontent = new StringBuilder();
        String mimoType = rowParams.getParam("mimoType").getValue();
        if (TeMimoConst.MIMO_POLAR22.equals(mimoType)) {
            mimocontent.append(genMimoContent("adjoinOne"));
        } else if (TeMimoConst.MIMO_POLAR44.equals(mimoType)) {
            mimocontent.append(genMimoContent("adjoinOne"));
            mimocontent.append(genMimoContent("adjoinTwo"));
        }
        // The parameter is updated in place when present, so repeated calls leave one
        // "mimocontent" entry instead of adding another.
        if (null == rowParams.getParam("mimocontent")) {
            rowParams.addParam("mimocontent", mimocontent.toString());
        } else {
            rowParams.getParam("mimocontent").setValue(mimocontent.toString());
        }
    }
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            // Any conversion exception is logged and turned into a null return, so callers must
            // handle null rather than catch an exception.
            return TEDataConverter.convertToOperation(subFunc, inputData, neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!",e);
            return null;
        }
    }

    /**
     * Each call yields 10 hex characters: slot (4), subslot (2), port (2) and H/V polarization
     * (2). For example, slot "10", port "3" and polar "1" give "a", "ff", "3" and "1", each
     * zero-padded to its width as "000aff0301". Non-decimal inputs make Integer.valueOf throw
     * NumberFormatException, which modifyInputParams does not catch.
     */
    private String genMimoContent(String prefix) {
        StringBuilder mimoData = new StringBuilder();
        RowParams rowParams = this.inputData.getBussinessParams().getRowParams(0);
        //本端和邻端的slotid,portid是以十进制字符串的形式发过来
        String slotid = rowParams.getParam(prefix + "SlotId").getValue();
        //subslotid默认值设置为255
        int subSlotId = 255;
        String portid = rowParams.getParam(prefix + "PortId").getValue();
        String polarDirHV = rowParams.getParam(prefix + "PolarDirHV").getValue();
        //这里需要对应参数的长度不足的前面补0
        mimoData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.valueOf(slotid)),
                TeMimoConst.MIMO_DATA_SLOTID_LENGTH));
        mimoData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(subSlotId),
                TeMimoConst.MIMO_DATA_SUBSLOTID_LENGTH));
        mimoData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.valueOf(portid)),
                TeMimoConst.MIMO_DATA_PORTID_LENGTH));
        mimoData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.valueOf(polarDirHV)),
                TeMimoConst.MIMO_DATA_POLARDIRHV_LENGTH));
        return mimoData.toString();
    }

    /**
     * 下发命令
     * @param neid 网元ID
     * @return 0-成功，其他按错误码错误
     */
    public int sendMessage(int neid) {
        int retCode = 0;

        // 创建Operations
        ArrayList tmpOperationList = new ArrayList();
        tmpOperationList.addAll(createSetLinkIdOpers());
        // The link-id operations go out as a separate command, and their failure aborts before the
        // group operations are sent. For types that produce no link-id operations, sendCommand is
        // still called with the empty list.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, tmpOperationList, getTimeOut(), subfunc);
        // A null result leaves retCode at 0, so it is treated as success.
        if (null != result) {
            retCode = result.retCode;
        }
        if (0 != retCode) {
            return retCode;
        }
        // Transport success is not enough. Each operation's first output is checked, and the first
        // failing one returns its first fault code parsed as an integer.
        for (Object oper : tmpOperationList) {
            Operation op = (Operation) oper;
            if (!isOutputSuccess(op.getOutput(0))) {
                return Integer.valueOf(op.getOutput(0).getFault(0).getCode());
            }
        }
        // 下发命令
        result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, getTimeOut(), subfunc);
        // retCode is 0 on reaching here, so a null result again counts as success.
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }
    @Override
    protected ArrayList createSetLinkIdOpers() {
        ArrayList setLinkIdOpers = new ArrayList();
        try {
            // POLAR44 adds a second operation for "adjoinTwo". Both operations use the same
            // command and attribute and differ only by parameter prefix.
            String mimoType = this.inputData.getBussinessParams().getRowParams(0).getParam(
                    "mimoType").getValue();
            //mimo同步时，根据mimo类型下发linkid
            Operation createSetLinkIdOper;
            if (TeMimoConst.MIMO_POLAR22.equals(mimoType)) {
                createSetLinkIdOper = createSetLinkIdOper("adjoinOne",
                        TeMimoConst.NSCMD_CFG_SET_RADIO_ADJOIN_LINKID, TeMimoConst.W32PORT_ATTR_ADJOINLINKID);
                // Null operations are skipped, so the list may hold fewer entries than the type
                // implies.
                if (null != createSetLinkIdOper) {
                    setLinkIdOpers.add(createSetLinkIdOper);
                }
            } else if (TeMimoConst.MIMO_POLAR44.equals(mimoType)) {
                createSetLinkIdOper = createSetLinkIdOper("adjoinOne",
                        TeMimoConst.NSCMD_CFG_SET_RADIO_ADJOIN_LINKID, TeMimoConst.W32PORT_ATTR_ADJOINLINKID);
                if (null != createSetLinkIdOper) {
                    setLinkIdOpers.add(createSetLinkIdOper);
                }
                createSetLinkIdOper = createSetLinkIdOper("adjoinTwo",
                        TeMimoConst.NSCMD_CFG_SET_RADIO_ADJOIN_LINKID, TeMimoConst.W32PORT_ATTR_ADJOINLINKID);
                if (null != createSetLinkIdOper) {
                    setLinkIdOpers.add(createSetLinkIdOper);
                }
            }
        } catch (Exception e) {
            // Operations built before the exception stay in the returned list.
            TELogFactory.getNormalLogger().error("sync mimo error , create set link id opers error", e);
        }
        return setLinkIdOpers;
    }

    @Override
    protected String getOperaStr() {
        StringBuilder des = new StringBuilder();
        RowParams rowParams=null;
            rowParams = this.inputData.getBussinessParams().getRowParams(0);
            // A missing groupid or mimoType is shown as -1, so for mimoType the resource key
            // "mimoType_-1" is looked up. A non-numeric value throws NumberFormatException.
            int groupid = (null == rowParams.getParam("groupid")) ? -1 : Integer.parseInt(rowParams.getParam("groupid").getValue());
            des.append(resourceUtil.getString("groupid")).append(":").append(groupid).append(";");
            int mimoType = (null == rowParams.getParam("mimoType")) ? -1 : Integer.parseInt(rowParams.getParam("mimoType").getValue());
            des.append(resourceUtil.getString("mimoType")).append(":").append(resourceUtil.getString("mimoType_" + mimoType)).append(";");
            String adjoinNeName = (null == rowParams.getParam("adjoinNeName")) ? "" : rowParams.getParam("adjoinNeName").getValue();
            des.append(resourceUtil.getString("adjoinNeName")).append(":").append(adjoinNeName).append(";");

            //获取邻端网元对象
            long adjoinNeId = Long.valueOf(rowParams.getParam("adjoinNeId").getValue());
            // adjoinNeId is parsed as a long and narrowed to int for the physical NE lookup. If no
            // NE is found, the description ends after the adjoining NE name.
            TENE neData = TENEListMgr.getInstance().getPhyNE((int)adjoinNeId);
            if (null == neData) {
                return des.toString();
            }
            // Both adjoining ends are appended whatever the mimo type.
            getPolarOperaStr(neData.getNEID(), "adjoinOne", rowParams, des);
            getPolarOperaStr(neData.getNEID(), "adjoinTwo", rowParams, des);
        return des.toString();
    }

}
