/*
 * Adapts an EQX session handler to the NETCONF ITransportHandler: string replies, errors, the
 * packet end tag and the charset are forwarded, while raw byte packets are ignored.
 */
package com.huawei.trans.cpportmgr.impl.netconf;

import com.huawei.uflight.qxprotocol.eqx.channel.IEQXSessionHandler;
import com.huawei.vmf.netconf.transport.ITransportHandler;

class EQXHandler implements IEQXSessionHandler
{
	private ITransportHandler transportHandler;
	
	public EQXHandler(ITransportHandler transportHandler)
	{
		// Rejecting null here spares every forwarding call its own check.
		if (null == transportHandler)
        {
            throw new IllegalArgumentException("transportHandler is null.");
        }
		
		this.transportHandler = transportHandler;
	}
	
	@Override
	public void handlePacket(byte[] packet) 
	{		
	}
	
	public void handlePacket(String devReplyStr)
	{
		this.transportHandler.handlePacket(devReplyStr);
	}
	
	public void handleError(String devReplyErr)
	{
		this.transportHandler.handleError(devReplyErr);
	}
	
	public String getPacketEndTag() 
	{           
		return this.transportHandler.getPacketEndTag();
	}
	
	public String getCharsetName()
	{	
		//返回字符编码
		return this.transportHandler.getCharsetName();
	}
	
}
