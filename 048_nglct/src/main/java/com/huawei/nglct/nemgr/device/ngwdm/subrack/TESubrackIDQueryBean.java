package com.huawei.nglct.nemgr.device.ngwdm.subrack;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 功能描述：架配置的查询Bean类，用于实现子架配置查询。
 */
public class TESubrackIDQueryBean extends TENEExplorerBean {

	/**
	 * Description: 查询操作下发，操作命令需要从配置文件中获取 
	 * @param neid int 当前的网元对象的NEID
	 * @param subFunc SubFunc 子功能对象，包含子功能标识 
	 * @param inputData Datainterface 输入消息对象，包含当前操作的输入数据 
	 * @param memeryData Datainterface 参考消息对象，用于判断新数据与当前数据的对比结果 
	 * @param user String 登录客户端的用户名。 
	 * @param ipAddress String 登录客户端ip地址。
	 * @return Datainterface代表Web表述层需要显示的数据集。
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// 业务逻辑处理：获取需要发送的操作集，利用操作结果信息组织出相关数据集往web表述层传递
		return super.performBussinessProcess(neid, subFunc, inputData,
				memeryData, user, ipAddress);

	}


	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{

		// Replaces the inherited handling. The output is built only by converting the operation
		// results, with no error-code processing here.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList);

	}
}
