/*
 * Uses all inherited behavior of TENEExplorerBean unchanged, adding nothing.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEQueryBridgePriBean extends TENEExplorerBean
{
}
