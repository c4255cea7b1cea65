/*
 * Builds one operation per row selected by the block ID after packing that row's port list into a
 * hexadecimal portdata string. Before packing, it gives each row a temporary serviceIndex through
 * TESMsgUtil.setTmpID. It also translates each port's third field through the two ID maps given at
 * construction, which are only read here. idMapping and tmpIndex belong to the instance, so every
 * call on the same object shares them. Rows for which no operation is built are dropped from the
 * result.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthOperationCreator;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEElanCreateSplitHorGroup implements TEEthOperationCreator
{
    protected long tmpIndex;
    
    /**
     * Passed to TESMsgUtil.setTmpID for every row and never cleared here, so its entries outlive a
     * single createOperation call.
     */
    protected Map<String, String> idMapping = new HashMap<String, String>();
    protected Map<String, String> uniIDMapping = null;
    protected Map<String, String> nniIDMapping = null;

    
	public TEElanCreateSplitHorGroup(long tmpIndex, 
			Map<String, String> uniIDMapping,
			Map<String, String> nniIDMapping) 
	{
		this.tmpIndex = tmpIndex;
		this.uniIDMapping = uniIDMapping;
		this.nniIDMapping = nniIDMapping;
	}


	@Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID, String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        
        if(rows == null)
        {
            return null;
        }
        List<Operation> opers = new ArrayList<Operation>();
        Iterator<RowParams> it = rows.iterator();
        StringBuffer portid = new StringBuffer();
        RowParams row = null;
        RowParams pararow = null;
  
        while (it.hasNext())
        {
        	// Resets the buffer before each row; any finished row has appended at least two
        	// characters, so the length test never skips a needed reset.
        	if(portid.length() > 1)
        	{
        		portid.delete(0, portid.length());
        	}
        	
            row = it.next();
            pararow = row;

            //重用机制生成ID
            TESMsgUtil.setTmpID(pararow, 2, "serviceIndex", tmpIndex, idMapping);

            String portdata = row.getParam("portdata").getValue().trim();
            String splitID;

            String ports[] = portdata.split("\\|");
            int len = ports.length;
            int tmpIntId;
            String addstr;
            for (int i = 0; i < len; i++) 
            {
                String portattr[] = ports[i].split(",");

                String portidFlag = portattr[0];
                tmpIntId = Integer.valueOf(portidFlag);
                addstr = "0";
                portid.append(addstr).append(Integer.toHexString(tmpIntId));

                
                // A third field found in either map is replaced by its mapped value, while an
                // unmapped one is encoded as given; e.g. "7" mapped to "300" encodes as "012c",
                // and an unmapped "26" encodes as "001a".
                String vuniID = getVNIID(portattr[2]);
                if(vuniID != null) 
                {
                	tmpIntId = Integer.valueOf(vuniID);
                    String tmpID = Integer.toHexString(tmpIntId);
                    int k = 4 - tmpID.length();
                    // Adds k-1 zeros to the leading "0", so hex IDs of up to three digits fill
                    // exactly four characters.
                    for (int j = 1; j < k; j++) {
                        addstr += "0";
                    }
                    portid.append(addstr).append(tmpID);
                } 
                else 
                {
                	//若接口不在id池中，说明是splithortop，不需重用，直接下发即可
                	// splithor
                	splitID = portattr[2];
                	
    				tmpIntId = Integer.valueOf(splitID);
                    String tmpID = Integer.toHexString(tmpIntId);
                    int k = 4 - tmpID.length();
                    for (int j = 1; j < k; j++) {
                        addstr += "0";
                    }
                    portid.append(addstr).append(Integer.toHexString(tmpIntId));
                }

                String portType = portattr[1];
                tmpIntId = Integer.valueOf(portType);
                addstr = "0";
                portid.append(addstr).append(Integer.toHexString(tmpIntId));
            }
            // The packed string overwrites portdata on the input row itself, so the caller's data
            // changes.
            pararow.getParam("portdata").setValue(portid.toString());


            Operation oper = TESMsgUtil.createOperation(pararow, neID, qxID);

            // Only non-null operations are kept, so the list can be shorter than the row count.
            if (null != oper) 
            {
            	opers.add(oper);
            }
        }
        return opers;
    }
	
	/**
	 * 
	 * 方法功能:获取虚接口
	 * @param key 物理接口
	 * @return String
	 */
	protected String getVNIID(String key) 
	{
		// The UNI map is checked first, so a key present in both maps resolves to its UNI value;
		// null means neither map has it.
		String value = uniIDMapping.get(key);
		if (value == null) {
			value = nniIDMapping.get(key);
		}
		return value;
	}
}
