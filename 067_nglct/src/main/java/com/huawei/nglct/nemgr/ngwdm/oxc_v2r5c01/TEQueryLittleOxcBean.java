package com.huawei.nglct.nemgr.ngwdm.oxc_v2r5c01;

import com.huawei.nglct.nemgr.ngwdm.oxc.TEQueryLittleOxcSuperBean;

/**
 * <li>父类：TEQueryLittleOxcSuperBean
 * <li>方法overwrite方法：(无)
 * 
 *
 */
public class TEQueryLittleOxcBean extends TEQueryLittleOxcSuperBean {

}
