/*
 * Lists OCh paths on an NE's physical boards as performance records with main type 38 and sub type
 * 0. Paths come from TEPathResUtil for the OCh type list. Each path on a slot in the board ID list
 * is copied into an InstancePara by initPara. That InstancePara then supplies the FDN-based
 * resource ID, the name from ObjDescConvert, and the mib_index value from the port or path
 * encoder. isServiceFDN accepts every FDN.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.ComPathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.ComPortIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

/**
 * <br/>
 * 类描述: OCh通道描述 <br/>
 * 功能详细描述：
 */
public class OchPortRes implements IFGetPmsResouceInfo
{

	/**
	 * OCH端口类型ID
	 */
	private static final int OCH_PORT_MAIN_TYPE_ID = 38;

	/**
	 * OCH端口的子类型ID
	 */
	private static final int OCH_PORT_SUB_TYPE_ID = 0;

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
		// Paths and board IDs both come from TEPathResUtil for the same NE, and the board list
		// filters the paths below.
		Collection<TEOTNPathObj> paths = TEPathResUtil.getPaths(neID, TEPathResUtil.ochList);
		List<Integer> boardIdList = TEPathResUtil.getPhyBoardIdList(neID);

		for (TEOTNPathObj path : paths)
		{
			// Paths whose slot is not in the physical board ID list are skipped.
			if (boardIdList.contains(path.getSlotID()))
			{
				InstancePara para = new InstancePara();
				// The para must be filled before getPmsResData, since every field of the record is
				// derived from it.
				TEPathResUtil.initPara(path, para);

				PmsInstanceResData pmsData = getPmsResData(para);
				resList.add(pmsData);
			}
		}

		// The logged size counts everything in resList, including entries that were there before
		// this call.
		logger.info("OchPortRes | get PmsInstanceResData size is " + resList.size());

	}

	@Override
	public boolean isSupportType(int mainType, int subType)
	{
		return (OCH_PORT_MAIN_TYPE_ID == mainType && OCH_PORT_SUB_TYPE_ID == subType);
	}

	private String getHostName(InstancePara pathPara)
	{
		// A path type that contains "OCH" anywhere is encoded as a port instance, and any other
		// type as a path instance.
		if (pathPara.pathtype.indexOf("OCH") != -1)
		{
			return ComPortIns.getInstance().encode(pathPara);
		}
		else
		{
			return ComPathIns.getInstance().encode(pathPara);
		}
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
		pmsData.setExtendAtrributer(InventoryPMSUtil.EXTEND_ATRRIBUTER_ID, getHostName(pathPara));
		/** 设置名称 **/
		pmsData.setResName(getResName(pathPara));
		/** 设置主类型 **/
		pmsData.setMainType(OCH_PORT_MAIN_TYPE_ID);
		/** 设置子类型 **/
		pmsData.setSubType(OCH_PORT_SUB_TYPE_ID);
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
		// The FDN combines the one ID looked up for the NE with the NE, slot, port and path IDs,
		// the function-block type as text, the path type and the TTP ID.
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
