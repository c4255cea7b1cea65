/*
 * Full translator between QAsnRouteFilter messages and AreaMTFilter models. Decoding reads the
 * parent AreaMT from the context and copies its key onto the filter. It then fills in type,
 * direction and either the ACL or the route-policy value, and links the filter under the parent.
 * Next it turns the operation mask into at most one create, delete or modify change record, and
 * finally pushes the filter's change records up to its parents. Encoding writes type, direction,
 * the matching value and an empty attrValue2, and does not touch the operation mask.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaMTFilter;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

import java.util.Arrays;

/**
 * AreaMTFilter route filter translator
 *
 */
public class QAsnRouteFilterTranslator extends AbstractAsnTranslator<QAsnRouteFilter, AreaMTFilter> {
    /**
     * Operation mask values tested against poOperMask: 1 for add, 2 for delete and 8 for an
     * attrValue1 change.
     */
    public static final Integer ROUTE_FILTER_ADD = 1;

    public static final Integer ROUTE_FILTER_DEL = 2;

    public static final Integer ROUTE_FILTER_ATTRVALUE1_CHG = 8;

    /**
     * Pairs each operation name with its mask value.
     */
    static final Object[][] Z_QASNROUTEFILTERMASKS = { { "add", ROUTE_FILTER_ADD },
            { "delete", ROUTE_FILTER_DEL }, { "attrValue1", ROUTE_FILTER_ATTRVALUE1_CHG } };

    @Override
    public void decode(QAsnRouteFilter asn, AreaMTFilter mo, IAsnTranslationContext context)
            throws VMFException {
        // The parent AreaMT must already be in the context under its class name. It supplies the
        // child's key and then receives the child.
        AreaMT areaMT = (AreaMT) context.getProperty(AreaMT.class.getName());
        TranslatorUtil.setChildMoKeyByParentMo(mo, areaMT);        // fill key properties according to the parent key
        mo.setType(intValue(asn.type)); // type
        mo.setFilterType(intValue(asn.direction)); // direction
        // Only the ACL and route-policy types carry attrValue1; for any other type both value
        // fields stay unset.
        if (asn.type == AreaMTFilter.TYPE_ENUM.ACL_NAME_OR_NUM.intValue()) { // aclNameOrNum
            mo.setAclNameOrNum(strValue(asn.attrValue1));
        } else if (asn.type == AreaMTFilter.TYPE_ENUM.ROUTE_POLICY.intValue()) { // routePolicy
            mo.setRoutePolicy(strValue(asn.attrValue1));
        }
        TranslatorUtil.setChild2Parent(mo, areaMT, context); // 将子对象放到父对象中，并设为父对象原来的子对象的下一个
        // The checks are an else-if chain in priority order: add, then delete, then attribute
        // change. If the mask tests positive for both add and delete, only the create is recorded.
        if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, ROUTE_FILTER_ADD)) {
            context.getTransactionContext().addChangeRecord(AreaMTFilter.class).addCreate(mo);
        } else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, ROUTE_FILTER_DEL)) {
            context.getTransactionContext().addChangeRecord(AreaMTFilter.class).addDelete(mo);
        } else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, ROUTE_FILTER_ATTRVALUE1_CHG)) {
            // An attribute change is recorded only for route-policy or ACL filters and names just
            // the one changed field; for other types nothing is recorded here.
            if (asn.type == AreaMTFilter.TYPE_ENUM.ROUTE_POLICY.intValue()) { // routePolicy属性变化
                context.getTransactionContext().addChangeRecord(AreaMTFilter.class)
                    .addModify(mo, Arrays.asList(
                        new String[] { "routePolicy" }));
            } else if (asn.type == AreaMTFilter.TYPE_ENUM.ACL_NAME_OR_NUM.intValue()) { // aclNameOrNum属性改变
                context.getTransactionContext().addChangeRecord(AreaMTFilter.class)
                    .addModify(mo, Arrays.asList(
                        new String[] { "aclNameOrNum" }));
            }
        }
        // This runs on every path, including when no change record was added above.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);// 将子对象的VMF层变化记录填写入父对象的变化记录中
    }

    @Override
    public void encode(AreaMTFilter mo, QAsnRouteFilter asn, IAsnTranslationContext iAsnTranslationContext)
            throws VMFException {
        // The type and direction codes are converted through intValue.
        asn.type = intValue(mo.getType());
        asn.direction = intValue(mo.getFilterType());
        // Types other than ACL or route policy leave attrValue1 as it was on asn.
        if (AreaMTFilter.TYPE_ENUM.ACL_NAME_OR_NUM.equals(mo.getType())) { // aclNameOrNum
            asn.attrValue1 = getBytes(mo.getAclNameOrNum());
        } else if (AreaMTFilter.TYPE_ENUM.ROUTE_POLICY.equals(mo.getType())) { // routePolicy
            asn.attrValue1 = getBytes(mo.getRoutePolicy());
        }
        // attrValue2 is always encoded as empty bytes.
        asn.attrValue2 = getBytes("");
    }

    @Override
    public Class<QAsnRouteFilter> getAsnClass() {
        // Declares the message type that this translator handles.
        return QAsnRouteFilter.class;
    }

    @Override
    public Class<AreaMTFilter> getMoClass() {
        // Declares the model type that this translator handles.
        return AreaMTFilter.class;
    }
}
