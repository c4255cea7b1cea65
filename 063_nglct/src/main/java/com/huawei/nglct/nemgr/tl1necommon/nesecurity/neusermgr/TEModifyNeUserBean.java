/*
 * Runs the inherited TL1 user-modify flow unchanged, except that isNeedFilterLogDetail returns
 * false.
 */
package com.huawei.nglct.nemgr.tl1necommon.nesecurity.neusermgr;

import com.huawei.nglct.tl1.TETL1NEExplorerBean;

/**
 * <p>Description: 修改用户</p>
 */

public class TEModifyNeUserBean extends TETL1NEExplorerBean {

	protected boolean isNeedFilterLogDetail() {
		return false;
	}
	
}
