/*
 * Base for translators that build resource requests for topology devices. initResReq creates the
 * distinguished resource, with DN, main and sub type and label, plus an empty attribute list.
 * setTopoResAttr then appends one attribute entry per non-blank value. Decoding is a no-op, so
 * these translators only fill ASN requests.
 */
package com.huawei.vmf.adapter.inventory.translation.abstrct;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrTab;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReqSeqOf;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;

/**
 * <Description> 资源类型请求转换基类. <br>
 *
 */
public abstract class AbstractAsnResReqPhyEntityTranslator<AsnType extends AsnResourceReq,MOType> 
                            extends AbstractAsnTranslator<AsnType,MOType>{
    /**
     * Leaves the MO untouched; a subclass must override this to read anything back.
     */
    @Override
    public void decode(AsnType asn, MOType mo, IAsnTranslationContext context)
        throws VMFException
    {
    }
    
    /**
     * Attribute values equal to this literal text are treated as absent, like empty strings.
     */
    private static final String NULL_STRING = "null";
    
    /**
     * 初始化图形设备请求.<br> 
     * @param resAsnObj
     * @param fdn
     * @param mainType
     * @param subType
     * @param label
     */
    protected void initResReq(AsnResourceReq resAsnObj,String fdn,int mainType,int subType,String label)
    {
        AsnDistinguishedResource res = new AsnDistinguishedResource();
        res.resDN = getBytes(fdn);
        res.maintype = BigInteger.valueOf(mainType);
        res.subtype = BigInteger.valueOf(subType);
        res.label = getBytes(label);
        resAsnObj.res = res;
        resAsnObj.attrList = new AsnResourceReqSeqOf();
    }
    
    /**
     * 设置图形设备属性.<br> 
     * @param attrID
     * @param attrValue
     * @param resAsnObj
     */
    protected void setTopoResAttr(int attrID, String attrValue,AsnResourceReq resAsnObj)
    {
        // A null, empty or "null" value adds no entry, so absent properties are simply left out of
        // the request.
        if(StringUtils.isEmpty(attrValue) || NULL_STRING.equals(attrValue))
        {
            return;
        }
        
        AsnResAttrTab attribute = new AsnResAttrTab();
        // The same ID fills both the group ID and the attribute ID; for example, attrID 12 sets
        // both to 12.
        attribute.iAttrGID = BigInteger.valueOf(attrID);
        attribute.iResAttrID = BigInteger.valueOf(attrID);
        attribute.strValue = attrValue.getBytes(StandardCharsets.UTF_8);
        resAsnObj.attrList.add(attribute);
    }
}
