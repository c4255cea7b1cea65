/*
 * Builds and sends one ATM configuration transaction: a begin operation, one operation per input
 * row chosen by the row's qx value, and an end operation. Each row's params are copied into the
 * parts its command needs. A row that creates a virtual UNI port is not added to the list. Instead
 * it is run at once through TECreateVUniPortBean, and the returned vuniid is kept in uniid for the
 * next connection-creation row. When the transaction is sent successfully, the reply is handled
 * into outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.atm.configcon.TECreateVUniPortBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TECfgConnectionBean extends TENEExplorerBean {
	private static final String ADDUNIPORT = "NSCMD_PTN_ATM_ADD_VUNIMBR_EX";
	private static final String DELUNIPORT = "NSCMD_PTN_ATM_DEL_VUNIMBR_EX";
	public static final String CREATEUNIPORT = "NSCMD_PTN_ATM_ADD_VUNI_EX";
	private static final String CREATECONNECTION = "NSCMD_PTN_ATM_ADD_CONN";
	private static final String SETCONNNAME = "NSCMD_PTN_ATM_SET_CONNECTION_NAME";
	private static final String DELCONNECTION = "NSCMD_PTN_ATM_DEL_CONN";
	private static final String DELATMUNI = "NSCMD_PTN_ATM_DEL_VUNI"; 
	/**
	 * Holds the vuniid from the last successful UNI creation until a CREATECONNECTION row uses it.
	 * Because it is an instance field, it survives to later calls on the same bean if no such row
	 * follows.
	 */
	private String uniid = null;
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
		ArrayList<Operation> list = new ArrayList<Operation>();
		Operation operation ;
		// The transaction begin operation is always first in the list, ahead of any row operation.
		operation = TECreateObjectFactory.getOperation(neid,
        		"NSCMD_CFG_TRANSACTION_BEGIN");
		list.add(operation);
		RowParams qx;
		String qxString;
		// Rows are processed in input order, so a UNI creation row must come before the connection
		// row that relies on its vuniid.
		int size = inputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < size; i++) {
			//记录删除端口恢复数据
            Operation delOperation = TECreateObjectFactory.getOperation(neid, DELUNIPORT);
            // Each row must carry a qx param naming the command; other params are read only as
            // that command needs them.
            qx = inputData.getBussinessParams().getRowParams(i);
			Param  qxparam = qx.getParam("qx");
			qxString = qxparam.getValue();
			operation = TECreateObjectFactory.getOperation(neid, qxString);
			// A qx value for which the factory yields no operation is skipped without error.
			if (null != operation) {
				if (qxString.equals(ADDUNIPORT)) {
					operation.getInput().getPart("atmindex").setValue(qx.getParam("atmindex").getValue());
					operation.getInput().getPart("vuniid").setValue(qx.getParam("vuniid").getValue());
					operation.getInput().getPart("slotid").setValue(qx.getParam("slotid").getValue());
					operation.getInput().getPart("atmportid").setValue(qx.getParam("atmportid").getValue());
					operation.getInput().getPart("vpi").setValue(qx.getParam("vpi").getValue());
					String vci = qx.getParam("vci").getValue();
					// A vci of "-" is sent as the fixed value 4294967295; the same substitution is
					// made for the other commands that take a vci.
					if(vci.equalsIgnoreCase("-"))
					{
					 operation.getInput().getPart("vci").setValue("4294967295");
					}
					else
					{
					operation.getInput().getPart("vci").setValue(qx.getParam("vci").getValue());
					}
				}
				else if(qxString.equals(CREATEUNIPORT)){
					//记录删除端口恢复数据
					delOperation.getInput().getPart("slotid").setValue(qx.getParam("slotid").getValue());
					delOperation.getInput().getPart("atmportid").setValue(qx.getParam("atmportid").getValue());
					delOperation.getInput().getPart("count").setValue(qx.getParam("count").getValue());
					
					String vci = qx.getParam("vci").getValue();
					delOperation.getInput().getPart("vpi").setValue(qx.getParam("vpi").getValue());
					if(vci.equalsIgnoreCase("-"))
					{
					  delOperation.getInput().getPart("vci").setValue("4294967295");
					}
					else
					{
					  delOperation.getInput().getPart("vci").setValue(qx.getParam("vci").getValue());
					}
					
					// The whole inputData, not just this row, is passed to the creation bean.
					TECreateVUniPortBean createUniPort = new TECreateVUniPortBean();
					Datainterface createOutputData = createUniPort.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
					//根据错误码判断是否添加端口成功
					if(createOutputData.getErrorMessage().getErrorcode().equalsIgnoreCase(String.valueOf(0))){
						RowParams[] rowParams = createOutputData.getBussinessParams().getRowParams();
						for(int length =0;length< rowParams.length;length++){
							RowParams rowParams1 = rowParams[length];
							Param param = Datainterface.getParam(rowParams1.getParam(), "vuniid");
							uniid = param.getValue();
						}
						continue;
					}else{
						return createOutputData;
					}
				}
				// This is a plain if rather than else-if, but the qx values are distinct, so at
				// most one branch fills parts. ADDUNIPORT rows reach the add below without further
				// changes.
				if (qxString.equals(DELUNIPORT)) {
					operation.getInput().getPart("atmindex").setValue(qx.getParam("atmindex").getValue());
					operation.getInput().getPart("vuniid").setValue(qx.getParam("vuniid").getValue());
					operation.getInput().getPart("slotid").setValue(qx.getParam("slotid").getValue());
					operation.getInput().getPart("atmportid").setValue(qx.getParam("atmportid").getValue());
					operation.getInput().getPart("vpi").setValue(qx.getParam("vpi").getValue());
					String vci = qx.getParam("vci").getValue();
					if(vci.equalsIgnoreCase("-")){
						operation.getInput().getPart("vci").setValue("4294967295");
					}
					else{
					operation.getInput().getPart("vci").setValue( qx.getParam("vci").getValue());
					}
				}
				if(qxString.equals(DELCONNECTION)){
					operation.getInput().getPart("atmindex").setValue(qx.getParam("atmindex").getValue());
	                operation.getInput().getPart("connectionid").setValue(qx.getParam("connectionid").getValue());
				}
				else if (qxString.equals(CREATECONNECTION)) {
					// Every connection field is copied straight from the row except inlogicportid.
					operation.getInput().getPart("useautoid").setValue(qx.getParam("useautoid").getValue());
					operation.getInput().getPart("atmindex").setValue(qx.getParam("atmindex").getValue());
					operation.getInput().getPart("connectionid").setValue(qx.getParam("connectionid").getValue());
					
					operation.getInput().getPart("inlogicporttype").setValue(qx.getParam("inlogicporttype").getValue());
					//当记录里取到了UNI编号说明操作是新建uni在连接的业务里,需要把填充新建uni成功后返回的uni，如果没创建uni,则使用用户输入的UNI编号
					if(uniid!=null){
						operation.getInput().getPart("inlogicportid").setValue(uniid);
						uniid = null;
					}else{
						operation.getInput().getPart("inlogicportid").setValue(qx.getParam("inlogicportid").getValue());
					}
					
					operation.getInput().getPart("invpi").setValue(qx.getParam("invpi").getValue());
					operation.getInput().getPart("invci").setValue(qx.getParam("invci").getValue());
					
					operation.getInput().getPart("outlogicporttype").setValue(qx.getParam("outlogicporttype").getValue());
					operation.getInput().getPart("outlogicportid").setValue(qx.getParam("outlogicportid").getValue());
					operation.getInput().getPart("outvpi").setValue(qx.getParam("outvpi").getValue());
					operation.getInput().getPart("outvci").setValue(qx.getParam("outvci").getValue());
					
					operation.getInput().getPart("upid").setValue(qx.getParam("upid").getValue());
					operation.getInput().getPart("downid").setValue(qx.getParam("downid").getValue());
					
					// delOperation takes the connection's atmindex and its inbound port ID as
					// vuniid.
					delOperation.getInput().getPart("atmindex").setValue(operation.getInput().getPart("atmindex").getValue());
					delOperation.getInput().getPart("vuniid").setValue(operation.getInput().getPart("inlogicportid").getValue());
				}
				else if (qxString.equals(SETCONNNAME)) {
					operation.getInput().getPart("useautoid").setValue(qx.getParam("useautoid").getValue());
					operation.getInput().getPart("atmindex").setValue(qx.getParam("atmindex").getValue());
	                operation.getInput().getPart("connectionid").setValue(qx.getParam("connectionid").getValue());
	                operation.getInput().getPart("connectionname").setValue(qx.getParam("connectionname").getValue());
				}else if(qxString.equals(DELATMUNI)){
					 operation.getInput().getPart("atmindex").setValue(qx.getParam("atmindex").getValue());
					 operation.getInput().getPart("vuniid").setValue(qx.getParam("vuniid").getValue());
				}
				
				list.add(operation);
			}
		}
		
		operation = TECreateObjectFactory.getOperation(neid,
        		"NSCMD_CFG_TRANSACTION_END");
		list.add(operation);
		// The begin operation, the row operations and the end operation go out together in one
		// sendMessage call.
		int result = sendMessage(neid, list);
		// Only a result of 0 triggers handleMessage; either way outputData is returned.
		if ( result== 0)
		{
			handleMessage(neid, list, subFunc);
	        return outputData;
		}
		return outputData;
	}
}
