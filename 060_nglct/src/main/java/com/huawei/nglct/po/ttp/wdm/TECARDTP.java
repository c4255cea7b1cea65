/*
 * Adds no members; every behavior is inherited unchanged from TETP.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETP;

public class TECARDTP extends TETP {

}
