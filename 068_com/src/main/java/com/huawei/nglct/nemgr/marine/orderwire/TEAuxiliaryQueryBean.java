/*
 * Decides whether the explorer records an operation log for this query: logging is on unless the
 * first input row has an isWriteLog parameter, whatever its value.
 */
package com.huawei.nglct.nemgr.marine.orderwire;

import com.huawei.nglct.explorer.TENEExplorerBean;

/** 业务和命令逻辑处理类. */
public class TEAuxiliaryQueryBean extends TENEExplorerBean {
	
	/**
	 * 在是否记录日志检查中增加"是否不要记操作日志"的输入参数配置，程序中根据参数的有或者没有来确定不记日志还是记日志
	 * */
    @Override
    public boolean isNeedOperationlog() {
    	try {
    		if (null == inputData.getBussinessParams().getRowParams(0).getParam("isWriteLog")){
    			return true;
    		} else {
    			return false;
    		}
        } catch (Exception e) {
            return true;
        }
    }
}
