/*
 * Post-processes OTS query results and builds command AIDs for OTS objects. handleMessage turns
 * the raw operation list into outputData, merges SST into PST, drops rows that carry neither
 * parameters nor errors, and then calls addObjectParam. addObjectParam adds slot, shelf, board,
 * port and mod2 parameters to each row that has an AID. fillStagBlock works in the other
 * direction: it builds an AID string from a row's slotid, port and neid values. getMod2 always
 * reports "OTS".
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.ots;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgQueryBean;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;

import java.util.ArrayList;

/**
 * OTS的查询 
 *
 */

public class TETL1OTSQueryBean extends TETL1GenCfgQueryBean 
{
    /**
     * 解析tl1消息
     *  
     * @param neid   neid
     * @param subfunc  subfunc
     * @param operationList  operationList
     * @param filterErrorCodeList  filterErrorCodeList
     */
    public void handleMessage( int neid, SubFunc  subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
         // outputData must be filled here first, because the loop below and addObjectParam both
         // read it.
         this.outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList, this.aidAndTypeList);
        RowParams temp = null;
        String pst = null;
        
        //遍历查询结果
        for (int i = this.outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            temp = this.outputData.getBussinessParams().getRowParams(i);
            // A row that holds only error codes is kept, so the caller can still report the
            // failure for that object.
            if (temp.getParamCount() !=0 || temp.getRowErrorsCount() !=0)
            {
                //组合PST
                
                if (null != temp.getParam("DWDMTL1_ATTROTS_PST"))
                {
                    pst = temp.getParam("DWDMTL1_ATTROTS_PST").getValue();
                    if (null != temp.getParam("DWDMTL1_ATTROTS_SST"))
                    {
                        String sst = temp.getParam("DWDMTL1_ATTROTS_SST").getValue();
                        // SST is appended only when it holds a real value: an empty string or "/"
                        // leaves PST unchanged. For example, PST "A" with SST "B" becomes "A,B".
                        if (!sst.equals("") && !sst.equals("/"))
                        {
                            pst += "," + sst;
                        }
                    }
                    temp.getParam("DWDMTL1_ATTROTS_PST").setValue(pst);
                }
                continue;
            }
            //既没有参数也没有错误码的对象，去除
            this.outputData.getBussinessParams().removeRowParams(i);
        }
        
        // This runs after the rows are filtered, so the derived parameters are added only to rows
        // that were kept.
        this.addObjectParam();
    }
    
    /**
     * 
     * 为每个对象添加slotid,shelfName,boardname,port,portname,currmod2等参数
     *      
     */
    private void addObjectParam() 
    {
        RowParams[] rowparam = this.outputData.getBussinessParams().getRowParams();
        RowParams tmp = null;
        
        Param param = null;
        
        for (int i = 0, len = rowparam.length; i < len; i++)
        {
            tmp = rowparam[i];
            
            
            //slotid 参数
            if (null == tmp.getParam("AID"))
            {
                continue;
            }
            String aid = tmp.getParam("AID").getValue();
            // The slot number derived here is passed to every later lookup (shelf, board and port
            // names), so each of those depends on this conversion.
            int slotid = TETL1CommonUtil.getNMSlotStr(aid, this.neid);
            param = new Param("slotid", String.valueOf(slotid) );
            tmp.addParam(param);

            String shelfName =  TEBoardUtil.getSubrackNameFromSlot(this.neid,slotid );
            param = new Param("shelfName", shelfName);
            tmp.addParam(param);
            
            
            String boardName = this.getBoardName( slotid);
            param = new Param("boardname", boardName);
            tmp.addParam(param);
            
            
            
            //port 参数
            
            int portid = TETL1CommonUtil.getNMPortNOFromAidStruct(aid, this.neid);
            param = new Param("port", String.valueOf(portid));
            tmp.addParam(param);
            
            String portName = this.getPortName( slotid, portid);
            param = new Param("portname", portName);
            tmp.addParam(param);
            
            
            
            
            //当前mod2参数
            String curMod2 = tmp.getParam("CurrentMOD2").getValue();
            param = new Param("currmod2", curMod2);
            tmp.addParam(param);
            
        }
    }

    /**
     * 
     * 获取单板类型名称
     * @param slotid  slotid
     * @return string
     */
    private String getBoardName( int slotid) 
    {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, slotid);
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(this.neid, boardtype);
        
    }
    
    /**
     * 
     * 获取端口名称
     * @param slotid  slotid
     * @param portid  portid
     * @return string
     */
    private String getPortName(int slotid, int portid) 
    {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, slotid);
        return TEConfigurationDataMgr.getInstance().getPortName(this.neid, slotid, boardtype, portid);
    }
    

    
    /**
     * getMod2 OTS对象的mod2固定为OTS
     * @return string
     */
    protected String getMod2(int neid, int slotid, int portid, int pathid, String attrID)
    {
        String mod2 = "OTS";
        return mod2;
    }
    
       
    
    /**
     * 给可批量的命名块填充要下设的值
     * @param rowparams StagBlock的预配信息 
     * @param stagBlock StagBlock
     * @param aidAndTypeList aidAndTypeList
     * @return boolean
     */
    public boolean fillStagBlock(RowParams rowparams, StagBlock stagBlock, TEAIDAndTypeList aidAndTypeList)
    {
        boolean flag = true;
        AID aidObj = stagBlock.getAID();
        Part part = null;
        for (int i = 0, len = aidObj.getPartCount(); i < len; i++)
        {
            part = aidObj.getPart(i);
            //标准格式的AID拼装
            int slotid = -1;
            int portid = -1;
            int neid = -1;
            
            String aid = "";
            // When "slotid" is present, "port" and "neid" must also be present and numeric: a
            // missing one fails on getValue, and a non-numeric one makes Integer.parseInt throw
            // NumberFormatException.
            if (null != rowparams.getParam("slotid") )
            {
                slotid = Integer.parseInt(rowparams.getParam("slotid").getValue() );
                portid = Integer.parseInt(rowparams.getParam("port").getValue() );
                neid = Integer.parseInt(rowparams.getParam("neid").getValue() );
                
                String shelf_slot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
                
                String aidPrefix = TETL1CommonUtil.getAIDFrefix(neid, slotid, portid);
                StringBuffer tmp = new StringBuffer();
                
                String portStr = "" + TETL1CommonUtil.getAIDPortNo(neid, slotid, portid);
                //拼装AID串
                tmp.append(aidPrefix).append("-").append(shelf_slot).append("-").append(portStr);
                aid = tmp.toString();
            }
            part.setValue(aid);
        }
        
        return flag;
    }
}
