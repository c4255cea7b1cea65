/*
 * Extends the base OAM query with extra reads. Getting an MA also fetches MEG identifier fields,
 * and query 2 also fetches the AIS period unless the NE is marked as not supporting it.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.serviceoam;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.Input;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.Output;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.ArrayList;

public class TEOamQueryInfoBeanU2kV1R8 extends TEOamQueryInfoBean {

	protected void addGetMAQxOperation(ArrayList qxMappingList, QxMapping qxMapping, OperObject operObj, Input input,
			Output output) {
		super.addGetMAQxOperation(qxMappingList, qxMapping, operObj, input, output);
		
		// This mapping is appended after the ones the base adds, and its three MEG ID fields go
		// into the same shared output.
		qxMapping = new QxMapping();
		qxMapping.setContent("NSCMD_ETHN_GET_ETHSRVOAM_STANDARD");
		qxMappingList.add(qxMapping);
		
		Param param = new Param();
		param.setName("megidtype");
		param.setType("byte");
		output.addParam(param);
		
		param = new Param();
		param.setName("megidStrtype");
		param.setType("byte");
		output.addParam(param);
		param = new Param();
		param.setName("megid");
		param.setType("String");
		output.addParam(param);
	}

	protected void refactorSubFunc(SubFunc subFunc,Datainterface bussinessData){
		super.refactorSubFunc(subFunc,bussinessData);
		switch(queryKey){
		case 2:
			// Runs after the base rebuild, so the AIS period command is appended to the mapping
			// list the base has just set up.
			if (!TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_PTN_CFG_ETHOAM", "TE_ATTR_NOTSUPPORT_AISPERIOD")) {
				QxMapping qxMapping = new QxMapping();
				qxMapping.setContent("NSCMD_CFG_ETHN_GET_ETHSRVOAM_ETHAIS_PERIOD");
				subFunc.getQxMappingList().add(qxMapping);
				}
			break;
		}
	}



}
