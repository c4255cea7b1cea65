/*
 * Provides the shared decode and encode flow that subclasses complete for one MO type, plus
 * parsing and text helpers. Collection decode creates an MO per node and runs single-node decode
 * on it. Single-node decode fills device and VR ids, lets the subclass set key attributes, swaps
 * in the object the context resolves, lets the subclass fill the remaining attributes and
 * children, and merges the result into any cached copy by reflection. Collection encode hands each
 * MO to the subclass's per-MO encode under the given parent node. The service manager is looked up
 * lazily and kept, and the optional meta-info service switches getText to enum encoding.
 */
package com.huawei.vmf.adapter.mediation.translator.schema;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaMetaInfoService;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.SchemaTranslatorAdapterInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.Activator;
import com.huawei.vmf.adapter.mediation.impl.ISchemaTranslatorServiceMgr;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 通信协议适配器抽象
 */
public abstract class AbstractSchemaTranslator<MoType extends VmfMO> implements ISchemaTranslator<MoType> {
    /**
     * 2 to the power 31, that is 2147483648; toString ORs it in to restore bit 31 of a negative
     * int.
     */
    private static final long INT_32 = (long)Math.pow(2d, 31);

    /**
     * Length of the "0x" prefix that parse16Int strips before parsing with radix 16.
     */
    private static final int OX_LEN = 2;

    private static final int OX = 16;

    /**
     * 操作属性
     */
    private static final String OPERATION = "operation";

    /**
     * 日志
     */
    private Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * Used only as part of the adapter lookup key in getSchemaTranslator.
     */
    private FeatureName featureName;

    /**
     * Returned as is by getXpaths; the set passed to the constructor is held by reference, not
     * copied.
     */
    private Set<String> xpaths;

    /**
     * Stays null unless setMetaInfoService is called, in which case getText always falls back to
     * String.valueOf.
     */
    private ISchemaMetaInfoService metaInfoService;

    /**
     * Filled on the first call to getSchemaTranslatorServiceMgr and reused afterwards.
     */
    private ISchemaTranslatorServiceMgr schemaTranslatorServiceMgr;

    protected AbstractSchemaTranslator(Set<String> xpaths, FeatureName featureName) {
        this.xpaths = xpaths;
        this.featureName = featureName;
    }

    /**
     * Returns a new empty list for null or empty input. A new MO instance is created for each
     * node and results are de-duplicated through a HashSet, so output order is not the input
     * order.
     */
    @Override
    public Collection<MoType> decode(Collection<INode> inodes, ISchemaTranslationContext context)
            throws SchemaTransformException {
        if (CollectionUtils.isEmpty(inodes)) {
            return new ArrayList<MoType>();
        }

        preDecode(inodes, context);

        Set<MoType> moTypeSet = new HashSet<MoType>();
        MoType mo = null;
        for (INode node : inodes) {
            // Each node is decoded into its own newly created instance.
            mo = createMo(null, node, context);
            // A null from createMo, which happens when no MO class is configured, skips the node
            // instead of failing the whole batch.
            if (null == mo) {
                continue;
            }
            // The returned object can be a cached instance rather than mo, so several nodes
            // resolving to the same cached object collapse into one set entry.
            MoType decodedMo = decode(mo, node, context);
            if (null != decodedMo) {
                moTypeSet.add(decodedMo);
            }
        }

        List<MoType> ret = new ArrayList<MoType>(moTypeSet);
        // The list is built before postDecode so the hook works on, and may change, the exact list
        // that is returned.
        postDecode(ret, context);
        return ret;
    }

    @SuppressWarnings("unchecked")
    @Override
    public MoType decode(MoType tmpMo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        // A null node returns null before tmpMo is touched; otherwise tmpMo must be non-null,
        // since decodeDevID calls a setter on it.
        if (null == node) {
            return null;
        }
        MoType mo = tmpMo;

        decodeDevID(mo, context);

        decodeVrID(mo, context);

        // Keys are set before findPersistObject so the object passed to it already carries its key
        // values; whatever instance it returns is the one that receives the other attributes.
        decodeKeyAttributes(mo, node, context);

        mo = (MoType)context.findPersistObject(mo, node, context, true);

        decodeOtherAttributes(mo, node, context);

        // Registers mo in the context under the name of its real class before decodeChildrenMos
        // runs, so it is already in the context while children are decoded.
        context.setValue(getMoRealClass(mo, context).getName(), mo);

        decodeChildrenMos(mo, node, context);

        MoType realMo = (MoType)context.getRealMO(mo);

        // When the context cache already holds an object for realMo, realMo's fields are merged
        // into that cached object and the cached one is returned.
        MoType cacheMo = (MoType)context.getContext().getCacheMo(realMo);

        mergeSplitMo(cacheMo, realMo);

        return cacheMo == null ? realMo : cacheMo;
    }

    /**
     * Merges only when both objects exist, are different instances and have exactly the same
     * runtime class; an instance of a subclass is never merged into its superclass.
     */
    private void mergeSplitMo(MoType target, MoType origin) {
        if (target == null || origin == null) {
            return;
        }
        // 对象缓存中存放的是当前对象，不存在融合
        if (target == origin) {
            return;
        }
        // 类型不相等
        if (!(origin.getClass().equals(target.getClass()))) {
            return;
        }

        setFieldVal(target, origin);

    }

    private void setFieldVal(MoType target, MoType origin) {
        // Only fields declared by origin's own class are visited, so fields inherited from
        // superclasses are not merged.
        Field[] fields = origin.getClass().getDeclaredFields();

        for (Field curFiled : fields) {
            try {
                mergeOrigin2Target(target, origin, curFiled);
            } catch (IllegalAccessException e) {
                getLogger().warn("merge split mo error origin={}, target={}, field={}", origin, target,
                        curFiled.getName(), e);
            }
        }
    }

    /**
     * Applies these rules per field: origin null keeps target; target null takes origin; equal
     * values keep target; a Number other than 0 or -1 replaces target; collections are combined;
     * any other differing value keeps target. Example: target 5 with origin 0 keeps 5, while
     * origin 7 yields 7.
     */
    private void mergeOrigin2Target(MoType target, MoType origin, Field curFiled) throws IllegalAccessException {
        // Needed so private fields can be read and written reflectively.
        curFiled.setAccessible(true);

        Object originFiledValue = curFiled.get(origin);
        //如果要导入的属性值为空，则不进行属性值导入
        if (originFiledValue == null) {
            return;
        }
        Object targetFieldValue = curFiled.get(target);
        //如果目标对象的属性值为空，则把导入的属性值设置到目标对象上
        if (targetFieldValue == null) {
            curFiled.set(target, originFiledValue);
            return;
        }
        //如果两个属性值相同，则不进行属性值导入
        if (originFiledValue.equals(targetFieldValue)) {
            return;
        }
        //如果导入的属性值是数值且不为0或-1，就直接把导入的属性值替换目标对象的属性值
        if (originFiledValue instanceof Number && (((Number)originFiledValue).doubleValue() != 0
                && ((Number)originFiledValue).doubleValue() != -1)) {
            curFiled.set(target, originFiledValue);
            return;
        }

        // Numbers equal to 0 or -1 also reach this check and, not being collections, leave the
        // target value unchanged.
        if (originFiledValue instanceof Collection) {
            @SuppressWarnings("unchecked")
            Collection<Object> originalCollection = (Collection<Object>)originFiledValue;
            if (originalCollection.isEmpty()) {
                //如果集合为空，则不处理;
                return;
            }
            @SuppressWarnings("unchecked")
            Collection<Object> targetCollection = (Collection<Object>)targetFieldValue;
            if (targetCollection.isEmpty()) {
                //如果目标对象集合为空，则直接把要导入的集合set到目标对象上
                curFiled.set(target, originFiledValue);
            } else {
                // The union through a HashSet drops duplicates by equals and loses element order,
                // and it is written back into target's existing collection instance. Example:
                // target [a, b] and origin [b, c] leave target holding a, b and c in hash order.
                Set<Object> tmpSets = new HashSet<Object>();
                tmpSets.addAll(targetCollection);
                tmpSets.addAll(originalCollection);

                targetCollection.clear();
                targetCollection.addAll(tmpSets);
            }
        }

    }

    @Override
    public void encode(Collection<MoType> mos, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // A null parent node or an empty MO collection only logs at info level and returns without
        // error.
        if (null == pnode) {
            getLogger().info("encode pnode is null");
            return;
        }

        if (CollectionUtils.isEmpty(mos)) {
            getLogger().info("encode mos is empty");
            return;
        }

        for (MoType mo : mos) {
            encode(mo, pnode, context);
        }
    }

    /**
     * Subclass writes a single MO as child content of pnode.
     */
    protected abstract void encode(MoType mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException;

    @Override
    public Set<String> getXpaths() {
        return xpaths;
    }

    /**
     * Adds operation="delete" only for MOs the context reports as deleted; any other operation
     * adds no attribute.
     */
    protected void addOperation(Object mo, INode node, ISchemaTranslationContext context) {
        if (context.isDelete(mo)) {
            node.addAttribute(OPERATION, "delete");
        }
    }

    /**
     * Returns mo unchanged when one is given; otherwise instantiates getMoClass() through its
     * no-arg constructor. It returns null when no class is configured and wraps any reflective
     * failure in SchemaTransformException.
     */
    protected MoType createMo(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        if (mo == null) {
            Class<MoType> moClass = getMoClass();
            if (null == moClass) {
                return null;
            }

            try {
                mo = moClass.newInstance();
            } catch (Exception e) {
                getLogger().error("create mo error. moClazz=" + moClass, e);
                throw new SchemaTransformException("create mo error. moClazz=" + moClass, e);
            }
        }
        return mo;
    }

    protected abstract void decodeChildrenMos(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException;

    /**
     * Device and VR ids come from the context, so every decoded MO gets the context's values
     * regardless of node content.
     */
    protected void decodeDevID(MoType mo, ISchemaTranslationContext context) {
        mo.setDevID(context.getDevID());
    }

    protected abstract void decodeKeyAttributes(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException;

    protected abstract void decodeOtherAttributes(MoType mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException;

    protected void decodeVrID(MoType mo, ISchemaTranslationContext context) {
        mo.setVrID(context.getVrID());
    }

    /**
     * Returns null when the xpath matches no node and an empty string when it matches a node
     * without text, so callers can tell absent from empty.
     */
    protected String getAttributeText(INode parentNode, String childNodeXpath) {
        INode attrNode = INodeUtil.selectSingleNode(parentNode, childNodeXpath);
        if (null == attrNode) {
            return null;
        }
        return null == attrNode.getText() ? "" : attrNode.getText();
    }

    protected String getAttributeValue(INode parentNode, String childNodeXpath, String attributeName) {
        INode attrNode = INodeUtil.selectSingleNode(parentNode, childNodeXpath);
        if (null == attrNode) {
            return null;
        }
        return attrNode.getAttributeValue(attributeName);
    }

    protected Logger getLogger() {
        return this.logger;
    }

    protected ISchemaMetaInfoService getMetaInfoService() {
        return this.metaInfoService;
    }

    /**
     * Looks up the translator registered for this device id, this translator's feature name and
     * moClazz. A VMFException from the lookup is wrapped without logging, and any other exception
     * is logged at error level and then wrapped.
     */
    @SuppressWarnings("unchecked")
    protected <T extends VmfMO> ISchemaTranslator<T> getSchemaTranslator(int devId, Class<T> moClazz)
            throws SchemaTransformException {
        ISchemaTranslator<T> schemaTranslator = null;
        try {
            schemaTranslator = (ISchemaTranslator<T>)getSchemaTranslatorServiceMgr()
                    .getAdapterService(new SchemaTranslatorAdapterInfo(devId, this.featureName, moClazz));
        } catch (VMFException e) {
            throw new SchemaTransformException("get SchemaTranslator error. devId=" + devId + ", moClazz="
                    + moClazz.getName(), e);
        } catch (Exception e) {
            getLogger().error("cast SchemaTranslator error. devId=" + devId + ", moClazz=" + moClazz.getName(), e);
            throw new SchemaTransformException("cast SchemaTranslator error. devId=" + devId + ", moClazz="
                    + moClazz.getName(), e);
        }

        return schemaTranslator;
    }

    /**
     * On failure the field stays null, so the next call tries the Activator lookup again.
     */
    protected ISchemaTranslatorServiceMgr getSchemaTranslatorServiceMgr() throws VMFException {
        if (null == this.schemaTranslatorServiceMgr) {
            try {
                this.schemaTranslatorServiceMgr = Activator.getService(ISchemaTranslatorServiceMgr.class);
            } catch (ServiceNotAvailableException e) {
                getLogger().error("get ISchemaTranslatorServiceMgr error.", e);
                throw new VMFException(1107498880,
                        "get ISchemaTranslatorServiceMgr error.", e);
            }
        }
        return this.schemaTranslatorServiceMgr;
    }

    /**
     * Returns the text to write for an attribute, or null to leave it out. A non-null value is
     * written only for keys or changed attributes. A null value yields an empty string in a get
     * context, but only for attributes that needQuery selects when the context is a
     * QuerySchemaTranslatorContext, and yields null outside a get.
     */
    protected String getText(String attributeName, Object attributeValue, boolean isKey, VmfMO mo,
            ISchemaTranslationContext context) {
        String ret = null;
        if (null != attributeValue) {
            if (isKey || isAttributeChanged(attributeName, mo, context)) {
                if (null != this.metaInfoService && this.metaInfoService.isEnumAttribute(attributeName)) {
                    // Enum attribute values must be Integer here, or the cast throws
                    // ClassCastException.
                    ret = this.metaInfoService.encode(attributeName, (Integer)attributeValue);
                } else {
                    ret = String.valueOf(attributeValue);
                }
            }
        } else if (context.isGet()) {
            if (context instanceof QuerySchemaTranslatorContext) {
                ret = ((QuerySchemaTranslatorContext)context).needQuery(mo, attributeName) ? "" : null;
            } else {
                ret = "";
            }
        }
        return ret;
    }

    /**
     * True only for a non-blank string made entirely of digits; a sign, space or decimal point
     * makes it false, so "-5" and "1.0" are rejected.
     */
    protected boolean isNumeric(String str) {
        if (!StringUtils.hasText(str)) {
            return false;
        }

        int sz = str.length();
        for (int i = 0; i < sz; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * True only in a get context of query type whose needQuery selects this attribute.
     */
    protected final boolean isQueryProperty(String attrName, VmfMO mo, ISchemaTranslationContext context) {
        return (context.isGet() && (context instanceof QuerySchemaTranslatorContext))
                && ((QuerySchemaTranslatorContext)context).needQuery(mo, attrName);
    }

    /**
     * Parses hexadecimal text with an optional 0x or 0X prefix, so "0x1F" gives 31 and null gives
     * null. Invalid text or a value above 0x7FFFFFFF throws NumberFormatException.
     */
    protected Integer parse16Int(String s) {
        if (null == s) {
            return null;
        }

        String tmps = s;
        if (tmps.startsWith("0x") || tmps.startsWith("0X")) {
            tmps = tmps.substring(OX_LEN, tmps.length());
        }

        return Integer.parseInt(tmps, OX);
    }

    /**
     * Accepts "true" or "false" in any case; null or any other text is logged as an error and
     * yields false, never null.
     */
    protected Boolean parseBoolean(String b) {
        if (null == b
                || !(String.valueOf(Boolean.TRUE).equalsIgnoreCase(b) || String.valueOf(Boolean.FALSE)
                        .equalsIgnoreCase(b))) {
            getLogger().error("AbstractSchemaTranslator parseBoolean value is not boolean. value = " + b);
            return false;
        }
        return Boolean.parseBoolean(b);
    }

    protected Integer parseInt(String s) {
        return parseInt(s, null);
    }

    /**
     * Goes through parseLong and narrows with intValue, so out-of-range numbers keep only their
     * low 32 bits: "4294967295" gives -1. Non-numeric input returns defaultValue.
     */
    protected Integer parseInt(String s, Integer defaultValue) {
        Long value = parseLong(s, null == defaultValue ? null : Long.valueOf(defaultValue));
        if (null != value) {
            return Integer.valueOf(value.intValue());
        }
        return defaultValue;
    }

    protected Long parseLong(String s) {
        return parseLong(s, null);
    }

    /**
     * Non-digit input returns the default at once. Digit strings too long for a long, such as
     * twenty nines, throw inside Long.parseLong, are logged and also return the default.
     */
    protected Long parseLong(String s, Long defauleValue) {
        if (isNumeric(s)) {
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                logger.warn("parseLong error. return default value. s=" + s + " ,defauleValue=" + defauleValue);
            }
        }

        return defauleValue;
    }

    protected void postDecode(List<MoType> mos, ISchemaTranslationContext context) throws SchemaTransformException {
    }

    /**
     * Empty by default; called once with the full non-empty node collection before any MO is
     * created.
     */
    protected void preDecode(Collection<INode> inodes, ISchemaTranslationContext context)
            throws SchemaTransformException {
    }

    protected void setMetaInfoService(ISchemaMetaInfoService metaInfoService) {
        this.metaInfoService = metaInfoService;
    }

    /**
     * Prints an int as its unsigned 32-bit value. For negatives, the shifts clear bit 31 and the
     * OR with INT_32 sets it again in the long: -1 gives 4294967295 and Integer.MIN_VALUE gives
     * 2147483648.
     */
    protected String toString(int unsignedInt) {
        if (unsignedInt >= 0) {
            return String.valueOf(unsignedInt);
        } else {
            // 负数按32位无符号数输出
            return String.valueOf(INT_32 | unsignedInt << 1 >>> 1);
        }
    }

    /**
     * Uses the class of the object getRealMO returns, which can differ from mo's own class.
     */
    private Class<?> getMoRealClass(VmfMO mo, ISchemaTranslationContext context) {
        Object realMO = context.getRealMO(mo);
        return realMO.getClass();
    }

    /**
     * Outside a modify operation every attribute counts as changed; in a modify, the change record
     * kept for mo's class decides.
     */
    private boolean isAttributeChanged(String attributeName, VmfMO mo, ISchemaTranslationContext context) {
        if (!context.isModify(mo)) {
            return true;
        }

        Context ctx = context.getContext();

        IMOChangeRecord<VmfMO> changeRecord = ctx.getChangeRecord(mo.getClass());
        return changeRecord.isModified(mo, attributeName);
    }

}
