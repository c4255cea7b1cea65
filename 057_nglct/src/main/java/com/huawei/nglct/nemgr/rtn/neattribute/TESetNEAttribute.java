/*
 * Declares a subclass that adds nothing, so all behavior comes from TESetNEAttributeSuperBean.
 */
package com.huawei.nglct.nemgr.rtn.neattribute;

import com.huawei.nglct.nemgr.necommon.neattribute.TESetNEAttributeSuperBean;

public class TESetNEAttribute extends TESetNEAttributeSuperBean {

}
