/*
 * Lists ODUk paths on an NE's physical boards as performance records with main type 45 and sub
 * type 0. Paths come from TEPathResUtil for the ODUk type list, and only those on slots in the
 * board ID list are kept. Each kept path is copied into an InstancePara by initPara. That
 * InstancePara supplies the FDN resource ID, the name from ObjDescConvert, and a path-encoded
 * mib_index. isServiceFDN accepts every FDN.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.ComPathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

public class OdukPortRes implements IFGetPmsResouceInfo
{

	/**
	 * Oduk端口类型ID
	 */
	private static final int ODUK_PORT_MAIN_TYPE_ID = 45;

	/**
	 * Oduk端口的子类型ID
	 */
	private static final int ODUK_PORT_SUB_TYPE_ID = 0;

	private final Logger logger = RunLogger.getLogger(getClass());

	/**
	 * <br/>
	 * 方法描述: 获取ID和描述（资源路径）的映射关系 功能详细描述：
	 * 
	 * @param neID
	 *            网元ID
	 * @param resList
	 *            实例资源数据结果
	 */
	@Override
	public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList)
	{
		// Uses the ODUk type list; the filtering is the same as for OCh paths.
		Collection<TEOTNPathObj> paths = TEPathResUtil.getPaths(neID,
				TEPathResUtil.OdukList);
		List<Integer> boardIdList = TEPathResUtil.getPhyBoardIdList(neID);

		for (TEOTNPathObj path : paths)
		{
			// A path is kept only when its slot is among the NE's physical board IDs.
			if (boardIdList.contains(path.getSlotID()))
			{
				InstancePara para = new InstancePara();
				TEPathResUtil.initPara(path, para);

				PmsInstanceResData pmsData = getPmsResData(para);
				resList.add(pmsData);
			}
		}

		// The size covers the whole resList, not just the paths added here.
		logger.info("OdukPortRes | get PmsInstanceResData size is "
				+ resList.size());

	}

	@Override
	public boolean isSupportType(int mainType, int subType)
	{
		// True only for the pair 45 and 0.
		return (ODUK_PORT_MAIN_TYPE_ID == mainType && ODUK_PORT_SUB_TYPE_ID == subType);
	}

	private String getHostName(InstancePara pathPara)
	{
		// Every ODUk instance is encoded with the path encoder, whatever its path type.
		return ComPathIns.getInstance().encode(pathPara);
	}

	/**
	 * <br/>
	 * 方法描述: 生成实例对象 功能详细描述：
	 * 
	 * @param pathPara
	 * @return
	 */
	private PmsInstanceResData getPmsResData(InstancePara pathPara)
	{
		PmsInstanceResData pmsData = new PmsInstanceResData();
		/** 设置RESID **/
		pmsData.setResID(getResID(pathPara));
		/** 扩展信息 EXTEND_ATRRIBUTER_ID **/
		pmsData.setExtendAtrributer(InventoryPMSUtil.EXTEND_ATRRIBUTER_ID,
				getHostName(pathPara));
		/** 设置名称 **/
		pmsData.setResName(getResName(pathPara));
		/** 设置主类型 **/
		pmsData.setMainType(ODUK_PORT_MAIN_TYPE_ID);
		/** 设置子类型 **/
		pmsData.setSubType(ODUK_PORT_SUB_TYPE_ID);
		return pmsData;
	}

	/**
	 * <br/>
	 * 方法描述: 生成RESID <br/>
	 * 功能详细描述：
	 * 
	 * @param pathPara
	 * @return
	 */
	private String getResID(InstancePara pathPara)
	{
		// The one ID for the NE is fetched anew for every record.
		int oneID = TEServiceCenter.getTEMOService().getOneID(pathPara.neID);
		String funBlockID = String.valueOf(pathPara.fbtype);
		String strFDN = FDNUtil.getFdnStr(oneID, pathPara.neID,
				pathPara.slotID, pathPara.portID, pathPara.nmPathID, funBlockID,
				pathPara.pathtype, pathPara.ttpId);
		return strFDN;

	}

	/**
	 * <br/>
	 * 方法描述: 生成资源名称 功能详细描述：
	 * 
	 * @param pathPara
	 * @return
	 */
	private String getResName(InstancePara pathPara)
	{
		return ObjDescConvert.encode(pathPara);
	}

	@Override
	public boolean isServiceFDN(String fdnInfo)
	{
		// Returns true for every input, including null.
		return true;
	}

}
