/*
 * Runs a two-round forced-switch test on the radio 1+1 groups listed in params and renders the
 * per-group results as text. startTest reads each group's active state, sends a switch command,
 * reads the state again and sends a second switch. getHsbAttr and forceSwitch share state through
 * hsbAttrs (the working slot and port captured on the first read, or null once a group fails) and
 * dataInterfaces (the rows or error for each group). The NE type and isRTN320Cascade1J1 decide
 * between the RTN-style and the generic NE commands. getBody then prints each group's table using
 * colInfos and adds a verdict from comparing the first and last rows.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Input;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * hsb test.
 */
public class TETestForHSB extends TETestBase {
    /**
     * Per group id, the groupId, workingSlotId and workingPortId read by the first state query; a
     * null value marks a group whose query or first switch failed, and initSwitchParam and the
     * second getHsbAttr pass then skip it.
     */
    private Map<String, Map<String, String>> hsbAttrs = new HashMap<String, Map<String, String>>();
    /**
     * Per group id, the result shown by getBody: after both reads, the first-read row followed by
     * the second-read row, or an error-only Datainterface when a read or switch failed.
     */
    private Map<String, Datainterface> dataInterfaces = new HashMap<String, Datainterface>();

    /**
     * Column layout per group id, filled by getTableColInfo only when both reads of that group
     * succeeded.
     */
    private Map<String, List<ColInfoBean>> colInfos = new HashMap<String, List<ColInfoBean>>();
    /**
     * Equipment NE id from the latest state reply that carried equipneid; initSwitchParam falls
     * back to it when its own query reply has no equipneid part.
     */
    private int curNeId;

    /**
     * Builds the report text. A nonzero overall error code yields only the error info followed by
     * two line separators. Otherwise each group in dataInterfaces is rendered by pointing the
     * inherited outputData and colInfo at that group and calling super.getBody(), so these fields
     * end up holding the last group visited; groups come in HashMap order, not in the order given
     * in params.
     */
    @Override
    protected byte[] getBody() {
        StringBuilder res = new StringBuilder("");
        String errCode = outputData.getErrorMessage().getErrorcode();

        if (!String.valueOf(0).equals(errCode)) {
            res.append(outputData.getErrorMessage().getErrorinfo()).append(lineSep);
            res.append(lineSep);
            return res.toString().getBytes();
        }

        Iterator<String> keys = dataInterfaces.keySet().iterator();
        String slotId = null;
        StringBuilder result = new StringBuilder("");

        while (keys.hasNext()) {
            slotId = keys.next();
            outputData = dataInterfaces.get(slotId);
            colInfo = colInfos.get(slotId);
            result.append(new String(super.getBody()));
            // Only successful groups get a verdict line; getTestResult reads the outputData
            // assigned just above.
            if (String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())) {
                result.append(getTestResult());
            }
        }

        return result.toString().getBytes();
    }

    /**
     * The extra parameter is ignored; the test runs exactly as the two-argument form.
     */
    @Override
    public byte[] startTest(int neid, String params, String extendparam) {
        return startTest(neid, params);
    }
    
    /**
     * Runs read, switch, read, switch in that order, stopping at the first step whose command
     * result is nonzero and returning whatever getTestResInBytes renders at that point. neid must
     * be assigned before parseParams, which copies it into every row, and subFunc must exist
     * before getHsbAttr attaches its command to it.
     */
    @Override
    public byte[] startTest(int neid, String params) {
        // Evaluated before this.neid is set, so it works from the argument rather than the field.
        boolean isRTN320Cascade1J1 = this.isRTN320Cascade1J1(neid, params);

        this.neid = neid;
        resourceUtil = TEGetFilePath.getResource(this.neid, resPath);
        heads = getHeads();
        inputData = parseParams(params);
        subFunc = getSubFunc(params);

        if (getHsbAttr(params, false, isRTN320Cascade1J1) != 0) {
            return getTestResInBytes();
        }

        if (forceSwitch(params, false, isRTN320Cascade1J1) != 0) {
            return getTestResInBytes();
        }

        try {
            // Short pause of 2 ms between the first switch and the second state read; an interrupt
            // is only logged and the test goes on.
            Thread.sleep(2);
        } catch (InterruptedException e) {
            TELogFactory.getNormalLogger().error("sleep fail!");
        }

        // Second read: only groups that still have an hsbAttrs entry are queried, and each result
        // row is appended after that group's first-read row.
        if (getHsbAttr(params, true, isRTN320Cascade1J1) != 0) {
            return getTestResInBytes();
        }

        // The second switch uses switchMode 3 instead of 1, and its per-operation faults are not
        // examined.
        if (forceSwitch(params, true, isRTN320Cascade1J1) != 0) {
            return getTestResInBytes();
        }

        return getTestResInBytes();
    }

    /**
     * Decides whether an NE of type 151 holds the group as a cascaded RTN 1+1 group rather than a
     * local one. Both list queries are sent together; a failed send gives false, an operation
     * whose first fault code is nonzero is skipped, and a match in the PTN list returns false
     * before the RTN list is read, since that operation is added first.
     */
    private boolean isRTN320Cascade1J1(int neid, String params) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne.getNEType() != 151) {
            return false;
        }

        String groupId = null;
        String[] pgs = params.split(";");
        for (int i = 0, len = pgs.length; i < len; i++) {
            // Only the last ';' entry counts because each pass overwrites groupId; for example
            // params "4,a;9,b" leaves groupId as "9".
            groupId = pgs[i].split(",")[0];
        }

        // 根据NE组id判断是否在320上配置的1+1
        if (groupId == null) {
            return false;
        }
        ArrayList<Operation> opers = new ArrayList<Operation>();
        Operation ne1j1Oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_GET_RADIO_1J1PG");
        Operation cascade1j1Oper = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_GET_RADIO_1J1PG");

        if (ne1j1Oper != null) {
            opers.add(ne1j1Oper);
        }

        if (cascade1j1Oper != null) {
            opers.add(cascade1j1Oper);
        }

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers,
            60, null);

        if (result.retCode != 0) {
            return false;
        }

        for (Operation oper : opers) {
            Output output = oper.getOutput(0);
            // Only the first output's first fault decides whether this operation's list of groups
            // is read.
            int faultCode = Integer.parseInt(output.getFault(0).getCode());

            if (faultCode != 0) {
                continue;
            }

            if ("NSCMD_PTN_CFG_GET_RADIO_1J1PG".equals(oper.getName())) {
                for (int i = 0, len = oper.getOutputCount(); i < len; i++) {
                    output = oper.getOutput(i);
                    String gpid = output.getPartValue("groupId");
                    if (gpid.equals(groupId)) {
                        return false;
                    }
                }
            } else if ("NSCMD_RTN_CFG_GET_RADIO_1J1PG".equals(oper.getName())) {
                for (int i = 0, len = oper.getOutputCount(); i < len; i++) {
                    output = oper.getOutput(i);
                    String gpid = output.getPartValue("groupId");
                    if (gpid.equals(groupId)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    protected String getErrBody() {
        return " ";
    }

    /**
     * Title line: the localized ne_hsb_test text framed by #### on each side.
     */
    @Override
    protected byte[] getHeadRemark() {
        StringBuilder res = new StringBuilder("");
        res.append("####").append(resourceUtil.getString("ne_hsb_test"))
            .append("####").append(lineSep);
        return res.toString().getBytes();
    }

    @Override
    protected String[] getHeads() {
        return TEMaintenanceConstants.HSBTEST_TAB_HEADS;
    }

    /**
     * Describes the command shape for TEDataConverter: the same groupId Param serves as operation
     * key, input and output, while equipSlotId and equipport are output only; the command name
     * itself is attached later by getHsbAttr or initSwitchParam.
     */
    @Override
    protected SubFunc getSubFunc(String params) {
        SubFunc subFunc = new SubFunc();

        Input input = new Input();
        subFunc.setInput(input);

        com.huawei.nglct.common.functions.Output output = new com.huawei.nglct.common.functions.Output();
        subFunc.setOutput(output);

        OperObject operObj = new OperObject();
        subFunc.setOperObject(operObj);

        Param param = new Param();
        param.setName("groupId");
        operObj.addParam(param);
        subFunc.getInput().addParam(param);
        subFunc.getOutput().addParam(param);

        param = new Param();
        param.setName("equipSlotId");
        subFunc.getOutput().addParam(param);

        param = new Param();
        param.setName("equipport");
        subFunc.getOutput().addParam(param);

        return subFunc;
    }

    /**
     * Turns each ';'-separated entry into one row holding this NE's neid and the text before the
     * first ','. Example: "3,x;5,y" gives rows with groupId 3 and 5. It reads the neid field, so
     * it must run after neid is assigned.
     */
    @Override
    protected Datainterface parseParams(String params) {
        String[] pgs = params.split(";");
        Datainterface inputData = new Datainterface();

        BussinessParams bus = new BussinessParams();

        RowParams row = null;
        com.huawei.nglct.common.datainterface.Param param = null;
        for (int i = 0, len = pgs.length; i < len; i++) {
            row = new RowParams();

            param = new com.huawei.nglct.common.datainterface.Param();
            param.setName("neid");
            param.setValue(String.valueOf(neid));
            row.addParam(param);

            param = new com.huawei.nglct.common.datainterface.Param();
            param.setName("groupId");
            param.setValue(pgs[i].split(",")[0]);
            row.addParam(param);
            bus.addRowParams(row);
        }

        inputData.setBussinessParams(bus);

        return inputData;
    }

    /**
     * 获取当前激活状态的Hsb组设置.
     * 
     * @param params
     *            查询参数
     * @param flg
     *            第二次读取标记
     * @return 失败码
     */
    private int getHsbAttr(String params, boolean flg, boolean isRTN320Cascade1J1) {
        // Both passes send one state query per remaining row. Types 115, 180, 92 and 138, and
        // cascaded 1+1 groups on type 151, use the RTN state command; all others use the generic
        // one. The same type test recurs throughout the class and must be kept in step.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        subFunc.clearQxMapping();

        QxMapping qxMap = new QxMapping();
        if (ne.getNEType() == 115 || ne.getNEType() == 180 || ne.getNEType() == 92
            || isRTN320Cascade1J1 || ne.getNEType() == 138) {
            qxMap.setContent("NSCMD_RTN_CFG_GET_RADIO_1J1PG_STATE");
        } else {
            qxMap.setContent("NSCMD_CFG_GET_RADIO_1J1PG_STATE");
        }
        subFunc.addQxMapping(qxMap);

        // Second pass: rows of groups without an hsbAttrs entry are removed so failed groups are
        // not queried again; i-- keeps the loop on the row that slid into the removed slot.
        if (flg) {
            BussinessParams bus = inputData.getBussinessParams();
            RowParams row = null;
            for (int i = 0; i < bus.getRowParamsCount(); i++) {
                row = bus.getRowParams(i);
                Map<String, String> tmpAmAttr = hsbAttrs.get(row.getParam("groupId").getValue());
                if (tmpAmAttr == null) {
                    bus.removeRowParams(row);
                    i--;
                }
            }
        }

        opers = TEDataConverter.convertToOperation(subFunc, inputData, neid);

        // With no rows left nothing is sent, and 0 is returned without touching outputData's error
        // message.
        if (opers.size() == 0) {
            return 0;
        }

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers,
            60, null);

        // When the send fails no reply is parsed, and only the result code reaches outputData
        // below.
        if (result.retCode == 0) {
            ArrayList<Operation> tmpList = new ArrayList<Operation>(opers.size());
            com.huawei.nglct.common.datainterface.Param param = null;
            for (int i = 0, len = opers.size(); i < len; i++) {
                Operation oper = opers.get(i);

                tmpList.clear();
                // Each operation is converted on its own through a one-element clone list, so each
                // group gets its own Datainterface with its single row at index 0.
                tmpList.add((Operation) oper.clone());
                com.huawei.uflight.qxprotocol.definitions.Input input = oper.getInput();
                Output outPut = oper.getOutput(0);
                String neName = null;
                // For RTN-style NEs the equipment NE id is kept in curNeId and turned into a
                // display name; neName stays null when the part or the physical NE is missing.
                if ((ne.getNEType() == 115 || ne.getNEType() == 180 || ne.getNEType() == 92 || isRTN320Cascade1J1 || ne.getNEType() == 138)
                    && null != outPut.getPart("equipneid")) {
                    curNeId = Integer.valueOf(outPut.getPart("equipneid").getValue());

                    if (null != TENEListMgr.getInstance().getPhyNE(curNeId)) {
                        neName = TENEListMgr.getInstance().getPhyNE(curNeId).getNEName();
                    }
                }

                // First pass: hsbAttrs records the equipSlotId and equipport now active as the
                // group's working slot and port, which initSwitchParam later compares against; a
                // faulted reply records null.
                if (!flg) {
                    if (outPut.getFault(0).getCode().equals(String.valueOf(0))) {
                        Map<String, String> data = new HashMap<String, String>();

                        data.put("groupId", outPut.getPartValue("groupId"));

                        data.put("workingSlotId", outPut.getPartValue("equipSlotId"));
                        data.put("workingPortId", outPut.getPartValue("equipport"));
                        hsbAttrs.put(outPut.getPartValue("groupId"), data);
                    } else {
                        hsbAttrs.put(outPut.getPartValue("groupId"), null);
                    }

                    Datainterface dataInterface1 = TEDataConverter.convertToDatainterface(neid, subFunc, tmpList,
                        subFunc.getFilterErrCodeList());

                    // A good row is tagged with the switchStatus1 text, and equipSlotId is
                    // replaced by the display value: the NE name on RTN-style NEs, otherwise
                    // "slot-boardName", so slot 5 with board name B becomes "5-B".
                    if (dataInterface1.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
                        param = new com.huawei.nglct.common.datainterface.Param();
                        param.setName("switchStatus");
                        param.setValue(resourceUtil.getString("switchStatus1"));
                        dataInterface1.getBussinessParams().getRowParams(0).addParam(param);

                        param = dataInterface1.getBussinessParams().getRowParams(0).getParam("equipSlotId");
                        // RTN-style NEs show the equipment NE name, as in the other branches.
                        if (ne.getNEType() == 115 || ne.getNEType() == 180
                            || ne.getNEType() == 92 || isRTN320Cascade1J1
                            || ne.getNEType() == 138) {
                            param.setValue(neName);
                        } else {
                            param.setValue(param.getValue()
                                + "-"
                                + TEConfigurationDataMgr.getInstance()
                                    .getBoard(neid, Integer.valueOf(param.getValue())).getBoardName());
                        }

                    } else {
                        dataInterface1 = new Datainterface();
                        dataInterface1.setErrorMessage(getErr((Operation) oper.clone()));
                    }
                    // Keyed by the request's groupId, the same key the second pass and getBody
                    // use.
                    dataInterfaces.put(input.getPartValue("groupId"), dataInterface1);
                } else {
                    // Second pass: the reply becomes a second row tagged with switchStatus0 and
                    // prepared the same way as in the first pass.
                    Datainterface dataInterface1 = dataInterfaces.get(input.getPartValue("groupId"));
                    Datainterface dataInterface2 = TEDataConverter.convertToDatainterface(neid, subFunc, tmpList,
                        subFunc.getFilterErrCodeList());

                    if (dataInterface2.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
                        param = new com.huawei.nglct.common.datainterface.Param();
                        param.setName("switchStatus");
                        param.setValue(resourceUtil.getString("switchStatus0"));
                        dataInterface2.getBussinessParams().getRowParams(0).addParam(param);

                        param = dataInterface2.getBussinessParams().getRowParams(0).getParam("equipSlotId");

                        if (ne.getNEType() == 115 || ne.getNEType() == 180
                            || ne.getNEType() == 92 || isRTN320Cascade1J1
                            || ne.getNEType() == 138) {
                            param.setValue(neName);
                        } else {
                            param.setValue(param.getValue()
                                + "-"
                                + TEConfigurationDataMgr.getInstance()
                                    .getBoard(neid, Integer.valueOf(param.getValue())).getBoardName());
                        }
                    } else {
                        dataInterface2 = new Datainterface();
                        dataInterface2.setErrorMessage(getErr((Operation) oper.clone()));
                    }

                    // Both reads good: the second row is appended after the first, giving the two
                    // rows getTestResult compares, and column widths are computed over both.
                    // Otherwise the second result replaces the stored one.
                    if (dataInterface1.getErrorMessage().getErrorcode().equals(String.valueOf(0))
                        && dataInterface2.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
                        dataInterface1.getBussinessParams()
                            .addRowParams(dataInterface2.getBussinessParams().getRowParams(0));

                        getTableColInfo(input.getPartValue("groupId"), dataInterface1);
                    } else {
                        dataInterfaces.put(input.getPartValue("groupId"), dataInterface2);
                    }
                }
            }
        }

        // The returned code drives startTest's early exit; 0 lets the test continue.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));

        return result.retCode;
    }

    /**
     * Builds a group-specific error from the operation's first fault: the code is copied as is,
     * and the text is test_result, group, the group id, a comma and the message for that code.
     * When the request carries no groupId part, the group is found by matching its slotid against
     * the ODU slot of each stored working slot.
     */
    private ErrorMessage getErr(Operation oper) {
        Output outPut = oper.getOutput(0);
        com.huawei.uflight.qxprotocol.definitions.Input input = oper.getInput();
        Part tmpPart = input.getPart("groupId");
        int groupId;
        if (null == tmpPart) {
            groupId = Integer.valueOf(getGroupIdFromHsbAttrsByODUSlotid(input.getPartValue("slotid")));
        } else {
            groupId = Integer.valueOf(tmpPart.getValue());
        }

        ErrorMessage err = new ErrorMessage();
        err.setErrorcode(outPut.getFault(0).getCode());

        StringBuilder info = new StringBuilder("");
        info.append(resourceUtil.getString("test_result"));
        info.append(resourceUtil.getString("group")).append(groupId).append(",");
        info.append(TEErrorResourceUtil
            .getErrorMessage(Integer.valueOf(outPut.getFault(0).getCode()).intValue())
            .getErrorinfo());

        err.setErrorinfo(info.toString());

        return err;
    }

    /**
     * 强制切换.
     * 
     * @param params
     *            切换参数
     * @param flg
     *            第二次切换标记
     * @return 失败码
     */
    private int forceSwitch(String params, boolean flg, boolean isRTN320Cascade1J1) {
        // Rebuilds inputData for the switch command, dropping groups that have no hsbAttrs entry.
        initSwitchParam(params, flg, isRTN320Cascade1J1);
        opers = TEDataConverter.convertToOperation(subFunc, inputData, neid);

        if (opers.size() == 0) {
            return 0;
        }

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers,
            60, null);

        // The second switch returns at once: per-operation faults are not recorded and outputData
        // keeps the error message from the second read.
        if (flg) {
            return result.retCode;
        }

        // First switch: a group whose switch reply has a fault gets an error-only result and a
        // null hsbAttrs entry, so the second read and switch skip it while the other groups go on.
        if (result.retCode == 0) {
            for (int i = 0, len = opers.size(); i < len; i++) {
                Operation oper = opers.get(i);

                Output outPut = oper.getOutput(0);

                if (!outPut.getFault(0).getCode().equals(String.valueOf(0))) {
                    Datainterface dataInterface = new Datainterface();
                    dataInterface.setErrorMessage(getErr(oper));
                    dataInterfaces.put(oper.getInput().getPartValue("groupId"), dataInterface);
                    hsbAttrs.put(oper.getInput().getPartValue("groupId"), null);
                }
            }
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));

        return result.retCode;
    }

    /**
     * Prepares the switch command and one row per usable group carrying switchMode and direction.
     * Each row's direction comes from a separate query of that group, sent with TENECommMgr before
     * the switch itself is sent.
     */
    private void initSwitchParam(String params, boolean flg, boolean isRTN320Cacade1J1) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        subFunc.clearQxMapping();

        QxMapping qxMap = new QxMapping();
        if (ne.getNEType() == 115 || ne.getNEType() == 180 || ne.getNEType() == 92
            || isRTN320Cacade1J1 || ne.getNEType() == 138) {
            qxMap.setContent("NSCMD_RTN_CFG_RADIO_1J1PG_EXT_SWCMD");
        } else {
            qxMap.setContent("NSCMD_CFG_RADIO_1J1PG_EXT_SWCMD");
        }
        subFunc.addQxMapping(qxMap);

        // inputData is rebuilt from params, so rows removed earlier come back and are filtered
        // again against hsbAttrs.
        inputData = parseParams(params);

        BussinessParams bus = inputData.getBussinessParams();

        RowParams row = null;
        com.huawei.nglct.common.datainterface.Param param = null;
        for (int i = 0; i < bus.getRowParamsCount(); i++) {
            row = bus.getRowParams(i);
            Map<String, String> tmpAmAttr = hsbAttrs.get(row.getParam("groupId").getValue());

            if (tmpAmAttr == null) {
                bus.removeRowParams(row);
                i--;
            } else {
                param = new com.huawei.nglct.common.datainterface.Param();
                param.setName("switchMode");

                // switchMode 1 for the first switch, 3 for the second.
                if (flg) {
                    param.setValue("3");
                } else {
                    param.setValue("1");
                }
                row.addParam(param);

                param = new com.huawei.nglct.common.datainterface.Param();
                param.setName("direction");

                String groupId = tmpAmAttr.get("groupId");
                String equipSlotId = tmpAmAttr.get("workingSlotId");
                String equipPortId = tmpAmAttr.get("workingPortId");
                Operation op = null;

                // RTN-style NEs read the group state again; the others read the group
                // configuration to learn the configured working slot and port.
                if (ne.getNEType() == 115 || ne.getNEType() == 180
                    || ne.getNEType() == 92 || isRTN320Cacade1J1 || ne.getNEType() == 138) {
                    op = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_GET_RADIO_1J1PG_STATE");
                } else {
                    op = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_RADIO_1J1PG");
                }

                com.huawei.uflight.qxprotocol.definitions.Input input = op.getInput();
                input.setPartValue("groupId", groupId);
                ArrayList<Operation> opList = new ArrayList<Operation>();
                opList.add(op);

                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, opList,
                    10);

                if (ne.getNEType() == 115 || ne.getNEType() == 180
                    || ne.getNEType() == 92 || isRTN320Cacade1J1 || ne.getNEType() == 138) {
                    if (0 == result.retCode) {
                        Operation operation = opList.get(0);
                        int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
                        if (0 == errorCode) {
                            // If the equipment NE just read for this group is this NE's real NE,
                            // direction is "0", otherwise "1". When the query or the operation
                            // fails, direction keeps no value.
                            Part equipPart = operation.getOutput(0).getPart("equipneid");
                            int equipNeId = null != equipPart ? Integer.parseInt(equipPart.getValue()) : this.curNeId;
                            if (equipNeId == ne.getRealNEID()) {
                                param.setValue("0");
                            } else {
                                param.setValue("1");
                            }
                        }
                    }
                } else {
                    // The defaults are the stored working slot and port, so a failed query yields
                    // direction 0. Example: stored slot 7 port 1 with configured 7 and 1 gives 0;
                    // configured slot 8 gives 1.
                    String confWorkSlotId = equipSlotId;
                    String workingport = equipPortId;
                    if (0 == result.retCode) {
                        Operation operation = opList.get(0);
                        int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
                        if (0 == errorCode) {
                            confWorkSlotId = operation.getOutput(0).getPartValue("workingSlotId");
                            workingport = operation.getOutput(0).getPartValue("workingport");
                        }
                    }
                    if (equipSlotId.equals(confWorkSlotId) && equipPortId.equals(workingport)) {
                        param.setValue("0");
                    } else {
                        param.setValue("1");
                    }
                }
                row.addParam(param);
            }
        }
    }

    /**
     * 获取odu单板的槽位id.
     * 
     * @param slotid
     *            板件槽位
     * @return ODU板件id
     */
    private int getODUSlotid(String slotid) {
        // Maps a board slot to its ODU slot number by an offset per NE type: types 55 and 60 add
        // 10, types 76, 77, 89, 90 and 114 add 20, and any other type uses the
        // TE_ATTR_RTN_HOPMGR_RELATIVE_ODUSLOT_OFFSET attribute, where -1 means no offset. Example:
        // slot 3 on type 55 gives 13.
        int neType = TENEListMgr.getInstance().getNE(neid).getNEType();
        switch (neType) {
            case 55:
            case 60:
                return Integer.valueOf(slotid) + 10;
            case 76:
            case 77:
            case 89:
            case 90:
            case 114:
                return Integer.valueOf(slotid) + 20;
            default:
                int offSet = TESpecialAttrMgr.getInstance().getNEAttrIntValue(neType, "TE_FUNC_RTN_CFG_HOPMGR",
                    "TE_ATTR_RTN_HOPMGR_RELATIVE_ODUSLOT_OFFSET");
                return offSet == -1 ? Integer.valueOf(slotid) : Integer.valueOf(slotid) + offSet;
        }
    }

    /**
     * Compares the display slot value and port of the first and last rows of outputData, that is
     * the first and second reads; equal pairs give the reverse1 text, any difference the reverse2
     * text. Example: "5-B" port 1 then "6-B" port 1 gives reverse2. With a single row both sides
     * are the same row, and reverse1 results.
     */
    private String getTestResult() {
        if (String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())) {
            BussinessParams bus = outputData.getBussinessParams();

            RowParams row1 = bus.getRowParams(0);
            RowParams row2 = bus.getRowParams(bus.getRowParamsCount() - 1);

            com.huawei.nglct.common.datainterface.Param param1 = row1.getParam("equipSlotId");
            com.huawei.nglct.common.datainterface.Param port1 = row1.getParam("equipport");
            com.huawei.nglct.common.datainterface.Param param2 = row2.getParam("equipSlotId");
            com.huawei.nglct.common.datainterface.Param port2 = row2.getParam("equipport");

            if (param1.getValue().equals(param2.getValue()) && port1.getValue().equals(port2.getValue())) {
                return resourceUtil.getString("check_result") + resourceUtil.getString("reverse1") + lineSep;
            } else {
                return resourceUtil.getString("check_result") + resourceUtil.getString("reverse2") + lineSep;
            }
        }

        return "";
    }

    /**
     * One column per table head, with the localized title and a width from getMaxLen over the
     * group's rows; getBody hands this list to the base class as colInfo.
     */
    private void getTableColInfo(String goupId, Datainterface outData) {
        List<ColInfoBean> cols = new ArrayList<ColInfoBean>(heads.length);
        ColInfoBean col = null;

        for (int i = 0, len = heads.length; i < len; i++) {
            col = new ColInfoBean();
            col.id = heads[i];
            col.colName = resourceUtil.getString(heads[i]);
            col.colLen = getMaxLen(col, outData);

            cols.add(col);
        }

        colInfos.put(goupId, cols);
    }

    /**
     * Returns the group id of the first stored working slot whose ODU slot equals oduSlotid, or ""
     * if none matches; entries are visited in HashMap order.
     */
    private String getGroupIdFromHsbAttrsByODUSlotid(String oduSlotid) {
        Iterator iter = hsbAttrs.values().iterator();
        Map tmp = null;
        while (iter.hasNext()) {
            tmp = (Map) iter.next();
            int tmpSlotid = this.getODUSlotid(tmp.get("workingSlotId").toString());
            if (tmpSlotid == Integer.valueOf(oduSlotid).intValue()) {
                return tmp.get("groupId").toString();
            }
        }
        return "";
    }

}
