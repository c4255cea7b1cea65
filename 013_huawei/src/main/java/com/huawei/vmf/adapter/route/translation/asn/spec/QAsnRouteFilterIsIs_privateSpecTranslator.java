/*
 * Handles the IS-IS private route-filter fields that need custom code: attrValue1 and direction.
 * The filter type code picks which IsFilterImport field pairs with attrValue1: 0 is the ACL number
 * or name, 1 is the IP prefix and 3 is the route-policy name. Any other code, including 2, leaves
 * the target untouched. Direction is never decoded, and on encoding it is always written as 1.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterIsIs_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsFilterImport;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnRouteFilterIsIs_privateTranslator;

/**
 * const静态属性写进asn翻译类
 *
 *
 */
public class QAsnRouteFilterIsIs_privateSpecTranslator
            extends AbstractAsnSpecTranslator<QAsnRouteFilterIsIs_privateTranslator> {
    public void decodeAttrValue1(QAsnRouteFilterIsIs_private asn, IsFilterImport mo, IAsnTranslationContext context)
                throws VMFException {
        // The value is converted once, before the switch; for type codes outside 0, 1 and 3 it
        // goes unused.
        String value = StringUtil.globalString(asn.attrValue1);
        switch (asn.type) {
            case 0:// acl
                mo.setAclNumOrName(value);
                break;
            case 1:// prefix-list
                mo.setIpPrefix(value);
                break;
            case 3:// route-policy
                mo.setRoutePolicyName(value);
                break;
            default:
                break;
        }
    }

    public void encodeAttrValue1(IsFilterImport mo, QAsnRouteFilterIsIs_private asn, IAsnTranslationContext context)
            throws VMFException {
        // Encoding switches on asn.type, not on a model field, so the type must already be on the
        // message before this hook runs. For example, type 1 with prefix "p1" sets attrValue1 to
        // globalByte("p1").
        switch (asn.type) {
            case 0:// acl
                asn.attrValue1 = StringUtil.globalByte(mo.getAclNumOrName());
                break;
            case 1:// prefix-list
                asn.attrValue1 = StringUtil.globalByte(mo.getIpPrefix());
                break;
            case 3:// route-policy
                asn.attrValue1 = StringUtil.globalByte(mo.getRoutePolicyName());
                break;
            default:
                break;
        }
    }

    /**
     * The body is empty, so the model gets no direction from the message.
     */
    public void decodeDirection(QAsnRouteFilterIsIs_private asn, IsFilterImport mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * The value written does not depend on mo or on the message's type.
     */
    public void encodeDirection(IsFilterImport mo, QAsnRouteFilterIsIs_private asn, IAsnTranslationContext context)
            throws VMFException {
        // import direction
        asn.direction = 1;
    }
}
