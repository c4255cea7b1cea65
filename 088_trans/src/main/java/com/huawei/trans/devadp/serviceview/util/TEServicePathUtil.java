/*
 * Looks up the interface record for one resource ID through the IInterfaceService obtained from
 * Activator. It returns the first interface found, or null when the service throws (the error is
 * logged), returns null or returns an empty collection.
 */
package com.huawei.trans.devadp.serviceview.util;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 服务视图工具类
 * 
 */
public class TEServicePathUtil
{
    
    private static final Logger logger = LoggerFactory.getLogger(TEServicePathUtil.class);
    
	/**
	 * 根据FDN获取接口信息
	 * 
	 * @param qasnUniResID QAsnUniResID
	 * @return 接口信息
	 */
	public static final Interface getInfByFDN(QAsnUniResID qasnUniResID) 
	{
		IInterfaceService service=Activator.getService(IInterfaceService.class);
		Collection<Interface> infs = null;
		try
		{
			// The single ID is wrapped in a one-element list because the service takes a list;
			// when several interfaces come back, only the iterator's first is returned.
			infs = service.getNeIfUniResIDList(Arrays.asList(qasnUniResID));
		}
		catch(VMFException e)
		{
		    logger.error("", e);
		}
		if (null == infs)
		{
			return null;
		}
		else if (infs.isEmpty())
		{
			return null;
		}
		return infs.iterator().next();
	}
}
