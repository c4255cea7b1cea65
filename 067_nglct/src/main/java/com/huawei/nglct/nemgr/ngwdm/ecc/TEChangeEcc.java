package com.huawei.nglct.nemgr.ngwdm.ecc;

import com.huawei.nglct.nemgr.necommon.necommunication.TENECommLogInfoBean;

/**
 * Modify the configuration information of ECC objects.
 * 
 */
public class TEChangeEcc extends TENECommLogInfoBean {

}
