/*
 * Builds a fixed list of six element paths, each under /mcsp/mcspChannels/mcspChannel, and
 * registers it with the DeviceReplyLogMgr singleton under the key "mcsp"; nothing is kept in this
 * class.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 联机日志打印的关键字段
 * 
 *
 */
public class McspReplyLogMgr 
{
	
	public void addDispDeviceAttrPara()
	{
		List<String> paras = new ArrayList<String>();
		
		paras.add("/mcsp/mcspChannels/mcspChannel/mcspId");
		paras.add("/mcsp/mcspChannels/mcspChannel/helloInterval");
		paras.add("/mcsp/mcspChannels/mcspChannel/helloTimeOut");
		paras.add("/mcsp/mcspChannels/mcspChannel/channelType");
		paras.add("/mcsp/mcspChannels/mcspChannel/bindTunnelName");
		paras.add("/mcsp/mcspChannels/mcspChannel/channelStatus/peerState");
		
		// The key matches the first segment of every path.
		DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("mcsp", paras);
	}

}
