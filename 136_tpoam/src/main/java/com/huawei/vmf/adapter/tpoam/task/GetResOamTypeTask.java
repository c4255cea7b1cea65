/*
 * Classifies each requested PW or tunnel checkpoint by OAM type: 1 for Y.1711, 2 for Y.1731, 3 for
 * none. It first gathers three FDN-keyed lookups: PW bindings to MPLS OAM (from the PWE3 and VPLS
 * services), tunnel bindings (from the MPLS service), and existing Y.1731 TPOAM instances (from
 * the DAO). doBindOamType then merges them, with Y.1731 taking precedence over Y.1711. An
 * IllegalArgumentException during the PW lookup stops all of this and marks every key -1. Some
 * keys still at 3 can be resolved from the device's global OAM standard record.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnResOamType;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetResOamTypeReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetResOamTypeRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.tpoam.model.Global;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.tpoam.Activator;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.util.Constant;
import com.huawei.vmf.adapter.tpoam.util.TPOamUtil;
import com.huawei.vmf.common.common.DefaultConstants;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetResOamTypeTask
		extends
			AbstractQTask<QAsnGetResOamTypeReq, QAsnGetResOamTypeRsp>
{
	/**
	 * Result code sent when the PW lookup throws IllegalArgumentException.
	 */
	private static final int VMF_ADP_DEVICEMGR_PARAM_NOTVALID = 1107498879;
	
	@Override
	protected void executeTask(QAsnGetResOamTypeReq req,
			QAsnGetResOamTypeRsp rsp, Task task)
	{
		// An empty or null key list is answered with success and an empty type list.
		if (CollectionUtils.isEmpty(req.lstKey))
		{
			this.getLogger().info(
					"GetResOamTypeTask executeTask() lstKey is empty.");
			rsp.oResult.result = 0;
			return;
		}
		// 查询当前PW是否已经关联Y.711的MPLSOAM实例。
		Map<String, Integer> mapBindPwoam = new HashMap<String, Integer>();
		// A VMFException here is only logged, and the later lookups proceed with whatever PW
		// bindings were already collected.
		try
		{
			// PW与Y.711 MplsOAM关联,调用Pwe3/VPLS服务
			this.getResPWBandY711(req, mapBindPwoam);
		}
		catch (VMFException e)
		{
			this.getLogger().error(
					"GetResOamTypeTak getResPWBandY711() error, " + e);
		}
		catch (IllegalArgumentException e)
		{
			this.getLogger().error(
					"GetResOamTypeTak getResPWBandY711() error, " + e);
			// On this path every key gets type -1, including keys that are not PW or tunnel, which
			// the normal path would skip.
			for (Object key : req.lstKey)
			{
				QAsnResOamType oamType = new QAsnResOamType();
				oamType.iOamType = -1;
				oamType.oResKey = (QAsnTPOamResKey) key;
				rsp.lstResOamType.add(oamType);
			}
			rsp.oResult.result = VMF_ADP_DEVICEMGR_PARAM_NOTVALID;
			return;
		}
		
		// 查询当前Tunnel是否已经关联Y.711的MPLSOAM实例
		Map<String, Integer> mapBindMplsoam = new HashMap<String, Integer>();
		// Tunnel与Y.711 MplsOAM关联,调用MPLS服务
		this.getResTunnelBandY711(req, mapBindMplsoam);
		// 查询当前操作对象是否已经关联了Y.1731的Tpoam实例
		Map<String, QAsnTPOamInfo> tpOamMap = this.get1731Oam(req);
		// 对每个检测点对象进行OAM类型和关联值的绑定
		this.doBindOamType(mapBindPwoam, mapBindMplsoam, tpOamMap, req, rsp);
	}
	
	/**
	 * Keys whose FDN is neither a PW nor a tunnel are skipped, so the response can hold fewer
	 * entries than the request. For the rest, a Y.1731 instance wins over a Y.1711 binding. For
	 * example, an FDN present both in tpOamMap and in mapBindPwoam gets type 2.
	 */
	private void doBindOamType(Map<String, Integer> mapBindPwoam,
			Map<String, Integer> mapBindMplsoam,
			Map<String, QAsnTPOamInfo> tpOamMap, QAsnGetResOamTypeReq req,
			QAsnGetResOamTypeRsp rsp)
	{
		int iOamType;
		for (Object key : req.lstKey)
		{
			QAsnTPOamResKey resKey = (QAsnTPOamResKey) key;
			String strFdn = new String(resKey.oResKey.strFDN,
					StandardCharsets.UTF_8);
			
			if (!this.checkPwOrTunnelFdn(strFdn))
			{
				continue;
			}
			
			// 1: Y.1711, 2: Y.1731, 3: 无OAM
			iOamType = 3;
			if (tpOamMap.containsKey(strFdn))
			{
				// Pw|Tunnel上部署了Y.1731的OAM实例
				iOamType = 2;
				
			}
			else if (mapBindPwoam.containsKey(strFdn)
					|| mapBindMplsoam.containsKey(strFdn))
			{
				// PW或Tunnel关联了Y.1711的OAM实例
				iOamType = 1;
			}
			else
			{
				// v8trans应用下默认按Y.1711处理
				iOamType = DefaultConstants.getAppName().contains("v8trans")
						? 1
						: 3;
			}
			
			// The global-record fallback applies only to keys still at 3 with MeType 2. A lookup
			// failure below returns from the whole method, so later keys get no entry and the
			// final result assignment is not reached.
			int iMeType = Constant.getMeTypeByFDNForPtn(strFdn);
			if (iOamType == 3
					&& iMeType == 2)
			{
				int devId = -1;
				devId = resKey.oResKey.neID;
				DevTypeInfo devTypeInfo = null;
				try
				{
					IDeviceService deviceService = Activator
							.getService(IDeviceService.class);
					devTypeInfo = deviceService.getDevTypeAndVersion(devId);
				}
				catch (VMFException e)
				{
					this.getLogger().error("TeMeCofig IMplsService is null");
					return;
				}
				
				// Only devices whose type name passes isPTNDev reach the tunnel parsing.
				if (null != devTypeInfo
						&& TPOamUtil.isPTNDev(devTypeInfo.getDevTypeName()))
				{
					VmfMO tnlMO = null;
					try
					{
						IMplsService mplsService = Activator
								.getService(IMplsService.class);
						tnlMO = mplsService.parseTunnelFdn(strFdn);
					}
					catch (VMFException e)
					{
						this.getLogger().error("TeMeCofig IMplsService is null");
						return;
					}
					
					// The global records are read only for RSVP-TE tunnels, using the device ID
					// parsed from the tunnel FDN rather than the key's neID.
					if (null != tnlMO && tnlMO instanceof RsvpTeTunnel)
					{
						List<Integer> neIDs = new ArrayList<Integer>();
						neIDs.add(tnlMO.getDevID());
						try
						{
							Collection<Global> globalList = TpoamDao
									.newInstance().queryByNeID(Global.class,
											neIDs, false);
							
							// Each record overwrites iOamType, so if the records disagree the last
							// one wins. For example, records of Y1731 then Y1711 end at 1. A
							// record with a null or other standard leaves the value unchanged.
							for (Global obj : globalList)
							{
								if (null != obj.getOamStandard()
										&& Global.OAM_STANDARD_ENUM.Y1731
												.intValue() == obj
														.getOamStandard())
								{
									iOamType = 2;
								}
								
								if (null != obj.getOamStandard()
										&& Global.OAM_STANDARD_ENUM.Y1711
												.intValue() == obj
														.getOamStandard())
								{
									iOamType = 1;
								}
							}
							
						}
						catch (VMFException e)
						{
							// A failed query keeps the type at 3.
							this.getLogger().error("Query OAMType failed");
						}
					}
				}
			}
			
			QAsnResOamType oamType = new QAsnResOamType();
			oamType.iOamType = iOamType;
			oamType.oResKey = resKey;
			rsp.lstResOamType.add(oamType);
		}
		
		rsp.oResult.result = 0;
	}
	
	/**
	 * Queries the DAO for every key, including non-PW and non-tunnel keys. A failed or empty query
	 * leaves that FDN out of the map, so the key is treated as having no Y.1731 instance.
	 */
	private Map<String, QAsnTPOamInfo> get1731Oam(QAsnGetResOamTypeReq req)
	{
		// 查询当前操作对象是否已经关联了Y.1731的Tpoam实例
		Map<String, QAsnTPOamInfo> tpOamMap = new HashMap<String, QAsnTPOamInfo>();
		for (Object key : req.lstKey)
		{
			QAsnTPOamInfo oamInfo = null;
			QAsnTPOamResKey resKey = (QAsnTPOamResKey) key;
			try
			{
				oamInfo = TpoamDao.newInstance()
						.queryTPOamInfo(false, resKey.oResKey);
			}
			catch (VMFException e)
			{
				this.getLogger().error("QAsnGetTPOamInfoReq executeTask error.",
						e);
			}
			if (null != oamInfo)
			{
				String fdn = new String(resKey.oResKey.strFDN,
						StandardCharsets.UTF_8);
				tpOamMap.put(fdn, oamInfo);
			}
		}
		return tpOamMap;
	}
	
	/**
	 * PWSW= needs its own test because it does not contain the text PW=.
	 */
	public boolean checkPwOrTunnelFdn(String strFdn)
	{
		// 判断检测点是否为PW或Tunnel
		return strFdn.indexOf("PW=") >= 0 || strFdn.indexOf("TUNNEL=") >= 0
				|| strFdn.indexOf("PWSW=") >= 0;
	}
	
	/**
	 * Sorts the FDNs that contain PW= into VPLS and PWE3 lists and keeps only bindings whose value
	 * is 1. The two service calls have separate catch blocks, so a failure in one does not stop
	 * the other. FDNs with only PWSW= are not queried.
	 */
	private void getResPWBandY711(QAsnGetResOamTypeReq req,
			Map<String, Integer> mapBindPWoam)
			throws VMFException, IllegalArgumentException
	{
		// 查询当前PW是否已经关联Y.711的MPLSOAM实例。
		IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
		IVplsService vplsService = Activator.getService(IVplsService.class);

		ArrayList<String> pwe3fdnList=new  ArrayList<String>(); 
		ArrayList<String> vplsfdnList=new  ArrayList<String>();
		
		for (Object obj : req.lstKey)
		{
			QAsnTPOamResKey resKey = (QAsnTPOamResKey) obj;
			String strFdn = new String(resKey.oResKey.strFDN,
					StandardCharsets.UTF_8);
			if (strFdn.indexOf("PW=") >= 0)
			{
				// isVplsPw runs outside any try block, so its exceptions reach executeTask, where
				// the IllegalArgumentException path marks every key -1.
				if (vplsService.isVplsPw(strFdn))
				{
					vplsfdnList.add(strFdn);
				}
				else 
				{
					pwe3fdnList.add(strFdn);
					
				}
			}
		}
		
		// Makes no service call when the request holds no PW FDN.
		if (pwe3fdnList.isEmpty() && vplsfdnList.isEmpty()) return;
		
		try
		{
			//pw绑定
			Map<String, Integer> mapPwe3PwBind = pwe3Service.getPwBindMplsOamInfo(pwe3fdnList);
			// An empty answer is only logged. The PWE3 service is still called when only VPLS PWs
			// were found, with an empty list.
			if (mapPwe3PwBind.isEmpty())
			{
				this.getLogger().info(
						"GetResOamTypeTak getResPWBandY711() queryTPOamInfo pwe3Service.getPwBindMplsOamInfo is null");
			}
			else
			{
				Iterator<Map.Entry<String, Integer>> iterator = mapPwe3PwBind
						.entrySet().iterator();
				while (iterator.hasNext())
				{
					// 获取Key/Value值
					Map.Entry<String, Integer> entry = iterator
							.next();
					if (1 == entry.getValue())
					{
						mapBindPWoam.put(entry.getKey(), 1);
					}
				}
			}
		}
		catch (VMFException e)
		{
			this.getLogger().error(
					"GetResOamTypeTak getResPWBandY711() queryTPOamInfo error, "
							+ e);
		}

		try 
		{
			// Called even when vplsfdnList is empty, as long as some PWE3 PW exists.
			Map<String, Integer> mapVplsPwBind = vplsService.getPwBindMplsOamInfo(vplsfdnList);
			//vpls pw绑定
			if (mapVplsPwBind.isEmpty())
			{
				this.getLogger().info(
						"GetResOamTypeTak getResPWBandY711() queryTPOamInfo vplsService.getPwBindMplsOamInfo is null");
			}
			else
			{
				Iterator<Map.Entry<String, Integer>> iterator = mapVplsPwBind
						.entrySet().iterator();
				while (iterator.hasNext())
				{
					// 获取Key/Value值
					Map.Entry<String, Integer> entry = iterator
							.next();
					if (1 == entry.getValue())
					{
						mapBindPWoam.put(entry.getKey(), 1);
					}
				}
			}
		}
		catch (VMFException e)
		{
			this.getLogger().error(
					"GetResOamTypeTak getResPWBandY711() queryTPOamInfo error, "
							+ e);
		}

	}
	
	/**
	 * Sends every FDN containing TUNNEL= to the MPLS service and records those bound with value 1.
	 * A failure is logged and leaves the map empty, so those tunnels fall through to the later
	 * checks in doBindOamType.
	 */
	private void getResTunnelBandY711(QAsnGetResOamTypeReq req,
			Map<String, Integer> mapBindMplsoam)
	{
		// 查询当前Tunnel是否已经关联Y.711的MPLSOAM实例
		IMplsService mplsService = Activator.getService(IMplsService.class);
		ArrayList<String> fdnList=new  ArrayList<String>();
		for (Object obj : req.lstKey)
		{
			QAsnTPOamResKey resKey = (QAsnTPOamResKey) obj;
			String strFdn = new String(resKey.oResKey.strFDN,
					StandardCharsets.UTF_8);
			if (strFdn.indexOf("TUNNEL=") >= 0)
			{
				fdnList.add(strFdn);
			}
		}
		
		if (fdnList.isEmpty()) return;
		
		try
		{
			Map<String, Integer> mapTunnelBind = mplsService
					.getTunnelBindMplsOamInfo(fdnList);
			
			if (mapTunnelBind.isEmpty())
			{
				this.getLogger().info(
						"GetResOamTypeTak getResTunnelBandY711() queryTPOamInfo mplsService.getTunnelBindMplsOamInfo is null");
			}
			else
			{
				Iterator<Map.Entry<String, Integer>> iterator = mapTunnelBind
						.entrySet().iterator();
				while (iterator.hasNext())
				{
					// 获取Key/Value值
					Map.Entry<String, Integer> entry = iterator
							.next();
					if (1 == entry.getValue())
					{
						mapBindMplsoam.put(entry.getKey(), 1);
					}
				}
			}
			
		}
		catch (VMFException e)
		{
			this.getLogger().error(
					"GetResOamTypeTak getResTunnelBandY711() queryTPOamInfo error, "
							+ e);
		}
		
	}
	
}
