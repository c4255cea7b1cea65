/*
 * Queries route ports in batches and rewrites the returned port lists into readable LP names.
 * sendMessage splits operationList into groups of PER_NUM and sends each group through
 * TECommuNEMgr. handleMessage converts the operations with TEDataConverter. Then, for every row
 * carrying a portlist, it replaces the hex entries with a comma-separated name list and shows
 * vlanID 65534 as "-".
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

public class TEQueryigmpsnoopingrouteportBean extends TENEExplorerBean
{
	public static final int PER_NUM = 50;

	@Override
	public int sendMessage(int neid, ArrayList operationList) {
		ArrayList newOperList;
		int errorCode = 0;
		OperationResult operResult = null;
		newOperList = null;

		// operations are sent in batches of PER_NUM
		int m=PER_NUM;
		int n = operationList.size();
		for (int i = 0; i < n; i = i + m)
		{
			newOperList = new ArrayList();
			// The last group may be shorter: 120 operations go out as 0–49, 50–99 and 100–119.
			if(i + m > n)
			{
				newOperList.addAll(operationList.subList(i,n));
			}
			else
			{
				newOperList.addAll(operationList.subList(i,i + m));
			}
			operResult = TECommuNEMgr.getInstance().sendCommand(neid, newOperList, getTimeOut(), subfunc);
			
		}
		
		// The code returned is the final group's retCode; an empty operationList sends nothing and
		// returns 0.
		if (null != operResult)
		{
			errorCode = operResult.retCode;
		}
		return errorCode;
	}
    
    /**
     * 需要过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errList = new ArrayList();
        errList.add(39709);
        errList.add(38662);
        return errList;
    }

	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
				filterErrorCodeList);
		
		if(outputData.getBussinessParams().getRowParamsCount() > 0)
		{
			RowParams[] rowParamDatas = outputData.getBussinessParams().getRowParams();
			int paramLength = 0;
		    int i,j,bValuenum;
			int port;
			Param para;
			String bValue;
			for (i = rowParamDatas.length - 1; i >= 0; i--)
			{
				para = rowParamDatas[i].getParam("portlist");
				if (para != null) 
				{
					bValue = para.getValue();
					bValuenum  = Integer.valueOf(rowParamDatas[i].getParam("portnum").getValue());
													
					// portlist is read as portnum entries of equal width, so portnum must be
					// positive; e.g. a 16-character portlist with portnum 2 gives width 8.
					paramLength = bValue.length() / bValuenum;
					StringBuilder portnamelist;
					portnamelist = new StringBuilder();
					int index = 0;
					for (j = 0; j < bValuenum; j++) {
						// the last four hex digits of each entry hold the port number
						port = Integer.parseInt(bValue.substring(index + paramLength - 4, index + paramLength) ,16);

						StringBuilder portName=new StringBuilder();
						// Continuing the example, trailing hex 7001 is 28673, which becomes LP1,
						// and 7005 becomes LP5, giving LP1,LP5.
						portName.append("LP").append(port - 28672);						
						if ((j + 1) < bValuenum) {
							portnamelist.append(portName).append(","); 
						}
						else
						{
							portnamelist.append(portName);
						}
						index = index + paramLength;
					}
					
					para.setValue(portnamelist.toString());
					
					// vlanID is read only for rows that have a portlist, and must then be present.
					para = rowParamDatas[i].getParam("vlanID");
					String strvlanid = para.getValue();
					if ("65534".equals(strvlanid))
					{
						para.setValue("-");
					}
				}
	
			}
		}
	}

}
