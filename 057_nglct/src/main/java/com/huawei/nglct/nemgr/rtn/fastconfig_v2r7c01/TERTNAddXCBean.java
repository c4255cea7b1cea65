/*
 * Reuses TERTNAddXCSuperBean unchanged under this package.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.nemgr.rtn.fastconfig.TERTNAddXCSuperBean;

public class TERTNAddXCBean extends TERTNAddXCSuperBean {


}
