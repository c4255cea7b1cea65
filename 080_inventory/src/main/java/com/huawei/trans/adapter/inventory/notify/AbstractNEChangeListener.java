/*
 * Base listener for MO change notifications whose subclasses report attribute changes, creations
 * and deletions as ASN messages. The constructor calls initTranslators and then
 * initChangeNotifiedAttributeNames, which fill two maps keyed by ASN message class: the translator
 * for that message, and the attribute names whose change should raise it. handleChanges then runs
 * doChange, doCreate and doDelete in that order. The encode helpers build a fresh ASN structure
 * per MO through the registered translator. getChangedMos turns a registered attribute set into a
 * property-change query on the change record.
 */
package com.huawei.trans.adapter.inventory.notify;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

public abstract class AbstractNEChangeListener<MoType extends VmfMO> extends AbstractMOChangeListener
{
    /**
     * The tracked type list holds only ProtectGroup, whatever MoType a subclass binds, and
     * getTrackMoType returns this same shared fixed-size list.
     */
    private static final List moTypes = Arrays.asList(new Class[] {ProtectGroup.class});
    
    /**
     * key=通知的消息实体
     * val=该实体通知中所包含的字段
     */
    private Map<Class<? extends FStruct>, Set<String>> changeNotifiedAttributeNames = new HashMap<Class<? extends FStruct>, Set<String>>();
    
    /**
     * key=通知的消息实体
     * val=转换器
     */
    private Map<Class<? extends FStruct>, IAsnTranslator> translators = new HashMap<Class<? extends FStruct>, IAsnTranslator>();
    
    protected AbstractNEChangeListener()
    {
        // These abstract hooks run from the base constructor, before any subclass field
        // initializers, so overrides can only rely on this class's maps (already initialized at
        // this point) and on their own arguments.
        initTranslators();
        
        initChangeNotifiedAttributeNames();
    }
    
    /**
     * 获取需要监听对象消息变化的所有mo类型列表
     */
    @Override
    public Collection getTrackMoType()
    {
        return moTypes;
    }
    
    /**
     * 逻辑处理
     */
    @Override
    public void handleChanges(Context context)
        throws VMFException
    {
        // Each phase has its own try, so a VMFException in doChange is logged and doCreate and
        // doDelete still run; the exception is never rethrown to the caller.
        try
        {
            doChange(context);
        }
        catch (VMFException e)
        {
            logger.error("notify change report error. ", e);
        }
        
        try
        {
            doCreate(context);
        }
        catch (VMFException e)
        {
            logger.error("notify create report error. ", e);
        }
        
        try
        {
            doDelete(context);
        }
        catch (VMFException e)
        {
            logger.error("notify delete report error. ", e);
        }
    }
    
    /**
     * 初始化转换器
     */
    protected abstract void initTranslators();
    
    /**
     * 添加转换器
     */
    protected void setTranslator(Class<? extends FStruct> asnClazz, IAsnTranslator translator)
    {
        // A second call for the same ASN class replaces the earlier translator.
        translators.put(asnClazz, translator);
    }
    
    /**
     * 添加发消息时需要判断的指定的字段
     */
    protected void addChangeNotifiedAttributeNames(Class<? extends FStruct> notifyAsnClazz, String attributeName)
    {
        // The set for a class is created on first use, and a repeated attribute name collapses
        // into the existing HashSet entry.
        Set<String> attributeNames = changeNotifiedAttributeNames.get(notifyAsnClazz);
        if (null == attributeNames)
        {
            attributeNames = new HashSet<String>();
            changeNotifiedAttributeNames.put(notifyAsnClazz, attributeNames);
        }
        
        attributeNames.add(attributeName);
    }
    
    /**
     * 初始化在属性变化时需要通知的字段名称
     */
    protected abstract void initChangeNotifiedAttributeNames();
    
    /**
     * 通知属性发生变化的mo
     */
    protected abstract void doChange(Context context)
        throws VMFException;
    
    /**
     * 通知创建的mo
     */
    protected abstract void doCreate(Context context)
        throws VMFException;
    
    /**
     * 通知删除的mo
     */
    protected abstract void doDelete(Context context)
        throws VMFException;
    
    /**
     * 批量将mo转换为asn
     */
    protected List<FStruct> encode(Class<? extends FStruct> asnClazz, Collection<MoType> deleteMos)
    {
        // A null or empty input returns an immutable empty list, so callers must not add to the
        // result in that case.
        if (CollectionUtils.isEmpty(deleteMos))
        {
            return Collections.emptyList();
        }
        
        List<FStruct> asns = new ArrayList<FStruct>();
        for (MoType mo : deleteMos)
        {
            // Null elements are skipped rather than passed to the translator.
            if (null == mo)
            {
                continue;
            }
            
            // A failure on one MO is logged and that MO is dropped, so three inputs with one
            // failing encode give a two-element list.
            try
            {
                asns.add(encode(asnClazz, mo));
            }
            catch (VMFException e)
            {
                logger.error("Encode mo to asn error. asnClazz=" + asnClazz.getName() + ", mo=" + mo, e);
            }
        }
        
        return asns;
    }
    
    /**
     * mo转asn
     */
    protected FStruct encode(Class<? extends FStruct> asnClazz, VmfMO mo)
        throws VMFException
    {
        // A class with no setTranslator registration fails here, before any ASN object is created.
        IAsnTranslator asnTranslator = translators.get(asnClazz);
        if (null == asnTranslator)
        {
            throw new VMFException(1107498880,
                "Can not get translator. asnClazz=" + asnClazz.getName());
        }
        
        try
        {
            // The ASN class needs an accessible no-arg constructor; reflective creation failures
            // are wrapped in AsnTransformException.
            FStruct asn = asnClazz.newInstance();
            
            // The translator fills the new instance in place, and the same instance is returned.
            asnTranslator.encode(mo, asn, null);
            
            return asn;
        }
        catch (InstantiationException e)
        {
            throw new AsnTransformException("Create ASN Object error. ASNType=" + asnClazz.getName(), e);
        }
        catch (IllegalAccessException e)
        {
            throw new AsnTransformException("Create ASN Object error. ASNType=" + asnClazz.getName(), e);
        }
    }
    
    /**
     * 根据属性变化的字段名取变化的记录
     */
    protected Collection<MoType> getChangedMos(IMOChangeRecord<MoType> moChangeRecord, Set<String> attributeNames)
    {
        // A null or empty attribute set returns an empty list without querying the change record.
        if (CollectionUtils.isEmpty(attributeNames))
        {
            return Collections.emptyList();
        }
        
        return moChangeRecord.getPropertyChangedMO(attributeNames.toArray(new String[attributeNames.size()]));
    }
    
    /**
     * 根据要通知的ASN实体取收敛字段集合
     */
    protected Set<String> getChangeNotifiedAttributeNames(Class<? extends FStruct> notifyAsnClazz)
    {
        // Returns null for a message class that never had an attribute registered, which
        // getChangedMos then treats as empty.
        return changeNotifiedAttributeNames.get(notifyAsnClazz);
    }
}
