/*
 * Base for translators that fill AsnResourceReq objects for physical entities. Its decode is
 * empty, so only encoding does anything. A subclass first calls initResReq to set the
 * distinguished resource and a fresh attribute list. It then calls setTopoResAttr for each
 * attribute, which appends to that list.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrTab;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReqSeqOf;

import java.math.BigInteger;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractAsnResReqPhyEntityTranslator<AsnType extends AsnResourceReq, MOType>
        extends AbstractAsnTranslator<AsnType, MOType> 
{
    /**
     * Attribute values equal to this literal text are treated as absent, the same as empty ones.
     */
    private static final String NULL_STRING = "null";
    
    @Override
    public void decode(AsnType asnType, MOType mo, IAsnTranslationContext context)
            throws VMFException
    {
    }
    
    /**
     * Wraps the FDN, main type, subtype and label into the request's resource. It replaces
     * attrList with a new empty list. Call it before setTopoResAttr, which adds to that list, and
     * don't call it again afterwards, or earlier attributes are lost.
     */
    protected void initResReq(AsnResourceReq resAsnObj, String fdn, int mainType, int subType, String label)
    {
        AsnDistinguishedResource asnDistgResource = new AsnDistinguishedResource();
        asnDistgResource.resDN   = getBytes(fdn);                      
        asnDistgResource.maintype = BigInteger.valueOf(mainType);           
        asnDistgResource.subtype  = BigInteger.valueOf(subType);            
        asnDistgResource.label   =  getBytes(label);                         
        
        resAsnObj.res = asnDistgResource;
        resAsnObj.attrList = new AsnResourceReqSeqOf();
    }
    
    protected void setTopoResAttr(int attrId, String attrValue, AsnResourceReq resAsnObj)
    {
        // Null, empty and "null" values add no attribute.
        if (StringUtils.isEmpty(attrValue) || NULL_STRING.equals(attrValue))
        {
            return;
        }
        
        AsnResAttrTab attribute = new AsnResAttrTab();
        // The same attrId is used as both the group ID and the attribute ID.
        attribute.iAttrGID = BigInteger.valueOf(attrId);
        attribute.iResAttrID = BigInteger.valueOf(attrId);
        
        // Uses the platform default charset.
        attribute.strValue = attrValue.getBytes();
        resAsnObj.attrList.add(attribute);
    }
}
