package com.huawei.uflight.qxprotocol;

/*
 *功能接口侧协议适配器：接口对象消息（TEFunSrvObjectMessage）的源协议
 */
public class TEFunInterfaceProtocolAdapter extends TEProtocolAdapter
{
	/**
	 * Type 0 is used by no wire protocol, so interface messages never share a key with the
	 * Qx5 commands (type 3) they are turned into.
	 */
	public static final int FUN_INTERFACE_PROTOCOL = 0;

	private static TEFunInterfaceProtocolAdapter paInstance = null;

	/**
	 * Package-private: outside this package an adapter comes only from instance(), which also
	 * registers it.
	 */
	TEFunInterfaceProtocolAdapter()
	{
		super(FUN_INTERFACE_PROTOCOL, new TEProtocolImpl());
	}

	/**
	 * 单例模式；首次创建时向适配器管理注册
	 */
	public synchronized static TEFunInterfaceProtocolAdapter instance()
	{
		if (paInstance == null)
		{
			paInstance = new TEFunInterfaceProtocolAdapter();
			// Registration happens only when a new instance is made; after destroy() the next call
			// makes and registers another one.
			TEAdapterManager.instance().addProtocolAdapter(paInstance);
		}
		return paInstance;
	}

	/**
	 * Interface messages carry their own handling (conversion to Qx5 through their message
	 * adapter), so they are handed back to the message.
	 */
	@Override
	public int handleMessage(TEMessage pMessage)
	{
		return pMessage.handleMessage();
	}

	@Override
	public int cancelMessage(TEMessage pMessage)
	{
		return TEAdapterManager.instance().unRegisterSourceMessage(pMessage);
	}

	@Override
	public synchronized void destroy()
	{
		// Only the singleton reference is cleared; nothing here removes the adapter from the
		// manager.
		paInstance = null;
	}
}
