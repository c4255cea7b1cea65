/*
 * Fills a QAsnCPExInfo from a pair of a Card (the key) and its optional RuModuleInfo (the value);
 * decode leaves both sides untouched. encode runs a fixed sequence of field encoders. The card
 * supplies the index, software version, physical type, hardware version and description. The
 * module info supplies the serial number, BOM, CLEI, item number and manufacture date, and those
 * fields are skipped when it is null. Apart from the card index, every field is governed by a
 * QAsnCPExInfoTemplate in the context, used as a mask: a null template field means that field is
 * left alone, while a missing context or template means the field is written.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCPExInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCPExInfoTemplate;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.extendpoint.inventory.translation.asn.IQAsnCPInfoTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnCPTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

/**
 * Card ASN消息转换类<br>
 *
 *
 */
public class QAsnCPExInfoTranslator extends
        AbstractQAsnCPTranslator<QAsnCPExInfo, Pair<Card, RuModuleInfo>>
{
    
    /**
     * 板卡描述
     */
    private static final String CARD_DESCRIPTION = "Description";
    
    @Override
    public Class<QAsnCPExInfo> getAsnClass()
    {
        return QAsnCPExInfo.class;
    }


    /**
     * Always returns null, so callers cannot use it to find the model type of this translator.
     */
    @Deprecated
    public Class<Pair<Card, RuModuleInfo>> getMoClass()
    {
        return null;
    }

    
    /**
     * Has no body, so decoding through this translator leaves both the ASN object and the pair
     * unchanged.
     */
    @Override
    public void decode(QAsnCPExInfo asn, Pair<Card, RuModuleInfo> mo, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    @Override
    public void encode(Pair<Card, RuModuleInfo> mo, QAsnCPExInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Only the pair and the ASN object are checked; the pair's key is dereferenced by several
        // steps below, so it must be non-null.
        if (null == mo || null == asn)
        {
            return;
        }
        
        // Each step writes a separate field, so the order does not change the values. An
        // AsnTransformException from one step stops the sequence and leaves the later fields
        // unset.
        encodeCpIndex(mo, asn, context);
        encodeVersion(mo, asn, context);
        encodeSerialNo(mo, asn, context);
        encodePhysicalType(mo, asn, context);
        encodeHardwareVersion(mo, asn, context);
        encodeBomNumber(mo, asn, context);
        encodeClei(mo, asn, context);
        encodeItemNumber(mo, asn, context);
        encodeManufactured(mo, asn, context);
        encodeAttribList(mo, asn, context);
    }
    
    /**
     * 将Value列表的VMF对象转换成一个ASN对象
     * 
     * @param moPair
     * @param asnObj
     */
    public void encodeAttribList(Pair<Card, RuModuleInfo> moPair, QAsnCPExInfo asnObj,
        IAsnTranslationContext context)
    {
        
        // A new list always replaces exAttribList, even when encodeDesc adds nothing. An excluded
        // or null description therefore yields an empty list rather than keeping the previous one.
        QAsnNVSList qAsnNVSList = new QAsnNVSList();
        encodeDesc(moPair.getKey(), qAsnNVSList, context);
        asnObj.exAttribList = qAsnNVSList;
        
    }
    
    /**
     * Encode Desc
     * 
     * @param card
     * @param qAsnNVSList
     * @param context
     */
    public void encodeDesc(Card card, QAsnNVSList qAsnNVSList, IAsnTranslationContext context)
    {
        // The description is skipped only when a context and a template both exist and the
        // template's exAttribList is null. The cast requires the template to be a
        // QAsnCPExInfoTemplate.
        if (null != context && null != context.getTemplate()
                && null == ((QAsnCPExInfoTemplate) context.getTemplate()).exAttribList)
        {
            return;
        }
        QAsnNameAndValueString asnCardDesc = new QAsnNameAndValueString();
        // 将描述
        String descStr = card.getDescription();
        // A null description adds no entry. Otherwise exactly one name/value pair, named
        // "Description", is appended.
        if (null != descStr)
        {
            asnCardDesc.name = getBytes(CARD_DESCRIPTION);
            asnCardDesc.value = getBytes(descStr);
            qAsnNVSList.add(asnCardDesc);
        }
        
    }
    
    /**
     * 将部件BOM对象转换成ASN对象
     * 
     * @param moPair
     * @param asnObj
     * @throws AsnTransformException
     */
    public void encodeBomNumber(Pair<Card, RuModuleInfo> moPair, QAsnCPExInfo asnObj,
        IAsnTranslationContext context)
        throws AsnTransformException
    {
        // Returns early without module info or when the template masks bomNumber. With no context
        // at all, the BOM is written whenever module info is present.
        if (null == moPair.getValue() || null != context
                && null != context.getTemplate()
                && null == ((QAsnCPExInfoTemplate) context.getTemplate()).bomNumber)
        {
            return;
        }
        asnObj.bomNumber = getBytes(moPair.getValue().getHwBomID());
    }
    
    /**
     * 将部件CLEI对象转换成ASN对象
     * 
     * @param moPair
     * @param asnObj
     * @throws AsnTransformException
     */
    public void encodeClei(Pair<Card, RuModuleInfo> moPair, QAsnCPExInfo asnObj,
        IAsnTranslationContext context)
        throws AsnTransformException
    {
        // Follows the same rule as bomNumber: it needs module info and is skipped only when a
        // template's clei is null.
        if (null == moPair.getValue() || null != context
                && null != context.getTemplate()
                && null == ((QAsnCPExInfoTemplate) context.getTemplate()).clei)
        {
            return;
        }
        asnObj.clei = getBytes(moPair.getValue().getHwCLEICode());
    }
    
    /**
     * 将CP部件索引对象转换成ASN对象
     * 
     * @param moPair
     * @param asnObj
     * @throws AsnTransformException
     */
    public void encodeCpIndex(Pair<Card, RuModuleInfo> moPair, QAsnCPExInfo asnObj,
        IAsnTranslationContext context)
        throws AsnTransformException
    {
        // Written without consulting the template, so the card index is always present after
        // encode.
        asnObj.cpIndex = encodeIndex(moPair.getKey());
    }
    
    /**
     * 将系统级硬件版本对象转换成ASN对象
     * 
     * @param moPair
     * @param asnObj
     * @throws AsnTransformException
     */
    public void encodeHardwareVersion(Pair<Card, RuModuleInfo> moPair, QAsnCPExInfo asnObj,
        IAsnTranslationContext context)
        throws AsnTransformException
    {
        // Writes the field in the inverse form of the mask check. For example, a template whose
        // hardwareVersion is null leaves asnObj.hardwareVersion as it was.
        if (null == context
                || null == context.getTemplate()
                || null != ((QAsnCPExInfoTemplate) context.getTemplate()).hardwareVersion)
        {
            asnObj.hardwareVersion = getBytes(moPair.getKey().getHardwareVersion());
        }
    }
    
    /**
     * 将部件生产代码对象转换成ASN对象
     * 
     * @param moPair
     * @param asnObj
     * @throws AsnTransformException
     */
    public void encodeItemNumber(Pair<Card, RuModuleInfo> moPair, QAsnCPExInfo asnObj,
        IAsnTranslationContext context)
        throws AsnTransformException
    {
        // Needs module info, and the template's itemNumber must not be null when a template is
        // present.
        if (null == moPair.getValue() || null != context
                && null != context.getTemplate()
                && null == ((QAsnCPExInfoTemplate) context.getTemplate()).itemNumber)
        {
            return;
        }
        
        // Only the presence of the IQAsnCPInfoTranslatorExtPoint service matters; the returned
        // object itself is not used.
        Object cpInfoTranslatorExtPoint = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnCPInfoTranslatorExtPoint.class);
        // With the extension service registered, the item number is the asset ID. Without it, the
        // item number is the BOM ID, the same value encodeBomNumber writes.
        if (null != cpInfoTranslatorExtPoint)
        {
            asnObj.itemNumber = getBytes(moPair.getValue().getAssetID());
        }
        else
        {
            asnObj.itemNumber = getBytes(moPair.getValue().getHwBomID());
        }
    }
    
    /**
     * 将生产日期对象转换成ASN对象
     * 
     * @param moPair
     * @param asnObj
     * @throws AsnTransformException
     */
    public void encodeManufactured(Pair<Card, RuModuleInfo> moPair, QAsnCPExInfo asnObj,
        IAsnTranslationContext context)
        throws AsnTransformException
    {
        // Skipped without module info, or when a template is present and its manufactured field is
        // null.
        if (null == moPair.getValue()
                || null != context
                && null != context.getTemplate()
                && null == ((QAsnCPExInfoTemplate) context.getTemplate()).manufactured)
        {
            return;
        }
        asnObj.manufactured = getBytes(moPair.getValue().getHwManuDate());
    }
    
    /**
     * 将部件物理类型对象转换成ASN对象
     * 
     * @param moPair
     * @param asnObj
     * @throws AsnTransformException
     */
    public void encodePhysicalType(Pair<Card, RuModuleInfo> moPair, QAsnCPExInfo asnObj,
        IAsnTranslationContext context)
        throws AsnTransformException
    {
        // Written when there is no context or template, or when the template's physicalType is
        // non-null. The value is the card type name converted to bytes.
        if (null == context
                || null == context.getTemplate()
                || null != ((QAsnCPExInfoTemplate) context.getTemplate()).physicalType)
        {
            asnObj.physicalType = getBytes(getCardTypeName(moPair.getKey()));
        }
    }
    
    /**
     * 将序列号对象转换成ASN对象
     * 
     * @param moPair
     * @param asnObj
     * @throws AsnTransformException
     */
    public void encodeSerialNo(Pair<Card, RuModuleInfo> moPair, QAsnCPExInfo asnObj,
        IAsnTranslationContext context)
        throws AsnTransformException
    {
        // The serial number comes from the module info, not the card, so a pair without a value
        // never gets a serialNo.
        if (null == moPair.getValue() || null != context
                && null != context.getTemplate()
                && null == ((QAsnCPExInfoTemplate) context.getTemplate()).serialNo)
        {
            return;
        }
        asnObj.serialNo = getBytes(moPair.getValue().getSerialNum());
    }
    
    /**
     * 将部件版本对象转换成ASN对象
     * 
     * @param moPair
     * @param asnObj
     * @throws AsnTransformException
     */
    public void encodeVersion(Pair<Card, RuModuleInfo> moPair, QAsnCPExInfo asnObj,
        IAsnTranslationContext context)
        throws AsnTransformException
    {
        // The version field carries the card's software version, masked the same way as
        // physicalType.
        if (null == context
                || null == context.getTemplate()
                || null != ((QAsnCPExInfoTemplate) context.getTemplate()).version)
        {
            asnObj.version = getBytes(moPair.getKey().getSoftwareVersion());
        }
    }
    
}
