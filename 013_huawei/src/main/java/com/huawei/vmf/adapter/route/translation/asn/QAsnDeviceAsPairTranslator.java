/*
 * Translates between the QAsnDeviceAsPair record and the BgpVrf model object, and leaves key
 * handling to a QAsnDeviceAsPairSpecTranslator. Decode and encode each run three steps in a fixed
 * order: the key properties, then the BgpVrf body, then the reference from the key to the BgpSite.
 * In the decode direction, the body step registers the MO in the shared context, decides whether
 * it is added or deleted, and converts the router ID. The router ID is the only non-key field
 * converted.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnDeviceAsPair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnDeviceAsPairSpecTranslator;

/**
 * QAsnDeviceAsPair与BgpVrf转换
 * 
 */
public class QAsnDeviceAsPairTranslator extends AbstractAsnTranslator < QAsnDeviceAsPair, BgpVrf >
{
    // BgpVrf的更改mask位
    public static final Object[][]          z_bgpVrfMasks = { };
    
    // BgpSite的更改mask位
    public static final Object[][]          z_bgpSiteMasks = { };
    
    // QAsnDeviceAsPair更改mask位
    public static final Object[][]          z_qasnDeviceAsPairMasks = { };
    
    private QAsnDeviceAsPairSpecTranslator qasnDeviceAsPairSpecTranslator = new QAsnDeviceAsPairSpecTranslator();
    
    /**
     * 1.将QAsnDeviceAsPair解码到BgpVrf <br>
     * 
     * @param asn
     *            ASN对象
     * @param mo
     *            MO对象
     * @param context
     *            转换器上下文
     * @throws VMFException
     *             其他系统异常
     */
    public void decode(QAsnDeviceAsPair asn, BgpVrf mo, IAsnTranslationContext context)
        throws VMFException
    {
        // If either side is null, decode does nothing.
        if (asn == null || mo == null)
        {
            return;
        }
        
        // QAsnDeviceAsPair的Key属性的转换
        qasnDeviceAsPairSpecTranslator.decodeKeyProperties(asn, mo, context);
        
        // 解码BgpVrf
        decodeBgpVrf(asn, mo, context);

        //key与Strings的映射
        qasnDeviceAsPairSpecTranslator.decodeKeyRefMoBgpSite(asn, mo, context);
        
        // 如果MO删除才操作，则直接返回
        if (isDelete(0, null, context))
        {
            // The return here comes after decodeKeyRefMoBgpSite, so the key-to-BgpSite step runs
            // even for a deleted MO.
            return;
        }
    }
    
    /**
     * This runs after decodeKeyProperties; it also decodes the spec keys, then registers the MO
     * and stops early if the MO is deleted.
     */
    public void decodeBgpVrf(QAsnDeviceAsPair asn, BgpVrf mo, IAsnTranslationContext context)
        throws VMFException
    {
        // QAsnDeviceAsPair的Key属性的转换
        qasnDeviceAsPairSpecTranslator.decodeQAsnDeviceAsPairSpecKeys(asn, mo, context);
        
        // The MO is registered before the add or delete decision, so it is already in the context
        // when decodeKeyRefMoBgpSite runs, even for a deleted MO.
        context.addProperty(BgpVrf.class.getName(), mo);
        
        // 设置add或者delete变化
        EOperationType operType = setAddOrDeleted(mo, 0, 0,
            context);
        
        // 删除则直接返回
        if (operType.equals(EOperationType.DELETE))
        {
            // A deleted BgpVrf gets no router ID.
            return;
        }
        
        // ByteArray和String之间的转换
        mo.setRouterId(strValue(asn.poRouterID, "routerId", z_bgpVrfMasks, mo, context));
    }
    
    /**
     * 1.将BgpVrf编码到QAsnDeviceAsPair <br>
     * 
     * @param mo
     *            MO对象
     * @param asn
     *            ASN对象
     * @param context
     *            转换器上下文
     * @throws VMFException
     *             其他系统异常
     */
    public void encode(BgpVrf mo, QAsnDeviceAsPair asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            // If either side is null, encode does nothing.
            return;
        }
        
        // QAsnDeviceAsPair的Key属性的转换
        qasnDeviceAsPairSpecTranslator.encodeKeyProperties(mo, asn, context);
        
        // 编码BgpVrf
        encodeBgpVrf(mo, asn, context);
        
        // BgpVrf与asn的key string之间的转换
        qasnDeviceAsPairSpecTranslator.encodeKeyRefMoBgpSite(mo, asn, context);
    }
    
    /**
     * The router ID is written without any condition, and setChangeMask is given 0 and 0 for the
     * add and delete bits.
     */
    public void encodeBgpVrf(BgpVrf mo, QAsnDeviceAsPair asn, IAsnTranslationContext context)
        throws VMFException
    {
        // ByteArray和String之间的转换
        asn.poRouterID = getBytes(mo.getRouterId());
                
        setChangeMask(mo, context, z_bgpVrfMasks, 0, 0);
    }
    
    /**
     * getAsnClass and getMoClass return the type pair fixed by the generic parameters.
     */
    @Override
    public Class < QAsnDeviceAsPair > getAsnClass()
    {
        return QAsnDeviceAsPair.class;
    }
    
    @Override
    public Class < BgpVrf > getMoClass()
    {
        return BgpVrf.class;
    }
    
}
