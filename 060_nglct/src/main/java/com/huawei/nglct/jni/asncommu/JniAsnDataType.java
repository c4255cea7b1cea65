/*
 * Holds one native call's function ID together with its request and response byte buffers.
 * Equality and hashing compare the buffers by content, not by reference.
 */
package com.huawei.nglct.jni.asncommu;

import java.util.Arrays;

public class JniAsnDataType
{
	private int funcID;
	private byte[] dataReq;
	/**
	 * setDataReq and setDataRsp keep the caller's own array, so later writes to that array show
	 * through the getters and change equals and hashCode.
	 */
	private byte[] dataRsp;
	
	public int getFuncID()
	{
		return funcID;
	}
	
	public void setFuncID(int funcID)
	{
		this.funcID = funcID;
	}
	
	public byte[] getDataReq()
	{
		return dataReq;
	}
	
	public void setDataReq(byte[] dataReq)
	{
		this.dataReq = dataReq;
	}
	
	public byte[] getDataRsp()
	{
		return dataRsp;
	}
	
	public void setDataRsp(byte[] dataRsp)
	{
		this.dataRsp = dataRsp;
	}

	
	/**
	 * Arrays.hashCode gives 0 for a null array. For example, funcID 5 with both buffers null gives
	 * 31+5=36, then 36*31=1116, then 1116*31=34596.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + funcID;
		result = prime * result + Arrays.hashCode(dataReq);
		result = prime * result + Arrays.hashCode(dataRsp);
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof also accepts subclasses here.
		if (!(obj instanceof JniAsnDataType))
			return false;
		JniAsnDataType other = (JniAsnDataType) obj;
		if (funcID != other.funcID)
			return false;
		if (!Arrays.equals(dataReq, other.dataReq))
			return false;
		if (!Arrays.equals(dataRsp, other.dataRsp))
			return false;
		return true;
	}

	@Override
	public String toString()
	{
		// Only funcID is printed, never the buffers.
		return "JniAsnDataType [funcID=" + funcID + "]";
	}

}
