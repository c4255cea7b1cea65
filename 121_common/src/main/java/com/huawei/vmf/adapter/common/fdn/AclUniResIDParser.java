/*
 * Maps an ACL FDN made of NE, an optional VR and an ACL number to the three int fields and back.
 * deserialize fills the fields from the string and returns null, so callers read the result
 * through the getters.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

public class AclUniResIDParser extends AbstractUniResIDParser 
{

    /**
     * Simulation ACL mo type
     */
    public final static String TYPE = "ACL";
    
    /**
     * Public Constructor ACL
     * @param devId
     * @param vrId
     * @param aclNumber
     */
    public AclUniResIDParser(int devId, int vrId,int aclNumber)
    {
        this.devID    = devId;
        this.vrID     = vrId;
        this.aclNumber  = aclNumber;
    }
    @Override
    public String getMOType()
    {
        return TYPE;
    }
    @Override
    public Object deserialize(String fdn) throws UIDParseException
    {
        // The fdn must be non-empty and have MOC "ACL"; otherwise this throws before any field
        // changes.
        checkFDN(fdn);
       
        StrUIDParser parser = this.parseFdn(fdn, TYPE);
        //STEP1：获取NE
        this.setDevID(intValue(parser.strValue("NE"), INVALIDNE));
        //step2：获取VR
        this.setVrID(intValue(parser.strValue("VR"), INVALIDVR));
        //STEP3：获取ACL
        this.setAclNumber(intValue(parser.strValue(TYPE), 0));
        // The result lives in this object's fields, not in the return value.
        return null;
    }
    @Override
    public String serialize() throws UIDParseException
    {
        // VR is written only when nonzero. For example, devID 5, vrID 0 and aclNumber 3000 produce
        // only the NE and ACL segments, and parsing that back sets vrID to INVALIDVR (0).
        StrUIDFactory oFactory = new StrUIDFactory();
        //STEP1：添加NE
        oFactory.append("NE",devID);
        
        //setp2：添加VR
        if( 0 != this.vrID )
        {
            oFactory.append("VR",vrID);
        }
        //STEP3：添加Acl
        oFactory.append(TYPE,aclNumber);
        return oFactory.getStr();
    }
    private int aclNumber ;
    public AclUniResIDParser(){}
    /**
     * @return the aclNumber
     */
    public int getAclNumber()
    {
        return aclNumber;
    }
    /**
     * @param aclNumber the aclNumber to set
     */
    public void setAclNumber(int aclNumber)
    {
        this.aclNumber = aclNumber;
    }
}
