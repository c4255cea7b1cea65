/*
 * Declares nothing itself and only inherits TENEBoardTypeDataConstants unchanged.
 */
package com.huawei.nglct.nemgr.ip.ptn.consts;

import com.huawei.nglct.nemgr.common.consts.TENEBoardTypeDataConstants;

public class TEDataConstants extends TENEBoardTypeDataConstants
{
}
