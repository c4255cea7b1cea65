/*
 * Holds one LDP peer result for an NE: the NE ID, the remote peer IP, the operation result reply
 * and a creation flag. TEE2EMplsConverter fills it from an incoming peer record, storing the IP as
 * the decimal form from TEIPUtil, and later reads it back to build the reply and its error entry.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

public class TEE2EMplsAttr
{
    private int neID;
    
    private String strRemotePeerIP;
    
    /**
     * Starts as an empty QAsnSingleReturn, so getPoOperResult is non-null unless a caller sets
     * null; the converter reads retCode from it directly.
     */
    private QAsnSingleReturn poOperResult = new QAsnSingleReturn();
    
    private boolean isCreateSuccess = false;
    
    public int getNeID()
    {
        return neID;
    }
    
    public void setNeID(int neID)
    {
        this.neID = neID;
    }
    
    public String getstrRemotePeerIP()
    {
        return strRemotePeerIP;
    }
    
    public void setstrRemotePeerIP(String strRemotePeerIP)
    {
        this.strRemotePeerIP = strRemotePeerIP;
    }
    
    public QAsnSingleReturn getPoOperResult()
    {
        return poOperResult;
    }
    
    public void setPoOperResult(QAsnSingleReturn poOperResult)
    {
        this.poOperResult = poOperResult;
    }
    
    public boolean isCreateSuccess()
    {
        return isCreateSuccess;
    }
    
    public void setCreateSuccess(boolean isCreateSuccess)
    {
        this.isCreateSuccess = isCreateSuccess;
    }
    
    @Override
    public String toString()
    {
        return "TEE2EMplsAttr [neID=" + neID + ", strRemotePeerIP=" + strRemotePeerIP + ", poOperResult="
               + poOperResult + ", isCreateSuccess=" + isCreateSuccess + "]";
    }
}
