/*
 * Answers which ports can join a virtual bridge on a given card. performBussinessProcess first
 * builds the candidate list: Ethernet MAC ports for the board type that are also logical ports of
 * the slot, plus the VCTRUNK ports for that board type. If that list is empty it returns error
 * 140107; otherwise the parent query runs. handleMessage post-processes the parent's rows, giving
 * each a display name from its numeric port id and renaming the port parameter to portid. No
 * operation log is written.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * 描述:查询可用于加入VB所在板卡的PORT信息
 */
public class TEGetAvailablePortBean extends TENEExplorerBean {
    
    /**
     * Error code set when neither MAC nor VCTRUNK ports exist for the card.
     */
    private static final int VB_AVAILPORT_NOT_ENOUGH = 140107;
    
    /**
     * Ids strictly above this offset are named VCTRUNK plus the difference, unless they are also
     * above IFUPFLG.
     */
    private static final int VCTRUNKFLG = 0x8000;
    
    /**
     * Ids strictly above this offset are named IFUP plus the difference; this test runs first.
     */
    private static final int IFUPFLG = 0x9000;
    
    /**
     * 查询可用于加入VB所在板卡的PORT信息入口函数
     * 
     * @param int neid 请求的网元ID，在此处如果请求中包含VB资源在不同板卡上的操作则只取第一个卡
     * @param Datainterface inputData 指定需要查询的板卡slotid
     * @param user 客户端操作用户名称
     * @param ipAddress 客户端ip地址
     * 
     * @return 可用的端口信息
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {

            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            int slotid = Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0).getParam("slotid").getValue());
            TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                    .getInstance();
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            ArrayList allportList = configurDataMgr.getLogicPortList(neid,
                    slotid);
            ArrayList ethportList = configurDataMgr.getETHMACPort(neid,
                    boardType);
            // MAC ports are filtered to the slot's logical ports, while VCTRUNK ports are added
            // without that filter.
            ethportList.retainAll(allportList);
            ArrayList vctrunkList = configurDataMgr.getETHVCTrunkPort(neid,
                    boardType);
            ethportList.addAll(vctrunkList);
            if ( ethportList.isEmpty()){
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(VB_AVAILPORT_NOT_ENOUGH));
            }else
                super.performBussinessProcess(neid, subFunc, inputData,
                        memeryData, user, ipAddress);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    /**
     * 在父类处理返回信息的基础上，依据端口ID为每个端口生成端口名称，并将port参数改名为portid
     * 
     * @param int neid 请求的网元ID
     * @param ArrayList operationList 请求OPERATIONLIST
     * @param Subfunc subfunc 请求的SUBFUNID
     * 
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid,operationList, subfunc);
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        RowParams rowParams = null;
        int portId = -1;
        String portName = "";
        int rowCount = rowParamses.length;
        for (int i = 0; i < rowCount; i++){
            rowParams = rowParamses[i];
            portId = Integer.parseInt(rowParams.getParam("port").getValue());
            // Worked cases: 0x9003 gives IFUP3, 0x8005 gives VCTRUNK5, 7 gives PORT7; an id equal
            // to an offset falls through, so 0x8000 gives PORT32768.
            if ( (portId - IFUPFLG) > 0)
                portName = "IFUP"+(portId-IFUPFLG);
            else if ( (portId - VCTRUNKFLG) > 0)
                portName = "VCTRUNK"+(portId-VCTRUNKFLG);
            else
                portName = "PORT"+portId;
            // Each parent row must already hold both portname and port parameters.
            rowParams.getParam("portname").setValue(portName);
            rowParams.getParam("port").setName("portid");
        }
        return;
    }
    /**
     * Queries are not written to the operation log.
     */
    public boolean isNeedOperationlog(){
        return false;
    }
    
}
