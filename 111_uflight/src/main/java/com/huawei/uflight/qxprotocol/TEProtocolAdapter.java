package com.huawei.uflight.qxprotocol;

/*
 *协议适配器基类：协议类型号及其协议实现
 */
public abstract class TEProtocolAdapter
{
	//协议类型，见NEInterfaceConstants中的协议类型ID
	private final int type;
	//协议实现（报文的编解码与收发）
	private final TEProtocolImpl protocolImpl;

	/**
	 * The type is part of every message key (TEMessageUnit), so each adapter needs its own.
	 */
	protected TEProtocolAdapter(int type, TEProtocolImpl protocolImpl)
	{
		// Both fields are final, so an adapter's type and implementation never change after
		// construction.
		this.type = type;
		this.protocolImpl = protocolImpl;
	}

	//获取协议类型
	public int getType()
	{
		return type;
	}

	//获取协议实现
	public TEProtocolImpl implInstance()
	{
		return protocolImpl;
	}

	//处理消息：发送请求，处理应答及上报
	public abstract int handleMessage(TEMessage pMessage);

	//取消消息
	public abstract int cancelMessage(TEMessage pMessage);

	//销毁适配器
	public abstract void destroy();
}
