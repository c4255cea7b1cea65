/*
 * Queries the shaping settings of each usable Ethernet port on one board. The data comes either
 * from the network element by TL1 or, when the request is not flagged "1", from the shared
 * TEQoSPortShapingData cache that earlier element queries filled. performBussinessProcess clears
 * that cache, builds one AID per port, and sends the operation for each port. handleMessage parses
 * each reply into the cache and into the shared outputData, and convertParamValue turns the reply
 * AID back into manager slot and port numbers. The neid and slotID fields are set at the top of
 * performBussinessProcess, before either branch, because handleMessage, convertParamValue and
 * queryFromMemery all read them.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos.portshaping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * QoS端口整形信息查询
 *
 */
public class TEQoSQueryPortShapingBean extends TETL1NEExplorerBean {

    /**
     * 单板编号
     */
    private String slotID = "";

    /**
     * 操作列表
     */
    ArrayList operationList = null;

    /**
     * 内部端口号
     */
    private static final int innerPort = 32768;

    /**
     * 内部AID
     */
    private static final String innerAID = "ACC";

    /**
     * 外部AID
     */
    private static final String clientAID = "FAC";

    /**
     * 构造函数
     */
    public TEQoSQueryPortShapingBean() {
        super();
        // Makes performBussinessProcess look up the AID and type of the board's ports before it
        // queries any port.
        bQueryAidAndType = true;
    }

    /**
     * 查询端口整形信息,从网元或内存中获取
     *
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return 查询结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        // neid and slotID are stored before the branch because queryFromMemery also reads both
        // fields.
        this.neid = neid;
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);

        String isQueryFromNE = rParams.getParam("isQueryFromNE").getValue();
        slotID = rParams.getParam("slotid").getValue();
        // Any value other than "1", including an empty string, answers from the cache and sends
        // nothing to the element.
        if (!"1".equals(isQueryFromNE)) {
            return queryFromMemery(inputData);
        }
        subfunc = subFunc;
        this.inputData = inputData;
        operationList = new ArrayList();
        outputData = new Datainterface();
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        //-----------解析bBussinessParams获得板卡对应的行号列表slotIDList-----------
        if (bQueryAidAndType) {
            slotIDList = getSlotIDFromInputDdata(inputData);
            if (slotIDList.size() > 0) {
                // A null result means the port lookup itself failed, so a fixed error message is
                // returned and no port is queried.
                aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
                //查询RTRV-AID失败,返回错误信息
                if (null == aidAndTypeList) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                    return outputData;
                }
                //查询RTRV-AID结果为空且存在错误,则终止操作
                if (0 == aidAndTypeList.size() && 0 < aidAndTypeList.getErrorCount()) {
                    super.addRTRVPORTError(neid, ne);
                    return outputData;
                }
            }
        }

        // 查询单板类型及可用以太网端口列表
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotID));
        ArrayList portList = TETL1CommonUtil.getUsableEthPortList(neid, Integer.parseInt(slotID),aidAndTypeList);
        // Empties the shared cache before handleMessage refills it from this board's replies.
        TEQoSPortShapingData.getInstance().clear();
      
        Datainterface tempoutputData = new Datainterface();
        try {

            String mod1 = "";
            BussinessParams tempParams = new BussinessParams();

            // 通过入参查询QoS端口信息
            int rowErrorCount = 0;
            int portListSize = portList.size();
            for (int i = 0; i < portListSize; i++) {
                Integer portidforquery = (Integer) portList.get(i);
                // Ports that the filter marks as VC trunk ports are skipped and produce no output
                // row.
                if(TETL1CommonUtil.isFilterVCTrunkPort(neid, boardType, Integer.parseInt(slotID), portidforquery)){
                    continue;
                }
                mod1 = aidAndTypeList.getPayLoadMod2(neid, Integer.parseInt(slotID), portidforquery);

                // Ports whose payload mode is UNEQ or NA are not queried and produce no output
                // row, but they still count in portListSize.
                if (mod1.equalsIgnoreCase("UNEQ") || mod1.equalsIgnoreCase("NA")) {
                    continue;
                }
                String aidinput = clientAID;
                int relativeportid = portidforquery;
                // Numbers above 32768 are inner ports and use the ACC prefix with 32768
                // subtracted, so 32770 becomes "ACC-<shelf-slot>-2". Any other number, including
                // 32768 itself, keeps the FAC prefix and stays unchanged.
                if (portidforquery > (innerPort)) {
                    aidinput = innerAID;
                    relativeportid = portidforquery - (innerPort);
                }
                String shelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotID));
                StringBuffer aidbuff = new StringBuffer(aidinput);
                aidbuff.append("-").append(shelfandslot).append("-").append(relativeportid);
                // Writes the port AID into row 0 of the caller's input so that getTL1Operation
                // builds the command for this port. The input keeps the last port's AID after the
                // loop ends.
                inputData.getBussinessParams().getRowParams(0).getParam("AID").setValue(aidbuff.toString());

                operationList = getTL1Operation(neid, subFunc, inputData, memeryData);
                // An empty operation list aborts the whole loop with the error message for code 0,
                // and the rows gathered so far are dropped.
                if (null == operationList || 0 == operationList.size()) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    return outputData;
                }

                /*发送消息*/
                int result = super.sendMessage(neid, operationList);

                /*提取错误信息*/
                if (result != 0) {
                    // A non-zero send result also aborts the loop and returns only that error.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    return outputData;
                }
                // handleMessage replaces outputData with this port's parsed reply and caches its
                // queues, so the error check below sees only this port.
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);   //操作日志
                }
                // Each result row carries only the port number and payload mode. The queue values
                // are served later from the cache by queryFromMemery.
                RowParams tempoutputParams = new RowParams();
                tempoutputParams.addParam("port", String.valueOf(portidforquery));
                tempoutputParams.addParam("mod2", mod1);
                // Only the first error of the reply's first row is copied into this port's result
                // row.
                if (0 != outputData.getBussinessParams().getRowParams(0).getRowErrorsCount()) {
                    rowErrorCount++;

                    tempoutputParams.addRowErrors(outputData.getBussinessParams().getRowParams(0).getRowErrors(0));
                }
                tempParams.addRowParams(tempoutputParams);
            }
            tempoutputData.setBussinessParams(tempParams);
            // Code 0 means no port failed, 1 means some failed, and 2 means rowErrorCount equals
            // portListSize. With 3 listed ports, one skipped for UNEQ and two failing, the count
            // is 2 of 3, which gives code 1.
            int totalErrorCode = 0;
            if (0 == rowErrorCount) {
                totalErrorCode = 0;
            } else if (0 < rowErrorCount && rowErrorCount < portListSize) {
                totalErrorCode = 1;
            } else if (rowErrorCount == portListSize) {
                totalErrorCode = 2;
            }
            tempoutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(totalErrorCode));
            return tempoutputData;
        } catch (NumberFormatException e) {
            // A parse failure or a bad index inside the loop is logged, and the caller receives
            // null instead of a Datainterface.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        } catch (IndexOutOfBoundsException e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
    }

    /**
     * 处理响应消息
     *
     * @param neid
     * @param operationList
     * @param subfunc
     * @param filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        // convertToDatainterface builds the reply rows, and this class's convertParamValue maps
        // the slot and port values in them.
        outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        // Returns early only when the error code is non-zero and the error text is non-empty. In
        // that case nothing from the reply is cached.
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) != 0
                && !outputData.getErrorMessage().getErrorinfo().equals("")) {
            return;
        }
        ArrayList rParamList = outputData.getBussinessParams().getRowParamList();
        RowParams rParam = null;

        String port = "";
        String queueID = "";
        String enable = "";
        String cir = "";
        String dcbs = "";
        String pir = "";
        String dmbs = "";
        Set tempPortSet = new HashSet();
        // Scans backwards so that removing row i does not shift rows not yet visited. Every row is
        // cached, but only the highest-indexed row of each port stays in the list. For example, if
        // port 1 has queues 0 to 7, all eight are cached and one row remains.
        for (int i = rParamList.size() - 1; i >= 0; i--) {
            rParam = (RowParams) rParamList.get(i);
            port = rParam.getParam("port").getValue();
            queueID = rParam.getParam("portqueid").getValue();
            enable = rParam.getParam("enable").getValue();
            cir = rParam.getParam("cir").getValue();
            dcbs = rParam.getParam("dcbs").getValue();
            pir = rParam.getParam("pir").getValue();
            dmbs = rParam.getParam("dmbs").getValue();
            // The cache is keyed by element, slot, port and queue ID, and each entry holds that
            // queue's shaping values.
            TEQoSPortShapingData.getInstance().addQueue(neid, slotID, port, queueID,
                    new TEQoSPortShapingInstance(queueID, enable, cir, dcbs, pir, dmbs));
            if (tempPortSet.contains(port)) {
                rParamList.remove(i);
            } else {
                tempPortSet.add(port);
            }

        }
    }

    /**
     * 转换响应消息参数值
     *
     * @param oldParam 转换前消息参数值
     * @param partmap
     * @return 转换后消息参数值
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap) {

        if (oldParam.getName().equals("slotid")) {
            // Turns the slot in the reply AID into the manager's slot number.
            Part slotaid = (Part) partmap.get("AID");
            int neslotid = TETL1CommonUtil.getNMSlotStr(slotaid.getValue(), neid);
            oldParam.setValue(neslotid + "");
            return oldParam;
        }
        if (oldParam.getName().equals("port")) {
            Part portaid = (Part) partmap.get("AID");
            String[] portarr = TETL1CommonUtil.parseAID(portaid.getValue(), neid);
            String aidsign = portarr[0];
            // Element 0 of the parsed AID is its prefix and element 3 is the port number. An ACC
            // prefix adds 32768 back, so "ACC-<shelf-slot>-2" becomes port 32770, the inverse of
            // the mapping used when sending.
            int portvar = Integer.parseInt(portarr[3]);
            if (aidsign.equals(innerAID)) {
                portvar += innerPort;
            }
            oldParam.setValue(portvar + "");
            return oldParam;
        }
        // Any other parameter keeps the parent's default conversion.
        oldParam = super.convertParamValue(oldParam, partmap);
        return oldParam;
    }

    private Datainterface queryFromMemery(Datainterface inputData) {
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);

        String port = rParams.getParam("port").getValue();

        outputData = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        // With no cached entry for this element, slot and port, the result is an empty
        // Datainterface with no rows.
        HashMap queueMap = TEQoSPortShapingData.getInstance().getQueueMapByPort(neid, slotID, port);
        if (queueMap == null) {
            return outputData;
        }
        TEQoSPortShapingInstance tempInstance = null;
        // The sorted queue ID list sets the row order, and each ID is looked up in the port's
        // queue map.
        List queueIDList =
                TEQoSPortShapingData.getInstance().getSortQueueIDList(neid, slotID, port);
        int size = queueIDList.size();

        for (int i = 0; i < size; i++) {
            RowParams outputRParams = new RowParams();
            tempInstance = (TEQoSPortShapingInstance) queueMap.get(queueIDList.get(i));

            outputRParams.addParam("portqueid", tempInstance.getPortQueueId());
            outputRParams.addParam("enable", tempInstance.getEnable());

            outputRParams.addParam("cir", tempInstance.getCir());

            outputRParams.addParam("dcbs", tempInstance.getDcbs());

            outputRParams.addParam("pir", tempInstance.getPir());
            outputRParams.addParam("dmbs", tempInstance.getDmbs());
            bParams.addRowParams(outputRParams);
        }
        outputData.setBussinessParams(bParams);
        return outputData;
    }
}
