/*
 * Function-tree filter that shows functions only on NEs whose shelf type is 0xB3 or 0xB4. An NE
 * absent from the NE list, or any other shelf type, yields false.
 */
package com.huawei.nglct.nemgr.device.wdm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 功能描述：1800V s2的功能树过滤器
 */
public class TE1800VJSupportFuncTree implements TEFuncTreeInterface {

    @Override
    public boolean isSupportFunc(int neid,int funcId, String boardType, Element funcElem) {
        TENE neObjMgr = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjMgr) {
            TELogFactory.getNormalLogger().info("The NE Not Fount in NEList:" + neid);
            return false;
        } else {
            int sType = neObjMgr.getShelfType();
            switch (sType) {
                //1800vJ s2单板使用模式
                case 0xB3:
                case 0xB4:
                {
                    return true;
                }
                // Every other shelf type, including all those that TE1800VJFuncTree accepts, is
                // rejected here; funcId, boardType and funcElem are never read.
                default:
                {
                    return false;
                }
            }
        }
    }
}
