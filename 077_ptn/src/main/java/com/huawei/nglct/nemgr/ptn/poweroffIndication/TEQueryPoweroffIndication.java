/*
 * Post-processes the reply to a power-off indication query for one NE. The operation list is
 * converted into output data. When the first fault code of the first output is zero and at least
 * one row came back, the NE's cached name is set from that row's neName with surrounding
 * whitespace trimmed. The row is then rewritten to the stored name, so the shown value and the NE
 * list agree.
 */
package com.huawei.nglct.nemgr.ptn.poweroffIndication;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryPoweroffIndication extends TENEExplorerBean
{
	@SuppressWarnings("unchecked")
    public void handleMessage(int neid,ArrayList lstOper,SubFunc subFunc)
	{
	    
        outputData = TEDataConverter.convertToDatainterface(neid, subFunc, lstOper);
		Operation operation = (Operation)lstOper.get(0);
		Output output0 = operation.getOutput(0);
		
        // Both conditions must hold; a nonzero fault code or an empty row set leaves the NE and
        // the rows untouched, and a non-numeric code makes parseInt throw.
        if (Integer.parseInt(output0.getFault(0).getCode()) == 0
                && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
            
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            
            Param neNameParam = rowdata.getParam("neName");
            if (null != neNameParam)
            {
                //名称去空格
                ne.setNEName(neNameParam.getValue().trim());
                
                // Read back from the NE object rather than from the trimmed string, so the row
                // holds whatever name setNEName stored.
                neNameParam.setValue(ne.getNEName());
            }
        }

	}
}
