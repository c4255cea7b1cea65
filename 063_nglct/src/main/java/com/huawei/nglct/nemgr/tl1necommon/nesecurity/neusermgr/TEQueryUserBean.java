/*
 * Queries the users of a network element. performBussinessProcess stores the call context in
 * inherited fields, builds the TL1 operations, sends them and calls handleMessage; any failure
 * ends as an error message in outputData. The overridden convertParamValue maps reply parts onto
 * GUI parameters. USTATE is split on '&' into online status and login permission, and SYNACT and
 * ENCRYPTTYPE fall back to "-". handlertime rewrites a parameter's bytes, two at a time, as
 * zero-padded decimal numbers.
 */
package com.huawei.nglct.nemgr.tl1necommon.nesecurity.neusermgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>Description: 查询用户</p>
 */

public class TEQueryUserBean extends TETL1NEExplorerBean {

	/**
	 * Holds the operations of the latest query; each call to performBussinessProcess replaces it.
	 */
	ArrayList operationList = null;

	/**
	 * 执行查询业务处理流程,重载父类
	 *
	 * @param neid       网元id
	 * @param subFunc    TL1子功能
	 * @param inputData  输入的数据结构
	 * @param memeryData 内存数据
	 * @param user       用户
	 * @param ipAddress  当前ip地址
	 * @return 输出的数据结构
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		subfunc = subFunc;
		this.inputData = inputData;
		curIpAddress = ipAddress;

		operationList = new ArrayList();
		outputData = new Datainterface();
		try {
			operationList = getTL1Operation(neid, subFunc, inputData, memeryData);
			// With no operations nothing is sent and printLog is skipped; the result carries the
			// message for error code 0.
			if ((null == operationList) || (0 == operationList.size())) {
				outputData
						.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				return outputData;
			}

			// Only 0 counts as success; any other code from sendMessage becomes outputData's error
			// message.
			int result = super.sendMessage(neid, operationList);
			if (result == 0) {
				handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			printLog();
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("query users of " + neid + "failed");
			// Any exception during building, sending or handling replaces the result with the
			// message for error code 2.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
			return outputData;
		}

		return outputData;
	}

	/**
	 * 将命令端口参数转换成GUI侧参数
	 *
	 * @param oldParam 命令端口参数
	 * @param partmap  命令端口参数列表
	 * @return GUI侧参数
	 */
	@Override
	protected Param convertParamValue(Param oldParam, HashMap partmap) {

		// Looked up for every parameter, so the reply must carry a USTATE part with a value. For
		// "a&b", onLineStatus gets "a" and loginAllowed gets "b"; a value without '&' leaves no
		// index 1 for loginAllowed.
		Part srcPart = (Part) partmap.get("USTATE");
		String[] spelvalue = getSpecialValue(srcPart.getValue());
		if (oldParam.getName().equals("loginAllowed")) {
			oldParam.setValue(spelvalue[1]);
		} else if (oldParam.getName().equals("onLineStatus")) {
			oldParam.setValue(spelvalue[0]);
		}

		else if (oldParam.getName().equals("SYNACT")) {
			// A missing, null or empty SYNACT part shows as "-".
			Part synpart = (Part) partmap.get("SYNACT");
			if (synpart != null && synpart.getValue() != null && (!synpart.getValue().equals(""))) {
				oldParam.setValue(synpart.getValue());
			} else {
				oldParam.setValue("-");
			}
		}

		else if (oldParam.getName().equals("ENCRYPTTYPE")) {
			Part enctypePart = (Part) partmap.get("ENCRYPTTYPE");
			if (enctypePart != null && enctypePart.getValue() != null && !enctypePart.getValue().equals("")) {
				oldParam.setValue(enctypePart.getValue());
			} else {
				oldParam.setValue("-");
			}
		} else {
			// Other parameters copy the part of the same name, which must be present.
			String parname = oldParam.getName();
			Part newpart = (Part) partmap.get(parname);
			oldParam.setValue(newpart.getValue());
		}

		return oldParam;
	}

	private String[] getSpecialValue(String value) {
		String[] returnvalue = value.split("&");
		return returnvalue;
	}
	
	/**
	 * A null param is a no-op. The string's bytes are read in 2-byte pairs through
	 * readPositiveShort. A value of 5 is appended as "05" and 12 as "12", and the pieces are
	 * joined without separators.
	 */
	public void handlertime(Param param){
		
		if(param == null)
			return;
		String timeStr =param.getValue();
		byte[] timeChar = timeStr.getBytes();
		
		StringBuffer temp =new StringBuffer();
		
		byte[] bTmp = new byte[2];
		int len = timeChar.length;
		
		// Stopping at j + 2 <= len drops a trailing odd byte.
		for(int j = 0; ((j + 2) <= len) &&(len <= Integer.MAX_VALUE-3); j = j + 2)
		{
			System.arraycopy(timeChar, j + 0, bTmp, 0, 2);
			int tempValue = IOStreamConvertor.readPositiveShort(bTmp,0);
			
			if(tempValue < 10)
			{
				String zeroPadded="0"+tempValue;
				temp.append(zeroPadded); 
			}
			else
			{
				temp.append(tempValue);
			}
	
		}
		param.setValue(temp.toString());
	}

	/**
	 * Operation logging is always requested for this query.
	 */
	@Override
	public boolean isNeedOperationlog() {
		return true;
	}

	
}
