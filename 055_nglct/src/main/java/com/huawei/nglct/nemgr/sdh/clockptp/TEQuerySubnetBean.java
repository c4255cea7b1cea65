/*
 * Handles a subnet query for one NE. When the NE supports PTP profiles, getOperation adds the
 * profile query command to the sub-function, makes sure a byte parameter for the profile is
 * declared, and then leaves operation building to the base class. handleMessage converts the reply
 * and syncs the NE name from the first row.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 功能1个QX命令对应1个原子功能，下发操作和处理上报数据 
 */
public class TEQuerySubnetBean extends TENEExplorerBean
{

	public TEQuerySubnetBean()
	{
		super();
	}

	/**
	 * 处理返回消息
	 * 
	 * @param neid 网元ID
	 * @param operationList 操作列表
	 */
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

		Operation operation = (Operation) operationList.get(0);
		Output output = operation.getOutput(0);

		// Only the first fault of the first output is checked, and row 0 is the only row read.
		if ((0 == Integer.parseInt(output.getFault(0).getCode())) && (outputData.getBussinessParams().getRowParamsCount() > 0))
		{
			RowParams rowdata = outputData.getBussinessParams().getRowParams(0);

			TENE ne = TENEListMgr.getInstance().getNE(neid);
			Param neNameParam = rowdata.getParam("neName");
			if (null != neNameParam)
			{
				ne.setNEName(neNameParam.getValue().trim());
				neNameParam.setValue(ne.getNEName());
			}
		}
	}
	
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
	    // The extra mapping is added only when both special attribute keys mark PTP profile
	    // support for this NE.
	    if (TESpecialAttrMgr.getInstance().isNESupport(neid,
				"TE_FUNC_NE_PTP_PROFILE","TE_ATTR_SUPPORT_PTP_PROFILE")){//查询对象属性时，同时查询W32NE_ATTR_PTP_PROFILE属性
            QxMapping vQxMapping = new QxMapping("NSCMD_CFG_GET_PTP_PROFILE");
            subFunc.addQxMapping(vQxMapping);
            // This check reads the inherited subfunc field, while the mapping goes onto the
            // subFunc argument; an empty param type means W32NE_ATTR_PTP_PROFILE is not declared
            // yet, so it is added as a byte param only once.
            if (subfunc.getOutput()!=null && subfunc.getOutput().getParamType("W32NE_ATTR_PTP_PROFILE").equals("")){
                com.huawei.nglct.common.functions.Param vParam = new com.huawei.nglct.common.functions.Param();
                vParam.setName("W32NE_ATTR_PTP_PROFILE");
                vParam.setType("byte");
                subfunc.getOutput().addParam(vParam);
            }
	}
	// Operation list building is left to the base class, which receives the updated subFunc.
	return super.getOperation(neid, subFunc, inputData, memeryData);
    }

}
