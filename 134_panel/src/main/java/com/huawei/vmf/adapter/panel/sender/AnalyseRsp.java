/*
 * Turns the error entries of a NETCONF reply into device-sourced ErrorInfo objects that carry the
 * device message and parameters. SenderImpl.handleResult wraps the result in a PanelException when
 * a reply is not OK.
 */
package com.huawei.vmf.adapter.panel.sender;

import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.ErrorSource;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;
import com.huawei.vmf.netconf.service.IChildRpcReply;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class AnalyseRsp 
{
	/**
	 * To get the reply information of the command from NE.
	 * @param rspCmd
	 * @return
	 *  list of ErrorInfo<String>, or null if the reply carries no error infos
	 */
	public static List<ErrorInfo<String>> analyseRspCmd(IChildRpcReply rspCmd)
	{
		List<ErrorInfo<String>> errors = new ArrayList<ErrorInfo<String>>();
		ErrorInfo<String> error = null;
		Collection<RpcErrorInfo> errorList = null;
		errorList = rspCmd.getErrorInfos();
		// Null, not an empty list, means the reply had no error entries at all. An empty list can
		// still come back when every entry is skipped below.
		if ( null == errorList || 0 == errorList.size() )
		{
			return null;
		}
		Iterator<RpcErrorInfo> it = errorList.iterator();
		int errCode = 0;
		while ( it.hasNext() )
		{
			RpcErrorInfo errorInfo = it.next();
			if ("0".equals(errorInfo.getErrAppTag()))
			{
				continue;
			}
			if ( null == errorInfo.getErrAppTag() )
			{
				errCode = 1234;
			}
			else
			{
				// The app tag must be a decimal integer string: "42" becomes code 42, while a
				// non-numeric tag makes parseInt throw NumberFormatException out of this method.
				errCode = Integer.parseInt(errorInfo.getErrAppTag());
			}
			error = new ErrorInfo<String>(errCode,
			    ErrorSource.DEVICE);
			error.setNeErrorMsg(errorInfo.getErrMsg());
			error.setErrParas(errorInfo.getErrParas());
            errors.add(error);
		}		
		return errors;		
	}	
}
