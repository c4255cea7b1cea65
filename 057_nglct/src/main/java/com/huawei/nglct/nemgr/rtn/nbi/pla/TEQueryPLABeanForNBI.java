/*
 * Finishes a port aggregation query for the northbound interface and adds details to each result
 * row. handleMessage drops failed operations, lets the parent bean build outputData, and, when the
 * request asks for group "0", refills each error-free row from a per-group attribute query. Each
 * row then goes down one of two paths, chosen by whether its "nestatus" is empty. The empty path
 * adds board, main port, channel, priority and status parameters. The other path queries state
 * attributes, decodes the local and adjacent member port strings and may blank the bandwidth. Each
 * extra query is sent with sendMessage for the inherited neid, and its results are written back
 * into the same RowParams.
 */
package com.huawei.nglct.nemgr.rtn.nbi.pla;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 查询端口聚合.<br>
 *
 */
public class TEQueryPLABeanForNBI extends TENEExplorerBean {
    /**
     * 端口联动类型为是.
     */
    private static final int CASCADETYPE_YES = 1;

    /**
     * 端口联动类型为否.
     */
    private static final int CASCADETYPE_NO = 0;

    /**
     * 网络状态为对端.
     */
    private static final int STATUS_SLAVE = 0;

    /**
     * 定义查询水平聚合特有属性的命令名称.
     */
    private static final String QUERY_PORTSTATEATTR = "NSCMD_CFG_GET_NBPLA_STATE ";

    /**
     * 定义查询水平聚合状态的命令名称.
     */
    private static final String QUERY_STATUS = "NSCMD_CFG_GET_PLA_STATUS";

    /**
     * 每个端口数据的长度.
     */
    private static final int SLAVE_INFO_LENGTH = 10;

    /**
     * 网元是否支持联动类型下的带宽属性. <br>
     */
    private boolean isSupportCascadTypeBand = false;

    /**
     * 网络状态为对端.
     */
    private static final String SLAVE_NE_STR = String.valueOf(0);

    /**
     * 联动值为1.
     */
    private static final String CASCADETYPE_YES_STR = String.valueOf(CASCADETYPE_YES);

    /**
     * 聚合类型值为1.
     */
    private static final String EPLA = "1";

    /**
     * 接收到从netsight返回的消息之后需要的处理
     *
     * @param neid <br>
     * @param operationList <br>
     * @param subfunc <br>
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        int size = 0;
        Operation oper;
        Output output;
        // 去掉查询失败的部分
        for (int i = operationList.size() - 1; i >= 0; i--) {
            // The loop runs from the end, so remove(i) never shifts the indexes still to be
            // visited. An operation counts as successful only when fault 0 of output 0 has code
            // "0".
            oper = (Operation) operationList.get(i);
            // The extended group query is kept whatever its fault code says.
            if (oper.getName().trim().equals("NSCMD_CFG_GET_PLA_GROUP_EXT")) {
                continue;
            }
            output = oper.getOutput(0);
            if (!output.getFault(0).getCode().equals(String.valueOf(0))) {
                operationList.remove(i);
            }
        }

        // The parent turns the surviving operations into outputData. If its error code is not "0",
        // the message is replaced with error resource 2 and no row is enriched.
        super.handleMessage(neid, operationList, subfunc);
        int errorCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
        if (0 != errorCode) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));

            return;
        }

        BussinessParams data = this.outputData.getBussinessParams();

        // Only a request whose first input row carries group id "0" gets its rows refilled by
        // queryAtrr. A request for one specific group skips that step.
        String ggroupid = this.inputData.getBussinessParams().getRowParams(0).getParam("ggroupid").getValue();
        if ("0".equals(ggroupid)) {
            size = data.getRowParamsCount();

            // Rows that carry errors are left as the parent built them. Every other row is
            // overwritten in place with the per-group attribute results.
            for (int i = size - 1; i >= 0; i--) {
                RowParams row = data.getRowParams(i);
                if (0 != row.getRowErrorsCount()) {
                    continue;
                }
                queryAtrr(row);
            }
        }
        // This flag is read by cascadeDataDeal, so it must be set before the row loop below. It is
        // set again on every message for the current neid.
        isSupportCascadTypeBand = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_PLA",
            "RTN_ATTR_SUPPORT_CASCADETYPE_BANDWIDTH");
        size = data.getRowParamsCount();
        for (int i = 0; i < size; i++) {
            RowParams rowParams = data.getRowParams(i);
            // The path depends only on whether nestatus is null or empty. For example, "" goes to
            // noCascadeDataDeal, which writes cascadetype "0", while "0" or "1" goes to
            // cascadeDataDeal, which always gets CASCADETYPE_YES as "1".
            String nestatus = rowParams.getParam("nestatus").getValue();
            // --------获取联动类型------------
            String cascadeTypeValue = String.valueOf(CASCADETYPE_YES);
            if (null == nestatus || "".equals(nestatus)) {
                noCascadeDataDeal(rowParams);
                continue;
            } else {
                cascadeDataDeal(rowParams, cascadeTypeValue);
            }
        }
    }

    /**
     * cascadeDataDeal.<br>
     * 联动类型为是时数据的处理
     * 
     * @param rowParams <br>
     * @param cascadeTypeValue <br>
     */
    private void cascadeDataDeal(RowParams rowParams, String cascadeTypeValue) {
        // cascadetype is added first because the bandwidth check at the end of this method reads
        // it back from the row.
        Param param = new Param();
        String ggrouptype;
        param.setName("cascadetype");
        param.setValue(cascadeTypeValue);
        rowParams.addParam(param);

        // The aggregation type is reduced to its parity: even values become "0" and odd values
        // become "1". For example, 7 becomes "1" and 4 becomes "0". A non-numeric value throws
        // NumberFormatException.
        int aggtype = Integer.valueOf(rowParams.getParam("ggrouptype").getValue());
        if (aggtype % 2 == 0) {
            ggrouptype = String.valueOf(0);
        }
        else {
            ggrouptype = String.valueOf(1);
        }
        rowParams.getParam("ggrouptype").setValue(ggrouptype);

        String mainslotid = null;
        String mainportid = null;
        Output stateOut = null;
        // When nestatus is 0, the main slot and port come from the row and also filter the state
        // query, and the main port name is built even if that query finds nothing. Otherwise the
        // query runs unfiltered, and if it finds no output for this NE the row keeps only
        // cascadetype and the reduced type.
        if (Integer.valueOf(rowParams.getParam("nestatus").getValue()).intValue() == STATUS_SLAVE) {
            mainslotid = rowParams.getParam("mainslotid").getValue();
            mainportid = rowParams.getParam("mainportid").getValue();

            stateOut = queryPortStateAttr(rowParams.getParam("ggroupid").getValue(), mainslotid, mainportid);
        }
        else {
            stateOut = queryPortStateAttr(rowParams.getParam("ggroupid").getValue(), mainslotid, mainportid);
            if (null == stateOut) {
                return;
            }
            // On the non-zero nestatus path, the main slot and port are taken from the matched
            // state output rather than from the row.
            mainslotid = stateOut.getPartValue("slotid");
            mainportid = stateOut.getPartValue("portid");
        }
        // Both strings are parsed as decimal integers. If the board in that slot is missing,
        // getPortShowName returns "".
        String mainportname = getPortShowName(Integer.parseInt(mainslotid), Integer.parseInt(mainportid));
        param = new Param();
        param.setName("mainportname");
        param.setValue(mainportname); // 主端口名称
        rowParams.addParam(param);

        // Member ports are decoded after the main port name. They are decoded even when no state
        // output was found.
        dealLocalAndAdjacentMember(rowParams);

        param = new Param();
        param.setName("localNeWorkingStatus");
        String status;
        // A missing state output, which is possible only on the nestatus 0 path, records the local
        // working status as "0".
        if (stateOut == null) {
            status = String.valueOf(0);
        }
        else {
            status = stateOut.getPartValue("portWorkStatus");
        }
        param.setValue(status);
        rowParams.addParam(param); // 本端网元工作状态
        // Bandwidth and max bandwidth are blanked only when the NE supports the feature, nestatus
        // is "0" and the reduced aggregation type is "1". For example, nestatus "0" with an
        // original type of 5 is blanked. Both parameters must already exist in the row.
        if ((null != rowParams.getParam("cascadetype")) //联动类型
            && (null != rowParams.getParam("nestatus")) //网络状态
            && (null != rowParams.getParam("ggrouptype")) // 聚合类型
            && isSupportCascadTypeBand
            && ((rowParams.getParam("cascadetype").getValue()).equals(CASCADETYPE_YES_STR))
            && ((rowParams.getParam("nestatus").getValue()).equals(SLAVE_NE_STR))
            && ((rowParams.getParam("ggrouptype").getValue()).equals(EPLA))) { // lint !e514
            rowParams.getParam("bandwidth").setValue("");
            rowParams.getParam("maxbandwidth").setValue("");
        }
    }

    /**
     * dealLocalAndAdjacentMember.<br>
     * 本端和对端成员端口行
     * 
     * @param rowParams <br>
     */
    private void dealLocalAndAdjacentMember(RowParams rowParams) {
        // The adjacent port count read here is replaced further down by the count embedded in
        // lcneports whenever that string is non-empty.
        int lcconportnum = Integer.parseInt(rowParams.getParam("lcneportnum").getValue());
        int nbneportnum = Integer.parseInt(rowParams.getParam("nbneportnum").getValue());
        // lcneports holds lcneportnum records of 10 characters each, then 2 decimal digits giving
        // the adjacent count, then that many 10-character records. For example, with 2 local ports
        // the count sits at characters 20 to 21 and the adjacent records start at 22.
        String conports = rowParams.getParam("lcneports").getValue();

        String eatchPortData = ""; // lint !e868
        int conslotid = -1; // 本端成员端口单独的时隙
        int conportid = -1; // 本端成员端口单独的端口
        StringBuffer conpathid = new StringBuffer(); // 本端成员端口单独的路径ID
        for (int j = 1; j <= lcconportnum; j++) {
            // From each record, the slot is read as hex from characters 0 to 3, the port as hex
            // from characters 6 to 7, and the path id from character 9. For example, slot "000A"
            // gives 10 and port "0C" gives 12.
            eatchPortData = conports.substring((j - 1) * SLAVE_INFO_LENGTH, j * SLAVE_INFO_LENGTH);
            // Only the last record's slot and port survive the loop, while the path ids of all
            // records are joined with commas. The combined name therefore assumes every record
            // shares one slot and port.
            conslotid = Integer.parseInt(convertSlot(eatchPortData), 16);
            conportid = Integer.parseInt(convertPort(eatchPortData), 16);
            conpathid.append(convertPath(eatchPortData));
            if (j != lcconportnum) {
                conpathid.append(",");
            }
        }
        // With no local ports there is no last slot or port to name, so no localconport parameter
        // is added.
        if (lcconportnum >= 1) {
            String conportname = getSlotPortPathName(conslotid, conportid, conpathid.toString());
            Param param = new Param();
            param.setName("localconport");
            param.setValue(conportname); // 本端成员端口-路径ID
            rowParams.addParam(param);
        }

        // The adjacent count is parsed in decimal, unlike the hex slot and port. With an empty
        // lcneports the whole adjacent section is skipped.
        if (conports.length() > 0) {
            nbneportnum = Integer.parseInt(conports.substring(lcconportnum * SLAVE_INFO_LENGTH, lcconportnum
                * SLAVE_INFO_LENGTH + 2));
            // 本端端口数据之后的2位为对端端口数量，其后为对端端口数据
            int nbconslotid = -1; // 对端成员端口单独时隙
            int nbconportid = -1; // 对端成员端口单独端口
            StringBuffer nbconpathid = new StringBuffer(); // 对端成员端口单独路径ID
            for (int j = 1; j <= nbneportnum; j++) {
                // Adjacent records are offset by the local records plus the 2 count digits. For
                // example, with 1 local port the first adjacent record covers characters 12 to 21.
                eatchPortData = conports.substring(lcconportnum * SLAVE_INFO_LENGTH + 2 + (j - 1) * SLAVE_INFO_LENGTH,
                    lcconportnum * SLAVE_INFO_LENGTH + 2 + j * SLAVE_INFO_LENGTH);

                nbconslotid = Integer.parseInt(convertSlot(eatchPortData), 16);
                nbconportid = Integer.parseInt(convertPort(eatchPortData), 16);
                nbconpathid.append(convertPath(eatchPortData));
                if (j != nbneportnum) {
                    nbconpathid.append(",");
                }
            }
            // As with the local ports, the adjacent name uses the last record's slot and port
            // together with every path id.
            if (nbneportnum >= 1) {
                String nbconportname = getSlotPortPathName(nbconslotid, nbconportid, nbconpathid.toString());
                Param param = new Param();
                param.setName("nbconport");
                param.setValue(nbconportname); // 对端多个端口
                rowParams.addParam(param);
            }
        }
    }

    /**
     * noCascadeDataDeal.<br>
     * 联动类型为否时数据的处理
     * 
     * @param rowParams <br>
     */
    private void noCascadeDataDeal(RowParams rowParams) {
        Param param = new Param();

        // This path is taken only when nestatus is empty, so the cascade type is stored as "0".
        param.setName("cascadetype");
        param.setValue(String.valueOf(CASCADETYPE_NO));
        rowParams.addParam(param);

        String mainslotid = rowParams.getParam("mainslotid").getValue();
        param = new Param();
        // The board name is the slot number, a dash and the configured board name. For example,
        // slot 4 gives "4-" followed by that name.
        param.setName("mainboardname");
        param.setValue(mainslotid + "-"
            + TEConfigurationDataMgr.getInstance().getBoardName(neid, Integer.parseInt(mainslotid))); // 主承载板
        rowParams.addParam(param);

        String mainportid = rowParams.getParam("mainportid").getValue();
        String mainportname = getPortShowName(Integer.parseInt(mainslotid), Integer.parseInt(mainportid));
        String aggtype = rowParams.getParam("ggrouptype").getValue();
        String groupid = rowParams.getParam("ggroupid").getValue();
        // 主端口信道ID
        String channelid = "65535";

        if (aggtype.equals("5") || aggtype.equals("7")) {
            channelid = queryPortChannel(rowParams, groupid, aggtype, mainslotid, "255", mainportid);
        }
        // A null or "65535" channel leaves the name unchanged. A found channel such as "3" appends
        // "-3" to the main port name.
        if (null != channelid && !channelid.equals("65535")) {
            mainportname += "-" + channelid;
        }
        // 主端口优先级
        if (aggtype.equals("5") || aggtype.equals("7")) {
            // The priority lookup reuses the same channel value. A null channel matches no member,
            // so no priority parameters are added.
            queryPortPri(rowParams, groupid, aggtype, mainslotid, "255", mainportid, channelid);
        }
        param = new Param();
        param.setName("mainportname");
        param.setValue(mainportname); // 主端口
        rowParams.addParam(param);

        // The working status query runs last, once the port name parameters are in place.
        queryPortStatus(rowParams);
    }

    /**
     * 查询主端口的信道ID.
     * 
     * @param rowParams <br>
     * @param groupid <br>
     * @param aggtype <br>
     * @param mainslotid <br>
     * @param subslot <br>
     * @param mainportid <br>
     * @return <br>
     */
    private String queryPortChannel(RowParams rowParams, String groupid, String aggtype, String mainslotid,
        String subslot, String mainportid) {

        // One template operation produces both queries, for group "0" with type 5 and with type 7.
        // The clone is added before the template is switched to 7, so the list ends up holding one
        // query of each type.
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EPLA_MEMBER_ATTR");
        Input input;
        if (null != operation) {
            input = operation.getInput();
            input.getPart("ggroupid").setValue("0");
            input.getPart("ggrouptype").setValue("5");
            operations.add(TENEExplorerBean.cloneOperation(operation));
            input = operation.getInput();
            input.getPart("ggrouptype").setValue("7");
            operations.add(operation);
        }
        // The first successful output, across both queries, that matches group, type, slot,
        // subslot and port wins. Its channel id is stored as mainportchannelid and returned. Null
        // is returned when nothing matches or the send fails.
        int result = sendMessage(neid, operations);
        if (result == 0) {
            for (int i = 0; i < operations.size(); i++) {
                Operation oper = (Operation) operations.get(i);
                for (int j = 0; j < oper.getOutput().length; j++) {
                    Output out = oper.getOutput(j);
                    if (String.valueOf(0).equals(out.getFault(0).getCode())) {
                        String tmpgroupid = out.getPartValue("ggroupid");
                        String tmpgrouptype = out.getPartValue("ggrouptype");
                        String channelslot = out.getPartValue("channelslot");
                        String channelsubslot = out.getPartValue("channelsubslot");
                        String channelport = out.getPartValue("channelport");
                        String channelchanelid = out.getPartValue("channelchanelid");

                        if (null != tmpgroupid && tmpgroupid.equals(groupid) && null != tmpgrouptype
                            && tmpgrouptype.equals(aggtype) && null != channelslot && channelslot.equals(mainslotid)
                            && null != channelsubslot && channelsubslot.equals(subslot) && null != channelport
                            && channelport.equals(mainportid)) {
                            Param portpar = new Param();
                            portpar.setName("mainportchannelid");
                            portpar.setValue(channelchanelid);
                            rowParams.addParam(portpar);
                            return channelchanelid;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 查询聚合组中某一成员的优先级.
     * 
     * @param row <br>
     * @param groupid <br>
     * @param aggtype <br>
     * @param mainslotid <br>
     * @param subslot <br>
     * @param mainportid <br>
     * @param channelid <br>
     */
    private void queryPortPri(RowParams row, String groupid, String aggtype, String mainslotid, String subslot,
        String mainportid, String channelid) { // lint !e574 !e732
        // This uses the same clone-then-modify pattern as queryPortChannel, with every member
        // field zeroed, so each request carries types 5 and 7.
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EPLA_MEMBER_PRI");
        Input input;
        if (null != operation) {
            input = operation.getInput();
            input.getPart("ggroupid").setValue("0");
            input.getPart("ggrouptype").setValue("5");
            input.getPart("memberslot").setValue("0");
            input.getPart("membersubslot").setValue("0");
            input.getPart("memberport").setValue("0");
            input.getPart("memberchanelid").setValue("0");
            operations.add(TENEExplorerBean.cloneOperation(operation));
            input = operation.getInput();
            input.getPart("ggrouptype").setValue("7");
            operations.add(operation);
        }
        // A match also requires the member channel id to equal channelid. The first match adds
        // memberpri and memberworkpri and stops. A non-zero send result adds nothing.
        int result = sendMessage(neid, operations);
        if (result == 0) {
            for (int i = 0; i < operations.size(); i++) {
                Operation oper = (Operation) operations.get(i);
                int len = oper.getOutput().length;
                for (int j = 0; j < len; j++) {
                    Output out = oper.getOutput(j);
                    if (String.valueOf(0).equals(out.getFault(0).getCode())) {
                        String tmpgroupid = out.getPartValue("ggroupid");
                        String tmpgrouptype = out.getPartValue("ggrouptype");
                        String memberslot = out.getPartValue("memberslot");
                        String membersubslot = out.getPartValue("membersubslot");
                        String memberport = out.getPartValue("memberport");
                        String memberchanelid = out.getPartValue("memberchanelid");
                        String memberpri = out.getPartValue("memberpri");
                        String workmemberpri = out.getPartValue("workmemberpri");
                        if (tmpgroupid.equals(groupid) && tmpgrouptype.equals(aggtype)
                            && memberslot.equals(mainslotid) && membersubslot.equals(subslot)
                            && memberport.equals(mainportid) && memberchanelid.equals(channelid)) {
                            row.addParam("memberpri", memberpri);
                            row.addParam("memberworkpri", workmemberpri);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 查询主端口工作状态.
     * 
     * @param row <br>
     */
    private void queryPortStatus(RowParams row) {
        // A single status query is made for the row's group. If sendMessage returns non-zero, the
        // row receives no status parameters.
        String groupid = row.getParam("ggroupid").getValue();
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_STATUS);
        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        ArrayList<Operation> operations = new ArrayList<Operation>();
        operations.add(operation);
        int result = sendMessage(neid, operations);
        if (result == 0) {
            for (int i = 0; i < operations.size(); i++) {
                Operation oper = (Operation) operations.get(i);
                Output out = oper.getOutput(0);
                String operName = oper.getName();
                // On success, the output part mainportLineStatus is stored under the name
                // mainportLinkStatus. Any other outcome records only a work status of "-".
                if (QUERY_STATUS.equals(operName) && String.valueOf(0).equals(out.getFault(0).getCode())) {
                    String mainportstut = out.getPartValue("mainportWorkStatus");
                    Param portpar = new Param();
                    portpar.setName("mainportWorkStatus");
                    portpar.setValue(mainportstut);
                    row.addParam(portpar); // 主端口工作状态

                    String mainportHardStatus = out.getPartValue("mainportHDStatus");
                    portpar = new Param();
                    portpar.setName("mainportHDStatus");
                    portpar.setValue(mainportHardStatus);
                    row.addParam(portpar); // 主端口硬件状态

                    String mainportLinkStatus = out.getPartValue("mainportLineStatus");
                    portpar = new Param();
                    portpar.setName("mainportLinkStatus");
                    portpar.setValue(mainportLinkStatus);
                    row.addParam(portpar); // 主端口链路状态
                }
                else {
                    Param portpar = new Param();
                    portpar.setName("mainportWorkStatus");
                    portpar.setValue("-");
                    row.addParam(portpar);
                }
            }
        }
    }

    /**
     * getPortShowName.<br>
     * 获得端口显示名称
     *
     * @param slotid <br>
     * @param portid <br>
     * @return <br>
     */
    private String getPortShowName(int slotid, int portid) {
        // The name is built as slot, board name and port name joined by dashes. For example, slot
        // 3 on board B with port name P gives "3-B-P". A missing board is logged and yields "".
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = mgr.getBoard(neid, slotid);
        if (null == board) {
            TELogFactory.getNormalLogger().error("TEQueryPLABean.getPortShowName() board is null,slotid: " + slotid);
            return "";
        }
        String bdname = board.getBoardName();

        String portname = mgr.getPortNameForPTN(neid, slotid, board.getBoardType(), portid);
        StringBuffer sb = new StringBuffer();
        sb.append(slotid).append("-");
        sb.append(bdname).append("-");
        sb.append(portname);
        return sb.toString();
    }

    /**
     * queryPortStateAttr.<br>
     * 查询水平聚合特有属性
     *
     * @param groupid <br>
     * @param slotID <br>
     * @param portID <br>
     * @return <br>
     */
    private Output queryPortStateAttr(String groupid, String slotID, String portID) {
        // Only the group id is sent, and slot and port filtering happens on the returned outputs.
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_PORTSTATEATTR);
        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        operations.add(operation);

        // The first successful output whose neid equals the NE's real id is returned. With null
        // slot and port, any such output qualifies; otherwise both must equal that output's slotid
        // and portid. Null is returned when nothing qualifies.
        int result = sendMessage(neid, operations);
        if (result == 0) {
            Operation oper = (Operation) operations.get(0);
            for (int i = 0; i < oper.getOutputCount(); i++) {
                Output out = oper.getOutput(i);
                if (out.getFault(0).getCode().equals(String.valueOf(0))) {
                    int currentNeid = TENEListMgr.getInstance().getNE(neid).getRealNEID();
                    String neID = out.getPartValue("neid");
                    String mainslotid = out.getPartValue("slotid");
                    String mainportid = out.getPartValue("portid");
                    // neid is parsed as a long and compared with the NE's int real id widened to
                    // long. Non-numeric text throws NumberFormatException.
                    if (Long.valueOf(neID).equals((long) currentNeid)) {
                        if ((null == slotID) && (null == portID)) {
                            return out;
                        }
                        if ((null != slotID) && (null != portID) && (null != mainslotid) && (null != mainportid)
                            && (slotID.equals(mainslotid)) && (portID.equals(mainportid))) {
                            return out;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 查询聚合组属性.
     * 
     * @param row <br>
     */
    private void queryAtrr(RowParams row) {
        // The group id comes from the row, so each group in a query for group "0" triggers its own
        // request.
        String groupid = row.getParam("ggroupid").getValue();

        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_NBEPLA_GROUP_ATTR");
        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        ArrayList<Operation> operations = new ArrayList<Operation>();
        operations.add(operation);
        int result = sendMessage(neid, operations);
        if (result == 0) {
            for (int i = 0; i < operations.size(); i++) {
                Operation oper = (Operation) operations.get(i);
                Output out = oper.getOutput(0);
                String operName = oper.getName();
                // All six parameters must already exist in the row because they are overwritten
                // rather than added. A failed query leaves the parent's values in place.
                if ("NSCMD_CFG_GET_NBEPLA_GROUP_ATTR".equals(operName) && String.valueOf(0).equals(out.getFault(0).getCode())) {
                    row.getParam("nestatus").setValue(out.getPartValue("nestatus"));
                    row.getParam("protecttype").setValue(out.getPartValue("protecttype"));
                    row.getParam("lcneportnum").setValue(out.getPartValue("lcneportnum"));
                    row.getParam("lcneports").setValue(out.getPartValue("lcneports"));
                    row.getParam("nbneportnum").setValue(out.getPartValue("nbneportnum"));
                    row.getParam("nbneports").setValue(out.getPartValue("nbneports"));
                }
            }
        }
    }

    /**
     * getSlotPortPathName.<br>
     * 根据时隙、端口、路径ID信息获取端口名称
     *
     * @param slotid <br>
     * @param portid <br>
     * @param pathIds <br>
     * @return <br>
     */
    private String getSlotPortPathName(int slotid, int portid, String pathIds) {
        // Each path id gets its own copy of the port name. For example, "3-B-P" with paths "1,2"
        // gives "3-B-P-1,3-B-P-2". Null or empty paths return the bare name.
        String nbconportname = getPortShowName(slotid, portid);
        if (null == pathIds || pathIds.isEmpty()) {
            return nbconportname;
        }
        StringBuffer returnStr = new StringBuffer();
        String[] pathList = pathIds.split(",");
        int len = pathList.length;
        for (int i = 0; i < len; i++) {
            returnStr.append(nbconportname);
            returnStr.append("-");
            returnStr.append(pathList[i]);
            if (i < len - 1) {
                returnStr.append(",");
            }
        }
        return returnStr.toString();
    }

    /**
     * 对端口数据进行格式转换，获取时隙.<br>
     * 每个端口数据长10位：0-4位为时隙，6-8位为端口，9-10位为路径ID.<br>
     * 
     * @param arr <br>
     * @return <br>
     */
    private String convertSlot(String arr) {
        // Returns the first four characters, which callers parse as hex.
        String slaveslot = arr.substring(0, 4);
        return slaveslot;
    }

    /** 获取端口. */
    private String convertPort(String arr) {
        // Returns the two characters at indexes 6 and 7, which callers parse as hex. The
        // characters at indexes 4, 5 and 8 are not read by any of these helpers.
        String slaveslot = arr.substring(6, 8);
        return slaveslot;
    }

    /** 获取路径ID. */
    private String convertPath(String arr) {
        // Returns the single character at index 9, which is kept as text and joined into the
        // comma-separated path list.
        String path = arr.substring(9, 10);
        return path;
    }

    /**
     * 将错误信息中包含的错误编码加入List<p>
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on every call, so a caller that changes it does not affect later
        // calls.
        ArrayList exceptionCode = new ArrayList<Integer>();
        exceptionCode.add(0x9706);
        exceptionCode.add(0x9751);
        exceptionCode.add(0x940A);
        return exceptionCode;
    }
}
