/*
 * Helpers that move per-MO results and change records between Contexts and check MOs for errors.
 * Deploy status flows from main MOs down their key-ref chains; mergeMoConfigChanges copies a
 * successful MO's changes, its descendant types' records and its key-ref MOs' changes into a
 * report Context; saveData writes polled attribute values through the default DAO. The error
 * checks read codes from the Context, and hasChildrenErrorMo walks an object graph by reflection,
 * storing the first non-zero code it finds as the "MoErrorCode" property.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class CompositeServiceUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(CompositeServiceUtil.class);


    /**
     * Copies every error the service recorded into the Context's per-MO operation results.
     */
    public static void setOperResult(IMOService moService, Context context) {
        Map<VmfMO, ErrorInfo> allErrorInfos = moService.getAllErrorInfos();
        for (Map.Entry<VmfMO, ErrorInfo> allErrorInfosEntry : allErrorInfos.entrySet()) {
            context.addMoOperResult(allErrorInfosEntry.getKey(), allErrorInfosEntry.getValue());
        }
    }

    //是否根据主Mo设置keyRefMo部署状态
    private static <T extends VmfMO> boolean isSetKeyrefMoDeployStatusByMainMo(T mainMo, VmfMO keyRefMo, Context context) {
        return true;
    }

    public static <T extends VmfMO> void setKeyrefMoDeployStatus(List<T> mos, Context context) {
        // Only the first element's type is checked, so the list is treated as all deployable or
        // all not.
        if (CollectionUtils.isEmpty(mos) || !(mos.iterator().next() instanceof DeployableMO)) {
            return;
        }

        // True only when the property is Boolean TRUE; null or any other value counts as false.
        boolean configDevByTopMODeployState = Boolean.TRUE.equals(context.getProperty("configDevByTopMODeployState"));
        for (T mo : mos) {
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefMos = mo.getKeyRefMos();
            for (List<? extends VmfMO> tmpKeyRefMos : keyRefMos.values()) {
                if (CollectionUtils.isEmpty(tmpKeyRefMos) || !(tmpKeyRefMos.iterator().next() instanceof DeployableMO)) {
                    continue;
                }
                // One change record, looked up by the first key-ref MO's class, serves the whole
                // list.
                IMOChangeRecord<VmfMO> keyRefChangeRecord = context.getChangeRecord(tmpKeyRefMos.iterator().next().getClass());
                for (VmfMO tmpKeyRefMo : tmpKeyRefMos) {
                    // && binds tighter than ||: a key-ref MO is skipped when its record marks it
                    // deleted, or when the main MO is not deployed while
                    // configDevByTopMODeployState is on.
                    if (keyRefChangeRecord != null && keyRefChangeRecord.isDeleted(tmpKeyRefMo)
                            || !(((DeployableMO) mo).isDeployed()) && configDevByTopMODeployState) {
                        continue;
                    }
                    if(!isSetKeyrefMoDeployStatusByMainMo(mo, tmpKeyRefMo, context)) {
                        LOGGER.info("keyrefMo not set deployStatus By MainMo, mainMO : {}, keyrefMo: {} ",
                                mo.getClass().getName(),  tmpKeyRefMo.getClass().getName());
                        continue;
                    }
                    ((DeployableMO) tmpKeyRefMo).setDeployStatus(((DeployableMO) mo).getDeployStatus());
                }
                // Recurses with the key-ref list as the new main MOs, so status propagates along
                // chains, e.g. from A to its key-ref B and on to B's key-ref C.
                setKeyrefMoDeployStatus(tmpKeyRefMos, context);
            }
        }
    }

    public static void saveData(Map<Class<? extends VmfMO>, Collection<? extends VmfMO>> queryMos,
                                Map<Class<? extends VmfMO>, Collection<String>> queryMoAttrs, IMOService pollService) {
        // A fresh Context collects the changes so that only these polled MOs are merged.
        Context mergeContext = new Context();
        for (Map.Entry<Class<? extends VmfMO>, Collection<? extends VmfMO>> queryMoEntry : queryMos.entrySet()) {
            Class<? extends VmfMO> moClass = queryMoEntry.getKey();
            Collection<? extends VmfMO> tmpMos = queryMoEntry.getValue();
            IMOChangeRecord<Object> moChangeRecord = mergeContext.<Object>addChangeRecord(moClass);
            Collection<String> queryAttrNames = queryMoAttrs.get(moClass);
            for (VmfMO tmpMo : tmpMos) {
                // MOs whose poll reported a non-zero error code are logged and left out of the
                // merge.
                ErrorInfo moErrorInfo = pollService.getErrorInfo(tmpMo);
                if (null != moErrorInfo && 0 != moErrorInfo.getErrorCode()) {
                    LOGGER.error("Q task query mo state attribute error. tmpMo={}, moErrorInfo={}",
                            tmpMo, moErrorInfo);
                    continue;
                }
                // Marks only the queried attribute names of this class as modified.
                moChangeRecord.addModify(tmpMo, queryAttrNames);
            }
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(mergeContext);
        Set<Class<? extends VmfMO>> moClasses = queryMos.keySet();
        try {
            // Merges every class in queryMos, even ones whose MOs were all skipped; a VMFException
            // is logged and not rethrown.
            dao.merge(false, moClasses.toArray(new Class[moClasses.size()]));
        } catch (VMFException e) {
            LOGGER.error("Q task save sync data error.", e);
        }
    }


    public static void mergeMoConfigChanges(VmfMO mo, Context context, Context reportContext) {
        // MOs with a non-zero error code add nothing, and their key-ref MOs are not visited.
        if (0 != context.getMoErrorCode(mo)) {
            return;
        }
        Map<Class<?>, IMOChangeRecord<?>> moRecords = context.getAllChanges();

        @SuppressWarnings("unchecked")
        IMOChangeRecord<Object> allMoChangeRecord = (IMOChangeRecord<Object>) moRecords.get(mo.getClass());
        // Without a change record for the class the method returns before visiting key-ref MOs.
        if (null == allMoChangeRecord) {
            LOGGER.info("moClass not changeRecord is null. moClass={}", mo.getClass());
            return;
        }
        @SuppressWarnings("unchecked")
        IMOChangeRecord<Object> successMoChangeRecord = reportContext.<Object>addChangeRecord(mo.getClass());
        if (allMoChangeRecord.isCreated(mo)) {
            // A created deployable MO whose DB record shows deployStatus modified is reported as a
            // deployStatus modification instead of a create; the delete branch applies the same
            // rule.
            if (mo instanceof DeployableMO) {
                IMOChangeRecord<Object> dbChangeRecord = context.getDBChangeRecord(mo.getClass());
                if (null != dbChangeRecord && dbChangeRecord.isModified(mo, "deployStatus")) {
                    successMoChangeRecord.addModify(mo, new PropertyChangeItem("deployStatus"));
                } else {
                    successMoChangeRecord.addCreate(mo);
                }
            } else {
                successMoChangeRecord.addCreate(mo);
            }
        } else if (allMoChangeRecord.isDeleted(mo)) {
            if (mo instanceof DeployableMO) {
                IMOChangeRecord<Object> dbChangeRecord = context.getDBChangeRecord(mo.getClass());
                if (null != dbChangeRecord && dbChangeRecord.isModified(mo, "deployStatus")) {
                    successMoChangeRecord.addModify(mo, new PropertyChangeItem("deployStatus"));
                } else {
                    successMoChangeRecord.addDelete(mo);
                }
            } else {
                successMoChangeRecord.addDelete(mo);
            }
        } else {
            // Neither created nor deleted: each changed property is copied, then the records of
            // all descendant types are added.
            Collection<PropertyChangeItem> modifyPropertyItems = allMoChangeRecord.getModifyPropertyItems(mo);
            for (PropertyChangeItem propertyChangeItem : modifyPropertyItems) {
                successMoChangeRecord.addModify(mo, propertyChangeItem);
            }
            addChildConfigChanges(mo, context, reportContext);
        }
        // Runs after every branch above, recursing into each key-ref MO with the same two
        // Contexts.
        Map<Class<? extends VmfMO>, List<? extends VmfMO>> allKeyRefMos = mo.getKeyRefMos();
        for (java.util.Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entity :
                allKeyRefMos.entrySet()) {

            List<? extends VmfMO> keyRefMos = entity.getValue();

            for (VmfMO keyRefMo : keyRefMos) {
                mergeMoConfigChanges(keyRefMo, context, reportContext);
            }
        }

    }

    /**
     * Breadth-first walk over relation metadata from the MO's class: for each child type reached,
     * the whole change record of that type in context is added to reportContext, not only entries
     * under this MO, and the type is queued so its own children follow.
     */
    private static void addChildConfigChanges(VmfMO mo, Context context, Context reportContext) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Class<? extends VmfMO> parentClz = mo.getClass();

        Deque<Class<?>> queue = new LinkedList<Class<?>>();
        queue.offer(parentClz);
        while (!queue.isEmpty()) {
            Class<?> type = queue.poll();

            IRelationMeta relation = dao.getRelationMeta(type);
            Collection<Class<? extends VmfMO>> childTypes = relation.getChildrenType();

            for (Class<? extends VmfMO> childType : childTypes) {
                @SuppressWarnings("unchecked")
                IMOChangeRecord<VmfMO> record = (IMOChangeRecord<VmfMO>) context.getChangeRecord(childType);
                @SuppressWarnings("unchecked")
                IMOChangeRecord<VmfMO> imoChangeRecord = (IMOChangeRecord<VmfMO>) reportContext.addChangeRecord(childType);
                imoChangeRecord.addAll(record);

                queue.offer(childType);
            }
        }

    }

    /**
     * Returns true at the first MO with a non-zero error code; an empty list gives false.
     */
    public static boolean hasErrorMo(List<? extends VmfMO> mos, Context context) {
        for (VmfMO mo : mos) {
            if (0 != context.getMoErrorCode(mo)) {
                return true;
            }
        }
        return false;
    }

    //判断多个顶层Mo下所有子对象是否有失败，并获取失败的Mo错误码
    public static boolean hasChildrenErrorMos(List<? extends VmfMO> mos, Context context) {
        // Stops at the first MO whose subtree has an error, so "MoErrorCode" holds the code found
        // there.
        for (VmfMO mo : mos) {
            if (hasChildrenErrorMo(mo, context)) {
                return true;
            }
        }
        return false;
    }


    //判断某个顶层Mo下所有子对象是否有失败，并获取失败的Mo错误码
    public static boolean hasChildrenErrorMo(Object prentObj, Context context) {
        // The first 15 characters of VmfMO's fully qualified name form a prefix; no-argument
        // getters whose return type starts with it are treated as possible single MOs.
        String vmfMoPackagePath = VmfMO.class.getName().substring(0, 15);
        Class<?> moClazz = prentObj.getClass();
        try {
            Method[] methods = moClazz.getMethods();
            for (int i = 0; i < methods.length; i++) {
                if (0 == methods[i].getParameterCount() && methods[i].getReturnType().getName()
                        .startsWith(vmfMoPackagePath)) {
                    Object vmfMo = methods[i].invoke(prentObj);

                    // Null results and values that are not VmfMO are skipped.
                    if (null == vmfMo || !(vmfMo instanceof VmfMO)) {
                        continue;
                    }
                    int iErrorCode = context.getMoErrorCode((VmfMO) vmfMo);
                    if ((0 != iErrorCode)) {
                        // Stores the first non-zero code found, walking depth first in method
                        // order, for the caller to read.
                        context.addProperty("MoErrorCode", iErrorCode);
                        LOGGER.info("childrenHasErrorMo has error, iErrorCode = {}, vmfmo = {}", iErrorCode, vmfMo);
                        return true;
                    } else {
                        boolean hasError = hasChildrenErrorMo(vmfMo, context);
                        if (hasError) {
                            return true;
                        }
                    }
                }
                // Only a declared return type of exactly java.util.Collection matches, so getters
                // declared as List or Set are not followed.
                if (Collection.class.getName().equals(methods[i].getReturnType().getName())
                        && methods[i].getParameterCount() <= 0) {
                    Collection<?> childrenObjs = (Collection<?>) methods[i].invoke(prentObj);
                    if (null == childrenObjs) {
                        continue;
                    }
                    for (Object childrenObj : childrenObjs) {
                        if (!(childrenObj instanceof VmfMO)) {
                            continue;
                        }
                        int iErrorCode = context.getMoErrorCode((VmfMO) childrenObj);
                        if (0 != iErrorCode) {
                            context.addProperty("MoErrorCode", iErrorCode);
                            LOGGER.info("childrenHasErrorMo has error, iErrorCode = {}, vmfmo = {}", iErrorCode, childrenObj);
                            return true;
                        } else {
                            boolean hasError = hasChildrenErrorMo(childrenObj, context);
                            if (hasError) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            LOGGER.info("childrenHasErrorMo has exception", e);
            return false;
        }

    }
}
