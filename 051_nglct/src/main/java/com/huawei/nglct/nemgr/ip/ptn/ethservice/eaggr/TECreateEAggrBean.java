/*
 * Creates an E-aggregation Ethernet service on a network element in stages and removes it again
 * when a later stage fails. getOperation passes the base operations to TEEAggrUtil.addTransaction,
 * and handleMessage reads the new serviceIndex from their replies. It then runs addVUNI, addVNNI,
 * addVlanForwardTable and setVUNIQoS in that order, each only when the previous one returned 0.
 * addVUNI and handleVNNI fill vuniMap and vnniMap with requested-to-device ID pairs, which
 * getActualIfID later uses to translate interface IDs in the forwarding and QoS rows. Tag lists
 * longer than 250 are split, and the overflow operations wait in additional until setVUNIQoS sends
 * them.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * E聚合电路创建处理.
 */
public class TECreateEAggrBean extends TENEExplorerBean {

    /**
     * Rows whose carrierType is 1, gathered by addVNNI; deleteEAggr reads their carrierID3 values
     * to delete the matching PWs on rollback. Nothing in this class clears it.
     */
    public List<RowParams> pwRowList = new ArrayList<RowParams>();

    public List<RowParams> qinqLinkRowList = new ArrayList<RowParams>();

    /**
     * Maps each vuniID from the input rows to the vuniID the device returned; filled by addVUNI
     * and read by getActualIfID for interface type 1.
     */
    private Map<String, String> vuniMap = new HashMap<String, String>();

    /**
     * Maps each requested vnniID to the vnniID the device returned; filled by handleVNNI and read
     * by getActualIfID for any interface type other than 1.
     */
    private Map<String, String> vnniMap = new HashMap<String, String>();

    /**
     * Tag-append operations for the VLANs beyond the first 250 of a VUNI. addRestVlans builds
     * them, addVUNI clears them at its start, and setVUNIQoS rewrites their IDs and sends them
     * with the QoS batch.
     */
    List<Operation> additional = new ArrayList<>();

    /**
     * Most tags that one add or append operation carries; longer lists are split into chunks of
     * this size.
     */
    private static final int MAX_VLANS = 250;
    private static final String tmpID = "";

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList operListTmp = super.getOperation(neid, subFunc, inputData, memeryData);
        TEEAggrUtil.addTransaction(neid, operListTmp);
        return operListTmp;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList,final SubFunc subfunc) {

        outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        String serviceIndex = null;
        // The operation at index 1 is the one whose reply carries the new service's serviceIndex.
        // Its fault code is checked first, and the last operation's fault code is checked only
        // when that first code is 0.
        Operation operTmp = (Operation) operationList.get(1);
        Output output = operTmp.getOutput(0);
        int errorCode = Integer.valueOf(output.getFault(0).getCode());
        if (0 == errorCode) {
            serviceIndex = output.getPartValue("serviceIndex");
            operTmp = (Operation) operationList.get(operationList.size() - 1);
            errorCode = Integer.valueOf(operTmp.getOutput(0).getFault(0)
                    .getCode());
        }
        // 新建失败直接返回
        if (0 != errorCode) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
            return;
        }

        // The serviceIndex row is added before the sub-stages run, so it is in the output whatever
        // they return.
        RowParams rowParams = new RowParams();
        rowParams.addParam("serviceIndex", serviceIndex);
        bussinessParams.addRowParams(rowParams);

        // UNI
        errorCode = addVUNI(serviceIndex);
        if (0 == errorCode) {
            // NNI
            errorCode = addVNNI(serviceIndex);
            if (0 == errorCode) {
                // VLAN转发表
                errorCode = addVlanForwardTable(serviceIndex);
                if (0 == errorCode) {
                    // UNI QoS
                    setVUNIQoS(serviceIndex);
                }
            }
        }

        // This also runs on success, passing 0 to getErrorMessage.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
    }

    /**
     * Sends one VUNI-add operation for each input row that has a vuniID. It then records each
     * requested-to-returned vuniID pair in vuniMap, in reply order, until the first non-zero fault
     * code. Returns 0 when no row has a vuniID; on any other failure, deleteEAggr removes the
     * service.
     */
    public int addVUNI(final String serviceIndex){
        // Both are reset so that a repeated call carries over no tag-append operations or ID pairs
        // from an earlier run.
        additional.clear();
        vuniMap.clear();
        // One template operation is refilled for each row and cloned into operList, so the next
        // row's setPartValue calls overwrite the values left by the previous row.
        Operation addUniOper = TECreateObjectFactory.getOperation(neid,"NSCMD_SERVICE_ADD_ETHVUNI_EX");
        Input addUniInput = addUniOper.getInput();
        addUniInput.setPartValue("autoServiceIndex", "0");
        addUniInput.setPartValue("serviceIndex", serviceIndex);
        addUniInput.setPartValue("autoVuniID", "1");

        ArrayList operList = new ArrayList();
        int retCode = 0;
        Param param = null;
        RowParams rowParams = null;
        String tempID = null;
        StringBuffer tagbuffer ;
        Integer[]tagArray;
        int tag_num = 0;
        final RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        for (int i = 0, m = rowParamses.length; i < m; i++) {

            final List<Integer> vlans = new ArrayList<>(0);
            rowParams = rowParamses[i];
            param = rowParams.getParam("vuniID");
            if (null == param) {
                continue;
            }
            addUniInput.setPartValue("vuniID", param.getValue());
            addUniInput.setPartValue("role", rowParams.getParam("role").getValue());

            addUniInput.setPartValue("slotid", rowParams.getParam("slotid")
                    .getValue());
            addUniInput.setPartValue("subslotid", rowParams.getParam("subslotid")
                    .getValue());

            addUniInput.setPartValue("portid", rowParams.getParam("portid").getValue());

            // The tagID text is parsed into a list of numbers. Each number is written as hex text,
            // run through convertStringToProtolType with 8, and the results are concatenated into
            // one tagID value.
            TEStringUtils.strToNumList(rowParams.getParam("tagID").getValue(),vlans);
            tagArray = new Integer[vlans.size()];
            vlans.toArray(tagArray);
            tag_num = tagArray.length;
            if(tag_num >= 1){
                tagbuffer = new StringBuffer();
                // Example: 620 tags gives tag_num 620, which is above 250. This operation then
                // carries tags 0 to 249 with tagNum 250, and addRestVlans builds append operations
                // for the remaining 370.
                if( tag_num <= MAX_VLANS){
                    for(int ii = 0;ii < tagArray.length;ii++){
                        tempID = Integer.toHexString(tagArray[ii]);
                        tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID,8));
                    }
                    addUniInput.setPartValue("tagNum", String.valueOf(tag_num));
                    addUniInput.setPartValue("tagID", tagbuffer.toString());
                }else{
                    for(int ii = 0;ii < MAX_VLANS;ii++){
                        tempID = Integer.toHexString(tagArray[ii]);
                        tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID,8));
                    }
                    addUniInput.setPartValue("tagNum", String.valueOf(MAX_VLANS));
                    addUniInput.setPartValue("tagID", tagbuffer.toString());
                    // 将大于250的部分调用新增tag命令处理。
                    addRestVlans(rowParams,tagArray);
                }
            }else{
                // A row without tags still gets an add operation, with tagNum 0.
                addUniInput.setPartValue("tagNum", "0");
                addUniInput.setPartValue("tagID", tmpID);
            }
            // Cloning keeps each row's values after the shared template is refilled for the next
            // row.
            operList.add(addUniOper.clone());
        }

        if (operList.isEmpty()) {
            return retCode;
        }

        retCode = sendMessage(neid, operList);

        // Per-operation fault codes are read only when the batch send returned 0; retCode ends as
        // the first non-zero code, or 0.
        if (0 == retCode) {
            Output output = null;
            Operation oper = null;
            for (int j = 0, n = operList.size(); j < n; j++) {
                oper = (Operation) operList.get(j);
                output = oper.getOutput(0);
                retCode = Integer.valueOf(output.getFault(0).getCode());
                if (0 == retCode) {
                    vuniMap.put(oper.getInput().getPartValue("vuniID"), output
                            .getPartValue("vuniID"));
                } else {
                    break;
                }
            }
        }

        // Removes the whole service unless retCode is 0 or 1090650120.
        deleteEAggr(retCode, serviceIndex);

        return retCode;
    }

    /**
     * 将超过250个的vlan tag按每批250个生成追加tag的操作
     * @param row
     * @param additionalstr
     *
     */
        private List<Operation> addRestVlans(RowParams row,Integer[] additionalstr) {

            // Within this class it is called only with more than 250 tags, so the array length
            // below is positive; for empty input it returns additional unchanged.
            if(null == additionalstr || additionalstr.length == 0){
                return additional;
            }

            // todeal holds the tags from index 250 on. Example: 620 tags gives 370 here,
            // fullChunks 1 and remainder 120, so two operations are added, with tagNum 250 and
            // 120.
            Integer[]todeal = new Integer[additionalstr.length - MAX_VLANS];
            System.arraycopy(additionalstr,MAX_VLANS,todeal,0,todeal.length);
            Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_SERVICE_ADD_ETHVUNITAG");
            Input inputTemp = operation.getInput();

            // This is the requested vuniID from the input row and no serviceIndex is set;
            // setVUNIQoS later fills serviceIndex and swaps in the device vuniID from vuniMap.
            inputTemp.setPartValue("vuniID", row.getParam("vuniID").getValue());
            int remainder = todeal.length%MAX_VLANS;
            int fullChunks = todeal.length/MAX_VLANS;
            String tempID;
            StringBuffer tagbufferObjTemp;

            //全塞满的部分
            for(int chunkIndex = 0;chunkIndex < fullChunks;chunkIndex++){
                tagbufferObjTemp = new StringBuffer();
                for(int k = MAX_VLANS*chunkIndex;k< MAX_VLANS*chunkIndex+MAX_VLANS;k++){
                    tempID = Integer.toHexString(todeal[k]);
                    tagbufferObjTemp.append(TEStringUtils.convertStringToProtolType(tempID,8));
                }
                inputTemp.setPartValue("tagNum", String.valueOf(MAX_VLANS));
                inputTemp.setPartValue("tagID", tagbufferObjTemp.toString());
                // The template is cloned after each chunk so that every stored operation keeps its
                // own tagNum and tagID.
                additional.add((Operation)operation.clone());
            }
            //最后一个分片
            if(0 != remainder){
                tagbufferObjTemp = new StringBuffer();
                for(int k = MAX_VLANS*fullChunks;k < MAX_VLANS*fullChunks+remainder;k++){
                    tempID = Integer.toHexString(todeal[k]);
                    tagbufferObjTemp.append(TEStringUtils.convertStringToProtolType(tempID,8));
                }
                inputTemp.setPartValue("tagNum",String.valueOf(remainder));
                inputTemp.setPartValue("tagID", tagbufferObjTemp.toString());
                additional.add((Operation)operation.clone());
            }
            return additional;
    }

    /**
     * Splits the rows that have a carrierType into PW rows (type 1) and port rows. It creates the
     * PWs first, then adds VNNIs for the port rows and the PW rows in one batch. Returns the first
     * non-zero code, and any failure deletes the service together with the PWs in pwRowList.
     */
    public int addVNNI(final String serviceIndex) {

        Param param = null;
        RowParams rowParams = null;

        int retCode = 0 ;
        // 非pw流程的数据
        List<RowParams> portRowList = new ArrayList<RowParams>();
        final RowParams[] rowParamses= inputData.getBussinessParams().getRowParams();
        for (int i = 0, m = rowParamses.length; i < m; i++) {
            rowParams = rowParamses[i];
            param = rowParams.getParam("carrierType");
            if (null == param) {
                continue;
            }
            // Each carrier row is stamped with the new serviceIndex before it is passed to
            // TEEAggrUtil; this changes the input rows themselves.
            rowParams.addParam("serviceIndex", serviceIndex);

            String carrierType = param.getValue();
            switch (Integer.valueOf(carrierType)) {
                case 1:
                    pwRowList.add(rowParams);
                    break;
                default:
                    portRowList.add(rowParams);
            }

        }

        if (!pwRowList.isEmpty()) {

            retCode = TEEAggrUtil.createPW(neid, pwRowList);

            if (0 == retCode) {
                // PW rows join the port list only after the PWs exist, so their VNNIs are added in
                // the same batch as the port VNNIs.
                portRowList.addAll(pwRowList);
            }

        }

        // Skipped when PW creation failed, which leaves retCode holding that failure code for the
        // rollback below.
        if (!portRowList.isEmpty() && 0 == retCode) {

            ArrayList operList = new ArrayList();

            retCode = TEEAggrUtil.addVNNI(neid, portRowList, operList);

            if (0 == retCode) {
                retCode = handleVNNI(operList);
            }

        }

        // 添加NNI失败 删除ESERVICE
        deleteEAggr(retCode, serviceIndex);
        return retCode;
    }

    /**
     * 检查VNNI创建结果并记录VNNI ID的对应关系
     * @param operList :
     * @return int
     */
    public int handleVNNI(List operList) {

        Output output = null;
        Operation oper = null;
        int retCode = 0;

        // Stops at the first non-zero fault code, so vnniMap holds pairs only for the replies
        // before it; returns that code, or 0.
        for (int j = 0, n = operList.size(); j < n; j++) {
            oper = (Operation) operList.get(j);
            output = oper.getOutput(0);
            int errorCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 == errorCode) {
                vnniMap.put(oper.getInput().getPartValue("vnniID"), output
                        .getPartValue("vnniID"));
            } else {
                retCode = errorCode;
                break;
            }

        }
        return retCode;
    }

    /**
     * Builds one forwarding-table add for each row with an inLogicInfID, translating the in and
     * out interface IDs through getActualIfID, so addVUNI and addVNNI must have filled the maps
     * first. Returns the first non-zero code and removes the service on failure.
     */
    public int addVlanForwardTable(String serviceIndex) {

        Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_SERVICE_ADD_ETHSERVVLANFDB");
        Input input = oper.getInput();
        input.setPartValue("autoServiceIndex", "0");
        input.setPartValue("serviceIndex", serviceIndex);
        input.setPartValue("autoVlanFwdID", "1");
        input.setPartValue("vlanFwdID", "0");
        input.setPartValue("autoInLogicInfID", "0");
        input.setPartValue("autoOutLogicInfID", "0");

        ArrayList operList = new ArrayList();
        Param param = null;
        RowParams rowParams = null;

        int retCode = 0;
        final RowParams[] rowParamses= inputData.getBussinessParams().getRowParams();
        for (int i = 0, m = rowParamses.length; i < m; i++) {
            String ifId;
            String ifType;
            rowParams = rowParamses[i];
            param = rowParams.getParam("inLogicInfID");
            if (null == param) {
                continue;
            }
            ifId = param.getValue();
            ifType = rowParams.getParam("inLogicInfType").getValue();
            // An interface ID with no entry in the chosen map yields null here.
            input.setPartValue("inLogicInfID", getActualIfID(ifId, ifType));
            input.setPartValue("inLogicInfType", ifType);
            input.setPartValue("inVlanID", rowParams
                    .getParam("inVlanID").getValue());
            ifId = rowParams.getParam("outLogicInfID").getValue();
            ifType = rowParams.getParam("outLogicInfType").getValue();
            input.setPartValue("outLogicInfID", getActualIfID(ifId, ifType));
            input.setPartValue("outLogicInfType", ifType);
            input.setPartValue("outVlanID", rowParams.getParam(
                    "outVlanID").getValue());
            operList.add(oper.clone());
        }

        if (operList.isEmpty()) {
            return retCode;
        }

        retCode = sendMessage(neid, operList);

        if (0 == retCode) {

            for (int j = 0, n = operList.size(); j < n; j++) {
                oper = (Operation) operList.get(j);
                Output output = oper.getOutput(0);
                int errorCode = Integer.valueOf(output.getFault(0).getCode());
                if (0 != errorCode) {
                    retCode = errorCode;
                    break;
                }
            }
        }

        deleteEAggr(retCode, serviceIndex);

        return retCode;

    }

    /**
     * Sends the pending tag-append operations first, then one forward-type operation for each
     * qosUniID row with a cos, and one policy operation for each qosUniID row with a policy, all
     * in one batch.
     */
    public void setVUNIQoS(String serviceIndex){
        //将之前已经生成好的params重新赋值替换
        for ( int i=0;i<additional.size();i++) {
            // The append operations were built without a serviceIndex and with the requested
            // vuniID, so here they get the new serviceIndex and the device vuniID from a type 1
            // lookup in vuniMap.
            additional.get(i).getInput().getPart("serviceIndex").setValue(serviceIndex);
            String vuniId = getActualIfID(additional.get(i).getInput().getPart("vuniID").getValue(), String.valueOf(1));
            additional.get(i).getInput().getPart("vuniID").setValue(vuniId);
        }
        Operation setForwardTypeOper = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE");
        Input setForwardTypeIpt = setForwardTypeOper.getInput();
        setForwardTypeIpt.setPartValue("autoServiceIndex", "0");
        setForwardTypeIpt.setPartValue("serviceIndex", serviceIndex);
        setForwardTypeIpt.setPartValue("autoVuniId", "0");

        Operation setPolicyOper = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY");
        Input setPolicyIpt = setPolicyOper.getInput();
        setPolicyIpt.setPartValue("autoServiceIndex", "0");
        setPolicyIpt.setPartValue("serviceIndex", serviceIndex);
        setPolicyIpt.setPartValue("autoVuniId", "0");
        setPolicyIpt.setPartValue("autoPolicy", "0");

        ArrayList operList = new ArrayList();
        operList.addAll(additional);
        Param param = null;
        RowParams rowParas = null;
        String vuniId = null;

        final RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        for (int i = 0, m = rowParamses.length; i < m; i++) {
            rowParas = rowParamses[i];
            param = rowParas.getParam("qosUniID");
            if (null == param) {
                continue;
            }
            // qosUniID is always resolved as a VUNI, through type 1.
            vuniId = getActualIfID(param.getValue(), String.valueOf(1));
            param = rowParas.getParam("cos");
            if (null != param) {
                setForwardTypeIpt.setPartValue("vuniId", vuniId);
                setForwardTypeIpt.setPartValue("direction", rowParas.getParam("direction").getValue());
                setForwardTypeIpt.setPartValue("cos", param.getValue());
                setForwardTypeIpt.setPartValue("color", rowParas.getParam("color").getValue());
                operList.add(setForwardTypeOper.clone());
            }
            param = rowParas.getParam("policy");
            if (null != param) {
                setPolicyIpt.setPartValue("vuniId", vuniId);
                setPolicyIpt.setPartValue("direction", rowParas.getParam("direction").getValue());
                setPolicyIpt.setPartValue("policy", rowParas.getParam("policy").getValue());
                operList.add(setPolicyOper.clone());
            }

        }

        if (operList.isEmpty()) {
            return;
        }
        /* 不考虑返回值
         * */
        sendMessage(neid, operList);

    }

    /**
     * Type 1 resolves through vuniMap and any other type through vnniMap; a non-numeric ifType
     * makes Integer.valueOf throw NumberFormatException.
     */
    private String getActualIfID(String ifId, String ifType) {
        String actualIfId = "";
        switch (Integer.valueOf(ifType)) {
            case 1:
                actualIfId = vuniMap.get(ifId);
                break;
            default:
                actualIfId = vnniMap.get(ifId);
        }
        return actualIfId;
    }

    /**
     * Removes the service by serviceIndex, then deletes every PW whose carrierID3 is in pwRowList;
     * the results of both steps are ignored.
     */
    public void deleteEAggr(int retCode, String serviceIndex) {
        // Return codes 0 and 1090650120 both skip the removal.
        if (0 == retCode || 1090650120 == retCode) {
            return;
        }
        Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_SERVICE_DEL_ETHSERV");
        oper.getInput().setPartValue("serviceIndex", serviceIndex);
        ArrayList operList = new ArrayList();
        operList.add(oper);
        sendMessage(neid, operList);

        List<String> pwIndexList = new ArrayList<String>(pwRowList.size());
        for (int i = 0, m = pwRowList.size(); i < m; i++) {
            pwIndexList.add(pwRowList.get(i).getParam("carrierID3").getValue());
        }
        TEEAggrUtil.batchDelPW(neid, pwIndexList);

    }

}
