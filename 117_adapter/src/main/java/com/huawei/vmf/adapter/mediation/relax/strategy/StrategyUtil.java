package com.huawei.vmf.adapter.mediation.relax.strategy;

import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.config.DynaConfigService;
import com.huawei.vmf.adapter.mediation.relax.config.FeatureConfiguration;
import com.huawei.vmf.adapter.mediation.relax.schema.PnppMediationService;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.pnp.domain.PnpResult;

import java.util.Set;

import org.slf4j.LoggerFactory;

/**
 * relax strategy helpers
 */
public class StrategyUtil {
    /**
     * PNP errorCode when downloadPnpp returns no result
     */
    public static final int PNP_UPLOAD_FAILED = 0x42038009;

    private StrategyUtil() {
    }

    /**
     * device support
     *
     * @param devInfo device adpterinfo
     * @return support
     */
    public static boolean isDeviceSupport(AdapterInfo devInfo) {
        // Every check in this class reads the shared DynaConfigService singleton, so results
        // follow the current dynamic configuration.
        return DynaConfigService.getInstance().isDeviceSupport(devInfo);
    }

    /**
     * is feature declared
     *
     * @param feature featureName
     * @return declared
     */
    public static boolean isFeatureDeclared(FeatureName feature) {
        return getDeclaredFeatures().contains(feature);
    }

    /**
     * get declared features
     *
     * @return declared features
     */
    public static Set<FeatureName> getDeclaredFeatures() {
        return DynaConfigService.getInstance().getDeclaredFeatures();
    }

    /**
     * feature support sync
     *
     * @param devInfo device adaptinfo
     * @param feature featurename
     * @return support sync
     */
    public static boolean isFeatureSupportSync(AdapterInfo devInfo, FeatureName feature) {
        DynaConfigService configService = DynaConfigService.getInstance();
        FeatureConfiguration config = configService.getFeatureConfiguration(feature);
        // A feature with no configuration entry is treated as unsupported rather than raising an
        // error; the same rule applies to the translator, escape and static-first checks below.
        if (config == null) {
            return false;
        }
        return config.isFeatureSupportSync(devInfo);
    }

    /**
     * feature support translator
     *
     * @param devInfo device adaptinfo
     * @param feature featurename
     * @return support translator
     */
    public static boolean isFeatureSupportTranslator(AdapterInfo devInfo, FeatureName feature) {
        DynaConfigService configService = DynaConfigService.getInstance();
        FeatureConfiguration config = configService.getFeatureConfiguration(feature);
        if (config == null) {
            return false;
        }
        return config.isFeatureSupportTeanslator(devInfo);
    }

    /**
     * feature support capacity
     *
     * @param devInfo device adaptinfo
     * @param feature featurename
     * @return support capacity
     */
    public static boolean isFeatureSupportCapa(AdapterInfo devInfo, FeatureName feature) {
        // Returns false for every device and feature; the arguments are not consulted.
        return false;
    }

    /**
     * feature allow escape to static
     *
     * @param feature featurename
     * @return allow
     */
    public static boolean isFeatureAllowEscape(FeatureName feature) {
        DynaConfigService configService = DynaConfigService.getInstance();
        FeatureConfiguration config = configService.getFeatureConfiguration(feature);
        if (config == null) {
            return false;
        }
        return config.isStaticEscapeON();
    }

    /**
     * feature start with static sync
     *
     * @param feature input feature name
     * @return true if static first is on
     */
    public static boolean isStaticFirstON(FeatureName feature) {
        DynaConfigService configService = DynaConfigService.getInstance();
        FeatureConfiguration config = configService.getFeatureConfiguration(feature);
        if (config == null) {
            return false;
        }
        return config.isStaticFirstON();
    }

    /**
     * init relax environment
     *
     * @param devInfo device adpterinfo
     * @throws VMFException on error
     */
    public static void initRelaxEnv(AdapterInfo devInfo) throws VMFException {
        // A null device is ignored and no package download is attempted.
        if (devInfo == null) {
            return;
        }
        PnpResult result = PnppMediationService.getInstance().downloadPnpp(devInfo);
        // A null download result has no error code of its own, so PNP_UPLOAD_FAILED is raised in
        // its place.
        if (result == null) {
            LoggerFactory.getLogger(StrategyUtil.class).error("StrategyUtil.initRelaxEnv downloadPnpp error");
            throw new VMFException(PNP_UPLOAD_FAILED);
        }
        // Any non-zero result code counts as failure and is passed on unchanged as the exception's
        // error code.
        if (0 != result.getResult()) {
            LoggerFactory.getLogger(StrategyUtil.class).error("StrategyUtil.initRelaxEnv downloadPnpp failed");
            String reason = result.getReason();
            // The localized prefix is only added when the device gave a reason; with no reason the
            // message is left empty.
            if (null == reason) {
                reason = "";
            } else {
                String downloadPnppError = WriteLog.getString("downloadPnppError");
                reason = downloadPnppError + reason;
            }
            throw new VMFException(result.getResult(), reason);
        } else {
            LoggerFactory.getLogger(StrategyUtil.class).debug("initRelaxEnv result.getResult() is success.");
        }
    }
}
