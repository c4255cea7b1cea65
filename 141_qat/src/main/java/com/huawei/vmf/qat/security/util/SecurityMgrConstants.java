/*
 * Holds shared string constants for the security layer: request parameter and identifier names,
 * session map keys, markup fragments, redirect page URLs and the path of the jse configuration
 * file. Every value is fixed when the class loads, including those built from other constants.
 */
package com.huawei.vmf.qat.security.util;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.commonutil.GlobalConstants;

import java.io.File;

public class SecurityMgrConstants {
    /**
     * Names under which the user, deployment and device information identifiers are passed in
     * requests.
     */
    public static final String SECURITY_USERINFOIDENTIFIER = "userInfoIdentifier";
    
    public static final String SECURITY_DEPLOYFORMATIDENTIFIER = "deployFormatIdentifier";
    
    public static final String SECURITY_DEVICEINFOIDENTIFIER = "deviceInfoIdentifier";
    
    public static final String IDENTIFIER = "identifier";
    
    public static final String LANGUAGE_PARAMETER = "languageIdentifier";
    
    public static final String PWDOLD_PARAMETER = "pwdOldIdentifier";
    
    public static final String PWDNEW_PARAMETER = "pwdNewIdentifier";
    
    public static final String USERNAME_PARAMETER = "userNameIdentifier";
    
    public static final String PWD_PARAMETER = "pwdIdentifier";
    
    public static final String VMT_COOKIE_SECURITY_PARAMETER = "vmt_cookie_security";
    
    public static final String DEVICE_IP_PARAM_NAME = "devIP";
    
    public static final String LRNAMEHEAD = "LR";
    
    public static final String HANDLELOGOUT_IDENTIFIER = "logout";
    
    public static final String HANDLESWITCHLANGUAGE_IDENTIFIER = "switchlanguage";
    
    /**
     * Separator that PlatformCheckRightUtil uses to split a decrypted token into fields, with the
     * user IP at index 2 and the user ID at index 3.
     */
    public static final String SEMICOLON = ";";
    
    public static final String PRELOADFLAG = "preLoadFlag";
    
    public static final String LEFT_BRACKET  = "[";
    
    public static final String RIGHT_BRACKET = "]";

    /**
     * Opening and closing tags that wrap a response body.
     */
    public static final String RESPONSE_BEGIN = "<response>";
    
    public static final String RESPONSE_END = "</response>";

    public static final String DOT = ".";
    //将USERINFO存入MAP中的KEY值
    public static final String USERINFOKEY = "userInfoKey";

    /**
     * Map keys paired with the identifiers above, used like USERINFOKEY when storing session data.
     */
    public static final String DEPLOYKEY="deployKey";

    public static final String DEVICEIPKEY="deviceIpKey";

    public static final String DEVINFOKEY="devInfoKey";
    
    public static final String LANGUAGEKEY="languageKey";
    
    public static final String USER="USER";
    
    public static final String TOKEN="TOKEN";
    
    public static final String DEVICE="DEVICE";
    
    public static final String NEW_SESSION="NEW_SESSION";

    public static final String CLOSEPAGETYPE="pageType";
    
    public static final String BROWSERID="BROWSERID"; 

    public static final String CHECKCMDCODE_FLAG="flag";

    public static final String MD5_SYMBOL="MD5";

    public static final String METHODID="methodID";
     
    /**
     * Page URLs are built by prefixing DefaultConstants.URL_ROOT_PATH, so they follow whatever
     * root path that constant holds.
     */
    public static final String SYS_TIMEOUT_URL= DefaultConstants.URL_ROOT_PATH+"/vmt/ct/security/timeout.html";
    
    public static final String SYS_NOAUTHORIZATION_URL=DefaultConstants.URL_ROOT_PATH+"/vmt/ct/security/noauthor.html";
    
    public static final String SYS_ERROR_URL=DefaultConstants.URL_ROOT_PATH+"/vmt/ct/security/unknowerror.html";
     
    /**
     * Uses File.separator, giving for example root/conf/jse/jseconf.js on Unix and
     * root\conf\jse\jseconf.js on Windows, with root taken from GlobalConstants.QAT_ROOT_DIR.
     */
    public static final String JSE_CONF_FILE = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf" 
                     + File.separator + "jse" + File.separator+ "jseconf.js";
     

}
