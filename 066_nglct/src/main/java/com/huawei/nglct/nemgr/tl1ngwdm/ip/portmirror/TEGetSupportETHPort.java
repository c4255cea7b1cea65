/*
 * Lists the Ethernet ports of one board that can be offered for mirroring. performBussinessProcess
 * records neid and the slots from the input and queries port types for those slots. It then reads
 * boardType and slotid from the first input row to fetch the usable port list and the board name.
 * convertToOutPutData replaces outputData with one row per port that isFilterVCTrunkPort does not
 * exclude.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portmirror;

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

public class TEGetSupportETHPort extends TETL1NEExplorerBean{

	@Override
	public Datainterface performBussinessProcess(int neID,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String userNE,
            String address)
    {
		this.neid=neID;
		this.slotIDList=getSlotIDFromInputDdata(inputData);
        TETL1NE ne=(TETL1NE)TENEListUtils.getNEObj(neID);
        // With no slots, aidAndTypeList keeps whatever value the field already held.
        if(slotIDList.size()>0)
        {
        	this.aidAndTypeList = TETL1CommonUtil.queryPortType(neID,
            		slotIDList);
        	// A null query result ends the call with error 1090646019 set on the existing
        	// outputData.
        	if (aidAndTypeList == null)
            {
                outputData
                        .setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(1090646019));
                return outputData;
            }
            else if(aidAndTypeList.size()==0&&aidAndTypeList.getErrorCount()>0)
            {
            	this.addRTRVPORTError(neID, ne);
        		  return outputData;
            }
            
        }
        this.neType=ne.getNEType();
        // The first input row must hold numeric boardType and slotid values, or parseInt throws.
        Param param1=Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"boardType");
        int mm = Integer.parseInt(param1.getValue());
		Param param=Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"slotid");
        int i = Integer.parseInt(param.getValue());
        ArrayList list = TETL1CommonUtil.getUsableEthPortList(neID, i,
				this.aidAndTypeList);
        String boardName=TEConfigurationDataMgr.getInstance().getBoard(neID, i).getBoardName();
        convertToOutPutData(list,boardName,i,mm);
        return this.outputData;
    }

	public void convertToOutPutData(ArrayList al,String boardName,int slotid,int boardType){
		this.outputData=new Datainterface();
		// Error code 0 is set first, so a null port list still returns an output with that message
		// and no rows.
		this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		if(null==al)
        {
            return;
        }
		BussinessParams bussinessParamss=new BussinessParams();
		RowParams rowparams=null;
        String portID=null;
        // Only the first kept row gets boardname and shelfName. The flag is cleared inside the
        // filter check, so filtered ports do not use it up. Example: ports 1, 2 and 3 with port 1
        // filtered give a row for 2 with both names and a row for 3 with portid only.
        boolean flag=true;
        int len = al.size();
        for (int i = 0; i<len; i++)
        {
            
            rowparams=new RowParams();
            // Each list element must print as a decimal integer for the filter call.
            portID=al.get(i).toString();
            if(!TETL1CommonUtil.isFilterVCTrunkPort(neid, boardType, slotid, Integer.parseInt(portID)))
            {
            	 rowparams.addParam("portid", portID);
                 if(flag)
                 {
                 	rowparams.addParam("boardname", boardName);
                 	rowparams.addParam("shelfName", TETL1CommonUtil.getShelfSlotName(neid, slotid));
                 	
                 }
                 flag=false;
                 bussinessParamss.addRowParams(rowparams);
            }
           
        }
        this.outputData.setBussinessParams(bussinessParamss);
	}
	@Override
	public boolean isNeedOperationlog()
    {
        return true;
    }
}
