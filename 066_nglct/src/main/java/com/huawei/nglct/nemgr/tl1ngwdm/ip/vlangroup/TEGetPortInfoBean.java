/*
 * Answers a port-info request for one slot: it reads the slot id from the first input row, queries
 * the port types of that slot and, if the board exists in the configuration data, returns a header
 * row with board and shelf names followed by one row per MAC port and per unfiltered VCTRUNK port.
 * The two methods share state through instance fields: performBussinessProcess sets neID, slotID,
 * output and aidAndTypeList, which getEthBoardInfo reads, and getEthBoardInfo sets boardType and
 * fail, which the caller checks afterwards.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.vlangroup;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;

import org.slf4j.Logger;

public class TEGetPortInfoBean implements TENEMgrInterface
{
    private int neID = -1;
    
    private int boardType = -1;
    
    private int slotID = -1;
    
    /**
     * Rebuilt on every call and returned to the caller; its error message carries either a failure
     * or the success code 0.
     */
    private Datainterface output = null;
    
    private static final String SLOT_ID_PARAM = "slotID";
    
    private static final String BOARD_NAME_PARAM = "boardName";
    
    private static final String PORT_NM_PARAM = "portName";
    
    private static final String PORT_NO_PARAM = "portNO";
    
    private static final String SHELF_NAME_PARAM = "shelfName";
    
    private final Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Error code reported when no board is configured in the requested slot.
     */
    private static final int LGCBD_NOTINSTALL = 24588;
    
    /**
     * Set by getEthBoardInfo when the board is missing, so the success message at the end does not
     * overwrite the not-installed error.
     */
    private boolean fail = false;
    
    private TEAIDAndTypeList aidAndTypeList = null;
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        this.neID = neid;
        
        output = new Datainterface();
        
        try
        {
            // 得到槽位ID
            Param param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), SLOT_ID_PARAM);
            // Only the first input row is read; a non-numeric value makes parseInt throw, which
            // the catch below only logs, so output comes back with no error message set.
            slotID = Integer.parseInt(param.getValue());
            
            HashSet<Integer> slotIDList = new HashSet<Integer>();
            slotIDList.add(slotID);
            
            // 查询端口类型链表
            aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
            // A null port type list ends the request early with a fixed error message and no
            // business rows.
            if (null == aidAndTypeList)
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                return output;
            }
            // 得到单盘信息
            getEthBoardInfo(subFunc, memeryData);
            if (!fail)
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }
        catch (Exception e)
        {
            // Exceptions are only logged; any rows and error message already set on output stay as
            // they were.
            log.error("Get BoardInfo Fail!\n", e);
        }
        return output;
    }
    
    private void getEthBoardInfo(SubFunc subFunc, Datainterface memeryData)
    {
        // 端口号
        int portNO = -1;
        
        // 行参数
        RowParams rowParam = null;
        
        // 端口名
        String portName = "";
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        // 判断单板是否存在
        if (null == configurDataMgr.getBoard(neID, slotID))
        {
            fail = true;
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(LGCBD_NOTINSTALL)); // 如果不存在，则设置错误码
            return;
        }
        boardType = configurDataMgr.getBoard(neID, slotID).getBoardType();
        // 分配一个参数引用
        Param param = null;
        // 新建一个行参数
        rowParam = new RowParams();
        // 返回单盘名称这个参数
        param = new Param(BOARD_NAME_PARAM, configurDataMgr.getBoardTypeName(neID, boardType));
        rowParam.addParam(param);
        param = new Param(SHELF_NAME_PARAM, TETL1CommonUtil.getShelfSlotName(neID, slotID));
        rowParam.addParam(param);
        
        // Row 0 of the result holds the board and shelf names; port rows follow it, MAC ports
        // first, then VCTRUNK ports.
        output.setBussinessParams(new BussinessParams());
        output.getBussinessParams().addRowParams(rowParam);
        
        // 获取MAC端口列表
        ArrayList macPortList = TETL1CommonUtil.getMacPortList(neID, slotID, aidAndTypeList);
        int len = macPortList.size();
        for (int i = 0; i < len; i++)
        {
            // 取端口号
            portNO = Integer.parseInt(macPortList.get(i).toString());
            
            // 根据端口号取得端口名
            portName = TEConfigurationDataMgr.getMACName(portNO);
            
            rowParam = new RowParams();
            
            // 将端口号加入参数链表
            param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);
            // 将端口名加入参数链表
            param = new Param(PORT_NM_PARAM, portName);
            rowParam.addParam(param);
            
            output.getBussinessParams().addRowParams(rowParam);
        }
        
        // 获取VCTRUNK端口列表
        ArrayList vcPortList = TETL1CommonUtil.getVCTrunkPortList(neID, slotID, aidAndTypeList);
        int len1 = vcPortList.size();
        for (int i = 0; i < len1; i++)
        {
            // 取端口号
            portNO = Integer.parseInt(vcPortList.get(i).toString());
            
            // 跳过需要过滤的VCTRUNK端口
            if (TETL1CommonUtil.isFilterVCTrunkPort(neID, boardType, slotID, portNO))
            {
                continue;
            }
            
            // 根据端口号取得端口名
            portName = TEConfigurationDataMgr.getVCTrunkName(portNO - 32768);
            
            rowParam = new RowParams();
            
            param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);
            param = new Param(PORT_NM_PARAM, portName);
            rowParam.addParam(param);
            
            output.getBussinessParams().addRowParams(rowParam);
        }
    }
    
    /**
     * Always returns false, telling the caller that this query needs no operation log entry.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
}
