package com.huawei.nglct.nemgr.ngwdm.netimesyn.ntpserver;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 删除ntp服务器CONTROL层
 * 
 */
public class DelNtpServerBean extends TENEExplorerBean
{

	/**
	 * 根据输入的数据生成Operation报文
	 * 
	 * @param neid
	 *            整网NEID
	 * @param subFunc
	 *            业务功能
	 * @param inputData
	 *            用户输入的数据
	 * @return Operationlist
	 */
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
	{

		ArrayList list = super.getOperation(neid, subFunc, inputData, memeryData);

		if (list != null && list.size() != 0)
		{
			for (int i = 0; i < list.size(); i++)
			{

				Operation operation = (Operation) list.get(i);

				if ("NSCMD_NEWNTP_DEL_SERVER".equalsIgnoreCase(operation.getName()))
				{

					// 获得操作报文信息
					Input input = operation.getInput();
					Part[] partArray = input.getPart();
					// Operations without parts are skipped, so the part loop never sees a null
					// array.
					if (null == partArray || partArray.length == 0)
					{
						continue;
					}

					for (int j = 0; j < partArray.length; j++)
					{
						Part tmpPart = partArray[j];

						if ("ipaddress".equalsIgnoreCase(tmpPart.getName()))
						{
							String ip = tmpPart.getValue();
							// An empty address stays empty. A non-numeric octet makes
							// translateIpToLong throw NumberFormatException out of this method.
							String hexIp = NtpTool.translateIpToLong(ip);
							tmpPart.setValue(hexIp);
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * 按照paramfilter中定义的信息转换报文，塞入bussinessParams中
	 * 
	 * @param neid
	 *            integer```网元ID```
	 * @param operationList
	 *            operation类型arrylist，后台下发接口
	 * @param subfunc
	 *            业务功能号```功能号```结构
	 */
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
	}
}
