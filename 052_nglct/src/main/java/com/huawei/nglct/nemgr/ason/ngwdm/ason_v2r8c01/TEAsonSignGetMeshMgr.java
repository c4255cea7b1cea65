/*
 * Post-processes the rows returned by the parent query so each one shows readable board and port
 * names and a labelled path id. The parent handleMessage runs first and fills outputData. Each
 * non-empty row's slot and port numbers are then resolved through TEConfigurationDataMgr for this
 * NE. getFilterErrorCodeList supplies the error codes the parent filters out.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

public class TEAsonSignGetMeshMgr extends TENEExplorerBean
{
    /**
     * Error codes placed in the filter list by getFilterErrorCodeList.
     */
    private static final int RESULT_NULL_1 = 40457;
    private static final int RESULT_NULL_2 = 40640;

    
    @Override
    public void handleMessage(int neid,
                              ArrayList operationList,
                              SubFunc subfunc,
                              ArrayList filterErrorCodeList)
    {
        RowParams rowparams = null;
        int i , Slotid = 0, Port = 0;
        int boardtype = 0;
        String Boardname = "";
        String Portname = "";

        // Must run first, because the loop below reads outputData, which the parent call fills.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        int rowlen = outputData.getBussinessParams().getRowParamsCount();
        for (i = 0; i < rowlen; i++)
        {
        	rowparams = outputData.getBussinessParams().getRowParams(i);
            
        	/** 若该条记录为空，则跳过 */
        	if ((null == rowparams) || (0 == rowparams.getParamCount()))
                {
                    continue;
                }
        	
        	/** 从数据中得到槽位和端口信息 */
        	Slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        	// slotid and portid must be decimal integers; a bad value throws and stops the rest of
        	// the rows.
        	Port = Integer.parseInt(rowparams.getParam("portid").getValue());
        	
        	/** 由槽位信息得到板卡类型信息*/
        	boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Slotid);
        	// The board type found from the slot is reused both for the board name and for the
        	// port name lookup.
        	Boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        	
        	/** 由槽位信息得到端口信息*/
        	Portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
        																Slotid,
        																boardtype,
        																Port);	
        	
        	rowparams.getParam("boardName").setValue(Boardname);
        	rowparams.getParam("portName").setValue(Portname);
            // The raw path id gets a "VC4:" prefix, so a value of "3" becomes "VC4:3"; a row needs
            // the boardName, portName and pathid parameters to exist for these three lines.
            rowparams.getParam("pathid").setValue("VC4:" + rowparams.getParam("pathid").getValue());
        }
        
    }
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(RESULT_NULL_1));
        errorCodeList.add(Integer.valueOf(RESULT_NULL_2));
        // The third code is written in hex, unlike the two constants.
        errorCodeList.add(Integer.valueOf(0x9706));
        
        
        return errorCodeList;
    }

}
