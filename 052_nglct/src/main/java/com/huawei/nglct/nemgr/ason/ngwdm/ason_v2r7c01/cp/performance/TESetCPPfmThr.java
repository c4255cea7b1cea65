/*
 * Adjusts the operations built by the parent class for setting performance thresholds. Each
 * operation that has a "higValue" part gets its decimal value replaced, in place, by the hex
 * string of a value computed from the element id, the operation's peid and the original number.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 功能: 设置性能门限
 */
public class TESetCPPfmThr extends TEAsonCPWriteLogBean
{
	/**
	 * 构造函数
	 */
	public TESetCPPfmThr()
	{
		super();
	}

	/**
	 * 功能:生成设置性能门限的操作列表
	 * @param neid 网元id
	 * @param subFunc 子功能接口类
	 * @param inputData 输入数据接口类
	 * @param memeryData 内存缓存数据接口类
	 * @return 操作列表
	 */
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
	{
		ArrayList operList = super.getOperation(neid, subFunc, inputData, memeryData);
		// A null from the parent is passed through unchanged.
		if(null == operList)
		{
			return operList;
		}
		
		Operation oper = null;
		Part peValuePart = null;
		long peValue = 0;
		int peid = 0;
		int len = operList.size();
		for(int i = 0; i < len; i++)
		{
			oper = (Operation)operList.get(i);
			// 将门限值转换为Qx5格式的十六进制字符串
			peValuePart = oper.getInput().getPart("higValue");
			// Operations without higValue stay as they are; those with it must also have a numeric
			// peid, or parsing throws.
			if(null != peValuePart)
			{
				peid = Integer.parseInt(oper.getInput().getPart("peid").getValue());
				peValue = TEPfmUtility.pfmValue2Qx5Value(neid, 255,
						Double.parseDouble(peValuePart.getValue()), peid);
				// The long goes to bytes and then to a hex string, so the returned list is the
				// same one the parent produced.
				peValuePart.setValue(IOStreamConvertor.hexChangToString(IOStreamConvertor.long2Bytes(peValue)));
			}
		}
		
		return operList;
	}
}
