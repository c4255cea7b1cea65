/*
 * Handles the NE clock configuration query. getOperation adds the PTP local-priority command to
 * the request when the NE supports PTP profiles. handleMessage converts the reply, with two error
 * codes from getFilterErrorCodeList passed to the converter, and refreshes the cached NE name from
 * the first returned row.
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
 * 网元时钟配置查询
 * 
 * 
 */
public class TEQueryBMCBean extends TENEExplorerBean {

	/**
	 * 该错误码表示：返回设备非OC
	 */
	private static int IS_OUTERCLOCK = 0xb7b8;

	/**
	 * 该错误码表示：不支持的协议类型
	 */
	private static int NSERR_PTN_LMS_BAD_PROTOCOL_TYPE = 0xa7a9;

	/**
	 * 构造函数
	 */
	public TEQueryBMCBean() {
	}

	/**
	 * 将返回的消息转化为Datainterface，供上层使用
	 * 
	 * @param neid
	 *            网元ID
	 * @param subfunc
	 *            输入的功能子实体
	 * @param operationList
	 *            ArrayList<Operation> 被转化的Operation的ArrayList
	 */
	@Override
	public void handleMessage(final int neid, final ArrayList operationList,
			final SubFunc subfunc) {
		// The two codes 0xb7b8 and 0xa7a9 from getFilterErrorCodeList are handed to the converter
		// along with the reply.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList, getFilterErrorCodeList());
		Operation operation = (Operation) operationList.get(0);
		Output output = operation.getOutput(0);
		// Only the first fault of the first output of the first operation is checked, and 0 means
		// success; a non-numeric code throws NumberFormatException.
		int faultCode = Integer.parseInt(output.getFault(0).getCode());

		if (0 == faultCode) {
			if (outputData.getBussinessParams().getRowParamsCount() > 0) {
				RowParams rowdata = outputData.getBussinessParams()
						.getRowParams(0);
				TENE ne = TENEListMgr.getInstance().getNE(neid);
				Param neNameParam = rowdata.getParam("neName");
				// A row without "neName" leaves the cached NE untouched; otherwise the trimmed
				// name is stored and the row is updated with the name the NE then reports.
				if (null != neNameParam) {
					ne.setNEName(neNameParam.getValue().trim());
					neNameParam.setValue(ne.getNEName());
				}

			}
		}
	}

	/**
	 * 返回带参错误码的列表
	 * 
	 * @return ArrayList 带参错误码的列表
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		// A new list is built on each call, holding both codes as Integer objects.
		ArrayList list = new ArrayList();
		list.add(Integer.valueOf(IS_OUTERCLOCK));
		list.add(Integer.valueOf(NSERR_PTN_LMS_BAD_PROTOCOL_TYPE));
		return list;
	}
	
	/**
	 * 业务处理
	 * 
	 * @param neid
	 *            网元ID
	 * @param subFunc
	 *            子功能Sub_Func
	 * @param inputData
	 *            输入数据Datainterface
	 * @param memeryData
	 *            内存数据Datainterface
	 * @return QXOperation操作码
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		// The local-priority mapping is added only for NEs with TE_ATTR_SUPPORT_PTP_PROFILE;
		// otherwise the superclass builds operations from subFunc as given.
		if (TESpecialAttrMgr.getInstance().isNESupport(neid,
				"TE_FUNC_NE_PTP_PROFILE",
				"TE_ATTR_SUPPORT_PTP_PROFILE")) {
			QxMapping vQxMapping = new QxMapping("NSCMD_CFG_GET_PTP_LOCALPRIORITY");
			subFunc.addQxMapping(vQxMapping);
			// This check reads the subfunc field, not the subFunc parameter. When that field's
			// output has an empty type for W32PORT_ATTR_PTP_LOCALPRIORITY, a byte param of that
			// name is added to it.
			if ((subfunc.getOutput() != null)
					&& (subfunc.getOutput().getParamType(
							"W32PORT_ATTR_PTP_LOCALPRIORITY").equals(""))) {
				com.huawei.nglct.common.functions.Param vParam = new com.huawei.nglct.common.functions.Param();
				vParam.setName("W32PORT_ATTR_PTP_LOCALPRIORITY");
				vParam.setType("byte");
				subfunc.getOutput().addParam(vParam);
			}
		}
		ArrayList<Operation> operLis = super.getOperation(neid, subFunc, inputData,
				memeryData);
		return operLis;
	}
}
