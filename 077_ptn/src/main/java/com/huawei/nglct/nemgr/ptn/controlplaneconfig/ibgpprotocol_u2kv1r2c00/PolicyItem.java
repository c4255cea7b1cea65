/*
 * Holds one policy item's fields as strings. The constructor sets the seven fields from
 * attenurestrain to localPrefVal to empty strings, while policyID, policyItemID,
 * policyItemPriority and policyType stay null until assigned.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol_u2kv1r2c00;

class PolicyItem
{
    public String policyID;
    
    public String policyItemID;
    
    public String policyItemPriority;
    
    public String policyType;
    
    public String attenurestrain;
   
    public String attenurestore;
    
    public String upperlimit;
    
    public String routehalflife;
    
    public String noroutehalflife;
    
    public String localPrefPly;
    
    public String localPrefVal;
    
    public PolicyItem()
    {
        attenurestrain = "";
        attenurestore = "";
        upperlimit = "";
        routehalflife = "";
        noroutehalflife = "";
        localPrefPly = "";
        localPrefVal = "";
    }
}
