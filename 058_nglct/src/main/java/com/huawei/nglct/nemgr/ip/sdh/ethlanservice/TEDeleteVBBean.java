/*
 * Deletes virtual bridges in two rounds of requests to the device. getOperation turns each
 * requested vbid into one link-delete Operation per link of that bridge, and also keeps the
 * request's own Operations, each carrying a vbid, in secondSendList. performBussinessProcess sends
 * the link deletes first. handleFirstSendMessage then removes the deleted links from memory and
 * keeps only the requests whose bridge lost every link, and those are sent next. handleMessage
 * drops the deleted bridges from memory and builds the reply. The fields carry state between these
 * steps, so the methods must run in this order on one instance.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：删除虚拟网桥的加载类
 */
public class TEDeleteVBBean extends TECommonWriteLogBean {

    /**
     * Request Operations from TEDataConverter, each with a vbid part; getOperation fills it, and
     * handleFirstSendMessage prunes it to the bridges whose links are all deleted.
     */
    private ArrayList secondSendList = new ArrayList();
    
    /**
     * Copy of the link-delete Operations after the first send; handleMessage appends them to the
     * reply so link faults are reported along with bridge results.
     */
    private ArrayList tempOperList = new ArrayList();
    
    /**
     * getOperation leaves this set to the last input row's vbid; handleFirstSendMessage uses that
     * value and then overwrites it in its loop.
     */
    private String vbid = "";
    
    /**
     * Maps each linkID to the port id at the same index of the bridge's port list; used to add
     * portid to link error rows.
     */
    private HashMap linkMap = new HashMap();
    
    /**
     * Maps each linkID to the vbid it was read under; used to add vbid to link error rows.
     */
    private HashMap vblinkMap = new HashMap();
    /**
     * 删除虚拟网桥bean的入口函数
     * 
     * @param int neid 请求的网元ID，在此处如果请求中包含VB资源在不同板卡上的操作则只取第一个卡
     * @param Datainterface inputData 需要进行删除的VB数据，如果需要除去正在处理的VB,不需要重新传入，
     *                   可以在此次删除流程之后重新查询一下，数据已经在内存中刷新了。
     * @param user 客户端操作用户名称
     * @param ipAddress 客户端ip地址
     * 
     * @return 删除失败的VB与删除失败的Link信息，删除成功不返回
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {

            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            // True on the normal path where link deletes go first; false when there were no links
            // and the request's own Operations are sent directly.
            boolean firstsendFlg = true;
            RowErrors secondSendErrRow = null;
            // 依据请求BUFFER获取Operation给V5平台发送
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // With no links to delete, the request's Operations are sent at once; if there are
            // none either, a code-0 message is returned without contacting the device.
            if (null == operationList || operationList.size() == 0) {
                if (secondSendList == null || 0 == secondSendList.size()){
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(0));
                    return outputData;
                }
                else {
                    firstsendFlg = false;
                    operationList = (ArrayList) secondSendList.clone();
                }
            }
            // sendMessage works on the inherited operationList; a non-zero result is reported as
            // the error of the whole request.
            int result = sendMessage(neid);
            // 处理返回的OUTPUTBUFFER
            if (result == 0) {
                if (firstsendFlg) {
                    // Keep the link results before clearing operationList, because
                    // handleFirstSendMessage refills operationList with the surviving follow-up
                    // requests.
                    tempOperList = (ArrayList) operationList.clone();
                    operationList.clear();
                    // 首先处理下发link后返回的消息，删除成功的link以及包含失败的SVLAN都不再进行下发
                    handleFirstSendMessage(neid,tempOperList);
                    // operationList stays empty when no bridge had all of its links deleted, so
                    // nothing more is sent.
                    if (null == operationList || 0 == operationList.size()){
                    }
                    else {
                        result = sendMessage(neid);
                        // A failed second send gets one error row naming the NE, the slot and
                        // board of the first queued operation, and attrid deletevb; handleMessage
                        // adds it to the reply.
                        if (result != 0){
                            TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
                            String nename = ne.getNEName();
                            String slotid = "";
                            String boardname = "";
                            secondSendErrRow = new RowErrors();
                            Operation operation = (Operation) operationList
                            .get(0);
                            Param param = new Param("nename",nename);
                            secondSendErrRow.addParam(param);
                            slotid = operation.getInput().getPartValue("slotid");
                            param = new Param("slotid",slotid);
                            secondSendErrRow.addParam(param);
                            // slotid must parse as an int; a parse failure or a missing board goes
                            // to the catch and null is returned.
                            boardname = TEConfigurationDataMgr.getInstance().getBoard(neid,Integer.parseInt(slotid)).getBoardName();
                            param = new Param("boardname",boardname);
                            secondSendErrRow.addParam(param);
                            param = new Param("attrid","deletevb");
                            secondSendErrRow.addParam(param);
                            secondSendErrRow.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        }
                    }
                }
                // On the first-send path operationList holds the follow-up operations, or nothing;
                // on the direct path it holds the copy of secondSendList.
                handleMessage(neid, operationList, subFunc, secondSendErrRow);
            }
            else {
                // 处理返回的OUTPUTDATAINTERFACE
                outputData
                        .setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                // 记录操作日志
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e) {
            // Any exception is logged and the caller gets null rather than a Datainterface.
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * 依据请求BUFFER获取Operation给V5平台发送
     * 
     * @param int neid 请求的网元ID
     * @param Subfunc subfunc 请求的SUBFUNC
     * @param Datainterface inputBuffer 请求的INPUTBUFFER
     * 
     * @return ArrayList
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        ArrayList firstOperList = new ArrayList();
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        ArrayList linkIdList = null;
        ArrayList linkPortList = null;
        Operation operation = null;
        Input input = null;
        String tempLinkId = null;
        // Link and port lists come from the in-memory VB container for this NE, not from the
        // device.
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
        int inputlen = inputrows.length;
        for (int i = 0; i < inputlen; i++) {
            this.vbid = inputrows[i].getParam("vbid").getValue();
            linkIdList = vbInfoList.getLinkIds(vbid);
            linkPortList = vbInfoList.getPortIdsByVB(vbid);
            // linkIdList and linkPortList are read in step, so port j is taken to belong to link
            // j.
            int listlen = linkIdList.size();
            for (int j = 0; j < listlen; j++) {
                tempLinkId = (String) linkIdList.get(j);
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_DEL_LINK");
                input = operation.getInput();
                // Every link delete uses row 0's slotid, so all bridges in the request are treated
                // as being on the first row's card.
                input.setPartValue("slotID", inputrows[0].getParam("slotid")
                        .getValue());
                input.setPartValue("linkID", tempLinkId);
                linkMap.put(tempLinkId,(String) linkPortList.get(j));
                vblinkMap.put(tempLinkId,this.vbid);
                // One Operation is added per link; for example, bridges with 3 and 2 links give 5
                // link deletes in a single send.
                firstOperList.add(operation.clone());
            }
        }
        // 获取请求内容中全部的Slanid信息，用于遇到link下发失败时记录二次剥离Svlan时的下发请求，在遇到失败的link时末被记录
        secondSendList = TEDataConverter.convertToOperation(subFunc, inputData,neid);
        return firstOperList;
    }
    
    /**
     * 首先处理下发link后返回的消息，删除成功的link以及包含失败的Link的二层剥离SVLAN都不再进行下发 
     * 
     * @param int neid 请求的网元ID
     * @param ArrayList 操作List
     */
    public void handleFirstSendMessage(int neid, ArrayList operList) {
        Operation operation = null;
        ArrayList delsucclinkList = new ArrayList();
        int listlen = operList.size();
        for (int i = 0; i < listlen; i++) {
            operation = (Operation) operList.get(i);
            // 存储删除成功的link
            if ( operation.getOutput(0).getFault(0).getCode().equals("0")) {
                delsucclinkList.add(operation.getInput().getPartValue("linkID"));
            }
        }
        // 从内存中删除已成功删除的link端口
        TENEVBContainer.getInstance(neid).getVBList(neid).deleteLinkportByLinkid(vbid,delsucclinkList);
        int len = secondSendList.size();
        // 将失败的二层剥SVLAN下发请求删除，不再进行后续操作
        for (int i = len - 1; i >= 0; i--) {
            operation = (Operation) secondSendList.get(i);
            vbid = operation.getInput().getPart("vbid").getValue();
            // 判断该VB的全部link是否都已删除成功
            ArrayList tempLinkIdList = TENEVBContainer.getInstance(neid).getVBList(neid).getLinkIds(vbid);
            // A request stays only if every link still listed for its vbid is among the deleted
            // ones; for example, links {1,2} with only 1 deleted drops it, and an empty link list
            // passes because containsAll of nothing is true.
            if ( !delsucclinkList.containsAll(tempLinkIdList)) {
                secondSendList.remove(i);
            }
        }
        // If none survive, operationList stays as the caller cleared it, and nothing is sent a
        // second time.
        if ( secondSendList.size() != 0){
            operationList = (ArrayList) secondSendList.clone();
        }
    }
    /**
     * 记录主控端返回信息
     * @param int neid 发送的网元ID
     * @param ArrayList operationList 操作列表
     * @param Subfunc subfunc 请求的subfunc
     */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc,RowErrors secondSendErrRow) {
        Operation operation = null;
        String vbid = "";
        int listlen = operationList.size();
        for (int i = 0; i < listlen; i++) {
            operation = (Operation) operationList.get(i);
            // Each operation with fault code "0" removes its bridge from the in-memory VB list.
            if ( operation.getOutput(0).getFault(0).getCode().equals("0")) {
                vbid = operation.getInput().getPartValue("vbid");
                TENEVBContainer.getInstance(neid).getVBList(neid).delVB(vbid);
            }
        }
        // 添加之前删除失败的link操作
        if ( null != tempOperList && 0 != tempOperList.size()){
            // Appends into the list passed in, which is the caller's operationList, so the
            // converted reply covers both rounds.
            operationList.addAll(tempOperList);
        }
        // 将V5传的操作转化为RTCERVER键值对数据
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        RowParams rowparam = null;
        RowErrors rowerr = null;
        Param param = null;
        // Only on an overall error with rows present: error rows in the last row that carry linkID
        // get portid and vbid looked up from the two maps.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")
                && outputData.getBussinessParams().getRowParamsCount() > 0) {
            rowparam = outputData.getBussinessParams().getRowParams(
                    outputData.getBussinessParams().getRowParamsCount() - 1);
            int len = rowparam.getRowErrorsCount();
            for (int i = 0; i < len; i++) {
                rowerr = rowparam.getRowErrors(i);
                if (rowerr.getParam("linkID") != null) {
                    param = new Param();
                    param.setName("portid");
                    param.setValue((String) linkMap.get(rowerr.getParam(
                            "linkID").getValue()));
                    rowerr.addParam(param);
                    param = new Param();
                    param.setName("vbid");
                    param.setValue((String) vblinkMap.get(rowerr.getParam(
                            "linkID").getValue()));
                    rowerr.addParam(param);
                }
            }
        }
        // 添加link下发失败时SLAN信息
        int rowcount = 0;
        // The second-send error row joins the last row when that row already has errors; otherwise
        // it goes into a new row of its own.
        if ( secondSendErrRow != null){
            if ( null != outputData.getBussinessParams()){
                rowcount = outputData.getBussinessParams().getRowParamsCount();
            }
            if ( rowcount > 0 ){
                rowparam = outputData.getBussinessParams().getRowParams(rowcount - 1);
            }
            if (null == rowparam || rowparam.getRowErrorsCount() == 0){
                rowparam = new RowParams();
                outputData.getBussinessParams().addRowParams(rowparam);
            }
            rowparam.addRowErrors(secondSendErrRow);
        }
    }

   
}
