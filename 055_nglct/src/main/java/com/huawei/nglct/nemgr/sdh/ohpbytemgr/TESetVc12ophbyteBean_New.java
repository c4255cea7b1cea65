/*
 * Pads J2 values in every operation the parent has built. For each PDHPATH STJ2 or SRJ2 byte-mode
 * part found in an operation's input, the part right after it is treated as its J2 hex value. That
 * value is padded with "00" bytes to 16 bytes when a mode of "0" has been seen. The code depends
 * on each J2 value being placed directly after its mode part.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * VC12路径开销设置
 */

public class TESetVc12ophbyteBean_New extends TESetVc12OphbyteBean {

	private static final String PDHPATH_ATTR_STJ2BYTEMODE = "PDHPATH_ATTR_STJ2BYTEMODE";

	private static final String PDHPATH_ATTR_SRJ2BYTEMODE = "PDHPATH_ATTR_SRJ2BYTEMODE";
	
	/**
	 * This static list hides the inherited res field inside this class, so here res names the two
	 * mode part names, not the label resource.
	 */
	private static final List<String> res;
	
	static
	{
		res = new ArrayList<String>();
		res.add(PDHPATH_ATTR_STJ2BYTEMODE);
		res.add(PDHPATH_ATTR_SRJ2BYTEMODE);
	}
	
	/**
	 * 对命令中字节模式参数之后的J2值进行补齐：字节模式为0时补齐到16字节
	 * 
	 * <p>
	 * 业务流程第2步：生成operation列表
	 * </p>
	 * 
	 * @param funCmd
	 *            命令定义对象
	 * @param operationList
	 *            命令列表
	 * @param attrId
	 *            属性ID
	 * @param inputData
	 *            页面传入的数据对象
	 * 
	 */

	@Override
	public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList, String attrId, Datainterface inputData)
	{
		super.getSetAttrOperationList(funCmd, operationList, attrId, inputData);
		int m = operationList.size();
		for (int i = 0; i < m; i++)
		{
			Operation oper = (Operation) operationList.get(i);

			// The minimum is reset for each operation and starts at 0, so nothing is padded until
			// a mode of "0" is seen. Once set to 16, it stays 16 for the rest of that operation's
			// parts.
			int MIN_LEN = 0;

			Part[] parts = oper.getInput().getPart();
			int len = parts.length;
			// 补齐发送的命令中的16进制TraceByte值
			for (int k = 0; k < len; ++k)
			{
				Part part = parts[k];

				if (res.contains(part.getName()))
				{
					String value = part.getValue();
					if (value.equals("0"))
					{
						MIN_LEN = 16;
					}

					// 字节模式参数之后紧跟对应的J2值
					part = oper.getInput().getPart(k + 1);

					// 补齐各位

					value = part.getValue();
					// Lengths are counted in bytes. For example, "4142" with a minimum of 16 gets
					// 14 "00" pairs appended.
					int partLen = value.length() / 2;
					if (partLen < MIN_LEN)
					{
						StringBuilder sb = new StringBuilder("");
						int jLen = MIN_LEN - partLen;
						for (int j = 0; j < jLen; ++j)
						{
							sb.append("00");
						}
						part.setValue(value + sb.toString());
					}
				}

			}

		}
	}

}
