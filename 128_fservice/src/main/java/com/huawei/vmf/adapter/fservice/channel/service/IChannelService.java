package com.huawei.vmf.adapter.fservice.channel.service;

import com.huawei.vmf.common.pnp.service.IChannelServiceForQat;

/**
 * Channel service of the adapters: deploys the public key info to a NETCONF device, as
 * IChannelServiceForQat does.
 */
public interface IChannelService extends IChannelServiceForQat
{
}
