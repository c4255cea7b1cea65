/*
 * Names each HTTP request parameter the application validates, and registers a checker for it when
 * the enum loads. Each constant pairs a parameter name with either an IParaChecker or a regular
 * expression. Its constructor wraps that pairing in a DefaultHttpReqParaChecker and registers it
 * with HttpReqParaCheckerMgr. Because registration runs in constructors, all checkers are in place
 * as soon as any constant, such as METHOD_ID, is first used.
 */
package com.huawei.vmf.qat.security.support;

import com.huawei.vmf.common.check.IParaChecker;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.qat.common.check.BooleanParaChecker;
import com.huawei.vmf.qat.common.check.DefaultHttpReqParaChecker;
import com.huawei.vmf.qat.common.check.DeviceTypeChecker;
import com.huawei.vmf.qat.common.check.DeviceVersionChecker;
import com.huawei.vmf.qat.common.check.EnumParaChecker;
import com.huawei.vmf.qat.common.check.HttpReqParaCheckerMgr;
import com.huawei.vmf.qat.common.check.IPv4ParaChecker;
import com.huawei.vmf.qat.common.check.VrIdChecker;
import com.huawei.vmf.qat.common.domain.tab.FeatureNodeType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum HttpReqParaInfoEnum {

    CHECK_DEVICE("checkDevice", new BooleanParaChecker()),

    /**
     * The pattern describes comma-separated digit runs such as 12,345,6.
     */
    CMDS("cmds", "[\\d]+(,[\\d]+)*"),

    DEV_ID("devId", "[\\d]+"),

    DEV_IP("devIP", new IPv4ParaChecker()),

    DEV_TYPE("devType", new DeviceTypeChecker()),

    DEV_VERSION("devVersion", new DeviceVersionChecker()),

    DEVICE_IP("deviceIP", new IPv4ParaChecker()),

    DEVICE_TYPE("deviceType", new DeviceTypeChecker()),

    DEVICE_VERSION("deviceVersion", new DeviceVersionChecker()),

    /**
     * DEV_IP, DEVIP and DEVICE_IP register the distinct names devIP, devIp and deviceIP, all
     * checked as IPv4.
     */
    DEVIP("devIp", new IPv4ParaChecker()),

    DOMAIN("domain", new EnumParaChecker<DomainLayerType>(DomainLayerType.class)),

    E2EVIEWID("e2eViewId", "[0-9\\.]+"),

    BROWSER_ID("browserId", ".+"),

    FEATURE_NAME("featureName", "[\\w]+"),

    FILE_NAME("fileName", ".+\\.xls|.+\\.csv|.+\\.html"),

    FOLDER_NAME("folderName", "[A-Za-z0-9]+"),

    FUNCNODE_NAME("funcnodeName", "[A-Za-z0-9\\]\\;\\@\\/\\._\\- ]+"),

    GROUP_XPATH("groupXpath", "/?[-\\w]+(/[-\\w]+)*"),

    /**
     * Anchored pattern for any text wrapped in square brackets, for example [a,b].
     */
    IDENTIFIER("identifier", "^\\[.*\\]$"),

    IS_COMPATIBLE("isCompatible", new BooleanParaChecker()),

    IS_INIT("isInit", new BooleanParaChecker()),

    IS_SUPPORT_PARTITION("isSupportPartition", new BooleanParaChecker()),

    IS_WORKSPACE("isWorkspace", new BooleanParaChecker()),

    KEYS("keys", "[\\w]+"),

    LR_ROLE("lrRole", new EnumParaChecker<DomainInstanceType>(DomainInstanceType.class)),

    METHOD_ID("methodID", "[A-Za-z0-9]+"),

    NE_ID("neID", "[\\-A-Za-z0-9\\.]+"),

    NE_NAME("neName", "[A-Za-z]+"),

    NODE_TYPE("nodeType", new EnumParaChecker<FeatureNodeType>(FeatureNodeType.class)),

    PAGE_TYPE("PageType", new EnumParaChecker<PageType>(PageType.class)),

    PNP_DEVICE_TYPE("pnpDeviceType", new DeviceTypeChecker()),

    PNP_DEVICE_VERSION("pnpDeviceVersion", new DeviceVersionChecker()),

    PRE_LOAD_FLAG("preLoadFlag", new BooleanParaChecker()),

    PRE_REQUEST("preRequest", new BooleanParaChecker()),

    /**
     * Registered under the name isSimplify, not a name derived from the constant.
     */
    FREQUENT_USED("isSimplify", new BooleanParaChecker()),

    PRIMARY_IP("primaryIP", new IPv4ParaChecker()),

    /**
     * The pattern is the literal word resumeDefault, so it describes only that exact text.
     */
    RESUME_DEFAULT("resumeDefault", "resumeDefault"),

    SEL_LANUAGE("selLanuage", "[\\w]+"),

    TAB_ID("tabId", "[A-Za-z0-9\\,\\]\\;\\@\\/\\._\\- ]+"),

    TYPE("type", "(testServer|testDevice)"),

    VIEWTYPE("viewType", "(vmf|e2e)"),

    VR_ID("vrId", new VrIdChecker()),

    VS_ID("vsId", "[A-Za-z0-9\\.]+"),

    VS_NAME("vsName", ".+"),

    XPATH("xpath", "/?[-\\w]+(/[-\\w]+)*"),

    XPATH_TYPE("xpathType", "(invariable|pnp)"),

    ;

    private String httpReqParaName;

    /**
     * This must be an instance field. Enum constructors run before static fields are initialized,
     * so a static logger would still be null here. It is named after HttpReqParaCheckerMgr, so its
     * output appears under that class.
     */
    private Logger logger = LoggerFactory.getLogger(HttpReqParaCheckerMgr.class);

    private HttpReqParaInfoEnum(String httpReqParaName, IParaChecker<String> paraChecker) {
        logger.info("httpReqParaName:{}", httpReqParaName);

        this.httpReqParaName = httpReqParaName;
        HttpReqParaCheckerMgr.getInstance().registerHttpReqParaChecker(
                new DefaultHttpReqParaChecker(httpReqParaName, paraChecker));
    }

    private HttpReqParaInfoEnum(String httpReqParaName, String re) {
        logger.info("httpReqParaName:{}", httpReqParaName);

        HttpReqParaCheckerMgr.getInstance().registerHttpReqParaChecker(
                new DefaultHttpReqParaChecker(httpReqParaName, re));
        this.httpReqParaName = httpReqParaName;
    }

    public String getHttpReqParaName() {
        return this.httpReqParaName;
    }

}
