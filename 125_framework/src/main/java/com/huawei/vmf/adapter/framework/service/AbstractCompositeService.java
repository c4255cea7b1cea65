/*
 * Runs one managed-object (MO) type through create, delete, deploy, modify, predeploy and undeploy
 * against a shared transaction Context. Each entry point copies the matching MOs from the
 * context's change record for moClass, then runs checks in a fixed order; a check records failures
 * in the context's OperResult, and every later step works only on MOs that still have no recorded
 * result (getUnHandleMos). The surviving MOs are grouped into NestingContext trees that follow
 * their key-ref MOs and per-reference error options, then sent through an IMOService. For create,
 * deploy and modify, the MOs configured on the device are then polled back to refresh status
 * attributes. Changes are finally published through MOChangePublisher, and subclasses adjust
 * behaviour by overriding the protected hooks.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.capability.CapabilityIF;
import com.huawei.vmf.adapter.framework.capability.impl.CapabilityImpl;
import com.huawei.vmf.adapter.framework.common.EFunctionType;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.common.QTaskConfigInfoMgr;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.syncdata.ISyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EErrorOption;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 组合服务的基础实现：检查MO、组装嵌套上下文、向设备下发配置并上报配置变更
 */
@SuppressWarnings("PMD")
public class AbstractCompositeService<MoType extends VmfMO>
        implements ICompositeService {
    
    /**
     * Checks parameters for this type and for every other type changed in the same context; used
     * only by checkParams.
     */
    private final CapabilityIF capabilityChecker = new CapabilityImpl();
    
    private final static Logger LOGGER = LoggerFactory.getLogger(AbstractCompositeService.class);

    /**
     * Selects which change record each entry point reads. It is also the top class when device
     * data is synced and the class whose change record names a nesting context.
     */
    private final Class<MoType> moClass;

    /**
     * Stays null until the first device capability check, when getSyncFeatureInfoMgr looks it up
     * from the service registry by bean name.
     */
    private ISyncFeatureInfoMgr syncFeatureInfoMgr;

    public AbstractCompositeService(Class<MoType> moClazz) {
        moClass = moClazz;
    }

    @Override
    public void create(Context context) {
        LOGGER.info("create opContext is {}", context.toString(getMoClass()));

        // Copies the creates into a new list, so work on this list here does not touch the change
        // record's own set.
        List<MoType> mos = new ArrayList<MoType>(context.getChangeRecord(getMoClass())
                .getCreates());
        // The order matters: each check writes failures into the context, and every later step
        // skips MOs that already have a result, so a later check never sees an MO an earlier one
        // rejected.
        checkDeployMoState(mos, context);
        checkDevCapability(mos, context);
        checkParams(mos, context);
        checkCreateMoConflict(mos, context);
        List<NestingContext> nestingContexts = composeCreateNestingContext(mos, context);
        List<MoType> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.CREATE,
                context);
        // Only MOs that isConfigDev says were configured on the device are polled back and
        // reported; a non-deployed DeployableMO that succeeded in the DB is dropped here.
        List<MoType> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.CREATE, context);
        syncDevMoInfos(devOperSuccessMos, context);
        reportMoConfigChanges(devOperSuccessMos, context);
    }

    @Override
    public void delete(Context context) {
        LOGGER.info("delete opContext is {}", context.toString(getMoClass()));

        List<MoType> mos = new ArrayList<MoType>(context.getChangeRecord(getMoClass())
                .getDeletes());
        checkDeployMoState(mos, context);
        checkDevCapability(mos, context);
        checkParams(mos, context);
        checkDeleteMoConflict(mos, context);
        List<NestingContext> nestingContexts = composeDeleteNestingContext(mos, context);
        List<MoType> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.DELETE,
                context);
        // Delete reports every MO that came back from sendConfig, with no device filter and no
        // status sync.
        reportMoConfigChanges(operSuccessMos, context);
    }

    @Override
    public void deploy(Context context) {
        LOGGER.info("deploy opContext is {}", context.toString(getMoClass()));

        IMOChangeRecord<MoType> chgRcd = context.getChangeRecord(getMoClass());
        // Deploy works on both modified and created MOs, modifies first, so both kinds go through
        // one set of checks and one sendConfig call.
        List<MoType> mos = new ArrayList<MoType>(chgRcd.getModifies());
        mos.addAll(chgRcd.getCreates());
        checkDeployMoState(mos, context);
        checkDevCapability(mos, context);
        checkParams(mos, context);
        checkDeployMoConflict(mos, context);
        List<NestingContext> nestingContexts = composeDeployNestingContext(mos, context);
        List<MoType> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.DEPLOY,
                context);
        List<MoType> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.DEPLOY, context);
        syncDevMoInfos(devOperSuccessMos, context);
        reportMoConfigChanges(devOperSuccessMos, context);
    }

    @Override
    public void modify(Context context) {
        LOGGER.info("modify opContext is {}", context.toString(getMoClass()));

        List<MoType> mos = new ArrayList<MoType>(context.getChangeRecord(getMoClass())
                .getModifies());
        checkDeployMoState(mos, context);
        checkDevCapability(mos, context);
        checkParams(mos, context);
        checkModifyMoConflict(mos, context);
        // Deploy status is pushed down to key-ref MOs before nesting contexts are built, so that
        // isConfigDev, called on those key-refs during composition, sees the main MO's status.
        setKeyrefMoDeployStatus(mos, context);
        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
        List<MoType> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.MODIFY,
                context);
        List<MoType> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);        
        syncDevMoInfos(devOperSuccessMos, context);
        reportMoConfigChanges(devOperSuccessMos, context);
    }

    @Override
    public void predeploy(Context context) {
        LOGGER.info("predeploy opContext is {}", context.toString(getMoClass()));

        List<MoType> mos = new ArrayList<MoType>(context.getChangeRecord(getMoClass())
                .getCreates());
        checkDeployMoState(mos, context);
        checkDevCapability(mos, context);
        checkParams(mos, context);
        checkPredeployMoConflict(mos, context);
        List<NestingContext> nestingContexts = composePredeployNestingContext(mos, context);
        List<MoType> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.PREDEPLOY,
                context);
        // Like delete, predeploy reports all send successes with no device filter and no sync.
        reportMoConfigChanges(operSuccessMos, context);
    }

    @Override
    public void undeploy(Context context) {
        LOGGER.info("undeploy opContext is {}", context.toString(getMoClass()));

        List<MoType> mos = new ArrayList<MoType>(context.getChangeRecord(getMoClass())
                .getDeletes());
        checkDeployMoState(mos, context);
        checkDevCapability(mos, context);
        checkParams(mos, context);
        checkUndeployMoConflict(mos, context);
        List<NestingContext> nestingContexts = composeUndeployNestingContext(mos, context);
        List<MoType> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.UNDEPLOY,
                context);
        // isConfigDev returns true for UNDEPLOY, so this filter keeps every send success; there is
        // no status sync after undeploy.
        List<MoType> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.UNDEPLOY, context);   
        reportMoConfigChanges(devOperSuccessMos, context);
    }

    /**
     * 是否自动设置MO默认值
     */
    protected boolean autoSetDeafultValue() {
        // Defaults to false; subclasses override it to return true.
        return false;
    }
    
    /**
     * create mo冲突点检查
     */
    protected void checkCreateMoConflict(List<MoType> mos, Context context) {
        checkMoConflict(mos, EOperationType.CREATE, context);
    }

    /**
     * 删除mo的检查
     */
    protected void checkDeleteMoConflict(List<MoType> mos, Context context) {
        // Delete also checks bound key-ref MOs, starting with an empty set of MOs already checked.
        checkMoConflictAndBoundKeyRefMos((Collection) mos, EOperationType.DELETE, context,
                new HashSet<Object>());
    }

    /**
     * deploy mo冲突点检查
     */
    protected void checkDeployMoConflict(List<MoType> mos, Context context) {
        checkMoConflict(mos, EOperationType.DEPLOY, context);
    }

    /**
     * 检查请求中MO与数据库中MO的部署状态是否一致
     */
    protected final void checkDeployMoState(List<MoType> mos, Context context) {
        // A global switch from QTaskConfigInfoMgr turns this check off for all services.
        if (!QTaskConfigInfoMgr.getInstance().isCheckDeployMoState()) {
            return;
        }

        // Both hooks return false by default, so the check runs only when a subclass overrides at
        // least one of them.
        if (!isNeedVerifyMoDeployStatusConflict() && !isNeedVerifyMoDeployStatusConflict(context)) {
            return;
        }

        List<MoType> unhandleMos = getUnHandleMos(mos, context);
        if (CollectionUtils.isEmpty(unhandleMos)) {
            return;
        }

        Collection<DeployableMO> deployStatusConflictMos = new ArrayList<DeployableMO>();
        // A DAO built with a null context, so the queries here run outside this transaction's
        // context.
        IDao dao = getDao(null);
        // The MOs compared come from the context's own map of DeployableMOs to check, keyed by
        // class, not from the mos argument; the unhandled mos are used only to receive the error
        // code when a query fails.
        Map<Class<? extends DeployableMO>, List<DeployableMO>> checkDeployStateMos = context.getCheckDeployStateMos();
        for (Map.Entry<Class<? extends DeployableMO>, List<DeployableMO>> checkDeployStateMoEntry : checkDeployStateMos
                .entrySet()) {
            Class<? extends DeployableMO> deployMoClass = checkDeployStateMoEntry.getKey();
            List<DeployableMO> deployMos = checkDeployStateMoEntry.getValue();
            // Only MOs that this context deletes or modifies are looked up in the DB; if none are,
            // the class is skipped.
            List<DeployableMO> filterDelModMos = filterDelModMos(deployMos,
                    context.getChangeRecord(deployMoClass));
            if(CollectionUtils.isEmpty(filterDelModMos)) {
                continue;
            }
            Collection<DeployableMO> dbDeployMos;
            try {
                dbDeployMos = dao.queryByKey(deployMoClass, filterDelModMos, false);
            }
            catch (VMFException e) {
                LOGGER.error("checkDeployMoState queryByKey ex." + deployMoClass.getName(), e);
                // When a query fails, the request MOs and the queried MOs of this class all get
                // the exception's error code, and the check ends without comparing the remaining
                // classes.
                context.addMoOperResults(unhandleMos, e.getErrorCode());
                context.addMoOperResults((Collection) filterDelModMos, e.getErrorCode());
                return;
            }
            if (CollectionUtils.isEmpty(dbDeployMos)) {
                LOGGER.info("not exist mo.{}", deployMoClass.getName());
                continue;
            }
            // The DB rows are keyed by themselves, so a lookup with a request MO finds the DB row
            // whose equals and hashCode match it.
            Map<DeployableMO, DeployableMO> tmpDbDeployMos = new HashMap<DeployableMO, DeployableMO>();
            for (DeployableMO dbDeployMo : dbDeployMos) {
                tmpDbDeployMos.put(dbDeployMo, dbDeployMo);
            }
            // The loop walks every entry of the class, including ones not queried; any entry with
            // no matching DB row is logged and skipped.
            for (DeployableMO deployMo : deployMos) {
                if (null == deployMo) {
                    continue;
                }
                DeployableMO tmpDbDeployMo = tmpDbDeployMos.get(deployMo);
                if (null == tmpDbDeployMo) {
                    LOGGER.info("db not exist.{}", deployMo);
                    continue;
                }
                // A status that differs from the DB copy marks the request MO as a conflict. A
                // null request status would throw here.
                if (!deployMo.getDeployStatus().equals(tmpDbDeployMo.getDeployStatus())) {
                    LOGGER.error("deploy state not same.{}", deployMo);
                    deployStatusConflictMos.add(deployMo);
                }
            }
        }
        handleDeployMoStateResult(deployStatusConflictMos, unhandleMos, context);
    }

    /**
     * By default, records one fixed error code on every conflicting MO. The unhandled request MOs
     * are passed so overrides can also fail them.
     */
    protected void handleDeployMoStateResult(Collection<DeployableMO> deployStatusConflictMos, List<MoType> unhandleMos, Context context) {
        if(CollectionUtils.isEmpty(deployStatusConflictMos)) {
            return;
        }
        context.addMoOperResults((Collection) deployStatusConflictMos, 1107431531);
    }

    /**
     * Keeps, in their original order, the non-null MOs that the change record reports as deleted
     * or modified, and logs each null entry.
     */
    private <T extends DeployableMO> List<T> filterDelModMos(List<T> deployStateMos, IMOChangeRecord<T> changeRecord) {
        List<T> filterDelModMos = new ArrayList<T>();
        for (T deployStateMo : deployStateMos) {
            if(null == deployStateMo) {
                LOGGER.info("filterDelModMos has null mo");
                continue;
            }
            if(changeRecord.isDeleted(deployStateMo) || changeRecord.isModified(deployStateMo)) {
                filterDelModMos.add(deployStateMo);
            }
        }
        return filterDelModMos;
    }

    /**
     * 检查MO是否满足设备能力
     * 
     * <p>
     * 设备不支持的MO会记录错误结果，不再参与后续处理
     * </p>
     */
    protected void checkDevCapability(List<MoType> mos, Context context) {
        // An empty or null list returns at once without looking up the feature manager.
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        boolean bestEffort = context.isBestEffort();
        boolean success = true;
        // Devices come from a HashMap, so their order is unspecified. Once one device fails and
        // the context is not best-effort, the MOs of every device visited later get a fixed error
        // code without a query; for example, with devices 1 and 2, a failure on 1 fails 2 as well,
        // but only if 1 is visited first.
        Map<Integer, List<MoType>> sortedByDevIdMos = sortByDevID(mos);
        for (Map.Entry<Integer, List<MoType>> sortedByDevIdMosEntry : sortedByDevIdMos.entrySet()) {
            Integer devID = sortedByDevIdMosEntry.getKey();
            List<MoType> tmpMos = sortedByDevIdMosEntry.getValue();
            if (!success && !bestEffort) {
                context.addMoOperResults(tmpMos, 1107499884);
                continue;
            }
            Set<FeatureName> supportFeatures = null;
            try {
                supportFeatures = getSyncFeatureInfoMgr()
                        .getSupportFeatures(new AdapterInfo(devID));
            }
            catch (VMFException e) {
                getLogger().error("getSupportFeatures error. devID=" + devID, e);
                // Error code 9153 records a per-MO ErrorInfo that carries the exception's message;
                // any other code records only the code.
                if (e.getErrorCode() == 9153
                        && !CollectionUtils.isEmpty(tmpMos)) {
                    Map<VmfMO, ErrorInfo> moResults = new HashMap<VmfMO, ErrorInfo>();
                    for (MoType mo : tmpMos) {
                        moResults.put(mo, new ErrorInfo(e.getErrorCode(), e.getErrorMessage()));
                    }
                    context.addMoOperResults(moResults);
                }
                else {
                    context.addMoOperResults(tmpMos, e.getErrorCode());
                }
                success = false;
                continue;
            }
            // The result for this device decides whether the next device is checked or failed
            // outright.
            success = checkDevCapability(tmpMos, supportFeatures, context);
        }
    }

    /**
     * create | modify | delete | deploy mo操作的冲突点检查
     */
    protected void checkMoConflict(List<MoType> mos, EOperationType operType, Context context) {
        checkMoConflictImp((Collection) mos, operType, context);
    }

    /**
     * modify mo操作的冲突点检查
     * 
     * <p>
     * 除当前MO外，还检查其它类型MO的create、delete、modify冲突
     * </p>
     */
    protected void checkModifyMoConflict(List<MoType> mos, Context context) {
        // Runs checkModify on this type. Then, for every other type changed in the context, it
        // runs the create, delete and modify checks on that type's own change sets. Unlike
        // checkMoConflictImp, it does not fail the remaining MOs when a check fails.
        List<MoType> unhandleMos = getUnHandleMos(mos, context);
        if (CollectionUtils.isEmpty(unhandleMos)) {
            return;
        }
        Class<MoType> moClazz = CommonUtil.getClass(unhandleMos);
        IMOConflictChecker<MoType> moConflictChecker = MOConflictCheckerMgr.getMOConflictChecker(moClazz);
        OperResult allOperResult = context.getOperResult();
        allOperResult.addMoOperResults(moConflictChecker.checkModify(unhandleMos, context));
        
        Map<Class<?>, IMOChangeRecord<?>> moChangeRecords = context.getAllChanges();
        for(Map.Entry<Class<?>, IMOChangeRecord<?>> moChangeRecordsEntry : moChangeRecords.entrySet()) {
            Class<?> tmpMoClazz = moChangeRecordsEntry.getKey();
            // Skips this type's own entry, which has already been checked as a modify above.
            if(tmpMoClazz.equals(moClazz)) {
                continue;
            }
            // Each other type gets the conflict checker registered for its class, applied to that
            // type's change sets in the context.
            IMOConflictChecker<VmfMO> tmpMoConflictChecker = MOConflictCheckerMgr.getMOConflictChecker((Class<VmfMO>) tmpMoClazz);
            IMOChangeRecord<?> tmpMoChangeRecord = moChangeRecordsEntry.getValue();
            allOperResult.addMoOperResults(tmpMoConflictChecker.checkCreate((Collection<VmfMO>) tmpMoChangeRecord.getCreates(), context));
            allOperResult.addMoOperResults(tmpMoConflictChecker.checkDelete((Collection<VmfMO>) tmpMoChangeRecord.getDeletes(), context));
            allOperResult.addMoOperResults(tmpMoConflictChecker.checkModify((Collection<VmfMO>) tmpMoChangeRecord.getModifies(), context));
        }
    }

    /**
     * 参数合法性检查
     */
    protected void checkParams(List<MoType> mos, Context context) {
        List<MoType> unhandleMos = getUnHandleMos(mos, context);
        if (CollectionUtils.isEmpty(unhandleMos)) {
            return;
        }
        
        // Runs the parameter check only on MOs that no earlier step has rejected, and merges the
        // results into the context.
        OperResult operResult = capabilityChecker.checkCapability(unhandleMos, false, context);
        context.getOperResult().addMoOperResults(operResult);
        // If the context is not best-effort and any MO fails, all MOs of this list still without a
        // result get a fixed error code, and other types are not checked.
        if(!EOperResultType.SUCCESS.equals(operResult.getOperResult(unhandleMos)) && !context.isBestEffort()) {
            context.addMoOperResults(getUnHandleMos(unhandleMos, context), 1107499884);
            return;
        }
        
        Map<Class<?>, IMOChangeRecord<?>> moChangeRecords = context.getAllChanges();
        Class<MoType> moClazz = CommonUtil.getClass(unhandleMos);
        for(Map.Entry<Class<?>, IMOChangeRecord<?>> moChangeRecordsEntry : moChangeRecords.entrySet()) {
            // Compares by class identity, so only this type's own change record is skipped.
            if(moClazz == moChangeRecordsEntry.getKey()) {
                continue;
            }
            // Every MO of each other changed type is checked and its results merged; failures
            // there do not stop the loop.
            Set<? extends VmfMO> allChangeMos = (Set<? extends VmfMO>) moChangeRecordsEntry.getValue().getAllChanges();
            operResult = capabilityChecker.checkCapability(allChangeMos, false, context);
            context.getOperResult().addMoOperResults(operResult);
        }
    }

    /**
     * predeploy操作的冲突点检查
     * 
     * <p>
     * 同时检查bound类型的key ref mo
     * </p>
     */
    protected void checkPredeployMoConflict(List<MoType> mos, Context context) {
        // Predeploy also checks bound key-ref MOs, starting with an empty set of MOs already
        // checked.
        checkMoConflictAndBoundKeyRefMos((Collection) mos, EOperationType.PREDEPLOY, context,
                new HashSet<Object>());
    }

    /**
     * undeploy操作的冲突点检查
     * 
     * <p>
     * 同时检查bound类型的key ref mo
     * </p>
     */
    protected void checkUndeployMoConflict(List<MoType> mos, Context context) {
        // Undeploy also checks bound key-ref MOs, starting with an empty set of MOs already
        // checked.
        checkMoConflictAndBoundKeyRefMos((Collection) mos, EOperationType.UNDEPLOY, context,
                new HashSet<Object>());
    }

    /**
     * 组装create操作对应的嵌套上下文
     */
    protected <T extends VmfMO> List<NestingContext> composeCreateNestingContext(List<T> mos,
            Context context) {
        return composeNestingContextDefault(mos, EOperationType.CREATE, context);
    }

    /**
     * 组装delete操作对应的的嵌套上下文
     */
    protected <T extends VmfMO> List<NestingContext> composeDeleteNestingContext(List<T> mos,
            Context context) {
        return composeNestingContextDefault(mos, EOperationType.DELETE, context);
    }

    /**
     * 组装deploy操作对应的嵌套上下文
     */
    protected <T extends VmfMO> List<NestingContext> composeDeployNestingContext(List<T> mos,
            Context context) {
        return composeNestingContextDefault(mos, EOperationType.DEPLOY, context);
    }

    /**
     * 组装modify操作对应的嵌套上下文
     */
    protected <T extends VmfMO> List<NestingContext> composeModifyNestingContext(List<T> mos,
            Context context) {
        return composeNestingContextDefault(mos, EOperationType.MODIFY, context);
    }

    /**
     * 获取一个MO的NestingContext
     * 
     * @param devID 设备id
     */
    protected <T extends VmfMO> NestingContext getNestingContext(int devID, T vmfMo) {
        // The default ignores the MO and opens a context for the device with the flag true;
        // overrides can choose the context from the MO.
        return new NestingContext(devID, true);
    }

    /**
     * 默认的组装嵌套上下文的方式
     * 
     * @return NestingContext 要组成的NestingContext
     */
    protected <T extends VmfMO> List<NestingContext> composeNestingContextDefault(List<T> mos,
            EOperationType operType, Context context) {
        // Builds one context per unhandled MO and, depending on each key-ref's error option, folds
        // its key-ref MOs into it, nests them under it, wraps it, or adds them beside it. It
        // recurses for STOP_ON_ERROR and for the default case.
        List<T> unhandleMos = getUnHandleMos(mos, context);
        if (CollectionUtils.isEmpty(unhandleMos)) {
            return Collections.emptyList();
        }
        // The LinkedHashSet keeps the order in which contexts are built. Error branches take out
        // the MO's context with remove, which relies on NestingContext equality.
        Set<NestingContext> nestingContexts = new LinkedHashSet<NestingContext>(unhandleMos.size());
        for (T unhandleMo : unhandleMos) {
            // An MO whose children already failed is not configured. It gets the Integer stored in
            // the context property "MoErrorCode", or a fixed code when that property is absent or
            // not an Integer.
            if(CompositeServiceUtil.hasChildrenErrorMo(unhandleMo, context)) {
                Object errorcode = context.getProperty("MoErrorCode");
                if(errorcode instanceof Integer) {
                    context.addMoOperResult(unhandleMo, (Integer) errorcode);
                }
                else {
                    context.addMoOperResult(unhandleMo, 1107499884);
                }
                continue;
            }
            NestingContext nestingContext = getNestingContext(unhandleMo.getDevID(), unhandleMo);
            // Whether the device is configured is decided per MO: true for undeploy and for
            // non-deployable MOs, otherwise the MO's deployed flag.
            nestingContext.setConfigDev(isConfigDev(unhandleMo, operType, context));
            nestingContext.setTotalContext(context);
            Class<T> moClazz = (Class<T>) unhandleMo.getClass();
            nestingContext.setMoClass(moClazz);
            nestingContext.addFeatureMoType(unhandleMo.getFeatureName(), moClazz);
            // Copies the MO into the nesting context's change records with the same create, delete
            // or modify kind that the total context holds for it.
            addChangeMo(unhandleMo, nestingContext, operType);
            nestingContexts.add(nestingContext);

            Map<Class<? extends VmfMO>, List<? extends VmfMO>> allKeyRefMos = unhandleMo.getKeyRefMos();
            for(Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefMosEntry : allKeyRefMos.entrySet()) {
                Class<? extends VmfMO> keyRefMoClazz = keyRefMosEntry.getKey();
                List<? extends VmfMO> keyRefMos = keyRefMosEntry.getValue();
                if(CollectionUtils.isEmpty(keyRefMos)) {
                    continue;
                }
                // Key-ref MOs of one class are split by the error option each one resolves to, and
                // groups follow the order in which their options first appear.
                Map<EErrorOption, List<VmfMO>> errorOptionKeyRefMosMap = sortKeyrefMoByErrorOption(unhandleMo, keyRefMos, operType, context);
                for(Map.Entry<EErrorOption, List<VmfMO>> errorOptionKeyRefMosEntry : errorOptionKeyRefMosMap.entrySet()) {
                    EErrorOption configErrorOption = errorOptionKeyRefMosEntry.getKey();
                    List<VmfMO> tmpKeyRefMos = errorOptionKeyRefMosEntry.getValue();
                    switch(configErrorOption) {
                        // Any failed key-ref MO, or any failed child of one, drops the whole MO
                        // context and fails the MO. Otherwise the key-ref MOs and their
                        // descendants are added into this same context, in the order
                        // getRollBackKeyrefMos returns.
                        case ROLLBACK_ON_ERROR :
                            if (CompositeServiceUtil.hasErrorMo(tmpKeyRefMos, context) || CompositeServiceUtil.hasChildrenErrorMos(tmpKeyRefMos, context)) {
                                nestingContexts.remove(nestingContext);
                                context.addMoOperResult(unhandleMo, 1107499884);
                                // This break leaves only the switch; later error-option groups of
                                // the same MO are still processed.
                                break;
                            }
                            List<List<VmfMO>> descendantKeyRefMos = getRollBackKeyrefMos(tmpKeyRefMos, context);
                            for(List<VmfMO> tmpDescendantKeyRefMos : descendantKeyRefMos) {
                                FeatureName tmpKeyRefMoFeatureName = getFeatureName(tmpDescendantKeyRefMos);
                                Class<VmfMO> tmpKeyRefMoClass = CommonUtil.getClass(tmpDescendantKeyRefMos);
                                nestingContext.addFeatureMoTypeByOpertion(tmpKeyRefMoFeatureName, tmpKeyRefMoClass, tmpDescendantKeyRefMos);
                                addChangeMos(tmpDescendantKeyRefMos, nestingContext, operType);
                            }
                            break;
                        // Each key-ref MO gets its own context, built recursively, nested as a
                        // child of the main MO's context.
                        case STOP_ON_ERROR :
                            nestingContext.addNestingContexts(composeNestingContextDefault(tmpKeyRefMos, operType, context));
                            break;
                        // Same failure rules as ROLLBACK_ON_ERROR, except that a failed child
                        // applies the "MoErrorCode" property. Groups are walked from the end of
                        // the list and added through the "First" variant.
                        case ROLLBACK_ON_ERROR_KEYREF_FIRST :
                            if (CompositeServiceUtil.hasErrorMo(tmpKeyRefMos, context)) {
                                nestingContexts.remove(nestingContext);
                                context.addMoOperResult(unhandleMo, 1107499884);
                                break;
                            }
                            if (CompositeServiceUtil.hasChildrenErrorMos(tmpKeyRefMos, context)) {
                                nestingContexts.remove(nestingContext);
                                Object errorcode = context.getProperty("MoErrorCode");
                                if(errorcode instanceof Integer) {
                                    context.addMoOperResult(unhandleMo, (Integer) errorcode);
                                }
                                else {
                                    context.addMoOperResult(unhandleMo, 1107499884);
                                }
                                break;
                            }
                            List<List<VmfMO>> descendantKeyRefMos1 = getRollBackKeyrefMos(tmpKeyRefMos, context);
                            for(int i=descendantKeyRefMos1.size()-1; i>=0; i--) {
                                List<VmfMO> tmpDescendantKeyRefMos = descendantKeyRefMos1.get(i); 
                                FeatureName tmpKeyRefMoFeatureName = getFeatureName(tmpDescendantKeyRefMos);
                                Class<VmfMO> tmpKeyRefMoClass = CommonUtil.getClass(tmpDescendantKeyRefMos);
                                nestingContext.addFeatureMoTypeFirstByOpertion(tmpKeyRefMoFeatureName, tmpKeyRefMoClass, tmpDescendantKeyRefMos);
                                addChangeMos(tmpDescendantKeyRefMos, nestingContext, operType);
                            }
                            break;
                        // On success the main MO's context is taken off the top level and nested
                        // inside a new context built for the first key-ref MO of the group only.
                        // The wrapper takes the top-level place and the main MO's class.
                        case STOP_ON_ERROR_KEYREF_FIRST :
                            if (CompositeServiceUtil.hasErrorMo(tmpKeyRefMos, context)) {
                                nestingContexts.remove(nestingContext);
                                context.addMoOperResult(unhandleMo, 1107499884);
                                break;
                            }
                            if (CompositeServiceUtil.hasChildrenErrorMos(tmpKeyRefMos, context)) {
                                nestingContexts.remove(nestingContext);
                                context.addMoOperResult(unhandleMo, 1107499884);
                                break;
                            }
                            nestingContexts.remove(nestingContext);
                            VmfMO keyRefMo = tmpKeyRefMos.iterator().next();
                            NestingContext keyRefNestingContext = new NestingContext(keyRefMo.getDevID(), true);
                            keyRefNestingContext.setConfigDev(isConfigDev(keyRefMo, operType, context));
                            keyRefNestingContext.setTotalContext(context);
                            keyRefNestingContext.addFeatureMoType(keyRefMo.getFeatureName(), keyRefMoClazz);
                            addChangeMo(keyRefMo, keyRefNestingContext, operType);
                            keyRefNestingContext.addNestingContext(nestingContext);
                            // Setting the main MO's class on the wrapper lets sendConfig attach
                            // this type's DB linkage handlers to it.
                            keyRefNestingContext.setMoClass(moClazz);
                            nestingContexts.add(keyRefNestingContext);
                            break;
                        // Any other option builds the key-ref MOs' own contexts recursively and
                        // adds them at the top level, beside the main MO's context.
                        default:
                            nestingContexts.addAll(composeNestingContextDefault(tmpKeyRefMos, operType, context));
                    }
                }
            }
        }
        // Returns a new list in build order, so callers may change it freely.
        return new ArrayList<NestingContext>(nestingContexts);
    }

    /**
     * 组装predeploy操作对应的的嵌套上下文
     */
    protected <T extends VmfMO> List<NestingContext> composePredeployNestingContext(List<T> mos,
            Context context) {
        return composeNestingContextDefault(mos, EOperationType.PREDEPLOY, context);
    }

    /**
     * 组装undeploy操作对应的的嵌套上下文
     */
    protected <T extends VmfMO> List<NestingContext> composeUndeployNestingContext(List<T> mos,
            Context context) {
        return composeNestingContextDefault(mos, EOperationType.UNDEPLOY, context);
    }

    /**
     * 获得一个{@link IDao}实例
     */
    protected final IDao getDao(Context context) {
        return DaoFactory.getInstance().getDefaultVmfDao(context);
    }

    /**
     * 查询DB中存在的请求MO实例
     */
    protected Collection<MoType> getDBExistMos(List<MoType> mos, Context context) {
        // If the query fails, every MO gets the exception's error code and the caller's list is
        // cleared in place.
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }
        Collection<MoType> existMos = null;
        try {
            existMos = getDao(null).exists(getMoClass(), mos);
        }
        catch (VMFException e) {
            getLogger().error("query mo exist error. mos=" + mos + " 1'nd of mos = " + mos.get(0) ,
                    e);
            context.addMoOperResults(mos, e.getErrorCode());
            mos.clear();
        }
        return existMos;
    }

    /**
     * 获取设备配置成功的MOs
     */
    protected List<MoType> getDevOperSuccessMos(List<MoType> operSuccessMos, EOperationType operType, Context context) {
        // Keeps, in order, the MOs that isConfigDev says were configured on the device.
        if (CollectionUtils.isEmpty(operSuccessMos)) {
            return Collections.emptyList();
        }
        List<MoType> devOperSuccessMos = new ArrayList<MoType>();
        for(MoType operSuccessMo : operSuccessMos) {
            if(isConfigDev(operSuccessMo, operType, context)) {
                devOperSuccessMos.add(operSuccessMo);
            }
        }
        return devOperSuccessMos;
    }

    /**
     * 根据MO的集合，获取其特征名
     * 
     * @param mos
     *            MO集合
     */
    protected FeatureName getFeatureName(Collection<? extends VmfMO> mos) {
        // Uses only the first element; an empty collection makes Iterator.next throw
        // NoSuchElementException.
        return mos.iterator().next().getFeatureName();
    }

    protected Logger getLogger() {
        return LOGGER;
    }

    /**
     * 获取MO类型
     */
    protected Class<MoType> getMoClass() {
        return moClass;
    }

    /**
     * 获取MO的冲突检查器
     */
    protected <T extends VmfMO> IMOConflictChecker<T> getMoConflictChecker(Class<T> moClazz) {
        return MOConflictCheckerMgr.getMOConflictChecker(moClazz);
    }

    /**
     * 获取操作描述,默认为当前子类的simpleName
     */
    protected String getOperDescription() {
        // Used as the description passed to IMOService in sendConfig.
        return getClass().getSimpleName();
    }

    /**
     * 获取未操作处理的MOs
     */
    protected <T extends VmfMO> List<T> getUnHandleMos(List<T> mos, Context context) {
        // An MO counts as unhandled while the context holds no result for it. A new list in the
        // same order is always returned, and an empty or null input gives an empty list.
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }

        List<T> unHandleMos = new ArrayList<T>();
        for (T mo : mos) {
            if (null == context.getOperResult().getMoOperResult(mo)) {
                unHandleMos.add(mo);
            }
        }
        return unHandleMos;
    }

    /**
     * 判断是否需要向设备配置当前MO
     * 
     * <p>
     * undeploy总是配置设备，可部署MO仅在已部署时配置设备
     * </p>
     */
    protected <T extends VmfMO> boolean isConfigDev(T mo, EOperationType operType, Context context) {
        // Undeploy is sent to the device even for MOs that are not deployed.
        if (EOperationType.UNDEPLOY== operType) {
            return true;
        }
        if (mo instanceof DeployableMO) {
            return ((DeployableMO) mo).isDeployed();
        }
        return true;
    }

    /**
     * 是否与全同步冲突，由子类根据需要覆盖
     */
    protected boolean isConflictWithFullSync() {
        return false;
    }

    /**
     * 是否需要配置前，校验DB的MO与请求中的MO deploy状态一致性
     */
    protected boolean isNeedVerifyMoDeployStatusConflict() {
        return false;
    }

    /**
     * 是否需要配置前，校验DB的MO与请求中的MO deploy状态一致性
     */
    protected boolean isNeedVerifyMoDeployStatusConflict(Context context) {
        return false;
    }

    /**
     * 上报MO配置的变更
     */
    protected void reportMoConfigChanges(List<MoType> mos, Context context) {
        // A new Context carries the task flag and properties of the current one, each MO's changes
        // are merged into it, and it is published once.
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        Context reportContext = new Context();
        reportContext.setTaskFlag(context.getTaskFlag());
        reportContext.setProperties(context.getProperties());
        for (VmfMO mo : mos) {
            CompositeServiceUtil.mergeMoConfigChanges(mo, context, reportContext);
        }
        MOChangePublisher.getInstance().notifyChanges(reportContext);
    }

    protected List<MoType> sendConfig(List<NestingContext> nestingContexts, List<MoType> mos,
            EOperationType operType, Context context) {
        // Only MOs still unhandled at send time count toward the result.
        List<MoType> unHandleMos = getUnHandleMos(mos, context);
        IMOService moService = getMoService();
        moService.setConflictWithFullSync(isConflictWithFullSync());
        moService.setOperDescription(getOperDescription());
        for (NestingContext nestingContext : nestingContexts) {
            // The first unhandled MO whose runtime class equals the context's moClass supplies
            // that class's DB linkage handlers; a context with a null moClass gets none.
            for (MoType unhandleMo : unHandleMos) {
                if (null != nestingContext.getMoClass() && nestingContext.getMoClass().equals(unhandleMo.getClass())) {
                    Class<? extends VmfMO> moClazz = (Class<? extends VmfMO>) unhandleMo.getClass();
                    nestingContext.setDbLinkageHandlers(context.getDbLinkageHandlers(moClazz));
                    break;
                }
            }
            // The description is "OPERATION fdn" for this type's first changed MO, or null when
            // the context holds no change record of this type.
            nestingContext.setDescription(getContextDescription(nestingContext, operType));
            // All contexts are queued on one service instance and sent together by the single
            // deploy call below.
            moService.addDeployJob(nestingContext);
        }
        try {
            moService.deploy();
            // The service's per-MO results are copied into the context only after a successful
            // deploy.
            CompositeServiceUtil.setOperResult(moService, context);
        }
        catch (VMFException e) {
            getLogger().error("deploy service error. nestingContexts=" + nestingContexts, e);
            // A deploy failure fails every MO unhandled at send time with the exception's code and
            // returns an empty list.
            context.addMoOperResults(unHandleMos, e.getErrorCode());
            return Collections.emptyList();
        }
        // Returns the send-time MOs that still have no result after the service's results are
        // merged.
        return getUnHandleMos(unHandleMos, context);
    }

    /**
     * 获取一个用于配置设备的{@link IMOService}
     */
    protected IMOService getMoService() {
        return new DefaultMOService();
    }

    /**
     * 同步设备MO的信息到VMF
     */
    protected void syncDevMoInfos(List<MoType> mos, Context context) {
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        Class<MoType> currentMoClass = getMoClass();
        // The query roots are this call's key-ref MOs, grouped by class, together with the MOs
        // themselves. Because they are put last, they replace any key-ref entry of the same class.
        Map<Class<? extends VmfMO>, Collection<VmfMO>> topMoMap = getKeyRefMos(mos);
        topMoMap.put(currentMoClass, (Collection<VmfMO>) (Collection<?>) mos);
        
        Map<Class<? extends VmfMO>, Collection<String>> queryMoAttrs = new HashMap<Class<? extends VmfMO>, Collection<String>>();
        Map<Class<? extends VmfMO>, Collection<? extends VmfMO>> queryMos = new HashMap<Class<? extends VmfMO>, Collection<? extends VmfMO>>();
        Collection<QuerySchemaTranslatorContext> querySchemaTranslatorContexts = getQueryContexts(queryMos, queryMoAttrs, topMoMap, context);
        // Nothing is polled when no changed class has status or display attributes configured, or
        // when no such class has a created or newly deployed MO.
        if (CollectionUtils.isEmpty(querySchemaTranslatorContexts)) {
            return;
        }
        IMOService pollService = getMoService();
        for (QuerySchemaTranslatorContext querySchemaTranslatorContext : querySchemaTranslatorContexts) {
            pollService.addQueryJob(querySchemaTranslatorContext);
        }
        try {
            // A poll failure is logged and swallowed; nothing is saved, and the operation still
            // goes on to report changes.
            pollService.poll();
        }
        catch (VMFException e) {
            getLogger().error("Q task sync mo status info error.", e);
            return;
        }
        // Saves the polled attributes for the collected MOs and attribute names.
        CompositeServiceUtil.saveData(queryMos, queryMoAttrs, pollService);
    }

    /**
     * For each created MO whose class is not a root class, it finds the first root MO that is its
     * ancestor and queries that root MO by key. If the MO is not a direct child, it repeats with
     * the root's children as the new roots, so each ancestor level on the path is also added to
     * the query.
     */
    private void addAncestorMo2QueryContext(Map<Class<? extends VmfMO>, Set<? extends VmfMO>> notTopQueryMoMap, 
            Map<Class<? extends VmfMO>, Collection<VmfMO>> topMoMap, 
            Map<Integer, QuerySchemaTranslatorContext> querySchemaTranslatorContexts) {
        if(CollectionUtils.isEmpty(notTopQueryMoMap)) {
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        for(Map.Entry<Class<? extends VmfMO>, Set<? extends VmfMO>> notTopQueryMoEntry : notTopQueryMoMap.entrySet()) {
            Class<? extends VmfMO> notTopQueryMoClass = notTopQueryMoEntry.getKey();
            Set<? extends VmfMO> notTopQueryMos = notTopQueryMoEntry.getValue();
            for(Map.Entry<Class<? extends VmfMO>, Collection<VmfMO>> topMoEntry : topMoMap.entrySet()) {
                Class<? extends VmfMO> topMoClass = topMoEntry.getKey();
                IRelationMeta topMoRelationMeta = dao.getRelationMeta(topMoClass);
                // Root classes whose relation meta does not have this class as a descendant are
                // skipped.
                if (!topMoRelationMeta.isOffspring(notTopQueryMoClass)) {
                    continue;
                }
                Collection<? extends VmfMO> topMos = topMoEntry.getValue();
                for(VmfMO notTopQueryMo : notTopQueryMos) {
                    VmfMO ancestorMo = null;
                    for(VmfMO topMo : topMos) {
                         // The first root MO that is an ancestor of this MO wins; later candidates
                         // are not checked.
                         if (topMoRelationMeta.isOffspring(topMo, notTopQueryMo)) {
                            addQueryInfo(topMo, querySchemaTranslatorContexts, null, null);
                            ancestorMo = topMo;
                            break;
                        }
                    }
                    if(null == ancestorMo) {
                        getLogger().warn("can't find parent mo, mo=" + notTopQueryMo);
                    } else {
                        Set<Class<? extends VmfMO>> childrenType = new HashSet<Class<? extends VmfMO>>(topMoRelationMeta.getChildrenType());
                        // For a direct child, querying the root is enough and the loop moves on to
                        // the next MO.
                        if(childrenType.contains(notTopQueryMoClass)) {
                            continue;
                        }
                        Map<Class<? extends VmfMO>, Collection<VmfMO>> tmpAsncestorMoMap = new HashMap<Class<? extends VmfMO>, Collection<VmfMO>>();
                        for(Class<? extends VmfMO> childType : childrenType) {
                            IRelationMeta tmpAncestorMoRelationMeta = dao.getRelationMeta(childType);
                            // Each child type's own relation meta loads that type's child MOs of
                            // the found root, and these become the roots for the next recursion
                            // level.
                            Collection<VmfMO> tmpAncestorMos = tmpAncestorMoRelationMeta.getChildrenMo(ancestorMo, (Class<VmfMO>) childType);
                            tmpAsncestorMoMap.put(childType, tmpAncestorMos);
                        }
                        Map<Class<? extends VmfMO>, Set<? extends VmfMO>> tmpChildMoMap = new HashMap<Class<? extends VmfMO>, Set<? extends VmfMO>>();
                        tmpChildMoMap.put(notTopQueryMoClass, CommonUtil.genSet(notTopQueryMo));
                        addAncestorMo2QueryContext(tmpChildMoMap, tmpAsncestorMoMap, querySchemaTranslatorContexts);
                    }
                }
            }
        }
    }

    /**
     * The MO goes into the nesting context's device change record with the kind it has in the
     * total context. It is copied into a DB change record only when the total context has one and
     * that record shows the MO as changed.
     */
    private <T extends VmfMO> void addChangeMo(T mo, NestingContext nestingContext, EOperationType operType) {
        Class<T> moClazz = (Class<T>) mo.getClass();
        Context totalContext = nestingContext.getTotalContext();
        IMOChangeRecord<T> totalDevChangeRecord = totalContext.getChangeRecord(moClazz);
        
        IMOChangeRecord<T> newDevChangeRecord = nestingContext.addChangeRecord(moClazz);
        addMo2ChangeRecord(mo, newDevChangeRecord, totalDevChangeRecord);
        
        IMOChangeRecord<T> totalDbChangeRecord = totalContext.getDBChangeRecord(moClazz);
        if(null != totalDbChangeRecord && totalDbChangeRecord.isChanged(mo)) {
            IMOChangeRecord<T> newDbChangeRecord = nestingContext.addDBChangeRecord(moClazz);
            addMo2ChangeRecord(mo, newDbChangeRecord, totalDbChangeRecord);
        }
    }

    private <T extends VmfMO> void addChangeMos(Collection<T> mos, NestingContext nestingContext, EOperationType operType) {
        if(CollectionUtils.isEmpty(mos)) {
            return;
        }
        for(T mo : mos) {
            addChangeMo(mo, nestingContext, operType);
        }
    }

    /**
     * Runs only for changed classes that have Q-task sync status attributes or display attributes
     * configured. Their created MOs, plus modified MOs that became deployed, are queried for both
     * attribute lists together, and classes that are not roots are kept for the ancestor lookup.
     */
    private void addCreateMo2QueryContext(
            Map<Integer, QuerySchemaTranslatorContext> querySchemaTranslatorContexts,
            Map<Class<? extends VmfMO>, Collection<? extends VmfMO>> queryMos,
            Map<Class<? extends VmfMO>, Collection<String>> queryMoAttrs,
            Map<Class<? extends VmfMO>, Set<? extends VmfMO>> notTopQueryMoMap,
            Set<Class<? extends VmfMO>> topMoClasses, Context context) {
        OperResult operResult = context.getOperResult();
        Map<Class<?>, IMOChangeRecord<?>> allChanges = (Map<Class<?>, IMOChangeRecord<?>>) context.getAllChanges();
        for(Map.Entry<Class<?>, IMOChangeRecord<?>> moChangeRecordEntry : allChanges.entrySet()) {
            Class<? extends VmfMO> moClassEntry = (Class<? extends VmfMO>) moChangeRecordEntry.getKey();
            Pair<Collection<String>, Integer> moSyncStatusInfo = MOAdditionalInfoMgr.getInstance().getMoSyncStatusInfo(moClassEntry, EFunctionType.Q_TASK);
            Pair<Collection<String>, Integer> moVmtDispInfo = MOAdditionalInfoMgr.getInstance().getMoVmtDispInfo(moClassEntry);
            if(null == moSyncStatusInfo && null == moVmtDispInfo) {
                continue;
            }
            IMOChangeRecord<? extends VmfMO> moChangeRecord = (IMOChangeRecord<? extends VmfMO>) moChangeRecordEntry.getValue();
            Set<? extends VmfMO> creates = getDevCreateMos(moChangeRecord);
            if(CollectionUtils.isEmpty(creates)) {
                continue;
            }
            Collection<String> moSyncStatusAttrNames = null != moSyncStatusInfo ? moSyncStatusInfo.getKey() : new ArrayList<String>();
            Collection<String> moVmtDispAttrNames = null != moVmtDispInfo ? moVmtDispInfo.getKey() : new ArrayList<String>();
            Collection<String> queryAttrNames = new ArrayList<String>();
            queryAttrNames.addAll(moSyncStatusAttrNames);
            queryAttrNames.addAll(moVmtDispAttrNames);
            // The delay comes only from the sync status info; a class with only display attributes
            // uses 0.
            Integer delayTime = null != moSyncStatusInfo ? moSyncStatusInfo.getValue() : Integer.valueOf(0);
            // Every created MO is listed for saving, but only those with no recorded result are
            // actually queried on the device.
            queryMos.put(moClassEntry, creates);
            queryMoAttrs.put(moClassEntry, queryAttrNames);
            for(VmfMO create : creates) {
                if (null == operResult.getMoOperResult(create)) {
                    addQueryInfo(create, querySchemaTranslatorContexts, queryAttrNames, delayTime);
                }
            }
            if(!topMoClasses.contains(moClassEntry)) {
                notTopQueryMoMap.put(moClassEntry, creates);
            }
        }
    }

    /**
     * Created wins over deleted, and deleted over modified. A modified MO copies each property
     * change item, and an MO with no change kind is only logged.
     */
    private <T> void addMo2ChangeRecord(T mo, IMOChangeRecord<T> newChangeRecord, IMOChangeRecord<T> oldChangeRecord) {
        if(oldChangeRecord.isCreated(mo)) {
            newChangeRecord.addCreate(mo);
        }
        else if(oldChangeRecord.isDeleted(mo)) {
            newChangeRecord.addDelete(mo);
        }
        else if(oldChangeRecord.isModified(mo)) {
            Collection<PropertyChangeItem> modifyPropertyItems = oldChangeRecord.getModifyPropertyItems(mo);
            for(PropertyChangeItem modifyPropertyItem : modifyPropertyItems) {
                newChangeRecord.addModify(mo, modifyPropertyItem);
            }
        }
        else {
            getLogger().warn("mo has not set operType to MOChangeRecord. mo=" + mo);
        }
    }

    /**
     * Keeps one query context per device, created on first use as strict and by key. Each call
     * sets the delay, so the last call for a device wins; ancestor additions pass null attributes
     * and a null delay.
     */
    private void addQueryInfo(VmfMO mo,
            Map<Integer, QuerySchemaTranslatorContext> querySchemaTranslatorContexts,
            Collection<String> queryAttributeNames, Integer delayTime) {
        Integer devID = mo.getDevID();
        QuerySchemaTranslatorContext querySchemaTranslatorContext = querySchemaTranslatorContexts.get(devID);
        if (null == querySchemaTranslatorContext) {
            querySchemaTranslatorContext = new QuerySchemaTranslatorContext(devID);
            querySchemaTranslatorContext.setStrictFlagQuery(true);
            querySchemaTranslatorContext.setQueryByKey(true);
            querySchemaTranslatorContexts.put(devID, querySchemaTranslatorContext);
        }
        querySchemaTranslatorContext.addQueryAttributes(mo.getFeatureName(), mo, queryAttributeNames);
        querySchemaTranslatorContext.setDelayTime(delayTime);
    }

    /**
     * Returns true for an empty or null list. Only the first MO's feature is tested, and a failure
     * there fails the whole list.
     */
    private boolean checkDevCapability(List<? extends VmfMO> mos,
            Set<FeatureName> supportFeatures, Context context) {
        if (CollectionUtils.isEmpty(mos)) {
            return true;
        }
        FeatureName featureName = getFeatureName(mos);
        if (!supportFeatures.contains(featureName)) {
            getLogger().error("unsupport feature " + featureName);
            context.addMoOperResults(mos, 1107499877);
            return false;
        }
        boolean bestEffort = context.isBestEffort();
        boolean success = true;
        // After a failure in a context that is not best-effort, the remaining MOs and their
        // key-ref groups get a fixed code instead of being checked.
        for (VmfMO mo : mos) {
            if (!success && !bestEffort) {
                context.addMoOperResult(mo, 1107499884);
                continue;
            }
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> allKeyRefMos = mo.getKeyRefMos();
            for(Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> allKeyRefMosEntry : allKeyRefMos.entrySet()) {
                if (!success && !bestEffort) {
                    context.addMoOperResults(allKeyRefMosEntry.getValue(), 1107499884);
                    continue;
                }
                // Recursing into key-ref groups overwrites success, so the value returned is the
                // outcome of the last group checked.
                success = checkDevCapability(allKeyRefMosEntry.getValue(), supportFeatures, context);
            }
        }
        return success;
    }

    /**
     * Every key-ref class is checked in turn with the same set of checked MOs, so an MO reached by
     * two paths is checked only once.
     */
    protected void checkKeyRefMoConflict4PreDeploy(
            Map<Class<?>, Collection<VmfMO>> toCheckedKeyRefMos, Context context,
            Set<Object> checkedMos, EOperationType operType) {
        for (Collection<VmfMO> keyRefMos : toCheckedKeyRefMos.values()) {
            checkMoConflictAndBoundKeyRefMos(keyRefMos, operType, context, checkedMos);
        }
    }

    /**
     * The set of checked MOs stops repeated checks and stops cycles among key-refs. After the MOs
     * themselves are checked, only key-ref MOs whose reference type from the first MO's class is
     * BOUND are followed, and only from MOs that did not fail.
     */
    private void checkMoConflictAndBoundKeyRefMos(Collection<VmfMO> mos,
            EOperationType operType, Context context, Set<Object> checkedMOs) {
        // Copies the MOs, so removing those already checked does not change the caller's
        // collection.
        Collection<VmfMO> toCheckMos = new LinkedList<VmfMO>(mos);
        Iterator<VmfMO> it = toCheckMos.iterator();
        while (it.hasNext()) {
            VmfMO mo = it.next();
            if (checkedMOs.contains(mo)) {
                it.remove();
            }
        }

        if (CollectionUtils.isEmpty(toCheckMos)) {
            return;
        }

        Class<? extends VmfMO> mainMoClass = mos.iterator().next().getClass();
        getLogger().debug("checkDeployMoConflict4PreDeploy " + mainMoClass);
        checkMoConflictImp(toCheckMos, operType, context);
        // MOs are marked checked before recursing, so a key-ref chain that leads back to them
        // stops here.
        checkedMOs.addAll(toCheckMos);

        Map<Class<?>, Collection<VmfMO>> toCheckedKeyRefMos = new HashMap<Class<?>, Collection<VmfMO>>();
        // 只检查bound类型keyRefMO
        for (VmfMO mo : toCheckMos) {
            if (context.getOperResult().hasFailed(mo)) {
                continue;
            }
            for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : mo
                    .getKeyRefMos().entrySet()) {
                Class<? extends VmfMO> keyRefMoClass = entry.getKey();
                if (!MOAdditionalInfoMgr.KEY_REF_TYPE_ENUM.BOUND.equals(MOAdditionalInfoMgr
                        .getInstance().getMoKeyRefType(mainMoClass, keyRefMoClass))) {
                    continue;
                }
                Collection<VmfMO> keyRefMos = toCheckedKeyRefMos.get(keyRefMoClass);
                if (keyRefMos == null) {
                    keyRefMos = new LinkedList<VmfMO>();
                    toCheckedKeyRefMos.put(keyRefMoClass, keyRefMos);
                }
                // Key-ref MOs of one class from several parent MOs are gathered into one list and
                // checked in a single recursive call.
                keyRefMos.addAll(entry.getValue());
            }
        }
        checkKeyRefMoConflict4PreDeploy(toCheckedKeyRefMos, context, checkedMOs, operType);
    }

    private void checkMoConflictImp(Collection<VmfMO> mos, EOperationType operType, Context context) {
        // Works only on MOs with no result yet; an empty list returns without choosing a checker.
        Collection<VmfMO> unhandleMos = getUnHandleMosImp(mos, context);
        if (CollectionUtils.isEmpty(unhandleMos)) {
            return;
        }
        // The checker is chosen from the class of the first unhandled MO and applied to all of
        // them.
        Class<? extends VmfMO> moClazz = unhandleMos.iterator().next().getClass();
        IMOConflictChecker<VmfMO> moConflictChecker = MOConflictCheckerMgr.getMOConflictChecker((Class<VmfMO>) moClazz);
        OperResult operResult = null;
        switch (operType) {
        case CREATE:
            operResult = moConflictChecker.checkCreate(unhandleMos, context);
            break;
        case DELETE:
            operResult = moConflictChecker.checkDelete(unhandleMos, context);
            break;
        case MODIFY:
            operResult = moConflictChecker.checkModify(unhandleMos, context);
            break;
        case DEPLOY:
            operResult = moConflictChecker.checkDeploy(unhandleMos, context);
            break;
        case PREDEPLOY:
            operResult = moConflictChecker.checkPredeploy(unhandleMos, context);
            break;
        case UNDEPLOY:
            operResult = moConflictChecker.checkUndeploy(unhandleMos, context);
            break;
        default:
            getLogger().warn("operType is invalidate. operType=" + operType);
            break;
        }
        context.getOperResult().addMoOperResults(operResult);
        // An unknown operation type, or a failure in a context that is not best-effort, gives a
        // fixed code to every MO still without a result.
        if(operResult == null || (!EOperResultType.SUCCESS.equals(operResult.getOperResult(unhandleMos)) && !context.isBestEffort())) {
            context.addMoOperResults(getUnHandleMosImp(unhandleMos, context), 1107499884);
        }
    }

    private EErrorOption getConfigErrorOption(VmfMO mo, Class<? extends VmfMO> keyRefMoClass,
            EOperationType operType, EOperationType keyRefMoOperType) {
        EErrorOption configErrorOption = mo.getConfigErrorOption(keyRefMoClass, operType, mo.getClass(), keyRefMoOperType);
        // When the MO sets no option for this reference, STOP_ON_ERROR is used.
        return null == configErrorOption ? EErrorOption.STOP_ON_ERROR : configErrorOption;
    }
    
    private EErrorOption getConfigErrorOption(VmfMO mo, VmfMO keyRefMo, EOperationType operType, Context context) {
        // The key-ref MO's operation comes from how the context's change record lists it, and may
        // be null.
        EOperationType keyRefMoOperType = getKeyrefMoOperType(keyRefMo, context);
        return getConfigErrorOption(mo, keyRefMo.getClass(), operType, keyRefMoOperType);
    }

    private String getContextDescription(NestingContext nestingContext, EOperationType operType) {
        IMOChangeRecord<MoType> changeRecord = nestingContext.getChangeRecord(getMoClass());
        if (null == changeRecord) {
            return null;
        }
        Set<MoType> allChangeMos = changeRecord.getAllChanges();
        for (MoType changeMo : allChangeMos) {
            if (null == changeMo) {
                continue;
            }
            // For example, MODIFY on an MO of class Port on device 5 with an empty fdn gives
            // "MODIFY Port[NE=5]".
            String fdn = changeMo.getFdn();
            if (StringUtils.isEmpty(fdn)) {
                fdn = changeMo.getClass().getSimpleName() + "[NE=" + changeMo.getDevID() + "]";
            }
            return operType.name() + ' ' + fdn;
        }
        return null;
    }

    /**
     * Combines created MOs with modified DeployableMOs whose deployStatus changed and which are
     * now deployed, keeping order and dropping duplicates.
     */
    private <T extends VmfMO> Set<T> getDevCreateMos(IMOChangeRecord<T> moChangeRecord) {
        Set<T> devCreates = new LinkedHashSet<T>();
        devCreates.addAll(moChangeRecord.getCreates());
        Set<T> modifies = moChangeRecord.getModifies();
        for(T modify : modifies) {
            // deployMO由非部署变为部署视同创建
            if(moChangeRecord.isModified(modify, "deployStatus") && modify instanceof DeployableMO
                    && ((DeployableMO)modify).isDeployed()) {
                devCreates.add(modify);
            }
        }
        return devCreates;
    }

    /**
     * Create maps to DEPLOY, not CREATE; delete maps to UNDEPLOY and modify to MODIFY; an MO not
     * in the change record gives null.
     */
    private EOperationType getKeyrefMoOperType(VmfMO keyRefMo, Context context) {
        EOperationType keyRefMoOperType = null;
        IMOChangeRecord<VmfMO> keyRefChangedRcd = context.getChangeRecord(keyRefMo.getClass());
        if (keyRefChangedRcd.isCreated(keyRefMo)) {
            keyRefMoOperType = EOperationType.DEPLOY;
        }
        else if (keyRefChangedRcd.isDeleted(keyRefMo)) {
            keyRefMoOperType = EOperationType.UNDEPLOY;
        }
        else if (keyRefChangedRcd.isModified(keyRefMo)) {
            keyRefMoOperType = EOperationType.MODIFY;
        }
        else {
            getLogger().warn("keyref mo is not changed. keyRefMo=" + keyRefMo);
            return null;
        }
        return keyRefMoOperType;
    }

    /**
     * Merges the key-ref MOs of every MO by class into new lists; duplicates are kept.
     */
    private Map<Class<? extends VmfMO>, Collection<VmfMO>> getKeyRefMos(List<? extends VmfMO> mos) {
        Map<Class<? extends VmfMO>, Collection<VmfMO>> allKeyRefMos = new HashMap<Class<? extends VmfMO>, Collection<VmfMO>>();
        for(VmfMO mo : mos) {
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefMoMap = mo.getKeyRefMos();
            for(Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefMoEntry : keyRefMoMap.entrySet()) {
                Class<? extends VmfMO> keyRefMoClass = keyRefMoEntry.getKey();
                List<? extends VmfMO> keyRefMos = keyRefMoEntry.getValue();
                Collection<VmfMO> tmpMos = allKeyRefMos.get(keyRefMoClass);
                if(null == tmpMos) {
                    tmpMos = new ArrayList<VmfMO>(keyRefMos);
                    allKeyRefMos.put(keyRefMoClass, tmpMos);
                }
                else {
                    tmpMos.addAll(keyRefMos);
                }
            }
        }
        return allKeyRefMos;
    }

    private Collection<QuerySchemaTranslatorContext> getQueryContexts(
            Map<Class<? extends VmfMO>, Collection<? extends VmfMO>> queryMos,
            Map<Class<? extends VmfMO>, Collection<String>> queryMoAttrs,
            Map<Class<? extends VmfMO>, Collection<VmfMO>> topMoMap, Context context) {
        // The map of root classes is the key view of topMoMap, used only to test membership.
        Set<Class<? extends VmfMO>> topMoClasses = topMoMap.keySet();
        Map<Class<? extends VmfMO>, Set<? extends VmfMO>> notTopQueryMoMap = new HashMap<Class<? extends VmfMO>, Set<? extends VmfMO>>();
        Map<Integer, QuerySchemaTranslatorContext> querySchemaTranslatorContexts = new HashMap<Integer, QuerySchemaTranslatorContext>();
        addCreateMo2QueryContext(querySchemaTranslatorContexts, queryMos, queryMoAttrs, notTopQueryMoMap, topMoClasses, context);
        // Created MOs are added first, since that step fills the map of non-root MOs that the
        // ancestor step reads.
        addAncestorMo2QueryContext(notTopQueryMoMap, topMoMap, querySchemaTranslatorContexts);
        return querySchemaTranslatorContexts.values();
    }

    /**
     * Returns groups in order: the given key-ref MOs, then one group per child key-ref class,
     * going one level deep only. A class's group is placed first when its option ends in
     * KEYREF_FIRST. For example, with [A1], where A1 references B with ROLLBACK and C with a
     * KEYREF_FIRST option, the result is [[C...], [A1], [B...]].
     */
    private List<List<VmfMO>> getRollBackKeyrefMos(List<VmfMO> keyrefMos, Context context) {
        if(CollectionUtils.isEmpty(keyrefMos)) {
            return Collections.emptyList();
        }
        List<List<VmfMO>> rollBackKeyrefMos = new ArrayList<List<VmfMO>>();
        rollBackKeyrefMos.add(keyrefMos);
        Map<Class<?>, List<VmfMO>> childKeyRefMoMap = new HashMap<Class<?>, List<VmfMO>>();
        for(VmfMO keyrefMo : keyrefMos) {
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> childKeyRefMos = keyrefMo.getKeyRefMos();
            if(CollectionUtils.isEmpty(childKeyRefMos)) {
                continue;
            }
            for(Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> childKeyRefMoEntry : childKeyRefMos.entrySet()) {
                Class<?> childKeyrefMoClass = childKeyRefMoEntry.getKey();
                List<? extends VmfMO> childKeyrefMos = childKeyRefMoEntry.getValue();
                if(CollectionUtils.isEmpty(childKeyrefMos)) {
                    continue;
                }
                List<VmfMO> tmpChildKeyrefMos = childKeyRefMoMap.get(childKeyrefMoClass);
                if(null != tmpChildKeyrefMos) {
                    tmpChildKeyrefMos.addAll(childKeyrefMos);
                    // Later parents of a class already seen add their children to its group
                    // without the option being checked again.
                    continue;
                }
                tmpChildKeyrefMos = new ArrayList<VmfMO>();
                childKeyRefMoMap.put(childKeyrefMoClass, tmpChildKeyrefMos);
                tmpChildKeyrefMos.addAll(childKeyrefMos);
                EOperationType keyrefMoOperType = getKeyrefMoOperType(keyrefMo, context);
                // The option is taken from the first MO that introduced the class and the first
                // child of that class, using the parent's own operation type.
                EErrorOption configErrorOption = getConfigErrorOption(keyrefMo, childKeyrefMos.iterator().next(), keyrefMoOperType, context);
                if(EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST == configErrorOption || EErrorOption.STOP_ON_ERROR_KEYREF_FIRST == configErrorOption) {
                    rollBackKeyrefMos.add(0, tmpChildKeyrefMos);
                }
                else {
                    rollBackKeyrefMos.add(tmpChildKeyrefMos);
                }
            }
        }
        return rollBackKeyrefMos;
    }

    private ISyncFeatureInfoMgr getSyncFeatureInfoMgr() {
        // The manager is looked up once, on first use, and kept for later calls.
        if (null == syncFeatureInfoMgr) {
            syncFeatureInfoMgr = (ISyncFeatureInfoMgr) Activator.getService("syncFeatureInfoMgrBean");
        }
        return syncFeatureInfoMgr;
    }

    /**
     * Same rule as getUnHandleMos, for untyped collections of MOs.
     */
    private Collection<VmfMO> getUnHandleMosImp(Collection<VmfMO> mos, Context context) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }

        List<VmfMO> unHandleMos = new ArrayList<VmfMO>();
        for (VmfMO mo : mos) {
            if (null == context.getOperResult().getMoOperResult(mo)) {
                unHandleMos.add(mo);
            }
        }
        return unHandleMos;
    }

    /**
     * Groups MOs by device ID, keeping their order within each device; the order of devices in the
     * HashMap is unspecified.
     */
    private Map<Integer, List<MoType>> sortByDevID(List<MoType> mos) {
        Map<Integer, List<MoType>> sortedMos = new HashMap<Integer, List<MoType>>();
        for (MoType mo : mos) {
            Integer devID = mo.getDevID();
            List<MoType> tmpMos = sortedMos.get(devID);
            if (null == tmpMos) {
                tmpMos = new ArrayList<MoType>();
                sortedMos.put(devID, tmpMos);
            }
            tmpMos.add(mo);
        }
        return sortedMos;
    }

    private Map<EErrorOption, List<VmfMO>> sortKeyrefMoByErrorOption(VmfMO mo,
            List<? extends VmfMO> keyRefMos, EOperationType operType, Context context) {
        // The LinkedHashMap keeps error-option groups in the order in which their options first
        // appear among the key-ref MOs.
        Map<EErrorOption, List<VmfMO>> errorOptionKeyRefMosMap = new LinkedHashMap<EErrorOption, List<VmfMO>>();
        for(VmfMO keyRefMo : keyRefMos) {
            EErrorOption configErrorOption = getConfigErrorOption(mo, keyRefMo, operType, context);
            if(null == configErrorOption) {
                continue;
            }
            List<VmfMO> tmpKeyRefMos = errorOptionKeyRefMosMap.get(configErrorOption);
            if(null == tmpKeyRefMos) {
                tmpKeyRefMos = new ArrayList<VmfMO>();
                errorOptionKeyRefMosMap.put(configErrorOption, tmpKeyRefMos);
            }
            tmpKeyRefMos.add(keyRefMo);
        }
        return errorOptionKeyRefMosMap;
    }
    
    private <T extends VmfMO> void setKeyrefMoDeployStatus(List<T> mos, Context context) {
        // Runs only when the first MO is a DeployableMO; likewise, a key-ref list is handled only
        // when its first element is a DeployableMO.
        if(!CollectionUtils.isEmpty(mos) && mos.iterator().next() instanceof DeployableMO) {
            // Only a Boolean TRUE stored in the context property turns this on; a missing or
            // non-Boolean value counts as off.
            boolean configDevByTopMODeployState = Boolean.TRUE.equals(context.getProperty("configDevByTopMODeployState"));
            for(T mo : mos) {
                Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefMos = mo.getKeyRefMos();
                for( List<? extends VmfMO> tmpKeyRefMos : keyRefMos.values()) {
                    if(CollectionUtils.isEmpty(tmpKeyRefMos) || !(tmpKeyRefMos.iterator().next() instanceof DeployableMO)) {
                        continue;
                    }
                    
                    IMOChangeRecord<VmfMO> keyRefChangeRecord = context.getChangeRecord(tmpKeyRefMos.iterator().next().getClass());
                    for(VmfMO tmpKeyRefMo : tmpKeyRefMos) {
                        // Key-ref MOs being deleted in this context keep their own status.
                        if(keyRefChangeRecord != null && keyRefChangeRecord.isDeleted(tmpKeyRefMo)) {
                            continue;
                        }
                        
                        // With the property off, status is always copied; with it on, status is
                        // copied only when the main MO is deployed. The hook can refuse the copy
                        // for each key-ref MO.
                        if(((DeployableMO)mo).isDeployed() || !configDevByTopMODeployState) {
                            // 按顶层MO部署状态配置设备时，只在主MO已部署时同步keyref的部署状态
                            if(!isSetKeyrefMoDeployStatusByMainMo(mo, tmpKeyRefMo, context)) {
                                LOGGER.info("keyrefMo not set deployStatus By MainMo, mainMO : {}, keyrefMo: {} ", mo.getClass().getName(), tmpKeyRefMo.getClass().getName());
                                continue;
                            }
                            ((DeployableMO)tmpKeyRefMo).setDeployStatus(((DeployableMO)mo).getDeployStatus());
                        }
                    }
                    // Recursing with the key-ref list as the new main MOs pushes status down
                    // chains of key-refs. The recursion runs even when nothing was copied at this
                    // level.
                    setKeyrefMoDeployStatus(tmpKeyRefMos, context);
                }
            }
        }
    }
    
    /**
     * 根据MainMo对象判断是否设置KeyRefMo的DeployStatus
     * @return 允许设置返回true,不允许设置false
     */
    protected <T extends VmfMO> boolean isSetKeyrefMoDeployStatusByMainMo(T mainMo, VmfMO keyRefMo, Context context)
    {
        // The default allows every key-ref MO to take the main MO's deploy status.
        return true;
    }
    
}
