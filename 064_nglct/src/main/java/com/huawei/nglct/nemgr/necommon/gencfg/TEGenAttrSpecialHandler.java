/*
 * Base for handlers that adjust how one named attribute is offered or set on a port or path.
 * Subclasses decide support and may build a replacement TEGenValue. They share two helpers:
 * getCachedAttrValue, which looks an attribute up first in a per-port map of cached values and
 * then in the port or path dynamic attributes, and getUnsupportGenValueObj, which builds a
 * ready-made refusal.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.nglct.bundleactivator.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 属性置前后特殊判断处理
 *
 */
public abstract class TEGenAttrSpecialHandler {
    // 需要特殊处理的属性名称
    protected String ATTR_NAME;

    // 信号类型
    public static final String RELATED_ATTR_SIGNAL = "cSignalType";

    // 端口模式
    public static final String RELATED_ATTR_PORTMODE = "cPortMode";

    // 业务类型
    public static final String RELATED_ATTR_SVCTYPE = "W32PORT_ATTR_ST_SERVICETYPE";

    public TEGenAttrSpecialHandler(String attrName) {
        ATTR_NAME = attrName;
    }

    // 是否属性支持属性存在特殊关联的处理
    public abstract boolean isAttrSupport(TETransPort ptIndex, int pathID,
                                          Map<TETransPort, Map<String, String>> filtedMap);

    // 针对特殊关联需要特殊处理的属性，在存在特殊关联的情况下需要重新修正后的网元设置列表
    // 有可能返回GenValue对象，则在此方法进行处理，不再走GenObjectAttrValuesSet
    public abstract TEGenValue rebuildGenValue(TETransPort ptIndex, int pathID,
                                               Map<TETransPort, Map<String, String>> filtedMap);

    /**
     * 构造一个属性不支持时的结果属性
     */
    protected TEGenValue getUnsupportGenValueObj(String attrName) {
        // Access flag 0 with this fixed error code forms the refusal. Subclasses pass their
        // ATTR_NAME as the name.
        TEGenValue val = new TEGenValue();
        val.setAccessFlg(0);
        val.setAttrName(attrName);
        val.setErrCode(1090595041);
        return val;
    }

    // 需要获取cashed value
    protected String getCachedAttrValue(TETransPort ptIndex, int pathID, String attrName,
                                        Map<TETransPort, Map<String, String>> filtedMap) {

        // A null map, or a port with no entry, is treated as an empty cache. The maps created here
        // are local, so nothing fetched is stored back into filtedMap.
        if (null == filtedMap) {
            filtedMap = new HashMap<TETransPort, Map<String, String>>();
        }

        Map<String, String> portGroupedAttr = filtedMap.get(ptIndex);

        if (null == portGroupedAttr) {
            portGroupedAttr = new HashMap<String, String>();
        }

        // Negative path IDs fall back to port level. For example, ("cSignalType", -1) looks up key
        // "cSignalType-0" and then reads the port dynamic attribute.
        if (pathID < 0) {
            pathID = 0;
        }

        // 先从缓存获取，缓存中没有时再从端口或通道动态属性获取
        String attrKey = attrName + "-" + pathID;
        String attrVal = portGroupedAttr.get(attrKey);

        if (null == attrVal) {
            // Path 0 means the port itself, and any positive path ID is read from that path's
            // dynamic attributes. The result is still null if neither the cache nor the dynamic
            // attributes hold the value.
            if (pathID == 0) {
                attrVal = TEServiceCenter.getOTNPathMOService().getPortDynAttr(ptIndex, attrName);
            } else {
                attrVal = TEServiceCenter.getOTNPathMOService().getPathDynAttr(ptIndex, attrName, pathID);
            }
        }

        return attrVal;
    }
}
