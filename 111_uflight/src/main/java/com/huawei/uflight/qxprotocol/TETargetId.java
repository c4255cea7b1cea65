package com.huawei.uflight.qxprotocol;

/*
 *消息的目标网元：逻辑网元ID及其接口版本
 */
public class TETargetId
{
	private final long neId;

	private final long version;

	/**
	 * Immutable: both values are fixed here and the class has no setters.
	 */
	public TETargetId(long neId, long version)
	{
		this.neId = neId;
		this.version = version;
	}

	public long getNeId()
	{
		return neId;
	}

	public long getVersion()
	{
		return version;
	}
}
