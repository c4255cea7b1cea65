/*
 * Tracks which managed objects (MOs) change during one ASN translation and pushes each change up
 * the chain of parent MOs. Parent links are kept as translation-context properties keyed by the
 * child's class name and hashCode: setChild2Parent writes them and getParent reads them, so links
 * must be set before any add or set method can reach ancestors. The add methods return early when
 * the context's operation type is not MODIFY, or when an ancestor already covers the change.
 * Otherwise they record the child's create, modify or delete, then mark every ancestor modified on
 * the field that holds the child one level below. Other helpers convert values between ASN and VMF
 * forms, build interface resource IDs, cache DB lookups in the context and copy public fields
 * between ASN structs.
 */
package com.huawei.vmf.adapter.route.common;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * 翻译相关的工具函数
 * 
 */
public class TranslatorUtil {
    /**
     * 记录子mo与父mo的关系所需要的魔术代码
     */
    final static String CHILD2PARENT_PROPERTY_NAME_MAGIC_CODE = "__c2p__";

    /**
     * 记录DB中mo对象所需要的魔术代码
     */
    final static String DBMO_CACHE_PROPERTY_NAME_MAGIC_CODE = "__db_cache___";

    /**
     * Paired with DEFAULT12_FALSE by boolToDefault12; neither value is zero.
     */
    private static final int DEFAULT12_TRUE = 1;

    private static final int DEFAULT12_FALSE = 2;

    private static OssLog logger = OssLogFactory.getLogger(TranslatorUtil.class);

    /**
     * 该类是一个工具类，是不允许初始化的
     */
    private TranslatorUtil() {
    }

    /**
     * 往上下文中添加修改属性
     * 
     * @param <T>
     *            mo的类型
     * @param context
     *            上下文
     * @param child
     *            添加修改的mo
     * @param propertyName
     *            被修改属性的名字
     */
    public static <T extends VmfMO> void addChangedProperty(IAsnTranslationContext context, final T child,
            String propertyName) {
        // Adds a one-property modify to the change record for the child's exact runtime class,
        // creating that record if needed; unlike addModifyProperty2Context it neither checks the
        // operation type nor walks parents.
        Context cxt = context.getTransactionContext();
        IMOChangeRecord<T> changedRcd = cxt.addChangeRecord((Class<T>) child.getClass());
        changedRcd.addModify(child, new PropertyChangeItem(propertyName));
    }

    /**
     * 向DB的缓存中增加i值改变的mo
     * 
     * @param child
     *            真正被修改的mo
     * @param context
     *            翻译上下文
     * @param oper
     *            对child的操作类型
     * @param changedPropertyNames
     *            当oper是modify的时候，child的改变属性列表，当oper不是modify的时候，这个参数无效.
     */
    public static void addChildMoOper2DBContext(VmfMO child, IAsnTranslationContext context, EOperationType oper,
            String... changedPropertyNames) {
        // The first walk only reads ordinary change records (getChangeRecord), yet the rest of the
        // method writes DB change records; with no parent at all the loop is skipped and recording
        // proceeds.
        VmfMO parent = getParent(child, context);
        // 一直向上寻找自己的父节点，如果父节点中存在create，则不需要进行这里的处理，因为被父节点的create所涵盖了。在create返回给业务层的时候，系统自己会关联。
        while (parent != null) {
            IMOChangeRecord<VmfMO> rcd = context.getTransactionContext().getChangeRecord(parent.getClass());
            // 上级mo没有变更记录时不做处理
            if (rcd == null) {
                // An ancestor untouched in this transaction stops the whole method, so the DB
                // record is written only when every ancestor already has a record without a create
                // or delete of that ancestor.
                return;
            }
            // 如果上级mo已经存在，则新增的create就被涵盖了
            if (rcd.isCreated(parent)) {
                return;
            }

            // 如果上级mo已经被删除了，则删除一个mo实际上不需要修改自己的成员数了
            if (rcd.isDeleted(parent)) {
                return;
            }

            // 接着往上找
            parent = getParent(parent, context);
        }

        // addDBChangeRecord keeps a record set separate from the one addChangeRecord fills.
        IMOChangeRecord<VmfMO> childRcd = (IMOChangeRecord<VmfMO>) context.getTransactionContext().addDBChangeRecord(
                child.getClass());
        switch (oper) {
            case CREATE:
                childRcd.addCreate(child);
                break;
            case MODIFY:
                // With no names passed, the varargs array is empty and an empty list is recorded.
                childRcd.addModify(child, Arrays.asList(changedPropertyNames));
                break;
            case DELETE:
                childRcd.addDelete(child);
                break;
            default:
                // Any other operation type ends here without touching parents, although the
                // child's DB record has already been added.
                return;
        }

        // Marks each ancestor modified on the field the relation meta names for the class one
        // level below; for A above B above C with child C, B gets the field for C's class and A
        // the field for B's class.
        VmfMO tmpChild = child;
        parent = getParent(tmpChild, context);
        while (parent != null) {
            childRcd = (IMOChangeRecord<VmfMO>) context.getTransactionContext().addDBChangeRecord(parent.getClass());
            childRcd.addModify(
                    parent,
                    Arrays.asList(Utility.getRelationMeta(parent.getClass()).getChildFieldName(
                            (Class<? extends VmfMO>) tmpChild.getClass())));
            tmpChild = parent;
            parent = getParent(tmpChild, context);
        }
    }

    /**
     * 向上下文中增加创建属性
     * 
     * @param context
     *            上下文
     * @param child
     *            被创建的mo
     */
    public static void addCreate2Context(VmfMO child, IAsnTranslationContext context) {
        // 新建类的处理，只有在修改的时候才进行这样的处理，其他的情况下可以直接忽略这个
        if (!context.getOperType().equals(EOperationType.MODIFY)) {
            return;
        }

        // The walk uses addChangeRecord, so records for ancestors are created even when the method
        // returns early.
        VmfMO parent = getParent(child, context);
        // 一直向上寻找自己的父节点，如果父节点中存在create，则不需要进行这里的处理，因为被父节点的create所涵盖了。在create返回给业务层的时候，系统自己会关联。
        while (parent != null) {
            IMOChangeRecord<VmfMO> parentRcd = context.getTransactionContext().addChangeRecord(parent.getClass());
            if (parentRcd.isCreated(parent)) {
                return;
            }

            // 如果这个上级mo被删除了，则本级也不会被创建，只能删除
            if (parentRcd.isDeleted(parent)) {
                return;
            }

            // 接着往上找
            parent = getParent(parent, context);
        }

        // Reached only when no ancestor is created or deleted, including when the child has no
        // parent.
        IMOChangeRecord<VmfMO> rcd = context.getTransactionContext().addChangeRecord(child.getClass());
        // 如果前面的都被跳过了，没有返回，说明自己的所有的父节点都不存在，因此要进行相关的处理了
        rcd.addCreate(child);

        VmfMO tmpChild = child;
        parent = getParent(tmpChild, context);
        // 要将整个路径上的都标记为改变
        while (parent != null) {
            IMOChangeRecord<VmfMO> parentRcd = context.getTransactionContext().addChangeRecord(parent.getClass());
            parentRcd.addModify(
                    parent,
                    Arrays.asList(Utility.getRelationMeta(parent.getClass()).getChildFieldName(
                            (Class<? extends VmfMO>) tmpChild.getClass())));
            tmpChild = parent;
            parent = getParent(tmpChild, context);
        }
    }

    /**
     * 删除的时候操作上下文
     * 
     * @param child
     *            要被删除的mo
     * @param context
     *            上下文
     */
    public static void addDelete2Context(VmfMO child, IAsnTranslationContext context) {
        // 新建类的处理，只有在修改的时候才进行这样的处理，其他的情况下可以直接忽略这个
        if (!context.getOperType().equals(EOperationType.MODIFY)) {
            return;
        }
        // Unlike the create and modify paths, no ancestor check is made: in MODIFY the delete is
        // always recorded and every ancestor is marked modified, even one that is itself created.
        IMOChangeRecord<VmfMO> rcd = context.getTransactionContext().addChangeRecord(child.getClass());
        // 增加删除
        rcd.addDelete(child);

        VmfMO tmpChild = child;
        VmfMO parent = getParent(tmpChild, context);
        // 要将整个路径上的都标记为改变
        while (parent != null) {
            IMOChangeRecord<VmfMO> parentRcd = context.getTransactionContext().addChangeRecord(parent.getClass());
            parentRcd.addModify(
                    parent,
                    Arrays.asList(Utility.getRelationMeta(parent.getClass()).getChildFieldName(
                            (Class<? extends VmfMO>) tmpChild.getClass())));
            tmpChild = parent;
            parent = getParent(tmpChild, context);
        }
    }

    /**
     * 删除的时候操作上下文(DB中的修改)
     * 
     * @param child
     *            要被删除的mo
     * @param context
     *            上下文
     */
    public static void addDelete2DBContext(VmfMO child, IAsnTranslationContext context) {
        // 新建类的处理，只有在修改的时候才进行这样的处理，其他的情况下可以直接忽略这个
        if (!context.getOperType().equals(EOperationType.MODIFY)) {
            return;
        }
        // The child's delete goes to the DB change record, while the ancestor marks below go to
        // the ordinary change record.
        IMOChangeRecord<VmfMO> rcd = (IMOChangeRecord<VmfMO>) context.getTransactionContext().addDBChangeRecord(
                child.getClass());
        // 增加删除
        rcd.addDelete(child);

        VmfMO tmpChild = child;
        VmfMO parent = getParent(tmpChild, context);
        // 要将整个路径上的都标记为改变
        while (parent != null) {
            IMOChangeRecord<VmfMO> parentRcd = context.getTransactionContext().addChangeRecord(parent.getClass());
            parentRcd.addModify(
                    parent,
                    Arrays.asList(Utility.getRelationMeta(parent.getClass()).getChildFieldName(
                            (Class<? extends VmfMO>) tmpChild.getClass())));
            tmpChild = parent;
            parent = getParent(tmpChild, context);
        }
    }

    /**
     * 向上下文中增加修改属性
     * 
     * @param child
     *            mo
     * @param propertyNames
     *            修改的属性名列表
     * @param context
     *            上下文
     */
    public static void addModifyProperty2Context(VmfMO child, Collection<String> propertyNames,
            IAsnTranslationContext context) {
        // 只有修改的时候才处理这几个信息，其他的时候都不需要做
        if (!context.getOperType().equals(EOperationType.MODIFY)) {
            return;
        }

        // Fetching the record also creates it, so a record for the child's class exists even when
        // the method returns early.
        IMOChangeRecord<VmfMO> rcd = context.getTransactionContext().addChangeRecord(child.getClass());

        // 如果这个mo本身已经被创建了，则不用再次设置了
        if (rcd.isCreated(child)) {
            // A child created in this transaction already carries all its properties, so a
            // separate modify is not needed.
            return;
        }

        // Only ancestor creates stop the walk here; a deleted ancestor does not, unlike
        // addCreate2Context.
        VmfMO parent = getParent(child, context);
        // 一直向上寻找自己的父节点，如果父节点中存在create，则不需要进行这里的处理，因为被父节点的create所涵盖了。在create返回给业务层的时候，系统自己会关联。
        while (parent != null) {
            IMOChangeRecord<VmfMO> parentRcd = context.getTransactionContext().addChangeRecord(parent.getClass());
            if (parentRcd.isCreated(parent)) {
                return;
            }
            parent = getParent(parent, context);
        }

        // 走到这里都没有返回说明存在更新

        // 如果前面的都被跳过了，没有返回，说明自己的所有的父节点都不存在，因此要进行相关的处理了
        rcd.addModify(child, propertyNames);

        // 要将整个路径上的都标记为改变
        VmfMO tmpChild = child;
        parent = getParent(tmpChild, context);
        while (parent != null) {
            IMOChangeRecord<VmfMO> parentRcd = context.getTransactionContext().addChangeRecord(parent.getClass());
            parentRcd.addModify(
                    parent,
                    Arrays.asList(Utility.getRelationMeta(parent.getClass()).getChildFieldName(
                            (Class<? extends VmfMO>) tmpChild.getClass())));
            tmpChild = parent;
            parent = getParent(tmpChild, context);
        }
    }

    /**
     * 向上下文中增加修改属性
     * 
     * @param child
     *            mo
     * @param propertyName
     *            修改的属性名
     * @param context
     *            上下文
     */
    public static void addModifyProperty2Context(VmfMO child, String propertyName, IAsnTranslationContext context) {
        // Wraps the single name in a one-element list and applies every rule of the collection
        // overload.
        addModifyProperty2Context(child, Arrays.asList(propertyName), context);
    }

    /**
     * 将布尔值改为default12的值
     * 
     * @param v
     *            待转换的布尔值
     * @return 转换后的default12数值。当v为空的时候，默认认为是不生效的。
     */
    public static int boolToDefault12(Boolean v) {
        // Null is read as false, so it yields DEFAULT12_FALSE (2).
        if (v == null) {
            return DEFAULT12_FALSE;
        }
        return v ? DEFAULT12_TRUE : DEFAULT12_FALSE;
    }

    /**
     * 取消已经设置的修改属性
     * 
     * @param context
     *            上下文
     * @param child
     *            修改的mo
     * @param propertyName
     *            取消的属性名称
     */
    public static <T extends VmfMO> void cancelChangedProperty(IAsnTranslationContext context, final T child,
            String propertyName) {
        Context cxt = context.getTransactionContext();
        // getChangeRecord does not create a record, so with nothing recorded for the class there
        // is nothing to cancel.
        IMOChangeRecord<T> changedRcd = cxt.getChangeRecord((Class<T>) child.getClass());
        if (changedRcd == null) {
            return;
        }
        changedRcd.cancelModify(child, propertyName);
    }

    /**
     * 设备下发状态的解码，当下发状态等于-1的时候，设置为未设置
     * 
     * @param asnDeployStatus
     *            ASN的下发状态值
     * @return VMF的下发状态值
     */
    public static Integer decodeDepolyStatus(int asnDeployStatus) {

        // -1 marks an unset status and becomes null; every other value, zero included, is returned
        // boxed unchanged.
        if (asnDeployStatus == -1) {
            return null;
        }
        return asnDeployStatus;
    }

    /**
     * 在VMF中，不设置VRF名的时候用"_public_"表示，在ASN结构中用空字符串表示，这里就
     * 将VMF方式的VRF名转换为ASN格式的。
     * 
     * @param vrfName
     *            OSS正常格式的VRF名
     * @return ASN中的VRF名表示
     */
    public static byte[] encodeVrfName(String vrfName) {
        // Only the exact string "_public_" is replaced by an empty string before
        // StringUtil.globalByte encodes it; any other value, null included, is passed as is.
        return StringUtil.globalByte("_public_".equals(vrfName) ? "" : vrfName);
    }

    /**
     * 获取接口的FDN信息。
     * 
     * @param ifMo
     *            接口mo
     * @return 接口的FDN，获取失败时为null
     */
    public static QAsnUniResID getIfFdn(Interface ifMo) {
        // Any exception from the parser is logged with the interface name and turned into a null
        // result, so callers must check for null.
        QAsnUniResID ifFdn = null;
        try {
            InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
            ifFdn = ifFdnParser.getUniResID(ifMo);
        } catch (Exception e) {
            logger.error("InterfaceFdnParser().getUniResID failed " + ifMo.getIfName() + ", " + e);
            return null;
        }
        return ifFdn;
    }

    /**
     * 获取接口的FDN信息，事务中存在create的时候serialNum不为空
     * 
     * @param mo
     *            接口mo
     * @param context
     *            上下文
     * 
     * @return 接口的FDN
     */
    public static QAsnUniResID getIfUniResID(Interface mo, IAsnTranslationContext context) {
        // 生成FDN
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        // Unlike getIfFdn, exceptions from the parser propagate to the caller.
        QAsnUniResID asn = fdnParser.getUniResID(mo);

        // 事务存在change record
        if (null != context && null != context.getTransactionContext()
                && null != context.getTransactionContext().getChangeRecord(Interface.class)) {
            // The serial number is filled in only for an interface created in this transaction;
            // otherwise the parser's result is returned unchanged.
            IMOChangeRecord<?> ifMos = context.getTransactionContext().getChangeRecord(Interface.class);

            // 新建接口mo
            Interface ifMo = null;
            if (!CollectionUtils.isEmpty(ifMos.getCreates())) {
                for (Object obj : ifMos.getCreates()) {
                    if (!(obj instanceof Interface)) {
                        continue;
                    }
                    ifMo = (Interface) obj;
                    // Matching is by hashCode, not reference; without a break, the last matching
                    // created interface sets poSerialNum.
                    if (mo.hashCode() != ifMo.hashCode()) {
                        continue;
                    }
                    asn.poSerialNum = StringUtil.globalByte(ifMo.getSerialNum());
                }
            }
        }
        return asn;
    }

    /**
     * 根据key在DB中查找真正的mo对象
     * 
     * @param <T>
     *            Mo的类型
     * @param key
     *            mo的查询关键字
     * @return 真正存在数据库中的mo
     * @throws VMFException
     */
    @SuppressWarnings("unchecked")
    public static <T extends VmfMO> T getMOInDBByKey(T key, IAsnTranslationContext context) throws VMFException {
        // 1. 先去上下文中找
        Map<Integer, VmfMO> hashCode2MO = (Map<Integer, VmfMO>) context.getProperty(DBMO_CACHE_PROPERTY_NAME_MAGIC_CODE);
        // The cache is created lazily and lives in the translation context, so it lasts only as
        // long as that context.
        if (hashCode2MO == null) {
            hashCode2MO = new HashMap<Integer, VmfMO>();
            context.addProperty(DBMO_CACHE_PROPERTY_NAME_MAGIC_CODE, hashCode2MO);
        }

        VmfMO mo = hashCode2MO.get(key.hashCode());
        if (mo != null) {
            return (T) mo;
        }

        // 2. 再去数据库中查询
        Collection<T> ret = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByKey((Class<T>) key.getClass(), Arrays.asList(key), false);
        if (CollectionUtils.isEmpty(ret)) {
            // Misses are not cached, so a key with no DB row is queried again on every call.
            return null;
        }
        // A key that matches several rows is logged and rejected with a VMFException.
        if (ret.size() > 1) {
            logger.error("logic error : queryByKey return multiple object {} ", key.getClass().getName());
            throw new VMFException(1107498880);
        }
        T mo1 = ret.iterator().next();
        hashCode2MO.put(mo1.hashCode(), mo1);
        return mo1;
    }

    /**
     * 获取mo的父节点
     * 
     * @param <T>
     *            父mo的类型
     * @param context
     *            上下文
     * @param child
     *            子mo
     * @return 父mo
     */
    @SuppressWarnings("unchecked")
    public static <T extends VmfMO> T getParent(VmfMO child, IAsnTranslationContext context) {
        // Returns null when setChild2Parent was never called for this child; the unchecked cast
        // means a wrong T fails only where the caller uses the result.
        return (T) context.getProperty(getChild2ParentPropertyName(child));
    }

    /**
     * 获取父mo
     * 
     * @param context
     *            上下文
     * @param clazz
     *            父mo类
     * @return 父mo
     */
    @SuppressWarnings("unchecked")
    public static <T extends VmfMO> T getParentMo(IAsnTranslationContext context, Class<T> clazz) {
        // Uses a different key from getParent, the class's full name alone, and needs an exact
        // class match, so a subclass instance stored there gives null.
        Object ret = context.getProperty(clazz.getName());
        if (ret != null && ret.getClass().equals(clazz)) {
            return (T) ret;
        }
        return null;
    }

    /**
     * 判断mo是否存在于事务中的创建列表中
     * 
     * @param mo
     *            判定的mo
     * @param context
     *            上下文
     * @return 是否存在于创建列表中
     */
    public static boolean isCreate(VmfMO mo, IAsnTranslationContext context) {
        // Null-safe: false for a null MO, a null context, a missing transaction or a missing
        // record for the MO's class.
        if (mo == null) {
            return false;
        }
        if (context == null || context.getTransactionContext() == null
                || context.getTransactionContext().getChangeRecord(mo.getClass()) == null) {
            return false;
        }
        return ((IMOChangeRecord) context.getTransactionContext().getChangeRecord(mo.getClass())).isCreated(mo);
    }

    /**
     * 此接口用于私有btv将其某个超类转为其超类，私有btv和其超类的相应属性赋值是留有相同命名同一类型引用
     * 
     * @param privateAsn
     *            子类btv
     * @param asn
     *            超类asn
     * @throws VMFException
     */
    public static <ASNTy extends FStruct, PrivateAsnTy extends ASNTy> void privateAsn2Super(PrivateAsnTy privateAsn,
            ASNTy asn) throws VMFException {
        if (asn == null) {
            logger.error("asn == null");
            return;
        }
        if (privateAsn == null) {
            logger.error("privateAsn == null");
            return;
        }

        try {
            // getFields returns the public fields of asn's runtime class, inherited ones included;
            // each is read from privateAsn and written to asn, so asn ends up referring to the
            // same field values as privateAsn.
            for (Field field : asn.getClass().getFields()) {
                if (Modifier.isPublic(field.getModifiers())) {
                    field.set(asn, field.get(privateAsn));
                }
            }
        } catch (IllegalAccessException e) {
            logger.error(String.format("privateAsn2Super %s %s", privateAsn.getClass().getName(), asn.getClass()
                    .getName()), e);
            // A reflection access failure is logged with both class names and rethrown wrapped in
            // a VMFException.
            throw new VMFException(1107498880, e);
        }
    }

    /**
     * 根据操作记录给上级节点设置修改事务
     * 
     * @param child
     *            子mo
     * @param context
     *            上下文
     */
    public static void setChangeRcdForParentsByChind(VmfMO child, IAsnTranslationContext context) {
        // 1.1 查找父节点，没有就返回
        VmfMO parent = getParent(child, context);
        // A root MO has no ancestors to mark.
        if (parent == null) {
            return;
        }

        // 1.2 查找父子操作处理
        IMOChangeRecord<VmfMO> rcd = context.getTransactionContext().addChangeRecord(child.getClass());
        IMOChangeRecord<VmfMO> parentRcd = context.getTransactionContext().addChangeRecord(parent.getClass());
        // An unchanged child leaves its ancestors alone.
        if (!rcd.isChanged(child)) {
            return;
        }
        // A created child under a created parent is covered by the parent's create.
        if (rcd.isCreated(child) && parentRcd.isCreated(parent)) {
            return;
        }

        // 1.3 上级节点的子节点设置为修改
        VmfMO childMo = child;
        parent = getParent(child, context);
        // Marks ancestors upward until the first one that is created or deleted, which is left
        // unmarked, or until the root is passed; records are created along the way by
        // addChangeRecord.
        while (true) {
            parentRcd = context.getTransactionContext().addChangeRecord(parent.getClass());
            if (parentRcd.isCreated(parent) || parentRcd.isDeleted(parent)) {
                break;
            }

            parentRcd.addModify(
                    parent,
                    Arrays.asList(Utility.getRelationMeta(parent.getClass()).getChildFieldName(
                            (Class<? extends VmfMO>) childMo.getClass())));
            childMo = parent;
            parent = getParent(parent, context);
            if (parent == null) {
                break;
            }
        }
    }

    /**
     * 记录子mo的父mo
     * 
     * @param child
     *            子mo
     * @param parent
     *            父mo
     * @param context
     *            上下文
     */
    public static void setChild2Parent(VmfMO child, VmfMO parent, IAsnTranslationContext context) {
        // Overwrites any earlier parent of the same child; if the child's hashCode changes after
        // this call, getParent builds a different key and returns null.
        context.addProperty(getChild2ParentPropertyName(child), parent);
    }

    /**
     * 根据父节点的key设置子节点的key
     * 
     * @param child
     *            子Mo
     * @param parent
     *            父Mo
     */
    public static void setChildMoKeyByParentMo(VmfMO child, VmfMO parent) {
        // The DAO is used only for relation metadata; the finally block rolls it back whether or
        // not copying the key throws.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            dao.getRelationMeta(parent.getClass()).setChildKeyByParentKey(parent, child);
        } finally {
            dao.rollback();
        }
    }

    /**
     * 根据子节点设置父节点的key
     * 
     * @param parent
     *            父Mo
     * @param child
     *            子Mo
     */
    public static void setParentKeyByChild(VmfMO parent, VmfMO child) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // Same pattern as setChildMoKeyByParentMo, copying key values in the other direction,
            // from child to parent.
            dao.getRelationMeta(parent.getClass()).setParentKeyByChildKey(parent, child);
        } finally {
            dao.rollback();
        }
    }

    /**
     * 获取子mo记录父mo的属性名称
     * 
     * @param child
     *            子mo
     * @return 属性名称
     */
    static String getChild2ParentPropertyName(VmfMO child) {
        // Builds the property key from the magic prefix, class name and hashCode; a class a.B with
        // hashCode 42 gives "__c2p__a.B__42".
        return String.format("%s%s__%d", CHILD2PARENT_PROPERTY_NAME_MAGIC_CODE, child.getClass().getName(),
                child.hashCode());
    }

    /**
     * Builds a new context with its own empty transaction Context; the operation type passed here
     * decides whether the add methods above record anything.
     */
    public static IAsnTranslationContext getAsnTranslationContext(EOperationType operationType) {
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(operationType);
        // 新建事务
        asnTranslationContext.setTransactionContext(new Context());
        return asnTranslationContext;
    }

}
