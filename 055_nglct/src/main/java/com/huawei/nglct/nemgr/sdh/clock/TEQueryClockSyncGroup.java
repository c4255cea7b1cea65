/*
 * Parses a clock synchronization group reply, where each output carries a group id, a clock count
 * and a packed hex string of clock ids, and turns every clock id into one row with its name.
 * handleMessage calls handleclockidlist, which walks the outputs and calls handleClockiddata for
 * each clockdata part; the rows build up in the inherited outputData. A non-zero code stops the
 * walk and becomes the error message, while a zero code yields the success message.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TEQueryClockSyncGroup extends TENEExplorerBean{
	
	public TEQueryClockSyncGroup()
	{
		super();
	}
	
	/**
	 * A code in this list counts as success in handleclockidlist; a fresh list is built on each
	 * call.
	 */
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList list = new ArrayList();
		list.add(new Integer(38662));
		return list;
	}
	
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		// Rows already added from earlier outputs stay in outputData even if a later output
		// returns an error.
		int retCode = handleclockidlist(operationList);
		if (retCode != 0)
		{
			setErrorDate(retCode);
			return;
		}
		
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
	}
	
	private void setErrorDate(int retCode)
	{
		// Uses the bean's neid field, not a parameter, to choose the message resource.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
	}
	
	private int handleclockidlist(ArrayList operationList)
	{
		Operation operation = (Operation) operationList.get(0);
		Output[] outputArr = operation.getOutput();
		int len;
		Output output;
		int retCode = 0;
		len = outputArr.length;
		for (int j = 0; j < len; j++)
		{
			output = outputArr[j];
			retCode = new Integer(output.getFault()[0].getCode()).intValue();
			// contains matches because retCode is boxed to an Integer equal to the one stored in
			// the list.
			if (this.getFilterErrorCodeList().contains(retCode))
			{
				retCode = 0;
			}
			if (retCode != 0)
			{
				return retCode;
			}
			
			Part[] partArr = output.getPart();
			int groupid = 0;
			int clocknum = 0;
			int[] clockid = null;
			int len2 = partArr.length;
			// Parts are read in their given order, so groupid and clocknum must come before
			// clockdata; if clockdata comes first, clocknum is still 0 and no ids are read.
			for (int k = 0; k < len2; k++)
			{
				Part part = partArr[k];
				String name = part.getName();
				String value = part.getValue();
				
				if (name.equalsIgnoreCase("groupid") && value != null)
				{
					groupid = new Integer(value);
				}
				else if (name.equalsIgnoreCase("clocknum") && value != null)
				{
					clocknum = new Integer(value);
				}
				else if (name.equalsIgnoreCase("clockdata") && value != null)
				{
					// Each id takes eight hex characters: with clocknum 2 and value
					// "0000000A00000010" the ids are 10 and 16. A string shorter than 8 × clocknum
					// makes substring throw.
					clockid = new int[clocknum];
					int index = 0;
					for (int i = 0; i < clocknum; i++)
					{
						clockid[i] = Integer.parseInt(value.substring(index, index + 8), 16);
						index = index + 8;
					}
					handleClockiddata(groupid, clocknum, clockid);
				}
			}
		}
		
		return retCode;
	}
	
	private void handleClockiddata(int groupid, int clocknum, int[] clockids)
	{
		// Reuses the existing row container so that rows from several groups build up in it.
		BussinessParams businessParam = outputData.getBussinessParams();
		if (businessParam == null)
		{
			businessParam = new BussinessParams();
		}
		List<Integer> clockIDList = new ArrayList<Integer>(clockids.length);
		for(int i = 0; i < clockids.length; i++ )
		{
			clockIDList.add(Integer.valueOf(clockids[i]));
		}
		// Port domains for all ids are fetched in one call; each id's domain type is then looked
		// up in this map when its name is built.
		Map<String, Integer> portDomainMap = TEClockUtility.getPortDomainList(neid,clockIDList);
		for(int i = 0; i < clockids.length; i++ )
		{
			// One row per clock id; groupid and clocknum are repeated on every row of the group.
			RowParams rtnRowParams = new RowParams();
			rtnRowParams.addParam("groupid", String.valueOf(groupid));
			rtnRowParams.addParam("clocknum", String.valueOf(clocknum));
			
			rtnRowParams.addParam("clockid", String.valueOf(clockids[i]));
			
			
			rtnRowParams.addParam("clockname", TEClockUtility.getClockSourceNameExForPTN(neid,clockids[i],TEClockUtility.getPortDomainType(clockids[i],portDomainMap)));
			businessParam.addRowParams(rtnRowParams);
		}
		outputData.setBussinessParams(businessParam);
	}

}
