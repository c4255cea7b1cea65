/*
 * Answers a request for the board in one slot. It parses the slot from the first input row and
 * looks the board up. It then fills the output with a header row (board type name, subrack id,
 * subrack name and displayed slot id), followed by one row per MAC port and one per VC-trunk port,
 * each holding "portNO" and "portName". LEM18 boards take their port lists from TENGWDMIPUtil
 * according to the mode returned by TEGetBoardMode; other boards take them from the configuration
 * data manager. getEthBoardInfo shares neID, slotID, boardType, output and fail with
 * performBussinessProcess, so it must run after output is created and slotID is set.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.vlangroup;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.TENGWDMIPUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;

import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 取得板件信息
 *
 */
public class TEGetPortInfoBean implements TENEMgrInterface
{
	
	/**
     * 网元标识
     */
	private int neID = -1;
	
	/**
     * 盘类型
     */
    private int boardType= -1;
    
    /**
     * 槽道号
     */
    private int slotID = -1;
    
    /**
     * 响应交互数据结构
     */
    private Datainterface output = null;
	
    /**
     * 参数key值
     */
    private static final String SLOT_ID_PARAM = "slotID";
    
    /**
     * 参数key值
     */
    private static final String BOARD_NAME_PARAM = "boardName";

    /**
     * 参数key值
     */
    private static final String PORT_NM_PARAM = "portName";
    
    /**
     * 参数key值
     */
    private static final String PORT_NO_PARAM = "portNO";

    /**
     * 写日志
     */
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * 板件未插入
     */
    private static final int LGCBD_NOTINSTALL = 24588;
    
    /**
     * Set to true only by getEthBoardInfo when the slot has no board, so that the not-installed
     * error is not overwritten with code 0. Nothing in this class resets it, so it stays true for
     * later calls on the same instance.
     */
    private boolean fail = false;
	
	/**
     * 业务处理入口：解析槽位号并获取板件及端口信息
     * 
     * @param neid : 网元ID
     * @param subFunc : 子功能对象
     * @param inputData :网管成功界面收到的数据
     * @param memeryData :网管内存信息或其他变量的值
     * @param user :用户信息
     * @param ipAddress :用户的IP
     * 
     * @return :返回处理的结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user,
        String ipAddress)
    {
    	// 初始化网元id
        this.neID = neid;
        // 构造输出结构
        output = new Datainterface();
        // A missing or non-numeric slot param, or any other runtime error, is only logged. The
        // output is then returned without code 0, possibly partly filled.
        try
        {
            // 获取槽位号
            Param param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0)
                    .getParam(), SLOT_ID_PARAM);
            this.slotID = Integer.parseInt(param.getValue());
            // 获取板件信息
            this.getEthBoardInfo(subFunc, memeryData);
            if (!fail)
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }
        catch (Exception e)
        {
            log.error("Get BoardInfo Fail!\n", e);
        }

        return output;
    }

    /**
     * 
     * 获取盘类型字符串及盘所支持的端口号列表
     * 
     * @param subFunc 功能函数对象
     */
    private void getEthBoardInfo(SubFunc subFunc, Datainterface memeryData)
    {
        // 盘端口
        int portNO = -1;
        
        // 参数
        RowParams rowParam = null;
        
        // 端口名称
        String portName = "";
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        // No board means error LGCBD_NOTINSTALL and no rows; output gets no BussinessParams at
        // all.
        if(null == configurDataMgr.getBoard(neID, slotID))
        {
            // 板件未插入
            fail = true;
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(LGCBD_NOTINSTALL));
            return;
        }
        
        // Looks the board up a second time to read its type.
        this.boardType = configurDataMgr.getBoard(neID, slotID).getBoardType();
        
        Param param = null;
        
        // 要填充到Datainterface的参数
        param = new Param(BOARD_NAME_PARAM, configurDataMgr.getBoardTypeName(neID, this.boardType));
        // The header row is always the first output row; port rows follow it.
        rowParam = new RowParams();
        rowParam.addParam(param);
        
        rowParam.addParam(new Param("subrackid",
                String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neID, slotID))));
        rowParam.addParam(new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neID,
                slotID)));
        rowParam.addParam(new Param("showslotid", String.valueOf(TEBoardUtil
                .getSlotIDFromSlot(neID, slotID))));
        // The BussinessParams container is created only here, after the board check has passed.
        output.setBussinessParams(new BussinessParams());
        output.getBussinessParams().addRowParams(rowParam);
        
        // 盘下发板件模式
        int boardMode = -1;
        
        // MAC列表
        ArrayList macPortList;
        // boardMode is queried only for LEM18 boards. It stays -1 otherwise and is read only
        // inside the LEM18 branches.
        if (TENGWDMIPUtil.isLEM18Board(boardType))
        {
            // 获取盘模式
            boardMode = TEGetBoardMode.queryBoardMode(neID, slotID);
            // 获取槽位对应的端口号
            macPortList = TENGWDMIPUtil.getMACPortList(neID, slotID, boardType, boardMode);
        }
        else
        {
            // 获取mac端口
            macPortList = configurDataMgr.getETHMACPort(neID, boardType);
        }
        
        int len = macPortList.size();
        
        // 填充盘的端口名和端口号信息
        for (int i = 0; i < len; i++)
        {
            // toString then parseInt accepts both Integer elements and numeric strings in the
            // list.
            portNO = Integer.parseInt(macPortList.get(i).toString());

            // 端口名称
            portName = TEConfigurationDataMgr.getMACName(portNO);

            rowParam = new RowParams();
            param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);
            param = new Param(PORT_NM_PARAM, portName);
            rowParam.addParam(param);

            output.getBussinessParams().addRowParams(rowParam);
        }
        
        ArrayList vcPortList;
        // For LEM18 boards the filter runs after the MAC rows are already written, so it can only
        // change the VC-trunk rows that follow.
        if (TENGWDMIPUtil.isLEM18Board(boardType))
        {
            // 获取特殊的VCTRUNK端口
            vcPortList = TENGWDMIPUtil.getVCTrunkPortList(neID, slotID, boardType, boardMode);
            // 过滤特殊的vctrunk端口
            TENGWDMIPUtil.filterVCTRUNKPort(macPortList, vcPortList);
        }
        else // 其他盘获取所有VCTRUNK端口
        {
            // 获取vctrunk端口
            vcPortList = configurDataMgr.getETHVCTrunkPort(neID, slotID, boardType);
        }
        
        int vcLen = vcPortList.size();
        
        // 填充盘的端口名和端口号信息
        for (int i = 0; i < vcLen; i++)
        {
            // For example, id 32769 is named getVCTrunkName(1).
            portNO = Integer.parseInt(vcPortList.get(i).toString());

            // VCTRUNK端口号以32768为基准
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
     * 是否需要登记操作日志
     * 
     * @return 是否需要登记操作日志
     */
    public boolean isNeedOperationlog()
    {
        // Returns false, so this lookup asks for no operation log entry.
        return false;
    }

}
