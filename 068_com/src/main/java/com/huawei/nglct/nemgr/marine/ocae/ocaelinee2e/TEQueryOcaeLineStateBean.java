/*
 * Empty subclass; all request handling is inherited from TENEExplorerBean.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEQueryOcaeLineStateBean extends TENEExplorerBean
{
}
