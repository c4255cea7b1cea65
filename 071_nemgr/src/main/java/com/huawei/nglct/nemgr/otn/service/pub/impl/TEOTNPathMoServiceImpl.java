/*
 * Reads and writes dynamic attributes of ports and of paths on a port: path methods build a
 * TEOTNPathObj from the port index and path ID and call it, while the port read calls the port
 * index directly.
 */
package com.huawei.nglct.nemgr.otn.service.pub.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.necommon.gencfg.ITEOTNPathMoService;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.basemoadapter.mo.TETransPort;

/**
 * Path资源获取动态属性状态等信息
 * 
 */
public class TEOTNPathMoServiceImpl implements ITEOTNPathMoService {
    
    /** {@inheritDoc} */
    @Override
    public String getPathDynAttr(TETransPort ptIndex, String attrName, int pathID) {

        TEOTNPathObj path = new TEOTNPathObj(ptIndex, pathID, "");
        Result<String> ret = path.getDynamicAttr(attrName);
        // A failed read returns null, so callers cannot tell it from a successful read of a null
        // value.
        if (ret.isSucess()) {
            
            return ret.getResultObj();
        }
        
        return null;
    }
    
    /** {@inheritDoc} */
    @Override
    public int setPathDynAttr(TETransPort ptIndex, String attrName, int pathID, String val) {
        TEOTNPathObj path = new TEOTNPathObj(ptIndex, pathID, null);
        Result<?> ret = path.setDynamicAttr(attrName, val);
        // The setter's error code is passed straight back to the caller.
        return ret.getErrcode();
    }
    
    /** {@inheritDoc} */
    @Override
    public String getPortDynAttr(TETransPort ptIndex, String attrName) {
        Result<String> ret = ptIndex.getDynamicAttr(attrName);
        if (ret.isSucess()) {
            
            return ret.getResultObj();
        }
        
        return null;
    }
    
}
