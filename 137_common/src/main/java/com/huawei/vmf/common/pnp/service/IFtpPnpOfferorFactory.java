package com.huawei.vmf.common.pnp.service;

import com.huawei.vmf.common.pnp.offer.PnpOfferor;

/**
 * FTP PNP提供者工厂 <br/>
 * <p>
 * Detailed description: 根据设备返回具体的FTP PNP提供者
 * </p>
 * 
 */
public interface IFtpPnpOfferorFactory
{
    
    /**
     * 根据设备ID获取FTP PNP提供者
     * 
     * @param   deviceId
     *            设备Id
     * @return  PNPOfferor
     */	
	PnpOfferor getFtpPnpOfferorByDevID(int deviceId);

}
