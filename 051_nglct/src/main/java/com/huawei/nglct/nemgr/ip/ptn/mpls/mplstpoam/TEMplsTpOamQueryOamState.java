/*
 * Turns MPLS-TP OAM state query replies into table rows. handleMessage first keeps the replies
 * whose first output reports fault code "0" and builds a MplstpOamState from each one. It then
 * lets the base class handle the whole operation list. Finally it appends one row per kept state
 * to outputData, with fields for the local and far end.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mplstpoam;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEMplsTpOamQueryOamState extends TENEExplorerBean {
	public TEMplsTpOamQueryOamState() {
		super();
	}

	@Override
	public void handleMessage(int neid,
			java.util.ArrayList operationList, SubFunc subfunc) {
		ArrayList<MplstpOamState> oamStateList = new ArrayList<MplstpOamState>();
		MplstpOamState oamState = null;
		Operation opr = null; // cmd对象
		for (int i = 0; i < operationList.size(); i++) {
			opr = (Operation) operationList.get(i);
			Output[] outputs = opr.getOutput();
			// Failed replies are skipped, so a row exists only for a successful query; a reply
			// with no outputs fails the length check and is skipped too.
			if (outputs.length >= 1 && outputs[0].getFault(0).getCode().equals("0")) { // 成功
				oamState = new MplstpOamState(outputs);
				oamStateList.add(oamState);
			}
		}
		// The base handling runs before the custom rows are added, so these rows come after
		// anything it adds to outputData.
		super.handleMessage(neid, operationList, subfunc);
		RowParams row = null;
		Param param = null;
		// Each row has nine params: tunnelindex, four local values, and the same four names with a
		// _far suffix holding the remote end's values.
		for(int j=0;j<oamStateList.size();j++){
			row = new RowParams();
			oamState = oamStateList.get(j);
			param = new Param();
			param.setName("tunnelindex");
			param.setValue(oamState.Index);
			row.addParam(param);
			param = new Param();
			param.setName("lspstat");
			param.setValue(oamState.localRunState);
			row.addParam(param);
			
			param = new Param();
			param.setName("lspdefecttype");
			param.setValue(oamState.localTroubleType);
			row.addParam(param);
			
			param = new Param();
			param.setName("disablelspduration");
			param.setValue(oamState.localDisableTime);
			row.addParam(param);
			
			param = new Param();
			param.setName("lspdefectloc");
			param.setValue(oamState.localTroublePosition);
			row.addParam(param);
			
			param = new Param();
			param.setName("lspstat_far");
			param.setValue(oamState.remoteRunState);
			row.addParam(param);
			
			param = new Param();
			param.setName("lspdefecttype_far");
			param.setValue(oamState.remoteTroubleType);
			row.addParam(param);
			
			param = new Param();
			param.setName("disablelspduration_far");
			param.setValue(oamState.remoteDisableTime);
			row.addParam(param);
			
			param = new Param();
			param.setName("lspdefectloc_far");
			param.setValue(oamState.remoteTroublePosition);
			row.addParam(param);
			
			outputData.getBussinessParams().addRowParams(row);
		}
		
	}
}
