/*
 * Keeps the inherited explorer bean behaviour but reports that no operation log is needed.
 */
package com.huawei.nglct.nemgr.rtn.licensemgr;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TENEQueryLisenceTypeBean extends TENEExplorerBean {

    @Override
    public boolean isNeedOperationlog(){
    	return false;
    }
	
}
