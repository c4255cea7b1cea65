/*
 * Handles the PTP subnet query. getOperation adds the PTP-profile command and its output field
 * when the NE supports profiles, then lets the base class build the operations. handleMessage
 * converts the reply and syncs the NE name from the first row.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQuerySubnetBean extends TENEClockWriteLogBean{
	
	public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc){
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);                //处理网元状态数据
		Operation operation = operationList.get(0);
		Output output = operation.getOutput(0);
		// The name sync runs only on fault code 0 of the first output and a non-empty row set. The
		// trimmed name is stored on the NE and written back to the row so both agree.
		if(0 == Integer.parseInt(output.getFault(0).getCode()) && outputData.getBussinessParams().getRowParamsCount() > 0){
			RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
			TENE ne = TENEListMgr.getInstance().getNE(neid);
		    Param neNameParam = rowdata.getParam("neName");
			ne.setNEName(neNameParam.getValue().trim());
			neNameParam.setValue(ne.getNEName());	
		}
	 }

    @Override
	public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData) 
    {
        // Support is read per NE from the special-attribute table, so NEs without it get the plain
        // subnet query.
        boolean ifSupportPtpProfile = TESpecialAttrMgr.getInstance().isNESupport(neid,
         		                                                                 "TE_FUNC_NE_PTP_PROFILE",
         		                                                                 "TE_ATTR_SUPPORT_PTP_PROFILE");
		if (ifSupportPtpProfile) 
		{
			QxMapping qxMapping = new QxMapping("NSCMD_CFG_GET_PTP_PROFILE");
			subFunc.addQxMapping(qxMapping);
			// The byte field is declared only when the output has no type for it yet, so repeated
			// calls do not add it twice; a missing output skips this step.
			if ( (subfunc.getOutput() != null) && (subfunc.getOutput().getParamType("W32NE_ATTR_PTP_PROFILE")).equals("")) 
			{
				com.huawei.nglct.common.functions.Param param = new com.huawei.nglct.common.functions.Param();
				param.setName("W32NE_ATTR_PTP_PROFILE");
				param.setType("byte");
				subfunc.getOutput().addParam(param);
			}
		}
		// Runs after the mapping is added and receives the same subFunc, so the extra command is
		// present when the base builds operations.
		ArrayList<Operation> operLis = super.getOperation(neid, subFunc, inputData, memeryData);
		return operLis;
    }

}
