/*
 * Empty subclass of TENEExplorerBean; the query handler runs its inherited
 * performBussinessProcess.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEMarineQueryOcaeBondPortBean extends TENEExplorerBean {

}
