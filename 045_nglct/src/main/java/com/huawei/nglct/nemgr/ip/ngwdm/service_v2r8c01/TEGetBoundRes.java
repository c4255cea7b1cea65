/*
 * Answers a query for the VCTRUNK binding resources of the board in the requested slot. The
 * board's type selects an IP model, whose Ethernet VCTRUNK resources supply a maximum VCTRUNK
 * count and a list of bindable cross-connect levels. The output's first row holds the maximum
 * count. Each later row holds one VC level and its comma-separated server numbers. If the NE, the
 * board or the model data cannot be found, an error message is returned instead.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.ip.TEEthBindXc;
import com.huawei.nglct.nelist.model.ip.TEIPDescription;
import com.huawei.nglct.nelist.model.ip.TEIpModel;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEGetBoundRes extends TENEExplorerBean
{
    
    private static final String SLOT_ID = "slotID";
    
    private static final String MAX_VCTRUNK_NUM = "maxVctrunkNum";
    
    private static final String VC_LEVEL = "vcLevel";
    private static final String SERVER_NO = "serverNo";
    
    /**
     * Parsed from input row 0 in performBussinessProcess, then read by createBindXcList.
     */
    int slotID;
    //vctrunk数
    int maxVctrunkNum = -1;
    //业务通道级别和业务通道信息列表
    ArrayList bindXcList = null;
    
    ArrayList serverNOmapList = null;
    
    /**
     * Stores neid, subFunc and inputData in the inherited fields before anything else, because
     * createBindXcList reads neid from them. Output rows are added in order: the count row first,
     * then one row per binding level.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            BussinessParams bussParams = new BussinessParams();
            RowParams rowparams = null;
            outputData.setBussinessParams(bussParams);
            // 1. 槽位号
            rowparams = new RowParams();
            Param[] param = inputData.getBussinessParams().getRowParams(0).getParam();
            slotID = Integer.parseInt(Datainterface.getParam(param, SLOT_ID).getValue());
            createBindXcList();
            
            // Both stay unset unless the NE, the board in a slot of 1 or more, and the model's
            // bind list all exist. In that case only error 0x00000F03 is returned, with no rows
            // and no log entry.
            if (-1 == maxVctrunkNum || null == bindXcList)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x00000F03));
                return outputData;
            }
            else
            {
                rowparams.addParam(MAX_VCTRUNK_NUM, String.valueOf(maxVctrunkNum));
                outputData.getBussinessParams().addRowParams(rowparams);
                // 2. 涉及的业务通道级别,bindXcList
                getBindXcList();
            }
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x4101F003));
            // On any exception the error is set on outputData, but null is returned, so the caller
            // receives no message.
            return null;
        }
        return outputData;
        
    }
    
    /**
     * Follows the NE, the board at slotID, and the IP model for that board type. The fields are
     * assigned only when every step is non-null, and both are assigned together.
     */
    private void createBindXcList()
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        TEBoard boardObj = null;
        TEIpModel getIpModel = null;
        
        if (null != neObj && slotID >= 1)
        {
            boardObj = neObj.getBoard(slotID);
            if (null != boardObj)
            {
                getIpModel = TEIPDescription.getInstance().getIPModel(boardObj.getBoardType());
                if (null != getIpModel && null != getIpModel.getEthVctrunkRes()
                    && null != getIpModel.getEthVctrunkRes().getBindXcList())
                {
                    //业务通道级别和业务通道信息列表
                    bindXcList = getIpModel.getEthVctrunkRes().getBindXcList();
                    //vctrunk数
                    maxVctrunkNum = getIpModel.getEthVctrunkRes().getMaxVctrunkNum();
                }
                
            }
        }
        
    }
    
    /**
     * Appends one row per TEEthBindXc with "vcLevel" and "serverNo". A null or empty bindXcList
     * adds nothing after the count row.
     */
    private void getBindXcList()
    {
        if (null != bindXcList && 0 != bindXcList.size())
        {
            int len = bindXcList.size();
            
            for (int i = 0; i < len; i++)
            {
                RowParams rowparams = null;
                rowparams = new RowParams();
                Param vcLevel = null;
                Param serverNo = null;
                TEEthBindXc bindXc = null;
                bindXc = (TEEthBindXc)bindXcList.get(i);
                vcLevel = new Param(VC_LEVEL, String.valueOf(bindXc.getVcLever()));
                rowparams.addParam(vcLevel);
                
                ArrayList bindServerNoList = bindXc.getBindXcServerNO();
                StringBuffer serverNoStr = new StringBuffer();
                int listlen = bindServerNoList.size();
                for (int j = 0; j < listlen; j++)
                {
                    serverNoStr.append(",").append(bindServerNoList.get(j));
                }
                // Each number is prefixed with a comma and substring(1) drops the first one, so
                // [1, 2, 3] becomes "1,2,3". An empty server list makes substring throw, which the
                // caller's catch turns into a null result.
                serverNo = new Param(SERVER_NO, serverNoStr.toString().substring(1));
                rowparams.addParam(serverNo);
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        }
    }
    
    /**
     * Returns true, so every successful query goes on to the inherited writeLog.
     */
    public boolean isNeedOperationlog()
    {
        return(true);
    }
}
