/*
 * Function-tree filter that hides functions on NEs whose shelf type is 0xB3 or 0xB4 and shows them
 * for every other shelf type. It is the inverse of TE1800VJSupportFuncTree, except that both
 * return false for an NE missing from the NE list.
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
public class TE1800VJFuncTree implements TEFuncTreeInterface {

    @Override
    public boolean isSupportFunc(int neid,int funcId, String boardType, Element funcElem) {
        TENE neObjMgr = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjMgr) {
            TELogFactory.getNormalLogger().info("The NE Not Fount in NEList:" + neid);
            return false;
        } else {
            // Only the NE's shelf type decides the answer; funcId, boardType and funcElem are
            // ignored.
            int sType = neObjMgr.getShelfType();
            boolean isSupport = false;

            switch (sType) {
                //1800vJ s2单板使用模式
                case 0xB3:
                case 0xB4:
                {
                    isSupport = false;
                    break;
                }
                default:
                {
                    isSupport = true;
                    break;
                }

            }
            return isSupport;
        }
    }
}
