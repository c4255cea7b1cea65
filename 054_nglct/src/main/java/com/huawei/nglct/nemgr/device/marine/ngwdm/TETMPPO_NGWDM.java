/*
 * NGWDM subclass of TETMPPO that adds nothing and inherits all behaviour.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm;

import com.huawei.nglct.po.TETMPPO;

public class TETMPPO_NGWDM extends TETMPPO {

}
