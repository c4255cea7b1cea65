/*
 * Decides whether two QinQ EVPL services form a reverse pair, overriding the base management
 * class's check. Each port, protection/OAM setting and timing field must match as a crossed or
 * equal pair. The VLAN fields are then compared by a rule chosen from the pair of link types. Any
 * link-type combination without a rule counts as no pair.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_u2kv1r6c00;

import com.huawei.nglct.nemgr.ip.ngwdm.service.TEEVPL;

/**
 * @see {@link com.huawei.nglct.nemgr.ip.ngwdm.service.TEEVPLMgmt}
 */
public class TEEVPLMgmt extends com.huawei.nglct.nemgr.ip.ngwdm.service.TEEVPLMgmt {

    /**
     * 判断两条QinQ EVPL是否互为反向业务：端口互换、保护与OAM参数一致，且按链接类型比较VLAN。
     */
    @Override
    protected boolean isCoupleQinQEvpl(TEEVPL evpl1, TEEVPL evpl2) {
        // Ports must be crossed: for example evpl1 src 3/snk 5 passes only against evpl2 src 5/snk
        // 3.
        if (evpl1.srcPort != evpl2.snkPort || evpl1.snkPort != evpl2.srcPort) {
            return false;
        }
        if (evpl1.oamEnable != evpl2.oamEnable || evpl1.lptenable != evpl2.lptenable
                || evpl1.lptOamEnable != evpl2.lptOamEnable) {
            return false;
        }
        if (evpl1.sendperiod != evpl2.sendperiod || evpl1.delaytime != evpl2.delaytime) {
            return false;
        }
        int linkType1 = evpl1.linkType;
        int linkType2 = evpl2.linkType;
        // `&&` binds tighter than `||`, so this accepts exactly the mixed pairs (link type 6 with
        // 8, either way round).
        if ((6 == linkType2) && (8 == linkType1)
                || (8 == linkType2) && (6 == linkType1)) {
            // When evpl1 is the type-8 side and evpl2's C-VLANs differ, S-VLANs must be crossed,
            // evpl2's source C-VLAN must equal evpl1's sink C-VLAN, and it must differ from
            // evpl1's source C-VLAN. Otherwise both C-VLANs must be crossed.
            if (8 == linkType1) {
                // 源CVlan与目的CVlan不同
                if (evpl2.srcVlan != evpl2.snkVlan) {
                    return evpl2.srcSVlan == evpl1.snkSVlan
                            && evpl2.snkSVlan == evpl1.srcSVlan
                            && evpl2.srcVlan == evpl1.snkVlan
                            && evpl2.srcVlan != evpl1.srcVlan;
                }
                return evpl2.snkSVlan == evpl1.srcSVlan
                        && evpl2.srcSVlan == evpl1.snkSVlan
                        && evpl2.snkVlan == evpl1.srcVlan
                        && evpl2.srcVlan == evpl1.snkVlan;
            }
            // Reached only when evpl1 is type 6, so evpl2 is type 8; the same rules apply with
            // evpl1's C-VLANs deciding the branch.
            if (8 == linkType2) {
                // 源CVlan与目的CVlan不同
                if (evpl1.srcVlan != evpl1.snkVlan) {
                    return evpl2.srcSVlan == evpl1.snkSVlan
                            && evpl2.snkSVlan == evpl1.srcSVlan
                            && evpl2.snkVlan == evpl1.srcVlan
                            && evpl2.srcVlan != evpl1.srcVlan;
                }
                return evpl2.snkSVlan == evpl1.srcSVlan
                        && evpl2.srcSVlan == evpl1.snkSVlan
                        && evpl2.snkVlan == evpl1.srcVlan
                        && evpl2.srcVlan == evpl1.snkVlan;
            }
            return evpl2.srcSVlan == evpl1.snkSVlan && evpl2.snkSVlan == evpl1.srcSVlan;
        }
        // Link types 9 and 7, in either order, compare only the crossed S-VLANs.
        if (9 == linkType2 && 7 == linkType1
                || 7 == linkType2 && 9 == linkType1) {
            return evpl2.srcSVlan == evpl1.snkSVlan && evpl2.snkSVlan == evpl1.srcSVlan;
        }
        // Two services both of type 0, or both of type 20, need crossed C-VLANs and equal
        // isActive. A 0 paired with a 20 falls through to false.
        if (0 == linkType2 && 0 == linkType1
                || 20 == linkType2 && 20 == linkType1) {
            return evpl2.srcVlan == evpl1.snkVlan && evpl2.snkVlan == evpl1.srcVlan
                    && evpl1.isActive == evpl2.isActive;
        }
        if (1 == linkType2 && 1 == linkType1) {
            return evpl2.srcVlan == evpl1.snkVlan && evpl2.snkVlan == evpl1.srcVlan
                    && evpl1.isActive == evpl2.isActive;
        }
        return false;
    }
}
