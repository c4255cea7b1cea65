/*
 * Routes license capacity checks and charges for basic functions, NBI and service automation to
 * processors chosen per license type. Each function has a static map from EnvState to processor,
 * and the map's insertion order is the fallback priority. While the instance's envState is unset,
 * or the map has no processor for it, a request tries each processor in order and the first
 * success wins; that success usually records its EnvState, so later requests go straight to that
 * one processor. When envState is recorded and the map has its processor, that processor's failure
 * is final. Service-automation grants also create a DevSupportAutoSvc record for the device, and
 * releases delete it.
 */
package com.huawei.vmf.adapter.ifm.service.license;

import com.google.common.collect.Maps;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSupportAutoSvc;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.EnvState;
import com.huawei.vmf.adapter.fservice.devicemgr.model.EquivalantSum;
import com.huawei.vmf.adapter.fservice.devicemgr.model.LicenseItem;
import com.huawei.vmf.adapter.fservice.devicemgr.service.ILicense3Service;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseCaleLogicUtil;
import com.huawei.vmf.adapter.ifm.service.license.common.LicenseConstant;
import com.huawei.vmf.adapter.ifm.service.license.model.FunctionType;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.LicenseProcessor;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.basic.BasicEnterpriseLicenseProcessor;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.basic.BasicLiteLicenseProcessor;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.basic.BasicOperatorLicenseProcessor;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.basic.BasicSpnLicLicenseProcessor;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.nbi.NbiEnterpriseLicenseProcessor;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.nbi.NbiLiteLicenseProcessor;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.nbi.NbiOperatorLicenseProcessor;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.service.ServiceEnterpriseLicenseProcessor;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.service.ServiceLiteLicenseProcessor;
import com.huawei.vmf.adapter.ifm.service.license.scenarios.impl.service.ServiceOperatorLicenseProcessor;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class License3ServiceBase implements ILicense3Service {

    /**
     * Protected so that subclasses log through the same logger under this class's name.
     */
    protected static final Logger LOGGER = LoggerFactory.getLogger(License3ServiceBase.class);

    private static final Map<EnvState, LicenseProcessor> BASIC_PROCESSORS = Maps.newLinkedHashMap();

    private static final Map<EnvState, LicenseProcessor> NBI_PROCESSORS;

    private static final Map<EnvState, LicenseProcessor> SERVICE_PROCESSORS;

    static {
        // 按插入顺序依次尝试，请保持优先级
        // 优先级： 运营套餐包 > 企业版套餐包 > 邻域版套餐包 > 经营版
        BASIC_PROCESSORS.put(EnvState.OPERATOR, new BasicOperatorLicenseProcessor());
        BASIC_PROCESSORS.put(EnvState.ENTERPRISE, new BasicEnterpriseLicenseProcessor());
        BASIC_PROCESSORS.put(EnvState.LITE, new BasicLiteLicenseProcessor());
        BASIC_PROCESSORS.put(EnvState.SPNLIC, new BasicSpnLicLicenseProcessor());

        // 优先级： 运营版套餐包 > 企业版套餐包 > 邻域版套餐包
        NBI_PROCESSORS = Maps.newLinkedHashMap();
        NBI_PROCESSORS.put(EnvState.OPERATOR, new NbiOperatorLicenseProcessor());
        NBI_PROCESSORS.put(EnvState.ENTERPRISE, new NbiEnterpriseLicenseProcessor());
        NBI_PROCESSORS.put(EnvState.LITE, new NbiLiteLicenseProcessor());

        // 优先级： 运营版套餐包 > 企业版套餐包 > 邻域版套餐包
        SERVICE_PROCESSORS = Maps.newLinkedHashMap();
        SERVICE_PROCESSORS.put(EnvState.OPERATOR, new ServiceOperatorLicenseProcessor());
        SERVICE_PROCESSORS.put(EnvState.ENTERPRISE, new ServiceEnterpriseLicenseProcessor());
        SERVICE_PROCESSORS.put(EnvState.LITE, new ServiceLiteLicenseProcessor());
    }

    /**
     * Used only by getEquivalantSum.
     */
    private final LicenseAlignmentService licenseAlignmentService = new LicenseAlignmentService();
    /**
     * 当前许可环境态，首次按优先级成功申请或检查时确定
     */
    private EnvState envState;

    /**
     * 计算当前基础功能权益消耗数, 如果没有数返回0
     *
     * @return 当前基础功能权益消耗数
     */
    public double computeBasicFunctionConsumeVal() {
        // Reads the recorded envState or, when it is unset, the latest license type without
        // recording it; a null type yields 0 consumption.
        EnvState state = getCurrentLicenseType();
        if (Objects.isNull(state)) {
            return 0;
        }

        return BASIC_PROCESSORS.get(state).computeConsumeVal();
    }

    /**
     * 增加 减少CYB容量值
     *
     * @param equivalentNum 设备等效数
     * @param iNumber       数量
     * @return Boolean
     */
    protected boolean changeCYBCapacity(double equivalentNum, int iNumber) {
        // Delegates to the shared utility; callers in License3Service pass negative equivalents to
        // return capacity to CYB.
        LOGGER.info("[change CYBLicense] begin!");
        return LicenseCaleLogicUtil.changeCYBCapacity(equivalentNum, iNumber);
    }

    /**
     * 按照等效数check所有的IP ,不改变BSOM值
     *
     * @param equivalentNum 当前设备的等效数
     * @param iNumber       数量
     * @return Boolean
     */
    public boolean checkBasicFunctionCapacityByEquiNum(double equivalentNum, int iNumber) {
        LOGGER.info("[check IPLicense] begin!");
        // For example 2/3 per device × 3 devices = 2 equivalents.
        double costNumber = equivalentNum * iNumber;

        // A check that succeeds through the priority search records envState, so a check alone can
        // fix the license type for later charges.
        return executeCommon(costNumber, BASIC_PROCESSORS, FunctionType.CHECK, this::defaultCheckBasicFunctionCapacityByEquiNum);
    }

    /**
     * 环境态不存在时按优先级 check IP
     *
     * @param costNumber 消耗的license量
     * @return Boolean
     */
    private boolean defaultCheckBasicFunctionCapacityByEquiNum(double costNumber) {
        return defaultExecuteCommon(costNumber, BASIC_PROCESSORS, FunctionType.CHECK, true);
    }

    /**
     * 按照等效数改变所有的IP的BSOM值
     *
     * @param equivalentNum 当前设备的等效数
     * @param iNumber       数量
     * @return Boolean
     */
    protected boolean changeBasicFunctionCapacityByEquiNum(double equivalentNum, int iNumber) {
        LOGGER.info("[change IPLicense] begin!");
        // Same routing as the check, but through applyOrReleaseCapacity; its fallback also records
        // envState.
        return executeCommon(equivalentNum *iNumber , BASIC_PROCESSORS, FunctionType.APPLYORRELEASE,
                this::defaultChangeBasicFunctionCapacityByEquiNum);
    }

    /**
     * 如果环境态不存在，那么优先级购买， 运营包 > 企业包 > 邻域包 > 经营版
     *
     * @param costNumber 消耗的license量
     * @return Boolean
     */
    private boolean defaultChangeBasicFunctionCapacityByEquiNum(double costNumber) {
        return defaultExecuteCommon(costNumber, BASIC_PROCESSORS, FunctionType.APPLYORRELEASE, true);
    }

    /**
     * 增加/扣减接口开通的NBI的总license数量（license的单位）
     *
     * @param equivalentNum 当前设备的等效数
     * @param iNumber       数量
     * @return Boolean
     */
    protected boolean changeNBILicense(double equivalentNum, int iNumber) {
        LOGGER.info("[change NBILicense] begin!");
        return executeCommon(equivalentNum * iNumber, NBI_PROCESSORS, FunctionType.APPLYORRELEASE, this::defaultChangeNBILicense);
    }

    /**
     * 如果环境态不存在，那么优先级购买， 运营包 > 企业包 > 邻域包，不记录环境态
     *
     * @param costNumber 每次执行消耗的license量
     * @return Boolean
     */
    private boolean defaultChangeNBILicense(double costNumber) {
        // Passing false means an NBI success never records envState, so NBI keeps searching by
        // priority until some other path fixes a type the NBI map contains.
        return defaultExecuteCommon(costNumber, NBI_PROCESSORS, FunctionType.APPLYORRELEASE, false);
    }

    /**
     * 检查自动化license容量是否足够
     *
     * @param equivalentNum 一条SVC license扣减的等效数
     * @param iNumber       一个设备纳管扣减1条SVC license
     * @return Boolean
     */
    public boolean checkServiceAutomationLicense(double equivalentNum, int iNumber) {
        LOGGER.info("[check AutomationLicense] begin!");
        return executeCommon(equivalentNum * iNumber, SERVICE_PROCESSORS, FunctionType.CHECK, this::defaultCheckServiceAutomationLicense);
    }

    /**
     * 如果环境态不存在，那么优先级检查， 运营包 > 企业包 > 邻域包
     *
     * @param costNumber 消耗的license量
     * @return Boolean
     */
    private boolean defaultCheckServiceAutomationLicense(double costNumber) {
        return defaultExecuteCommon(costNumber, SERVICE_PROCESSORS, FunctionType.CHECK, true);
    }

    /**
     * 进行自动化license容量扣减操作，成功后绑定设备
     *
     * @param devID         设备ID
     * @param equivalentNum 一条SVC license扣减的等效数
     * @param iNumber       一个设备纳管扣减1条SVC license
     * @return Boolean
     */
    protected boolean applyServiceAutomationLicense(int devID, double equivalentNum, int iNumber) {
        LOGGER.info("[change AutomationLicense] begin, devID is {}", devID);
        //扣减SVC的licsnese
        boolean isSucc = changeServiceAutomationLicense(equivalentNum, iNumber);
        //增加NE绑定
        if (isSucc) {
            // Binding runs only after a successful charge; bindSupportAutoSvcNE returns true in
            // every case, so the result effectively reflects the charge.
            isSucc = bindSupportAutoSvcNE(devID);
        }
        LOGGER.info("[change AutomationLicense] end");
        return isSucc;
    }

    /**
     * 扣减自动化服务license容量扣减，不支持回滚操作
     *
     * @param equivalentNum 一条SVC lincese
     * @param iNumber       修改数量
     * @return Boolean
     */
    private boolean changeServiceAutomationLicense(double equivalentNum, int iNumber) {
        return executeCommon(equivalentNum * iNumber, SERVICE_PROCESSORS, FunctionType.APPLYORRELEASE, this::defaultChangeServiceAutomationLicense);
    }

    /**
     * 如果环境态不存在，那么优先级购买， 运营包 > 企业包 > 邻域包
     *
     * @param costNumber 消耗的license量
     * @return Boolean
     */
    private boolean defaultChangeServiceAutomationLicense(double costNumber) {
        return defaultExecuteCommon(costNumber, SERVICE_PROCESSORS, FunctionType.APPLYORRELEASE, true);
    }

    /**
     * Dispatches a cost to one processor or to the fallback search, depending on the recorded
     * envState.
     */
    private boolean executeCommon(double costNumber, Map<EnvState, LicenseProcessor> processors, FunctionType functionType, Function<Double, Boolean> defaultFun) {
        // Three cases: no envState goes to the priority search; an envState with a processor in
        // this map uses only that processor; an envState without one, such as SPNLIC for NBI, goes
        // to the priority search.
        return envState == null
                ? defaultFun.apply(costNumber)
                : processors.containsKey(envState) ? executeFunction(functionType, costNumber, processors.get(envState)) : defaultFun.apply(costNumber);
    }

    private boolean executeFunction(FunctionType functionType, double costNumber, LicenseProcessor processor) {
        // Any type other than CHECK charges; callers pass negative costs to release capacity.
        return functionType.equals(FunctionType.CHECK)
                ? processor.check(costNumber)
                : processor.applyOrReleaseCapacity(costNumber);
    }

    private boolean defaultExecuteCommon(double costNumber, Map<EnvState, LicenseProcessor> processors, FunctionType functionType, boolean isSetEnvState) {
        // Iterates in insertion order, so map order is the priority. For APPLYORRELEASE, each
        // processor that fails has already been asked to charge before the next one is tried.
        for (Map.Entry<EnvState, LicenseProcessor> entry : processors.entrySet()) {
            boolean isCapacityEnough = executeFunction(functionType, costNumber, entry.getValue());
            if (isCapacityEnough) {
                LOGGER.info("envState is {}", entry.getKey().name());
                if (isSetEnvState) {
                    // Records the winning type, so the next call with a map containing it skips
                    // the search.
                    envState = entry.getKey();
                }
                return true;
            }
        }
        // No processor succeeded, and envState is left as it was.
        return false;
    }

    /**
     * 回收自动化license容量
     * 回收之前先检查之前有没有绑定license
     *
     * @return Boolean
     */
    public boolean releaseServiceAutomationLicense(int devID, DevTypeInfo devTypeInfo, int iNumber) {
        LOGGER.info("begin to release Service Automation License, devID is {}", devID);
        boolean isBindAutoSvc = LicenseCaleLogicUtil.checkSupportAutoSvcNEList(devID);

        // Only bound devices are released; any other device returns true with no capacity change.
        if (!isBindAutoSvc) {
            LOGGER.info("ingonr to release service auto license, as dev is not bind of {}", devID);
            return true;
        }

        // With an SPN package the release succeeds without returning capacity or unbinding, so the
        // binding record stays.
        if (LicenseCaleLogicUtil.judgeLicenseExist(LicenseConstant.SPN_PACKAGE_DEFINER.getSbom())) {
            return true;
        }

        // devTypeInfo is dereferenced only after these early returns, so it may be null for
        // unbound devices or when an SPN package exists.
        double equivalentNum = devTypeInfo.getDevEquivalentNum();

        //回收SVC的licsnese
        boolean isSucc = changeServiceAutomationLicense(-equivalentNum, iNumber);

        // Unbinds only after the capacity release succeeds, so a failed release keeps the device
        // bound.
        if (isSucc) {
            // 删除bind
            isSucc = unBindSupportAutoSvcNE(devID);
        }
        LOGGER.info("end to release Service Automation License");
        return isSucc;
    }

    private boolean bindSupportAutoSvcNE(Integer devID) {
        LOGGER.info("begin to bind support autoSvc: {}", devID);
        // The Context gathers a create record for this device's DevSupportAutoSvc, and persistent
        // then merges it through the DAO.
        Context ctx = new Context(false);
        DevSupportAutoSvc devSupportAutoSvc = new DevSupportAutoSvc();
        devSupportAutoSvc.setDevID(devID);
        ctx.addChangeRecord(DevSupportAutoSvc.class).addCreate(devSupportAutoSvc);
        persistent(ctx);
        LOGGER.info("finish to bind support autoSvc: {}", devID);
        return true;
    }

    private boolean unBindSupportAutoSvcNE(Integer devID) {
        LOGGER.info("begin to unbind support autosvc: {}", devID);
        Context ctx = new Context(false);
        DevSupportAutoSvc devSupportAutoSvc = new DevSupportAutoSvc();
        devSupportAutoSvc.setDevID(devID);
        // Same as binding, but with a delete record.
        ctx.addChangeRecord(DevSupportAutoSvc.class).addDelete(devSupportAutoSvc);
        persistent(ctx);
        LOGGER.info("finish to unbind support autosvc: {}", devID);
        return true;
    }


    private void persistent(Context ctx) {
        // Obtains the DAO for this Context and merges DevSupportAutoSvc; a VMFException is only
        // logged, so the bind and unbind callers still return true.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            dao.merge(DevSupportAutoSvc.class, false);
        } catch (VMFException e) {
            LOGGER.info("fail to  persisitent dev support auto svc", e);
        }
    }

    @Override
    public List<EquivalantSum> getEquivalantSum(List<LicenseItem> licenseItems) {
        getCurrentLicenseType();
        // Passes the recorded envState field, which stays null until a priority search or
        // getLatestLicenseType sets it.
        return licenseAlignmentService.alignment(licenseItems, envState);
    }

    /**
     * 返回当前环境态，未确定时取最新的许可类型（不记录）
     * @return EnvState
     */
    public EnvState getCurrentLicenseType() {
        return envState != null ? envState : LicenseCaleLogicUtil.getLatestLicenseType();
    }

    public EnvState getLatestLicenseType() {
        // Unlike getCurrentLicenseType, this records the latest type, replacing any type that a
        // priority search had set.
        envState = LicenseCaleLogicUtil.getLatestLicenseType();
        return envState;
    }
}
