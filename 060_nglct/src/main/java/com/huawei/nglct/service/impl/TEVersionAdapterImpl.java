/*
 * Resolves version-specific adapter objects for a network element. The NE is looked up by ID, and
 * the path of its PnP adapter description is built from its domain and mapped NE type. That path
 * is turned into a URL, and DeviceAdapterMgrUtil is asked for the implementation matching domain,
 * type, host version and board type. An unknown NE ID gives null after an error log. NE-level
 * lookups use board type 0.
 */
package com.huawei.nglct.service.impl;

import com.huawei.core.util.veradapter.IVersionAdapterService;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.util.commonconst.TEPNPConst;
import com.huawei.uflight.adapter.util.DeviceAdapterMgrUtil;

import java.io.File;
import java.net.URL;

/**
 * 
 * 基于网元请求的版本适配类<br>
 *
 */
public class TEVersionAdapterImpl implements IVersionAdapterService
{

	@Override
	public Object getAdapterObject(int neid, int boardType, String baseClassName)
	{
		Object object = null;
		TENE neobj = TENEListMgr.getInstance().getNE(neid);
		if (null == neobj)
		{
			TELogFactory.getNormalLogger().error(
					"TENEFuntionAdapterMgr.getAdapterObject():The ne is not exist! neID->" + neid);
			return null;
		}
		String adapterFilePath = getNEPNPAdapterFilePath(neobj);
		TELogFactory.getNormalLogger().debug(
				"TENEFuntionAdapterMgr.getAdapterObject():adapterFilePath=" + adapterFilePath);
		// The relative path is resolved through TEResourceManager.
		URL adapterUrl = TEResourceManager.getURL(adapterFilePath);
		TELogFactory.getNormalLogger().debug("TENEFuntionAdapterMgr.getAdapterObject():adapterUrl" + adapterUrl);
		// Domain and type come from the raw NE type exactly as in getNEPNPAdapterFilePath, so the
		// file path and the lookup keys agree.
		String domainName = TEGetNEDomainVersion.getInstance().getDomain(neobj.getNEType());
		int neType = TEGetNEDomainVersion.getInstance().getNeType(neobj.getNEType());
		
		object = DeviceAdapterMgrUtil.getInstance().getAdapterObject(adapterUrl, domainName, neType,
				neobj.getHostVersion(), boardType, baseClassName);
		return object;
	}

	/**
	 * Same resolution as the three-argument overload, but it also passes constructor parameter
	 * types and values so the adapter is built with those arguments.
	 */
	@Override
	public Object getAdapterObject(int neid, int boardType, String baseClassName, Class[] paramType, Object[] params)
	{
		Object object = null;
		TENE neobj = TENEListMgr.getInstance().getNE(neid);
		if (null == neobj)
		{
			TELogFactory.getNormalLogger().error(
					"TENEFuntionAdapterMgr.getAdapterObject():The ne is not exist! neID->" + neid);
			return null;
		}
		String adapterFilePath = getNEPNPAdapterFilePath(neobj);
		TELogFactory.getNormalLogger().debug(
				"TENEFuntionAdapterMgr.getAdapterObject():adapterFilePath=" + adapterFilePath);
		URL adapterUrl = TEResourceManager.getURL(adapterFilePath);
		TELogFactory.getNormalLogger().debug("TENEFuntionAdapterMgr.getAdapterObject():adapterUrl" + adapterUrl);
		String domainName = TEGetNEDomainVersion.getInstance().getDomain(neobj.getNEType());
		int neType = TEGetNEDomainVersion.getInstance().getNeType(neobj.getNEType());
		// 带构造参数类型和参数的适配对象
		object = DeviceAdapterMgrUtil.getInstance().getAdapterObject(adapterUrl, domainName, neType,
				neobj.getHostVersion(), boardType, baseClassName,paramType,params);
		return object;
	}

	@Override
	public Object getNEAdapterObject(int neid, String baseClassName)
	{
		// 网元级的版本适配使用单板类型0
		return this.getAdapterObject(neid, 0, baseClassName);
	}

	/**
	 * 
	 * 获取pnp文件夹适配文件路径<br> 
	 *
	 * @param neobj
	 * @return
	 */
	public static String getNEPNPAdapterFilePath(TENE neobj)
	{
		String domain = TEGetNEDomainVersion.getInstance().getDomain(neobj.getNEType());
		int fornetype = TEGetNEDomainVersion.getInstance().getNeType(neobj.getNEType());
		// For domain d and mapped type 5 this gives PNP_DEVICE/d/ne_5/conf/ne_5_adapter.xml, using
		// the platform separator; neobj must not be null.
		StringBuilder sb = new StringBuilder();
		sb.append(TEPNPConst.PNP_DEVICE)
				.append(File.separator)
				.append(domain)
				.append(File.separator)
				.append("ne_")
				.append(fornetype)
				.append(File.separator)
				.append("conf")
				.append(File.separator)
				.append("ne_")
				.append(fornetype)
				.append("_adapter.xml");
		return sb.toString();
	}

}
