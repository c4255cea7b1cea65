/*
 * Deletes one Ethernet service OAM object picked by the request's delFlg value. The flag is read
 * first, then the sub-function is rebuilt to carry a single delete command with matching
 * parameters, and only then does the base class run its business processing on it. The flag is
 * kept in an instance field, so it must be set before refactorSubFunc reads it.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.serviceoam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.Input;
import com.huawei.nglct.common.functions.Output;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

public class TEOamDelBean extends TECommonWriteLogBean{
	private int delKey = 0;
	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface bussinessData,Datainterface dbData,String user,String ip){
		// Only the first row's delFlg is read; a non-numeric value makes Integer.valueOf throw
		// NumberFormatException before the sub-function is changed.
		delKey = Integer.valueOf(bussinessData.getBussinessParams().getRowParams()[0].getParam("delFlg").getValue());
		refactorSubFunc(subFunc);
		return super.performBussinessProcess(neid, subFunc, bussinessData, dbData, user, ip);
	}
	/**
	 * Puts a new mapping list, input and output on subFunc, so whatever command it held before is
	 * dropped. Cases 0 to 2 name nested keys as inputs (mdid; mdid and maid; mdid, maid and
	 * mepid). Cases 3 and 4 declare only a neid output. Any other flag leaves the single mapping
	 * without content.
	 */
	private void refactorSubFunc(SubFunc subFunc){
		ArrayList qxMappingList = new ArrayList();
		QxMapping qxMapping = new QxMapping();
		qxMappingList.add(qxMapping);
		Input input = new Input();
		Output output = new Output();
		subFunc.setQxMapping(qxMappingList);
		subFunc.setInput(input);
		subFunc.setOutput(output);
		Param param = null;
		switch(delKey){
		case 0:
			qxMapping.setContent("NSCMD_ETHN_DELETE_ETHSRVOAM_MD");
			param = new Param();
			param.setName("mdid");
			param.setType("long");
			input.addParam(param);
			break;
		case 1:
			qxMapping.setContent("NSCMD_ETHN_DELETE_ETHSRVOAM_MA");
			param = new Param();
			param.setName("mdid");
			param.setType("long");
			input.addParam(param);
			param = new Param();
			param.setName("maid");
			param.setType("long");
			input.addParam(param);
			break;
		case 2:
			qxMapping.setContent("NSCMD_ETHN_DELETE_ETHSRVOAM_MEP");
			param = new Param();
			param.setName("mdid");
			param.setType("long");
			input.addParam(param);
			param = new Param();
			param.setName("maid");
			param.setType("long");
			input.addParam(param);
			param = new Param();
			param.setName("mepid");
			param.setType("int");
			input.addParam(param);
			break;
		case 3:
			qxMapping.setContent("NSCMD_ETHN_DELETE_ETHOAM_MIP");
			param = new Param();
			param.setName("neid");
			param.setType("int");
			output.addParam(param);
			break;
		case 4:
			qxMapping.setContent("NSCMD_ETHN_DEL_ETHSRVOAM_MARMEP");
			param = new Param();
			param.setName("neid");
			param.setType("int");
			output.addParam(param);
			break;
		}
	}
}
