/*
 * Builds the loopback part of a port-attribute path-view response in two steps. Step one turns the
 * supported-value ranges reported for the port loopback and path loopback attributes into one
 * shared supported-value list. Step two turns each returned row into current values for port
 * loopback and, where a path is present, path loopback. Path-level values are shifted by 1000 so
 * both kinds fit in one list, and a kind with no reported values gets defaults 0–2 or 1000–1002.
 * In V8 status, the board's ports are checked, and ODUk inner and outer loopback values 3 and 4
 * are dropped when no client-side port is found.
 */
package com.huawei.nglct.nemgr.otn.flayer.portattr;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.elecmod.TEV8AttrsToStructRule;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGenValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGenValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathIDList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewSupValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewSupValueList;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIDList;

import java.util.ArrayList;
import java.util.List;

public class TELoopbackAttributeAction extends TEPortAttributeAbstractAction {

    /**
     * Attribute ID written into each port-level current value built in step two.
     */
    private int attrport_loopback = 0x00042012;

    /**
     * Ports with an ID at or above this are skipped in the client-port scan of
     * removeUnsupportedLoop.
     */
    private int VIRTUAL_PORT = 50;

    /**
     * Port-level loopback values removed from the supported list when the board has no client-side
     * port; path values never match them because they carry the 1000 offset.
     */
    private int LOOPBACK_ODUK_IN = 3;
    private int LOOPBACK_ODUK_OUT = 4;

    /**
     * Attribute ID written into each path-level current value, paired with the row's path number.
     */
    private int attrport_channel_loopback = 0x00042479;

    /**
     * Added to every path loopback value to keep it apart from port loopback values in the shared
     * list; for example, path value 2 becomes 1002.
     */
    private static final int OFFSET_VALUE = 1000;

    /**
     * Values used when no supported loopback of a kind is reported: 0, 1, 2 for port loopback, and
     * 1000, 1001, 1002 once the path offset is added.
     */
    private static Integer[] defaultLoopType = {0, 1, 2};

    /**
     * The order of the two attribute names matters: this class treats index 0 as port loopback and
     * index 1 as path loopback.
     */
    public TELoopbackAttributeAction(AsnGetPathViewValueReq reqtmp, Task task) {
        super(reqtmp, task);
        this.attrId.add("W32PORT_ATTR_LOOPBACK");
        this.attrId.add("W32PORT_ATTR_PATHLOOPBACK");
        // Command codes for the two query steps run by the parent action.
        this.stepOneCmd = 0x00203088;
        this.stepTwoCmd = 0x00202812;
    }

    public TELoopbackAttributeAction(AsnGetPathViewValueReq reqtmp, Task task, boolean queryFromNE) {
        this(reqtmp, task);
        //查询业务默认从DB查询，
        if (queryFromNE) {
            queryFlag = "1";//查询业务 替换成从NE查询
        }
    }

    /**
     * Collects supported values from the step-one rows; both counters stay 0 when there are no
     * rows, so both default sets are added.
     */
    @Override
    protected void fillStepOneMessageToRsp(Datainterface stepOneOutPutdata, AsnGetPathViewValueRsp rsp) {
        ArrayList<RowParams> rowParamsList = stepOneOutPutdata.getBussinessParams().getRowParamList(); // 获取命令字中得rowParamsList
        AsnGenValueList genValueList = new AsnGenValueList();
        int portLoopNum = 0;
        int pathLoopNum = 0;
        if (!rowParamsList.isEmpty()) {
            // RowParamHandler appends directly into genValueList and returns its counts of port
            // and path values found.
            RowParamHandler rowParamHandler = new RowParamHandler(rowParamsList, genValueList, portLoopNum,
                    pathLoopNum).invoke();
            portLoopNum = rowParamHandler.getPortLoopNum();
            pathLoopNum = rowParamHandler.getPathLoopNum();
        }
        // Only supportList is filled here; currentList is set in step two.
        AsnPathViewSupValueList pathViewSupValueList = getAsnPathViewSupValues(genValueList, portLoopNum, pathLoopNum);
        rsp.supportList = pathViewSupValueList;
    }

    /**
     * 获取环回属性支持值列表
     *
     * @param genValueList 环回属性支持值
     * @param portLoopNum 端口环回支持长度
     * @param pathLoopNum 通道环回支持长度
     * @return AsnPathViewSupValueList
     */
    private AsnPathViewSupValueList getAsnPathViewSupValues(AsnGenValueList genValueList, int portLoopNum, int pathLoopNum) {
        // A single supported-value entry, with attribute 0 and empty port and path lists, carries
        // every loopback value.
        AsnPathViewSupValueList pathViewSupValueList = new AsnPathViewSupValueList();
        AsnPathViewSupValue pathViewSupValue = new AsnPathViewSupValue();
        pathViewSupValue.attrID = 0;
        pathViewSupValue.pathIDList = new AsnPathIDList();
        pathViewSupValue.portIDList = new AsnPortIDList();
        // Defaults are added per kind, so a board reporting only path values still gets port
        // values 0–2.
        if (portLoopNum == 0) {
            setDefaultLoopType(genValueList, 0);
        }
        if (pathLoopNum == 0) {
            // 通道环回默认值，添加1000-1002
            setDefaultLoopType(genValueList, OFFSET_VALUE);
        }
        pathViewSupValue.valueList = genValueList;
        // Outside V8 status no port check runs. If the check cannot complete, it returns false and
        // the unfiltered entry is added here instead, so the entry is added exactly once either
        // way.
        if (TESysManagerBean.getInstance().isV8Status()) {
            if (!removeUnsupportedLoop(pathViewSupValue, pathViewSupValueList)) {
                pathViewSupValueList.add(pathViewSupValue);
            }
        } else {
            pathViewSupValueList.add(pathViewSupValue);
        }
        return pathViewSupValueList;
    }

    /**
     * 校验环回是否被支持
     * 单板无客户侧端口时，去除ODUk内环、外环
     *
     * @param pathViewSupValue 属性支持列表
     * @param pathViewSupValueList 属性支持值列表
     * @return 是否已添加支持值
     */
    private boolean removeUnsupportedLoop(AsnPathViewSupValue pathViewSupValue, AsnPathViewSupValueList pathViewSupValueList) {
        // Any failed lookup returns false before anything is added, leaving the caller to add the
        // unfiltered list.
        Result<TETransBoard> boardRe = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neid, 0, slotid);
        if (boardRe.isFailed() || boardRe.getResultObj() == null) {
            return false;
        }
        TETransBoard boardMO = (TETransBoard) boardRe.getResultObj();
        Result<List<TETransPort>> transports = TEOtnServiceCenter.getTEMOService().getPortBySlot(boardMO);
        if (transports.isFailed() || transports.getResultObj() == null) {
            return false;
        }
        List<TETransPort> teTransPorts = (List<TETransPort>) transports.getResultObj();
        AsnGenValueList maxList = new AsnGenValueList();
        boolean flag = true;
        AsnGenValueList genValueList = pathViewSupValue.valueList;
        // For each non-virtual port, maxList collects the values of genValueList other than 3 and
        // 4, skipping values its contains check already finds. A client port stops the scan and
        // keeps the full list. Example: values 0,1,2,3,4,1000 with only non-client ports give
        // 0,1,2,1000.
        for (TETransPort port : teTransPorts) {
            if (port.getPortid() >= VIRTUAL_PORT) {
                continue;
            }
            Result<TETransPort> result = TEOtnServiceCenter.getTEMOService().getPortByNO(port);
            if (result.isFailed() || result.getResultObj() == null) {
                return false;
            }
            Result<String> dynamicAttr = ((TETransPort) result.getResultObj()).getDynamicAttr("cSignalType");
            if (dynamicAttr.isFailed() || dynamicAttr.getResultObj() == null) {
                return false;
            }
            // cSignalType must be a decimal string, or Integer.valueOf throws.
            int signalType = Integer.valueOf(dynamicAttr.getResultObj());
            if (TEV8AttrsToStructRule.getInstance().checkIsClient(signalType)) {
                flag = false;
                break;
            }
            for (int i = 0; i < genValueList.size(); i++) {
                AsnGenValue value = (AsnGenValue) genValueList.get(i);
                if (value.iValue != LOOPBACK_ODUK_IN && value.iValue != LOOPBACK_ODUK_OUT) {
                    if (!maxList.contains(value)) {
                        maxList.add(value);
                    }
                }
            }
        }
        // The full list is kept when a client port was found or maxList ended up empty, for
        // instance when no non-virtual port was scanned.
        if (maxList.isEmpty() || !flag) {
            pathViewSupValue.valueList = genValueList;
        } else {
            pathViewSupValue.valueList = maxList;
        }
        pathViewSupValueList.add(pathViewSupValue);
        return true;
    }

    /**
     * 环回属性默认值设置
     *
     * @param genValueList 环回属性值列表
     * @param offset 环回属性值偏移
     */
    private void setDefaultLoopType(AsnGenValueList genValueList, int offset) {
        // With offset 1000 this appends 1000, 1001 and 1002.
        for (int i = 0; i < defaultLoopType.length; i++) {
            AsnGenValue genValue = new AsnGenValue();
            genValue.iValue = defaultLoopType[i] + offset;
            genValueList.add(genValue);
        }
    }

    /**
     * Builds one current value per loopback attribute present in each row; a row with both
     * attributes and a non-empty path yields two entries for the same port.
     */
    @Override
    protected void fillStepTwoMessageToRsp(Datainterface stepTwoOutPutdata, AsnGetPathViewValueRsp rsp) {
        if (null == stepTwoOutPutdata || null == stepTwoOutPutdata.getBussinessParams()) {
            return;
        }
        ArrayList<RowParams> rowParamsList = stepTwoOutPutdata.getBussinessParams().getRowParamList(); // 获取命令字中得rowParamsList
        AsnPathViewCurValueList pathViewCurValueList = new AsnPathViewCurValueList();
        if (!rowParamsList.isEmpty()) {
            for (RowParams rowParams : rowParamsList) {
                if (rowParams.getParamCount() <= 0) {
                    continue;
                }
                // Port loopback needs only the port param, and its pathID is fixed at 0.
                if (rowParams.getParam(attrId.get(0)) != null) {
                    AsnPathViewCurValue pathViewCurValue = new AsnPathViewCurValue();
                    String loopback = "";
                    pathViewCurValue.portID = Integer.valueOf(rowParams.getParam("port").getValue());
                    pathViewCurValue.attrID = attrport_loopback;
                    pathViewCurValue.pathID = 0;
                    loopback = (rowParams.getParam(attrId.get(0)).getValue());
                    AsnGenValue genValue = new AsnGenValue();
                    // A "/" value is reported as 255; any other text must parse as an integer.
                    if (loopback.equals("/")) {
                        genValue.iValue = 255;
                    } else {
                        genValue.iValue = Integer.valueOf(loopback);
                    }
                    pathViewCurValue.value = genValue;
                    // The error key is "port-path", with "0" when the path is missing or empty;
                    // for example, port 3 without a path gives "3-0". A matching errorMap entry
                    // sets ret.
                    String errorKey = String.valueOf(pathViewCurValue.portID) + "-"
                            + (rowParams.getParam("path") == null || rowParams.getParam("path").getValue().equals("") ? "0" : rowParams.getParam("path").getValue());
                    if (errorMap.containsKey(errorKey)) {
                        pathViewCurValue.ret = errorMap.get(errorKey);
                    }
                    pathViewCurValueList.add(pathViewCurValue);
                }
                // Path loopback is reported only for rows with a non-empty path, since the path
                // number becomes pathID.
                if (rowParams.getParam(attrId.get(1)) != null && rowParams.getParam("path") != null && !rowParams.getParam("path").getValue().equals("")) {
                    AsnPathViewCurValue pathViewCurValue = new AsnPathViewCurValue();
                    String loopback = "";
                    pathViewCurValue.portID = Integer.valueOf(rowParams.getParam("port").getValue());
                    pathViewCurValue.attrID = attrport_channel_loopback;
                    pathViewCurValue.pathID = Integer.valueOf(rowParams.getParam("path").getValue());
                    loopback = (rowParams.getParam(attrId.get(1)).getValue());
                    AsnGenValue genValue = new AsnGenValue();
                    if (loopback.equals("/")) {
                        genValue.iValue = 255;
                    } else {
                        genValue.iValue = Integer.valueOf(loopback);
                    }
                    pathViewCurValue.value = genValue;
                    String errorKey = String.valueOf(pathViewCurValue.portID) + "-"
                            + (rowParams.getParam("path") == null || rowParams.getParam("path").getValue().equals("") ? "0" : rowParams.getParam("path").getValue());
                    if (errorMap.containsKey(errorKey)) {
                        pathViewCurValue.ret = errorMap.get(errorKey);
                    }
                    pathViewCurValueList.add(pathViewCurValue);
                }
            }
        }
        // Success is set even when no row produced a value, leaving an empty current list.
        rsp.currentList = pathViewCurValueList;
        rsp.result.isSuccess = true;
    }

    /**
     * Scans step-one rows and appends each supported value of the two loopback attributes to the
     * shared genValueList. It counts port and path values separately so the caller knows which
     * defaults to add.
     */
    private class RowParamHandler {
        private final List<RowParams> rowParamsList;
        private final AsnGenValueList genValueList;
        private int portLoopNum;
        private int pathLoopNum;

        RowParamHandler(List<RowParams> rowParamsList, AsnGenValueList genValueList, int portLoopNum, int pathLoopNum) {
            this.rowParamsList = rowParamsList;
            this.genValueList = genValueList;
            this.portLoopNum = portLoopNum;
            this.pathLoopNum = pathLoopNum;
        }

        /**
         * Rows whose attrId matches neither attribute name are skipped; matching rows must carry
         * an attrRange param.
         */
        public RowParamHandler invoke() {
            for (RowParams rowParams : rowParamsList) {
                Param attrIdParam = rowParams.getParam("attrId");
                if (attrIdParam == null || (!attrId.get(0).equals(attrIdParam.getValue())
                        && !attrId.get(1).equals(attrIdParam.getValue()))) {
                    continue;
                }
                int loopType = attrId.get(0).equals(attrIdParam.getValue()) ? 0 : 1;
                String attrRange = rowParams.getParam("attrRange").getValue();
                try {
                    if (StringUtil.isEmpty(attrRange)) {
                        continue;
                    }
                    // 兼容列表和结构体值
                    if (attrRange.startsWith("[") && attrRange.endsWith("]")) {
                        // attrRange may be a JSON array whose first element holds the object, e.g.
                        // ["{\"list\":[\"0\",\"2\"]}"]; that object, with a "list" of numeric
                        // strings, is parsed next.
                        attrRange = JSONArray.parseArray(attrRange).getString(0);
                    }
                    JSONObject retObj = JSON.parseObject(attrRange);
                    JSONArray list = (JSONArray) retObj.get("list");
                    if (list == null || list.size() == 0) {
                        continue;
                    }
                    for (Object o : list) {
                        String val = (String) o;
                        AsnGenValue genValue = new AsnGenValue();
                        // For path loopback, the list "0","2" yields 1000 and 1002 and raises
                        // pathLoopNum by 2.
                        if (loopType == 0) {
                            genValue.iValue = Integer.parseInt(val);
                            portLoopNum++;
                        } else {
                            genValue.iValue = Integer.parseInt(val) + OFFSET_VALUE;
                            pathLoopNum++;
                        }
                        genValueList.add(genValue);
                    }
                } catch (JSONException e) {
                    // A malformed range is logged, the row adds nothing, and scanning goes on with
                    // the next row.
                    TELogFactory.getNormalLogger().error("JSONException! {}", FilterExceptionUtil.filterException(e));
                }
            }
            return this;
        }

        public int getPortLoopNum() {
            return portLoopNum;
        }

        public int getPathLoopNum() {
            return pathLoopNum;
        }
    }
}
