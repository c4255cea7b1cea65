/*
 * Function-tree check for fan attributes that reports every function as supported, whatever the
 * neid, function ID, board type or node.
 */
package com.huawei.nglct.nemgr.wdm.fanattribute;

import com.huawei.nglct.common.TEFuncTreeInterface;

import org.w3c.dom.Element;

public class TEFanFuncTreeProcess implements TEFuncTreeInterface{
    
    /**
     * 支持所有功能。
     */
    public boolean isSupportFunc(int neid, int funcid, String boardType, 
            Element nodeEle) {

        return true;
    }

}
