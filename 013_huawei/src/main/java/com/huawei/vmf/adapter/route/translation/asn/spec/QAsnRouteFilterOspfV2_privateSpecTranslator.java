/*
 * Maps attrValue1 of an OSPFv2 private route filter to whichever of the three FilterPolicyMT
 * fields matches the model's type. Both directions read the type from mo, not from the message, so
 * mo's type must be set before either hook runs. A null type makes both methods return without
 * changes. On decode the other two fields are cleared, so at most one of the three holds a value.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterOspfV2_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.ospf.FilterPolicyMT;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnRouteFilterOspfV2_privateTranslator;

/**
 * QAsnRouteFilterOspfV2_private spec翻译类
 *
 *
 */
public class QAsnRouteFilterOspfV2_privateSpecTranslator
            extends AbstractAsnSpecTranslator<QAsnRouteFilterOspfV2_privateTranslator> {
    public void decodeAttrValue1(QAsnRouteFilterOspfV2_private asn, FilterPolicyMT mo, IAsnTranslationContext context)
            throws VMFException {
        // With no type on mo, the three value fields keep whatever they held before.
        if (mo.getType() == null) {
            return;
        }
        // Each branch sets all three fields, so a value left over from an earlier type cannot stay
        // next to the new one.
        if (mo.getType().equals(FilterPolicyMT.TYPE_ENUM.ACL_NAME_OR_NUM)) {
            mo.setIpPrefix(null);
            mo.setAclNameOrNum(StringUtil.globalString(asn.attrValue1));
            mo.setRoutePolicy(null);
        } else if (mo.getType().equals(FilterPolicyMT.TYPE_ENUM.IP_PREFIX)) {
            mo.setIpPrefix(StringUtil.globalString(asn.attrValue1));
            mo.setAclNameOrNum(null);
            mo.setRoutePolicy(null);
        } else if (mo.getType().equals(FilterPolicyMT.TYPE_ENUM.ROUTE_POLICY)) {
            mo.setIpPrefix(null);
            mo.setAclNameOrNum(null);
            mo.setRoutePolicy(StringUtil.globalString(asn.attrValue1));
            // Only the route-policy branch copies the message direction into filterType; the ACL
            // and prefix branches leave filterType unchanged.
            mo.setFilterType(asn.direction);
        }
    }

    public void encodeAttrValue1(FilterPolicyMT mo, QAsnRouteFilterOspfV2_private asn, IAsnTranslationContext context)
            throws VMFException {
        if (mo.getType() == null) {
            return;
        }
        // acl类型
        if (mo.getType().equals(FilterPolicyMT.TYPE_ENUM.ACL_NAME_OR_NUM)) {
            asn.attrValue1 = StringUtil.globalByte(mo.getAclNameOrNum());
        } else if (mo.getType().equals(FilterPolicyMT.TYPE_ENUM.IP_PREFIX)) {
            asn.attrValue1 = StringUtil.globalByte(mo.getIpPrefix());
        } else if (mo.getType().equals(FilterPolicyMT.TYPE_ENUM.ROUTE_POLICY)) {
            asn.attrValue1 = StringUtil.globalByte(mo.getRoutePolicy());
        } else {
            // Any other non-null type encodes an empty string, so every non-null type writes some
            // attrValue1.
            asn.attrValue1 = StringUtil.globalByte("");
        }
    }
}
