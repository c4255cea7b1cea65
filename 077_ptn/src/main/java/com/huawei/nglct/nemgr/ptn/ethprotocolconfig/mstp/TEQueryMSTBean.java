/*
 * Turns the reply to a single MST attribute query into output rows. handleMessage reads the first
 * queued operation and stops with an error row at the first nonzero fault code. Otherwise it
 * builds a row of port-group and MST settings plus the MSTI-to-VLAN mapping decoded from the
 * vlanList bytes. parseEncapsValueList compresses each VLAN list into sorted ranges.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * MST属性查询<br/>
 */
public class TEQueryMSTBean extends TENEExplorerBean
{
    
	/**
	 * 将operationList操作对应的应答结果转换成解析后的结果outputData.<br/>
	 * @param operationList:操作列表（已经填充响应消息）<br/>
     * @param p_neid:网元ID <br/>
     * @param p_subfunc:请求命令号<br/>
	 *
	 */
	@Override
    public void handleMessage(int p_neid, ArrayList operationList, SubFunc p_subfunc)
    {
		RowParams rowparam = null;
		Param param = null;
		Part part = null;
		// Replaces any earlier business params so only this reply's rows are returned.
		outputData.setBussinessParams(new BussinessParams());
    	// Only the first operation's reply is read; the list is cleared after taking it.
    	Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
    	Output[] outputArr = tmpOper.getOutput();
    	int len = outputArr.length;
    	for(int i=0;i<len;i++)
        {
        	Output output = outputArr[i];
        	Fault[] faultArr = output.getFault();
    		int len2 = faultArr.length;
    		// A row is built and added for each fault entry of an output.
    		for(int j=0;j<len2;j++){
    			rowparam = new RowParams();
       			Fault fault = faultArr[j];
				int code = Integer.parseInt(fault.getCode());
				// On the first nonzero code, the element-specific message goes into a row error
				// and the overall message becomes code 2. Rows already added stay in the output.
				if(code!=0){
					RowErrors rowError = new RowErrors();
			        Param errorParam = new Param("errorBbj",p_neid+"Query MST");
			        rowError.addParam(errorParam);
					rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(p_neid,code));
					RowParams rParam = new RowParams();
		            rParam.addRowErrors(rowError);
		            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
		            outputData.getBussinessParams().addRowParams(rParam);
					return;
				}
				param = new Param("portGroupID",output.getPartValue("portGroupID"));
				rowparam.addParam(param);
				param = new Param("mstFieldName",output.getPartValue("mstFieldName"));
				rowparam.addParam(param);
				param = new Param("modifyLevel",output.getPartValue("modifyLevel"));
				rowparam.addParam(param);
				param = new Param("mappingModel",output.getPartValue("mappingModel"));
				rowparam.addParam(param);
    		    part = Definitions.getParam(output.getPart(),"vlanList");
    		    byte[] bValue = part.getValue().getBytes();
    		    //处理vlanlist
    		    int lenByteArray = bValue.length;
    		    int startIndex = 0;
    		    int index = 0;//用于标识列表中的第几个结果
    		    // vlanList is a run of records: a 1-byte MSTI id, a 2-byte big-endian VLAN count,
    		    // then that many 2-byte big-endian VLAN ids. Example: 01 00 02 00 0A 00 0B gives
    		    // MSTI 1 with VLANs 10 and 11.
    		    while (startIndex < lenByteArray){
    		    	//设置mstiid
    		    	byte[] bTmp = new byte[1];
			    	System.arraycopy(bValue, startIndex, bTmp, 0, 1);
	    		    int mstiid = bTmp[0] & 0xFF;
	    		    param = rowparam.getParam("mstiID");
	    		    // The first record sets the mstiID param's value, and each later record adds
	    		    // an option at its record index. This keeps the mstiID and vlanID entries
	    		    // aligned by index.
	    		    if(null == param){
				    	param = new Param("mstiID",mstiid+"");
						rowparam.addParam(param);
					}else{
						Option option = new Option(mstiid+"");
						param.addOption(index, option);
					}
	    		    startIndex += 1;
		    		//设置vlan个数
	    		    bTmp = new byte[2];
			    	System.arraycopy(bValue, startIndex, bTmp, 0, 2);
	    		    // Read as unsigned big-endian, so bytes 01 2C give 300.
	    		    int vlanCount = ((bTmp[0] & 0xFF) << 8) | (bTmp[1] & 0xFF);
	    		    startIndex += 2;
	    		    //设置vlan列表
	    		    StringBuffer vlanListSB = new StringBuffer();
	    		    for(int k = 0; k < vlanCount; k++){
	    		    	bTmp = new byte[2];
				    	System.arraycopy(bValue, startIndex, bTmp, 0, 2);
		    		    int vlanid = ((bTmp[0] & 0xFF) << 8) | (bTmp[1] & 0xFF);
		    		    vlanListSB.append(vlanid);
		    		    if(k < vlanCount-1) {
		    		    	vlanListSB.append(",");
		    		    }
		    		    startIndex += 2;
	    		    }
	    		    // When vlanCount is 0 the string is empty, so the VLAN list is left empty.
	    		    String vlanList = vlanCount == 0 ? "" : parseEncapsValueList(vlanListSB.toString());
	    		    param = rowparam.getParam("vlanID");
	    		    if(null == param){
				    	param = new Param("vlanID",vlanList);
						rowparam.addParam(param);
					}else{
						Option option = new Option(vlanList);
						param.addOption(index, option);
					}
	    		    
	    		    index++;
	    		}
    			outputData.getBussinessParams().addRowParams(rowparam);
        	}
        }
	}
  
	/**
	 * vlan列表解析.<br/>
	 * @param str:初始字符串 <br/>
	 * @return String:解析后的字符串.<br/>
	 *
	 */
	private String parseEncapsValueList(String str)
	{
		// Parses the comma list to ints, sorts it and joins consecutive values into ranges.
		// Example: "12,3,4,5,9,10" sorts to 3,4,5,9,10,12 and returns "3-5,9-10,12". Any
		// non-numeric entry, an empty string included, makes parseInt throw.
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
				// offset counts how far the current run extends past curNum; a value one past the
				// run's end extends the run.
				if (nextNum == (curNum + offset + 1))
				{
					++offset;
					continue;
				}
				// A gap closes the run as curNum-end if it spans more than one value, then starts
				// a new run at nextNum. Duplicates do not extend a run: "3,3" returns "3,3".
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
			// Closes the last run, which the loop leaves open.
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
