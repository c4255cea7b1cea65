/*
 * Holds a per-network-element service state record: the integer ID, service type, state and error
 * code sit behind getters and setters. The byte-array token, user name and info, and the two
 * security ASN objects are public fields that also have accessors. The no-argument constructor
 * gives every field a non-null start value, and the accessors store and return references
 * directly, without copying.
 */
package com.huawei.trans.security.fservice.nenetsvc;

import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYAccess;
import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYOperationConditionList;

public class TENENetSvcState
{
    private int neID;
    
    private int serviceType;
    
    /**
     * Starts at -1 in the constructor, while every other int field starts at 0.
     */
    private int svcState;
    
    private int errCode;
    
    public byte[] token;
    
    public SECURITYAccess access = new SECURITYAccess();
    
    public SECURITYOperationConditionList operationObj = new SECURITYOperationConditionList();
    
    public byte[] userName;
    
    public byte[] imtInfo;
    
    /**
     * Byte arrays start as length-zero arrays, not null, so callers can read their length before
     * any setter runs; a setter passed null undoes that.
     */
    public TENENetSvcState(){
        this.neID = 0;
        this.serviceType = 0;
        this.svcState = -1;
        this.errCode = 0;
        this.token = new byte[0];
        this.access = new SECURITYAccess();
        this.operationObj = new SECURITYOperationConditionList();
        this.userName = new byte[0];
        this.imtInfo = new byte[0];
    }
    
    
    public SECURITYOperationConditionList getoperationObj() {
		return operationObj;
	}


	public void setoperationObj(SECURITYOperationConditionList operationObj) {
		this.operationObj = operationObj;
	}


	public int getNeID()
    {
        return neID;
    }
    
    public void setNeID(int neID)
    {
        this.neID = neID;
    }
    
    public int getServiceType()
    {
        return serviceType;
    }
    
    public void setServiceType(int serviceType)
    {
        this.serviceType = serviceType;
    }
    
    public int getSvcState()
    {
        return svcState;
    }
    
    public void setSvcState(int svcState)
    {
        this.svcState = svcState;
    }

    public int getErrCode()
    {
        return errCode;
    }
    
    public void setErrCode(int errCode)
    {
        this.errCode = errCode;
    }
    
    public byte[] getToken()
    {
        return token;
    }
    
    /**
     * Keeps the caller's array itself, so later writes to that array show through getToken.
     */
    public void setToken(byte[] token)
    {
        this.token = token;
    }
    
    public SECURITYAccess getAccess()
    {
        return access;
    }
    
    public void setAccess(SECURITYAccess access)
    {
        this.access = access;
    }

    public byte[] getUserName()
    {
        return userName;
    }
    
    public void setUserName(byte[] userName)
    {
        this.userName = userName;
    }
    
    public byte[] getImtInfo()
    {
        return imtInfo;
    }
    
    public void setImtInfo(byte[] imtInfo)
    {
        this.imtInfo = imtInfo;
    }
}
