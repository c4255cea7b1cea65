/*
 * Translates export IS-IS route filters between QAsnRouteFilter and IsFilterExport. Decoding
 * copies device, VR, instance, address family and MT ID from the parent IsSiteMT in the context,
 * and takes the process ID and protocol from the message. It marks the filter as added or deleted
 * and stops there for deletions. Otherwise the type code 0, 1 or 3 selects the ACL, prefix or
 * route-policy field. Encoding first resets the message to default values, then writes the process
 * ID for OSPF or IS-IS only, followed by protocol, a fixed direction of 2, the type and the value.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsFilterExport;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;

/**
 * route filter 翻译
 *
 *
 */
public class QAsnRouteFilter_IsFilterExportTranslator
            extends AbstractAsnTranslator<QAsnRouteFilter, IsFilterExport> {
    public static final int ROUTE_FILTER_ADD = 1;

    public static final int ROUTE_FILTER_DEL = 2;

    @Override
    public void decode(QAsnRouteFilter asn, IsFilterExport mo, IAsnTranslationContext context)
            throws VMFException {
        // The parent IsSiteMT must be in the context; if it is missing, the next line throws a
        // NullPointerException.
        IsSiteMT isSiteMT = (IsSiteMT) context.getProperty(IsSiteMT.class.getName());
        mo.setDevID(isSiteMT.getDevID());
        mo.setVrID(isSiteMT.getVrID());
        mo.setInstanceId(isSiteMT.getInstanceId());
        mo.setAddressFamily(isSiteMT.getAddressFamily());
        mo.setMtId(isSiteMT.getMtId());
        // The message's process ID is widened to long for the model.
        mo.setProcessId((long) asn.procID);
        mo.setProtocol(asn.protocolType);

        // Marks mo using the add and delete mask values, before the delete check below.
        setAddOrDeleted(mo, ROUTE_FILTER_ADD, ROUTE_FILTER_DEL, asn.poOperMask, context);
        // 判断是删除的话，直接返回
        if (isDelete(ROUTE_FILTER_DEL, asn.poOperMask, context)) {
            return;
        }
        // Reached only for messages that are not deletions. A deleted filter keeps just its key,
        // process and protocol fields.
        mo.setPolicyType(asn.type);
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

    @Override
    public void encode(IsFilterExport mo, QAsnRouteFilter asn, IAsnTranslationContext context)
            throws VMFException {
        // Defaults are applied first, so any field not written below keeps its default value.
        AsnUtil.setDefaultAsnValue(asn);
        // The process ID stays 0 for every protocol except OSPF and IS-IS.
        asn.procID = 0;
        // equals is called on mo.getProtocol(), so the protocol must not be null.
        if (mo.getProtocol().equals(IsFilterExport.PROTOCOL_ENUM.OSPF)
                || mo.getProtocol().equals(IsFilterExport.PROTOCOL_ENUM.ISIS)) {
            asn.procID = intValue(mo.getProcessId());
        }
        asn.protocolType = intValue(mo.getProtocol());
        // Direction is always written as 2, while the IS-IS import spec translator writes 1.
        asn.direction = 2;
        asn.type = intValue(mo.getPolicyType());
        // Type codes other than 0, 1 and 3 leave attrValue1 at the default set above.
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

    @Override
    public Class<QAsnRouteFilter> getAsnClass() {
        return QAsnRouteFilter.class;
    }

    @Override
    public Class<IsFilterExport> getMoClass() {
        return IsFilterExport.class;
    }
}
