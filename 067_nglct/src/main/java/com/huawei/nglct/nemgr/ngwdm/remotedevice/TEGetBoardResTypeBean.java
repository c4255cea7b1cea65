/*
 * Lists, for every board of a network element, the remote device resources it supports, each as
 * one output row. performBussinessProcess takes queryType from the first input row that carries a
 * non-null value and otherwise uses "154". It collects the resources of all boards through
 * TERemoteDeviceType.constructBoardRes and converts each one with constuctRowParams. The result
 * always carries error code 0. constuctRowParams reads the neid field for port names, so the field
 * must be set before it runs.
 */
package com.huawei.nglct.nemgr.ngwdm.remotedevice;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

/**
 * 获取板卡对应的远端设备远端端口信息
 *
 */
public class TEGetBoardResTypeBean extends TENEExplorerBean {
    
    /**
     * Returns one row per supported resource together with a success error message; no send to the
     * device happens here.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,Datainterface memeryData, String user, String ipAddress) {
        // Must precede constuctRowParams, which passes this field to getPortName.
        this.neid = neid;
        // 初始化远端设备额定速率类型为"154"
        String queryType = "154";
        
        /** 获取板卡参数 */
        RowParams[] params = inputData.getBussinessParams().getRowParams();
        // The first row with a non-null queryType value wins and the loop stops; rows after it are
        // not examined.
        for(RowParams param : params){
          /** 如果有额定速率类型则进行修改*/
            if(null != param.getParam("queryType") && null != param.getParam("queryType").getValue()){
                queryType = param.getParam("queryType").getValue();
                break;
            }
        }
        
        /** 获取网元下所有板卡信息 queryType是额定速率*/
        List<TERemoteDeviceBoardResBean> list = getAllResource(neid, queryType);
        
        // A fresh outputData per call; an empty resource list yields empty business params, still
        // with code 0.
        outputData = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        RowParams rowparams = null;
        int size = list.size();
        for(int i = 0; i < size; i ++){
            rowparams = constuctRowParams(list.get(i));
            bParams.addRowParams(rowparams);
        }

        /** 返回消息*/
        outputData.setBussinessParams(bParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }
    
    /**
     * 获取网元下所有板卡支持的远端设备资源
     * @param neid 网元ID
     * @param queryType 额定速率类型
     * @return 板卡资源列表
     */

    private List<TERemoteDeviceBoardResBean> getAllResource(int neid,String queryType){
        List<TERemoteDeviceBoardResBean> supportResource = new ArrayList<TERemoteDeviceBoardResBean>();
        // The NE is looked up by id and used directly.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        TEBoard currentBoard = null;
        int size = boardList.size();
        for(int i = 0; i < size; i ++){
            currentBoard = (TEBoard)boardList.get(i);
            List<TERemoteDeviceBoardResBean> currentResource = TERemoteDeviceType.constructBoardRes(neid, queryType, currentBoard);
            // Boards that return an empty list add nothing.
            if(currentResource.size() != 0){
                supportResource.addAll(currentResource);
            }
        }
        return supportResource;
    }
    
    /**
     * 根据板卡资源构造行参数
     * @param infoInstance 板卡资源
     * @return 行参数
     *
     */
    
    private RowParams constuctRowParams(TERemoteDeviceBoardResBean infoInstance){
        
        TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();
        
        
        TERemoteDeviceBoard localBoard = infoInstance.getLocalBoard();
        
        List<TERemoteDeviceBoard> remoteBoards = infoInstance.getRemoteBoardList();
        
        // A null support list is replaced by an empty one, which later means no portId or portName
        // params.
        List<Integer> supportList = localBoard.getSupportPortList();
        if (null == supportList) {
            supportList = new ArrayList<Integer>();
        }
        
        RowParams rParams = new RowParams();
        Param param = null;

        // neId
        param = new Param("neId", String.valueOf(infoInstance.getNeid()));
        rParams.addParam(param);
        
        // neName
        param = new Param("neName", dataMgr.getNE(infoInstance.getNeid()).getNEName());
        rParams.addParam(param);
        
        // shelfName,slotId
        if (localBoard.getSlotid() == -1||localBoard.getSlotid() == 0) {
            param = new Param("shelfName", "");
            rParams.addParam(param);
            
            param = new Param("slotId", "");
            rParams.addParam(param);
        } else {
            param = new Param("shelfName", TEBoardUtil.getSubrackNameFromSlot(infoInstance.getNeid(),
                    localBoard.getSlotid()));
            rParams.addParam(param);
            
            param = new Param("slotId", String.valueOf(localBoard.getSlotid()));
            rParams.addParam(param);
        }
        rParams.addParam(param);
        
        // boardType
        param = new Param("boardType", String.valueOf(localBoard.getBoardType()));
        rParams.addParam(param);
        
        // boardName
        param = new Param("boardName", localBoard.getBoardName());
        rParams.addParam(param);

        // remoteType
        param = new Param("remoteType", infoInstance.getRemoteType());
        rParams.addParam(param);

        // portId、portName
        HashSet<Integer> portSet = new HashSet<Integer>(supportList);
        supportList.clear();
        supportList.addAll(portSet);
        Collections.sort(supportList);
        
        Param portParam = null;
        Param portNameParam = null;
        Option option = null;
        int len = supportList.size();
        for (int j = 0; j < len; j++) {
            String portName = dataMgr.getPortName(neid, localBoard.getSlotid(), localBoard.getBoardType(),
                    supportList.get(j).intValue());
            
            // The first port becomes the Param's value and every later port an Option on it, so
            // for [1,2,3] portId is 1 with options 2 and 3, and portName follows the same order.
            if (j == 0) {
                portParam = new Param("portId", supportList.get(j).toString());
                portNameParam = new Param("portName", portName);
            }else {
                option = new Option(supportList.get(j).toString());
                if (null != portParam) {
                    portParam.addOption(option);
                }
                
                option = new Option(portName);
                if (null != portNameParam) {
                    portNameParam.addOption(option);
                }
            }
        }
        
        if(null != portParam){
            rParams.addParam(portParam);
        }
        if(null != portNameParam){
            rParams.addParam(portNameParam);
        }
        
        // remoteBoardInfo
        param = new Param("remoteBoardInfo", JSONUtil.getInstance().toJSONString(remoteBoards));
        rParams.addParam(param);
        
        return rParams;
        
    }
    
}
