/*
 * Represents one board's usable clock ports (slot, board name, optional subboard, port ids and
 * names) and provides static helpers for clock-source queries. getBoardPortList starts from the
 * configured port list for a board type. For dynamic-port boards it swaps the static dynamic
 * entries for the logical ports actually built in that slot. constructQueryClockSourceOutput turns
 * a list of clock sources into a Datainterface, with one row of named params per source. It can
 * also prepend an error row when the other-fiber-end lookup fails in integrated status. equals and
 * hashCode identify an instance by slot and subboard position, and equals also compares the board
 * name.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEUsableBoardPortResource {
    // 槽位号
    private int slotID = -1;
    
    // 单板名称
    private String boardName;
    
    // 子板槽位号(没有子板使用-1)
    private int subboardId = -1;
    
    // 子板名称
    private String subboardName;
    
    // 单板下可占用的端口号列表 List<Integer>
    private ArrayList portidList = null;
    
    // 端口号对应的端口名列表
    private ArrayList portNameList = null;
    
    // hashcode运算乘数
    private static final int HASHCODE_MULTIPLIED = 37;
    
    // hashcode运算初始值
    private static final int HASHCODE_INITVALUE = 17;
    
    
    /**
     * 获取时钟线索资源列表
     * 
     * @param neID ne id
     * @return ArrayList
     */
    public static ArrayList getClockSourceResList(int neID) {
        // Delegates to ClockUtil with its shared clock-source configuration file; all filtering
        // happens there.
        return ClockUtil.getClockSourceResList(neID, ClockUtil.clockSourceCfgFile, -1);
    }
    
    /**
     * 构造<br>TEUsableBoardPortResource</br> 实例
     * 
     * @param slotID 槽位号
     * @param boardName 单板名称
     * @param subboardId 子板槽位号
     * @param subboardName 子板名称
     * @param portidList 端口号列表 List<Integer>
     * @param portNameList 端口号对应的端口名列表
     */
    public TEUsableBoardPortResource(int slotID, String boardName, int subboardId,
        String subboardName, ArrayList portidList, ArrayList portNameList) {
        super();
        this.slotID = slotID;
        this.boardName = boardName;
        this.subboardId = subboardId;
        this.subboardName = subboardName;
        this.portidList = portidList;
        this.portNameList = portNameList;
    }
    
    /**
     * 获取指定单板的端口列表
     * 
     * @param neID ne id
     * @param board 单板bean
     * @return 端口列表 List
     */
    public static ArrayList getBoardPortList(int neID, TEBoard board) {
        // A null board gives null rather than an empty list, so callers must null-check the
        // result.
        if (null == board) {
            return null;
        }
        
        ArrayList existPortList = null;
        
        int boardType = board.getBoardType();
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // The list returned here is itself modified by the removeAll and addAll below.
        existPortList = mgr.getBoardPortList(neID, boardType);
        
        // 构建动态端口单板的逻辑端口
        // 从配置数据对应的端口列表中剔除动态端口列表，并将实际构建的逻辑端口添加到端口列表中
        if (mgr.isDynPortBoardType(neID, boardType)) {
            // The static dynamic-port entries are removed first so that only the logical ports
            // actually built for this slot remain; removeAll matches elements by equals.
            existPortList.removeAll(mgr.getSupportedDynPortList(neID, boardType));
            
            // The logical list depends on the slot, so two boards of the same type in different
            // slots can get different port lists.
            existPortList.addAll(TEPortModelConfigurationDataMgr.getInstance()
                .getDynLogicPortList(neID, board.getSlotID(), board.getBoardType()));
        }
        
        return existPortList;
    }
    
    /**
     * <br>构造输出结果</br>
     * 
     * @param neID 网元ID
     * @param retList 返回结果列表<br>List&lt;TEClockSource&gt;</br>
     * @param user 用户
     * @param ipAddress IP地址
     * @return 返回结果<br>Datainterface</br>
     */
    public static Datainterface constructQueryClockSourceOutput(int neID, ArrayList retList, String user,
        String ipAddress) {
        // Runs before the rows are built; its status is examined only after the loop to decide
        // whether an error row is added.
        TEErrInfoReturn errInfoRet = TEGetOtherFiberEndAdapter.getOtherEnd(retList);
        
        Datainterface outputData = new Datainterface();
        
        BussinessParams bussinessParams = new BussinessParams();
        
        // retList must be non-null and hold only TEClockSource elements, or the cast in the loop
        // fails.
        int size = retList.size();
        
        for (int i = 0; i < size; i++) {
            // Put query result to RowParams one by one
            TEClockSource res = (TEClockSource)retList.get(i);
            RowParams rowParams = new RowParams();
            
            Param param = null;
            param =
                new Param("slotid",
                    String.valueOf(res.getSlotID()));
            rowParams.addParam(param);
            
            param = new Param("boardName", res.getBoardName());
            rowParams.addParam(param);
            
            param =
                new Param("subslotid",
                    String.valueOf(res.getSubboardId()));
            rowParams.addParam(param);
            
            param = new Param("subBoardName", res.getSubboardName());
            rowParams.addParam(param);
            
            param = new Param("portid", String.valueOf(res.getPortID()));
            rowParams.addParam(param);
            
            param = new Param("portName", String.valueOf(res.getPortName()));
            rowParams.addParam(param);
            
            param = new Param("clockSourceType", String.valueOf(res.getClockSourceType()));
            rowParams.addParam(param);
            
            param = new Param("clockid", String.valueOf(res.getSourceID()));
            rowParams.addParam(param);
            
            param = new Param("clockidhex", res.getSourceIDHexStr());
            rowParams.addParam(param);
            
            String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, res.getSlotID());
            String clockName = ClockUtil.getClockName(res, neID);
            
            // 如果不是外时钟源则重新构建时钟源名称，追加子架名称
            param = new Param("clockname", clockName);
            // The subrack prefix is added only when a subrack name exists and the outer source
            // number is "-1"; for example, subrack "SR1" with clock name "CLK" gives "SR1-CLK".
            if (!subrack.equals("") && res.getOuterSourceNo().equals("-1")) {
                param = new Param("clockname", subrack + "-" + clockName);
            }
            rowParams.addParam(param);
            
            param = new Param("subrackname", subrack);
            rowParams.addParam(param);
            
            // Uses the name/value overload of addParam instead of building a Param object.
            rowParams.addParam("otherfiberend", res.getOtherFiberEnd());
            
            bussinessParams.addRowParams(rowParams);
        }
        
        outputData.setBussinessParams(bussinessParams);
        
        // Starts from the message for code 0; it is replaced below only on the integrated-status
        // failure path.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        
        ErrorMessage errMsg = outputData.getErrorMessage();
        // Both conditions are required; outside integrated status, a failed other-end lookup still
        // returns the rows with the code-0 message.
        if (TESysManagerBean.getInstance().isIntegratedStatus() && 0 != errInfoRet.getResult()) {
            errMsg.setErrorcode(String.valueOf(1));
            RowParams rowparams = new RowParams();
            
            List<RowErrors> rowErrorList = new ArrayList<RowErrors>();
            rowErrorList.addAll(TEGetOtherFiberEndAdapter.contructErrorMessage(neID, errInfoRet));
            for (RowErrors rowError : rowErrorList) {
                rowparams.addRowErrors(rowError);
            }
            // Inserted at index 0 so the error row precedes every clock-source row.
            outputData.getBussinessParams().addRowParams(0, rowparams);
        }
        
        return outputData;
    }

    public int getSlotID() {
        return slotID;
    }

    public String getBoardName() {
        return boardName;
    }


    /**
     * Returns -1 when there is no subboard.
     */
    public int getSubslotID() {
    	return subboardId;
    }
    public String getSubboardName() {
        return subboardName;
    }

    /**
     * 设置slotID
     * 
     * @param slotID slot id
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    /**
     * 设置boardName
     * 
     * @param name board name
     */
    public void setBoardName(String name) {
        boardName = name;
    }

    /**
     * 设置portidList
     * 
     * @param portidList port id list
     */
    public void setPortidList(ArrayList portidList) {
        this.portidList = portidList;
    }

    /**
     * 设置portNameList
     * 
     * @param portNameList port name list
     */
    public void setPortNameList(ArrayList portNameList) {
        this.portNameList = portNameList;
    }

    /**
     * 
     * @return ArrayList
     */
    public ArrayList getPortidList() {
        return portidList;
    }

    /**
     * 
     * @return ArrayList
     */
    public ArrayList getPortNameList() {
        return portNameList;
    }

    /**
     * hashcode方法
     * 
     * @return 返回hashcode值
     */
    @Override
    public int hashCode() {
        // Board name and port lists are left out, so equal objects (same slot and subboard) always
        // hash alike; e.g. slot 3, subboard -1: 17*37+3=632, then 632*37-1=23383.
        int result = HASHCODE_INITVALUE;
        result = HASHCODE_MULTIPLIED * result + slotID;
        result = HASHCODE_MULTIPLIED * result + subboardId;
        return result;
    }

    /**
     * 比较函数
     * 
     * @param o - object
     * @return 返回比较结果
     */
    @Override
    public boolean equals(Object o) {
        // Also returns false for null, since instanceof is false for null.
        if (!(o instanceof TEUsableBoardPortResource)) {
            return false;
        }

        TEUsableBoardPortResource resObj = (TEUsableBoardPortResource)o;

        // A zero difference means the slot numbers are equal.
        int slotCompare = slotID - resObj.slotID;
        if (0 != slotCompare) {
            return false;
        }

        if (0 != subboardId - resObj.subboardId) {
            return false;
        }
        // Port id and name lists are not compared, so resources differing only in ports are equal.
        if (!boardName.equals(resObj.boardName)) {
            return false;
        }
        return true;
    }
    
    
}
