/*
 * Turns one VLAN switch table query reply into display rows, one for each output. Each row gets
 * the VLAN and logical interface fields, plus source and sink endpoints rendered by carrier type.
 * A PW endpoint is resolved through a further NE query whose result is cached, a QINQ endpoint
 * shows its raw parameter, and any other endpoint is built from slot, board and port names taken
 * from configuration data. res must be loaded before queryPWInfo runs, because it reads the PW
 * type name from it.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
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

/**
 * 功能描述:查询VLAN转换  
 * 源端和宿端可以是PW、QINQ或端口
 */
public class TEQueryVlanSwitchTableBean extends TENEExplorerBean {
	//载体类型:PW
	private final static String TYPE_PW = "1";
	//语言文件读取辅助类
	private TEResourceUtil res = null;
	/**
	 * Maps a PW index to its display text. Only successful lookups are stored, and the map
	 * persists across calls on this bean, so failed indexes are queried again each time.
	 */
	private Map<String, String> pwInfo = new HashMap<String, String>();

	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {
		//查询业务返回处理
		outputData.setBussinessParams(new BussinessParams());
		
		//查询业务无分步
		Operation operation = (Operation)operationList.get(0);
		// Only the first output's first fault is checked; faults on later outputs are not
		// examined.
		int errCode = Integer.valueOf(operation.getOutput(0).getFault(0).getCode() );
		if (0 != errCode) {
			// A filtered no-data code is reported as code 0, so the caller sees success with an
			// empty row list.
			if(getFilterErrorCodeList().contains(errCode)) {
				errCode = 0;
			}
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
			return;
		}
		outputData.getBussinessParams().clearRowParams();
		//语言处理
		res = TEGetFilePath.getResource(neid,TEEthUtil.RES_FILE_PATH); 
		//获取端口
		TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
		//槽位号
		int slotId = -1;
		//板卡类型
		int boardType = -1;
		//板卡名称
		String boardName = null;
		//端口号
		int portId = -1;
		//端口名称
		String portName = null;
		
		//变量
		Output output = null;
		String port = null;
		String param = null;
		String carType = null;
		// Each output becomes exactly one row, so m outputs give m rows.
		int m = operation.getOutputCount();
		//遍历输出参数
		for(int i = 0; i < m; i++){
			output = operation.getOutput(i);
			//页面增加记录
			RowParams row = new RowParams();
			//VLAN转换对应ID
			row.addParam("vlanFwdID", output.getPartValue("vlanFwdID"));
			//入逻辑接口类型
			row.addParam("inLogicInfType", output.getPartValue("inLogicInfType"));
			//入逻辑接口号
			row.addParam("inLogicInfID", output.getPartValue("inLogicInfID"));
			row.addParam("inVlanID", output.getPartValue("inVlanID"));
			//源端口
			port = "";
			param = output.getPartValue("inparam4");
			carType = output.getPartValue("inparam1");
			// For a port source, inparam2 is the slot and inparam4 the port number; a
			// non-numeric value throws NumberFormatException.
			if (TYPE_PW.equals(carType)) {
				port = queryPWInfo(param);
			} else if ("4".equals(carType)){
				//QINQ载体直接显示参数值
				port = param;
			} else {
				// The result is "slot-boardTypeName-portName"; for example, slot 3 gives "3-"
				// followed by the board type name, a dash and the port name.
				slotId = Integer.valueOf( output.getPartValue("inparam2") );
				boardType = cfgMgr.getBoardType(neid, slotId);
				boardName = cfgMgr.getBoardTypeName(neid, boardType);
				portId = Integer.valueOf(param);
				portName = cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId);
				port = ""+slotId+"-"+boardName+"-"+portName;
			}
			row.addParam("srcPort", port);
			
			//出逻辑接口类型
			row.addParam("outLogicInfType", output.getPartValue("outLogicInfType"));
			//出逻辑接口号
			row.addParam("outLogicInfID", output.getPartValue("outLogicInfID"));
			row.addParam("outVlanID", output.getPartValue("outVlanID"));
			//宿端口
			param = output.getPartValue("outparam4");
			carType = output.getPartValue("outparam1");
			if (TYPE_PW.equals(carType)) {
				// As at the source end, a QINQ carrier ("4") shows its raw parameter.
				port = queryPWInfo(param);
			} else if ("4".equals(carType)){
				//QINQ载体直接显示参数值
				port = param;
			} else {
				// The same slot-board-port format as the source end, read from outparam2 and
				// outparam4.
				slotId = Integer.valueOf( output.getPartValue("outparam2") );
				boardType = cfgMgr.getBoardType(neid, slotId);
				boardName = cfgMgr.getBoardTypeName(neid, boardType);
				portId = Integer.valueOf(param);
				portName = cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId);
				port = ""+slotId+"-"+boardName+"-"+portName;
			}
			row.addParam("sinkPort", port);
			outputData.getBussinessParams().addRowParams(row);
		}
		// Reached only when every row was built; an exception in the loop propagates out of
		// handleMessage.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	}
	

	/**
	 * Returns "PW(index)" when the send or the reply fails. On success it returns
	 * "PW(typeName,pwID)", where typeName comes from the resource key "pwType_" plus serviceType;
	 * for example, serviceType 2 uses key pwType_2.
	 */
	private String queryPWInfo(String pw_Index) {
		if (pwInfo.containsKey(pw_Index)) {
			return pwInfo.get(pw_Index);
		}
		String pw = "PW(" + pw_Index + ")";
		
		ArrayList operList = new ArrayList();
		Operation oper = TECreateObjectFactory.getOperation(neid,
				"NSCMD_PTN_MPLS_PW_GET_PW");
		oper.getInput().setPartValue("pwIndex", pw_Index);
		operList.add(oper);
		
		// sendMessage returns 0 when the batch was sent; the PW's own status is then read from the
		// output fault.
		int errCodeInfo = sendMessage(neid, operList);
		if (0 == errCodeInfo) {
			oper = (Operation) operList.get(0);
			Output output = oper.getOutput(0);
			errCodeInfo = Integer.valueOf(output.getFault(0).getCode());
			if (0 == errCodeInfo) {
				String pwType = res.getString("pwType" + "_"
						+ output.getPartValue("serviceType") );
				pw = "PW(" + pwType + ","+output.getPartValue("pwID")+")";
				// Only reached on a full success, so the fallback text is never cached.
				pwInfo.put(pw_Index, pw);
			}
		}
		
		return pw;
	}
	/**
	 * 功能描述:获取需要过滤的错误码
	 * @return 需要过滤的错误码列表
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList errList = new ArrayList();
		
		//添加无数据的错误码
		errList.add(38737);
		errList.add(38662);
		return errList;
	}
}
