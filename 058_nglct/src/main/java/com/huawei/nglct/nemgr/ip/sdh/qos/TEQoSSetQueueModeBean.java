/*
 * Turns a queuemode row parameter into the text of a queue-mode setting.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEQoSSetQueueModeBean extends TENEExplorerBean{
		public String getDetailStr(RowParams rowparams) {
			String des = "Set Queue Mode as ";
			Param opDescParam = rowparams.getParam("queuemode");
			// Without a queuemode param only the prefix is returned.
			if (null == opDescParam || opDescParam.equals("")) {
				return des;
			}
			String queuemode = opDescParam.getValue();
			// Only "1" maps to WFQ; any other value is written as 0(SP).
			if(queuemode.equals("1")){
				des+="1(WFQ)";
			}else{
				des+="0(SP)";
			}
			return des;
		}
}
