/*
 * Deletes ATM services, and the PW bound to each, in one message to the NE, and writes an
 * operation log whether or not sending succeeds. getDetailStr supplies the log text from a
 * language-specific resource file.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEDeleteATMBean extends TENEExplorerBean {
	/**
	 * The path includes the system language read when the class loads: atmres_ followed by the
	 * language and .ini, under ip/ptn/res/atm.
	 */
	private final static String RESOURCE  = "ip"+File.separator+"ptn"
    		+File.separator+"res"+File.separator+"atm"+File.separator+
    		"atmres_"+TESysManagerBean.getInstance().getlanguage()+".ini";
    /**
     * Loaded when the bean is constructed, using the neid value the instance holds at that moment.
     */
    private TEResourceUtil res = TEGetFilePath.getResource(neid, RESOURCE);
    public static final String DELETEATM = "NSCMD_PTN_ATM_DEL_SRV";
    public static final String DELETEPW = "NSCMD_PTN_MPLS_PW_DEL_PW";
	 @Override
	 public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
	            Datainterface inputData, Datainterface memeryData, String user,
	            String ipAddress) {
		Operation operation;
		ArrayList<Operation> list = new ArrayList<>();
		RowParams qx;
		int size = inputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < size; i++) {
			qx = inputData.getBussinessParams().getRowParams(i);
			operation = TECreateObjectFactory.getOperation(neid,DELETEATM);
			operation.getInput().getPart("atmindex").setValue(qx.getParam("atmindex").getValue());
			list.add(operation);
			String pwIndex= qx.getParam("pwIndex").getValue();
			// A pwIndex of "0" adds no PW delete; any other value adds NSCMD_PTN_MPLS_PW_DEL_PW
			// right after that row's ATM delete.
			if(!pwIndex.equals("0")){
			    operation = TECreateObjectFactory.getOperation(neid,DELETEPW);
			    operation.getInput().getPart("pwIndex").setValue(pwIndex);
	            list.add(operation);
			}
		}
		// All rows are sent in a single call; handleMessage runs only when the result is 0, before
		// the log is written.
		int result = sendMessage(neid, list);
		if ( result== 0)
		{
			handleMessage(neid, list, subFunc);
			// 日志记录
			writeLog(neid, subFunc, inputData , user, ipAddress,
					outputData);
	        return outputData;
		}else
		{
			// 日志记录
			writeLog(neid, subFunc, inputData, user, ipAddress,
						outputData);
		}
		return outputData;
	}
	      @Override
    public String getDetailStr(RowParams rowparams)
    {
       	StringBuffer operDesc = new StringBuffer();

        // Builds the DELETE_ATM text, a space, the atmId label, a colon and the row's atmId, so an
        // atmId of 5 ends with ":5".
        operDesc.append(res.getString("DELETE_ATM")).append(" ");
        operDesc.append(res.getString("atmId")).append(":")
                .append(rowparams.getParam("atmId").getValue());

        return operDesc.toString();
    }
}
