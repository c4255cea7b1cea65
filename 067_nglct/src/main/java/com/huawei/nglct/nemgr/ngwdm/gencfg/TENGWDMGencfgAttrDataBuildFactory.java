/*
 * Chooses the row-builder bean for an attribute ID and object. Overhead IDs listed in
 * TEGenObjectUtils.ATTR_TYPE_OTN_OVERHEAD are checked first and mapped by their type key. Two
 * fixed IDs then get dedicated beans, and everything else falls back to the default bean. Grouped
 * attributes skip this choice and use their own method.
 */
package com.huawei.nglct.nemgr.ngwdm.gencfg;

import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class TENGWDMGencfgAttrDataBuildFactory {
    private static TENGWDMGencfgAttrDataBuildFactory instance = null;
    
    private static final int W32PORT_ATTR_LINE_CAPACITY = 10001012;
    
    private static final int W32PORT_ATTR_LATENCE_MODE = 272286;
    
    private TENGWDMGencfgAttrDataBuildFactory() {}
    
    /**
     * Lazily created under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized TENGWDMGencfgAttrDataBuildFactory getInstance() {
        if (null == instance) {
            instance = new TENGWDMGencfgAttrDataBuildFactory();
            
        }
        return instance;
    }
    
    public TENGWDMGencfgAttrDataBuildSuperBean buildTENGWDMGencfgAttrDataBean(
            int attrID, TEGenAttrObjectValue attrValue) {
        // 按开销类型选择构建对象
        for (Map.Entry<Integer, Set<Integer>> entry : TEGenObjectUtils.ATTR_TYPE_OTN_OVERHEAD
                .entrySet()) {
            // If an ID appears under several keys, the map's iteration order decides. A key other
            // than 1, 2 or 3 does not return, so the scan continues and may end in the fixed-ID
            // switch.
            if (entry.getValue().contains(attrID)) {
                switch (entry.getKey()) {
                    case 1:
                        return new TENGWDMGencfgAttrDataBuildBeanForPMOverHead(
                                attrValue);
                    case 2:
                        return new TENGWDMGencfgAttrDataBuildBeanForTCMOverHead(
                                attrValue);
                    case 3:
                        return new TENGWDMGencfgAttrDataBuildBeanForSMOverHead(
                                attrValue);
                }
                
            }
        }
        
        // Reached only when no overhead set matched, so an ID listed in both places gets the
        // overhead bean.
        switch (attrID) {
            case W32PORT_ATTR_LINE_CAPACITY:
                return new TENGWDMGencfgAttrDataBuildBeanForOTNSpeed(attrValue);
            case W32PORT_ATTR_LATENCE_MODE:
                return new TENGWDMGencfgAttrDataBuildBeanForLATENCE(attrValue);
            default:
                return new TENGWDMGencfgAttrDataBuildSuperBean(attrValue);
        }
    }
    
    public TENGWDMGencfgAttrDataBuildSuperBean buildTENGWDMGencfgGroupAttrDataBean(
            ArrayList groupAttrList, TEGenAttrObjectValue attrValue) {
        return new TENGWDMGencfgAttrDataBuildBeanForGroupAttr(groupAttrList,
                attrValue);
    }
}
