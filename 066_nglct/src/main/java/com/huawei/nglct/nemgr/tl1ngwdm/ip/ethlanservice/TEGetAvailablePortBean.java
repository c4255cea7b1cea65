/*
 * Builds the list of ports available on one board for the caller. It reads the slot from the first
 * input row and takes that slot's logical ports from the configuration data manager. It then
 * appends the VC trunk ports for the board's type and emits one row per port, holding its id and a
 * display name. The inherited fields neid, subfunc, inputData and outputData are reset at the
 * start of each call, and the filled output is returned.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * 命令的业务处理类
 * 
 */
public class TEGetAvailablePortBean extends TETL1NEExplorerBean
{
    /**
     * Error code set when the slot has no logical ports; in that case no rows are returned, even
     * if VC trunk ports exist for the board type.
     */
    private static final int VB_AVAILPORT_NOT_ENOUGH = 140107;
    
    /**
     * VC trunk ids carry this offset, so any id above it is treated as a trunk and the offset is
     * removed to get the trunk number.
     */
    private static final int VBTRUNKFLG = 32768;
    
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            
            BussinessParams bussinessParams = new BussinessParams();
            RowParams rowParams = null;
            
            // The slot comes from the "slotid" param of row 0; a missing row or a non-numeric
            // value throws, and the call returns null.
            int slotid =
                Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            String portid = "";
            TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
            
            ArrayList ethportList = configurDataMgr.getLogicPortList(neid, slotid);
            ArrayList vctrunkList = configurDataMgr.getETHVCTrunkPort(neid, configurDataMgr.getBoardType(neid, slotid));
            if ((null == ethportList) || (0 == ethportList.size()))
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(VB_AVAILPORT_NOT_ENOUGH));
            }
            else
            {
                ethportList.addAll(vctrunkList);
                
                int listlen = ethportList.size();

                for(int i = 0; i < listlen; i++)
                {
                    portid = String.valueOf(ethportList.get(i));
                    rowParams = new RowParams();
                    rowParams.addParam("portid", portid);
                    String portname;
                    // The test is strictly greater: 32769 gives VCTRUNK1, 5 gives PORT5, and 32768
                    // itself gives PORT32768.
                    if((Integer.parseInt(portid) - VBTRUNKFLG) > 0)
                    {
                        int portNo = Integer.parseInt(portid) - VBTRUNKFLG;
                        portname = "VCTRUNK" + portNo;
                    }
                    else
                    {
                        int portNo = Integer.parseInt(portid);
                        portname = "PORT" + portNo;
                    }
                    rowParams.addParam("portname", portname);
                    bussinessParams.addRowParams(rowParams);
                }
                
                this.outputData.setBussinessParams(bussinessParams);
                // Code 0 goes with the rows to mark success.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any failure, including a port id that does not parse as an int, yields null rather
            // than a partial result.
            return null;
        }
        return this.outputData;
    }
}
