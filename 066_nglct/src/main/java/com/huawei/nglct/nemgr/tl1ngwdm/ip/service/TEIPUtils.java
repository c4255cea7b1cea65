/*
 * Package-private static helpers turn a TL1 command output into an error row. handleRowError
 * treats a null code, "0" and the four codes that isNoRecordError recognises as no error and
 * returns null for them. Any other code becomes a row with one error message.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.service;

import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 以太网服务容用到的工具类。
 */
public class TEIPUtils
{
	/**
	 * <函数功能> 判断是否是表示没有记录的错误码范围。
	 * 
	 * @param errCode		当前错误码
	 * @return				若是表示没有记录的错误码，返回true;
	 * 						若不是表示没有记录的错误码，返回false.
	 */
	  static boolean isNoRecordError(String errCode)
    {
		// Putting the literals on the left makes a null errCode simply return false.
		if ("38662".equals(errCode)
				|| "38900".equals(errCode)
				|| "39182".equals(errCode)
				|| "39174".equals(errCode))
		{
			return true;
		}
		
		return false;
    }
    /**
	  * <函数功能> 处理一个错误行的数据。
	  * 
	  * <功能详细描述>每个错误行的数据需要处理成RowParams数据类型，其中可能有多个错误，即多个RowErrors.
	  * @param output		TL1输出
	  * @return 			处理后的一个错误行信息，无错误时返回null
	  */
	  static RowParams handleRowError(Output output)
    {
		RowParams errRow = null;
		
		// Only the first fault of the output is examined.
		String errCode = output.getFault(0).getCode();
		// For an error code, the message text comes from the fault value if it is present,
		// otherwise from the error resource.
		if (null != errCode && !"0".equals(errCode)
				&& !isNoRecordError(errCode))
		{
			errRow = new RowParams();
			RowErrors err = new RowErrors();
			ErrorMessage errMsg = new ErrorMessage();
			
			errMsg.setErrorcode(errCode);
			// If the code is non-empty and the fault has no text, the message is looked up by
			// numeric code, and a non-numeric code would throw from parseInt. An empty code takes
			// the fault's own value.
			if (!errCode.equals("") && (null == output.getFault(0).getValue() || "".equals(output.getFault(0).getValue())))
			{
				errMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errCode)));
			}
			else
			{
				errMsg.setErrorinfo(output.getFault(0).getValue());
			}
			err.setErrorMessage(errMsg);
			
			// 解析出错误隧道的ID
			Param errParam = new Param();
			errParam.setName("linkID");
			String errLinkID = "-1";
			Part part = null;
			// Parts are matched on "linkID" ignoring case, and the first match ends the scan; a
			// null value keeps the default "-1".
			for (int partIndex = 0, partNum = output.getPartCount(); partIndex < partNum; partIndex++)
			{
				part = output.getPart(partIndex);
				if ("linkID".equalsIgnoreCase(part.getName()))
				{
				    if (null != part.getValue())
				    {
				        errLinkID = part.getValue();
				    }
					break;
				}
			}
			
			errParam.setValue(errLinkID);
			// The returned row holds a single RowErrors wrapping the message.
			errRow.addRowErrors(err);
		}
	
			return errRow;			
    }

}
