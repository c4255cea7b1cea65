/*
 * Pre-checks batches of MOs before create, delete, deploy, modify, predeploy and undeploy by
 * querying which of them already exist in the database. It records per-MO result codes in an
 * OperResult. Each check starts with queryExists; if that query fails, queryExists has already
 * recorded the error code for every MO and the check returns early. Several checks also copy or
 * set the deploy status on the caller's MOs, matching queried and original objects with equals, so
 * later steps see the stored state.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * MO冲突性检查器，用于进行创建、修改、删除、预部署、下发、撤回、同步等前置检查工作<br>
 * 
 * 
 */
public class DefaultMOConflictChecker<MoType extends VmfMO> implements IMOConflictChecker<MoType> {

    private static final Logger LOGGER = RunLogger.getLogger(DefaultMOConflictChecker.class);

    /**
     * Stays null when the no-argument constructor is used, so getMoClazz returns null unless a
     * subclass overrides it.
     */
    private Class<MoType> moClazz;

    /**
     * 有参构造函数
     * 
     * @param moClazz 输入参数
     */
    public DefaultMOConflictChecker(Class<MoType> moClazz) {
        this.moClazz = moClazz;
    }
    
    /**
     * DefaultMOConflictChecker 无参数构造函数。<br>
     */
    public DefaultMOConflictChecker(){
        
    }

    /**
     * 检查MO是否能够创建<br>
     * 
     * @param mos mos 需要创建的MO
     * @param context 上下文
     * @return 检查结果
     */
    @Override
    public OperResult checkCreate(Collection<MoType> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }
        // If the query failed this is null and the errors are already recorded; isEmpty treats
        // null as empty, so the method returns those errors.
        Collection<MoType> existMos = queryExists(mos, operResult);
        if (CollectionUtils.isEmpty(existMos)) {
            return operResult;
        }
        getLogger().error(existMos.iterator().next() + " exist in checkCreate");
        for (Iterator<MoType> it = existMos.iterator(); it.hasNext();) {
            MoType mo = it.next();
            // An existing deployable MO that this transaction's change record marks as modified is
            // not reported as a conflict. For example, if three MOs exist and one of them was
            // changed in the context, only two receive the exists code.
            if (mo instanceof DeployableMO && isChangeInDbChangeRecord(mo, context)) {
                it.remove();
            }
        }
        operResult.addMoOperResults(existMos, 1107499880);
        return operResult;
    }

    /**
     * checkDelete 检查MO是否能够删除
     * 
     * @param mos mos 需要删除的MO
     * @param context 上下文
     * @return 检查结果
     */
    @Override
    public OperResult checkDelete(Collection<MoType> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }
        Collection<MoType> existMos = queryExists(mos, operResult);
        // A non-success result here means queryExists failed and has already recorded errors for
        // the whole batch.
        if (!EOperResultType.SUCCESS.equals(operResult.getOperResult(mos))) {
            return operResult;
        }
        if (CollectionUtils.isEmpty(existMos)) {
            // When none of the MOs exist, each one gets code 0 and there is no stored status to
            // copy.
            operResult.addMoOperResults(mos, 0);
            return operResult;
        }
        Collection<MoType> notExistMos = new ArrayList<MoType>(mos);
        notExistMos.removeAll(existMos);
        // Missing MOs also get code 0; the existing ones get no code here but take on their stored
        // deploy status.
        operResult.addMoOperResults(notExistMos, 0);

        setDeployStatus(mos, existMos);
        return operResult;
    }

    /**
     * 检查MO是否能够下发<br>
     * 
     * @param mos mos 需要下发的MO。
     * @param context 上下文
     * @return 检查结果
     */
    @Override
    public OperResult checkDeploy(Collection<MoType> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }
        Collection<MoType> existMos = queryExists(mos, operResult);
        if (!EOperResultType.SUCCESS.equals(operResult.getOperResult(mos))) {
            return operResult;
        }
        Collection<MoType> notExistMos = new ArrayList<MoType>(mos);
        notExistMos.removeAll(existMos);
        // MOs not found in the database get the not-found code; the existing ones are checked one
        // by one below.
        operResult.addMoOperResults(notExistMos, 1107499886);

        for (MoType existMo : existMos) {
            if (!(existMo instanceof DeployableMO)) {
                operResult.addMoOperResult(existMo, 1107499885);
                continue;
            }
            // Sets status 1 on the queried copy only. setMoAttributes, called afterwards, carries
            // this status onto the caller's MO, so these two steps must stay in this order.
            if (!((DeployableMO) existMo).isDeployed()) {
                ((DeployableMO) existMo).setDeployStatus(1);
            }
        }
        // Merges stored values into each equal caller MO through the DAO and copies the deploy
        // status. An undeployed MO therefore ends with status 1, and a deployed one keeps its
        // stored status.
        setMoAttributes(mos, existMos);
        return operResult;
    }

    /**
     * 检查MO是否能够修改。<br>
     * 
     * @param mos mos 需要检查的MO
     * @param context 上下文
     * @return 检查结果
     */
    @Override
    public OperResult checkModify(Collection<MoType> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }
        Collection<MoType> existMos = queryExists(mos, operResult);
        if (!EOperResultType.SUCCESS.equals(operResult.getOperResult(mos))) {
            return operResult;
        }
        Collection<MoType> notExistMos = new ArrayList<MoType>(mos);
        notExistMos.removeAll(existMos);
        // Unlike checkDelete, a missing MO counts as a failure here; only the first missing MO is
        // logged.
        operResult.addMoOperResults(notExistMos, 1107499886);
        if (!CollectionUtils.isEmpty(notExistMos)) {
            getLogger().error(notExistMos.iterator().next() + " not exist in checkModify");
        }
        setDeployStatus(mos, existMos);
        return operResult;
    }

    /**
     * 检查MO是否能够预部署
     * 
     * @param mos mos 需要检查的MO。
     * @param context 上下文
     * @return 检查结果
     */
    @Override
    public OperResult checkPredeploy(Collection<MoType> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }
        Collection<MoType> existMos = queryExists(mos, operResult);
        if (!EOperResultType.SUCCESS.equals(operResult.getOperResult(mos))) {
            return operResult;
        }
        // Predeploy requires the MO to be absent, so every MO that already exists gets a conflict
        // code.
        operResult.addMoOperResults(existMos, 1107499881);
        Collection<MoType> notExistMos = new ArrayList<MoType>(mos);
        notExistMos.removeAll(existMos);
        // Deployable MOs that do not exist yet start with deploy status 0.
        for (MoType notExistMo : notExistMos) {
            if (notExistMo instanceof DeployableMO) {
                ((DeployableMO) notExistMo).setDeployStatus(0);
            }
        }
        return operResult;
    }

    /**
     * 检查MO是否能够撤回<br>
     * 
     * @param mos mos 需要检查的MO
     * @param context 上下文
     * @return 检查结果
     */
    @Override
    public OperResult checkUndeploy(Collection<MoType> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }
        Collection<MoType> existMos = queryExists(mos, operResult);
        if (!EOperResultType.SUCCESS.equals(operResult.getOperResult(mos))) {
            return operResult;
        }
        Collection<MoType> notExistMos = new ArrayList<MoType>(mos);
        notExistMos.removeAll(existMos);
        operResult.addMoOperResults(notExistMos, 1107499886);

        for (MoType existMo : existMos) {
            if (!(existMo instanceof DeployableMO)) {
                operResult.addMoOperResult(existMo, 1107499885);
                continue;
            }

            if (!((DeployableMO) existMo).isDeployed()) {
                // An existing MO that is not deployed gets code 0 and keeps its status.
                operResult.addMoOperResult(existMo, 0);
                continue;
            }

            // Sets status 0 on the caller's matching MO rather than on the queried copy. The cast
            // requires that MO to be deployable, like its stored equal.
            for (MoType mo : mos) {
                if (mo.equals(existMo)) {
                    ((DeployableMO) mo).setDeployStatus(0);
                    break;
                }

            }
        }
        return operResult;
    }

    /**
     * 获取MO类型<br>
     * 
     * @return MO类型
     */
    @Override
    public Class<MoType> getMoClazz() {
        return moClazz;
    }

    /**
     * 获取Dao<br>
     * 
     * @param context 上下文
     * @return 返回IDao
     */
    protected final IDao getDao(Context context) {
        // Callers in this class pass null here, so their DAO lookups ignore the check's own
        // Context argument.
        return DaoFactory.getInstance().getDefaultVmfDao(context);
    }

    /**
     * 获取LOGGER<br>
     * 
     * @return 返回LOGGER
     */
    protected Logger getLogger() {
        return LOGGER;
    }

    /**
     * 判断MO是否在数据库变更记录中被修改<br>
     * 
     * @param mo 需要检查的MO
     * @param context 上下文
     * @return 在变更记录中被修改返回true，否则返回false
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final boolean isChangeInDbChangeRecord(VmfMO mo, Context context) {
        // The change record is looked up by the MO's runtime class; if that class has no record,
        // the MO counts as unmodified.
        IMOChangeRecord<VmfMO> dbChangeRecord = (IMOChangeRecord<VmfMO>) context.getDBChangeRecord(mo.getClass());
        return (null != dbChangeRecord && dbChangeRecord.isModified(mo));
    }

    /**
     * 查询MO是否已经存在于VMF数据表中<br>
     * 
     * @param mos mos 待创建的MO
     * @param operResult 操作结果
     * @return 已存在的MO，查询失败时返回null
     */
    protected Collection<MoType> queryExists(Collection<MoType> mos, OperResult operResult) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }
        try {
            // Queries the whole batch at once and returns only the MOs that were found.
            return getDao(null).queryByKeyNoCheck(getMoClazz(), mos, false);
        } catch (VMFException e) {
            getLogger().error("query mo exist error. mos=" + mos + " 1'nd of mos = " + mos.iterator().next(), e);
            // Every MO in the batch gets the same DAO error code. Callers look for this through
            // getOperResult(mos) before they use the returned value.
            operResult.addMoOperResults(mos, e.getErrorCode());
            return null;
        }
    }

    /**
     * 设置deployStatus<br>
     * 
     * @param originalMos 原始的MO
     * @param queryMos 查询出的MO
     */
    protected void setDeployStatus(Collection<MoType> originalMos, Collection<MoType> queryMos) {
        if (CollectionUtils.isEmpty(queryMos)) {
            return;
        }
        // Only the first queried MO's type is checked, so the whole batch is treated as either all
        // deployable or none.
        if (!(queryMos.iterator().next() instanceof DeployableMO)) {
            return;
        }
        for (MoType queryMo : queryMos) {
            for (MoType originalMo : originalMos) {
                if (!originalMo.equals(queryMo)) {
                    continue;
                }
                ((DeployableMO) originalMo).setDeployStatus(((DeployableMO) queryMo).getDeployStatus());
                break;
            }
        }
    }

    /*
     * 设置操作内部，需要将查出的值与原值合并
     */
    private void setMoAttributes(Collection<MoType> originalMos, Collection<MoType> queryMos) {
        if (CollectionUtils.isEmpty(queryMos)) {
            return;
        }
        for (MoType queryMo : queryMos) {
            for (MoType originalMo : originalMos) {
                if (!queryMo.equals(originalMo)) {
                    continue;
                }
                // Unlike setDeployStatus, this inner loop has no break, so every equal original MO
                // is merged and updated.
                getDao(null).mergeMo(originalMo, queryMo, true);
                if (originalMo instanceof DeployableMO) {
                    ((DeployableMO) originalMo).setDeployStatus(((DeployableMO) queryMo).getDeployStatus());
                }

            }
        }
    }
}
