/*
 * Inherits the shared board type constants unchanged for this package.
 */
package com.huawei.nglct.nemgr.ip.sdh.consts;

import com.huawei.nglct.nemgr.common.consts.TENEBoardTypeDataConstants;

public class TEDataConstants extends TENEBoardTypeDataConstants {

}
