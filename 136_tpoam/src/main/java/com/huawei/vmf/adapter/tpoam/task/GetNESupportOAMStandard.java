/*
 * Answers a request for the OAM standards each listed device supports, one result entry per
 * requested device ID. For every device, two chained messages ask for its adapt labels and then
 * its static "OAM" character descriptions; a character named with OAM.TPOAM marks Y.1731 support
 * (code 2). Separately, the MPLS service reports which devices support MPLS OAM, marking Y.1711
 * (code 1). Both checks fill maps keyed by device ID and must finish before the build loop, which
 * only reads those maps.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnCharacterArgDesc;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetStaticDevArgDescReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetStaticDevArgDescRsp;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnStaticDevArgDesc;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnStaticDevArgDescList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOAMStandardInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNESupportOAMStandardReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetNESupportOAMStandardRsp;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelReq;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.ITPOamExtendTask;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.tpoam.Activator;
import com.huawei.vmf.adapter.tpoam.service.MsgService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * 查询网元支持的OAM标准（Y.1711/Y.1731）
 */
public class GetNESupportOAMStandard
		extends
			AbstractQTask<QAsnGetNESupportOAMStandardReq, QAsnGetNESupportOAMStandardRsp>
		implements
			ITPOamExtendTask
{
	/**
	 * Casts the generic structs to the typed request and response and hands them to executeTask; a
	 * struct of any other type fails here with a ClassCastException.
	 */
	@Override
	public void doTask(FStruct req, FStruct rsp, Task task)
	{
		getLogger().info("Enter into GetNESupportOAMStandard.doTask begin...");
		executeTask((QAsnGetNESupportOAMStandardReq) req,
				(QAsnGetNESupportOAMStandardRsp) rsp, task);
		getLogger().info("go out GetNESupportOAMStandard.doTask end.");
	}
	
	@Override
	protected void executeTask(
		QAsnGetNESupportOAMStandardReq req,
		QAsnGetNESupportOAMStandardRsp rsp,
		Task task)
	{
		// CollectionUtils.isEmpty treats null as empty, so a missing or empty ID list returns
		// before any device query and adds no entries.
		if (CollectionUtils.isEmpty(req.neIDList))
		{
			this.getLogger().info(
					"GetNESupportOAMStandard executeTask() neIDList is empty.");
			return;
		}
		// The typed copy is what the MPLS service takes; every element must be an Integer or the
		// cast throws.
		Collection<Integer> neIDs = new ArrayList<Integer>(req.neIDList.size());
		for (Object obj : req.neIDList)
		{
			neIDs.add((Integer) obj);
		}
		Map<Integer, Integer> mapDevSupportTpoamOam = new HashMap<Integer, Integer>();
		// 查询设备是否支持TPOAM
		this.checkDevSupportTpOam(req, mapDevSupportTpoamOam);
		Map<Integer, Integer> mapDevSupportMplsOam = new HashMap<Integer, Integer>();
		// 调用MPLS查询设备是否支持MPLSOAM
		this.checkDevSupportMplsOam(neIDs, mapDevSupportMplsOam);
		int iDevID;
		// The loop walks the original request list, so entries follow request order and a
		// duplicated ID yields a duplicated entry.
		for (Object obj : req.neIDList)
		{
			iDevID = (Integer) obj;
			QAsnNEOAMStandardInfo info = new QAsnNEOAMStandardInfo();
			info.neID = iDevID;
			// Success is the default, so a device found in neither map still reports success, with
			// an empty standard list.
			info.result.isSuccess = true;
			// Y.1711 (1) is added after Y.1731 (2), so a device supporting both gets the list [2,
			// 1]; an error code from the TPOAM queries is kept even when the MPLS branch
			// applies.
			if (mapDevSupportTpoamOam.containsKey(iDevID))
			{
				// Y.1731
				if (mapDevSupportTpoamOam.get(iDevID) == 0)
				{
					info.supportOamStandardList.add(2);
				}
				// The TPOAM map holds either 0 (the device reported an OAM.TPOAM character) or a
				// non-zero send error; for example, an entry of 5 yields isSuccess false with
				// retCode 5 and does not list standard 2.
				info.result.isSuccess = (mapDevSupportTpoamOam.get(iDevID) == 0)
						? true
						: false;
				info.result.retCode = mapDevSupportTpoamOam.get(iDevID);
			}
			if (mapDevSupportMplsOam.containsKey(iDevID))
			{
				// Y.1711
				info.supportOamStandardList.add(1);
				if (info.result.isSuccess)
				{
					info.result.isSuccess = true;
					info.result.retCode = 0;
				}
			}
			rsp.neSuppotOAMStandardList.add(info);
		}
		
		// The overall result is 0 even when some device entries carry a TPOAM error code.
		rsp.result.result = 0;
	}
	
	/**
	 * Handles one device per iteration. A failed adapt-label send stores its error code, and so
	 * does a failed description send. On success, a device gets the value 0 only if some character
	 * name contains OAM.TPOAM. A device whose descriptions have no such name gets no entry, which
	 * the caller reads as "Y.1731 not supported".
	 */
	private void checkDevSupportTpOam(QAsnGetNESupportOAMStandardReq req,
			Map<Integer, Integer> mapDevSupportTpoamOam)
	{
		int reCode = 0;
		for (int i = 0; i < req.neIDList.size(); i++)
		{
			int iDevID = (Integer) req.neIDList.get(i);
			// 查询设备适配标签
			QAsnGetDeviceAdaptLabelReq getAdaptLabelReq = new QAsnGetDeviceAdaptLabelReq();
			getAdaptLabelReq.lstNeID.add(req.neIDList.get(i));
			QAsnGetDeviceAdaptLabelRsp getAdaptLabelRsp = new QAsnGetDeviceAdaptLabelRsp();
			reCode = MsgService.getInstance().sendMessage(
					11535704, iDevID,
					getAdaptLabelReq, getAdaptLabelRsp);
			if (0 != reCode)
			{
				this.getLogger()
						.info("GetNESupportOAMStandard checkDevSupportTpOam() getAdaptLabel semdMessage() error, ErrorCode = "
								+ reCode);
				mapDevSupportTpoamOam.put(iDevID, reCode);
			}
			else
			{
				QAsnGetStaticDevArgDescReq getReq = new QAsnGetStaticDevArgDescReq();
				// The second request reuses the labels from the first response, so it runs only
				// after the first send returned 0.
				getReq.devAdaptLabelList = getAdaptLabelRsp.devAdaptLabelList;
				getReq.characterList = new QAsnStrList();
				getReq.characterList.add("OAM".getBytes(StandardCharsets.UTF_8));
				QAsnGetStaticDevArgDescRsp getRsp = new QAsnGetStaticDevArgDescRsp();
				reCode = MsgService.getInstance().sendMessage(
						11535707, iDevID, getReq,
						getRsp);
				if (0 != reCode)
				{
					this.getLogger()
							.info("GetNESupportOAMStandard QGetStaticDevArgDescTask semdMessage() error, ErrorCode = "
									+ reCode);
					mapDevSupportTpoamOam.put(iDevID, reCode);
				}
				else
				{
					QAsnStaticDevArgDescList descList = getRsp.staticArgDescList;
					for (Object arg : descList)
					{
						QAsnStaticDevArgDesc argDesc = (QAsnStaticDevArgDesc) arg;
						for (Object object : argDesc.charArgDescList)
						{
							QAsnCharacterArgDesc describe = (QAsnCharacterArgDesc) object;
							String name = new String(
									describe.characterName,
									StandardCharsets.UTF_8);
							// The test is a substring match, so any character name that contains
							// OAM.TPOAM counts.
							if (name.indexOf("OAM.TPOAM") > -1)
							{
								// reCode is always 0 here, because this branch runs only after the
								// second send succeeded. The break leaves only the inner loop, and
								// a later description can put the same 0 again.
								mapDevSupportTpoamOam.put(iDevID, reCode);
								break;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Copies only the devices whose reported value is 1. A VMFException is logged and leaves the
	 * map empty, so no device is marked Y.1711.
	 */
	private void checkDevSupportMplsOam(Collection<Integer> neIDs,
			Map<Integer, Integer> mapDevSupportMplsOam)
	{
		IMplsService mplsService = Activator.getService(IMplsService.class);
		try
		{
			Map<Integer, Integer> maps = mplsService
					.getDevSupportMplsOamInfo(neIDs);
			for (Map.Entry<Integer, Integer> entry : maps.entrySet())
			{
				if (1 == entry.getValue())
				{
					mapDevSupportMplsOam.put(entry.getKey(), entry.getValue());
				}
				
			}
		}
		catch (VMFException e)
		{
			this.getLogger().error(
					"GetNESupportOAMStandard checkDevSupportMplsOam() err:" + e);
		}
	}
	
}
