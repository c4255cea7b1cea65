/*
 * Creates a single-site point-to-point Ethernet service on one network element. It also sets up
 * the service's PWs, PW protection, extra VLANs and VUNI QoS. performBussinessProcess first
 * creates the PW rows (carrierType 1). It then sends one batch built by constructFirstOperation:
 * create the service, add two endpoints, set the tag role. handleServiceID reads the replies into
 * serviceIndex and vuniMap, and setVUNIQoS and the protection-group step then use them. Because
 * the steps pass state through instance fields, the helpers depend on the call order used by
 * performBussinessProcess; on a failure the created service path and PWs are removed.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Explorer bean whose helpers read the inherited neid, subfunc, inputData, outputData and
 * operationList fields, which performBussinessProcess resets at the start of every request.
 */
public class TECreateElineServiceBean extends TENEExplorerBean {

    public static final String ETH_TYPE_ELINE = "1";// ETHLINE

    /**
     * Value written into the serviceIndex part of every command in the first batch; the element's
     * real index is read back from the create reply by handleServiceID.
     */
    public static final String AUTO_SERVICEINDEX = "3";

    /**
     * Timeout argument passed to every sendCommand call in this class.
     */
    public static final int TIME_OUT = 60;

    /**
     * Also the default for currentDirection, where its value "1" coincides with UNI_NNI.
     */
    public static final String PORTTYPE_UNI = "1";

    public static final String PORTTYPE_NNI = "2";

    /**
     * Direction codes read from the "direct" parameter: 1 builds a UNI plus an NNI, 2 builds two
     * UNIs, 3 builds two NNIs; any other value sends only the create and tag-role commands.
     */
    public static final String UNI_NNI = "1";

    public static final String UNI_UNI = "2";

    public static final String NNI_NNI = "3";

    public static final String ROLE_ROOT = "1";

    public static final String ROLE_LEAF = "2";

    /**
     * Used both as the "auto" flag values in command inputs and as the endpoint ids passed for the
     * second and third input rows.
     */
    public static final String AUTO_ID1 = "1";

    public static final String AUTO_ID2 = "2";

    /**
     * Service ID taken from TEElineUtil.getElineServiceID for input row 0; must parse as a long
     * and not exceed MAX_SERVICEID.
     */
    private String serviceID = "";

    /**
     * Index the element returned for the created service; handleServiceID resets it to "" and
     * fills it only from a successful create reply, so a cleanup done before that reply passes
     * whatever value it holds.
     */
    private String serviceIndex = "";

    private String serviceName = "";

    private String servicetagrole = "";

    private String currentDirection = PORTTYPE_UNI;

    private String ethType = ETH_TYPE_ELINE;

    private String bpdu = "0";

    public int count = 0;

    // 单个消息下发的最大vlan数量
    private static final int MAX_VLANS = 250;

    /**
     * 4294967295 is 2^32 - 1, the largest unsigned 32-bit value; a larger service ID is rejected
     * before any command is sent.
     */
    private static final long MAX_SERVICEID = 4294967295L;

    private static final int ERROR_CODE = 1090597567;

    /**
     * protype value that selects createPWPairProtectGroup instead of the full OAM-plus-APS
     * protection group setup.
     */
    private static final String PROTECT_PAIRS = "2";

    private static final String TEMP_ID_VALUE = "0";
    
    private static final String tmpID = "";

    /**
     * When row 0 carries isLogFlag with this value, the operation log is not written.
     */
    private static final String DO_NOT_WRITE_LOG = "0";
    
    /**
     * Only ever set to false; nothing in this class sets it back to true for the same instance.
     */
    private boolean isLogFlag = true;

    private Map<String, String> vuniMap = new HashMap<String, String>();// key是指页面上的id，value是指qx返回的id

    private Map<String, String> vnniMap = new HashMap<String, String>();// key是指页面上的id，value是指qx返回的id

    /**
     * Follow-up VLAN-add commands for VUNIs with more than MAX_VLANS VLANs.
     * constructFirstOperation clears them and addRestVlans fills them. setVUNIQoS then patches in
     * the real serviceIndex and vuniID before they are sent.
     */
    List<Operation> additional = new ArrayList<Operation>();

    /**
     * Returns outputData, with an error message set on the failure paths that set one, or null if
     * any exception escapes the steps below.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {

        try {

            // initialize datainterface
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            outputData = new Datainterface();
            operationList = new ArrayList<Operation>();

            // Row 0 holds the service-level parameters; constructFirstOperation takes the two
            // endpoints from rows 1 and 2.
            RowParams[] teprowParam = inputData.getBussinessParams().getRowParams();
            // 获取自动分配的serviceID参数（e-line使用）
            serviceID = TEElineUtil.getElineServiceID(this.neid, teprowParam[0]);

            // A non-numeric serviceID makes Long.parseLong throw, which the catch below turns into
            // a null return.
            if (Long.parseLong(serviceID) > MAX_SERVICEID) {
                // 错误码:1090597567 serviceID过大
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ERROR_CODE));
                return outputData;
            }
            // 获取到采集单选框的e-line参数
            serviceName = teprowParam[0].getParam("serviceName").getValue();
            bpdu = teprowParam[0].getParam("bpdu").getValue();

            currentDirection = teprowParam[0].getParam("direct").getValue();

            servicetagrole = teprowParam[0].getParam("servicetagrole").getValue();

            Param param = null;
            RowParams tprowParams = null;
            RowParams protectGroupParams = null;
            int retCode = 0;
            
            List<RowParams> pwRowList = new ArrayList<RowParams>();
            RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
            // Scans every row: rows with carrierType 1 are collected as PWs, and a row carrying
            // apsid becomes the protection-group row, with a later match replacing an earlier one.
            // A non-numeric carrierType throws.
            for (int i = 0, m = rowParamses.length; i < m; i++) {
                tprowParams = rowParamses[i];

                // PW
                param = tprowParams.getParam("carrierType");
                if (null != param) {
                    String carrierType = param.getValue();
                    if (1 == Integer.valueOf(carrierType).intValue()) {
                        pwRowList.add(tprowParams);
                    }
                }
                
                param = tprowParams.getParam("apsid");
                if (null != param) {
                    protectGroupParams = tprowParams;
                }
            }
            
            List<String> pwIndexList = new ArrayList<String>();
            if (!pwRowList.isEmpty()) {
                // createPW fills pwIndexList with the created PW indexes, in row order; the
                // protection step treats entry 0 as the working PW and entry 1 as the protecting
                // PW.
                retCode = TEEAggrUtil.createPW(neid,pwRowList,pwIndexList);
                if(0 != retCode){
                    TEElineUtil.remove(neid, serviceID, teprowParam[0], serviceIndex, subFunc);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                    return outputData;
                }
            }
            
            subFunc.setTransSupport(true);
            ArrayList operList1 = constructFirstOperation(subFunc);
            
            operationList.addAll(operList1);

            // 下发创建单站点ETH业务的第一条消息
            int resCode = 0;

            // A null result leaves resCode at 0, so the flow still goes on to handleServiceID,
            // which checks each command's own fault code.
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operList1, TIME_OUT, subFunc);
            if (null != result) {
                resCode = result.retCode;
            }

            if (resCode == 0) {
                // handleServiceID already deletes the service when any command failed; this branch
                // additionally removes path resources and the PWs.
                String actualCode = handleServiceID(operList1);
                if ("0".equals(actualCode)) {
                    // 对VUNI的Qos策略进行设置（使用创建Eline的应答消息中获得的VUNIID)
                    setVUNIQoS(serviceIndex);
                    // 添加剩余VLAN的操作
                    operationList.addAll(additional);
                    // 配置保护分组
                    int groupCode = createAPSProtectGroup(protectGroupParams, neid, pwIndexList,teprowParam[0]);
                    if(0 != groupCode) {
                        TEElineUtil.remove(neid, serviceID, teprowParam[0], serviceIndex, subFunc);
                        TEEAggrUtil.batchDelPW(neid,pwIndexList);
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(groupCode));
                        return outputData;
                    }
                } else {
                    TEElineUtil.remove(neid, serviceID, teprowParam[0], serviceIndex, subFunc);
                    TEEAggrUtil.batchDelPW(neid,pwIndexList);
                }
                // operationList now holds the first batch plus the extra VLAN commands, and is
                // handed over with the error codes from getFilterErrorCodeList.
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
            } else {
                // 创建e-line失败，删除多余的路径资源
                TEElineUtil.remove(neid, serviceID, teprowParam[0], serviceIndex, subFunc);
                TEEAggrUtil.batchDelPW(neid,pwIndexList);
                // 显示失败信息
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
            }
            // Reached on every path except the early returns above, which skip the operation log.
            Param isLogFlagPa = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if(isLogFlagPa != null && isLogFlagPa.getValue().equals(DO_NOT_WRITE_LOG)) {
                isLogFlag = false;
            }
            if(isLogFlag){
                // 每次执行一个场景需要执行一次这个函数
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
            }
        } catch (Exception e) {
            // No cleanup is done here, so commands already sent before the exception stay on the
            // element.
            TELogFactory.getNormalLogger().error("TECreateElineServiceBean performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     *创建PW双路由保护（通过配置PW对）
     */
    private int createPWPairProtectGroup(RowParams protectGroupParams, int neid, List<String> pwIndexList) {
        
        Operation apsPair_Oper = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_ADD_APSPAIR");
        apsPair_Oper.getInput().setPartValue("autoassign", "0");
        apsPair_Oper.getInput().setPartValue("apsid", protectGroupParams.getParam("apsid").getValue());
        apsPair_Oper.getInput().setPartValue("workpw", pwIndexList.get(0));
        apsPair_Oper.getInput().setPartValue("protectpw", pwIndexList.get(1));
        apsPair_Oper.getInput().setPartValue("extendargs", "0000");
        
        List operList = new ArrayList();
        operList.add(apsPair_Oper);
        
        int retCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList) operList, null, TIME_OUT, false).retCode;
        if(0 != retCode){
            return retCode;
        }
        Iterator iterator = operList.iterator();
        Operation oper;
        int result;
        while (iterator.hasNext()) {
            oper = (Operation) iterator.next();
            // For each operation, the fault code compared is the first fault of output 0; the
            // first nonzero one is returned.
            for (int row = 0, size1 = oper.getOutputCount(); row < size1; row++) {
                result = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 != result) {
                    return result;
                }
            }
        }
        return 0;
    }
    
    /**
     * 创建PW之间的保护分组。
     */
    private int createAPSProtectGroup(RowParams protectGroupParams, int neid, List<String> pwIndexList,RowParams rowParam) {
        if(protectGroupParams == null){
            return 0;
        }
        
        if(null != protectGroupParams.getParam("protype") && protectGroupParams.getParam("protype").getValue().equals(PROTECT_PAIRS)){
            return createPWPairProtectGroup(protectGroupParams, neid, pwIndexList);
        }
        
        List operList = new ArrayList();
        Operation pwoamEnableOper;
        // One OAM-enable command per PW; the template is cloned for each, so every list entry
        // keeps its own pwindex even though the same object is reused.
        Iterator<String> itor = pwIndexList.iterator();
        while(itor.hasNext()){
            pwoamEnableOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWOAM_SET_ENABLE");
            pwoamEnableOper.getInput().setPartValue("unknown", "0");
            pwoamEnableOper.getInput().setPartValue("pwindex", itor.next());
            pwoamEnableOper.getInput().setPartValue("enablestate", "1");
            operList.add(pwoamEnableOper.clone());
        }
        // Added to the protection row before the name-matching loop below, so any APS command with
        // workpw or protectpw parts picks up the PW indexes.
        protectGroupParams.addParam("workpw", pwIndexList.get(0));
        protectGroupParams.addParam("protectpw", pwIndexList.get(1));
        int retCodes = TENECommMgr.getInstance().sendCommand(neid, (ArrayList) operList, null, TIME_OUT, false).retCode;
        if(0 != retCodes){
            return retCodes;
        }
        Iterator itor1 = operList.iterator();
        Operation oper;
        int size,tempresult;
        while (itor1.hasNext()) {
            oper = (Operation) itor1.next();
            for (int row = 0, size1 = oper.getOutputCount(); row < size1; row++) {
                tempresult = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 != tempresult) {
                    // 处理创建失败,删除多余的路径资源
                    TEElineUtil.remove(neid, serviceID, rowParam, serviceIndex, subfunc);
                    TEEAggrUtil.batchDelPW(neid,pwIndexList);
                    return tempresult;
                }
            }
        }
        
        // The list is reused for the second send, which holds the protection-group commands in a
        // fixed order.
        operList.clear();
        Operation addAPSPGOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_ADD_APSPG");
        operList.add(addAPSPGOper.clone());
        Operation setSwitchModeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_SWMOODE");
        operList.add(setSwitchModeOper.clone());
        Operation setREvertiveModeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_RVTMOODE");
        operList.add(setREvertiveModeOper.clone());
        Operation setREvertiveTimeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_WTRTIME");
        operList.add(setREvertiveTimeOper.clone());
        Operation setHoldoffOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_HOLDOFFTIME");
        operList.add(setHoldoffOper.clone());
        Operation apsProtocolOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_APSEN");
        operList.add(apsProtocolOper.clone());
        
        int iSize = operList.size();
        Operation operation;
        Input input;
        int partlen;
        Param para;
        // Every input part whose name matches a parameter in the protection row takes that value;
        // unmatched parts keep what the factory set.
        for (int i = 0; i < iSize; i++) {
            operation = (Operation) operList.get(i);
            input = operation.getInput();
            partlen = input.getPartCount();
            for (int part = 0; part < partlen; part++) {
                para = protectGroupParams.getParam(input.getPart(part).getName());
                if ((para != null) && (input.getPart(part) != null)) {
                    input.getPart(part).setValue(para.getValue());
                }
            }
        }
        // Only this second send goes through TEEAggrUtil.addTransaction; the OAM-enable send does
        // not.
        TEEAggrUtil.addTransaction(neid, operList);
        retCodes = TENECommMgr.getInstance().sendCommand(neid, (ArrayList) operList, null, TIME_OUT, false).retCode;
        if(0 != retCodes){
            return retCodes;
        }
        Iterator itor2 = operList.iterator();
        int result;
        while (itor2.hasNext()) {
            oper = (Operation) itor2.next();
            size = oper.getOutputCount();
            for (int row = 0; row <size; row++) {
                result = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 != result) {
                    // 处理创建失败,删除多余的路径资源
                    TEElineUtil.remove(neid, serviceID, rowParam, serviceIndex, subfunc);
                    TEEAggrUtil.batchDelPW(neid,pwIndexList);
                    return result;
                }
            }
        }
        
        // Always 0 here, since a nonzero send code returned earlier.
        return retCodes;
    }

    /**
     * Collects carrierID3 from each row where it exists and is neither empty nor the literal text
     * "null", keeping row order.
     */
    private List<String> getPwIndexs(List<RowParams> rowlist) {
        List<String> pwIndexList = new ArrayList<String>();
        RowParams rowParams = null;
        for (int j = 0, n = rowlist.size(); j < n; j++) {
            rowParams = rowlist.get(j);
            if ((null != rowParams.getParam("carrierID3")) && (!"".equals(rowParams.getParam("carrierID3").getValue()))
                    && !"null".equals(rowParams.getParam("carrierID3").getValue())) {
                pwIndexList.add(rowParams.getParam("carrierID3").getValue());
            }
        }

        return pwIndexList;
    }

    // 创建exine的第一个消息：创建exine、添加vuni、添加vnni
    public ArrayList constructFirstOperation(SubFunc subFunc) {
        // 清空上一次生成的剩余VLAN的操作
        additional.clear();
        ArrayList operList = new ArrayList();
        Operation operation0 = null, operation1 = null, operation2 = null, operation3 = null;
        Operation oper0, oper, oper1, tmpoper;
        RowParams[] trowParams = inputData.getBussinessParams().getRowParams();

        // 创建ETHLINE,创建VUNI/VNNI
        operation0 = (Operation) TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(0).getContent());
        operation1 = (Operation) TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(1).getContent());
        operation2 = (Operation) TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(2).getContent());

        // 创建ExLine
        oper0 = constructElineCrtOperation(operation0);
        operList.add(oper0.clone());

        if (currentDirection.equals(UNI_NNI)) {
            // 添加UNI口，及vuni的Vlan信息,来自于页面的参数
            tmpoper = constructUNIOperation(operation1, trowParams[1], AUTO_ID1);
            operList.add(tmpoper.clone());

            // 添加NNI口，及vnni
            tmpoper = constructNNIOperation(operation2, trowParams[2], "0");
            operList.add(tmpoper.clone());
        } else if (currentDirection.equals(UNI_UNI)) {

            oper = constructUNIOperation(operation1, trowParams[1], AUTO_ID1);
            operList.add(oper.clone());

            oper = constructUNIOperation(operation1, trowParams[2], AUTO_ID2);
            operList.add(oper.clone());
        } else if (currentDirection.equals(NNI_NNI)) {

            oper = constructNNIOperation(operation2, trowParams[1], AUTO_ID1);
            operList.add(oper.clone());

            oper = constructNNIOperation(operation2, trowParams[2], AUTO_ID2);
            operList.add(oper.clone());
        }
        // 添加ServceRole属性
        operation3 = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_SET_ETHSERVTAGROLE");
        oper1 = constructServicetagroleOperation(operation3);
        operList.add(oper1.clone());

        return operList;
    }

    // 创建Eline，下发serviceID,serviceName,方向
    public Operation constructElineCrtOperation(Operation operation) {
        Input input = operation.getInput();

        input.setPartValue("autoServiceIndex", AUTO_ID1);
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        input.setPartValue("serviceID", serviceID);
        input.setPartValue("serviceName", serviceName);

        // 标识是否手工指定BPDU协议报文透传。
        // 0:标识NSCMD_SERVICE_CRT_ETHSERV命令下发报文时不指定bpdu
        // 1:标识NSCMD_SERVICE_CRT_ETHSERV命令下发报文时手工指定bpdu为透传（单站点Elin才下发bpdu字段）
        input.setPartValue("bpdu", bpdu);

        // 当前Ethserv的网络类型：1:ETHLAN 2:ETHLINE(只支持1、2)
        input.setPartValue("ethType", ethType);

        return (Operation) operation.clone();
    }

    // 设置业务的servicetagrole
    public Operation constructServicetagroleOperation(Operation operation) {
        Input input = operation.getInput();
        input.setPartValue("autoServiceIndex", AUTO_ID2);
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);

        input.setPartValue("servicetagrole", servicetagrole);

        return (Operation) operation.clone();
    }

    // 创建UNI的操作
    public Operation constructUNIOperation(Operation operation, RowParams row, String auto) {
        Input input = operation.getInput();
        input.setPartValue("autoServiceIndex", AUTO_ID2);
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        input.setPartValue("autoVuniID", AUTO_ID1);
        input.setPartValue("vuniID", row.getParam("vuniID").getValue());
        input.setPartValue("role", ROLE_ROOT);
        input.setPartValue("slotid", row.getParam("slotid").getValue());
        input.setPartValue("subslotid", row.getParam("subslotid").getValue());
        input.setPartValue("portid", row.getParam("portid").getValue());
        // 从页面的vlan连续配置中取得
        List<Integer> vlans = new ArrayList<Integer>(0);
        // strToNumList parses the page's VLAN text into vlans; an empty result takes the tagNum
        // "0" branch below.
        TEStringUtils.strToNumList(row.getParam("tagid").getValue(), vlans);
        // 将vlans的list转换成Interger[]
        Integer[] tagArray = new Integer[vlans.size()];
        vlans.toArray(tagArray);

        int tag_num = tagArray.length;// 添加vlan的数量
        if (tag_num >= 1) {
            StringBuffer tag_buffer = new StringBuffer();
            // 将numVlan和vlan__16进制的字符串显示拼成网管访问协议需要的vlan的16进制字符串
            if (tag_num <= MAX_VLANS) {
                for (int i = 0; i < tagArray.length; i++) {
                    // Each VLAN is written as hex, e.g. 100 becomes "64", then passed through
                    // convertStringToProtolType with width 8 and appended in list order.
                    String temp_id = Integer.toHexString(tagArray[i]);
                    tag_buffer.append(TEStringUtils.convertStringToProtolType(temp_id, 8));
                }
                // 对应consumevlan的TagNum
                input.setPartValue("tagNum", String.valueOf(tag_num));
                // 对应consumevlan的TagID
                input.setPartValue("tagID", tag_buffer.toString());
            } else {
                for (int i = 0; i < MAX_VLANS; i++) {
                    String temp_id = Integer.toHexString(tagArray[i]);
                    tag_buffer.append(TEStringUtils.convertStringToProtolType(temp_id, 8));
                }
                // 对应consumevlan的TagNum
                input.setPartValue("tagNum", String.valueOf(MAX_VLANS));
                // 对应consumevlan的TagID
                input.setPartValue("tagID", tag_buffer.toString());
                // 根据剩余的VLAN创建操作
                addRestVlans(row, tagArray);
            }

        } else {
            // 对应consumevlan的TagNum
            input.setPartValue("tagNum", "0");
            // 对应consumevlan的TagID
            input.setPartValue("tagID", "");
        }

        return (Operation) operation.clone();
    }

    /**
     * 因单个消息下发最多只能分配250个VLAN，所以当超出250个VLAN的时候需要在此方法中向个添加操作。
     * 
     * @param row VUNI所在的行参数
     * @param additionalstr 所有的VLAN
     * @return List<Operation> 返回一组用于向VUNI添加剩余VLAN的Operation
     */
    private List<Operation> addRestVlans(RowParams row, Integer[] additionalstr) {
        if ((null != additionalstr) && (additionalstr.length != 0)) {
            // 获取到剩余的没有下发过的VLAN
            Integer[] todeal = new Integer[additionalstr.length - 250];
            System.arraycopy(additionalstr, 250, todeal, 0, todeal.length);
            Operation operation = (Operation) TECreateObjectFactory.getOperation(neid,
                    "NSCMD_SERVICE_ADD_ETHVUNITAG");
            Input input = operation.getInput();
            // This is still the page's VUNI id; setVUNIQoS replaces it with the element's id and
            // sets serviceIndex before sending.
            input.setPartValue("vuniID", row.getParam("vuniID").getValue());
            int reg1 = todeal.length % 250;
            int reg2 = todeal.length / 250;
            for (int reg2index = 0; reg2index < reg2; reg2index++) {
                StringBuffer tagbuffer = new StringBuffer();
                for (int k = 250 * reg2index; k < 250 * reg2index + 250; k++) {
                    String tempID = Integer.toHexString(todeal[k]);
                    tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID, 8));
                }
                input.setPartValue("tagNum", String.valueOf(250));
                input.setPartValue("tagID", tagbuffer.toString());
                // The template is cloned per chunk because its tagNum and tagID parts are
                // overwritten for the next chunk.
                additional.add((Operation) operation.clone());
            }
            if (0 != reg1) {
                StringBuffer tagbuffer = new StringBuffer();
                for (int k = 250 * reg2; k < 250 * reg2 + reg1; k++) {
                    String tempID = Integer.toHexString(todeal[k]);
                    tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID, 8));
                }
                input.setPartValue("tagNum", String.valueOf(reg1));
                input.setPartValue("tagID", tagbuffer.toString());
                additional.add((Operation) operation.clone());
            }

            return additional;

        } else {
            return additional;
        }

    }

    // 创建NNI的操作
    public Operation constructNNIOperation(Operation operation, RowParams row, String auto) {
        Input tempinput = operation.getInput();

        tempinput.setPartValue("autoServiceIndex", AUTO_ID2);
        tempinput.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        tempinput.setPartValue("autoVnniID", AUTO_ID1);
        tempinput.setPartValue("vnniID", auto);
        tempinput.setPartValue("role", ROLE_ROOT);
        tempinput.setPartValue("carrierType", row.getParam("carrierType").getValue());
        tempinput.setPartValue("carrierID1", row.getParam("carrierID1").getValue());
        tempinput.setPartValue("carrierID2", row.getParam("carrierID2").getValue());
        tempinput.setPartValue("carrierID3", row.getParam("carrierID3").getValue());

        return (Operation) operation.clone();
    }

    /**
     * 从第一个消息的返回结果中获取serviceIndex和VUNI的ID，有错误时删除已创建的Eline
     * 
     * @return 最后一个出错的错误码，全部成功时为"0"
     */
    public String handleServiceID(ArrayList operationList) {
        Operation tempoper = null;

        Output tmpoutput = null;

        String actualCode = "0";
        serviceIndex = "";

        vuniMap.clear();
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            tempoper = (Operation) operationList.get(i);

            tmpoutput = tempoper.getOutput(0);

            if (!"0".equals(tmpoutput.getFault(0).getCode())) {
                actualCode = tmpoutput.getFault(0).getCode();
            }

            if ("NSCMD_SERVICE_ADD_ETHVUNI_EX".equalsIgnoreCase(tempoper.getName())) {
                vuniMap.put(tempoper.getInput().getPartValue("vuniID"), tmpoutput.getPartValue("vuniID"));
            } else if ("NSCMD_SERVICE_CRT_ETHSERV".equalsIgnoreCase(tempoper.getName())
                    && "0".equals(tmpoutput.getFault(0).getCode())) {
                serviceIndex = tmpoutput.getPartValue("serviceIndex");
            }
        }

        // With no serviceIndex the create itself failed, so there is no service to delete.
        if (!"".equals(serviceIndex)) {
            // 错误码以错误为准,当有任何错误时需要删除Eline
            if (!"0".equals(actualCode)) {
                deleteELine(serviceIndex);
            }

        }
        return actualCode;
    }

    /**
     *向VUNI口上添加剩余VLAN、流分类和QosPolicy的操作
     * 
     * @param serviceIndex 网元返回的业务索引
     */
    private void setVUNIQoS(String serviceIndex) {
        for (int i = 0; i < additional.size(); i++) {
            additional.get(i).getInput().getPart("serviceIndex").setValue(serviceIndex);
            // 将页面上的VUNI与网管返回的VUNI对应
            String vuniId = getActualIfID(additional.get(i).getInput().getPart("vuniID").getValue(),
                    String.valueOf(1));
            additional.get(i).getInput().getPart("vuniID").setValue(vuniId);
        }
        // 设置流转发分类的操作
        Operation setForwardTypeOperation = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE");
        // 添加flowclass
        Input tempsetForwardTypeInput = setForwardTypeOperation.getInput();
        tempsetForwardTypeInput.setPartValue("autoServiceIndex", "0");
        tempsetForwardTypeInput.setPartValue("serviceIndex", serviceIndex);
        tempsetForwardTypeInput.setPartValue("autoVuniId", "0");

        // 设置QosPolicy的操作
        Operation setPolicyOper = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY");
        // 添加QosPolicy
        Input tempsetPolicyInput = setPolicyOper.getInput();
        tempsetPolicyInput.setPartValue("autoServiceIndex", "0");
        tempsetPolicyInput.setPartValue("serviceIndex", serviceIndex);
        tempsetPolicyInput.setPartValue("autoVuniId", "0");
        tempsetPolicyInput.setPartValue("autoPolicy", "0");
        // 将生成的流分类和qos策略的操作下发给网管
        ArrayList operList = new ArrayList();
        operList.addAll(additional);
        Param param = null;
        RowParams rowParams = null;
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        for (int i = 0, m = rowParamses.length; i < m; i++) {
            rowParams = rowParamses[i];

            String vuniId;
            param = rowParams.getParam("qosUniID");
            if (null != param) {
                vuniId = getActualIfID(param.getValue(), String.valueOf(1));

                param = rowParams.getParam("cos");
                if (null != param) {
                    tempsetForwardTypeInput.setPartValue("vuniId", vuniId);

                    tempsetForwardTypeInput.setPartValue("direction", rowParams.getParam("direction").getValue());
                    tempsetForwardTypeInput.setPartValue("cos", param.getValue());
                    tempsetForwardTypeInput.setPartValue("color", rowParams.getParam("color").getValue());

                    // The two templates are reused for every row, so each is cloned when added,
                    // keeping each row's values.
                    operList.add(setForwardTypeOperation.clone());
                }

                param = rowParams.getParam("policy");
                if (null != param) {
                    tempsetPolicyInput.setPartValue("vuniId", vuniId);

                    tempsetPolicyInput.setPartValue("direction", rowParams.getParam("direction").getValue());
                    tempsetPolicyInput.setPartValue("policy", rowParams.getParam("policy").getValue());

                    operList.add(setPolicyOper.clone());
                }
            }
        }

        if (!operList.isEmpty()) {
            sendMessage(neid, operList);
        }
    }

    /**
     * 根据页面上的ID获取网元返回的VUNI ID或VNNI ID
     * 
     * @param ifId 页面上的ID
     * @param ifType 1表示VUNI，其他表示VNNI
     * @return String 网元返回的VUNI ID或VNNI ID
     */
    private String getActualIfID(String ifId, String ifType) {
        if (1 == Integer.valueOf(ifType).intValue()) {
            return (String) vuniMap.get(ifId);
        }

        return (String) vnniMap.get(ifId);
    }

    // 发生错误删除Eline
    private void deleteELine(String serviceIndex) {
        Operation oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_DEL_ETHSERV");
        oper.getInput().setPartValue("serviceIndex", serviceIndex);
        ArrayList operList = new ArrayList();
        operList.add(oper);
        sendMessage(neid, operList);
    }

}
