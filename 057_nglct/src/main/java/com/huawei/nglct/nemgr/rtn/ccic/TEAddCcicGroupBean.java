/*
 * Packs a CCIC group from the first input row into device operations and turns the replies and the
 * input into log text. modifyInputParams stores the group's members as a hex "cciccontent"
 * parameter. getOperation wraps the inherited operations and one radio-link-ID operation per
 * member that has a slot between transaction begin and end operations. In both methods, ccicType
 * "0" means member1 and member2, and "2" means member1 only. Replies become outputData, and
 * repeated error codes are dropped from the last row. writeLog must load the localized resources
 * into resourceUtil before getOperaStr and getPolarOperaStr build the "label:value;" description,
 * because both read that field.
 */
package com.huawei.nglct.nemgr.rtn.ccic;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.necommon.necommunication.TENECommLogInfoBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEAddCcicGroupBean extends TENECommLogInfoBean {
    /**
     * Read once when the class loads, so STRING_SOURCE resolves to
     * rtn/res/mimo/mimores_<language>.ini, using the platform separator and the language active at
     * that moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE = BASE_PATH + "mimo" + File.separator + "mimores_" + LANGUAGE + ".ini";

    /**
     * Null until writeLog loads it; getOperaStr and getPolarOperaStr dereference it, so they must
     * only run after that lookup.
     */
    protected TEResourceUtil resourceUtil = null;

    private static final int TIME_OUT = 180;

    /**
     * Builds the hex payload from row 0 and stores it as "cciccontent", replacing any earlier
     * value so repeated calls never add a second parameter. The payload is the member count (hex,
     * width 2) followed by one record per member; for type "0" the count 2 becomes "2" before
     * conversion and two records follow. An unknown type logs an error and stores an empty string.
     */
    protected void modifyInputParams() {
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        StringBuilder cciccontent = new StringBuilder();
        String ccicType = rowParams.getParam("ccicType").getValue();
        if ("0".equals(ccicType)) { // two members
            int memberNum = 2;
            cciccontent.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(memberNum), 2));
            cciccontent.append(genCcicContent("member1"));
            cciccontent.append(genCcicContent("member2"));
        } else if ("2".equals(ccicType)) { // one member
            int memberNum = 1;
            cciccontent.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(memberNum), 2));
            cciccontent.append(genCcicContent("member1"));
        } else {
            TELogFactory.getNormalLogger().error("create cciccontent error , ccic type is " + ccicType);
        }

        if (null == rowParams.getParam("cciccontent")) {
            rowParams.addParam("cciccontent", cciccontent.toString());
        } else {
            rowParams.getParam("cciccontent").setValue(cciccontent.toString());
        }
    }

    /**
     * Returns one member record as five hex fields in fixed order: direction (width 2), slot
     * (width 4), sub-slot (width 2), port (width 2) and role (width 2). All fields except the
     * sub-slot come from "<prefix>ccicDir", "SlotId", "PortId" and "ccicRole". A missing parameter
     * throws NullPointerException and a non-numeric one throws NumberFormatException; neither is
     * caught here. Example: slot 12 gives Integer.toHexString "c", which is converted at width 4.
     */
    private Object genCcicContent(String prefix) {
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        StringBuilder ccicData = new StringBuilder();
        String ccicDir = rowParams.getParam(prefix + "ccicDir").getValue();
        String slotid = rowParams.getParam(prefix + "SlotId").getValue();
        // Fixed for every member; Integer.toHexString(255) gives "ff".
        final int subSlotId = 255;
        String portid = rowParams.getParam(prefix + "PortId").getValue();
        String ccicRole = rowParams.getParam(prefix + "ccicRole").getValue();
        ccicData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.valueOf(ccicDir)),
            2)); // direction
        ccicData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.valueOf(slotid)),
            4)); // slot
        ccicData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(subSlotId), 2)); // sub-slot
        ccicData.append(
            TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.valueOf(portid)), 2)); // port
        ccicData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.valueOf(ccicRole)),
            2)); // role
        return ccicData.toString();
    }

    /**
     * Order matters. The link-ID operations are appended after the inherited ones, then the begin
     * operation is inserted at index 0 and the end operation appended last, so every operation
     * falls inside one transaction. For a two-member group with one inherited operation the list
     * is begin, op, set member1, set member2, end.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList<Operation> opers = super.getOperation(neid, subFunc, inputData, memeryData);
        Operation trasn_start = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_BEGIN");
        Operation trasn_end = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_END");
        opers.addAll(createSetLinkIdOpers());
        opers.add(0, trasn_start);
        opers.add(trasn_end);
        return opers;
    }

    /**
     * Collects one set-link-ID operation per member selected by ccicType and skips members that
     * createSetLinkIdOper rejects for lack of a slot. Any exception is logged and the operations
     * built before it are still returned, so the caller gets a shorter list rather than a failure.
     */
    protected ArrayList createSetLinkIdOpers() {
        ArrayList setLinkIdOpers = new ArrayList();
        try {
            String ccicType = inputData.getBussinessParams().getRowParams(0).getParam("ccicType").getValue();
            if ("0".equals(ccicType)) { // two members
                Operation localOneOperation =
                    createSetLinkIdOper("member1", "NSCMD_CFG_SET_RADIO_LINKID", "W32PORT_ATTR_RADIOLINKID");
                if (localOneOperation != null) {
                    setLinkIdOpers.add(localOneOperation);
                }
                Operation localTwoOperation =
                    createSetLinkIdOper("member2", "NSCMD_CFG_SET_RADIO_LINKID", "W32PORT_ATTR_RADIOLINKID");
                if (localTwoOperation != null) {
                    setLinkIdOpers.add(localTwoOperation);
                }
            } else if ("2".equals(ccicType)) { // one member
                Operation localOneOperation =
                    createSetLinkIdOper("member1", "NSCMD_CFG_SET_RADIO_LINKID", "W32PORT_ATTR_RADIOLINKID");
                if (localOneOperation != null) {
                    setLinkIdOpers.add(localOneOperation);
                }
            } else {
                TELogFactory.getNormalLogger().error("create ccic error , ccic type is " + ccicType);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("create ccic error , create set link id opers error",
                e);
        }
        return setLinkIdOpers;
    }

    /**
     * Returns null when "<prefix>SlotId" is absent or empty; that is how a member is left out.
     * Otherwise the "slotid" and "port" parts and the named link-ID part take the member's slot,
     * port and link-ID strings unchanged.
     */
    protected Operation createSetLinkIdOper(String prefix, String qxName, String linkIdAttrName) {
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        if (rowParams.getParam(prefix + "SlotId") == null
            || TEStringUtils.isEmpty(rowParams.getParam(prefix + "SlotId").getValue())) {
            return null;
        }
        Operation oper = TECreateObjectFactory.getOperation(neid, qxName);
        String slotid = rowParams.getParam(prefix + "SlotId").getValue();
        String portid = rowParams.getParam(prefix + "PortId").getValue();
        String linkid = rowParams.getParam(prefix + "LinkId").getValue();
        oper.getInput().getPart("slotid").setValue(slotid);
        oper.getInput().getPart("port").setValue(portid);
        oper.getInput().getPart(linkIdAttrName).setValue(linkid);
        return oper;
    }

    /**
     * Converts the replies into outputData, passing getFilterErrorCodeList to the converter.
     * Duplicate removal runs only when there is at least one row, because
     * distinctErrorCodeItemFilter indexes the last row as count minus one. Its failures are
     * logged, and outputData is left as converted.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        outputData = TEDataConverter.convertToDatainterface(0 + neid, subfunc, operationList, getFilterErrorCodeList());
        if (outputData.getBussinessParams().getRowParamsCount() > 0) {
            try {
                distinctErrorCodeItemFilter(outputData);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("handleMessage fail!",
                    e);
            }
        }
    }

    /**
     * 
     * FunctionDescription:获取过滤错误码表
     * 
     * input type :none output type: the Array storeing the filtering code return value : the Array storeing the
     * filtering code
     */
    public ArrayList getFilterErrorCodeList() {
        // A new one-element list is built on every call.
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(38669));
        return list;
    }

    /**
     * 独立特征项规划,将返回的第一级特征码一样的条目去掉
     * 
     * @param output
     *            输出
     */
    public void distinctErrorCodeItemFilter(Datainterface output) {
        // Works only on the last row. For each error i, it scans later entries from the end back
        // toward i and removes from the row any whose code equals i's, reducing len by one per
        // removal. Example: codes A, B, A; at i=0, index 2 is removed and len goes from 3 to 2;
        // i=1 finds nothing, leaving A, B.
        int Paramscount = output.getBussinessParams().getRowParamsCount();
        RowParams rowParams = output.getBussinessParams().getRowParams()[Paramscount - 1];
        RowErrors[] rowErrors = rowParams.getRowErrors();
        int len = rowErrors.length;
        RowErrors tmp_rowerrors = null;
        RowErrors tmp_rowerrors_1 = null;
        for (int i = 0; i < len; i++) {
            tmp_rowerrors = rowErrors[i];
            for (int j = len - 1; j > i; j--) {
                tmp_rowerrors_1 = rowErrors[j];
                if (tmp_rowerrors.getErrorMessage().getErrorcode().equals(
                        tmp_rowerrors_1.getErrorMessage().getErrorcode())) {
                    rowParams.removeRowErrors(rowErrors[j]);
                    len--;
                }
            }
        }
    }

    /**
     * Loads the localized resources first, because getOperaStr reads resourceUtil. Note that
     * getOperaStr reads the bean's inputData field, not the inputData argument.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Builds "label:value;" pairs in a fixed order, taking labels and enumerated values from
     * resourceUtil keys. A missing numeric parameter becomes -1, which gives keys such as
     * "bandwidth_-1" or a printed -0.1. groupid must be present, and any ccicType present must
     * parse.
     */
    protected String getOperaStr() {
        StringBuilder des = new StringBuilder();
        RowParams rowParams = null;
        rowParams = inputData.getBussinessParams().getRowParams(0);

        des.append(resourceUtil.getString("groupid")).append(":").append(rowParams.getParam("groupid").getValue()).append(";");
        int ccicType = null == rowParams.getParam("ccicType") ? -1 : Integer.parseInt(rowParams.getParam("ccicType").getValue());
        des.append(resourceUtil.getString("ccicType")).append(":").append(resourceUtil.getString("ccicType_" + ccicType)).append(";");
        // Both members are processed whatever the ccicType is. getPolarOperaStr adds nothing for a
        // member with no slot parameter or no known board.
        getPolarOperaStr(neid, "member1", rowParams, des);
        getPolarOperaStr(neid, "member2", rowParams, des);

        int bandwidth = null == rowParams.getParam("bandWidth") ? -1 : Integer.parseInt(rowParams.getParam("bandWidth").getValue());
        des.append(resourceUtil.getString("bandwidth")).append(":").append(resourceUtil.getString("bandwidth_" + bandwidth)).append(";");
        int amState = null == rowParams.getParam("amState") ? -1 : Integer.valueOf(rowParams.getParam("amState").getValue());
        des.append(resourceUtil.getString("amState")).append(":").append(resourceUtil.getString("enableState_" + amState)).append(";");

        // When AM is enabled (1), the guaranteed and full AM modes are logged. Any other value,
        // including -1 for a missing amState, logs the manual AM mode instead.
        if (amState == 1) {// enable
            int guaranteedAm = null == rowParams.getParam("guaranteedAm") ? -1 : Integer.parseInt(rowParams.getParam("guaranteedAm").getValue());
            des.append(resourceUtil.getString("guaranteedAm")).append(":").append(resourceUtil.getString("amMode_" + guaranteedAm)).append(";");
            int fullAm = null == rowParams.getParam("fullAm") ? -1 : Integer.parseInt(rowParams.getParam("fullAm").getValue());
            des.append(resourceUtil.getString("fullAm")).append(":").append(resourceUtil.getString("amMode_" + fullAm)).append(";");
        } else {
            int manualAm = null == rowParams.getParam("manualAm") ? -1 : Integer.parseInt(rowParams.getParam("manualAm").getValue());
            des.append(resourceUtil.getString("manualAm")).append(":").append(resourceUtil.getString("amMode_" + manualAm)).append(";");
        }

        int atpcState = null == rowParams.getParam("atpcState") ? -1 : Integer.valueOf(rowParams.getParam("atpcState").getValue());
        des.append(resourceUtil.getString("atpcState")).append(":").append(resourceUtil.getString("enableState_" + atpcState)).append(";");

        // Powers are divided by 10 and frequencies by 1000 before printing: maxtxpower 255 prints
        // 25.5dBm, and txfre 18000000 prints 18000.0MHz.
        long maxtxpower = null == rowParams.getParam("maxtxpower") ? -1 : Long.valueOf(rowParams.getParam("maxtxpower").getValue());
        des.append(resourceUtil.getString("maxtxpower")).append(":").append(maxtxpower / 10D).append(
            "dBm;");
        long txpower = null == rowParams.getParam("txpower") ? -1 : Long.valueOf(rowParams.getParam("txpower").getValue());
        des.append(resourceUtil.getString("txpower")).append(":").append(txpower / 10D).append("dBm;");
        long txfre = null == rowParams.getParam("txfre") ? -1 : Long.valueOf(rowParams.getParam("txfre").getValue());
        des.append(resourceUtil.getString("txfre")).append(":").append(txfre / 1000D).append("MHz;");
        long trspace = null == rowParams.getParam("trspace") ? -1 : Long.valueOf(rowParams.getParam("trspace").getValue());
        des.append(resourceUtil.getString("trspace")).append(":").append(trspace / 1000D).append("MHz;");
        // The E1 and STM-1 fields are optional, and each is logged only when present and
        // non-empty. The full E1 count is also omitted when it is "255". E1 status is mapped
        // through a resource key, while the counts print as given.
        if (null != rowParams.getParam("IFPORT_ATTR_E1STATUS"))
        {
            String e1Status = rowParams.getParam("IFPORT_ATTR_E1STATUS").getValue();
            if(!"".equals(e1Status))
            {
                des.append(resourceUtil.getString("IFPORT_ATTR_E1STATUS")+":"+resourceUtil.getString("IFPORT_ATTR_E1STATUS_" + e1Status)+";");
            }
        }
        if (null != rowParams.getParam("IFPORT_ATTR_ENSUREE1NUM"))
        {
            String ensureE1Num = rowParams.getParam("IFPORT_ATTR_ENSUREE1NUM").getValue();
            if(!"".equals(ensureE1Num))
            {
                des.append(resourceUtil.getString("IFPORT_ATTR_ENSUREE1NUM")+":"+ensureE1Num+";");
            }
        }
        if (null != rowParams.getParam("IFPORT_ATTR_FULLE1NUM"))
        {
            String fullE1Num = rowParams.getParam("IFPORT_ATTR_FULLE1NUM").getValue();
            if(!"".equals(fullE1Num) && !"255".equals(fullE1Num))
            {
                des.append(resourceUtil.getString("IFPORT_ATTR_FULLE1NUM")+":"+fullE1Num+";");
            }
        }
        if (null != rowParams.getParam("IFPORT_ATTR_STM1NUM"))
        {
            String stm1Num = rowParams.getParam("IFPORT_ATTR_STM1NUM").getValue();
            if(!"".equals(stm1Num))
            {
                des.append(resourceUtil.getString("IFPORT_ATTR_STM1NUM")+":"+stm1Num+";");
            }
        }
        return des.toString();
    }

    /**
     * Appends one member's lines to des: "slot-boardName-portName", then the direction through
     * "ccicDir_<value>", the link ID and the role. It stops early when the slot parameter is
     * missing or TEConfigurationDataMgr has no board in that slot. ccicType must be present, and
     * slot, port and link ID must be numeric when present.
     */
    protected String getPolarOperaStr(int neid, String prefix, RowParams rowParams, StringBuilder des) {
        String ccicDir = prefix + "ccicDir";
        String slotid = prefix + "SlotId";
        String portid = prefix + "PortId";
        String ccicRole = prefix + "ccicRole";
        String linkId = prefix + "LinkId";
        if (null == rowParams.getParam(slotid)) {
            return "";
        }
        String ccicType_val = rowParams.getParam("ccicType").getValue();
        String ccicDir_Val = null == rowParams.getParam(ccicDir) ? "" : rowParams.getParam(ccicDir).getValue();
        String ccicRole_Val = null == rowParams.getParam(ccicRole) ? "" : rowParams.getParam(ccicRole).getValue();
        int slotid_Val = null == rowParams.getParam(slotid) ? -1 : Integer.valueOf(rowParams.getParam(slotid).getValue());
        int portid_Val = null == rowParams.getParam(portid) ? -1 : Integer.valueOf(rowParams.getParam(portid).getValue());
        int linkId_Val = null == rowParams.getParam(linkId) ? -1 : Integer.valueOf(rowParams.getParam(linkId).getValue());
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid_Val);
        if (board == null) {
            return "";
        }
        des.append(resourceUtil.getString(prefix)).append(":").append(slotid_Val).append("-").append(board.getBoardName()).append(
            "-").append(getPortName(neid, slotid_Val, portid_Val, board)).append(";");
        des.append(resourceUtil.getString(ccicDir)).append(":").append(
            resourceUtil.getString("ccicDir_" + ccicDir_Val)).append(";");
        des.append(resourceUtil.getString(linkId)).append(":").append(linkId_Val).append(";");

        // The role text normally comes from "ccicRole_<role>", so role 1 gives "ccicRole_1". For
        // type "2" it becomes "ccicRole_21", and a non-numeric role then throws
        // NumberFormatException.
        String roleValueStr = resourceUtil.getString("ccicRole_" + ccicRole_Val);
        if (ccicType_val.equals("2")) {
            // single-member groups use role keys offset by 20
            roleValueStr = resourceUtil.getString("ccicRole_" + (Integer.parseInt(ccicRole_Val) + 20));
        }
        des.append(resourceUtil.getString(ccicRole)).append(":").append(roleValueStr).append(";");
        return null;
    }

    /**
     * Resolves the displayed port name through TEConfigurationDataMgr from the element, slot,
     * board type and port, with a fixed port-type argument.
     */
    private String getPortName(int neid, int slotid, int portid, TEBoard board) {

        return TEConfigurationDataMgr.getInstance().getPortNameByPortType(neid, slotid, board.getBoardType(),
            portid, 1802);
    }

    /**
     * Replaces the inherited timeout with the fixed 180 held in TIME_OUT.
     */
    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }
}
