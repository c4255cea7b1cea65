/*
 * Fills a diagnostic device-list response with the ID, type and UTF-8 name of every device known
 * to the device service, or with the service's error code if the query fails.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnDiagNeBaseInfo;
import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnDiagNeBaseInfoList;
import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnDiagQueryNeListByTestCharacterReq;
import com.huawei.network.qasn.m_q_ip_servdiagnose_model.QAsnDiagQueryNeListByTestCharacterRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.tpoam.Activator;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class GetNeDeviceInfo extends
        AbstractQTask<QAsnDiagQueryNeListByTestCharacterReq, QAsnDiagQueryNeListByTestCharacterRsp>
{

	@Override
	protected void executeTask(QAsnDiagQueryNeListByTestCharacterReq req,
			QAsnDiagQueryNeListByTestCharacterRsp rsp, Task task)
	{
		IDeviceService deviceService = Activator.getService(IDeviceService.class);
		try
		{
			// 查询网元信息
			List<DevSysInfo> devlst = deviceService.getAllDevices();
			QAsnDiagNeBaseInfoList diagNeBaseInfoList = new QAsnDiagNeBaseInfoList();
			for (DevSysInfo devSysInfo : devlst)
			{
				QAsnDiagNeBaseInfo diagNeBaseInfo = new QAsnDiagNeBaseInfo();
				diagNeBaseInfo.iNeID = devSysInfo.getDevID();
				diagNeBaseInfo.iNeType = devSysInfo.getDevTypeID();
				diagNeBaseInfo.strNeName = devSysInfo.getDevName().getBytes(
						StandardCharsets.UTF_8);
				diagNeBaseInfoList.add(diagNeBaseInfo);
			}
			// The list is assigned only after every device is converted, so a failed query leaves
			// lstDiagNeList as it was.
			rsp.lstDiagNeList = diagNeBaseInfoList;
			rsp.oResult.result = 0;
		}
		catch (VMFException e)
		{
			this.getLogger().error("query GetNeDeviceInfo by devID failed", e);
			// The exception's error code becomes the response result, in place of 0.
			rsp.oResult.result = e.getErrorCode();
		}
	}
	
}
