/*
 * Gives the parent explorer bean one error code, 38662, to filter for orderwire board queries; a
 * new list is built on each call.
 */
package com.huawei.nglct.nemgr.marine.orderwire;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEOrderWireQueryBoardBean extends TENEExplorerBean {

	  /**
     * 获取需要过滤的错误码列表.
     * @return ArrayList
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList(1);
        errorCodeList.add(Integer.valueOf(38662));

        return errorCodeList;
    }
 
}
