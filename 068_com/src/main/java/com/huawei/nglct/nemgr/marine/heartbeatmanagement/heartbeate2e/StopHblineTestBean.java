/*
 * Adds nothing to TENEExplorerBean, so all of its behaviour is inherited.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class StopHblineTestBean extends TENEExplorerBean {

}
