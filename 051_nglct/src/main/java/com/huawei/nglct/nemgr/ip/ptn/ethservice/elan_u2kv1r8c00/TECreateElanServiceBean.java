/*
 * Creates an ELAN-style Ethernet service on one network element from rows of business parameters
 * and rolls it back if a later step fails. performBussinessProcess drives the flow: it checks the
 * service ID and creates any pseudowires first. It then sends the service and its two ports in one
 * transaction and reads device-assigned indexes back through handleServiceID. Next it sends the
 * VLAN tags beyond the per-command limit, then the QoS settings and an APS group. The bean keeps
 * shared state between these calls (serviceIndex, vuniMap, additional), so constructFirstOperation
 * must run before the send, and handleServiceID must run before addRestElineVlans and setVUNIQoS.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_u2kv1r8c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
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

/**
 * TECreateElanServiceBean
 */
public class TECreateElanServiceBean extends TENEExplorerBean {

    /**
     * Passed unchanged to sendCommand as its timeout argument.
     */
    public static final int TIME_OUT = 60;

    public static final String UNI_NNI = "1";

    public static final String UNI_UNI = "2";

    public static final String NNI_NNI = "3";

    public static final String ETH_TYPE_ELINE = "1";

    /**
     * 自动生成服务索引
     */
    public static final String AUTO_SERVICEINDEX = "3";
    public static final String AUTO_ID1 = "1";
    public static final String AUTO_ID2 = "2";
    /**
     * Role values; the UNI and NNI builders write ROLE_ROOT as the role, whatever role argument
     * they are given.
     */
    public static final String ROLE_ROOT = "1";
    public static final String ROLE_LEAF = "2";
    /**
     * A row-0 "isLogFlag" parameter with this value turns off the operation log for the request.
     */
    private static final String DO_NOT_WRITE_LOG = "0";
    /**
     * Most VLAN tags carried by a single UNI or tag command; constructUNIOperation and
     * addRestVlans split larger lists into blocks of this size.
     */
    private static final int MAX_VLANS = 250;

    /**
     * 最大服务标识
     */
    private static final long MAX_SERVICEID = 4294967295L;

    /**
     * 服务标识太大
     */
    private static final int ERROR_CODE = 1090597567;

    /**
     * 端口不能做同一个UNI 的UNI
     */
    private static final int ERROR_CODE_PORT = 42175;

    /**
     * Holds the service ID computed from row 0; it is checked against MAX_SERVICEID before any
     * command is sent.
     */
    private String serviceID = "";
    /**
     * Device-assigned index of the created service, filled in by handleServiceID; it stays empty
     * until a service-create operation reports success.
     */
    private String serviceIndex = "";
    private String serviceName = "";

    /**
     * Only ever switched to false here, so once a request disables logging, later calls on the
     * same bean also skip it.
     */
    private boolean isLogFlag = true;
    /**
     * Maps the vuniID requested in a row to the vuniID the device returned, so that later tag and
     * QoS commands can address the real interface.
     */
    private Map<String, String> vuniMap = new HashMap<>();
    /**
     * Consulted by getActualIfID for non-UNI types; nothing in this class adds entries to it.
     */
    private Map<String, String> vnniMap = new HashMap<>();

    /**
     * Follow-up tag commands for UNIs with more than MAX_VLANS tags; filled while the first
     * commands are built, patched and sent by addRestElineVlans, then appended to operationList.
     */
    List<Operation> additional = new ArrayList<>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        try {

            // Stores the request in inherited fields, because the builder methods read neid,
            // subfunc and inputData from there rather than from parameters.
            this.neid = neid;

            this.subfunc = subFunc;

            this.inputData = inputData;

            this.outputData = new Datainterface();

            operationList = new ArrayList<>();
            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();

            // 服务标识
            serviceID = TEElineUtil.getElineServiceID(this.neid, rowParam[0]);
            // Long.parseLong throws on a non-numeric ID, and the outer catch then returns null;
            // 4294967295 is 2^32 − 1, the largest unsigned 32-bit value.
            if (Long.parseLong(serviceID) > MAX_SERVICEID) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ERROR_CODE));
                return this.outputData;
            }

            // Row 0 carries the service-level settings; rows 1 and 2 are the two endpoints used by
            // constructFirstOperation.
            serviceName = rowParam[0].getParam("serviceName").getValue();
            bpdu = rowParam[0].getParam("bpdu").getValue();
            currentDirection = rowParam[0].getParam("direct").getValue();

            Param param = null;
            RowParams element = null;
            RowParams vcapsParams = null;
            int retCode = 0;
            List<RowParams> pwRowList = new ArrayList<>();
            RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
            // Scans every row: rows whose carrierType parses to 1 become pseudowire rows, and the
            // last row that has an "apsid" parameter becomes the APS row (null if none has one).
            for (int i = 0, m = rowParamses.length; i < m; i++) {
                element = rowParamses[i];
                param = element.getParam("carrierType");
                if (null != param) {
                    String carrierType = param.getValue();
                    if (1 == Integer.valueOf(carrierType)) {
                        pwRowList.add(element);
                    }
                }
                param = element.getParam("apsid");
                if (null != param) {
                    vcapsParams = element;
                }
            }

            // Receives the indexes of the pseudowires created below, so every later failure path
            // can delete them with batchDelPW.
            List<String> pwIndexList = new ArrayList<>();
            if (!pwRowList.isEmpty()) {
                // Pseudowires are created before the service so that NNI rows can refer to them; a
                // non-zero code aborts before anything else is sent.
                retCode = TEEAggrUtil.createPW(neid, pwRowList, pwIndexList);
                if (0 != retCode) {
                    TEElineUtil.remove(neid, serviceID, rowParam[0], serviceIndex, subFunc);
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                    return this.outputData;
                }
            }
            
       
            // Rejects two endpoints that name the same vuniID, returning ERROR_CODE_PORT after
            // removing the service and the pseudowires already created.
            if (rowParamses.length >= 3) {
                //增加判断同一个UNI下面不可以添加
                if (rowParam[1].getParam("vuniID")!= null && rowParam[2].getParam("vuniID") != null) {
                    String vuniString = rowParam[1].getParam("vuniID").getValue();
                    String vuniString2 = rowParam[2].getParam("vuniID").getValue();
                    if (vuniString.equals(vuniString2)) {
                        TEElineUtil.remove(neid, serviceID, rowParam[0], serviceIndex, subFunc);
                        com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil
                            .batchDelPW(neid, pwIndexList);
                        this.outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(ERROR_CODE_PORT));
                        return this.outputData;
                    }
                 }
            }           
           
            // 第一次下发指令
            List<Operation> firstOperList = constructFirstOperation(subFunc);
            // The first commands are also kept in operationList, which is later passed to
            // handleMessage.
            operationList.addAll(firstOperList);
            // 事务保护

            ArrayList operListTran = new ArrayList();
            // Wraps the first commands in a transaction begin and commit from TEDataConverter, so
            // they go to the element as one transaction in a single sendCommand call.
            TEDataConverter.addSingleTRANSBeginOper(neid, subFunc, inputData, operListTran);

            operListTran.addAll(firstOperList);
            TEDataConverter.addSingleTRANSCommitOper(neid, subFunc, inputData, operListTran);

            int resCode = 0;
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operListTran,
                TIME_OUT, subFunc);
            subFunc.setTransSupport(true);
            // A null result leaves resCode at 0, so that case is treated like success and the
            // outputs are read next.
            if (null != result) {
                resCode = result.retCode;
            }

            // On any non-zero send result the else branch removes the service and deletes the
            // pseudowires.
            if (resCode == 0) {
                // 在数据下发后处理ID号
                String actualCode = handleServiceID(operListTran);

                // handleServiceID reads faults from operListTran, including the transaction begin
                // and commit commands, and fills serviceIndex and vuniMap; an empty fault code
                // becomes error 1.
                if (!"0".equals(actualCode)) {
                    TEElineUtil.remove(neid, serviceID, rowParam[0], serviceIndex, subFunc);
                    com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil
                        .batchDelPW(neid, pwIndexList);
                    int errorcode = actualCode.isEmpty() ? 1 : Integer.parseInt(actualCode);
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorcode));
                    return this.outputData;
                }
                // 下发超过250条的剩余vlan
                int returnCode = addRestElineVlans();

                // addRestElineVlans depends on serviceIndex and vuniMap having been set by
                // handleServiceID, which is why it runs only after that call.
                if (0 != returnCode) {
                    TEElineUtil.remove(neid, serviceID, rowParam[0], serviceIndex, subFunc);
                    com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil
                        .batchDelPW(neid, pwIndexList);
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(returnCode));
                    return this.outputData;
                }
                // 设置QoS
                setVUNIQoS(serviceIndex);
                // The extra tag commands are added only now, after they have been patched with
                // device IDs, so that handleMessage sees them along with the first commands.
                operationList.addAll(additional);
                //创建APS保护组
                int groupCode = TEEAggrUtil.createAPSProtectGroup(vcapsParams, neid, pwIndexList,
                    rowParam[0], serviceID,serviceIndex, subfunc);
                // createAPSProtectGroup receives the APS row found in the scan (possibly null) and
                // the pseudowire indexes; a non-zero code rolls the whole service back.
                if (0 != groupCode) {
                    TEElineUtil.remove(neid, serviceID, rowParam[0], serviceIndex, subFunc);
                    com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil
                        .batchDelPW(neid, pwIndexList);                
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(groupCode));
                    return this.outputData;
                }
                handleMessage(neid, operationList, subFunc,
                    getFilterErrorCodeList());

            } else {
                //失败时候需要删除eline业务
                TEElineUtil.remove(neid, serviceID, rowParam[0], serviceIndex, subFunc);
                com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil
                    .batchDelPW(neid, pwIndexList);
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
            }

            // Logging is decided only after the business steps, and outputData (with any error
            // message) is written to the log.
            param = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (param != null && param.getValue().equals(DO_NOT_WRITE_LOG)) {
                isLogFlag = false;
            }

            if (isLogFlag && isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Any exception, including a missing parameter or a non-numeric value, makes the
            // method return null instead of outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    /**
     * Collects non-empty carrierID3 values from the given rows, skipping the literal text "null".
     */
    private List<String> getPwIndexs(List<RowParams> rowlist) {
        List<String> pwIndexList = new ArrayList<>();
        RowParams rowParams = null;
        for (int j = 0, n = rowlist.size(); j < n; j++) {
            rowParams = rowlist.get(j);
            if (null != rowParams.getParam("carrierID3") && !"".equals(rowParams.getParam("carrierID3").getValue())
                && ! "null".equals(rowParams.getParam("carrierID3").getValue())) {
                pwIndexList.add(rowParams.getParam("carrierID3").getValue());
            }
        }
        return pwIndexList;
    }
    public static final String PORTTYPE_UNI = "1";
    public static final String PORTTYPE_NNI = "2";

    /**
     * Direction from row 0 "direct": "1" builds UNI plus NNI, "2" builds two UNIs, "3" builds two
     * NNIs.
     */
    private String currentDirection = "1";
    private String bpdu = "0";
    private String ethType = "1";
    public int count = 0;

    /**
     * 创建第一次下发的指令
     * 
     * @param subFunc
     * @return 指令列表
     */
    public ArrayList constructFirstOperation(SubFunc subFunc) {
        // Cleared first because constructUNIOperation appends to it, so a repeated build would
        // otherwise send tag blocks twice.
        additional.clear();
        ArrayList operList = new ArrayList();
        Operation oper;
        Operation elineOperation = null;
        Operation uniOperation = null;
        Operation nniOperation = null;
        RowParams[] rowParam = this.inputData.getBussinessParams().getRowParams();

        // QX mappings 0, 1 and 2 of the sub-function supply the service, UNI and NNI command
        // templates, in that order.
        elineOperation = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(0).getContent());
        uniOperation = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(1).getContent());
        nniOperation = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(2).getContent());

        // --add eline
        oper = constructElineCrtOperation(elineOperation);
        // Each template is reused and overwritten by the next builder call, so a clone is stored
        // to keep the values as they are now.
        operList.add(oper.clone());

        // -----按方向生成UNI/NNI
        if (currentDirection.equals(PORTTYPE_UNI)) {
            // Each branch reads rows 1 and 2, so fewer than three rows throws; a direction outside
            // "1" to "3" sends only the service-create command.
            oper = constructUNIOperation(uniOperation, rowParam[1], ROLE_ROOT);
            operList.add(oper.clone());
            oper = constructNNIOperation(nniOperation, rowParam[2], "0");
            operList.add(oper.clone());
        } else if (currentDirection.equals(PORTTYPE_NNI)) {
            // The same UNI template is filled twice, once per row; the clone taken after the first
            // call keeps the row-1 values.
            oper = constructUNIOperation(uniOperation, rowParam[1], ROLE_ROOT);
            operList.add(oper.clone());
            oper = constructUNIOperation(uniOperation, rowParam[2], ROLE_LEAF);
            operList.add(oper.clone());
        } else if (currentDirection.equals(NNI_NNI)) {
            // In this branch the role constants end up as the vnniID value passed to
            // constructNNIOperation.
            oper = constructNNIOperation(nniOperation, rowParam[1], ROLE_ROOT);
            operList.add(oper.clone());
            oper = constructNNIOperation(nniOperation, rowParam[2], ROLE_LEAF);
            operList.add(oper.clone());
        }

        return operList;
    }

    private static final String PROTECT_PAIRS = "2";

    /**
     * 
     * @param operation
     * @return 创建业务的操作
     */
    public Operation constructElineCrtOperation(Operation operation) {
        // Sets the values on the template's Input itself and returns a clone, so the caller's
        // template keeps these values until the next call overwrites them.
        Input input = operation.getInput();
        // 自动生成服务索引
        input.setPartValue("autoServiceIndex", AUTO_ID1);
        // 服务索引
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        // 业务标识
        input.setPartValue("serviceID", serviceID);
        // 业务名称
        input.setPartValue("serviceName", serviceName);
        // BPDU透传使能
        input.setPartValue("bpdu", bpdu);
        // 以太网虚链路帧类型
        input.setPartValue("ethType", ethType);
        return (Operation) operation.clone();
    }

    /**
     * 创建UNI的第一次操作
     * 
     * @param operation
     * @param row
     * @param auto
     * @return UNI操作
     */
    public Operation constructUNIOperation(Operation operation, RowParams row, String auto) {
        // The auto argument is not read; role is always ROLE_ROOT, and the row supplies the
        // vuniID, slot, subslot and port.
        Input inputObj = operation.getInput();
        // 自动生成服务索引
        inputObj.setPartValue("autoServiceIndex", AUTO_ID2);
        // 服务索引
        inputObj.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        // 自动生成虚拟UNI标识使能
        inputObj.setPartValue("autoVuniID", AUTO_ID1);
        // 虚拟UNI标识
        inputObj.setPartValue("vuniID", row.getParam("vuniID").getValue());
        // 业务角色
        inputObj.setPartValue("role", ROLE_ROOT);
        // 槽位号
        inputObj.setPartValue("slotid", row.getParam("slotid").getValue());
        // 子槽位号
        inputObj.setPartValue("subslotid", row.getParam("subslotid").getValue());
        // 端口号
        inputObj.setPartValue("portid", row.getParam("portid").getValue());
        // 带宽和封装in表格里面的vlan

        String tagString = row.getParam("tagid").getValue();

        // strToNumList parses the tagid text into VLAN numbers, and each number is then written as
        // hex padded by convertStringToProtolType to width 8.
        List<Integer> vlans = new ArrayList<Integer>(0);
        TEStringUtils.strToNumList(tagString, vlans);

        Integer[] tagArray = new Integer[vlans.size()];
        vlans.toArray(tagArray);

        // Example: 600 tags puts the first 250 in this command, and addRestVlans queues the other
        // 350 as one block of 250 and one block of 100.
        int tag_num = tagArray.length;

        // With no tags, tagNum is set to "0" and tagID to an empty string.
        if (tag_num >= 1) {
            StringBuffer tagbuf = new StringBuffer();
            // 切换250条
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
                // Queues the tags after the first 250 in additional; they can only be sent once
                // the service exists, in addRestElineVlans.
                addRestVlans(row, tagArray);
            }

        } else {
            // 没有vlan时个数为0
            inputObj.setPartValue("tagNum", "0");
            inputObj.setPartValue("tagID", "");
        }

        return (Operation) operation.clone();
    }    

    /**
     * Only called with more than MAX_VLANS tags, so todealArr below always has a positive length.
     */
    private List<Operation> addRestVlans(RowParams row, Integer[] tagArray) {
        if (null == tagArray || 0 == tagArray.length) {
            return additional;
        }

        // Skips the first MAX_VLANS tags, which are already in the UNI command.
        Integer[] todealArr = new Integer[tagArray.length - MAX_VLANS];
        System.arraycopy(tagArray, MAX_VLANS, todealArr, 0, todealArr.length);
        // The vuniID set here is the one requested in the row; addRestElineVlans replaces it with
        // the device's ID and adds the serviceIndex.
        Operation operation = TECreateObjectFactory.getOperation(neid,
            "NSCMD_SERVICE_ADD_ETHVUNITAG");
        Input input = operation.getInput();
        input.setPartValue("vuniID", row.getParam("vuniID").getValue());

        // Example: 270 remaining tags gives fullBlockCount 1 and remainderCount 20, so two
        // commands are made, with 250 and 20 tags.
        int remainderCount = todealArr.length % MAX_VLANS;
        int fullBlockCount = todealArr.length / MAX_VLANS;
        for (int blockIndex = 0; blockIndex < fullBlockCount; blockIndex++) {
            StringBuffer tagbuffer = new StringBuffer();

            for (int k = MAX_VLANS * blockIndex; k < MAX_VLANS * blockIndex + MAX_VLANS; k++) {
                String tempID = Integer.toHexString(todealArr[k]);
                tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID, 8));
            }

            input.setPartValue("tagNum", String.valueOf(MAX_VLANS));
            input.setPartValue("tagID", tagbuffer.toString());
            // The same Input is overwritten for each block, so a clone is stored for each one.
            additional.add((Operation) operation.clone());

        }

        // If the count divides evenly, this step is skipped and only full blocks are queued.
        if (0 != remainderCount) {

            StringBuffer tagbuffer = new StringBuffer();
            for (int k = MAX_VLANS * fullBlockCount; k < MAX_VLANS * fullBlockCount + remainderCount; k++) {
                String tempID = Integer.toHexString(todealArr[k]);
                tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID, 8));

            }

            input.setPartValue("tagNum", String.valueOf(remainderCount));
            input.setPartValue("tagID", tagbuffer.toString());
            additional.add((Operation) operation.clone());

        }
        return additional;
    }

    /**
     * 构造创建NNI的第一次操作
     * 
     * @param operation
     * @param row
     * @param auto
     * @return NNI操作
     */
    public Operation constructNNIOperation(Operation operation, RowParams row, String auto) {
        // Uses the auto argument as the vnniID; the carrier type and its three IDs are copied from
        // the row.
        Input input = operation.getInput();
        // 自动生成服务索引
        input.setPartValue("autoServiceIndex", AUTO_ID2);
        // 服务索引
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        // 自动生成虚拟NNI标识
        input.setPartValue("autoVnniID", AUTO_ID1);
        // 虚拟NNI标识
        input.setPartValue("vnniID", auto);
        // 业务角色
        input.setPartValue("role", ROLE_ROOT);
        // 载荷类型
        input.setPartValue("carrierType", row.getParam("carrierType").getValue());
        // 第一个载荷标识
        input.setPartValue("carrierID1", row.getParam("carrierID1").getValue());
        // 第二个载荷标识
        input.setPartValue("carrierID2", row.getParam("carrierID2").getValue());
        // 第三个载荷标识
        input.setPartValue("carrierID3", row.getParam("carrierID3").getValue());
        return (Operation) operation.clone();
    }

    /**
     * 创建后处理serviceid,如果错误就回滚
     * 
     * @param operationList
     * @return 错误码
     */
    public String handleServiceID(ArrayList operationList) {
        // Goes through every output and keeps the last non-"0" fault code it sees, unlike
        // handleAddRestElineVlansError, which keeps the first.
        Operation oper = null;
        Output output;

        String actualCode = "0";
        // Reset so that values from an earlier call cannot leak into this result.
        serviceIndex = "";
        vuniMap.clear();

        int size = operationList.size();

        for (int i = 0; i < size; i++) {
            oper = (Operation) operationList.get(i);
            output = oper.getOutput(0);
            if (!"0".equals(output.getFault(0).getCode())) {
                actualCode = output.getFault(0).getCode();
            }

            // The vuniID mapping is recorded even if that command reported a fault.
            if ("NSCMD_SERVICE_ADD_ETHVUNI_EX".equalsIgnoreCase(oper.getName())) {

                vuniMap.put(oper.getInput().getPartValue("vuniID"),
                    output.getPartValue("vuniID"));
            } else if ("NSCMD_SERVICE_CRT_ETHSERV".equalsIgnoreCase(oper.getName())
                && "0".equals(output.getFault(0).getCode())) {
                serviceIndex = output.getPartValue("serviceIndex");
            }

        }

        // If the service was created but another command failed, the service is deleted at once by
        // its index.
        if (!"".equals(serviceIndex) && !"0".equals(actualCode)) {
            deleteELine(serviceIndex);
        }
        return actualCode;
    }

    /**
     * 
     * elan 超过250再下发
     */
    private int addRestElineVlans() {
        // Uses the device serviceIndex; this local variable hides the serviceID field.
        String serviceID = serviceIndex;
        for (int i = 0; i < additional.size(); i++) {
            // Both fields come from handleServiceID; a vuniID missing from vuniMap becomes null.
            additional.get(i).getInput().getPart("serviceIndex").setValue(serviceIndex);
            String vuniId = getActualIfID(additional.get(i).getInput().getPart("vuniID")
                .getValue(), String.valueOf(PORTTYPE_UNI));
            additional.get(i).getInput().getPart("vuniID").setValue(vuniId);
        }

        ArrayList operList = new ArrayList();
        operList.addAll(additional);
        // With an empty list nothing is sent, and the error check below returns 0.
        if (!operList.isEmpty()) {
            sendMessage(neid, operList);
        }

        return handleAddRestElineVlansError(serviceID, operList);
    }

    /**
     * 增加剩余vlans,错误信息
     */
    private int handleAddRestElineVlansError(String serviceID, ArrayList operationList) {
        Operation oper = null;
        Output output;

        String actualCode = "0";
        int size = operationList.size();
        // Stops at the first failing operation, so the code returned is the earliest failure. An
        // empty code is reported as error 1.
        for (int i = 0; i < size; i++) {
            oper = (Operation) operationList.get(i);
            output = oper.getOutput(0);
            if (!"0".equals(output.getFault(0).getCode())) {
                actualCode = output.getFault(0).getCode();
                break;
            }
        }

        if (!serviceID.isEmpty() && !"0".equals(actualCode)) {
            deleteELine(serviceID);
        }
        return actualCode.isEmpty() ? 1 : Integer.parseInt(actualCode);
    }

    /**
     * 设置 UNI 的QoS
     */
    private void setVUNIQoS(String serviceIndex) {
        // Two QoS templates get fixed fields here and are then filled again for each row that has
        // a "qosUniID" parameter.
        Operation setForwardTypeOper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE");
        Input setForwardTypeInput = setForwardTypeOper.getInput();
        // 自动生成服务索引
        setForwardTypeInput.setPartValue("autoServiceIndex", "0");
        // 服务索引
        setForwardTypeInput.setPartValue("serviceIndex", serviceIndex);
        // 自动生成虚拟UNI标识
        setForwardTypeInput.setPartValue("autoVuniId", "0");

        Operation setPolicyOper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY");
        Input setPolicyInput = setPolicyOper.getInput();
        // 自动生成服务索引
        setPolicyInput.setPartValue("autoServiceIndex", "0");
        // 服务索引
        setPolicyInput.setPartValue("serviceIndex", serviceIndex);
        // 自动生成虚拟UNI标识
        setPolicyInput.setPartValue("autoVuniId", "0");
        // 自动生成策略
        setPolicyInput.setPartValue("autoPolicy", "0");

        ArrayList operList = new ArrayList();

        Param param = null;
        RowParams element = null;
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        for (int i = 0, m = rowParamses.length; i < m; i++) {
            element = rowParamses[i];

            // Only rows with a "qosUniID" parameter produce QoS commands; "cos" adds a
            // forward-type command and "policy" adds a policy command.
            param = element.getParam("qosUniID");
            if (null != param) {
                String vuniId = getActualIfID(param.getValue(),
                    String.valueOf(PORTTYPE_UNI));

                param = element.getParam("cos");
                if (null != param) {

                    setForwardTypeInput.setPartValue("vuniId", vuniId);
                    setForwardTypeInput.setPartValue("direction", element
                        .getParam("direction").getValue());
                    setForwardTypeInput.setPartValue("cos", param.getValue());
                    setForwardTypeInput.setPartValue("color", element.getParam("color")
                        .getValue());

                    // The template is refilled for the next row, so a clone is stored for this
                    // one.
                    operList.add(setForwardTypeOper.clone());
                }

                param = element.getParam("policy");
                if (null != param) {

                    setPolicyInput.setPartValue("vuniId", vuniId);
                    setPolicyInput.setPartValue("direction", element.getParam("direction")
                        .getValue());
                    setPolicyInput.setPartValue("policy", element.getParam("policy")
                        .getValue());
                    operList.add(setPolicyOper.clone());
                }

            }

        }

        // Sent only when at least one row produced a command.
        if (!operList.isEmpty()) {
            sendMessage(neid, operList);
        }

    }

    /**
     * Type "1" looks up vuniMap and any other number looks up vnniMap; an unknown ID gives null,
     * and a non-numeric type throws.
     */
    private String getActualIfID(String ifId, String ifType) {
        if (1 == Integer.valueOf(ifType)) {
            return vuniMap.get(ifId);
        } else {
            return vnniMap.get(ifId);
        }
    }

    /**
     * 删除已创建的以太网业务
     */
    private void deleteELine(String serviceIndex) {
        // Sends one service-delete command for the given index, used when a step fails after the
        // service already exists.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_DEL_ETHSERV");
        oper.getInput().setPartValue("serviceIndex", serviceIndex);
        ArrayList operList = new ArrayList();
        operList.add(oper);
        sendMessage(neid, operList);
    }
}
