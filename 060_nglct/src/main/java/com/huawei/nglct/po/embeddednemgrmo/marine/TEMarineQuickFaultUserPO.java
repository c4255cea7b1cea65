package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * The marine quick fault user record, with the fields its users read and write.
 */
public class TEMarineQuickFaultUserPO
{
	private String userName;
	/**
	 * sendType and sendAddress are set separately. Nothing here checks that the address suits the
	 * send type.
	 */
	private int sendType;
	private String sendAddress;

	public String getUserName()
	{
		return userName;
	}

	public int getSendType()
	{
		return sendType;
	}

	public String getSendAddress()
	{
		return sendAddress;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setSendType(int sendType)
	{
		this.sendType = sendType;
	}

	public void setSendAddress(String sendAddress)
	{
		this.sendAddress = sendAddress;
	}
}
