/*
 * Lists the ports of one board that can be chosen for RMON performance monitoring, as rows of
 * portid, subPortID, monObj and slotid. performBussinessProcess stores the NE, board type and slot
 * from the first input row in fields, loads the board's monitor objects, and queries the slot's
 * port types into the inherited aidAndTypeList. For board type 2272 the object list is narrowed by
 * filterLEM18Port, and getPort then turns the remaining objects into output rows. The helpers read
 * only these fields, so performBussinessProcess must set them first.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 性能监视获得端口功能的实现类<br>
 */
public class TEGetAvaliablePortBean extends TETL1NEExplorerBean {
    /** 网元id */
    private int neID;
    
    /** 单板类型 */
    private int boardType;
    
    /** 槽位ID */
    private int slotID;
    
    /** 保存所有监视对象列表对象 */
    private List list = null;
    
    /** 返回数据Datainterface */
    private Datainterface output;
    
    /**
     * 获得指定槽位单板上可监视的端口
     * 
     * @param neid 网元ID
     * @param subFunc 子功能
     * @param inputData 输入数据
     * @param memeryData 内存数据
     * @param user 用户名
     * @param ipAddress 客户端地址
     * @return 操作返回结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Each call resets the target fields and starts a new output, so nothing from an earlier
        // call is carried over.
        this.neID = neid;
        this.output = new Datainterface();
        // 获取页面传递过来的参数
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // Only the first row is read. A missing or non-numeric boardType or slotid throws before
        // any output is built.
        this.boardType = Integer.parseInt(rParams[0].getParam("boardType").getValue());
        this.slotID = Integer.parseInt(rParams[0].getParam("slotid").getValue());
        this.list = TERmonConstant.getInstance().parseObjSelectData(neid, boardType);
        
        // 指定槽位单板的端口信息
        HashSet set = new HashSet();
        set.add(slotID);
        // The port query covers only this one slot, and getPort reuses its result for the subport
        // checks.
        aidAndTypeList = TETL1CommonUtil.queryPortType(neid, set);
        
        // LEM18过滤端口
        if (boardType == 2272) {
            TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
            // Errors on this path go to the inherited outputData, not to this.output. A null query
            // result sets error 1090646019, and an empty result with recorded errors is reported
            // through addRTRVPORTError.
            if (aidAndTypeList == null) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                return outputData;
            }
            if (aidAndTypeList.size() == 0 && aidAndTypeList.getErrorCount() > 0) {
                addRTRVPORTError(neid, ne);
                return outputData;
            }
            list = filterLEM18Port();
        }

        // Other boards keep the full object list, and their rows are built even when the port
        // query returned null.
        getPort();
        this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return this.output;
    }
    
    /**
     * LEM18单板的端口过滤
     * 
     * @return 过滤后的list
     */
    private List filterLEM18Port() {
        ArrayList tempList = new ArrayList(); // 需要返回的list变量
        TERMONPfmObjSelect temptERMONPfmObjSelect = null; // 临时变量
        // The MAC and VC trunk port numbers for the slot both come from the same port query
        // result.
        ArrayList<Integer> macList = TETL1CommonUtil.getMacPortList(neID, slotID, aidAndTypeList); // 用于存放MAC口
        ArrayList<Integer> vcTrunkList = TETL1CommonUtil.getVCTrunkPortList(neID, slotID, aidAndTypeList); // 用于存放TRUNK口
        int size = this.list.size();
        int len = 0;
        int port;
        // An object is kept when its port ID equals a MAC port, or equals a VC trunk port minus
        // 32668, so trunk port 32670 keeps object port 2. Each inner loop stops at its first hit,
        // but an object that matches both lists is added twice. Objects keep their original order.
        for (int i = 0; i < size; i++) {
            temptERMONPfmObjSelect = (TERMONPfmObjSelect)this.list.get(i);

            len = macList.size();
            for (int j = 0; j < len; j++) {
                port = macList.get(j);
                if (temptERMONPfmObjSelect.getPortId() == port) {
                    tempList.add(temptERMONPfmObjSelect);
                    break;
                }
            }
            
            len = vcTrunkList.size();
            for (int j = 0; j < len; j++) {
                port = vcTrunkList.get(j);
                if (temptERMONPfmObjSelect.getPortId() == port - 32668) {
                    tempList.add(temptERMONPfmObjSelect);
                    break;
                }
            }
        }
        return tempList;
    }
    
    /**
     * 获得所有可监视的端口，结果写入output。
     */
    private void getPort() {
        RowParams rowparams = null;
        Param param = null;
        int portID;
        int pathId = -1;
        TERMONPfmObjSelect temptERMONPfmObjSelect = null;
        StringBuffer monObj = null;
        String boardTypeName = null;
        String portName = null;
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        
        this.output.setBussinessParams(new BussinessParams());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            temptERMONPfmObjSelect = (TERMONPfmObjSelect)this.list.get(i);
            portID = temptERMONPfmObjSelect.getPortIdTE();
            pathId = temptERMONPfmObjSelect.getPathId();

            // 子端口在网元上不存在时跳过
            if (pathId != 0 && (aidAndTypeList == null
                    || aidAndTypeList.getAID(neID, slotID, portID, pathId) == null
                    || aidAndTypeList.getAID(neID, slotID, portID, pathId).isEmpty())) {
                continue;
            }

            rowparams = new RowParams();

            // 端口ID
            param = new Param();
            param.setName("portid");
            param.setValue(String.valueOf(portID));
            rowparams.addParam(param);
            
            // 子端口ID
            param = new Param();
            param.setName("subPortID");
            param.setValue(String.valueOf(temptERMONPfmObjSelect.getPathId()));
            rowparams.addParam(param);
            
            // 端口名称
            monObj = new StringBuffer();
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neID, boardType);
            portName = tEConfigurationDataMgr.getPortName(neID, slotID, boardType, portID);
            String showSlot = TETL1CommonUtil.getShelfSlotName(neID, slotID);
            // Shelf-slot name S, board name B, port name N and path 3 give S-B-N-3; path 0 gives
            // S-B-N.
            if (pathId != 0) {
                monObj.append(showSlot).append("-").append(boardTypeName).append("-").append(portName).append("-")
                    .append(pathId);
            }
            else {
                monObj.append(showSlot).append("-").append(boardTypeName).append("-").append(portName);
            }
            param = new Param();
            param.setName("monObj");
            param.setValue(monObj.toString());
            rowparams.addParam(param);
            
            // 槽位号
            param = new Param();
            param.setName("slotid");
            param.setValue(String.valueOf(slotID));
            rowparams.addParam(param);
            
            // 添加rowparams
            this.output.getBussinessParams().addRowParams(rowparams);
        }
    }
    
    /**
     * 运维日志设置
     * 
     * @return 是否需要开具运维日志
     */
    @Override
    public boolean isNeedOperationlog() {
        // Returning false marks this port query as not needing an operation log.
        return false;
    }
}
