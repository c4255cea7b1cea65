/*
 * Sends table queries in batches of PER_NUM and reformats the converted rows for display.
 * handleMessage first lets TEDataConverter build outputData with the filter list. Then, for each
 * row that has a portlist, it turns the fixed-width hex entries into LP port names, shows vlanID
 * 65534 as "-", and passes the mac value through trimMACaddress. Rows without a portlist keep
 * their vlanID and mac unchanged.
 */
package com.huawei.nglct.nemgr.ip.sdh.igmpsnooping;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.OperationResult;

import java.util.ArrayList;

public class TEQueryigmpsnoopingtableBean extends TENEExplorerBean
{
	/**
	 * Batch size read by sendMessage on every call.
	 */
	public static int PER_NUM = 50;

	@Override
	public int sendMessage(int neid, ArrayList operationList) {
		ArrayList newOperList;
		int retCode = 0;
		OperationResult result = null;
		newOperList = null;

		// operations are sent in batches of PER_NUM
		int m=PER_NUM;
		int n = operationList.size();
		for (int i = 0; i < n; i = i + m)
		{
			newOperList = new ArrayList();
			// i steps by PER_NUM, so the final subList is cut at n; with 50 per batch, 75
			// operations go out as 0–49 and 50–74.
			if(i + m > n)
			{
				newOperList.addAll(operationList.subList(i,n));
			}
			else
			{
				newOperList.addAll(operationList.subList(i,i + m));
			}
			result = TECommuNEMgr.getInstance().sendCommand(neid, newOperList, getTimeOut(), subfunc);
		}
		
		// Only the last batch's retCode is returned; with no operations nothing is sent and 0
		// comes back.
		if (null != result)
		{
			retCode = result.retCode;
		}
		return retCode;
	}
    
    /**
     * 需要过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Codes 39709, 38900 and 38662 form this bean's filter list, one more than the route-port
        // bean's.
        ArrayList list = new ArrayList();
        list.add(39709);
        list.add(38900);
        list.add(38662);
        return list;
    }

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
			ArrayList filterErrorCodeList) {
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
				filterErrorCodeList);
		
		if(outputData.getBussinessParams().getRowParamsCount() > 0)
		{
			RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();

		    String bValue;
		    int i,j,bValuenum;
		    int port;
			Param para;
			int paramLength = 0;
			String portName;
			StringBuffer portnamelist;
			for(i=rowdatas.length-1;i>=0;i--)
			{
	            para = rowdatas[i].getParam("portlist");
	            if(para != null) {
	            	bValue = para.getValue();
	                bValuenum  = Integer.valueOf(rowdatas[i].getParam("portnum").getValue()).intValue();
									
					// portnum entries of equal width share the portlist, so portnum must be
					// positive. With width 8, entry 00007002 ends in 7002, which is 28674, so its
					// name is LP2.
					paramLength = bValue.length()/bValuenum;
					portnamelist = new StringBuffer();
					int index = 0;
					for(j =0;j<bValuenum;j++,index+=paramLength){
						// the last four hex digits of each entry hold the port number
						port = Integer.parseInt(bValue.substring(index+paramLength-4, index+paramLength) ,16);
						portName="";
						portName = "LP"+(port-28672);
						if((j+1) < bValuenum) {
							portnamelist.append(portName).append(","); 
						}
						else{
							portnamelist.append(portName);
						}
					}
					
					
					para.setValue(portnamelist.toString());

					para = rowdatas[i].getParam("vlanID");
					String strvlanid = para.getValue();
					if ("65534".equals(strvlanid))
					{
						para.setValue("-");
					}
					
	                // The mac param must exist whenever portlist does.
	                para = rowdatas[i].getParam("mac");
	                para.setValue(trimMACaddress(para.getValue()));
	            }
			}
		}
	}
	
    /**
     * to modify mac attr value, for example, from 0a111240659b to 0a-11-12-40-65-9b
     * */
    public String trimMACaddress(String aMACaddress)
    {
        // Empty input, and values that already contain a dash, both come back as an empty string.
        if (aMACaddress == null || aMACaddress.length() == 0 || aMACaddress.indexOf("-") >= 0)
        {
            return "";
        }
            
        //MAC地址为12位,为6Byte
        int len = aMACaddress.length();
        // An odd length adds one short group, so abc gives ab-c.
        int partnum = len % 2 > 0 ? len / 2 + 1: len / 2;
        StringBuffer strreturnBuf = new StringBuffer("");
        
        for (int i = 0;i < partnum; i++)
        {
            strreturnBuf.append( aMACaddress.substring(2 * i, Math.min(2 * (i + 1), len)) ).append( "-");
        }
            
        String returnStr = strreturnBuf.toString();
        // Drops the dash appended after the last group.
        returnStr= returnStr.substring(0, returnStr.length() - 1 );
        return returnStr;
    }
}
