/*
 * Shared string constants: the HTTP content type, the web application's root path and name, and a
 * set of dotted bundle names grouped by functional area. Every field is public static final. All
 * of them except APP_PATHNAME are compile-time literals, so they are copied into the classes that
 * use them.
 */
package com.huawei.trans.util.commonconst;

/**
 *
 * Common Konstants class.
 * 
 * 
 * 
 */
public class TECommonConstant
{
    
    /**
     * A standard MIME content-type value that declares XML text encoded as UTF-8, in the form used
     * for an HTTP Content-Type header.
     */
    public static final String CONTENT_TYPE = "text/xml;charset=UTF-8";
    
    /**
     * Computed once, when the class is initialised, from the rootPath system property. With
     * -DrootPath=lct the value is "/lct", and with the property unset it is "/weblct". Setting the
     * property after this class has loaded has no effect. Unlike the other fields, this one is not
     * a compile-time constant, so users read it at runtime.
     */
    public static final String APP_PATHNAME = System.getProperty("rootPath") != null ? "/" + System.getProperty("rootPath") : "/weblct";
    
    /**
     * Matches the default path segment used by APP_PATHNAME, without the slash, but it stays fixed
     * even when rootPath is set.
     */
    public static final String APP_NAME = "weblct";
    
    /**
     * The names below are compared and looked up by exact text, so changing a value breaks every
     * place that uses the same literal.
     */
    public static final String COMMONBUNDLENAME = "com.huawei.weblct.common";
     
    public static final String ASON1BUNDLENAME = "com.huawei.weblct.asn1";
    
    public static final String MARINE_DEVBUNDLENAME = "com.huawei.weblct.marine_dev";

    public static final String MARINE_DOMAINBUNDLENAME = "com.huawei.weblct.marine_domain";
    
    public static final String NECOMMONBUNDLENAME = "com.huawei.weblct.necommon";
    
    public static final String NGWDM_ASONBUNDLENAME = "com.huawei.weblct.ngwdm_ason";

    public static final String NGWDM_DEVBUNDLENAME = "com.huawei.weblct.ngwdm_dev";
    
    public static final String NGWDM_DOMAINBUNDLENAME = "com.huawei.weblct.ngwdm_domain";
    
    public static final String NGWDM_IPBUNDLENAME = "com.huawei.weblct.ngwdm_ip";

    public static final String PTN_DEVBUNDLENAME = "com.huawei.weblct.ptn_dev";

    public static final String PTN_DOMAINBUNDLENAME = "com.huawei.weblct.ptn_domain";

    public static final String PTN_IPBUNDLENAME = "com.huawei.weblct.ptn_ip";
    
    public static final String RTN_DEVBUNDLENAME = "com.huawei.weblct.rtn_dev";

    public static final String RTN_DOMAINBUNDLENAME = "com.huawei.weblct.rtn_domain";
    
    public static final String SDH_DOMAINBUNDLENAME = "com.huawei.weblct.sdh_domain";
    
    public static final String SDH_IPBUNDLENAME = "com.huawei.weblct.sdh_ip";
    
    public static final String SERVLETBUNDLENAME = "com.huawei.weblct.servlet";
    
    public static final String TL1NECOMMONBUNDLENAME = "com.huawei.weblct.tl1necommon";

    public static final String TL1NGWDMBUNDLENAME = "com.huawei.weblct.tl1ngwdm";
    
    // RWFILE
    public static final String RWCFGFILE_BUNDLENAME = "com.huawei.weblct.rwcfgfile";
    
    public static final String WDM_DEVBUNDLENAME = "com.huawei.weblct.wdm_dev";
    
    public static final String WDM_DOMAINBUNDLENAME = "com.huawei.weblct.wdm_domain";
    
    public static final String PNP_BUNDLENAME = "com.huawei.weblct.pnp";
    /**
     * From here the names use a different package prefix from the group above, so code should not
     * assume one common prefix for all bundle names.
     */
    public static final String TRANS_UTIL_BUNDLENAME = "com.huawei.trans.util";

    public static final String CPPORTMGR_BUNDLENAME = "com.huawei.trans.cpportmgr";
    
    public static final String DATAMGR_BUNDLENAME = "com.huawei.trans.datamgr";
    
    public static final String INVQLAYER_BUNDLENAME = "com.huawei.trans.inv_qlayer";
    
    public static final String SCRIPT_BUNDLENAME = "com.huawei.trans.scriptservice";
    
    public static final String DEVICE_BUNDLENAME = "com.huawei.trans.devicemgr";
    
    public static final String ALARMINTER_BUNDLENAME="com.huawei.core.alarm.intersender";
    
    // security
    public static final String SECURITY_BUNDLENAME = "com.huawei.trans.security";
    
    public static final String OTNSERVICE_BUNDLENAME = "com.huawei.weblct.otn_service";
    
    public static final String VMF_ADAPTER_MEDIATION = "com.huawei.vmf.adapter.mediation";

    public static final String VMF_RES = "com.huawei.vmf.res";

}
