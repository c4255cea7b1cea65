/*
 * Creates an E-Line Ethernet service on one network element. It builds device commands from the
 * input rows, sends them, and undoes the work on the device when a step fails.
 * performBussinessProcess first creates any PW carriers. constructFirstOperation then builds the
 * service-create command, two endpoint commands and optional tag-role and MTU commands, and these
 * go out as one transaction-wrapped batch. handleServiceID reads the device-assigned serviceIndex
 * and VUNI IDs back into fields. addRestElineVlans, setVUNIQoS and the protection-group step
 * depend on those fields, so they must run in that order. The fields serviceIndex, vuniMap and
 * additional carry state from one step to the next within a call.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01.TEElineUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TECreateElineServiceBean extends TENEExplorerBean {
    /**
     * 透传超时时间.
     */
    public static final int TIME_OUT = 60;

    /**
     * UNI_NNI.
     */
    public static final String UNI_NNI = "1";

    /**
     * UNI_UNI.
     */
    public static final String UNI_UNI = "2";

    /**
     * NNI_NNI.
     */
    public static final String NNI_NNI = "3";

    /**
     * AUTO_ID1 . 自动分配ID标志.
     */
    public static final String AUTO_ID1 = "1";

    /**
     * AUTO_ID2 . 自动分配ID标志.
     */
    public static final String AUTO_ID2 = "2";

    /**
     * ETH_TYPE_ELINE . 业务类型.
     */
    public static final String ETH_TYPE_ELINE = "1";

    /**
     * AUTO_SERVICEINDEX . 是否申请新的serviceIndex.
     */
    public static final String AUTO_SERVICEINDEX = "3";

    /**
     * PORTTYPE_UNI .
     */
    public static final String PORTTYPE_UNI = "1";

    /**
     * PORTTYPE_NNI.
     */
    public static final String PORTTYPE_NNI = "2";

    /**
     * ROLE_ROOT .
     */
    public static final String ROLE_ROOT = "1";

    /**
     * ROLE_LEAF.
     */
    public static final String ROLE_LEAF = "2";

    /**
     * Taken from the serviceName parameter of row 0 and written into the service-create command.
     */
    private String serviceName = "";

    /**
     * Taken from row 0 and sent only in the tag-role command, which is added only when the shelf
     * type and host version, or a special attribute, allow it.
     */
    private String servicetagrole = "";

    /**
     * Computed by TEElineUtil from row 0. It is parsed as a long and rejected when it exceeds
     * MAX_SERVICEID.
     */
    private String serviceID = "";

    /**
     * Empty until handleServiceID reads it from a successful NSCMD_SERVICE_CRT_ETHSERV output.
     * addRestElineVlans, setVUNIQoS, the protection group and the rollback calls all read this
     * field afterwards.
     */
    private String serviceIndex = "";

    /**
     * Holds the row 0 "direct" value. It picks which endpoint commands constructFirstOperation
     * builds from rows 1 and 2.
     */
    private String currentDirection = UNI_NNI;

    /**
     * Written into the ethType part of the service-create command.
     */
    private String ethType = ETH_TYPE_ELINE;

    /**
     * Read from row 0 only when the NE supports the MTU attribute. Otherwise it keeps its earlier
     * value, which starts as "".
     */
    private String mtu = "";

    /**
     * Defaults to "0" and is replaced by the row 0 bpdu value in performBussinessProcess.
     */
    private String bpdu = "0";

    public int count = 0;

    /**
     * The largest unsigned 32-bit value. A serviceID above it stops the call before any command is
     * sent.
     */
    private static final long MAX_SERVICEID = 4294967295L;

    /**
     * Passed to TEErrorResourceUtil when serviceID exceeds MAX_SERVICEID.
     */
    private static final int ERROR_CODE = 1090597567;

    /**
     * Reported when both endpoint rows carry the same vuniID.
     */
    private static final int ERROR_CODE_PORT = 42175;

    private static final String DO_NOT_WRITE_LOG = "0";

    private static final String PROTECT_PAIRS = "2";

    /**
     * Sent as the autoServiceIndex and autoVuniId flags of the QoS commands, which then carry an
     * explicit serviceIndex.
     */
    private static final String TEMP_ID_VALUE = "0";

    private static final String tmpID = "";

    /**
     * 一条消息中下发的最大vlan数.
     */
    private static final int MAX_VLANS = 250;

    /**
     * Fault code that MTU and tag-role commands return when the device does not support them.
     * handleMTUErrorCode and handleServiceID treat it as success, and getFilterErrorCodeList hands
     * it to handleMessage.
     */
    private static final int ERROR_CODE_NOT_SUPPORTED = 37898;

    private Map<String, String> vnniMap = new HashMap<String, String>();

    /**
     * Maps each requested vuniID from an NSCMD_SERVICE_ADD_ETHVUNI_EX input to the vuniID the
     * device returned. It is rebuilt in handleServiceID and read through getActualIfID.
     */
    private Map<String, String> vuniMap = new HashMap<String, String>();

    /**
     * Starts true and is cleared when row 0 has isLogFlag "0". Together with isNeedOperationlog it
     * decides whether writeLog runs.
     */
    private boolean isLogFlag = true;

    /*
     * 超过MAX_VLANS的vlan的添加消息.
     */
    List<Operation> additional = new ArrayList<Operation>();

    /**
     * 构造函数.
     */
    public TECreateElineServiceBean() {
        super();
    }

    /**
     * @param neid
     *            the neid
     * @param subFunc
     *            the subFunc
     * @param inputData
     *            the inputData
     * @param memeryData
     *            the memeryData
     * @param user
     *            the user
     * @param ipAddress
     *            the ipAddress
     * @return outputData
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Any exception in the flow, including NumberFormatException from the parses below, is
        // logged and makes the method return null instead of outputData.
        try {
            // These per-call fields are shared with the construct and send helpers, so they must
            // be set before any of those helpers is called.
            outputData = new Datainterface();
            operationList = new ArrayList<>();
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            // Row 0 holds the service-level parameters. Rows 1 and 2 are read as the two
            // endpoints.
            RowParams[] rowParam1 = inputData.getBussinessParams().getRowParams();
            serviceID = TEElineUtil.getElineServiceID(this.neid, rowParam1[0]);
            // Example: a computed serviceID of "4294967296" is one above MAX_SERVICEID, so the
            // ERROR_CODE message is returned and nothing is sent.
            if (Long.parseLong(serviceID) > MAX_SERVICEID) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ERROR_CODE));
                return outputData;
            }
            serviceName = rowParam1[0].getParam("serviceName").getValue();

            /*
             * bpdu取值，0:表示丢弃，1:表示发送到CPU，2:表示源mac不学习.
             */
            bpdu = rowParam1[0].getParam("bpdu").getValue();

            // The mtu parameter is read only for NEs with TE_ATTR_SUPPORT_MTU. That is the same
            // check that later enables handleMTUErrorCode.
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_MSTP_ELINE", "TE_ATTR_SUPPORT_MTU")) {
                mtu = rowParam1[0].getParam("mtu").getValue();
            }
            currentDirection = rowParam1[0].getParam("direct").getValue();
            servicetagrole = rowParam1[0].getParam("servicetagrole").getValue();

            /*
             * 创建类型为PW的承载.
             */
            Param param = null;
            RowParams rowParam = null;
            RowParams protectGroupParams = null;
            int retCode = 0;

            List<RowParams> pwRowList = new ArrayList<RowParams>();
            RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
            int m = rowParamses.length;
            // Rows whose carrierType is 1 are collected for PW creation. A row with apsid or
            // redundancyid becomes protectGroupParams; the last such row wins, and the value stays
            // null if there is none.
            for (int i = 0; i < m; i++) {
                rowParam = rowParamses[i];
                param = rowParam.getParam("carrierType");
                if (null != param) {
                    String carrierType = param.getValue();
                    if (1 == Integer.valueOf(carrierType).intValue()) {
                        pwRowList.add(rowParam);
                    }
                }
                param = rowParam.getParam("apsid");
                if (null != param) {
                    protectGroupParams = rowParam;
                } else if (null != rowParam.getParam("redundancyid")) {
                    protectGroupParams = rowParam;
                }
            }
            List<String> pwIndexList = new ArrayList<String>();
            // pwIndexList is handed to createPW and later to batchDelPW and createAPSProtectGroup.
            // Every failure path below deletes the PWs through this list.
            if (!pwRowList.isEmpty()) {
                retCode = TEEAggrUtil.createPW(neid, pwRowList, pwIndexList);
                if (0 != retCode) {
                    TEElineUtil.remove(neid, serviceID, rowParam1[0], serviceIndex, subFunc);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                    return outputData;
                }
            }

            /*
             * 两端的vuniID不能相同.
             */
            if (rowParamses.length >= 3 && (rowParam1[1].getParam("vuniID") != null)
                && (rowParam1[2].getParam("vuniID") != null)) {
                // Example: if rows 1 and 2 both have vuniID "5", ERROR_CODE_PORT is returned after
                // the rollback calls, and no service command is sent.
                if (rowParam1[1].getParam("vuniID").getValue().equals(rowParam1[2].getParam("vuniID").getValue())) {
                    TEElineUtil.remove(neid, serviceID, rowParam1[0], serviceIndex, subFunc);
                    com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ERROR_CODE_PORT));
                    return outputData;
                }
            }

            // The same Operation objects also go into operationList, which handleMessage receives
            // once the follow-up steps succeed.
            ArrayList operList = this.constructFirstOperation(subFunc);
            operationList.addAll(operList);

            /*
             * 添加Trans
             */
            ArrayList operListTran = new ArrayList();
            // The batch is placed between a single TRANS begin operation and a TRANS commit
            // operation, so the create and endpoint commands travel together in one sendCommand
            // call.
            TEDataConverter.addSingleTRANSBeginOper(neid, subFunc, inputData, operListTran);
            operListTran.addAll(operList);
            TEDataConverter.addSingleTRANSCommitOper(neid, subFunc, inputData, operListTran);
            // A null result leaves resCode at 0. In that case the per-operation faults checked by
            // handleServiceID decide the outcome.
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operListTran, TIME_OUT, subFunc);
            int resCode = 0;
            subFunc.setTransSupport(true);

            /*
             * 创建e-line业务，在不支持mtu操作的单板上下发mtu，网管不处理37898错误码。
             */
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_MSTP_ELINE", "TE_ATTR_SUPPORT_MTU")) {
                // Not-supported faults on the MTU and tag-role commands are rewritten to "0" here.
                // This must happen before handleServiceID scans the same outputs.
                handleMTUErrorCode(operListTran, subFunc);
            }
            if (null != result) {
                resCode = result.retCode;
            }
            if (resCode == 0) {
                // handleServiceID fills serviceIndex and vuniMap. Both are needed by
                // addRestElineVlans and setVUNIQoS, so this call must come first.
                String actualCode = this.handleServiceID(operListTran);
                if (!"0".equals(actualCode)) {
                    TEElineUtil.remove(neid, serviceID, rowParam1[0], serviceIndex, subFunc);
                    com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                    // An empty fault code is reported as error 1. Otherwise the numeric code from
                    // handleServiceID is shown.
                    int errorcode = actualCode.isEmpty() ? 1 : Integer.parseInt(actualCode);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorcode));
                    return outputData;
                }
                /*
                 * 下发超过MAX_VLANS的剩余vlan.
                 */
                int returnCode = this.addRestElineVlans();
                if (0 != returnCode) {
                    TEElineUtil.remove(neid, serviceID, rowParam1[0], serviceIndex, subFunc);
                    com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(returnCode));
                    return outputData;
                }

                // A QoS failure does not roll the service back. Its code is only kept in resCode
                // and reported after handleMessage.
                returnCode = setVUNIQoS(serviceIndex);
                if (0 != returnCode) {
                    resCode = returnCode;
                }
                // The overflow VLAN commands are appended so that handleMessage sees every command
                // sent for this service.
                operationList.addAll(additional);
                // The protection group uses the row found in the carrier loop together with the
                // created PW indexes and the device serviceIndex. A nonzero code triggers the same
                // rollback as the earlier failures.
                int groupCode = TEEAggrUtil.createAPSProtectGroup(protectGroupParams, neid, pwIndexList, rowParam1[0],
                    serviceID, serviceIndex, subfunc);
                if (0 != groupCode) {
                    TEElineUtil.remove(neid, serviceID, rowParam1[0], serviceIndex, subFunc);
                    com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(groupCode));
                    return outputData;
                }

                this.handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
                if (0 != resCode) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
                }
            } else {
                // The batch itself failed, so the service and PWs are removed and the batch return
                // code is reported.
                TEElineUtil.remove(neid, serviceID, rowParam1[0], serviceIndex, subFunc);
                com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
            }

            /*
             * 是否记录操作日志.
             */
            Param isLogFlagParam = ((inputData.getBussinessParams())).getRowParams(0).getParam("isLogFlag");
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }

            if (isLogFlag && isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * Collects carrierID3 values in row order. It skips rows where the parameter is absent, empty,
     * or the literal text "null".
     */
    private List<String> getPwIndexs(List<RowParams> rowlist) {
        List<String> pwIndexList = new ArrayList<String>();
        RowParams rowParam = null;
        int n = rowlist.size();
        for (int j = 0; j < n; j++) {
            rowParam = rowlist.get(j);
            if (null != rowParam.getParam("carrierID3") && !"".equals(rowParam.getParam("carrierID3").getValue())
                && !"null".equals(rowParam.getParam("carrierID3").getValue())) {
                pwIndexList.add(rowParam.getParam("carrierID3").getValue());
            }
        }
        return pwIndexList;
    }

    /**
     * 构造操作.
     *
     * @param subFunc
     *            the subFunc
     * @return List
     */
    public ArrayList constructFirstOperation(SubFunc subFunc) {
        // Cleared on each build so overflow VLAN commands from an earlier call are not sent again.
        // constructUNIOperation appends to it through addRestVlans.
        additional.clear();

        ArrayList operList = new ArrayList();

        Operation operation00 = null;
        Operation operation1 = null;
        Operation operation2 = null;
        Operation operation3 = null;
        Operation operation4 = null;

        TEBoard board = null;
        int bdType = 0;
        boolean SccTypeSupportMTU = false;
        boolean isSupportMTU = false;

        RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
        // Mapping entries 0, 1 and 2 supply the service-create, UNI and NNI templates. A template
        // is reused for both endpoints, and each construct method returns a clone, so filling the
        // second endpoint does not overwrite the first.
        operation00 = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(0).getContent());
        operation1 = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(1).getContent());
        operation2 = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(2).getContent());
        Operation oper0 = this.constructElineCrtOperation(operation00);
        operList.add(oper0.clone());
        // UNI_NNI builds a UNI from row 1 and an NNI from row 2 with vnniID "0". NNI_NNI builds
        // two NNIs with vnniID "1" and "2". Any other direction value adds no endpoint commands.
        if (currentDirection.equals(UNI_NNI)) {
            Operation oper = this.constructUNIOperation(operation1, rowParam[1], AUTO_ID1);
            operList.add(oper.clone());
            oper = this.constructNNIOperation(operation2, rowParam[2], "0");
            operList.add(oper.clone());
        } else if (currentDirection.equals(UNI_UNI)) {
            Operation oper = this.constructUNIOperation(operation1, rowParam[1], AUTO_ID1);
            operList.add(oper.clone());
            oper = this.constructUNIOperation(operation1, rowParam[2], AUTO_ID2);
            operList.add(oper.clone());
        } else if (currentDirection.equals(NNI_NNI)) {
            Operation oper = this.constructNNIOperation(operation2, rowParam[1], AUTO_ID1);
            operList.add(oper.clone());
            oper = this.constructNNIOperation(operation2, rowParam[2], AUTO_ID2);
            operList.add(oper.clone());
        }

        /*
         * 在eline业务中添加拓扑关系（根、叶）的设置。
         */
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int version = Integer.parseInt(ne.getHostVersion().replace(".", ""));
        int shelfType = ne.getShelfType();
        if (shelfType == 194 && version >= 5951120) {
            operation3 = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_SET_ETHSERVTAGROLE");
            Operation oper1 = this.constructServicetagroleOperation(operation3);
            operList.add(oper1.clone());
        }

        boolean isSupport = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_MSTP_ELINE",
            "PTN_ATTR_SUPPORT_SERVTAGROLE");
        // The shelfType test is the reverse of the one above, so at most one tag-role command is
        // added.
        if (isSupport && shelfType != 194) {
            operation3 = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_SET_ETHSERVTAGROLE");
            Operation oper1 = this.constructServicetagroleOperation(operation3);
            operList.add(oper1.clone());
        }

        // e-line支持设置MTU.
        boolean isSupport4 = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_MSTP_ELINE",
            "TE_ATTR_SUPPORT_MTU");
        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        int size = boardList.size();
        // The flag for a listed board type is not reset between boards. isSupportMTU becomes true
        // once an SCC board appears at or after any board whose type is in the list.
        for (int i = 0; i < size; i++) {
            board = (TEBoard) boardList.get(i);
            bdType = board.getBoardType();
            boolean isSccBoard = TEConfigurationDataMgr.getInstance().isSCCBoard(neid, board.getBoardType());
            if ((bdType == 3058) || (bdType == 2546) || (bdType == 4102) || (bdType == 4200) || (bdType == 2994)
                || (bdType == 2995) || (bdType == 4096) || (bdType == 4098) || (bdType == 3531) || (bdType == 3528)
                || (bdType == 3412)) {
                SccTypeSupportMTU = true;
            }
            if (isSccBoard && SccTypeSupportMTU) {
                isSupportMTU = true;
            }
        }
        // The MTU command is added last, and only when the NE attribute and the board scan both
        // allow it.
        if (isSupport4 && isSupportMTU) {
            operation4 = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_SET_ETHSERVMTU");
            Operation oper4 = this.constructElineMtuOperation(operation4);
            operList.add(oper4.clone());
        }

        return operList;
    }

    /**
     * 构造消息eline透传命令属性Servicetagrole.
     *
     * @param operation
     *            Operation
     * @return Operation
     */
    public Operation constructServicetagroleOperation(Operation operation) {
        Input input = operation.getInput();
        // Follow-on commands in the batch use autoServiceIndex AUTO_ID2 and the AUTO_SERVICEINDEX
        // value, while the create command uses AUTO_ID1. The real index is read back from the
        // create output afterwards.
        input.setPartValue("autoServiceIndex", AUTO_ID2);
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        input.setPartValue("servicetagrole", this.servicetagrole);

        // A clone is returned because the template's Input is changed in place and is reused for
        // later commands.
        return (Operation) operation.clone();
    }

    /**
     * 构造消息eline透传命令属性.
     *
     * @param operation
     *            Operation
     * @return Operation
     */
    public Operation constructElineCrtOperation(Operation operation) {
        Input input = operation.getInput();
        // This is the only command in the batch with autoServiceIndex AUTO_ID1. handleServiceID
        // takes serviceIndex from its output.
        input.setPartValue("autoServiceIndex", AUTO_ID1);
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        input.setPartValue("serviceID", this.serviceID);
        input.setPartValue("serviceName", this.serviceName);

        /*
         * bpdu取值，0:表示丢弃，1:表示发送到CPU ,2:表示源mac不学习
         */
        input.setPartValue("bpdu", this.bpdu);

        input.setPartValue("ethType", this.ethType);
        return (Operation) operation.clone();
    }

    /**
     * 发送mtu属性消息.
     *
     * @param operation
     *            Operation
     * @return Operation
     */
    public Operation constructElineMtuOperation(Operation operation) {
        Input input = operation.getInput();
        input.setPartValue("autoServiceIndex", AUTO_ID2);
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        input.setPartValue("mtu", this.mtu);
        return (Operation) operation.clone();
    }

    /**
     * 创建UNI消息.
     *
     * @param operation
     *            Operation
     * @param row
     *            RowParams
     * @param auto
     *            String
     * @return Operation
     */
    public Operation constructUNIOperation(Operation operation, RowParams row, String auto) {
        Input inputObj = operation.getInput();
        inputObj.setPartValue("autoServiceIndex", AUTO_ID2);
        inputObj.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        // The requested vuniID from the row is sent here. The device's answer is recorded in
        // vuniMap by handleServiceID when the command name matches NSCMD_SERVICE_ADD_ETHVUNI_EX.
        inputObj.setPartValue("autoVuniID", AUTO_ID1);
        inputObj.setPartValue("vuniID", row.getParam("vuniID").getValue());
        inputObj.setPartValue("role", PORTTYPE_UNI);
        inputObj.setPartValue("slotid", row.getParam("slotid").getValue());
        inputObj.setPartValue("subslotid", row.getParam("subslotid").getValue());
        inputObj.setPartValue("portid", row.getParam("portid").getValue());
        List<Integer> vlans = new ArrayList<Integer>(0);
        // The tagid text is parsed into VLAN numbers by TEStringUtils, which appends them to
        // vlans.
        TEStringUtils.strToNumList(row.getParam("tagid").getValue(), vlans);

        Integer[] tagArray = new Integer[vlans.size()];
        vlans.toArray(tagArray);

        // Each VLAN is sent as its hex string converted to width 8. For example, VLAN 100 becomes
        // "64" before conversion. With 600 VLANs, this command carries the first 250 and
        // addRestVlans handles the other 350.
        int tag_num = tagArray.length;
        if (tag_num >= 1) {
            StringBuffer tagbuf = new StringBuffer();

            /*
             * 超过MAX_VLANS的vlan另行下发.
             */
            if (tag_num <= MAX_VLANS) {
                for (int i = 0; i < tagArray.length; i++) {
                    String tempID = Integer.toHexString(tagArray[i]);
                    tagbuf.append(TEStringUtils.convertStringToProtolType(tempID, 8));
                }
                inputObj.setPartValue("tagNum", String.valueOf(tag_num));
                inputObj.setPartValue("tagID", tagbuf.toString());
            } else {
                for (int i = 0; i < MAX_VLANS; i++) {
                    String tempID = Integer.toHexString(tagArray[i]);
                    tagbuf.append(TEStringUtils.convertStringToProtolType(tempID, 8));
                }
                inputObj.setPartValue("tagNum", String.valueOf(MAX_VLANS));
                inputObj.setPartValue("tagID", tagbuf.toString());
                addRestVlans(row, tagArray);
            }
        } else {
            // A row with no VLANs still sends the UNI, with tagNum "0" and an empty tagID.
            inputObj.setPartValue("tagNum", "0");
            inputObj.setPartValue("tagID", "");
        }
        return (Operation) operation.clone();
    }

    /**
     * 若vlan超过250个，则下发添加vlan operation.
     *
     * @param row
     *            the row
     * @param additionalstr
     *            the additionalstr
     * @return List
     */
    private List<Operation> addRestVlans(RowParams row, Integer[] additionalstr) {
        // An empty or null array adds nothing. The only call here passes arrays longer than
        // MAX_VLANS, so the length below is positive.
        if (null == additionalstr || additionalstr.length == 0) {
            return additional;
        }
        Integer[] todealArr = new Integer[additionalstr.length - MAX_VLANS];
        System.arraycopy(additionalstr, MAX_VLANS, todealArr, 0, todealArr.length);
        // One template is refilled for each chunk and cloned into additional, so every queued
        // command keeps its own tag values.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_ADD_ETHVUNITAG");
        Input input = operation.getInput();
        // The requested vuniID is stored for now. addRestElineVlans replaces it with the
        // device-assigned ID once vuniMap is filled.
        input.setPartValue("vuniID", row.getParam("vuniID").getValue());

        // Example: 350 leftover VLANs give reg2 = 1 full command of 250 and reg1 = 100 for one
        // final command, so two commands are queued.
        int reg1 = todealArr.length % MAX_VLANS;
        int reg2 = todealArr.length / MAX_VLANS;
        for (int reg2index = 0; reg2index < reg2; reg2index++) {

            StringBuffer tagbuffer = new StringBuffer();
            for (int k = MAX_VLANS * reg2index; k < MAX_VLANS * reg2index + MAX_VLANS; k++) {
                String tempID = Integer.toHexString(todealArr[k]);
                tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID, 8));
            }
            input.setPartValue("tagNum", String.valueOf(MAX_VLANS));
            input.setPartValue("tagID", tagbuffer.toString());
            additional.add((Operation) operation.clone());
        }

        if (0 != reg1) {
            StringBuffer tagbuffer = new StringBuffer();
            for (int k = MAX_VLANS * reg2; k < MAX_VLANS * reg2 + reg1; k++) {
                String tempID = Integer.toHexString(todealArr[k]);
                tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID, 8));
            }
            input.setPartValue("tagNum", String.valueOf(reg1));
            input.setPartValue("tagID", tagbuffer.toString());
            additional.add((Operation) operation.clone());
        }

        return additional;
    }

    /**
     * 创建NNI消息.
     *
     * @param operation
     *            Operation
     * @param row
     *            RowParams
     * @param auto
     *            String
     * @return Operation
     */
    public Operation constructNNIOperation(Operation operation, RowParams row, String auto) {
        Input input = operation.getInput();
        input.setPartValue("autoServiceIndex", AUTO_ID2);
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        input.setPartValue("autoVnniID", AUTO_ID1);
        // The auto argument becomes the vnniID: "0" for the single NNI of UNI_NNI, and "1" or "2"
        // for the two NNIs of NNI_NNI.
        input.setPartValue("vnniID", auto);
        input.setPartValue("role", PORTTYPE_UNI);

        // The carrier type and the three carrier IDs are copied from the endpoint row unchanged.
        input.setPartValue("carrierType", row.getParam("carrierType").getValue());
        input.setPartValue("carrierID1", row.getParam("carrierID1").getValue());
        input.setPartValue("carrierID2", row.getParam("carrierID2").getValue());
        input.setPartValue("carrierID3", row.getParam("carrierID3").getValue());
        return (Operation) operation.clone();
    }

    /**
     * handleServiceID.
     *
     * @param operationList
     *            ArrayList
     * @return 错误码
     */
    public String handleServiceID(ArrayList operationList) {
        Operation oper = null;
        Output output = null;
        String actualCode = "0";
        // Both fields are reset so that a failed create leaves serviceIndex empty, and stale VUNI
        // mappings from an earlier call are not used.
        serviceIndex = "";
        vuniMap.clear();
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            oper = (Operation) operationList.get(i);
            output = (oper).getOutput(0);
            // actualCode ends as the last nonzero fault code in the list. A not-supported code on
            // the MTU command is turned back to "0". A non-numeric fault code makes parseInt
            // throw.
            if (!"0".equals(output.getFault(0).getCode())) {
                actualCode = output.getFault(0).getCode();
                if ("NSCMD_SERVICE_SET_ETHSERVMTU".equals(oper.getName())
                    && Integer.parseInt(actualCode) == ERROR_CODE_NOT_SUPPORTED) {
                    actualCode = "0";
                }
            }
            // The requested-to-assigned mapping is recorded for each VUNI command. serviceIndex is
            // taken only from a create command whose fault code is "0".
            if ("NSCMD_SERVICE_ADD_ETHVUNI_EX".equalsIgnoreCase(oper.getName())) {
                vuniMap.put(oper.getInput().getPartValue("vuniID"), output.getPartValue("vuniID"));
            } else if ("NSCMD_SERVICE_CRT_ETHSERV".equalsIgnoreCase(oper.getName())
                && "0".equals(output.getFault(0).getCode())) {
                serviceIndex = output.getPartValue("serviceIndex");
            }
        }
        // The service was created but a later command in the batch failed, so it is deleted on the
        // device before the caller's own rollback runs.
        if (!"".equals(serviceIndex) && !"0".equals(actualCode)) {
            deleteELine(serviceIndex);
        }
        return actualCode;
    }

    /**
     * add rest vlans to created eline.
     *
     * @return int
     */
    private int addRestElineVlans() {
        // Holds the device serviceIndex so the error handler can delete the service if a VLAN add
        // fails.
        String serviceID = serviceIndex;
        for (int i = 0; i < additional.size(); i++) {
            // Each queued command gets the real serviceIndex. Its requested vuniID is swapped for
            // the assigned one from vuniMap, and an ID with no mapping becomes null.
            additional.get(i).getInput().getPart("serviceIndex").setValue(serviceIndex);

            String vuniId = getActualIfID(additional.get(i).getInput().getPart("vuniID").getValue(),
                String.valueOf(1));
            additional.get(i).getInput().getPart("vuniID").setValue(vuniId);
        }

        ArrayList operList = new ArrayList();
        operList.addAll(additional);
        // With nothing queued, nothing is sent and the error handler returns 0.
        if (!operList.isEmpty()) {
            sendMessage(neid, operList);
        }
        return handleAddRestElineVlansError(serviceID, operList);
    }

    /**
     * 添加剩余的vlan消息错误处理.
     *
     * @param serviceID
     *            String
     * @param operationList
     *            ArrayList
     * @return int
     */
    private int handleAddRestElineVlansError(String serviceID, ArrayList operationList) {
        // Unlike handleServiceID, this stops at the first nonzero fault code and deletes the
        // created service when that code is nonzero.
        Operation oper = null;
        Output output = null;
        String actualCode = "0";
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            oper = (Operation) operationList.get(i);
            output = (oper).getOutput(0);
            if (!"0".equals(output.getFault(0).getCode())) {
                actualCode = output.getFault(0).getCode();
                break;
            }
        }
        if (!serviceID.isEmpty() && !"0".equals(actualCode)) {
            deleteELine(serviceID);
        }
        // An empty fault code counts as success, and any other value is parsed as the numeric
        // error.
        return actualCode.isEmpty() ? 0 : Integer.parseInt(actualCode);
    }

    /**
     * 下发VUNI的QoS配置.
     *
     * @param serviceIndex1
     *            String
     * @return int
     */
    private int setVUNIQoS(String serviceIndex1) {
        Operation setForwardTypeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE");
        Input setForwardTypeInput = setForwardTypeOper.getInput();
        // With the auto flags at "0", the explicit serviceIndex and the vuniId filled per row
        // identify the target.
        setForwardTypeInput.setPartValue("autoServiceIndex", TEMP_ID_VALUE);
        setForwardTypeInput.setPartValue("serviceIndex", serviceIndex1);
        setForwardTypeInput.setPartValue("autoVuniId", TEMP_ID_VALUE);

        Operation setPolicyOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY");
        Input setPolicyInput = setPolicyOper.getInput();
        setPolicyInput.setPartValue("autoServiceIndex", TEMP_ID_VALUE);
        setPolicyInput.setPartValue("serviceIndex", serviceIndex1);
        setPolicyInput.setPartValue("autoVuniId", TEMP_ID_VALUE);
        setPolicyInput.setPartValue("autoPolicy", TEMP_ID_VALUE);

        /*
         * 创建vuni业务的时候创建队列下配.
         */
        Operation createOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_VUNI_QUEUE");

        ArrayList operList = new ArrayList();
        Param param = null;
        RowParams rowParam = null;
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        int m = rowParamses.length;
        // Each row with qosUniID yields up to three commands: forward type when cos is present, a
        // queue when cir is present and the template exists, and a policy when policy is present.
        // For example, a row with cos and policy but no cir gives two commands.
        for (int i = 0; i < m; i++) {
            rowParam = rowParamses[i];
            param = rowParam.getParam("qosUniID");
            if (null != param) {
                // qosUniID holds the requested ID. vuniMap turns it into the device-assigned
                // vuniID that every command for this row uses.
                String vuniId = getActualIfID(param.getValue(),
                    String.valueOf(1));
                param = rowParam.getParam("cos");
                if (null != param) {
                    setForwardTypeInput.setPartValue("vuniId", vuniId);
                    setForwardTypeInput.setPartValue("direction", rowParam.getParam("direction").getValue());
                    setForwardTypeInput.setPartValue("cos", param.getValue());
                    setForwardTypeInput.setPartValue("color", rowParam.getParam("color").getValue());
                    operList.add(setForwardTypeOper.clone());
                }
                param = rowParam.getParam("cir");
                if ((null != param) && (null != createOper)) {
                    Input createQueueInput = createOper.getInput();
                    createQueueInput.setPartValue("servIndex", serviceIndex1);
                    createQueueInput.setPartValue("vuniid", vuniId);
                    createQueueInput.setPartValue("direction", rowParam.getParam("direction").getValue());
                    createQueueInput.setPartValue("createcir", rowParam.getParam("cir").getValue());
                    createQueueInput.setPartValue("createcbs", rowParam.getParam("cbs").getValue());
                    createQueueInput.setPartValue("createpir", rowParam.getParam("pir").getValue());
                    createQueueInput.setPartValue("createpbs", rowParam.getParam("pbs").getValue());
                    operList.add((Operation) createOper.clone());
                }
                param = rowParam.getParam("policy");
                if (null != param) {
                    setPolicyInput.setPartValue("vuniId", vuniId);
                    setPolicyInput.setPartValue("direction", rowParam.getParam("direction").getValue());
                    setPolicyInput.setPartValue("policy", rowParam.getParam("policy").getValue());
                    operList.add(setPolicyOper.clone());
                }
            }
        }
        if (!operList.isEmpty()) {
            sendMessage(neid, operList);
        }

        // The first nonzero fault code is returned, and an empty code is treated as 0, the same
        // way handleAddRestElineVlansError does it.
        String actualCode = "0";
        int size = operList.size();
        for (int i = 0; i < size; i++) {
            Operation oper = (Operation) operList.get(i);
            Output output = oper.getOutput(0);
            if (!"0".equals(output.getFault(0).getCode())) {
                actualCode = output.getFault(0).getCode();
                break;
            }
        }

        return actualCode.isEmpty() ? 0 : Integer.parseInt(actualCode);
    }

    /**
     * An ifType of "1" looks up vuniMap and any other number looks up vnniMap. An unknown ID gives
     * null, and a non-numeric ifType throws.
     */
    private String getActualIfID(String ifId, String ifType) {
        if (1 == Integer.valueOf(ifType).intValue()) {
            return vuniMap.get(ifId);
        }
        return vnniMap.get(ifId);
    }

    /**
     * 删除Eline.
     *
     * @param serviceIndex1
     *            String
     */
    private void deleteELine(String serviceIndex1) {
        // Sends one delete command for the given index. Its result is not checked here.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_DEL_ETHSERV");
        (oper.getInput()).setPartValue("serviceIndex", serviceIndex1);
        ArrayList operList = new ArrayList();
        operList.add(oper);
        sendMessage(neid, operList);
    }

    /**
     * e-line支持设置MTU 错误码处理：37898为mtu、servtagrole属性不支持的错误码，
     * 名称Operation not supported，如果返回该错误码，网管参数正常最终提示成功。
     *
     * @param operationList
     *            ArrayList
     * @param subFunc
     *            SubFunc
     */
    public void handleMTUErrorCode(ArrayList operationList, SubFunc subFunc) {
        Operation oper = null;
        Output output = null;
        String successCode = "0";
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            oper = (Operation) operationList.get(i);
            output = oper.getOutput(0);

            // Fault codes are rewritten to "0" in place on the returned outputs, so
            // handleServiceID and handleMessage later see these commands as successful. A
            // non-numeric code makes Integer.valueOf throw.
            if ("NSCMD_SERVICE_SET_ETHSERVMTU".equalsIgnoreCase(oper.getName())
                || "NSCMD_SERVICE_SET_ETHSERVTAGROLE".equalsIgnoreCase(oper.getName())) {
                int errCode = Integer.valueOf(output.getFault(0).getCode());
                if (errCode == ERROR_CODE_NOT_SUPPORTED) {
                    output.getFault(0).setCode(successCode);
                }
            }

        }

    }

    /**
     * 需要过滤的错误码列表.
     *
     * @return the ErrorCodeList
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // The list holds only ERROR_CODE_NOT_SUPPORTED and is passed to handleMessage at the end
        // of a successful create.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(ERROR_CODE_NOT_SUPPORTED);
        return errorCodeList;
    }
}
