/*
 * Static helpers that check, consume and compute license capacity through LicenseRestSenderUtil
 * and that work out device equivalent numbers. Capacity checks convert a license item's remaining
 * amount (limit minus used value) into device-equivalent units by multiplying by the definer's
 * equivalent unit, then compare the result with a cost. The multi-item methods first query every
 * SBOM once into a map and reuse it for validation and for the arithmetic. Change methods truncate
 * the amount with formatScaleNumber before sending it. Device and automation-support data come
 * from IDeviceService and the default DAO, with errors logged and turned into empty or null
 * results.
 */
package com.huawei.vmf.adapter.ifm.service.license.common;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSupportAutoSvc;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.EnvState;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.model.license.LicenseSaleParam4Change;
import com.huawei.vmf.adapter.ifm.model.license.LicenseSbomValue;
import com.huawei.vmf.adapter.ifm.service.license.model.LicenseDefiner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LicenseCaleLogicUtil {

    /**
     * logger 对象
     */
    private static final Logger log = LoggerFactory.getLogger(LicenseCaleLogicUtil.class);

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private LicenseCaleLogicUtil() {
    }

    // 按IP_BASE_DEFINERS的顺序查询license，返回第一个已配置license对应的环境类型
    public static EnvState getLatestLicenseType() {
        // The iteration order of IP_BASE_DEFINERS decides priority. The first definer whose SBOM
        // is present wins, and null is returned when none is present.
        for (Map.Entry<LicenseDefiner, EnvState> entry : LicenseConstant.IP_BASE_DEFINERS.entrySet()) {
            if (LicenseRestSenderUtil.getLicenseValueBySBOM(entry.getKey().getSbom()).isPresent()) {
                log.info("[getLatestLicenseType] licenseDefiner is {}, {}", entry.getKey(), entry.getValue().name());
                return entry.getValue();
            }
        }
        return null;
    }

    public static boolean judgeLicenseExist(String sbom) {
        // Only the presence of the SBOM entry is checked here; its BBOMs are not inspected.
        return queryLicenseBySbom(sbom, null)
                .isPresent();
    }

    /**
     * 检测SPN软件包license项是否存在
     *
     * @return boolean
     */
    public static boolean checkSpnLicCapacity() {
        // This is true only when the SBOM exists and its BBOM key maps to a non-null value.
        return !itemIsNotExist(LicenseConstant.SPN_PACKAGE_DEFINER.getSbom(),
                LicenseConstant.SPN_PACKAGE_DEFINER.getBbom(), null);
    }

    /**
     * 检测是否有足够的产品容量
     * 通过调用获取license接口，计算剩余license资产来看，返回bool值判断是否能下发该需求基数
     *
     * @param definer    license定义实体
     * @param costNumber 扣减数量
     * @return 判断值
     */
    public static boolean checkCapacity(LicenseDefiner definer, double costNumber) {
        // The remaining amount in license units is scaled to equivalent units before comparison;
        // for example, a limit of 10, a used value of 7.5 and a unit of 4 give 2.5 × 4 = 10, which
        // covers a cost of 9.
        return computeCapacity(definer.getSbom(), definer.getBbom(),
                LicenseCaleLogicUtil::subtract, null) * definer.getEquivalentUnit() >= costNumber;
    }

    /**
     * 计算当前license的消费情况
     *
     * @param definer license定义实体
     * @return 当前消耗值
     */
    public static double computeConsumption(LicenseDefiner definer) {
        // This returns the current used value in license units, not scaled by the equivalent unit,
        // and 0.0 when the item is missing.
        return computeCapacity(definer.getSbom(), definer.getBbom(),
                (maxValue, curValue) -> curValue, null);
    }

    /**
     * 计算剩余license
     *
     * @param sbom sbom
     * @param bbom bbom
     * @return 计算剩余license数量
     */
    public static double computeRemaining(String sbom, String bbom) {
        return computeCapacity(sbom, bbom, LicenseCaleLogicUtil::subtract, null);
    }

    /**
     * 计算剩余license
     *
     * @param definer   definer
     * @param sbomValue sbomValue
     * @return 计算剩余license数量
     */
    public static double computeRemaining(LicenseDefiner definer, LicenseSbomValue sbomValue) {
        // The supplied sbomValue is used without a fresh query, and the subtraction here is plain
        // double arithmetic rather than the BigDecimal-based subtract.
        return computeCapacity(definer.getSbom(), definer.getBbom(),
                (maxValue, curValue) -> maxValue - curValue, sbomValue);
    }

    private static double computeCapacity(String sbom, String bbom,
                                          BiFunction<Long, Double, Double> caleFunction,
                                          LicenseSbomValue sbomValue) {
        // If the SBOM is missing, or its BBOM key is absent or maps to null, the Optional chain
        // empties and the result is 0.0.
        return queryLicenseBySbom(sbom, sbomValue)
                .map(LicenseSbomValue::getBboms)
                .map(value -> value.get(bbom))
                .map(value -> caleFunction.apply(value.getLimit(), value.getValue()))
                .orElse(0.0);
    }

    private static boolean itemIsNotExist(String sbom, String bbom, LicenseSbomValue sbomValue) {
        // The result is true when the SBOM is absent, the BBOM key is absent, or the key maps to
        // null.
        return queryLicenseBySbom(sbom, sbomValue)
                .map(LicenseSbomValue::getBboms)
                .filter(boms -> boms.containsKey(bbom))
                .map(boms -> Objects.isNull(boms.get(bbom)))
                .orElse(true);
    }

    /**
     * 验证多license是否可以生效
     *
     * @param definers   license定义
     * @param costNumber 消耗
     * @return 判断值
     */
    public static boolean checkCapacityForMultItems(List<LicenseDefiner> definers, double costNumber) {
        if (CollectionUtils.isEmpty(definers)) {
            return false;
        }

        // Each SBOM is queried once and cached. Collectors.toMap throws IllegalStateException if
        // the list holds two equal definers.
        Map<LicenseDefiner, Optional<LicenseSbomValue>> cachedLicenseMap = definers.stream()
                .collect(Collectors.toMap(definer -> definer, definer ->
                        queryLicenseBySbom(definer.getSbom(), null)));

        // Every item must exist; a single missing one rejects the whole check.
        if (isInvalid(cachedLicenseMap)) {
            return false;
        }

        // Remaining amounts in equivalent units are summed across all items; for example, items
        // with 2 left at unit 5 and 3 left at unit 1 give 13.
        return getChangeValsSum(cachedLicenseMap) >= costNumber;
    }

    /**
     * 验证是否存在容量足够的单个license
     *
     * @param definers   license定义
     * @param costNumber 消耗
     * @return 判断值
     */
    public static boolean checkCapacityForSingleItem(List<LicenseDefiner> definers, double costNumber) {
        if (CollectionUtils.isEmpty(definers)) {
            return false;
        }

        for (LicenseDefiner definer : definers) {
            // The first definer that alone covers the cost is enough; capacities are not pooled
            // here.
            if (checkCapacity(definer, costNumber)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 变更多license的外部扣减值
     *
     * @param definers   license定义
     * @param costNumber 消耗
     * @param isNbi      是否为北向接口
     * @return 是否全部变更成功
     */
    public static boolean changeCapacityForMultiItems(List<LicenseDefiner> definers, double costNumber,
                                                      boolean isNbi) {
        if (CollectionUtils.isEmpty(definers)) {
            return false;
        }

        Map<LicenseDefiner, Optional<LicenseSbomValue>> cachedLicenseMap = definers.stream()
                .collect(Collectors.toMap(definer -> definer, definer ->
                        queryLicenseBySbom(definer.getSbom(), null)));

        if (isInvalid(cachedLicenseMap)) {
            return false;
        }

        // The total is the sum of each item's limit times its equivalent unit, which sets each
        // item's share of the cost.
        double totalValues = getTotalEquivalentValue(cachedLicenseMap);
        boolean result = true;
        for (Map.Entry<LicenseDefiner, Optional<LicenseSbomValue>> entry : cachedLicenseMap.entrySet()) {
            LicenseSbomValue sbomValue = entry.getValue().orElse(null);
            if (Objects.isNull(sbomValue)) {
                continue;
            }
            // Each item is charged in proportion to its equivalent limit. For example, a cost of
            // 30 split over limit 10 at unit 2 and limit 20 at unit 1 gives a total of 40, so the
            // charges are 7.5 and 15 license units, that is 15 equivalents each.
            double changeVal = costNumber * sbomValue.getLimit() / totalValues;
            log.info("[changeCapacityForMultiItems] consume value is {} value {}", entry.getKey() , changeVal);

            LicenseSaleParam4Change value = new LicenseSaleParam4Change(changeVal, changeVal);
            if (isNbi) {
                // NBI callers allow consumption beyond the limit.
                value.setIsAllowExceed(true);
            }
            // Because && short-circuits, once one change fails the later entries are not sent and
            // false is returned. Changes already sent stay in place, and the order of entries in
            // the collected map is unspecified.
            result = result && changeLicenseValue(entry.getKey(), value);
        }
        return result;
    }

    /**
     * 依次尝试变更单个license的扣减值，任一成功即返回
     *
     * @param definers   license定义
     * @param costNumber 消耗
     * @param isNbi      是否nbi的接口
     * @return 是否变更成功
     */
    public static boolean changeCapacityForSingleItem(List<LicenseDefiner> definers, double costNumber, boolean isNbi) {
        if (CollectionUtils.isEmpty(definers)) {
            return false;
        }

        for (LicenseDefiner definer : definers) {
            // The cost is converted to this definer's license units; for example, a cost of 12 at
            // unit 4 requests 3.
            LicenseSaleParam4Change value = new LicenseSaleParam4Change(costNumber / definer.getEquivalentUnit(),
                    costNumber / definer.getEquivalentUnit());
            if (isNbi) {
                value.setIsAllowExceed(true);
            }
            // When a change fails, the next definer is tried.
            if (changeLicenseValue(definer, value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isInvalid(Map<LicenseDefiner, Optional<LicenseSbomValue>> cachedLicenseMap) {
        for (Map.Entry<LicenseDefiner, Optional<LicenseSbomValue>> entry : cachedLicenseMap.entrySet()) {
            LicenseSbomValue licenseSbomValue = entry.getValue().orElse(null);
            if (Objects.isNull(licenseSbomValue) ||
                    itemIsNotExist(entry.getKey().getSbom(), entry.getKey().getBbom(), licenseSbomValue)) {
                return true;
            }
        }
        return false;
    }

    private static double getChangeValsSum(Map<LicenseDefiner, Optional<LicenseSbomValue>> cachedLicenseMap) {
        return cachedLicenseMap.entrySet().stream()
                .map(entry -> caleRemaining(entry.getKey(), entry.getValue().orElse(null)))
                .mapToDouble(value -> value)
                .sum();
    }

    private static double getTotalEquivalentValue(Map<LicenseDefiner, Optional<LicenseSbomValue>> cachedLicenseMap) {
        return cachedLicenseMap.entrySet().stream()
                .map(LicenseCaleLogicUtil::getLimitEqual)
                .mapToDouble(value -> value)
                .sum();
    }

    private static long getLimitEqual(Map.Entry<LicenseDefiner, Optional<LicenseSbomValue>> entry) {
        // The int unit times the Long limit gives a long, and an absent value counts as 0.
        return entry.getKey().getEquivalentUnit() * entry.getValue()
                .map(LicenseSbomValue::getLimit)
                .orElse(0L);
    }

    private static double caleRemaining(LicenseDefiner definer, LicenseSbomValue sbomValue) {
        return computeRemaining(definer, sbomValue) * definer.getEquivalentUnit();
    }

    private static Optional<LicenseSbomValue> queryLicenseBySbom(String sbom, LicenseSbomValue sbomValue) {
        // A null sbomValue means a fresh REST query; otherwise the given value is wrapped as is.
        return Objects.isNull(sbomValue) ? LicenseRestSenderUtil.getLicenseValueBySBOM(sbom) : Optional.of(sbomValue);
    }

    /**
     * 获取设备的等效数，由于SPN要求使用不同的等效数
     *
     * @param devTypeInfo 设备类型
     * @param envState    环境透传对象
     * @return equivalent
     */
    public static Double getEquiVal(DevTypeInfo devTypeInfo,EnvState envState) {

        // The SPN equivalent is used only when the appName system property equals "nemgr_v8ptn"
        // and the environment's type value matches SPNLIC; a null envState falls back to the
        // normal number.
        if (Objects.equals("nemgr_v8ptn", SystemUtil.getProperty("appName"))
                && envState !=null
                && envState.getTypeValue() == EnvState.SPNLIC.getTypeValue()) {
            return devTypeInfo.getdevSPNEquiNum();
        }

        return devTypeInfo.getDevEquivalentNum();
    }

    /**
     * 改变单个license的license变更值
     *
     * @param definer                 license定义实体
     * @param licenseSalesPara4Change license变更参数
     * @return 下发结果
     */
    public static boolean changeLicenseValue(LicenseDefiner definer, LicenseSaleParam4Change licenseSalesPara4Change) {
        // 对license数向下截断保留四位小数
        double licenseChange = formatScaleNumber(licenseSalesPara4Change.getSbomIncrement(), 4);
        // FLOOR rounds toward negative infinity, so 2.71828 becomes 2.7182 and -1.23456 becomes
        // -1.2346.
        log.info("License Changed: src={}, dst={}", licenseSalesPara4Change.getSbomIncrement(), licenseChange);
        licenseSalesPara4Change.setSbomIncrement(licenseChange);
        // The caller's object is modified in place, and both the SBOM and BBOM increments get the
        // same truncated amount.
        licenseSalesPara4Change.setBbomIncrement(licenseChange);
        return LicenseRestSenderUtil.changeLicenseValue(definer.getSbom(), definer.getBbom(), licenseSalesPara4Change);
    }

    /***
     * 判断设备是否在所有支持自动化安装的设备中
     * @param devID 待检测的设备
     * @return 是否为支持自动化的设备
     */
    public static boolean checkSupportAutoSvcNEList(Integer devID) {
        // This is true only when a support-automation row exists whose devID equals the given one.
        return querySupportAutoSvc(devID)
                .map(DevSupportAutoSvc::getDevID)
                .map(devIdTemp -> Objects.equals(devIdTemp, devID))
                .orElse(false);
    }

    /***
     * 查询设备在支持自动化安装的设备中的记录
     * @param devID 待检测的设备
     * @return 支持自动化的基本信息
     */
    private static Optional<DevSupportAutoSvc> querySupportAutoSvc(Integer devID) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            DevSupportAutoSvc svc = new DevSupportAutoSvc();
            svc.setDevID(devID);
            Collection<DevSupportAutoSvc> results = dao.queryByFields(DevSupportAutoSvc.class,
                    new String[]{"devID"},
                    Collections.singletonList(svc),
                    false);
            // When several rows match, only the first one returned by the iterator is used.
            return Optional.ofNullable(CollectionUtils.isEmpty(results) ? null : results.iterator().next());
        } catch (VMFException e) {
            log.error("fail to init support auto svc devices", e);
        }
        return Optional.empty();
    }

    public static Optional<Collection<DevSupportAutoSvc>> queryAllDevSupportAutoSvc() {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // A null DAO or a null query result gives an empty Optional, as does a query failure.
            return Objects.nonNull(dao) ? Optional.ofNullable(dao.queryAll(DevSupportAutoSvc.class)) : Optional.empty();
        } catch (VMFException e) {
            log.error("fail to init support auto svc devices", e);
        }
        return Optional.empty();
    }

    public static DevTypeInfo getDevTypeInfoByDevID(int devID) {
        DevTypeInfo devTypeInfo = null;
        try {
            IDeviceService deviceService = Activator.getService(IDeviceService.class);
            // On VMFException the method logs and returns null, so callers must handle a null
            // result.
            devTypeInfo = deviceService.getDevTypeAndVersion(devID);
        } catch (VMFException e) {
            log.error("fail to get dev type info as occres exception", e);
        }

        return devTypeInfo;
    }

    /**
     * 改变CYB license的变更值
     *
     * @param equivalentNum 需要扣减的license等效数
     * @param iNumber       需要增加或扣减的数值
     * @return 下发结果
     */
    public static boolean changeCYBCapacity(double equivalentNum, int iNumber) {
        // The sign of iNumber carries through; for example, an equivalent of 1.5, an iNumber of 4
        // and a unit of 8 give 0.75.
        double costNumber = equivalentNum * iNumber / LicenseConstant.CYB_DEFINER.getEquivalentUnit();

        // 对license数向下截断保留五位小数
        double licenseChange = formatScaleNumber(costNumber, 5);
        // The logged source is the raw amount, and the destination is that amount floored to five
        // decimals.
        log.info("License Changed: src={}, dst={}", costNumber, licenseChange);

        LicenseSaleParam4Change license4Change = new LicenseSaleParam4Change(licenseChange, licenseChange);
        return LicenseRestSenderUtil.changeLicenseValue(LicenseConstant.CYB_DEFINER.getSbom(), LicenseConstant.CYB_DEFINER.getBbom(), license4Change);
    }

    /**
     * 数字依据精度进行处理，小数点后多少位
     *
     * @param src   需要处理的原数字
     * @param scale 保留的有效小数位数，即精度
     * @return 处理后的double类型精度数
     */
    private static double formatScaleNumber(double src, int scale) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 instead of its long
        // binary expansion.
        BigDecimal srcBigDecimal = BigDecimal.valueOf(src);
        BigDecimal dstBigDecimal = srcBigDecimal.setScale(scale, RoundingMode.FLOOR);
        // Parsing the scaled decimal string gives the nearest double to the truncated value.
        return Double.parseDouble(dstBigDecimal.toString());
    }

    /**
     * 减法操作
     *
     * @param maxValue maxValue
     * @param curValue cur
     * @return 差值
     */
    private static double subtract(double maxValue, double curValue) {
        // 使用BigDecimal解决浮点型数值丢失精度问题，本方法只针对double类型精度
        BigDecimal v1 = new BigDecimal(Double.toString(maxValue));
        BigDecimal v2 = new BigDecimal(Double.toString(curValue));
        // For example, 0.3 minus 0.1 gives 0.2 here, where plain double subtraction gives
        // 0.19999999999999998.
        return v1.subtract(v2).doubleValue();
    }
}
