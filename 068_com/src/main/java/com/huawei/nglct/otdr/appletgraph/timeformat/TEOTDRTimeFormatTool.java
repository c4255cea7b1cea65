/*
 * Fetches a time format string for one network element and user. The public method builds a
 * "getCurrentTimeString" request, sends it through TECommUtil, and reads the "timeformatstr" value
 * from the first data row of the reply. An empty string comes back whenever the reply's error code
 * is nonzero.
 */
package com.huawei.nglct.otdr.appletgraph.timeformat;

import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.OperationData;

public class TEOTDRTimeFormatTool {
	private static String TIMESTR = "timeformatstr";
	public static String getCurrentTimeFormatStr(String neIDStr, String userName)
	{
		OperationData req = createGetTimeFormatStringReq(neIDStr, userName);
		
		Datainterface rsp = TECommUtil.sendCommand(req);
		
		String timeFormatStr = processGetTimeFormatStringPsp(rsp);
		
		return timeFormatStr;
	}
	
	private static OperationData createGetTimeFormatStringReq(String neIDStr, String userName)
	{
		OperationData req = new OperationData();
		req.setServletName("getCurrentTimeString");
		req.addURLParam("neID", neIDStr);
		req.addURLParam("nmUser", userName);
		
		return req;
	}
	
	private static String processGetTimeFormatStringPsp(Datainterface rsp)
	{
		String formatstr = "";
		// A non-numeric error code makes Integer.parseInt throw NumberFormatException, which
		// reaches the caller of getCurrentTimeFormatStr.
		int errorCode = Integer.parseInt(rsp.getErrorMessage().getErrorcode());
		if (0 == errorCode)
		{
			// The value is read only from row 0, so any later rows in the reply are ignored.
			formatstr = rsp.getDataRowParamValue(0, TIMESTR);
		}
		
		return formatstr;
	}
}
