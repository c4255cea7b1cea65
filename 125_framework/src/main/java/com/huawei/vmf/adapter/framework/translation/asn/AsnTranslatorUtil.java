package com.huawei.vmf.adapter.framework.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.model.ChildAsnAdapterInfo;
import com.huawei.vmf.adapter.framework.translation.asn.model.MaskOperationType;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * ASN命令参数转请求对象的工具类
 */
public abstract class AsnTranslatorUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(AsnTranslatorUtil.class);

    /**
     * 默认虚拟路由ID
     */
    public static final int DEFAULT_VR_ID = 0;

    /**
     * 掩码到达到最大值
     */
    public static final int MASK_MAX_INT_VALUE = Long.valueOf(0x80000000L)
        .intValue();

    /**
     * 无效的大整型值
     */
    public static final BigInteger INVALID_BIGINTEGER_VALUE = AsnUtil.INVALID_BIGINTEGER_VALUE;

    /**
     * 无效的整型值
     */
    public static final int INVALID_INT_VALUE = -1;

    /**
     * 无效的长整型值。
     */
    public static final long INVALID_LONG_VALUE = -1L;

    private static final int INDEX_MO_ATTR_MASK = 1;

    private static final int INDEX_MO_ATTR_NAME = 0;

    /**
     * 添加修改变更项
     *
     * @param newValue 新值
     * @param oldValue 旧值
     * @param moAttrName MO属性名
     * @param mo MO对象
     * @param context 上下文
     * @param <T> FSmartNE对象类型
     */
    public static <T> void addModifyChangeRecord(Object newValue, Object oldValue, String moAttrName, T mo,
        IAsnTranslationContext context) {
        // Unlike the overload below, a null object or attribute name is ignored rather than
        // causing a NullPointerException.
        if (mo == null || moAttrName == null) {
            return;
        }
        IMOChangeRecord<T> recorder = context.getTransactionContext()
            .addChangeRecord((Class<T>) mo.getClass());

        // A created or deleted object is sent whole, so per-field modifications would be
        // redundant.
        if (recorder.isCreated(mo) || recorder.isDeleted(mo)) {
            // 如果对象已经Create或者Delete，那么其它字段的修改不需要记录下来
            return;
        }
        recorder.addModify(mo, new PropertyChangeItem(moAttrName, newValue, oldValue));
    }

    /**
     * 添加修改变更项
     *
     * @param moAttrName MO属性名
     * @param mo MO对象
     * @param context 上下文
     * @param <T> FSmartNE对象类型
     */
    public static <T> void addModifyChangeRecord(String moAttrName, T mo, IAsnTranslationContext context) {
        // No null checks: mo must be non-null and the context must have a transaction context.
        IMOChangeRecord<T> recorder = context.getTransactionContext()
            .addChangeRecord((Class<T>) mo.getClass());
        recorder.addModify(mo, new PropertyChangeItem(moAttrName));
    }

    /**
     * 添加修改属性为空
     */
    public static <T extends VmfMO> void addModifyDbNull(Context ctx, T mo, String... fieldNames) {
        if (ctx == null || mo == null || fieldNames == null || fieldNames.length == 0) {
            return;
        }

        Class<T> moClazz = (Class<T>) mo.getClass();
        // The fields are cleared only when the registered linkage handler runs in the database
        // stage, not at call time; the varargs array is captured by the lambda.
        ctx.addDBLinkageHandlerByMo(moClazz, (transaction) -> {
            ReflectHelper helper = ReflectHelper.getInstance();
            for (String fieldName : fieldNames) {
                helper.setPropertyValue(mo, fieldName, null);
            }
            IMOChangeRecord<T> record = ctx.addChangeRecord((Class<T>) mo.getClass());
            record.addModify(mo, CommonUtil.genList(fieldNames));
        });

    }

    /**
     * 将字段值置空，并且将该字段变更添加到变更记录中
     *
     * @param ctx Transaction上下文
     * @param mo MO对象
     * @param fieldNames 字段清单
     * @param <T> 类型
     */
    public static <T extends VmfMO> void addModifyNull(Context ctx, T mo, String... fieldNames) {
        if (ctx == null || mo == null || fieldNames == null || fieldNames.length == 0) {
            return;
        }
        ReflectHelper helper = ReflectHelper.getInstance();
        for (String fieldName : fieldNames) {
            helper.setPropertyValue(mo, fieldName, null);
        }
        IMOChangeRecord<T> record = ctx.addChangeRecord((Class<T>) mo.getClass());
        record.addModify(mo, CommonUtil.genList(fieldNames));
    }

    /**
     * 添加MO操作结果
     *
     * @param mo VmfMO对象
     * @param context VMF上下文
     * @param errorCode 错误码
     */
    public static void addMoOperResult(VmfMO mo, Context context, int errorCode) {
        if (mo == null || context == null) {
            return;
        }

        OperResult operResult = context.getOperResult();
        operResult.addMoOperResult(mo, new ErrorInfo(errorCode));
    }

    /**
     * 添加MO操作结果
     *
     * @param mo VmfMO对象
     * @param context VMF上下文
     * @param e 异常对象
     */
    public static void addMoOperResult(VmfMO mo, Context context, VMFException e) {
        if (mo == null || context == null || e == null) {
            return;
        }

        OperResult operResult = context.getOperResult();
        operResult.addMoOperResult(mo, new ErrorInfo(e.getErrorCode(), e.getErrorMessage()));
    }

    /**
     * 添加MOS操作结果
     *
     * @param mos VmfMO对象集合
     * @param context VMF上下文
     * @param e 异常对象
     * @param <T> 类型
     */
    public static <T extends VmfMO> void addMosOperResult(Collection<T> mos, Context context, VMFException e) {
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        for (T mo : mos) {
            addMoOperResult(mo, context, e);
        }
    }

    /**
     * 添加返回结果错误
     *
     * @param result 响应
     * @param e 异常对象
     */
    public static void addRspResultError(QAsnErrInfoReturn result, VMFException e) {
        // Only the first error code sets the overall result; later errors are appended to errList
        // but do not overwrite it.
        if (result.result == 0) {
            // 如果还没有设置过返回码，那么默认为第一个失败的返回码
            result.result = e.getErrorCode();
        }

        QAsnErrInfo error = new QAsnErrInfo();
        error.errCode = e.getErrorCode();
        error.strOperDesc = AsnUtil.getBytes(e.getErrorMessage());

        if (result.errList == null) {
            result.errList = new QAsnErrInfoList();
        }

        result.errList.add(error);
    }

    /**
     * 大整型值
     */
    public static BigInteger bigIntegerValue(BigInteger asnAttrValue) {
        // -1 is the ASN marker for "no value" and maps to null.
        if (null == asnAttrValue || BigInteger.valueOf(INVALID_LONG_VALUE).equals(asnAttrValue)) {
            return null;
        }
        return asnAttrValue;
    }

    /**
     * 大整型值
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName MO属性名
     * @param moAttrMasks MO属性掩码
     * @param mo VmfMO 对象
     * @param context 转换上下文
     * @param <T> VmfMO子类
     * @return 大整型对象
     */
    public static <T extends VmfMO> BigInteger bigIntegerValue(BigInteger asnAttrValue, String moAttrName,
        Object[][] moAttrMasks, T mo, IAsnTranslationContext context) {
        if (null == asnAttrValue || BigInteger.valueOf(INVALID_LONG_VALUE).equals(asnAttrValue)) {
            return null;
        }
        // The mask arguments are ignored; only the -1 marker is filtered.
        BigInteger moAttrValue = asnAttrValue;
        return moAttrValue;
    }

    /**
     * 大整型值
     */
    public static BigInteger bigIntegerValue(byte[] asnAttrValue) {
        // Any parse failure, including null input or a value outside the long range, yields
        // INVALID_BIGINTEGER_VALUE instead of an exception.
        try {
            Long lv = Long.parseLong(StringUtil.globalString(asnAttrValue));
            return BigInteger.valueOf(lv);
        } catch (Exception e) {
            return INVALID_BIGINTEGER_VALUE;
        }
    }

    /**
     * 大整型值
     *
     * @param asnAttrValue ASN数字型字符串
     * @param moAttrName MO属性名
     * @param moAttrMasks MO属性掩码
     * @param mo 实体对象
     * @param context 转换上下文
     * @param <T> VMF模型对象类
     * @return 大整型数值
     */
    public static <T extends VmfMO> BigInteger bigIntegerValue(byte[] asnAttrValue, String moAttrName,
        Object[][] moAttrMasks, T mo, IAsnTranslationContext context) {
        BigInteger value;
        try {
            Long lv = Long.valueOf(StringUtil.globalString(asnAttrValue));
            value = BigInteger.valueOf(lv);
        } catch (Exception e) {
            value = INVALID_BIGINTEGER_VALUE;
        }
        // A parsed -1 becomes null in the overload, while an unparseable string keeps
        // INVALID_BIGINTEGER_VALUE.
        return bigIntegerValue(value, moAttrName, moAttrMasks, mo, context);
    }

    /**
     * 大整型值
     */
    public static BigInteger bigIntegerValue(Integer asnAttrValue) {
        if (asnAttrValue == null) {
            return null;
        }

        Integer moValue = (INVALID_INT_VALUE == asnAttrValue) ? null
            : asnAttrValue;
        return (null == moValue) ? null
            : BigInteger.valueOf(moValue.intValue());
    }

    /**
     * 大整型值
     *
     * @param asnAttrValue long类型
     * @return 大整型
     */
    public static BigInteger bigIntegerValue(long asnAttrValue) {
        Long moValue = (INVALID_LONG_VALUE == asnAttrValue) ? null : asnAttrValue;
        return (null == moValue) ? null : BigInteger.valueOf(moValue.longValue());
    }

    /**
     * 大整型值
     */
    public static <T extends VmfMO> BigInteger bigIntegerValue(long asnAttrValue, String moAttrName,
        Object[][] moAttrMasks, T mo, IAsnTranslationContext context) {
        Long moValue = (INVALID_LONG_VALUE == asnAttrValue) ? null : asnAttrValue;
        return (null == moValue) ? null : BigInteger.valueOf(moValue.longValue());
    }

    /**
     * 计算操作掩码。操作掩码非空，则采用或操作合并掩码，否则直接赋值
     *
     * @param oldMask 旧掩码
     * @param mask 新掩码
     * @return 合并掩码
     */
    public static int calOperMask(Integer oldMask, int mask) {
        // Null old mask means no bits set yet, so the new mask is taken as is; same rule as
        // getOperMask.
        if (oldMask == null) {
            return mask;
        } else {
            return (oldMask | mask);
        }
    }

    /**
     * 复制设备ID和虚拟路由ID
     *
     * @param srcMO 源MO
     * @param destMo 目标MO
     */
    public static void copyDevAndVrId(VmfMO srcMO, VmfMO destMo) {
        if (srcMO == null || destMo == null) {
            return;
        }
        destMo.setDevID(srcMO.getDevID());
        destMo.setVrID(srcMO.getVrID());
    }

    /**
     * 根据子对象操作结果变更记录来设置当前请求变更掩码
     *
     * @param v 集合对象
     * @param operMaskFieldName 掩码字段名
     * @param maps M.O.掩码映射
     * @param asnAttrName ASN属性名
     * @return 变更掩码
     * @throws VMFException 异常信息
     */
    public static int getChangeMask(Collection<?> v, String operMaskFieldName, Object[][] maps, String asnAttrName)
        throws VMFException {

        // An empty field name means the caller has no mask field to read, so no change mask is
        // derived.
        if (StringUtil.isEmpty(operMaskFieldName)) {
            return 0;
        }
        Integer value = null;
        int mask = 0;
        Exception ex = null;
        // v must be non-null; the first element whose mask field resolves to a positive mask wins.
        for (Object obj : v) {
            try {
                // getDeclaredField finds only fields declared on the element's own class, not
                // inherited ones, and no setAccessible is done, so the field must be accessible
                // from here; a non-Integer field causes a ClassCastException, which is not caught.
                Field f = obj.getClass()
                    .getDeclaredField(operMaskFieldName);
                value = (Integer) f.get(obj);
            } catch (SecurityException e) {
                ex = e;
            } catch (NoSuchFieldException e) {
                ex = e;
            } catch (IllegalArgumentException e) {
                ex = e;
            } catch (IllegalAccessException e) {
                ex = e;
            }
            if (ex != null) {
                LOGGER.error(
                    "getChangeMask exception. moClass={}, attrName={}",
                    obj.getClass().getName(),
                    operMaskFieldName,
                    ex);
                // Any reflection failure aborts the whole computation with error 1107498880, the
                // cause kept.
                throw new VMFException(1107498880, ex);
            }

            // Returns the mask mapped to asnAttrName when the element's own mask is positive,
            // otherwise 0.
            mask = setChangeMask(value, maps, asnAttrName);
            if (mask > 0) {
                return mask;
            }
        }
        return 0;
    }

    /**
     * 从对象列表中查找对象。如果对象列表为空，则构造一个空的列表对象
     *
     * @param moClazz 查找MO模型类型
     * @param devMoLists 过程中的MO模型列表
     * @param <T> MO继承自VmfMO
     * @return MO列表
     */
    public static <T extends VmfMO> List<T> getMoList(Class<T> moClazz,
        Map<Class<? extends VmfMO>, List<? extends VmfMO>> devMoLists) {
        // Creates and stores an empty list on first access so later additions through the returned
        // list land in the map.
        List<T> mos = (List<T>) devMoLists.get(moClazz);
        if (null == mos) {
            mos = new ArrayList<T>();
            devMoLists.put(moClazz, mos);
        }
        return mos;
    }

    /**
     * 根据对象实例信息获取错误信息
     *
     * @param mo MO对象
     * @param operResult 操作结果
     * @return ASN错误信息
     */
    public static QAsnErrInfo getMoQAsnErrInfo(VmfMO mo, OperResult operResult) {
        ErrorInfo error = getMoWithRefOperResult(mo, operResult);
        return translate2QAsnErrInfo(error, mo.getDevID(), mo.getFdn());
    }

    /**
     * 根据对象实例信息获取错误信息
     *
     * @param mo MO对象
     * @param operResult 操作结果
     * @return ASN错误信息
     */
    public static QAsnErrInfo getMoQAsnErrInfoWithNoObjName(VmfMO mo, OperResult operResult) {
        ErrorInfo error = getMoWithRefOperResult(mo, operResult);
        return translate2QAsnErrInfo(error, mo.getDevID());
    }

    /**
     * 根据操作结果获取单个结果返回
     *
     * @param mo MO对象
     * @param operResult 操作结果
     * @return ASN单个返回信息
     */
    public static QAsnSingleReturn getMoQAsnSingleReturn(VmfMO mo, OperResult operResult) {
        ErrorInfo error = getMoWithRefOperResult(mo, operResult);
        return translate2QAsnSingleReturn(error);
    }

    /**
     * 根据对象实例获取错误信息
     *
     * @param mos MO对象集合
     * @param operResult 操作结果
     * @return ASN错误信息
     */
    public static QAsnErrInfoReturn getMosQAsnErrInfoReturn(Collection<? extends VmfMO> mos, OperResult operResult) {
        QAsnErrInfoReturn result = new QAsnErrInfoReturn();

        // An empty collection is reported as success with no error list.
        if (CollectionUtils.isEmpty(mos)) {
            result.result = 0;
            return result;
        }

        result.result = getMosResultCode(mos, operResult);
        result.errList = new QAsnErrInfoList();

        for (VmfMO mo : mos) {
            QAsnErrInfo errorInfo = getMoQAsnErrInfo(mo, operResult);
            result.errList.add(errorInfo);
        }

        return result;
    }

    /**
     * 根据对象实例信息获取错误信息
     *
     * @param mos MO对象
     * @param operResult 操作结果
     * @return ASN错误信息
     */
    public static QAsnErrInfoReturn getMosQAsnErrInfoReturnWithNoObjName(Collection<? extends VmfMO> mos,
        OperResult operResult) {
        QAsnErrInfoReturn result = new QAsnErrInfoReturn();
        if (CollectionUtils.isEmpty(mos)) {
            result.result = 0;
            return result;
        }

        result.result = getMosResultCode(mos, operResult);
        result.errList = new QAsnErrInfoList();

        for (VmfMO mo : mos) {
            QAsnErrInfo errorInfo = getMoQAsnErrInfoWithNoObjName(mo, operResult);
            result.errList.add(errorInfo);
        }
        return result;
    }

    /**
     * 获取MO集合的总的错误码
     *
     * @param mos FSmartNE集合
     * @param operResult 操作结果
     * @return 总的错误码
     */
    public static int getMosResultCode(Collection<? extends VmfMO> mos, OperResult operResult) {
        if (CollectionUtils.isEmpty(mos)) {
            return 0;
        }

        int failedCount = 0;
        for (VmfMO mo : mos) {
            ErrorInfo errorInfo = getMoWithRefOperResult(mo, operResult);
            if (!isSuccess(errorInfo)) {
                failedCount += 1;
            }
        }

        // Result codes: 0 when none failed, 1107499878 when all failed, 1107499879 when only some
        // failed. Example: 3 objects with 1 failure gives 1107499879.
        if (failedCount == 0) {
            return 0;
        }

        if (failedCount == mos.size()) {
            return 1107499878;
        } else {
            return 1107499879;
        }
    }

    /**
     * 获取MO集合的总错误码
     */
    public static int getMosResultCode(VmfMO mo, OperResult operResult) {
        if (mo == null) {
            return 0;
        }

        return getMosResultCode(CommonUtil.genList(mo), operResult);
    }

    /**
     * 获取MO及其引用对象的操作结果，引用对象失败时返回第一个失败的错误信息
     *
     * @param mo MO对象
     * @param operResult 操作结果
     * @return 错误信息
     */
    public static ErrorInfo getMoWithRefOperResult(VmfMO mo, OperResult operResult) {
        // operResult and mo must be non-null; no result recorded for mo counts as success.
        ErrorInfo errorInfo = operResult.getMoOperResult(mo);

        ErrorInfo defaultErrorInfo = errorInfo;
        // Code 1107499884 does not stop the walk: the referenced objects are still checked so a
        // real failure among them wins, and only if none fails is this code returned at the end.
        if (!isSuccess(errorInfo) && 1107499884 != errorInfo.getErrorCode()) {
            return errorInfo;
        }

        Map<Class<? extends VmfMO>, List<? extends VmfMO>> refMos = mo.getKeyRefMos();
        for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : refMos.entrySet()) {
            for (VmfMO refMo : entry.getValue()) {
                if (null == refMo) {
                    LOGGER.info("getMoWithRefOperResult refMo is null, moClass={}, refMoClass={}",
                        mo.getClass(),
                        entry.getKey());
                    continue;
                }
                // Recursion follows key references depth first; a reference cycle between objects
                // would not terminate.
                errorInfo = getMoWithRefOperResult(refMo, operResult);
                // 直接返回第一个失败对象的错误码
                if (!isSuccess(errorInfo)) {
                    return errorInfo;
                }
            }
        }

        // Reached only when no referenced object failed; a 1107499884 result on the object itself
        // takes priority over the last (successful) referenced result.
        if (null != defaultErrorInfo && 1107499884 == defaultErrorInfo.getErrorCode()) {
            return defaultErrorInfo;

        }
        // Here errorInfo is the result of the last referenced object visited, or the object's own
        // result when it has no referenced objects; both count as success at this point.
        return errorInfo;
    }

    /**
     * 计算当前操作掩码，如果初始掩码为空，那么将新掩码赋值给操作掩码，如果初始掩码非空那么重新计算合并操作掩码
     *
     * @param originalOperMask 初始操作掩码
     * @param newMask 当前掩码
     * @return 操作掩码
     */
    public static int getOperMask(Integer originalOperMask, int newMask) {
        return (null == originalOperMask) ? newMask : (originalOperMask.intValue() | newMask);
    }

    /**
     * 获取单个Mo的QAsnSingleReturn
     *
     * @param mo 网元实体对象。
     * @param context 转换上下文。
     * @return QAsnSingleReturn
     */
    public static QAsnSingleReturn getQAsnSingleReturn(VmfMO mo, IAsnTranslationContext context) {
        QAsnSingleReturn singleReturn = new QAsnSingleReturn();
        // Without a transaction context nothing is known, so a default QAsnSingleReturn is
        // returned.
        if (null == context.getTransactionContext()) {
            return singleReturn;
        }
        OperResult operResult = context.getTransactionContext()
            .getOperResult();
        ErrorInfo moOperResult = operResult.getMoOperResult(mo);
        // Unlike getMoWithRefOperResult, referenced objects are not consulted here.
        if (null != moOperResult && 0 != moOperResult.getErrorCode()) {
            singleReturn.isSuccess = false;
            singleReturn.retCode = moOperResult.getErrorCode();
            singleReturn.reason = AsnUtil.getBytes(moOperResult.getErrorMessage());
        } else {
            singleReturn.isSuccess = true;
            singleReturn.retCode = 0;
        }
        return singleReturn;
    }

    /**
     * 整型值
     */
    public static Integer integerValue(BigInteger asnAttrValue) {
        if (asnAttrValue == null) {
            return null;
        }
        // Values outside the int range keep only their low 32 bits.
        return asnAttrValue.intValue();
    }

    /**
     * 整型值
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 网元属性名与掩码对应列表
     * @param mo VmfMO 实现类
     * @param context 转换上下文
     * @param <T> VmfMO子类
     * @return 整型对象
     */
    public static <T extends VmfMO> Integer integerValue(BigInteger asnAttrValue, String moAttrName,
        Object[][] moAttrMasks, T mo, IAsnTranslationContext context) {
        if (null == asnAttrValue) {
            return null;
        }
        return integerValue(asnAttrValue.intValue(), moAttrName, moAttrMasks, mo, context);
    }

    /**
     * 整型值
     */
    public static Integer integerValue(byte[] asnAttrValue) {
        return integerValue(AsnUtil.intValue(asnAttrValue));
    }

    /**
     * 整型值
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 网元属性名与掩码映射
     * @param mo VmfMO实现类
     * @param context 转换上下文
     * @param <T> VmfMO子类
     * @return 整型对象
     */
    public static <T extends VmfMO> Integer integerValue(byte[] asnAttrValue, String moAttrName, Object[][] moAttrMasks,
        T mo, IAsnTranslationContext context) {
        return integerValue(AsnUtil.intValue(asnAttrValue), moAttrName, moAttrMasks, mo, context);
    }

    /**
     * 整型值
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 网元属性名与掩码映射
     * @param mo VmfMO实现类
     * @param context 转换上下文
     * @param <T> VmfMO子类
     * @return 整型对象
     */
    public static <T extends VmfMO> Integer integerValue(int asnAttrValue, String moAttrName, Object[][] moAttrMasks,
        T mo, IAsnTranslationContext context) {
        // -1 is treated as "no value" and mapped to null.
        Integer moValue = (INVALID_INT_VALUE == asnAttrValue) ? null : Integer.valueOf(asnAttrValue);
        if (!containsAttr(moAttrName, moAttrMasks) && null != moValue) {
            if (EOperationType.MODIFY == context.getOperType()) {
                // 更新操作未提供掩码字段属性值被修改
                addModifyChangeRecord(moValue, null, moAttrName, mo, context);
            }
        }
        return moValue;
    }

    /**
     * 整型值
     *
     * @param asnAttrValue ASN属性值
     * @return 整型对象
     */
    public static Integer integerValue(Integer asnAttrValue) {
        if (asnAttrValue == null) {
            return null;
        }

        return (INVALID_INT_VALUE == asnAttrValue) ? null
            : asnAttrValue;
    }

    /**
     * 整型值
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 网元属性名与掩码映射关系
     * @param mo VmfMO对象
     * @param context 转换上下文
     * @param <T> VmfMO子类
     * @return 整型对象
     */
    public static <T extends VmfMO> Integer integerValue(Integer asnAttrValue, String moAttrName,
        Object[][] moAttrMasks, T mo, IAsnTranslationContext context) {
        if (null == asnAttrValue) {
            return asnAttrValue;
        }
        return integerValue(asnAttrValue.intValue(), moAttrName, moAttrMasks, mo, context);
    }

    /**
     * 转换成整型值数据
     *
     * @param bol Boolean对象
     * @return 整型值
     */
    public static int intValue(Boolean bol) {
        // null maps to -1, the ASN "no value" marker; true to 1, false to 0.
        return (null == bol) ? INVALID_INT_VALUE : (bol.booleanValue() ? 1 : 0);
    }

    /**
     * 转换成整型数据
     *
     * @param integer 对象
     * @return 整型值
     */
    public static int intValue(Integer integer) {
        return intValue(integer, INVALID_INT_VALUE);
    }

    /**
     * 转换成整型值
     *
     * @param integer Integer
     * @param defaultValue 默认值
     * @return 整型值
     */
    public static int intValue(Integer integer, int defaultValue) {
        return (null == integer) ? defaultValue : integer.intValue();
    }

    /**
     * 转换成整型数据
     *
     * @param aLong Long/null对象
     * @return 整型值
     */
    public static int intValue(Long aLong) {
        if (aLong == null) {
            return intValue((Integer) null, INVALID_INT_VALUE);
        }

        // The long is narrowed to int first, so values outside the int range keep only their low
        // 32 bits.
        return intValue(Integer.valueOf(aLong.intValue()), INVALID_INT_VALUE);
    }

    /**
     * 是否掩码变更
     *
     * @param operMask 属性变更掩码
     * @param attMask 待验证的掩码值
     * @return true：掩码变更
     */
    public static boolean isMaskChanged(Integer operMask, int attMask) {
        // attMask must be positive or exactly the sign bit (0x80000000 as int) so that negative
        // values such as -1 (all bits) never match. Example: operMask 0b0110, attMask 0b0100 gives
        // true; attMask 0b1100 gives false because bit 3 is missing.
        return (null != operMask) && (0 != operMask) && (attMask > 0
            || MASK_MAX_INT_VALUE == attMask) && (attMask == (operMask.intValue() & attMask));
    }

    /**
     * 设置并记录变更
     *
     * @param mo 模型对象
     * @param reqAsnType QASN对象
     * @param operMask 操作掩码
     * @param context 转换上下文
     * @param <ReqAsnType> 转换目标类型
     * @param <MoType> 模型类型
     */
    public static <ReqAsnType extends FStruct, MoType> void setChanged(VmfMO mo, ReqAsnType reqAsnType,
        Integer operMask, IAsnTranslationContext context) {
        IMOChangeRecord<Object> recorder = context.getTransactionContext()
            .addChangeRecord(mo.getClass());
        // A change item with null old and new values records only that the field changed.
        Collection<String> moAttrNames = getChangedFileds(reqAsnType, operMask, mo);
        for (String moAttrName : moAttrNames) {
            recorder.addModify(mo, new PropertyChangeItem(moAttrName, null, null));
        }

    }

    /**
     * 获取字段值发生变换的字段集合
     *
     * @param reqAsnType CSS ASN对象对象
     * @param operMask 操作掩码
     * @param mo VMF模型对象
     * @param <ReqAsnType> ASN类型
     * @return 变更字段集合
     */
    public static <ReqAsnType extends FStruct> Collection<String> getChangedFileds(ReqAsnType reqAsnType,
        Integer operMask, VmfMO mo) {
        Collection<String> changedFileds = new ArrayList<>();
        String packageName = getQasnPackageName(reqAsnType);
        // Adapter info is looked up by the last segment of the request class package and its
        // simple name.
        Collection<ChildAsnAdapterInfo> childAsnAdapterInfos = AsnAdapterServiceMgr.findChildAsnAdapterInfos(
            packageName,
            reqAsnType.getClass()
                .getSimpleName());

        if (CollectionUtils.isEmpty(childAsnAdapterInfos)) {
            LOGGER.error("findChildAsnAdapterInfos results empty,the packageName is {},reqAsnType is {}.",
                packageName,
                reqAsnType.getClass()
                    .getSimpleName());
            return changedFileds;
        }
        for (ChildAsnAdapterInfo childAsnAdapterInfo : childAsnAdapterInfos) {
            if (!isMaskChanged(operMask, childAsnAdapterInfo.getMaskValue())) {
                continue;
            }
            if (StringUtils.isEmpty(childAsnAdapterInfo.getMoFiledname())) {
                LOGGER.error(
                    "childAsnAdapterInfo.getMoFiledname() is empty,the asn class is {},field is {}.",
                    childAsnAdapterInfo.getAsnClassName(),
                    childAsnAdapterInfo.getAsnFiledname());
                continue;
            }
            changedFileds.add(childAsnAdapterInfo.getMoFiledname());
        }
        return changedFileds;
    }

    private static <ReqAsnType extends FStruct> String getQasnPackageName(ReqAsnType reqAsnType) {
        String totalPackageName = reqAsnType.getClass()
            .getPackage()
            .getName();
        String[] tempArr = totalPackageName.split("\\.");
        // Returns the last package segment, for example "a.b.qasn" gives "qasn"; for a class in
        // the default package getPackage may be null.
        return tempArr[tempArr.length - 1];
    }

    /**
     * 判断掩码是否变更
     *
     * @param reqAsnType QASN请求对象
     * @param operMask 结构体掩码
     * @param type 父子类型：至于子则无type
     * @param <ReqAsnType> 转换目标类型 {@link FStruct}的子类
     * @return 掩码是否变更
     */
    public static <ReqAsnType extends FStruct> boolean isMaskChanged(ReqAsnType reqAsnType, Integer operMask,
        MaskOperationType type) {
        return isMaskChanged(reqAsnType, operMask, null, type);
    }

    /**
     * 判断掩码是否变更
     *
     * @param reqAsnType QASN请求对象
     * @param operMask 结构体掩码
     * @param asnFieldName 父子类型为子类型时：asn参数名称
     * @param <ReqAsnType> 转换目标类型 {@link FStruct}的子类
     * @return 掩码是否变更
     */
    public static <ReqAsnType extends FStruct> boolean isMaskChanged(ReqAsnType reqAsnType, Integer operMask,
        String asnFieldName) {
        return isMaskChanged(reqAsnType, operMask, asnFieldName, null);
    }

    /**
     * 判断掩码是否变更
     *
     * @param reqAsnType QASN请求对象
     * @param operMask 结构体掩码
     * @param asnFieldName asn参数名称:父子类型为子类型时,不能为null
     * @param type 父子类型:至于子则无type
     * @param <ReqAsnType> 转换目标类型
     * @return 掩码是否变更
     */
    public static <ReqAsnType extends FStruct> boolean isMaskChanged(ReqAsnType reqAsnType, Integer operMask,
        String asnFieldName, MaskOperationType type) {
        String packageName = getQasnPackageName(reqAsnType);
        String asnClassName = reqAsnType.getClass()
            .getSimpleName();
        ChildAsnAdapterInfo childAsnAdapterInfo = AsnAdapterServiceMgr.findChildAsnAdapterInfo(
            packageName,
            asnClassName,
            type,
            asnFieldName);
        // Missing adapter info is logged and treated as "not changed" rather than an error.
        if (childAsnAdapterInfo == null) {
            LOGGER.error(
                "findChildAsnAdapterInfo results null,the packageName is {},asnClassName is {},type is {},asnFieldName is {}.",
                packageName,
                asnClassName,
                type,
                asnFieldName);
            return false;
        }

        return isMaskChanged(operMask, childAsnAdapterInfo.getMaskValue());
    }

    private static boolean isMaskChanged(Integer operMask, Integer attrMask) {
        // A null mask in the adapter info counts as not changed.
        return null != attrMask && isMaskChanged(operMask, attrMask.intValue());
    }

    /**
     * 判断字段是否被修改
     *
     * @param context 转换上下文。
     * @param operMask 操作掩码
     * @param modifyFlag 修改标志。
     * @return true 掩码为更新掩码，并且操作掩码中包含修改标志。返回false。
     */
    public static boolean isModifyProperty(IAsnTranslationContext context, BigInteger operMask, int modifyFlag) {
        // Only the low 32 bits of the BigInteger mask are kept.
        Integer tmpAsnMask = (null == operMask) ? null
            : Integer.valueOf(operMask.intValue());
        return isModifyProperty(context, tmpAsnMask, modifyFlag);
    }

    /**
     * 判断字段是否被修改
     *
     * @param context 转换上下文。
     * @param operMask 操作掩码
     * @param modifyFlag 修改标志。
     * @return true 掩码为更新掩码，并且操作掩码中包含修改标志。返回false。
     */
    public static boolean isModifyProperty(IAsnTranslationContext context, Integer operMask, int modifyFlag) {
        // 非修改操作
        if (context.getOperType() != EOperationType.MODIFY) {
            return false;
        }

        // 没有提供掩码的时候认为属性未被修改
        if (operMask == null) {
            return false;
        }

        return isMaskChanged(operMask, modifyFlag);
    }

    /**
     * 判断字段是否被修改
     *
     * @param context 转换上下文
     * @param mo 被修改检测对象
     * @param propertyName 修改属性
     * @return true 发生修改；false 未发生修改
     */
    public static boolean isModifyProperty(IAsnTranslationContext context, VmfMO mo, String propertyName) {
        if (mo == null || propertyName == null) {
            return false;
        }

        IMOChangeRecord<VmfMO> changeRecord = context.getTransactionContext()
            .getChangeRecord(mo.getClass());

        return changeRecord != null && changeRecord.isModified(mo, propertyName);
    }

    /**
     * 判断是否操作成功
     *
     * @param errorInfo 错误信息实体类对
     * @return true 表示操作成功，false表示操作失败
     */
    public static boolean isSuccess(ErrorInfo errorInfo) {
        return null == errorInfo || 0 == errorInfo.getErrorCode();
    }

    /**
     * 判断网元属性是否未发生变化
     *
     * @param context 转换上下文
     * @param operMask 操作掩码
     * @return true 未发生变化；false 发生变化
     */
    public static boolean isUnmodified(IAsnTranslationContext context, Integer operMask) {
        // True only for a MODIFY carrying an explicit zero mask; a null mask does not count as
        // unmodified.
        return EOperationType.MODIFY.equals(context.getOperType()) && (operMask != null && operMask == 0);
    }

    /**
     * ASN BigInteger
     */
    public static Long longValue(BigInteger asnAttrValue) {
        return longValue(AsnUtil.longValue(asnAttrValue));
    }

    /**
     * ASN BigInteger
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 对应掩码映射列表
     * @param mo VmfMO实现类
     * @param context 转换上下文
     * @param <T> VmfMO之类
     * @return 长整型值
     */
    public static <T extends VmfMO> Long longValue(BigInteger asnAttrValue, String moAttrName, Object[][] moAttrMasks,
        T mo, IAsnTranslationContext context) {
        return longValue(AsnUtil.longValue(asnAttrValue), moAttrName, moAttrMasks, mo, context);
    }

    /**
     * asn字符串
     */
    public static Long longValue(byte[] asnAttrValue) {
        return longValue(AsnUtil.longValue(asnAttrValue));
    }

    /**
     * asn字符串
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 对应掩码映射列表
     * @param mo VmfMO子类
     * @param context 转换上下文
     * @param <T> VmfMO继承类
     * @return 长整型值
     */
    public static <T extends VmfMO> Long longValue(byte[] asnAttrValue, String moAttrName, Object[][] moAttrMasks,
        T mo, IAsnTranslationContext context) {
        return longValue(AsnUtil.longValue(asnAttrValue), moAttrName, moAttrMasks, mo, context);
    }

    /**
     * asn整型值
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 对应掩码列表
     * @param mo FSmartNE
     * @param context 转换上下文
     * @param <T> 泛型类
     * @return 长整型值
     */
    public static <T extends VmfMO> Long longValue(int asnAttrValue, String moAttrName, Object[][] moAttrMasks, T mo,
        IAsnTranslationContext context) {
        return longValue((long) asnAttrValue, moAttrName, moAttrMasks, mo, context);
    }

    /**
     * asn整型值
     *
     * @param asnAttrValue 待转换整型对象
     * @return 长整型值
     */
    public static Long longValue(Integer asnAttrValue) {
        Integer moValue = integerValue(asnAttrValue);
        return moValue == null ? null : Long.valueOf(moValue.longValue());
    }

    /**
     * asn长整型值
     *
     * @param asnAttrValue ASN
     */
    public static Long longValue(Long asnAttrValue) {
        // -1 is the ASN marker for "no value" and maps to null.
        return (asnAttrValue != null && INVALID_LONG_VALUE != asnAttrValue.longValue()) ? asnAttrValue : null;
    }

    /**
     * asn整型值
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 对应掩码列表
     * @param mo VmfMO 实现类
     * @param context 转换上下文
     * @param <T> 泛型
     * @return 长整型值
     */
    public static <T extends VmfMO> Long longValue(Long asnAttrValue, String moAttrName, Object[][] moAttrMasks, T mo,
        IAsnTranslationContext context) {
        Long moValue = (asnAttrValue != null && INVALID_LONG_VALUE != asnAttrValue.longValue()) ? asnAttrValue
            : null;
        if (!containsAttr(moAttrName, moAttrMasks) && null != moValue) {
            if (EOperationType.MODIFY == context.getOperType()) {
                // 更新操作未提供掩码字段属性值被修改
                addModifyChangeRecord(moValue, null, moAttrName, mo, context);
            }
        }
        return moValue;
    }

    /**
     * 转换成布尔值
     *
     * @param asnAttrValue 待转换对象
     * @return 布尔值
     */
    public static Boolean parseBoolean(BigInteger asnAttrValue) {
        if (null == asnAttrValue || asnAttrValue.equals(INVALID_BIGINTEGER_VALUE)) {
            return null;
        }
        // Any nonzero value, including negative ones other than the invalid marker, maps to TRUE.
        return BigInteger.ZERO.equals(asnAttrValue) ? Boolean.FALSE : Boolean.TRUE;
    }

    /**
     * BigInteger转布尔值
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 对应掩码映射列表
     * @param mo VmfMO子类
     * @param context 转换上下文
     * @param <T> 泛型
     * @return 布尔值
     */
    public static <T extends VmfMO> Boolean parseBoolean(BigInteger asnAttrValue, String moAttrName,
        Object[][] moAttrMasks, T mo, IAsnTranslationContext context) {

        if (null == asnAttrValue || asnAttrValue.equals(INVALID_BIGINTEGER_VALUE)) {
            return null;
        }

        boolean value = BigInteger.ZERO.equals(asnAttrValue) ? false : true;
        Boolean moValue = Boolean.valueOf(value);
        return parseBoolean(moValue, moAttrName, moAttrMasks, mo, context);
    }

    /**
     * ASN布尔值转换成MO布尔值
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 对应掩码映射列表。
     * @param mo VmfMO对象
     * @param context 转换上下文。
     * @param <T> 泛型类
     * @return 布尔值
     */
    public static <T extends VmfMO> Boolean parseBoolean(Boolean asnAttrValue, String moAttrName, Object[][] moAttrMasks,
        T mo, IAsnTranslationContext context) {
        if (null == asnAttrValue) {
            return null;
        }

        if (EOperationType.MODIFY == context.getOperType() && !containsAttr(moAttrName, moAttrMasks)) {
            // 更新操作未提供掩码字段属性值被修改
            addModifyChangeRecord(asnAttrValue, null, moAttrName, mo, context);
        }

        return asnAttrValue;
    }

    /**
     * 整数转布尔值
     *
     * @param asnAttrValue 待转换整型值
     * @return 布尔值
     */
    public static Boolean parseBoolean(Integer asnAttrValue) {
        if (null == asnAttrValue || INVALID_INT_VALUE == asnAttrValue.intValue()) {
            return null;
        }
        return (0 == asnAttrValue.intValue()) ? Boolean.FALSE : Boolean.TRUE;
    }

    /**
     * 整数转布尔值
     *
     * @param asnAttrValue ASN属性值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 对应掩码映射列表。
     * @param mo VmfMO子类
     * @param context 转换上下文。
     * @param <T> 泛型本身
     * @return 布尔值
     */
    public static <T extends VmfMO> Boolean parseBoolean(Integer asnAttrValue, String moAttrName, Object[][] moAttrMasks,
        T mo, IAsnTranslationContext context) {
        if (null == asnAttrValue || INVALID_INT_VALUE == asnAttrValue.intValue()) {
            return null;
        }
        boolean value = (0 == asnAttrValue.intValue()) ? false : true;
        Boolean moValue = Boolean.valueOf(value);
        return parseBoolean(moValue, moAttrName, moAttrMasks, mo, context);
    }

    /**
     * 从需要记录的变更对象移除某个属性变更
     *
     * @param ctx transaction上下文
     * @param mo MO对象
     * @param fieldNames 字段名称清单
     * @param <T> 类型参数
     */
    public static <T extends VmfMO> void removeModifys(Context ctx, T mo, String... fieldNames) {
        if (ctx == null || mo == null || fieldNames == null || fieldNames.length == 0) {
            return;
        }
        // addChangeRecord also creates an empty record for the class when none exists.
        IMOChangeRecord<T> record = ctx.addChangeRecord((Class<T>) mo.getClass());
        for (String fieldName : fieldNames) {
            record.cancelModify(mo, fieldName);
        }
    }

    /**
     * 设置Mo实例增加和删除状态。当上下文无法区分增加和删除场景，那么需要根据掩码来区分
     *
     * @param mo Mo对象实例
     * @param addMask 增加掩码
     * @param deleteMask 删除掩码
     * @param asnOperMask 操作掩码
     * @param context 转换上下文。
     * @return 操作类型。参考 {@link EOperationType}
     */
    public static EOperationType setAddOrDeleted(VmfMO mo, int addMask, int deleteMask, BigInteger asnOperMask,
        IAsnTranslationContext context) {
        Integer tmpAsnMask = (null == asnOperMask) ? null
            : Integer.valueOf(asnOperMask.intValue());

        return setAddOrDeleted(mo, addMask, deleteMask, tmpAsnMask, context);
    }

    /**
     * 设置Mo实例增加和删除状态。当上下文无法区分增加和删除场景，那么需要根据掩码来区分
     *
     * @param mo Mo对象实例
     * @param addMask 增加掩码
     * @param deleteMask 删除掩码
     * @param asnOperMask 操作掩码
     * @param context 转换上下文。
     * @return 操作类型。参考 {@link EOperationType}
     */
    public static EOperationType setAddOrDeleted(VmfMO mo, int addMask, int deleteMask, Integer asnOperMask,
        IAsnTranslationContext context) {
        // The context operation type takes precedence; masks are consulted only when the context
        // yields NONE, for example a MODIFY that really adds or removes a child object.
        EOperationType operType = setAddOrDeletedByContext(mo, context);

        if (operType.equals(EOperationType.NONE)) {
            operType = setAddOrDeletedByMask(mo, addMask, deleteMask, asnOperMask, context);
        }
        return operType;
    }

    /**
     * 设置并记录变更
     *
     * @param mo 网元对象
     * @param masks M.O.属性掩码数组
     * @param asnMask ASN属性掩码
     * @param context 转换上下文对象
     */
    public static void setChanged(VmfMO mo, Object[][] masks, Integer asnMask, IAsnTranslationContext context) {
        // A null or zero ASN mask means nothing changed, so nothing is recorded.
        if (ArrayUtils.isEmpty(masks) || (null == asnMask) || (0 == asnMask.intValue()) || mo == null) {
            return;
        }
        IMOChangeRecord<Object> recorder = context.getTransactionContext()
            .addChangeRecord(mo.getClass());
        for (Object[] obj : masks) {
            // Each mask row is {moAttrName (String), mask (Integer)}; other element types cause a
            // ClassCastException.
            String moAttrName = (String) obj[INDEX_MO_ATTR_NAME];
            Integer maskValue = (Integer) obj[INDEX_MO_ATTR_MASK];

            if ((null != maskValue) && (null != moAttrName) && isMaskChanged(asnMask, maskValue)) {
                recorder.addModify(mo, new PropertyChangeItem(moAttrName, null, null));
            }
        }
    }

    /**
     * 设备侧关联对象掩码被多个master字段复用时，通过该方法获取修改掩码。
     *
     * @param childMask 子对象掩码
     * @param masks M.O.属性掩码数组
     * @param asnAttrName ASN属性名
     * @return 修改掩码
     */
    public static int setChangeMask(Integer childMask, Object[][] masks, String asnAttrName) {
        // The child mask only decides whether to look up; the result is the mask mapped to
        // asnAttrName, not derived from childMask.
        if ((null != childMask) && (childMask.intValue() > 0) && (masks != null)) {
            for (Object[] obj : masks) {
                String attrName = (String) obj[INDEX_MO_ATTR_NAME];
                Integer maskValue = (Integer) obj[INDEX_MO_ATTR_MASK];
                // attrName must be non-null in every row checked before a match.
                if (attrName.equals(asnAttrName)) {
                    return maskValue;
                }
            }
        }

        return 0;
    }

    /**
     * 根据变更记录计算MO的变更掩码
     *
     * @param mo 网元对象
     * @param context 转换上下文
     * @param masks M.O.属性掩码数组
     * @param addMask 增加掩码
     * @param delMask 删除掩码
     * @return 变更掩码
     */
    public static int setChangeMask(VmfMO mo, IAsnTranslationContext context, Object[][] masks, int addMask,
        int delMask) {
        int mask = 0;
        if ((null == mo) || (null == context)) {
            return mask;
        }
        Context transactionContext = context.getTransactionContext();
        if (null == transactionContext) {
            return mask;
        }
        IMOChangeRecord<Object> record = transactionContext.getChangeRecord(mo.getClass());
        if (null == record) {
            return mask;
        }
        // Create and delete take precedence over field changes; the whole add or delete mask is
        // returned.
        if (record.isCreated(mo)) {
            return addMask;
        }
        if (record.isDeleted(mo)) {
            return delMask;
        }
        if (masks == null) {
            return mask;
        }
        for (Object[] obj : masks) {
            if (record.getPropertyChangeItem(mo, (String) obj[INDEX_MO_ATTR_NAME]) != null) {
                // ORs the masks of every field with a recorded change. Example: rows with masks
                // 0x1 and 0x4 both changed give 0x5.
                mask |= ((Integer) obj[INDEX_MO_ATTR_MASK]).intValue();
            }
        }
        return mask;
    }

    /**
     * 根据变更记录及QASN适配信息计算请求对象的变更掩码
     *
     * @param <ReqAsnType> 请求类型 继承自{@link FStruct}
     * @param mo Vmf对应的网元对象
     * @param context 转换上下文
     * @param reqAsnType Vmf网元对象生成的qasn请求对象
     * @return 转换上下文要求进行的操作类型或者掩码
     */
    public static <ReqAsnType extends FStruct, MoType> int setChangeMask(VmfMO mo, ReqAsnType reqAsnType,
        IAsnTranslationContext context) {
        int mask = 0;
        if ((null == mo) || (null == context)) {
            return mask;
        }
        Context transactionContext = context.getTransactionContext();
        if (null == transactionContext) {
            return mask;
        }
        IMOChangeRecord<VmfMO> record = transactionContext.getChangeRecord(mo.getClass());
        if (null == record) {
            return mask;
        }
        String packageName = getQasnPackageName(reqAsnType);
        String asnClassName = reqAsnType.getClass()
            .getSimpleName();
        if (record.isCreated(mo)) {
            ChildAsnAdapterInfo childAsnAdapterInfo = AsnAdapterServiceMgr.findChildAsnAdapterInfo(packageName,
                asnClassName,
                MaskOperationType.ADD,
                null);
            // A missing ADD adapter entry yields 0; an entry with a null mask value throws a
            // NullPointerException.
            mask = childAsnAdapterInfo == null ? mask : childAsnAdapterInfo.getMaskValue()
                .intValue();
            return mask;
        } else if (record.isDeleted(mo)) {
            ChildAsnAdapterInfo childAsnAdapterInfo = AsnAdapterServiceMgr.findChildAsnAdapterInfo(packageName,
                asnClassName,
                MaskOperationType.DELETE,
                null);
            mask = childAsnAdapterInfo == null ? mask : childAsnAdapterInfo.getMaskValue()
                .intValue();
            return mask;
        } else {
            String tempPackage = reqAsnType.getClass()
                .getPackage()
                .getName();
            String[] tempArr = tempPackage.split("\\.");
            packageName = tempArr[tempArr.length - 1];
            Collection<ChildAsnAdapterInfo> childAsnAdapterInfos = AsnAdapterServiceMgr.findChildAsnAdapterInfos(
                packageName,
                reqAsnType.getClass()
                    .getSimpleName());
            if (CollectionUtils.isEmpty(childAsnAdapterInfos)) {
                LOGGER.error("findChildAsnAdapterInfos results empty,the packageName is {},reqAsnType is {}.",
                    packageName,
                    reqAsnType.getClass()
                        .getSimpleName());
                return mask;
            }
            for (ChildAsnAdapterInfo childAsnAdapterInfo : childAsnAdapterInfos) {
                // Only adapter entries that map to this object's class contribute, since one
                // request type may cover fields of several object classes.
                if (!Objects.equals(mo.getClass()
                    .getName(), childAsnAdapterInfo.getMoClassName())) {
                    continue;
                }
                if (record.getPropertyChangeItem(mo, childAsnAdapterInfo.getMoFiledname()) != null) {
                    mask |= childAsnAdapterInfo.getMaskValue()
                        .intValue();
                }
            }
            return mask;
        }
    }

    /**
     * 设置并记录数据库变更
     *
     * @param mo 网元对象
     * @param masks M.O.属性掩码数组
     * @param asnMask ASN属性掩码
     * @param context 转换上下文对象
     */
    public static void setDBChanged(VmfMO mo, Object[][] masks, Integer asnMask, IAsnTranslationContext context) {
        if (ArrayUtils.isEmpty(masks) || (null == asnMask) || (0 == asnMask.intValue())) {
            return;
        }
        IMOChangeRecord<Object> recorder = context.getTransactionContext()
            .getDBChangeRecord(mo.getClass());
        // Database change records are kept apart from the normal change records; one is created on
        // demand.
        if (null == recorder) {
            recorder = context.getTransactionContext()
                .addDBChangeRecord(mo.getClass());
        }
        for (Object[] obj : masks) {
            String moAttrName = (String) obj[INDEX_MO_ATTR_NAME];
            Integer maskValue = (Integer) obj[INDEX_MO_ATTR_MASK];

            if ((null != maskValue) && (null != moAttrName) && isMaskChanged(asnMask, maskValue)) {
                recorder.addModify(mo, new PropertyChangeItem(moAttrName, null, null));
            }
        }
    }

    /**
     * BigInteger转换成字符串
     *
     * @param asnAttrValue ASN属性值对象
     * @return 字符串值
     */
    public static String strValue(BigInteger asnAttrValue) {
        if (asnAttrValue == null) {
            return null;
        }
        return String.valueOf(asnAttrValue);
    }

    /**
     * asn字符串转MO字符串值
     */
    public static String strValue(byte[] asnAttrValue) {
        String moAttrValue = AsnUtil.strValue(asnAttrValue);
        // An empty decoded string is reported as null.
        if (StringUtil.isEmpty(moAttrValue)) {
            return null;
        }
        return moAttrValue;
    }

    /**
     * asn字符串转MO字符串值
     *
     * @param asnAttrValue 待转换的字符串
     * @param moAttrName 网元属性名
     * @param moAttrMasks 对应掩码映射列表
     * @param mo VmfMO模型
     * @param context 转换上下文
     * @param <T> VmfMO的子类
     */
    public static <T extends VmfMO> String strValue(byte[] asnAttrValue, String moAttrName, Object[][] moAttrMasks,
        T mo, IAsnTranslationContext context) {
        return strValue(AsnUtil.strValue(asnAttrValue), moAttrName, moAttrMasks, mo, context);
    }

    /**
     * int转MO字符串值
     *
     * @param asnAttrValue ASN属性值对象
     * @return 字符串对象
     */
    public static String strValue(Integer asnAttrValue) {
        if (asnAttrValue == null) {
            return null;
        }
        return String.valueOf(asnAttrValue.intValue());
    }

    /**
     * 字符串转MO字符串值
     *
     * @param strAttrValue 待转换字符串值
     * @param moAttrName 网元属性名
     * @param moAttrMasks 对应掩码映射列表
     * @param mo FSmartNE
     * @param context 转换上下文
     * @param <T> VMF模型对象
     * @return 实际转换后的字符串值
     */
    public static <T> String strValue(String strAttrValue, String moAttrName, Object[][] moAttrMasks, T mo,
        IAsnTranslationContext context) {
        if (!containsAttr(moAttrName, moAttrMasks) && !StringUtil.isEmpty(strAttrValue)) {
            if (EOperationType.MODIFY == context.getOperType()) {
                // 更新操作未提供掩码字段属性值被修改
                addModifyChangeRecord(strAttrValue, null, moAttrName, mo, context);
            }
        }
        return strAttrValue;
    }

    /**
     * ASN错误对象
     *
     * @param error 错误对象
     * @return ASN错误对象
     */
    public static QAsnErrInfo translate2QAsnErrInfo(ErrorInfo error) {
        return translate2QAsnErrInfo(error, INVALID_INT_VALUE, null);
    }

    /**
     * ASN错误对象
     *
     * @param error 错误对象
     * @param objID 对象ID，指设备ID
     * @return ASN错误对象
     */
    public static QAsnErrInfo translate2QAsnErrInfo(ErrorInfo error, int objID) {
        return translate2QAsnErrInfo(error, objID, null);
    }

    /**
     * ASN错误对象
     *
     * @param error 错误对象
     * @param objID 对象ID，指设备ID
     * @param objName 对象名
     * @return ASN错误对象
     */
    public static QAsnErrInfo translate2QAsnErrInfo(ErrorInfo error, int objID, String objName) {
        QAsnErrInfo result = new QAsnErrInfo();
        result.errCode = isSuccess(error) ? 0 : error.getErrorCode();
        // -1 means no object ID, so objID stays empty.
        if (INVALID_INT_VALUE != objID) {
            result.objID.add(objID);
        }
        if (null != objName) {
            result.objName = AsnUtil.getBytes(objName);
        }
        if (error != null) {
            // The message is encoded with StringUtil.globalByte here, while objName uses
            // AsnUtil.getBytes.
            result.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
        }
        return result;
    }

    /**
     * ASN错误对象
     *
     * @param error 错误对象。
     * @param objName 对象名。
     * @return ASN错误对象
     */
    public static QAsnErrInfo translate2QAsnErrInfo(ErrorInfo error, String objName) {
        return translate2QAsnErrInfo(error, INVALID_INT_VALUE, objName);
    }

    /**
     * 错误信息对象转ASN单个结果返回对象
     *
     * @param error 错误信息对象
     * @return ASN单个结果返回对象
     */
    public static QAsnSingleReturn translate2QAsnSingleReturn(ErrorInfo error) {
        QAsnSingleReturn result = new QAsnSingleReturn();

        if (isSuccess(error)) {
            result.retCode = 0;
            result.isSuccess = true;
        } else {
            result.retCode = error.getErrorCode();
            result.isSuccess = false;
            result.reason = StringUtil.globalByte(error.getErrorMessage());
        }

        return result;
    }

    /**
     * Always returns true, so the "not in mask map and MODIFY" branches in integerValue,
     * longValue, parseBoolean and strValue never add a change record; callers get only the
     * converted value.
     */
    private static boolean containsAttr(String attrName, Object[][] moAttrMasks) {
        // 始终视为属性已包含在掩码映射中
        return true;
    }

    private static EOperationType setAddOrDeletedByContext(VmfMO mo, IAsnTranslationContext context) {
        EOperationType operType = EOperationType.NONE;
        IMOChangeRecord<Object> recorder = context.getTransactionContext()
            .addChangeRecord(mo.getClass());

        // PREDEPLOY is recorded the same as CREATE.
        if (EOperationType.CREATE.equals(context.getOperType())
            || EOperationType.PREDEPLOY.equals(context.getOperType())) {
            recorder.addCreate(mo);
            operType = EOperationType.CREATE;
        } else if (EOperationType.DELETE.equals(context.getOperType())) {
            recorder.addDelete(mo);
            operType = EOperationType.DELETE;
        } else if (EOperationType.DEPLOY.equals(context.getOperType())) {
            setDeloyStatus(mo, 1);
            recorder.addCreate(mo);
            // 补齐db属性的变更
            IMOChangeRecord<Object> dbChangeRecord = context.getTransactionContext()
                .addDBChangeRecord(mo.getClass());
            dbChangeRecord.addModify(mo, new PropertyChangeItem("deployStatus"));
            operType = EOperationType.MODIFY;
        } else if (EOperationType.UNDEPLOY.equals(context.getOperType())) {
            setDeloyStatus(mo, 0);
            recorder.addDelete(mo);
            operType = EOperationType.DELETE;
            // 补齐db属性的变更
            IMOChangeRecord<Object> dbChangeRecord = context.getTransactionContext()
                .addDBChangeRecord(mo.getClass());
            dbChangeRecord.addModify(mo, new PropertyChangeItem("deployStatus"));
        } else {
            LOGGER.debug("setAddOrDeletedByContext else branch.");
        }
        return operType;
    }

    private static EOperationType setAddOrDeletedByMask(VmfMO mo, int addMask, int deleteMask, Integer asnOperMask,
        IAsnTranslationContext context) {
        EOperationType operType = EOperationType.NONE;
        IMOChangeRecord<Object> recorder = context.getTransactionContext()
            .addChangeRecord(mo.getClass());

        // Both checks run; when the operation mask carries both the add and the delete bit, the
        // object is recorded as created and deleted and DELETE is returned.
        if (isMaskChanged(asnOperMask, addMask)) {
            recorder.addCreate(mo);
            operType = EOperationType.CREATE;
        }
        if (isMaskChanged(asnOperMask, deleteMask)) {
            recorder.addDelete(mo);
            operType = EOperationType.DELETE;
        }
        return operType;
    }

    /**
     * Only DeployableMO instances carry a deploy status; other objects are left unchanged.
     */
    private static void setDeloyStatus(VmfMO mo, int deployStatus) {
        if (null == mo || !(mo instanceof DeployableMO)) {
            return;
        }
        ((DeployableMO) mo).setDeployStatus(deployStatus);
    }

    /**
     * 设置操作结果
     *
     * @param result ASN异常结果
     * @param mos 涉及的M.O.集合
     * @param errorCode 错误码
     * @param errorMessage 错误消息
     */
    public static void setErrorResults(QAsnErrInfoReturn result, List<? extends VmfMO> mos, int errorCode,
        String errorMessage) {
        if (CollectionUtils.isEmpty(mos)) {
            // With no objects there is no per-object list, so the given code becomes the overall
            // result.
            result.result = errorCode;
            return;
        }

        // With objects present the overall result is always 1107499878 (all failed), whatever
        // errorCode was given; errorCode goes into each entry.
        result.result = 1107499878;
        result.errList = new QAsnErrInfoList();
        for (VmfMO mo : mos) {
            addErrorInfo(result, mo, errorCode, errorMessage);
        }
    }

    private static void addErrorInfo(QAsnErrInfoReturn errInfo, VmfMO mo, int errorCode, String errorMessage) {
        if (null == errInfo.errList) {
            errInfo.errList = new QAsnErrInfoList();
        }

        QAsnErrInfo errorInfo = new QAsnErrInfo();
        // Each entry carries the object's device ID but not its name.
        errorInfo.objID.add(mo.getDevID());
        errorInfo.errCode = errorCode;
        errorInfo.strOperDesc = AsnUtil.getBytes(errorMessage);
        errInfo.errList.add(errorInfo);
    }

}
