/*
 * Shared static helpers for the interface-management adapter: app-type checks, tests of context
 * flags, interface shutdown support, lazy lookup of the L2PT service, tolerant string-to-Long
 * parsing and a check of a file's canonical path against a prefix. The three app flags are fixed
 * once at class load by comparing VmfCommonContants.APP_NAME with the app identifiers. As a
 * result, isPtn, isV8Trans and isV8Vmf give constant answers for the life of the process, and
 * isSupportShutDown and getService branch on them. The only mutable state is the cached service
 * field, which getService fills on demand.
 */
package com.huawei.vmf.adapter.ifm.common;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l2pt.service.IL2ptService;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Utils {


    public static final Integer MO_OK = 0;

    public static final int MAX_VLAN_ID = 4094;

    public static final Integer MO_PW_UESED = 603980288;

    /**
     * ETH
     */
    public static final int ENCAPSULATE_TYPE_ENUM_ETH = 5;

    /**
     * VMF应用标识
     */
    public static final String V8VMF_APP = "nemgr_vmf";
    /**
     * V8 PTN应用标识
     */
    public static final String V8PTN_APP = "nemgr_v8ptn";

    /**
     * V8 Trans应用标识
     */
    public static final String V8TRANS_APP = "nemgr_v8trans";

    /**
     * 备份补丁包所在目录
     */
    public static final String BACKUP_PATCH = File.separator + "opt" + File.separator + "backup" + File.separator + "apps" + File.separator;
    private static final Logger LOGGER = LoggerFactory.getLogger(Utils.class);
    /**
     * Computed once when the class loads, so a later change of APP_NAME is not seen; at most one
     * of the three flags can be true because each compares the same value with a different string.
     */
    private static final boolean IS_PTNV8_APP = V8PTN_APP.equals(VmfCommonContants.APP_NAME);

    private static final boolean IS_V8TRANS_APP = V8TRANS_APP.equals(VmfCommonContants.APP_NAME);

    private static final boolean IS_VMF_APP = V8VMF_APP.equals(VmfCommonContants.APP_NAME);
    /**
     * Cache for getService; volatile so a value stored by one thread is visible to others, though
     * two threads can both run the lookup before either stores it.
     */
    private static volatile IL2ptService service;

    private Utils() {

    }

    /**
     * True for Boolean.TRUE or a string spelled true in any case, because the property's toString
     * is compared ignoring case; an absent property gives false.
     */
    public static boolean checkIsV5ToV8Rollback(Context context) {
        Object propVal = context.getProperty("isV5ToV8Rollback");
        return propVal != null && "true".equalsIgnoreCase(propVal.toString());
    }

    /**
     * Only a property equal to Boolean.TRUE counts, so the string "true" gives false; the null
     * check in front does not change the result.
     */
    public static boolean isFormAbstractConfigQTask(IAsnTranslationContext ic) {
        return ic.getProperty("AbstractConfigQTask") != null && Boolean.TRUE.equals(ic.getProperty("AbstractConfigQTask"));
    }

    public static boolean isPtn() {
        LOGGER.debug("IS_PTNV8_APP is {}", IS_PTNV8_APP);
        return IS_PTNV8_APP;
    }

    public static boolean isV8Trans() {
        LOGGER.debug("IS_V8TRANS_APP is {}", IS_V8TRANS_APP);
        return IS_V8TRANS_APP;
    }

    public static boolean isV8Vmf() {
        LOGGER.debug("IS_VMF_APP is {}", IS_VMF_APP);
        return IS_VMF_APP;
    }

    /**
     * A null interface or empty name gives false. On PTN the name is mapped to an interface type,
     * and only physical types allow shutdown. Every other app returns true without looking at the
     * type.
     */
    public static boolean isSupportShutDown(Interface mo) {
        if (null == mo || StringUtil.isEmpty(mo.getIfName())) {
            LOGGER.error("InterfaceService isSupportShutDown is fail. the ifName is null");
            return false;
        } else if (isPtn()) {
            int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
            return U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(ifType);
        } else {
            return true;
        }

    }

    /**
     * Only the VMF app performs the lookup, and its result is cached; a failed lookup leaves null,
     * so the next call tries again. Other apps get the field as it stands, which this class never
     * sets for them, so null.
     */
    public static IL2ptService getService() {
        if (isV8Vmf() && service == null) {
            service = getL2ptService();
        }
        return service;
    }

    /**
     * Wraps Activator.getService and turns ServiceNotAvailableException into a logged null.
     */
    private static IL2ptService getL2ptService() {
        IL2ptService l2ptService = null;
        try {
            l2ptService = Activator.getService(IL2ptService.class);
        } catch (ServiceNotAvailableException e) {
            LOGGER.error("getL2ptService ServiceNotAvailableException", e);
            return  null;
        }
        LOGGER.info("getL2ptService() l2ptService is {}", l2ptService);
        return l2ptService;
    }

    /**
     * Null or empty input gives null without logging; text that Long.valueOf rejects, such as
     * "12a" or " 7", is logged and also gives null; "42" gives 42.
     */
    public static Long longValue(String str) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }

        try {
            return Long.valueOf(str);
        } catch (NumberFormatException exception) {
            LOGGER.error("longValue NumberFormatException ", exception);
        }

        return null;

    }

    /**
     * Resolves the file to its canonical path so that .. segments and links are settled before the
     * prefix test; an empty collection, a failure to resolve or an empty path gives false.
     */
    public static boolean isSecureFile(File file, Collection<String> startsPatches) {
        String filePath = "";

        try {
            filePath = file.getCanonicalPath();
        } catch (IOException e) {
            LOGGER.error("isSecureFile get getCanonicalPath failed. filePath is {}", CommonUtil.getRelativePath(filePath));
            return false;
        }

        if (StringUtil.isEmpty(filePath)) {
            LOGGER.error("isSecureFile filePath is empty");
            return false;
        }
        // only the first prefix in the collection is checked
        for (String startsPatch : startsPatches) {
            if (filePath.startsWith(startsPatch)) {
                return true;
            } else {
                LOGGER.error("isSecureFile filePath is not startsWith {}", startsPatch);
                return false;
            }

        }
        return false;
    }
}
