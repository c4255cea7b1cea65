/*
 * Turns two query results into the interface table of an Ethernet aggregation service: operList
 * index 0 holds the VUNI query and index 1 the VNNI query. Each reply output becomes a row with
 * iftype 1 for VUNI or 2 for VNNI, plus its id, role and a display name. The name is
 * slot-board-port text, the raw port value, or a PW description. PW descriptions are fetched per
 * index with an extra query and cached in pwInfo.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEGetEAggrVlanTableResBean extends TENEExplorerBean {

	/**
	 * Cache from PW index to display text, kept for the bean's lifetime. Only successful lookups
	 * are stored.
	 */
	private Map<String, String> pwInfo = new HashMap<String, String>();

	/**
	 * Loaded only when the VNNI query succeeds, which is the only path that reaches queryPWInfo.
	 */
	private TEResourceUtil res = null;
	
	@Override
	public void handleMessage(int neid, ArrayList operList,SubFunc subfunc) {
		// 默认错误码为成功
		int errCode = 0;
		// 初始化业务参数的输出数据对象
		BussinessParams bussinessParams = new BussinessParams();
		// 初始化 Datainterface 输出数据对象
		outputData = new Datainterface();
		// 将初始化的业务参数输出数据对象设置给Datainterface
		outputData.setBussinessParams(bussinessParams);
		// 设置Datainterface输出对象的错误码
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
		// 初始化RowParams业务参数行对象
		RowParams rowParams = null;
		Operation oper = null;
		Output output = null;
		
		// 处理eth vuni结果
		oper = (Operation) operList.get(0);
		// 获取错误码 
		errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
		// A failed VUNI query produces no VUNI rows, but the VNNI result is still processed and
		// the reply keeps the success message set above.
		if( 0 == errCode) {
		    // 输出循环次数
		    int m = oper.getOutputCount();
		    // 循环遍历从网元返回的数据,并提取其中所需的XML片段.
		    for (int i=0; i<m; i++) {
		        // 获取网元返回结果
		        output = oper.getOutput(i);
		        // 封装业务参数
		        rowParams = new RowParams();
		        rowParams.addParam("iftype", String.valueOf(1));
		        rowParams.addParam("ifid", output.getPartValue("vuniId"));
		        rowParams.addParam("role", output.getPartValue("role"));
		        addRowParams(output, rowParams);
		        bussinessParams.addRowParams(rowParams);
		    }
		}

		int carrierType = -1;
		// 处理eth vnni结果
		oper = (Operation) operList.get(1);
		// 获取错误码 
		errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
		if( 0 == errCode) {
		    //初始化资源文件
		    res = TEGetFilePath.getResource(neid,TEEthUtil.RES_FILE_PATH);
			
		    // 输出循环次数
		    int n = oper.getOutputCount();
		    // 循环遍历从网元返回的数据,并提取其中所需的XML片段.
		    for (int j=0; j<n; j++) {
		        // 获取网元返回结果
		        output = oper.getOutput(j);
		        // 封装业务参数
		        rowParams = new RowParams();
		        rowParams.addParam("iftype", String.valueOf(2));
		        rowParams.addParam("ifid", output.getPartValue("vnniId"));
		        rowParams.addParam("role", output.getPartValue("role"));
		        //封装类型
		        carrierType = Integer.valueOf(output.getPartValue("carrierType"));
		        // For carrier type 1 the port part holds a PW index, for type 4 the port value is
		        // shown as is, and any other type gets the slot-board-port name.
		        if(1 == carrierType) {
		        	rowParams.addParam("name", queryPWInfo(output.getPartValue("port")));
		        } else if(4 == carrierType) {
		        	rowParams.addParam("name", output.getPartValue("port"));
		        } else {
		        	addRowParams(output, rowParams);
		        }
		        bussinessParams.addRowParams(rowParams);
		    }
		}
	}

	private void addRowParams(Output output, RowParams rowParams) {
		TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
		// Example: slot 3 with board name B and port name P gives the name "3- B-P".
		int slotId = Integer.valueOf(output.getPartValue("slotid"));
		int boardType = cfgMgr.getBoardType(neid, slotId);
		String boardName = cfgMgr.getBoardTypeName(neid, boardType);
        
        int portId = Integer.valueOf(output.getPartValue("port"));
        String portName = cfgMgr.getPortNameForPTN(neid, slotId,
                boardType, portId);
        // 槽位号+单板类型+端口名称
        rowParams.addParam("name", slotId + "- " + boardName + "-" + portName);
	}

	private String queryPWInfo(String pwIndex) {
		// A cached PW is returned without sending another query.
		if(pwInfo.containsKey(pwIndex)) {
			return pwInfo.get(pwIndex);
		}
		// This fallback is returned when the send or the query fails, for example index 17 gives
		// "PW(17)". It is not cached, so the next row with that index queries again.
		String pw = "PW(" + pwIndex + ")";
		//获取pw详细信息
		ArrayList operList = new ArrayList();
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
		oper.getInput().setPartValue("pwIndex", pwIndex);
		operList.add(oper);
		
		int errCode = sendMessage(neid, operList);
		if(0 == errCode) {
			oper = (Operation)operList.get(0);
			Output output = oper.getOutput(0);
			errCode = Integer.valueOf(output.getFault(0).getCode());
			if(0 == errCode) {
				// The PW type text is looked up by key, for example serviceType 2 uses key
				// "pwType_2", and the result has the form "PW(type,pwID)".
				String pwType = res.getString("pwType_" + output.getPartValue("serviceType"));
				pw = "PW(" + pwType + "," + output.getPartValue("pwID") + ")";
				pwInfo.put(pwIndex, pw);
			}
		}
		
		return pw;
	}
}
