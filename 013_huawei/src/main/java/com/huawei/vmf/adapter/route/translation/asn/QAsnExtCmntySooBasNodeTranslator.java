/*
 * Translates between the QAsnExtMatchConditionInfo record and the ExtCmntySooBasNode model object,
 * a node of an extended-community SOO entry. Decoding copies the device, VR and SOO name from the
 * ExtCmntySoo in the shared context. It also copies the sequence and match mode, and splits the
 * record's value string on whitespace into up to sixteen StringValue slots. Last, it registers the
 * node and sets its add or delete state from poOperMask using this class's two bit constants.
 * Encoding does the reverse and joins the non-null slots back into one space-separated string.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtMatchConditionInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ExtCmntySoo;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ExtCmntySooBasNode;

/**
 * QAsnExtCmntySooBasNode与ExtCmntySooBasNode转换
 * 
 */
public class QAsnExtCmntySooBasNodeTranslator
    extends AbstractAsnTranslator < QAsnExtMatchConditionInfo, ExtCmntySooBasNode >
{
    // ExtCmntySooBasNode的更改mask位
    public static final int                 ExtCmntySooBasNode_ADD_CHG = (1 << 0);
    
    /**
     * DELETE_CHG is 2 (bit 1) and ADD_CHG is 1 (bit 0). Decode passes both to setAddOrDeleted
     * together with poOperMask, while encode passes 0 and 0 to setChangeMask.
     */
    public static final int                 ExtCmntySooBasNode_DELETE_CHG = (1 << 1);
    
    // QAsnExtCmntySooBasNode更改mask位
    public static final Object[][]          z_qasnExtCmntySooBasNodeMasks = { };
    
    // ExtCmntySooBasNode更改mask位
    public static final Object[][]          z_extCmntySooBasNodeMasks = { };
    
    /**
     * 1.将QAsnExtCmntySooBasNode解码到ExtCmntySooBasNode <br>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换器上下文
     * @throws VMFException
     *             其他系统异常
     */
    public void decode(QAsnExtMatchConditionInfo asn, ExtCmntySooBasNode mo,
        IAsnTranslationContext context) throws VMFException
    {
        // If either side is null, decode does nothing.
        if (asn == null || mo == null)
        {
            return;
        }
        
        // 解码ExtCmntySooBasNode
        decodeExtCmntySooBasNode(asn, mo, context);
    }
    
    /**
     * The context must hold an ExtCmntySoo under its class name. Only the device, VR and SOO name
     * are taken from it, with no VRF fields.
     */
    public void decodeExtCmntySooBasNode(QAsnExtMatchConditionInfo asn, ExtCmntySooBasNode mo,
        IAsnTranslationContext context) throws VMFException
    {
        // 从上下文获取ExtCmntySoo
        ExtCmntySoo extCmntySoo = (ExtCmntySoo)context.getProperty(ExtCmntySoo.class.getName());
        mo.setDevID(extCmntySoo.getDevID());
        mo.setVrID(extCmntySoo.getVrID());
        mo.setSooName(extCmntySoo.getSooName());
        
        // AsnLong任意和Long类型转换
        mo.setNodeSequence(AsnTranslatorUtil.longValue(asn.nodeSequence));
        
        // The match mode is copied with no conversion, and encode copies it back the same way.
        mo.setMatchMode(asn.matchMode);
        
        // QAsnExtCmntySooBasNode的非Key属性的转换：按空白拆分到最多16个值
        if (null != AsnTranslatorUtil.strValue(asn.value))
        {
            // Runs of whitespace are first collapsed to one space, then split: "x  y\tz" becomes
            // "x y z", which gives three tokens for StringValue1 to 3. A leading space gives an
            // empty first token, so " a b" gives "", "a" and "b". Trailing whitespace adds no
            // token, because split drops trailing empty strings.
            String[] strIndex = (AsnTranslatorUtil.strValue(asn.value)).replaceAll("\\s{1,}", " ").split(" ");
            // Only slots that receive a token are set; slots past the token count keep whatever
            // the MO held before.
            for (int i = 0; i < strIndex.length; i++)
            {
                switch (i)
                {
                    case 0:
                        mo.setStringValue1(strIndex[i]);
                        break;
                    case 1:
                        mo.setStringValue2(strIndex[i]);
                        break;
                    case 2:
                        mo.setStringValue3(strIndex[i]);
                        break;
                    case 3:
                        mo.setStringValue4(strIndex[i]);
                        break;
                    case 4:
                        mo.setStringValue5(strIndex[i]);
                        break;
                    case 5:
                        mo.setStringValue6(strIndex[i]);
                        break;
                    case 6:
                        mo.setStringValue7(strIndex[i]);
                        break;
                    case 7:
                        mo.setStringValue8(strIndex[i]);
                        break;
                    case 8:
                        mo.setStringValue9(strIndex[i]);
                        break;
                    case 9:
                        mo.setStringValue10(strIndex[i]);
                        break;
                    case 10:
                        mo.setStringValue11(strIndex[i]);
                        break;
                    case 11:
                        mo.setStringValue12(strIndex[i]);
                        break;
                    case 12:
                        mo.setStringValue13(strIndex[i]);
                        break;
                    case 13:
                        mo.setStringValue14(strIndex[i]);
                        break;
                    case 14:
                        mo.setStringValue15(strIndex[i]);
                        break;
                    case 15:
                        mo.setStringValue16(strIndex[i]);
                        break;
                    default:
                        // A seventeenth or later token is only logged at debug level and then
                        // dropped, so 17 tokens still fill only 16 slots.
                        getLogger().debug("decodeExtCmntySooBasNode i = " + i);
                        break;
                }
            }
        }
        
        // The node is registered before the delete decision, so it is in the context even when the
        // node is deleted.
        context.addProperty(ExtCmntySooBasNode.class.getName(), mo);
        
        // 设置add或者delete变化
        EOperationType operType = setAddOrDeleted(mo, ExtCmntySooBasNode_ADD_CHG,
            ExtCmntySooBasNode_DELETE_CHG, asn.poOperMask, context);
        
        // 删除则直接返回
        if (operType.equals(EOperationType.DELETE))
        {
            // A deleted node skips setChanged, but its identity and values have already been
            // decoded above.
            return;
        }
        
        setChanged(mo, z_extCmntySooBasNodeMasks, asn.poOperMask, context);
    }
    
    /**
     * 1.将ExtCmntySooBasNode编码到QAsnExtCmntySooBasNode <br>
     * 
     * @param mo
     *            MO对象
     * @param asn
     *            ASN对象
     * @param context
     *            转换器上下文
     * @throws VMFException
     *             其他系统异常
     */
    public void encode(ExtCmntySooBasNode mo, QAsnExtMatchConditionInfo asn,
        IAsnTranslationContext context) throws VMFException
    {
        // If either side is null, encode does nothing.
        if (asn == null || mo == null)
        {
            return;
        }
        
        // 编码ExtCmntySooBasNode
        encodeExtCmntySooBasNode(mo, asn, context);
    }
    
    /**
     * Joins the non-null StringValue1 to StringValue16, in order, separated by single spaces.
     * For example, values "x" and "y" give "x y". If every value is null, the empty string is
     * encoded.
     */
    public void encodeExtCmntySooBasNode(ExtCmntySooBasNode mo, QAsnExtMatchConditionInfo asn,
        IAsnTranslationContext context) throws VMFException
    {
        // The node sequence is written as bytes, the reverse of the longValue conversion in
        // decode.
        asn.nodeSequence = AsnUtil.getBytes(mo.getNodeSequence());
        
        asn.matchMode = mo.getMatchMode();
        // 各非空值以空格拼接
        String valueBak = "";
        // Each present value gets a leading space, so the built string starts with a space that
        // trim later removes: "x" then "y" builds " x y". Trim also strips any whitespace at the
        // outer ends of the first and last values.
        if (null != mo.getStringValue1())
        {
            valueBak += (" " + mo.getStringValue1());
        }
        if (null != mo.getStringValue2())
        {
            valueBak += (" " + mo.getStringValue2());
        }
        if (null != mo.getStringValue3())
        {
            valueBak += (" " + mo.getStringValue3());
        }
        if (null != mo.getStringValue4())
        {
            valueBak += (" " + mo.getStringValue4());
        }
        if (null != mo.getStringValue5())
        {
            valueBak += (" " + mo.getStringValue5());
        }
        if (null != mo.getStringValue6())
        {
            valueBak += (" " + mo.getStringValue6());
        }
        if (null != mo.getStringValue7())
        {
            valueBak += (" " + mo.getStringValue7());
        }
        if (null != mo.getStringValue8())
        {
            valueBak += (" " + mo.getStringValue8());
        }
        if (null != mo.getStringValue9())
        {
            valueBak += (" " + mo.getStringValue9());
        }
        if (null != mo.getStringValue10())
        {
            valueBak += (" " + mo.getStringValue10());
        }
        if (null != mo.getStringValue11())
        {
            valueBak += (" " + mo.getStringValue11());
        }
        if (null != mo.getStringValue12())
        {
            valueBak += (" " + mo.getStringValue12());
        }
        if (null != mo.getStringValue13())
        {
            valueBak += (" " + mo.getStringValue13());
        }
        if (null != mo.getStringValue14())
        {
            valueBak += (" " + mo.getStringValue14());
        }
        if (null != mo.getStringValue15())
        {
            valueBak += (" " + mo.getStringValue15());
        }
        if (null != mo.getStringValue16())
        {
            valueBak += (" " + mo.getStringValue16());
        }
        // Null slots are skipped, so gaps close up. If StringValue1 is null and StringValue2 is
        // "a", decode returns "a" in StringValue1 rather than in StringValue2.
        asn.value = AsnUtil.getBytes(valueBak.trim());

        // Add and delete bits of 0 are passed here, not the ADD_CHG and DELETE_CHG constants that
        // decode uses.
        setChangeMask(mo, context, z_extCmntySooBasNodeMasks, 0,
            0);
    }
    
    /**
     * getAsnClass and getMoClass return the type pair fixed by the generic parameters.
     */
    @Override
    public Class < QAsnExtMatchConditionInfo > getAsnClass()
    {
        return QAsnExtMatchConditionInfo.class;
    }
    
    @Override
    public Class < ExtCmntySooBasNode > getMoClass()
    {
        return ExtCmntySooBasNode.class;
    }
    
}
