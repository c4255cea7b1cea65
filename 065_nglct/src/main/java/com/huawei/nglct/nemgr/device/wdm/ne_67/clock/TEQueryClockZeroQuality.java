/*
 * Derives a combined clockquality for each reply row from its quality1 and quality2 values.
 * handleMessage converts the reply to rows and checks the first output's fault code. It then adds
 * clockquality and the NE name to every row, and getClockquality resolves the case where the two
 * qualities differ.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 *查询零时钟源的质量等级
 *根据查询零时钟质量等级接口得到的时钟1和时钟2的质量等级来计算零钟的最终质量等级
 */

public class TEQueryClockZeroQuality extends TENEClockWriteLogBean{
	
	/**
	 * Rows are enriched only when the first output of the first operation reports fault code 0 and
	 * at least one row exists. A non-numeric code or quality value throws NumberFormatException.
	 */
	@Override
	public void handleMessage(int neid, 
			ArrayList<Operation> operationList,  
            SubFunc subfunc) { 		    
        outputData = TEDataConverter.convertToDatainterface(
        		neid, subfunc, operationList);	
        Operation operation = operationList.get(0);  
        Output output = operation.getOutput(0);        
    	int faultCode = Integer.parseInt(output.getFault(0).getCode());      
        if(faultCode == 0 && outputData.getBussinessParams().getRowParamsCount()>0){
            RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
            int len = rowdatas.length;
            for(int i=0;i<len;i++){
                Param para = rowdatas[i].getParam("quality1");
                int quality1 = Integer.parseInt(para.getValue());
                para = rowdatas[i].getParam("quality2");
                int quality2 = Integer.parseInt(para.getValue());
                int clockquality = 0;
	            // Equal qualities pass through unchanged; for example, 4 and 4 give 4.
	            if(quality1 == quality2){
	            	clockquality = quality1;
	            }else {
	            	clockquality = getClockquality(quality1, quality2);
				}
	            rowdatas[i].addParam("clockquality", clockquality+"");
	            // The NE in the NE list is renamed to this row's trimmed neName, and that stored
	            // name is echoed back as nename.
	            TENE ne = TENEListMgr.getInstance().getNE(neid);
	            ne.setNEName(rowdatas[i].getParam("neName").getValue().trim());  				  //标签名称
	            rowdatas[i].addParam("nename", ne.getNEName());
            }
        }
	}
	
	/**
	 * @param quality1
	 * @param quality2
	 * @return 返回clockquality
	 */
	private int getClockquality(int quality1,int quality2){
		int clockquality = 0;
		// Only quality1 picks the case. Pairs (2,4)→3, (4,8)→5, (8,11)→9 and (11,15)→12 give the
		// listed values. Otherwise quality1 4, 8, 11 or 15 gives 3, 5, 9 or 12, and quality1 2
		// gives 0. Any other quality1 is logged and gives 0.
		switch (quality1) {
		case 2:
			if(quality2 == 4){				
				clockquality = 3;
			}		
			break;
		case 4:
			clockquality = 3;
			if(quality2 == 8){
				clockquality = 5;
			}			
			break;
		case 8:
			clockquality = 5;
			if(quality2 == 11){
				clockquality = 9;
			}			
			break;
		case 11:
			clockquality = 9; 
			if(quality2 == 15){
				clockquality = 12;
			}			
			break;
		case 15:
			clockquality = 12; 
			break;
		default:
			TELogFactory.getNormalLogger().info("TEQueryClockZeroQuality.getClockquality() quality1:"+quality1+" not in case!");
			break;
		}
		return clockquality;
	}
}
