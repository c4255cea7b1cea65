/*
 * Shared string constants: the content type for XML responses in UTF-8, the web application path
 * and name, and the bundle names for each functional area of the application.
 */
package com.huawei.nglct.common;

/**
 * 常量类
 */
public class TECommonConstant
{

	public static final String CONTENT_TYPE = "text/xml;charset=UTF-8";

	/**
	 * Equals APP_NAME with a leading slash; if one is renamed, the other must change with it.
	 */
	public static final String APP_PATHNAME = "/weblct";
	public static final String APP_NAME = "weblct";
	
	/**
	 * Every bundle name below is the com.huawei.weblct prefix followed by an area suffix, and the
	 * strings must match the bundle names exactly.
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

	public static final String RWCFGFILE_BUNDLENAME = "com.huawei.weblct.rwcfgfile";

	public static final String WDM_DEVBUNDLENAME = "com.huawei.weblct.wdm_dev";

	public static final String WDM_DOMAINBUNDLENAME = "com.huawei.weblct.wdm_domain";

	public static final String PNP_BUNDLENAME = "com.huawei.weblct.pnp";

}
