/*
 * Asks a network element to create a circuit pack in one slot, and on success returns one output
 * row that describes the new board. The slot, board type and an optional "ONE_neID" are read from
 * the first input row. They are sent as an AsnCreateNeCircuitPackReq through
 * TEBD05FInterUtil.sendCommand. The transport result and the response's isSuccess flag then pick
 * which error message is set. The instance fields neID, slotID and output are overwritten on each
 * call, and output is the object returned.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCreateNeCircuitPackReq;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

/**
 * One instance keeps its output Datainterface across calls, so a second call on the same instance
 * resets the business params of the object it returned before.
 */
public class TEAddBoardActionOnInter implements TENEMgrInterface
{
    /**
     * 输出数据
     */
    private Datainterface output = new Datainterface();
    
    /**
     * 槽位号
     */
    private int slotID = -1;
    
    /**
     * 网元ID
     */
    private int neID = -1;
    
    /**
     * 是否需要记录操作日志
     */
    public boolean isNeedOperationlog()
    {
        // Reports that this action needs no operation log.
        return false;
    }
    
    public static final String SUB_BOARD_LIST_PARAM = "subBoardList";
    
    private static final String SUB_CARD_SUPPORT = "issupportsubcard";
    
    private static final String SUB_BOARD_NUM = "subboardnum";
    
    private static final String SUPPORT_CARD_TYPES = "supportsubtypes";
    
    /**
     * Public so that TEAddSubBoardActionOnInter reads the sub-card id and type under the same
     * keys.
     */
    public static final String SUB_CARD_ID = "subcardid";
    
    public static final String SUB_CARD_TYPE = "subcardtype";
    
    /**
     * 功能逻辑处理接口
     * 
     * @param neid 网元ID 
     * @param subFunc 功能码
     * @param inputData 数据中心输入参数
     * @param memeryData 内存数据 
     * @param user 用户ID
     * @param ipAddress IP地址
     * 
     * @return 输出参数
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
            Datainterface inputData, Datainterface memeryData,String user,String ipAddress)
    {   
        // Only the first input row is read; any further rows are ignored.
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        
        //消息内容
        BussinessParams bussiness = new BussinessParams();
        // A fresh BussinessParams replaces whatever an earlier call on this instance left, so the
        // success row added later is the only row.
        output.setBussinessParams(bussiness);
        
        //网元ID
        this.neID = neid;
        
        //参数对象
        Param pOptical = inputRowParams.getParam("ONE_neID");
        
        //槽位号
        this.slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
        
        //单板类型
        int boardType = Integer.parseInt(inputRowParams.getParam("boardType").getValue());
        
        // 转化IP地址
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        
        //入框单板
        AsnCreateNeCircuitPackReq req = new AsnCreateNeCircuitPackReq();
        
        // 用户ID
        req.userID = Integer.parseInt(user);
        
        //网元ID
        req.neID = this.neID;
        
        //增加槽位
        req.slotID = this.slotID;
        
        //增加类型
        req.circuitpackType = boardType;
        
        //入框单板入框电WDM网元
        if(null != pOptical && null != pOptical.getValue()
                && Integer.parseInt(pOptical.getValue()) != this.neID)
        {
            // The optical NE id is sent only when it is present and differs from this NE;
            // otherwise 0 is sent. For example, with neid 5, "7" gives 7 while "5" or a missing
            // param gives 0. A non-numeric value throws NumberFormatException from parseInt.
            req.dwdmNEID = Integer.parseInt(pOptical.getValue());
        }
        else
        {
            req.dwdmNEID =  0 ;
        }
        
        //返回结果
        AsnSingleReturn rsp = new AsnSingleReturn();

        //发送网元命令
        int result = TEBD05FInterUtil.sendCommand(this.neID, ipAddr, req, rsp,
                2109569, 240);
        
        // There are two levels of outcome: a non-zero result is mapped directly, while on zero the
        // response's isSuccess decides between the success row and the element's own retCode.
        if(result == 0)
        {
            //成功
            if(rsp.isSuccess)
            {
                // The row uses the same keys as TEAddBoardActionOnSingle.addBoardToOutput, plus
                // the sub-card keys, but its state is the fixed value 255 rather than a state read
                // from a board object.
                RowParams rowparams = new RowParams();

                //单板名称
                String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                        this.neID, boardType);

                //单板槽位号
                rowparams.addParam(new Param(
                        "slotID",
                        String.valueOf(this.slotID)));

                //单板类型
                rowparams.addParam(new Param("boardType",
                        String.valueOf(boardType)));

                //单板名称
                rowparams.addParam(new Param("boardName",
                        boardTypeName));

                //单板状态
                rowparams.addParam(new Param(
                        "boardState",
                        String.valueOf(255)));
                
                //单板端口列表
                StringBuilder portListStr = new StringBuilder();
                
                // 获取单板的可安装逻辑端口列表
                List<Integer> portList = TEBD05FInterUtil.getInstallCPPort(boardType);
                
                // Joins the installable ports with commas, so the list [1, 2, 3] becomes "1,2,3,".
                // The trailing comma is then removed.
                for (Integer portNo : portList)
                {
                    portListStr.append(portNo).append(',');
                }
                
                // 去掉末尾的逗号
                if (!portList.isEmpty())
                {
                    // The isEmpty guard matters, because deleteCharAt(-1) on an empty builder
                    // would throw StringIndexOutOfBoundsException; with no ports the value stays
                    // "".
                    portListStr.deleteCharAt(portListStr.length() - 1);

                }
                
                //单板占用槽位
                TEAddBoardActionOnSingle.getOccupySlotList(neid,this.slotID,boardType,rowparams);
                
                // getOccupySlotList has already added "slotList" to the row, so "portList" follows
                // it.
                rowparams.addParam(new Param("portList",portListStr.toString()));
                
                //单板是否支持子卡
                boolean isSupport = TEBD05FInterUtil.isSupportSubCard(boardType);
                rowparams.addParam(new Param(SUB_CARD_SUPPORT,String.valueOf(isSupport)));
                
                //单板支持的子卡个数
                int subBoardNum = TEBD05FInterUtil.getSubBoardNum(boardType);
                rowparams.addParam(new Param(SUB_BOARD_NUM,String.valueOf(subBoardNum)));
                
                //单板支持的子卡类型列表
                String supportSubTypes = TEBD05FInterUtil.getSupportSubCardTypes(neid,boardType,0x01);
                // If supportSubTypes is null, String.valueOf stores the text "null" rather than
                // null.
                rowparams.addParam(new Param(SUPPORT_CARD_TYPES,String.valueOf(supportSubTypes)));
                
                //子卡列表
                StringBuilder subBoardListStr = new StringBuilder();
                // A newly created board has no sub-cards yet, so the list is always the empty
                // string here.
                rowparams.addParam(new Param(SUB_BOARD_LIST_PARAM,subBoardListStr.toString()));
                
                output.getBussinessParams().addRowParams(rowparams);
                
                // Here result is 0, so the message is built from the success code.
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID, result);
                output.setErrorMessage(errorMessage);
            }
            //失败
            else
            {
                // The element accepted the command but refused it, so its own return code picks
                // the message.
                ErrorMessage errorMessage = 
                        TEErrorResourceUtil.getErrorMessage(neID, rsp.retCode.intValue());
                output.setErrorMessage(errorMessage);
            }
        }
        else
        {
            // A non-zero transport result is mapped directly, and no row is added.
            ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID, result);
            output.setErrorMessage(errorMessage);
        }
        // This is the same instance field set at the start, now holding the row (if any) and the
        // error message.
        return output;
    }
}
