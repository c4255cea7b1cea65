/*
 * Holds one marine line error as a command ID, the text of the object it concerns and an error
 * value, and turns a list of such errors into the ASN error list sent in responses. equals and
 * hashCode compare all three fields, and two null object texts count as equal.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.math.BigInteger;
import java.util.List;

/**
 * @Description: Marine线路错误信息
 */
public class TEMarineLineError
{     
	private int cmdID;
    private String errObject;
    private int errValue;
    public TEMarineLineError()
    {
    
    }
	@Override
	public String toString() {
		return "TEMarineLineError [cmdID=" + cmdID + ", errObject="
				+ errObject + ", errValue=" + errValue + "]";
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + cmdID;
		result = prime * result
				+ ((errObject == null) ? 0 : errObject.hashCode());
		result = prime * result + errValue;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEMarineLineError other = (TEMarineLineError) obj;
		if (cmdID != other.cmdID)
			return false;
		if (errObject == null) {
			if (other.errObject != null)
				return false;
		} else if (!errObject.equals(other.errObject))
			return false;
		if (errValue != other.errValue)
			return false;
		return true;
	}
	public int getCmdID() {
		return cmdID;
	}
	public void setCmdID(int cmdID) {
		this.cmdID = cmdID;
	}
	public String getErrObject() {
		return errObject;
	}
	public void setErrObject(String errObject) {
		this.errObject = errObject;
	}
	public int getErrValue() {
		return errValue;
	}
	public void setErrValue(int errValue) {
		this.errValue = errValue;
	}
	/**
	 * <p>Description: 获取异常信息 </p>
	 */
    public static AsnDetailErrList getDetailErrInfo(List<TEMarineLineError> errorDetialList) {
    	// Each entry becomes one failed AsnDetailErr in list order; an empty list gives an empty
    	// result.
    	AsnDetailErrList asnErrList = new AsnDetailErrList();
    	AsnDetailErr asnErr = null;
    	for (TEMarineLineError errObj : errorDetialList) {
    		asnErr = new AsnDetailErr();

    		// Every entry's cmdID is set to OPERATION_CMD0, which is 0, and the cmdID stored in
    		// the entry is not used.
    		asnErr.cmdID = BigInteger.valueOf(TEMarineCommonData.OPERATION_CMD0);
    		asnErr.object = errObj.getErrObject().getBytes();
    		asnErr.result.retCode = BigInteger.valueOf(errObj.getErrValue());
    		asnErr.result.isSuccess = false;
    		asnErrList.add(asnErr);
        }
        return asnErrList;
    }
}
