/*
 * Decides whether an auxiliary-channel query is written to the operation log, reading only the
 * first business row of the inherited input data.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire;

import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 辅助通道查询数据的存储
 */
public class TEAuxiliaryQueryBean extends TENEExplorerBean {
	
    /**
     * 是否需要记录操作日志
     * @return true-是 false--否
     */
    @Override
    public boolean isNeedOperationlog() {
        try {
            // Logging is skipped only when row 0 carries an isWriteLog param, whatever its value;
            // any exception on the way falls back to logging.
            if (null == inputData.getBussinessParams().getRowParams(0)
                    .getParam("isWriteLog")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return true;
        }
    }
}
