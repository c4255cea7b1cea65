/*
 * Answers a status poll for one network element by reading NeMmlConfigSendFlag. It returns one row
 * whose send_flag parameter carries the send status, with the error message resolved from the
 * stored code. An element with no recorded run is reported as status "1" with the message for the
 * same failure code the sender uses.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class NemMmlConfigStatus extends TENEExplorerBean
{
	private NeMmlConfigSendFlag ncs = null;
	private Datainterface outputData = null;
	 
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			        Datainterface memeryData, String user, String ipAddress)
	{
		this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
                
        Param param = new Param();
        RowParams row = new RowParams();
        BussinessParams bps = new BussinessParams();
        
        param.setName("send_flag");
      
        ncs = NeMmlConfigSendFlag.getInstance();
        String sendStatus = ncs.getSendStatus(neid);
        
        // A null status means no send task has started for this neid. Returning here also skips
        // getTEErrorCode, whose unboxing needs a stored code.
        if(null == sendStatus)
        {
        	param.setValue("1");
        	row.addParam(param);
        	bps.addRowParams(row);
            outputData.setBussinessParams(bps);
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1091092503));
        	return outputData;
        }
        
        
        int terrorcode = ncs.getTEErrorCode(neid);
        
        param.setValue(sendStatus);
    	row.addParam(param);
    	bps.addRowParams(row);
        outputData.setBussinessParams(bps);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(terrorcode));
        return outputData;
	}
	
	

}
