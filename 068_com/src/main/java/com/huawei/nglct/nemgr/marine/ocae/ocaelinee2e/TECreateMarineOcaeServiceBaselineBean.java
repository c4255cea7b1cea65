/*
 * Empty TENEExplorerBean subclass that the baseline handler uses to run requests.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TECreateMarineOcaeServiceBaselineBean extends TENEExplorerBean
{
}
