/*
 * Supplies TEQueryClockWTRState's override of the getClockidArr hook from TEQueryClockSuperBean.
 * When the clockdata part arrives, it splits it into 8-character clock IDs, stores them in the
 * inherited clocknum and clockidstr fields, and queues follow-up operations for each ID.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 获取wtr状态
 */
public class TEQueryClockWTRState extends TEQueryClockSuperBean{
	
	/**
	 * Reacts only to a non-null value of the part named clockdata (name compared
	 * case-insensitively). Other parts leave clocknum and clockidstr unchanged.
	 */
	@Override
    protected void getClockidArr(String name,String value,ArrayList<Operation> operList){
    	if(name.equalsIgnoreCase("clockdata") && value != null){
        	// Integer division drops any tail shorter than 8. A 20-character value yields 2 IDs,
        	// and the last 4 characters are ignored.
        	clocknum = value.length()/8;
        	clockidstr = new String[clocknum];
        	int from = 0;
        	for(int j=0;j<clocknum;j++){
        		int clockidlength = 8;
        		clockidstr[j] = value.substring(from, from+clockidlength);
        		from += clockidlength;
        		get2ndOperation(clockidstr[j],operList);
        	}
        }
    }
	/**
	 * Does nothing if the inherited definitions is null. It compares the ID from index 2 onward
	 * with "000005", ignoring case. A match, such as "00000005", appends two operations,
	 * EXTIN_MODE then EXTIN_S1ASLOT, each carrying slotID and this clock ID. Other IDs add
	 * nothing.
	 */
	private void get2ndOperation(String clockIDStr,ArrayList<Operation> operList){
		if(null == definitions){
			return;
		}
		String subStr = clockIDStr.substring(2, clockIDStr.length());
		Operation oper = null;
		Input input = null; 
		if(subStr.equalsIgnoreCase("000005")){
			oper = definitions.getOperation("NSCMD_CFG_GET_EXTIN_MODE");               
			input = oper.getInput();
	        input.setPartValue("clockslotno", slotID);  //插槽号    
	        input.setPartValue("clockid", clockIDStr);
	        operList.add(TENEExplorerBean.cloneOperation(oper));
	        
	        oper = definitions.getOperation("NSCMD_CFG_GET_EXTIN_S1ASLOT");               
			input = oper.getInput();
	        input.setPartValue("clockslotno", slotID);  //插槽号    
	        input.setPartValue("clockid", clockIDStr);
	        operList.add(TENEExplorerBean.cloneOperation(oper));
		}
	}    
}
