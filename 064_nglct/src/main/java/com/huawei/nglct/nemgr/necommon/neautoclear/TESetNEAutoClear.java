/*
 * Write-log bean for the NE auto-clear setting. It filters the error code 38662 and builds the
 * single-entry log detail text. The text gives the NE name, or its ID when the NE is unknown,
 * followed by one localized segment per input row that lists operation type, auto-clear state and
 * auto-clear time.
 */
package com.huawei.nglct.nemgr.necommon.neautoclear;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESetNEAutoClear extends TECommonWriteLogBean {

	@Override
	public ArrayList<Integer> getFilterErrorCodeList() {
		ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
		errorCodeList.add(38662);
		return errorCodeList;
	}

	protected boolean isSingletonLog() {
		return true;
	}

	public String getSinleDetailInfo(RowParams[] rowParamsArr) {
		 	String filepath = "necommon" + File.separator + "res" + File.separator + 
	                "neautoclear" + File.separator +"neautoclear_"+TESysManagerBean.getInstance().getlanguage()+".ini";
	        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filepath);
	        String des = "";
	        String isAutoClearValue = "";
	        String operObj = "";
	        int neType = 0;
	        // If the NE is not in the list, the operation object is the numeric ID and neType
	        // stays 0 for the domain lookup.
	        TENE neObj = TENEListMgr.getInstance().getNE(neid);
	        if(null == neObj)
	        {
	            operObj = String.valueOf(neid);
	        }
	        else
	        {
	            neType = neObj.getNEType();
	        	operObj = neObj.getNEName();
	        }
	        int len = rowParamsArr.length;
			for (int i = 0; i < len; i++) {
				Param para = rowParamsArr[i].getParam("opType");
				// Each of the three params must exist and hold an integer string, or this throws.
				int opType = Integer.parseInt(para.getValue());
				 para = rowParamsArr[i].getParam("isAutoClear");
				int isAutoClear = Integer.parseInt(para.getValue());
				para = rowParamsArr[i].getParam("autoClearTime");
				int autoClearTime = Integer.parseInt(para.getValue());
				// Only 0 and 1 are mapped. Any other value keeps the text of the previous row, or
				// "" on the first row.
				if(0 == isAutoClear)
	        	{
	        		isAutoClearValue = resourceUtil.getString("isAutoClear_0");
	        	}
	        	else if(1 == isAutoClear)
	        	{
	        		isAutoClearValue = resourceUtil.getString("isAutoClear_1");
	        	}
				// opType 2 is shown with the opType_22 resource unless the NE's domain is nartn,
				// rtn or sdh.
				if(opType == 2)
				{
					String domain = TEGetNEDomainVersion.getInstance().getDomain(neType);
					if(!domain.equals("nartn")&&!domain.equals("rtn")&&!domain.equals("sdh"))
					{
						opType = 22;//非nartn、rtn、sdh域使用opType_22的资源
					}
				}
				
				//拼接详细信息
				 des +=  resourceUtil.getString("opType") +":"+ resourceUtil.getString("opType_"+opType) +","
	        			+ resourceUtil.getString("isAutoClear")+":" + isAutoClearValue + ","
	        			+ resourceUtil.getString("autoClearTime")+":"+ autoClearTime + "; ";
			}
			// With an empty row array this gives just the object name followed by ":".
			des = operObj + ":" + des;//加上操作对象
			return des;
	}


}
