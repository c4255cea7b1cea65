/*
 * Creates a sub-card on a board through the network element. It reads the parent slot, sub-card
 * type and sub-card id from the first input row, using the keys defined in
 * TEAddBoardActionOnInter. These are sent with an optional DWDM NE id as an AsnCreateNESubCPReq.
 * On success it returns one row with the slot, type, type name and state 255. Otherwise the
 * transport result or the element's return code picks the error message. The fields neID, slotID
 * and output are overwritten on each call.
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
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCreateNESubCPReq;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEAddSubBoardActionOnInter implements TENEMgrInterface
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
        // Only the first input row is read.
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        
        //消息内容
        BussinessParams bussiness = new BussinessParams();
        // Resets the business params of the reused output object, so at most one row is returned.
        output.setBussinessParams(bussiness);
        
        //网元ID
        this.neID = neid;
        
        //参数对象
        Param pOptical = inputRowParams.getParam("ONE_neID");
        
        //槽位号
        this.slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
        
        //子卡类型
        int boardType = Integer.parseInt(inputRowParams.getParam(TEAddBoardActionOnInter.SUB_CARD_TYPE).getValue());
        
        //子卡ID
        int subCardId = Integer.parseInt(inputRowParams.getParam(TEAddBoardActionOnInter.SUB_CARD_ID).getValue());
        
        // 转化IP地址
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        
        //添加子卡
        AsnCreateNESubCPReq req = new AsnCreateNESubCPReq();
        
        // 用户ID
        req.userID = BigInteger.valueOf(Long.valueOf((user)));
        
        //网元ID
        req.neID = BigInteger.valueOf(Long.valueOf(this.neID));
        
        //增加槽位
        req.slotID = BigInteger.valueOf(this.slotID);
        
        //增加子槽位号
        req.subslotID = BigInteger.valueOf(Long.valueOf(subCardId));
        
        //增加子槽位类型
        req.subCPType = BigInteger.valueOf(Long.valueOf(boardType));
        
        //入框单板入框WDM的网元ID
        if(null != pOptical && null != pOptical.getValue()
                && Integer.parseInt(pOptical.getValue()) != this.neID)
        {
            // Same rule as for board creation. With neid 5, "9" is sent as 9, while "5" or a
            // missing value sends 0. The value must parse as both an int and a long.
            req.dwdmNEID = BigInteger.valueOf(Long.valueOf(pOptical.getValue()));
        }
        else
        {
            req.dwdmNEID = BigInteger.valueOf(Long.valueOf(0L));
        }
        
        //返回结果
        AsnSingleReturn rsp = new AsnSingleReturn();

        //发送网元命令
        int result = TEBD05FInterUtil.sendCommand(this.neID, ipAddr, req, rsp,
                2109624, 240);
        
        // On a zero transport result, rsp.isSuccess decides between the success row and the
        // element's own retCode.
        if(result == 0)
        {
            if(rsp.isSuccess)
            {
                // The row has no port, slot-list or sub-card keys, and the sub-card id is not
                // echoed back.
                RowParams rowparams = new RowParams();

                //单板名称
                String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                        this.neID, boardType);

                // slotID is the parent board's slot, and the sub-card type is returned under
                // "boardType".
                rowparams.addParam(new Param("slotID", String.valueOf(this.slotID)));

                //单板类型
                rowparams.addParam(new Param("boardType", String.valueOf(boardType)));

                //单板名称
                rowparams.addParam(new Param("boardName", boardTypeName));

                //单板状态
                rowparams.addParam(new Param("boardState",
                        String.valueOf(255)));
                
                output.getBussinessParams().addRowParams(rowparams);
                
                // Here result is 0, so this is the success message.
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID, result);
                output.setErrorMessage(errorMessage);
            }
            //失败
            else
            {
                // The element refused the command, so its return code picks the message.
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
        return output;
    }
}
