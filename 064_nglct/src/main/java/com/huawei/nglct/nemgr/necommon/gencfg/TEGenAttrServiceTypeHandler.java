/*
 * Marks the named attribute unsupported when the port's signal type is outside a fixed set of
 * codes, and otherwise leaves it alone. isAttrSupport accepts every port. rebuildGenValue reads
 * the signal type through the inherited cache lookup and returns either an unsupported result or
 * null.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;

import java.util.Map;

/**
 * 业务类型属性特殊处理
 */

public class TEGenAttrServiceTypeHandler extends TEGenAttrSpecialHandler {
    public TEGenAttrServiceTypeHandler(String attrName) {
        super(attrName);
    }

    /**
     * 任何情况下都支持
     */
    @Override
    public boolean isAttrSupport(TETransPort ptIndex, int pathID, Map<TETransPort, Map<String, String>> filtedMap) {
        return true;
    }

    /**
     * 若信号类型不在支持的类型之内，则返回属性不支持的结果
     */
    @Override
    public TEGenValue rebuildGenValue(TETransPort ptIndex, int pathID, Map<TETransPort, Map<String, String>> filtedMap) {
        String signalType = null;

        // Without a map no lookup happens and the method returns null. The lookup passes path 0,
        // so the port-level signal type is read whatever pathID was given.
        if (filtedMap != null) {
            // 需要获取cashed value
            signalType = getCachedAttrValue(ptIndex, 0, RELATED_ATTR_SIGNAL, filtedMap);
        }

        // 若已获取到信号类型属性信息，直接比较
        if (null != signalType) {
            // A non-numeric value makes parseInt throw NumberFormatException. For example, "5" is
            // not in the list and yields the unsupported result, while "6" falls through to null.
            int sig = Integer.parseInt(signalType);
            if (sig != 6
                && sig != 7
                && sig != 17
                && sig != 22
                && sig != 18
                && sig != 25
                && sig != 29
                && sig != 24
                && sig != 39
                && sig != 38
                && sig != 42
                && sig != 37) {
                return getUnsupportGenValueObj(ATTR_NAME);
            }
        }

        return null;
    }
}
