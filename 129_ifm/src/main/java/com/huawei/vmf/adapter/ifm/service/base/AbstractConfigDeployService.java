/*
 * Gathers managed objects to create, modify or delete into one NestingContext per device, then
 * deploys them all in one pass. Subclasses implement execute, executeAdd and executeDel by calling
 * the add* helpers first and sendConfig last. Each helper reads the object's device id, gets or
 * lazily creates that device's context through obtainContext, and records the object in the change
 * record for its runtime class. contextMap is the state they share. sendConfig hands every context
 * in it to a single DefaultMOService and returns the per-object errors.
 */
package com.huawei.vmf.adapter.ifm.service.base;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.service.inf.IConfigService;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * <br>
 * 配置下发业务逻辑，按设备生成context上下文
 * 
 */
public abstract class AbstractConfigDeployService implements IConfigService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractConfigDeployService.class);

    /**
     * Maps a device id to its NestingContext. Only obtainContext adds entries and nothing in this
     * class removes them, so one instance keeps its contexts across calls.
     */
    private Map<Integer, NestingContext> contextMap;

    public AbstractConfigDeployService() {
        contextMap = new HashMap<Integer, NestingContext>();
    }

    /**
     * 下发新增、修改、删除配置
     * 
     * @param addSet Set<? extends VmfMO>
     * @param deleteSet Set<? extends VmfMO>
     * @param modSet Set<? extends VmfMO>
     * @param modProps Collection<String>
     * @return Map<VmfMO, ErrorInfo>
     */
    public abstract Map<VmfMO, ErrorInfo> execute(Set<? extends VmfMO> addSet, Set<? extends VmfMO> deleteSet,
            Set<? extends VmfMO> modSet, Collection<String> modProps);

    /**
     * <br>
     * 用于下发配置接口中，指定操作一种类型配置（新增）的情况
     * 
     * @param postSet Set<? extends VmfMO>[]
     * @return Map<VmfMO, ErrorInfo>
     */
    public abstract Map<VmfMO, ErrorInfo> executeAdd(Set<? extends VmfMO>[] postSet);

    /**
     * <br>
     * 
     * @param delSet Set<? extends VmfMO>[]
     * @return Map<VmfMO, ErrorInfo>
     */
    public abstract Map<VmfMO, ErrorInfo> executeDel(Set<? extends VmfMO>[] delSet);

    /**
     * <br>
     * 添加新增成员,包含所有设备，由T泛型的devId决定加入哪个设备的changeRecord，为所有变更的vmfmo类设置变更类型，由T确定，
     * 
     * @param addSet Collection<T>
     */
    public <T extends VmfMO> void addCreate(Collection<T> addSet) {
        Class<?> tmpClass;

        if (CollectionUtils.isEmpty(addSet)) {
            return;
        }
        // Objects may belong to different devices, and each is routed by its own getDevID; a set
        // with objects on devices 1 and 2 fills two contexts.
        for (T vmfMO : addSet) {
            NestingContext context = obtainContext(vmfMO.getDevID());
            if (null != context) {
                tmpClass = vmfMO.getClass();
                // Registers the object's runtime class under its feature name before taking the
                // change record; the variants ending in 1 skip this step.
                context.addFeatureMoType(vmfMO.getFeatureName(), (Class<? extends VmfMO>) tmpClass);
                IMOChangeRecord<T> changeRecord = context.addChangeRecord((Class<? extends T>) tmpClass);
                changeRecord.addCreate(vmfMO);
            }
        }
    }
    
    /**
     * <br>
     * 添加新增成员,包含所有设备，由T泛型的devId决定加入哪个设备的changeRecord，不设置变更类型
     * 
     * @param addSet Collection<T>
     */
    @SuppressWarnings("unchecked")
    public <T extends VmfMO> void addCreate1(Collection<T> addSet) {
        // Routes objects the same way as addCreate but without addFeatureMoType, so the context
        // only gains a change record for the object's class.
        Class<?> tmpClass;

        if (CollectionUtils.isEmpty(addSet)) {
            return;
        }
        for (T vmfMO : addSet) {
            NestingContext context = obtainContext(vmfMO.getDevID());
            if (null != context) {
                tmpClass = vmfMO.getClass();
                IMOChangeRecord<T> changeRecord = (IMOChangeRecord<T>) context.addChangeRecord((Class<T>) tmpClass);
                changeRecord.addCreate(vmfMO);
            }
        }
    }

    /**
     * <br>
     * 添加修改成员,包含所有设备，由T泛型的devId决定加入哪个设备的changeRecord
     * 
     * @param modSet Set<T>
     * @param modProps Collection<String>
     */
    public <T extends VmfMO> void addModify(Set<T> modSet, Collection<String> modProps) {
        Class<?> tmpClass;

        // A modify needs both the objects and the names of the changed properties; if either
        // collection is null or empty, nothing is recorded.
        if (CollectionUtils.isEmpty(modSet) || CollectionUtils.isEmpty(modProps)) {
            return;
        }
        for (T vmfMO : modSet) {
            NestingContext context = obtainContext(vmfMO.getDevID());
            if (null != context) {
                tmpClass = vmfMO.getClass();
                context.addFeatureMoType(vmfMO.getFeatureName(), (Class<? extends VmfMO>) tmpClass);
                IMOChangeRecord<T> changeRecord = context.addChangeRecord((Class<? extends T>) tmpClass);
                // The same modProps collection is applied to every object in the set.
                changeRecord.addModify(vmfMO, modProps);
            }
        }
    }

    /**
     * <br>
     * 添加修改成员
     * 
     * @param modMO T
     * @param modProps Collection<String>
     */
    public <T extends VmfMO> void addModify(T modMO, Collection<String> modProps) {
        // Unlike the set form, this has no empty check on modProps, and modMO must be non-null
        // because getDevID is called on it directly.
        Class<?> tmpClass;
        NestingContext context = obtainContext(modMO.getDevID());
        if (null != context) {
            tmpClass = modMO.getClass();
            context.addFeatureMoType(modMO.getFeatureName(), (Class<? extends VmfMO>) tmpClass);
            IMOChangeRecord<T> changeRecord = context.addChangeRecord((Class<? extends T>) tmpClass);
            changeRecord.addModify(modMO, modProps);
        }
    }
    
    /**
     * <br>
     * 添加修改成员
     * 
     * @param modMO T
     * @param modProps Collection<String>
     */
    @SuppressWarnings("unchecked")
    public <T extends VmfMO> void addModify1(T modMO, Collection<String> modProps) {
        // Single-object modify without addFeatureMoType, matching the addCreate1 pattern.
        Class<?> tmpClass;
        NestingContext context = obtainContext(modMO.getDevID());
        if (null != context) {
            tmpClass = modMO.getClass();
            IMOChangeRecord<T> changeRecord = (IMOChangeRecord<T>) context.addChangeRecord((Class<T>) tmpClass);
            changeRecord.addModify(modMO, modProps);
        }
    }

    /**
     * <br>
     * 添加删除成员，支持多类型、多设备
     * 
     * @param delSet Collection<T>
     */
    public <T extends VmfMO> void addDelete(Collection<T> delSet) {
        Class<?> tmpClass;

        if (CollectionUtils.isEmpty(delSet)) {
            return;
        }
        for (T vmfMO : delSet) {
            NestingContext context = obtainContext(vmfMO.getDevID());
            if (null != context) {
                tmpClass = vmfMO.getClass();
                // Follows addCreate: it registers the feature type first and then records the
                // object as a delete on its class's change record.
                context.addFeatureMoType(vmfMO.getFeatureName(), (Class<? extends VmfMO>) tmpClass);
                IMOChangeRecord<T> changeRecord = context.addChangeRecord((Class<? extends T>) tmpClass);
                changeRecord.addDelete(vmfMO);
            }
        }
    }
    
    /**
     * <br>
     * 添加删除成员，支持多类型、多设备
     * 
     * @param delSet Collection<T>
     */
    @SuppressWarnings("unchecked")
    public <T extends VmfMO> void addDelete1(Collection<T> delSet) {
        // Delete counterpart of addCreate1, with no feature type registration.
        Class<?> tmpClass;

        if (CollectionUtils.isEmpty(delSet)) {
            return;
        }
        for (T vmfMO : delSet) {
            NestingContext context = obtainContext(vmfMO.getDevID());
            if (null != context) {
                tmpClass = vmfMO.getClass();
                IMOChangeRecord<T> changeRecord = (IMOChangeRecord<T>) context.addChangeRecord((Class<T>) tmpClass);
                changeRecord.addDelete(vmfMO);
            }
        }
    }

    /**
     * <br>
     * 建立每个设备的context上下文与设备ID的连接
     * 
     * @param devId Integer
     * @return NestingContext
     */
    private NestingContext obtainContext(Integer devId) {
        NestingContext ctx;
        // Creates the context once per device and reuses it for every later object with the same
        // id; the second constructor argument is true for every device.
        if (null == contextMap.get(devId)) {
            ctx = new NestingContext(devId, true);
            contextMap.put(devId, ctx);
        }
        return contextMap.get(devId);
    }

    /**
     * <br>
     * 执行下发
     * 
     * @return Map<VmfMO,ErrorInfo>
     */
    public Map<VmfMO, ErrorInfo> sendConfig() {
        NestingContext ctx;
        IMOService deployService;
        Map<VmfMO, ErrorInfo> rtnMap;
        
        // With no collected objects there is nothing to deploy, so an immutable empty map is
        // returned without creating a service.
        if (contextMap.isEmpty()) {
            return Collections.emptyMap();
        }
        Set<Entry<Integer, NestingContext>> contextEntrySet = contextMap.entrySet();
        // One DefaultMOService receives a deploy job for every device context, so all devices go
        // out in a single deploy call.
        deployService = new DefaultMOService();
        deployService.setConflictWithFullSync(true);
        for (Entry<Integer, NestingContext> entry : contextEntrySet) {
            ctx = entry.getValue();
            deployService.addDeployJob(ctx);
        }
        // The default result stays empty when deploy reports no errors or throws.
        rtnMap = Collections.emptyMap();
        try {
            deployService.deploy();
            // Only a non-empty error map from the service replaces the empty default, keyed by the
            // objects that failed.
            if (deployService.getAllErrorInfos().size() > 0) {
                rtnMap = deployService.getAllErrorInfos();
            }
        } catch (VMFException e) {
            // The VMFException is logged with its message and not rethrown, so the caller gets the
            // same empty map as on success.
            LOGGER.error("deployService deploy exception , errMsg:{}", e.getErrorMessage());
        }
        return rtnMap;
    }

}
