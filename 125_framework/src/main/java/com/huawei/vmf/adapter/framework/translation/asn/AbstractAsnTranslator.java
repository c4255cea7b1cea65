/*
 * Converts between ASN request structures (FStruct subclasses) and MO objects in both directions.
 * On decode it builds an empty MO from getMoClass and lets the subclass's decode(asn, mo, context)
 * fill it. On encode it builds an ASN from getAsnClass, applies AsnUtil defaults, and then calls
 * the subclass's encode(mo, asn, context). The protected helpers do two jobs. Some map nulls to
 * sentinel values such as -1 or back again. Others relate bit masks, given as Object[][] rows of
 * {attribute name, Integer bit}, to the change records held in the transaction context. Many
 * helpers delegate to AsnTranslatorUtil or AsnUtil.
 */
package com.huawei.vmf.adapter.framework.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Vector;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Subclasses supply the concrete ASN and MO classes and the per-field decode/encode bodies; this
 * base owns instance creation, null handling and the conversion and mask utilities.
 */
public abstract class AbstractAsnTranslator<ReqAsnType extends FStruct, MoType>
    implements IAsnTranslator<ReqAsnType, MoType>
{
    /**
     * Sentinel for an absent attribute; the intValue and longValue overloads below use the same -1
     * as their literal default.
     */
    protected static final int DEFAULT_ATTRIBUTE_VALUE = -1;

    private static Logger logger = LoggerFactory.getLogger(AbstractAsnTranslator.class);


    protected static final int DEFAULT_MO_ADD = 0;

    protected static final int DEFAULT_MO_DEL = 0;

    /**
     * Same sentinel AsnUtil uses; bigIntegerValue(Boolean) returns it for a null flag.
     */
    protected static final BigInteger INVALID_BIGINTEGER_VALUE = AsnUtil.INVALID_BIGINTEGER_VALUE;

    protected static final long INVALID_LONG_VALUE = -1;

    public static int intValue(BigInteger bigInteger)
    {
        return AsnUtil.intValue(bigInteger);
    }

    protected static Logger getLogger()
    {
        return logger;
    }

    @Override
    public Collection<MoType> decode(Collection<ReqAsnType> asns,
        IAsnTranslationContext context)
        throws VMFException
    {

        // A null or empty input yields Collections.emptyList(), which is immutable, so callers
        // must not add to the result.
        if (CollectionUtils.isEmpty(asns))
        {
            return Collections.emptyList();
        }

        Collection<MoType> mos = new ArrayList<MoType>();
        MoType tmpMo;
        for (ReqAsnType asn : asns)
        {
            // Null entries are skipped, so the result can be shorter than the input.
            if (null == asn)
            {
                continue;
            }

            // createMo returns null when getMoClass returns null, and decode then receives a null
            // MO; unlike the single-item form, this loop does not call postDecode.
            tmpMo = createMo(asn, context);
            decode(asn, tmpMo, context);
            mos.add(tmpMo);
        }

        return mos;
    }

    @Override
    public MoType decode(ReqAsnType asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn)
        {
            return null;
        }

        // Order matters: the MO must exist before decode fills it, and postDecode sees the fully
        // decoded MO.
        MoType mo = createMo(asn, context);

        decode(asn, mo, context);

        postDecode(asn, mo, context);

        return mo;
    }

    @Override
    public Collection<ReqAsnType> encode(Collection<MoType> mos,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyList();
        }

        Collection<ReqAsnType> asns = new ArrayList<ReqAsnType>();
        ReqAsnType tmpAsn;
        for (MoType mo : mos)
        {
            if (null == mo)
            {
                continue;
            }

            tmpAsn = createAsn(mo, context);
            encode(mo, tmpAsn, context);
            asns.add(tmpAsn);
        }
        return asns;
    }

    @Override
    public ReqAsnType encode(MoType mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The ASN is created before the null check, so a null MO still yields a defaulted ASN, or
        // null if getAsnClass returns null.
        ReqAsnType asn = createAsn(mo, context);

        if (null == mo)
        {
            return asn;
        }

        encode(mo, asn, context);
        return asn;
    }

    protected <T extends VmfMO> BigInteger bigIntegerValue(BigInteger asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.bigIntegerValue(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);

    }

    /**
     * Boolean --> BigInteger
     */
    protected BigInteger bigIntegerValue(Boolean flag)
    {
        // A null flag gives INVALID_BIGINTEGER_VALUE, true gives 1 and false gives 0.
        return null == flag ? INVALID_BIGINTEGER_VALUE
            : flag ? BigInteger.ONE : BigInteger.ZERO;
    }
    
    
    
    protected <T extends VmfMO> BigInteger bigIntegerValue(byte[] asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.bigIntegerValue(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);

    }
    
    protected BigInteger bigIntegerValue(Integer value)
    {
        return bigIntegerValue(value, -1);
    }

    protected BigInteger bigIntegerValue(Integer value, int defaultValue)
    {
        // For example, a null value with default 5 gives BigInteger 5, and 7 gives 7.
        return null == value ? BigInteger.valueOf(defaultValue)
            : BigInteger.valueOf(value);
    }

    protected <T extends VmfMO> BigInteger bigIntegerValue(Integer asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        // BigInteger.valueOf takes a long, so asnAttrValue is unboxed here and must be non-null.
        return AsnTranslatorUtil.bigIntegerValue(BigInteger.valueOf(asnAttrValue),
            moAttrName,
            moAttrMasks,
            mo,
            context);

    }

    protected BigInteger bigIntegerValue(Long aLong)
    {
        return AsnUtil.bigIntegerValue(aLong);
    }

    protected BigInteger bigIntegerValue(Long aLong, long defaultValue)
    {
        return AsnUtil.bigIntegerValue(aLong, defaultValue);
    }

    protected BigInteger bigIntegerValue(String str)
    {
        return AsnUtil.bigIntegerValue(str);
    }

    protected QAsnErrInfo getAsnOperResult(VmfMO mo, IAsnTranslationContext context)
    {
        // Returns null when there is no context or no transaction context; otherwise the result
        // always carries an error code and description.
        if (null == context || null == context.getTransactionContext())
        {
            return null;
        }

        QAsnErrInfo qasnErrInfo = new QAsnErrInfo();
        OperResult operResult = context.getTransactionContext().getOperResult();
        // When no result is recorded for this MO, an empty ErrorInfo supplies its default code and
        // message.
        ErrorInfo moOperResult = operResult.getMoOperResult(mo);

        if (null == moOperResult)
        {
            moOperResult = new ErrorInfo();
        }

        // The MO's device ID identifies the object in the returned error info.
        qasnErrInfo.objID.add(mo.getDevID());
        qasnErrInfo.errCode = moOperResult.getErrorCode();
        qasnErrInfo.strOperDesc = AsnUtil.getBytes(moOperResult.getErrorMessage());
        return qasnErrInfo;
    }

    protected byte[] getBytes(Number value)
    {
        return AsnUtil.getBytes(value);
    }

    /**
     * String --> byte[]
     */
    protected byte[] getBytes(String str)
    {
        return AsnUtil.getBytes(str);
    }

    protected int getChangeMask(Vector<?> values, String operMaskFieldName,
        Object[][] masks, String asnAttrName)
        throws VMFException
    {
        return AsnTranslatorUtil.getChangeMask(values,
            operMaskFieldName,
            masks,
            asnAttrName);
    }

    /**
     * Returns the first positive change mask found among the items'
     * oper mask fields ("poOperMask" or "poOperBit").
     */
    protected int getChangeMask(Vector<FStruct> values, Object[][] masks,
        String asnAttrName)
    {
        // An empty name means "no mask field found" and makes the method return 0.
        String fieldName = "";
        // find the name of the oper mask field
        if (!CollectionUtils.isEmpty(values))
        {
            // Only the first element's class is inspected, so all items are treated as the same
            // type; getDeclaredFields skips inherited fields. If a class declares both names, the
            // one seen later wins, and that order is not specified.
            Field[] fields = values.get(0).getClass().getDeclaredFields();
            for (Field field : fields)
            {
                if (field.getName().equals("poOperMask"))
                {
                    fieldName = "poOperMask";
                }
                if (field.getName().equals("poOperBit"))
                {
                    fieldName = "poOperBit";
                }
            }
        }
        if (fieldName.isEmpty())
        {
            return 0;
        }
        int mask = 0;
        for (FStruct item : values)
        {
            // If reflection fails, the error is logged, value stays null and is still passed to
            // setChangeMask.
            Integer value = null;
            try
            {
                // read the oper mask value
                Field field = item.getClass().getDeclaredField(fieldName);
                value = (Integer)field.get(item);
            }
            catch (SecurityException e)
            {
                logger.error(e.getMessage());
            }
            catch (NoSuchFieldException e)
            {
                logger.error(e.getMessage());
            }
            catch (IllegalArgumentException e)
            {
                logger.error(e.getMessage());
            }
            catch (IllegalAccessException e)
            {
                logger.error(e.getMessage());
            }
            // Returns as soon as one item yields a positive mask, so later items are not examined;
            // a zero or negative result moves on to the next item.
            mask = setChangeMask(value, masks, asnAttrName);
            if (mask > 0)
            {
                return mask;
            }
        }

        return 0;
    }

    /**
     * operMask = BigInteger
     */
    protected int getOperMask(BigInteger originalOperMask, int newMask)
    {
        // The new bits are ORed into the existing mask; for example an original of 5 (binary 101)
        // with newMask 2 gives 7. A null original gives newMask alone.
        return null == originalOperMask ? newMask : originalOperMask.intValue()
            | newMask;
    }

    /**
     * operMask = Integer
     */
    protected int getOperMask(Integer originalOperMask, int newMask)
    {
        return AsnTranslatorUtil.getOperMask(originalOperMask, newMask);
    }

    protected QAsnSingleReturn getQAsnSingleReturn(VmfMO mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.getQAsnSingleReturn(mo, context);
    }

    protected <T extends VmfMO> Integer integerValue(BigInteger asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.integerValue(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);

    }

    protected <T extends VmfMO> Integer integerValue(byte[] asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.integerValue(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);
    }

    protected <T extends VmfMO> Integer integerValue(int asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.integerValue(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);
    }

    protected <T extends VmfMO> Integer integerValue(Integer asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.integerValue(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);

    }

    protected int intValue(Boolean flag)
    {
        // A null flag gives -1, true gives 1 and false gives 0, matching bigIntegerValue(Boolean)
        // apart from the type.
        return null == flag ? -1 : flag ? 1 : 0;
    }

    protected Integer intValue(byte[] bytes)
    {
        // The bytes are decoded to text and then parsed, so null, empty or non-numeric bytes give
        // -1.
        return intValue(strValue(bytes));
    }

    protected int intValue(Integer value)
    {
        return intValue(value, -1);
    }

    protected int intValue(Integer value, int defaultValue)
    {
        return null == value ? defaultValue : value;
    }

    protected int intValue(Long aLong)
    {
        return intValue(aLong, -1);
    }

    protected int intValue(Long aLong, int defaultValue)
    {
        // Long.intValue keeps only the low 32 bits, so values outside the int range wrap.
        return null == aLong ? defaultValue : aLong.intValue();
    }

    protected int intValue(String str)
    {
        return intValue(str, -1);
    }

    protected int intValue(String str, int defaultValue)
    {
        // Empty or null text returns the default without attempting a parse.
        if (StringUtils.isEmpty(str))
        {
            return defaultValue;
        }

        int result = defaultValue;
        try
        {
            // Text that is not a valid int, such as "12a" or a value above Integer.MAX_VALUE,
            // falls back to defaultValue.
            result = Integer.parseInt(str);
        }
        catch (NumberFormatException e)
        {
            result = defaultValue;
        }
        return result;
    }

    protected boolean isDelete(int deleteMask, Integer asnMask,
        IAsnTranslationContext context)
    {
        // A DELETE or UNDEPLOY operation counts as a delete whatever the masks say; context must
        // be non-null.
        if (EOperationType.DELETE.equals(context.getOperType())
            || EOperationType.UNDEPLOY.equals(context.getOperType()))
        {
            return true;

        }

        // For example, deleteMask 4 with asnMask 6 gives 4 & 6 = 4, which is a delete; asnMask 2
        // gives 0, which is not. A null asnMask is never a delete.
        return null != asnMask && 0 < (deleteMask & asnMask);
    }

    protected <T extends VmfMO> Long longValue(BigInteger asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.longValue(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);
    }

    protected <T extends VmfMO> Long longValue(byte[] asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.longValue(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);
    }

    protected long longValue(Integer value)
    {
        return longValue(value, -1);
    }

    protected long longValue(Integer value, long defaultValue)
    {
        return null == value ? defaultValue : value.longValue();
    }

    protected <T extends VmfMO> Long longValue(Integer asnAttrValue, String moAttrName,
        Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        // Goes through the Integer conversion first and then widens, so a null result stays null
        // instead of becoming -1.
        Integer ret = AsnTranslatorUtil.integerValue(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);
        if (ret == null)
        {
            return null;
        }
        return ret.longValue();
    }

    protected <T extends VmfMO> Long longValue(Long asnAttrValue, String moAttrName,
        Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.longValue(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);
    }

    protected long longValue(String str)
    {
        return longValue(str, -1);
    }

    protected long longValue(String str, long defaultValue)
    {
        // Same rules as intValue(String, int), but parsing with long range.
        if (StringUtils.isEmpty(str))
        {
            return defaultValue;
        }
        long result = defaultValue;
        try
        {
            result = Long.parseLong(str);
        }
        catch (NumberFormatException e)
        {
            result = defaultValue;
        }
        return result;
    }

    protected <T extends VmfMO> Boolean parseBoolean(BigInteger asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.parseBoolean(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);
    }

    protected <T extends VmfMO> Boolean parseBoolean(Boolean asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.parseBoolean(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);
    }

    protected Boolean parseBoolean(Integer value)
    {
        // Null and 0 both map to false; any other value, negative ones included, maps to true.
        if (null == value)
        {
            return Boolean.FALSE;
        }

        return 0 == value ? Boolean.FALSE : Boolean.TRUE;
    }

    protected <T extends VmfMO> Boolean parseBoolean(Integer asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.parseBoolean(asnAttrValue,
            moAttrName,
            moAttrMasks,
            mo,
            context);

    }

    protected Long parseLong(byte[] bytes)
    {
        // Unlike intValue(byte[]), this returns null rather than -1 for empty or non-numeric
        // bytes.
        String str = strValue(bytes);

        if (StringUtils.isEmpty(str))
        {
            return null;
        }

        try
        {
            return Long.parseLong(str);
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    /**
     * Hook for subclasses, called only by the single-item decode after the MO is filled; it does
     * nothing by default.
     */
    protected void postDecode(ReqAsnType asn, MoType mo, IAsnTranslationContext context)
    {
        return;
    }

    protected EOperationType setAddOrDeleted(VmfMO mo, int addMask, int deleteMask,
        BigInteger asnMask, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.setAddOrDeleted(mo,
            addMask,
            deleteMask,
            asnMask,
            context);
    }

    protected EOperationType setAddOrDeleted(VmfMO mo, int addMask, int deleteMask,
        IAsnTranslationContext context)
    {
        // The cast to Integer selects the Integer overload below rather than the BigInteger one,
        // passing no ASN mask.
        return setAddOrDeleted(mo, addMask, deleteMask, (Integer)null, context);
    }

    protected EOperationType setAddOrDeleted(VmfMO mo, int addMask, int deleteMask,
        Integer asnOperMask, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.setAddOrDeleted(mo,
            addMask,
            deleteMask,
            asnOperMask,
            context);
    }

    protected <T extends VmfMO> void setChanged(T mo, Object[][] moMasks,
        BigInteger asnOperMask, IAsnTranslationContext context)
    {
        // Nothing is recorded when there are no masks, the ASN mask is null, or its int value is
        // 0.
        if (ArrayUtils.isEmpty(moMasks) || null == asnOperMask
            || 0 == asnOperMask.intValue())
        {
            return;
        }

        // addChangeRecord obtains the recorder for the MO's runtime class; the transaction context
        // must be non-null here.
        IMOChangeRecord<T> recorder = context.getTransactionContext()
            .addChangeRecord((Class<? extends T>) mo.getClass());

        for (Object[] obj : moMasks)
        {
            // Each row must hold a String name at index 0 and an Integer bit at index 1; other
            // types fail the cast.
            String moAttrName = (String)obj[0];
            Integer maskValue = (Integer)obj[1];

            // For example, bit 8 against asnOperMask 12 gives 8, so the change is recorded; bit 2
            // gives 0 and is skipped. A bit whose AND result has the sign bit set is negative and
            // is also skipped.
            if (null == maskValue || null == moAttrName
                || 0 >= (maskValue & asnOperMask.intValue()))
            {
                continue;
            }
            // The change item stores the mask bit in the new-value position and null as the old
            // value.
            recorder.addModify(mo, new PropertyChangeItem(moAttrName, maskValue, null));
        }
    }

    protected void setChanged(VmfMO mo, Object[][] masks, Integer asnMask,
        IAsnTranslationContext context)
    {
        AsnTranslatorUtil.setChanged(mo, masks, asnMask, context);
    }

    protected <T extends VmfMO> void setChanged(VmfMO parentMo, String childMoName,
        Collection<T> childMos, IAsnTranslationContext context)
    {
        // Child changes propagate to the parent only during MODIFY operations.
        if (CollectionUtils.isEmpty(childMos)
            || EOperationType.MODIFY != context.getOperType())
        {
            return;
        }

        // If no recorder exists for the children's class, none of them changed, so the parent is
        // left untouched.
        IMOChangeRecord<T> recorder = context.getTransactionContext()
            .getChangeRecord(CommonUtil.getClass(childMos));

        if (null == recorder)
        {
            return;
        }

        for (T childMo : childMos)
        {
            if (null == childMo || !recorder.isChanged(childMo))
            {
                continue;
            }

            // One change is recorded on the parent under childMoName, with the whole collection as
            // its new value; the break ensures it is added once even when several children
            // changed.
            addModifyChangeRecord(childMos,
                null,
                childMoName,
                parentMo,
                context);
            break;
        }
    }

    protected void setChanged(VmfMO parentMo, String childMoName, VmfMO childMo,
        IAsnTranslationContext context)
    {
        // Same propagation rule as the collection form, applied to a single child MO.
        if (null == childMo || EOperationType.MODIFY != context.getOperType())
        {
            return;
        }

        IMOChangeRecord<VmfMO> recorder = context.getTransactionContext()
            .getChangeRecord(childMo.getClass());
        if (null == recorder)
        {
            return;
        }

        if (recorder.isChanged(childMo))
        {
            addModifyChangeRecord(childMo,
                null,
                childMoName,
                parentMo,
                context);
        }
    }

    protected int setChangeMask(Integer childMask, Object[][] masks, String asnAttrName)
    {
        return AsnTranslatorUtil.setChangeMask(childMask, masks, asnAttrName);
    }

    protected int setChangeMask(VmfMO mo, IAsnTranslationContext context,
        Object[][] masks)
    {
        // Builds a mask by ORing the bit of every row whose attribute has a recorded change. For
        // example, rows {a,1} and {b,4} with only b changed give 4. It returns 0 when there is no
        // MO, no context or no record.
        int mask = 0;

        if (null != mo && null != context)
        {
            Context transactionContext = context.getTransactionContext();
            if (null == transactionContext)
            {
                return mask;
            }

            IMOChangeRecord<VmfMO> record = transactionContext.getChangeRecord(mo.getClass());
            if (null == record)
            {
                return mask;
            }
            // masks must be non-null here, and each row must use the same name/bit layout as in
            // setChanged.
            for (int i = 0; i < masks.length; i++)
            {
                if (record.getPropertyChangeItem(mo, (String)masks[i][0]) != null)
                {
                    mask |= (Integer)masks[i][1];
                }
            }
        }
        return mask;
    }

    protected int setChangeMask(VmfMO mo, IAsnTranslationContext context,
        Object[][] masks, int ADD_MASK, int DEL_MASK)
    {
        return AsnTranslatorUtil.setChangeMask(mo,
            context,
            masks,
            ADD_MASK,
            DEL_MASK);
    }

    /**
     * Static form that takes the ASN itself and leaves the mask derivation to AsnTranslatorUtil.
     */
    protected static <ReqAsnType extends FStruct, MoType> int setChangeMask(VmfMO mo,
        ReqAsnType reqAsnType, IAsnTranslationContext context)
    {
        return AsnTranslatorUtil.setChangeMask(mo, reqAsnType, context);
    }

    protected void setDefaultAsnValue(FStruct asn)
    {
        AsnUtil.setDefaultAsnValue(asn);
    }

    protected String strValue(BigInteger bigInteger)
    {
        // Null stays null rather than becoming the text "null".
        return null == bigInteger ? null : String.valueOf(bigInteger);
    }

    protected <T extends VmfMO> String strValue(BigInteger asnAttrValue,
        String moAttrName, Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        // asnAttrValue must be non-null; BigInteger.intValue keeps only the low 32 bits before the
        // value is formatted as text.
        return strValue(asnAttrValue.intValue(),
            moAttrName,
            moAttrMasks,
            mo,
            context);
    }

    protected String strValue(byte[] bytes)
    {
        return StringUtil.globalString(bytes);
    }

    protected <T extends VmfMO> String strValue(byte[] asnAttrValue, String moAttrName,
        Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        return strValue(strValue(asnAttrValue),
            moAttrName,
            moAttrMasks,
            mo,
            context);
    }

    protected <T extends VmfMO> String strValue(byte[] bytes, T mo, String attrName,
        IAsnTranslationContext context)
    {
        // Passes null masks, so the result depends only on the decoded text.
        return strValue(strValue(bytes), attrName, (Object[][])null, mo, context);

    }

    protected <T extends VmfMO> String strValue(int asnAttrValue, String moAttrName,
        Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        // The int is boxed and formatted as text, then mapped through the private strValue so that
        // empty text becomes null.
        return strValue(strValue(Integer.valueOf(asnAttrValue)),
            moAttrName,
            moAttrMasks,
            mo,
            context);
    }

    protected String strValue(Integer value)
    {
        return null == value ? null : String.valueOf(value);
    }

    protected byte[] unsignedStrValue(Number value)
    {
        return AsnUtil.unsignedStrValue(value);
    }

    /**
     * Records a modify entry on the given object, looking up the recorder by that object's runtime
     * class in the transaction context.
     */
    private <T> void addModifyChangeRecord(Object newValue, Object oldValue,
        String moAttrName, T mo, IAsnTranslationContext context)
    {
        IMOChangeRecord<T> recorder = context.getTransactionContext().addChangeRecord((Class<? extends T>) mo.getClass());
        recorder.addModify(mo, new PropertyChangeItem(moAttrName, newValue, oldValue));
    }

    private ReqAsnType createAsn(MoType mo, IAsnTranslationContext context)
        throws AsnTransformException
    {
        // A null ASN class makes this return null instead of throwing.
        Class<ReqAsnType> asnClass = getAsnClass();
        try
        {
            if (null == asnClass)
            {
                return null;
            }

            // newInstance needs an accessible no-argument constructor; any failure is logged and
            // rethrown as AsnTransformException with the class in the message.
            ReqAsnType asn = (ReqAsnType)asnClass.newInstance();
            // Defaults are applied before the subclass's encode fills fields, so any field encode
            // leaves unset keeps its AsnUtil default.
            setDefaultAsnValue(asn);
            return asn;
        }
        catch (Exception e)
        {
            getLogger().error("create asn error. asnClass=" + asnClass, e);
            throw new AsnTransformException("create asn error. asnClass=" + asnClass, e);
        }
    }

    private MoType createMo(ReqAsnType asn, IAsnTranslationContext context)
        throws AsnTransformException
    {
        Class<MoType> moClass = getMoClass();
        try
        {
            // Returns null when no MO class is available; instantiation failures are logged and
            // wrapped in the same way as createAsn.
            return null == moClass ? null : moClass.newInstance();
        }
        catch (Exception e)
        {
            getLogger().error("create mo error. moClazz=" + moClass, e);
            throw new AsnTransformException("create mo error. moClazz=" + moClass, e);
        }
    }

    private <T extends VmfMO> String strValue(String asnAttrValue, String moAttrName,
        Object[][] moAttrMasks, T mo, IAsnTranslationContext context)
    {
        // Only asnAttrValue affects the result: empty text becomes null and anything else is
        // returned as is. The masked strValue overloads above all end here.
        return StringUtil.isEmpty(asnAttrValue) ? null : asnAttrValue;
    }

}
