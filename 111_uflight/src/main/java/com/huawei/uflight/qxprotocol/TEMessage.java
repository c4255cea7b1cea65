/*
 * Base class for protocol messages. Each message carries its owning protocol adapter, a numeric
 * type used to tell subclasses apart, a timeout in milliseconds, a login flag, a pass-through flag
 * and a logging flag. Identity is the pair of the protocol adapter's type and the message serial,
 * and equals and hashCode both use that pair, so messages can act as map keys. Subclasses supply
 * the message adapter and the handling logic. They may also override the serial, command-count and
 * sync hooks, whose defaults here do nothing or return fixed values.
 */
package com.huawei.uflight.qxprotocol;

/*
 *消息基类
 */
public abstract class TEMessage
{
	//协议适配器指针
	public  TEProtocolAdapter 	pProtocol = null;
	//真实类型，一般用于多态的区分
	private int 				type;
	//消息适配器指针
	public TEMessageAdapter 	messageAdapter  = null;	
	//消息超时时间
	public int 					timeOut  		= 60000;
	//标识是否为登录消息
	private boolean 			bLoginFlag =false;	
	//消息序列号
	protected long 				ulMessageSerial;
	//判断是否穿透消息
	private boolean transFlag = false;
	//判断是否需要记录下行日志，默认为true
	private boolean isWriteLog = true;
	
	/**
	 * The five-argument form also sets the pass-through flag.
	 */
	public TEMessage(TEProtocolAdapter pProt, int type, int nTimeOut,boolean bLoginFlag,boolean transFlag)
	{
		pProtocol   	= pProt;
		this.type		= type;
		this.timeOut 	= nTimeOut;
		this.bLoginFlag = bLoginFlag;
		this.transFlag = transFlag;
	}
	
	/**
	 * Leaves transFlag false and isWriteLog true; ulMessageSerial stays 0 in both constructors
	 * until a subclass assigns it.
	 */
	public TEMessage(TEProtocolAdapter pProt, int type, int nTimeOut,boolean bLoginFlag)
	{
		pProtocol   	= pProt;
		this.type		= type;
		this.timeOut 	= nTimeOut;
		this.bLoginFlag = bLoginFlag;
	}
	
	//获取协议适配器指针
	public TEProtocolAdapter protocolInstance()
	{
		return pProtocol;
	}
	
	//设置是否为登录消息
	public void setLoginFlag(boolean bLoginFlag)
	{
		this.bLoginFlag = bLoginFlag;
	}
	
	//查询是否为登录消息
	public boolean isLoginFlag()
	{
		return bLoginFlag;
	}

	/**
	 * Package-private, so only classes in this package read the timeout through this method.
	 */
	int getTimeOut()
	{
		return timeOut;
	}

	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		
		// pProtocol must be non-null here because its type is read. For protocol type 5 and serial
		// 7 the result is 31*(31+5)+7 = 1123.
		result = prime * result + pProtocol.getType();
		result = prime * result
				+ (int) (ulMessageSerial ^ (ulMessageSerial >>> 32));
		return result;
	}

	public boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		
		if(null == obj)
		{
			return false;
		}
		
		if(!(obj instanceof TEMessage))
		{
			return false;
		}
		
		TEMessage other = (TEMessage)obj;
		// The message type field and the flags are ignored: two messages are equal when their
		// protocol adapters report the same type and their serials match, which keeps equals
		// consistent with hashCode.
		if(this.pProtocol.getType() != other.pProtocol.getType())
		{
			return false;
		}
		
		if(this.ulMessageSerial != other.ulMessageSerial)
		{
			return false;
		}
		
		return true;
	}
	
	//设置消息serial
	protected void requireSerial()
	{
	
	}
	
	//获取消息serial
	public long getMessageSerial()
	{
		return ulMessageSerial;
	}
	
	//获取本消息中命令个数
	public int getCommandCount()
	{
		return 0;
	}
	
	// set sync messge
	public void setSyncFlag(int iSyncFlag)
	{
	};

	// get sync messge
	public int getSyncFlag()
	{
		return 1;
	};
	
	//获取消息适配器
	public abstract TEMessageAdapter getMessageAdapter();
	
	//处理此消息的handler方法
	public abstract int handleMessage();

	public void setWriteLog(boolean isWriteLog) {
		this.isWriteLog = isWriteLog;
	}

	public boolean isWriteLog() {
		return isWriteLog;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public boolean isTransFlag() {
		return transFlag;
	}

	public void setTransFlag(boolean transFlag) {
		this.transFlag = transFlag;
	}
}
