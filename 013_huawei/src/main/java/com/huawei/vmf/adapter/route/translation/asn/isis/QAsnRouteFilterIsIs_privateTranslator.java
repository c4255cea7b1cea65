/*
 * Translates an IS-IS route filter between the private Q-interface ASN structure and the
 * IsFilterImport model. Decoding first reads the operation mask: 1 registers a create in the
 * translation context, and 2 registers a delete and skips the policy type. Unless isDelete then
 * reports a delete, a shared spec translator decodes the attribute value and direction. Encoding
 * copies the policy type and change mask, then has the same spec translator encode attribute value
 * and direction, with no operation check.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterIsIs_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsFilterImport;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRouteFilterIsIs_privateSpecTranslator;

/**
 * Filter信息转换器<br/>
 */
@SuppressWarnings("rawtypes")
public class QAsnRouteFilterIsIs_privateTranslator
    extends AbstractAsnTranslator<QAsnRouteFilterIsIs_private, IsFilterImport>
{
    
    /**
     * ROUTE_FILTER_ADD
     */
    public static final int ROUTE_FILTER_ADD = 1;
    
    /**
     * ROUTE_FILTER_DEL
     */
    public static final int ROUTE_FILTER_DEL = 2;
    
    /**
     * 产品化部分扩张(过滤器对象)主键
     */
    @SuppressWarnings({"unchecked", "serial"})
    public static final Object[][] z_isFilterImportMasks =
        new Object[][] {   };
    
    /**
     * One spec translator instance per filter translator handles the attribute-value and direction
     * fields for both decode and encode.
     */
    private QAsnRouteFilterIsIs_privateSpecTranslator qasnRouteFilterIsIs_privateSpecTranslator =
        new QAsnRouteFilterIsIs_privateSpecTranslator();
    
    @Override
    public void decode(QAsnRouteFilterIsIs_private asn, IsFilterImport mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // A null on either side skips the whole decode, including the create or delete
        // registration in the context.
        if (asn == null || mo == null)
        {
            return;
        }
        
        decodeIsFilterImport(asn, mo, context);
        // For a delete, decoding ends here, so attribute value and direction are not read for a
        // filter being removed.
        if (isDelete(ROUTE_FILTER_DEL, null, context))
        {
            return;
        }
        
        qasnRouteFilterIsIs_privateSpecTranslator.decodeAttrValue1(asn, mo, context);
        
        qasnRouteFilterIsIs_privateSpecTranslator.decodeDirection(asn, mo, context);
        
    }
    
    /**
     * Q接口->IsFilterImport<br/>
     * @param asn
     * @param mo
     * @param context
     * @throws VMFException
     */
    public void decodeIsFilterImport(QAsnRouteFilterIsIs_private asn, IsFilterImport mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        
        // Stays NONE unless the mask is 2, so the check below stops only for deletes. For example,
        // mask 2 registers a delete and returns before setPolicyType, while mask 1 registers a
        // create and still copies the type. A null mask or any other value only copies the type.
        EOperationType operType = EOperationType.NONE;
        
        // 向Context中添加创建或删除的操作码
        if (asn.poOperMask != null)
        {
            // 操作掩码
            if (asn.poOperMask.intValue() == ROUTE_FILTER_ADD)
            {
                TranslatorUtil.addCreate2Context(mo, context);
            }
            
            if (asn.poOperMask.intValue() == ROUTE_FILTER_DEL)
            {
                TranslatorUtil.addDelete2Context(mo, context);
                
                operType = EOperationType.DELETE;
            }
        }
        
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        // 过滤器类型
        
        mo.setPolicyType(asn.type);
        
    }
    
    @Override
    public void encode(IsFilterImport mo, QAsnRouteFilterIsIs_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Encoding has no delete branch, so whenever both arguments are non-null the attribute
        // value and direction are written after the base fields.
        if (asn == null || mo == null)
        {
            return;
        }
        
        encodeIsFilterImport(mo, asn, context);
        
        qasnRouteFilterIsIs_privateSpecTranslator.encodeAttrValue1(mo, asn, context);
        
        qasnRouteFilterIsIs_privateSpecTranslator.encodeDirection(mo, asn, context);
        
    }
    
    /**
     * Writes the policy type through the base class intValue helper, then sets the class change
     * mask from z_isFilterImportMasks, which has no rows, passing zero for both index arguments.
     */
    public void encodeIsFilterImport(IsFilterImport mo, QAsnRouteFilterIsIs_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // 过滤器类型
        asn.type = intValue(mo.getPolicyType());
        
        // 填充类掩码
        setChangeMask(mo, context, z_isFilterImportMasks, 0, 0);
        
    }
    
    /**
     * The ASN and model class pair returned here and by getMoClass identifies which types this
     * translator converts.
     */
    @Override
    public Class<QAsnRouteFilterIsIs_private> getAsnClass()
    {
        return QAsnRouteFilterIsIs_private.class;
    }
    
    @Override
    public Class<IsFilterImport> getMoClass()
    {
        return IsFilterImport.class;
    }

}
