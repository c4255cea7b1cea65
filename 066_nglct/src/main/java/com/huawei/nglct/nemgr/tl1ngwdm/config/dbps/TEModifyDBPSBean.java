/*
 * Adds nothing to TETL1NEExplorerBean; all behaviour is inherited under this class name.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dbps;

import com.huawei.nglct.tl1.TETL1NEExplorerBean;

public class TEModifyDBPSBean extends TETL1NEExplorerBean
{
}
