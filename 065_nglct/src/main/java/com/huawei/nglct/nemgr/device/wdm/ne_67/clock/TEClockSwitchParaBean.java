/*
 * Converts clock switch input into device operations. When the chosen clock slot holds board type
 * 3005, 2272 or 2446, it removes every command with ID 0x8cd8 before returning the list. After the
 * device answers, the response is converted back into output data. If the first fault code is
 * zero, the NE name in the first row updates the cached NE and is added to that row as nename.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;

public class TEClockSwitchParaBean extends TENEClockWriteLogBean {
    
    public ArrayList<Operation> getOperation(int neid,SubFunc subFunc,
            Datainterface inputData,Datainterface memeryData){
        
        ArrayList<Operation> operList = null;
        
        try {
            // A conversion exception is logged and reported as null, before any slot lookup
            // happens.
            operList = TEDataConverter.convertToOperation(subFunc, inputData,neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        
        // Only the first row is read; a non-numeric slot throws NumberFormatException, which this
        // method does not catch.
        Param slotParam = inputData.getBussinessParams().getRowParams(0).getParam(TEClockConstant.clockslotno_input);//时钟槽位号
        int slot = Integer.parseInt(slotParam.getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        if (boardType == 3005  ||  boardType == 2272 ||  boardType == 2446){
            // Removal goes through the iterator so the list can shrink while it is walked without
            // ConcurrentModificationException.
            Iterator<Operation> it=operList.iterator();
    	    while(it.hasNext()){
    	    	Operation operation = it.next();
    			if (operation.getCmdid()==0x8cd8){
    			    // 这些单板不下发该命令
                    it.remove();
                }
    		}
        }
        return operList;
    }
    @Override
	public void handleMessage(int neid,ArrayList<Operation> operationList,SubFunc subfunc){
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        // Only the first operation's first output and first fault decide success.
        Operation operation = operationList.get(0);
        Output output =operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode==0){
            if(outputData.getBussinessParams().getRowParamsCount() >0){
                RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                // The cached name is stored as received, and only the copy added to the row is
                // trimmed.
                ne.setNEName(rowdata.getParam("neName").getValue());
                rowdata.addParam("nename", ne.getNEName().trim());
            }
        }
    }  
}
