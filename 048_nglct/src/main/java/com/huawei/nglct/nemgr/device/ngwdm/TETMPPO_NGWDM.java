/*
 * Empty subclass of TETMPPO that inherits all of its behavior.
 */
package com.huawei.nglct.nemgr.device.ngwdm;

import com.huawei.nglct.po.TETMPPO;

public class TETMPPO_NGWDM extends TETMPPO {
}
