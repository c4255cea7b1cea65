/*
 * Builds the VLAN-to-MSTI mapping table from two queued replies. handleMessage decodes the hex
 * vlanList of every output of the first operation into per-MSTI VLAN lists. It emits one row per
 * MSTI id from 0 to 16 with its list compressed into ranges, then appends a row holding
 * mappingModel from the first output of the second operation. An output with a nonzero fault code
 * ends the call with only an error row.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * 查询指定网元下 VLAN 与生成树的 MSTI 对应关系列表<br/>
 */
public class TEQueryMappingListBean extends TENEExplorerBean
{
	/**
	 * Number of MSTI slots, ids 0 to 16; a decoded mstiID must fall in this range because it
	 * indexes mappingList.
	 */
	private static final int MSTI_COUNT = 17;
	/**
	 * 将operationList操作对应的应答结果转换成解析后的结果outputData.<br/>
	 * @param operationList:操作列表（已经填充响应消息） <br/>
	 * @param p_neid:网元ID <br/>
	 * @param p_subfunc:请求命令号 <br/>
	 *
	 */
	@Override
	public void handleMessage(int p_neid, ArrayList operationList, SubFunc p_subfunc)
	{
		// One accumulator per MSTI id. VLANs from all outputs are appended here as "id,", so
		// several outputs can add to the same MSTI.
		StringBuffer[] mappingList = new StringBuffer[MSTI_COUNT];
		for(int i=0;i<MSTI_COUNT;i++){
			mappingList[i] = new StringBuffer();
		}
    	RowParams rowparam = null;
    	Param param = null;
    	int vlanID = 0;
    	int mstiID = 0;
    	int vlanNumber = 0;
    	outputData.setBussinessParams(new BussinessParams());
    	Operation tmpOper = (Operation)operationList.get(0);
    	Output[] outputArr = tmpOper.getOutput();
    	int len = outputArr.length;
    	for(int i=0;i<len;i++)
    	{
    		Output output = outputArr[i];
    		Fault[] faultArr = output.getFault();
    		int len2 = faultArr.length;
    		for(int j=0;j<len2;j++)
    		{
				Fault fault = faultArr[j];
				int code = Integer.parseInt(fault.getCode());
				// Faults are checked for each output before its data is read, so an error ends the
				// call with only the error row and overall code 2.
				if(code!=0){
					RowErrors rowError = new RowErrors();
			        Param errorParam = new Param("errorBbj",p_neid+"Query Mapping List");
			        rowError.addParam(errorParam);
					rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(p_neid,code));
					RowParams rParam = new RowParams();
		            rParam.addRowErrors(rowError);
		            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
		            outputData.getBussinessParams().addRowParams(rParam);
					return;
				}
			}
    		//相关请求涉及到多段数据返回
    		String vlanList = output.getPartValue("vlanList");
    		int startIndex = 0;
    		int lenList = vlanList.length();
    		while(startIndex < lenList )
    		{
    			mstiID = Integer.parseInt(vlanList.substring(startIndex, startIndex+2), 16);
    			startIndex += 2;
    			vlanNumber = Integer.parseInt(vlanList.substring(startIndex, startIndex+4), 16);
    			startIndex += 4;
    			for(int j=0;j<vlanNumber;j++)
    			{
    				vlanID = Integer.parseInt(vlanList.substring(startIndex, startIndex+4), 16);
        			startIndex += 4;
        			mappingList[mstiID].append(vlanID).append(",");
    			}
    		}
    	}
    	//填数据
		String vlanIDStr = "";
		for(int i=0;i<MSTI_COUNT;i++){
			rowparam = new RowParams();
			param = new Param("mstiID",i+"");
			rowparam.addParam(param);
			vlanIDStr = mappingList[i].toString();
			int len1 = vlanIDStr.length();
			// Drops the trailing comma before compressing; an MSTI with no VLANs keeps an empty
			// vlanID.
			if(0 != len1){
				vlanIDStr = vlanIDStr.substring(0, len1-1);
				vlanIDStr = parseEncapsValueList(vlanIDStr);
			}
			param = new Param("vlanID",vlanIDStr);
			rowparam.addParam(param);
			outputData.getBussinessParams().addRowParams(rowparam);
		}
		//获取映射方式结果
    	tmpOper = (Operation)operationList.get(1);
    	operationList.clear();
    	rowparam = new RowParams();
		param = new Param("mappingModel",tmpOper.getOutput()[0].getPartValue("mappingModel"));
		rowparam.addParam(param);
		outputData.getBussinessParams().addRowParams(rowparam);
    	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	}
  
	/**
	 * vlan列表解析.<br/>
	 * @param str:初始字符串 <br/>
	 * @return:解析后的字符串.<br/>
	 *
	 */
	private String parseEncapsValueList(String str)
	{
		// Sorts the numbers and joins consecutive ones into ranges, so "7,1,2,3" gives "1-3,7".
		String[] stringArray = str.split(",");
		int len1 = stringArray.length;
		int[] intArray = new int[len1];
		int len = stringArray.length;
		for(int j=0;j<len;j++){
			intArray[j] = Integer.parseInt(stringArray[j]);
		}
		Arrays.sort(intArray);
		ArrayList encapsValue = new ArrayList();
		int len2 = stringArray.length;
		for(int j=0;j<len2;j++){
			encapsValue.add(intArray[j]+"");
		}
		String result = "";
		if(encapsValue.size()>=2)
		{
			Iterator it = encapsValue.iterator();
			int curNum = Integer.parseInt((String) it.next());
			int offset = 0;
			StringBuffer temp = new StringBuffer(curNum + "");
			for (; it.hasNext();)
			{
				int nextNum = Integer.parseInt((String) it.next());
				// A number one past the current run end extends the run without writing anything.
				if (nextNum == (curNum + offset + 1))
				{
					++offset;
					continue;
				}
				// At a gap, the finished run is written as start-end if it is longer than one
				// value, and the new number starts a run.
				if (0 != offset)
				{
					temp.append("-").append(curNum + offset);
					temp.append(",").append(nextNum);
				}
				else
				{
					temp.append(",").append(nextNum);
				}
				curNum = nextNum;
				offset = 0;
			}
			// Writes the end of a run still open when the list ends.
			if (offset > 0)
			{
				temp.append("-").append(curNum + offset);
			}
			result = temp.toString();
		}else if(encapsValue.size()==1)
		{
			result = encapsValue.get(0).toString();
		}
		return result;
	}
}
