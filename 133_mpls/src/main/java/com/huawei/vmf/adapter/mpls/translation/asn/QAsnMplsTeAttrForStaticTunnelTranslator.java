/*
 * Translates the MPLS TE attribute block of a static tunnel, QAsnMplsTeAttr, to and from the
 * StaticTunnel model. decode registers the model in the context, decodes keys and stops on a
 * delete. It then fills bandwidth and the QoS part, where the EXP value and a colour taken from
 * extended attributes are set and change records are kept in step with the QoS mask. Two mask
 * tables are used: z_qasnMplsTeAttrMasks against the block's poOperMask, and z_staticTunnelMasks
 * against oQosAttr.poOperMask. encode writes keys and bandwidth and ensures a QoS attribute exists
 * with LSP type 1.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelQosAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnMplsTeAttrForStaticTunnelTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnMplsTeAttrForStaticTunnelSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Objects;

// QAsnMplsTeAttr为StaticTunnel的属性，此处单独处理
public class QAsnMplsTeAttrForStaticTunnelTranslator extends
AbstractAsnTranslator<QAsnMplsTeAttr, StaticTunnel>
{
    /**
     * Bits 0x0001 and 0x0002 appear twice, but they do not clash. These first two belong to
     * z_qasnMplsTeAttrMasks and are read from the block's poOperMask, while the later ones belong
     * to z_staticTunnelMasks and are read from oQosAttr.poOperMask.
     */
    public static final int RI_LSTBANDWIDTHATTR_CHG      = 0x0001;

    public static final int RI_OQOSATTR_CHG              = 0x0002;

    public static final int RI_LSPTYPE_CHG               = 0x0001;

    public static final int RI_LSPVALUE_CHG              = 0x0002;
    
    public static final int RI_FLOWTYPE_CHG              = 0x0004;
        
    public static final int RI_FLOWQUEUENAME_CHG              = 0x0008;
    
    public static final int RI_COLOR_CHG = 0x0080;

    private static final Object[][] z_staticTunnelMasks =
        {
        { "iLspType", RI_LSPTYPE_CHG },
        { "expValue", RI_LSPVALUE_CHG }, 
        {"iFlowType", RI_FLOWTYPE_CHG},
        {"strFlowQueueName", RI_FLOWQUEUENAME_CHG},
        {"color", RI_COLOR_CHG}
        };
    
    // qasnmplstEAttr
    private static final Object[][] z_qasnMplsTeAttrMasks =
        {
        { "lstBandWidthAttr", RI_LSTBANDWIDTHATTR_CHG }, { "oQosAttr", RI_OQOSATTR_CHG } };
    
    private QAsnMplsTeAttrForStaticTunnelSpecTranslator qasnMplsTeAttrSpecTranslator = new QAsnMplsTeAttrForStaticTunnelSpecTranslator();

    /**
     * An EXP value of 255 is ignored on decode unless the extension point reports LSP None
     * support.
     */
    private static final int EXP_VALUE_INVAILD = 255;
    
    public static final String POCOLOR = "poColor";
    
    public static final String RED = "1";
    
    public static final String YELLOW = "2";
    
    public static final String GREEN = "3";
    

    @Override
    public void decode(QAsnMplsTeAttr asn, StaticTunnel mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        qasnMplsTeAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
        qasnMplsTeAttrSpecTranslator.decodeQAsnMplsTeAttrSpecKeys(asn, mo, context);
        // The model is stored in the context under the StaticTunnel class name before the
        // operation type is resolved, so it is present even for a delete.
        context.addProperty(StaticTunnel.class.getName(),mo);

        // check add or delete
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // On delete, bandwidth and QoS are not decoded and the block-level change bits are not
        // applied.
        if (operType.equals(EOperationType.DELETE))
        {
            // delete no need to translate child
            return;
        }

        // 返回单个值，需设置masks
        qasnMplsTeAttrSpecTranslator.decodeLstBandWidthAttr(asn, mo, context);

        decodeQosAttr(asn, mo, context);

        // Block-level changes are applied last, after bandwidth and QoS have set their values.
        setChanged(mo, z_qasnMplsTeAttrMasks, asn.poOperMask, context);
    }

    public void decodeQosAttr(QAsnMplsTeAttr asn, StaticTunnel mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // LSP None support defaults to false when no extension point is registered, which makes
        // 255 an ignored EXP value.
        boolean bSupportLspNone = false;
        
        // 通过扩展点判断是否支持LSP None
        IQAsnMplsTeAttrForStaticTunnelTranslator extPoint = (IQAsnMplsTeAttrForStaticTunnelTranslator) 
              ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnMplsTeAttrForStaticTunnelTranslator.class);
        if( null!=extPoint )
        {
          bSupportLspNone = extPoint.isSupportLspNone();
        } 
        
        setExpValueAndColor(asn, mo, context, bSupportLspNone);
        // asn.oQosAttr为属性，可以为null
        if (asn.oQosAttr != null)
        {
         setChanged(mo, z_staticTunnelMasks, asn.oQosAttr.poOperMask, context);
            // 掩码有变化但值为空时，取消该属性的修改记录
            if (AsnTranslatorUtil.isMaskChanged(asn.oQosAttr.poOperMask, RI_COLOR_CHG) && null == mo.getColor())
            {
              // Example: a QoS mask of 0x0080 with no poColor entry, or one whose value is not 1,
              // 2 or 3, leaves colour null if it was not set before, so the colour change just
              // recorded is cancelled. expValue is handled the same way when 255 was skipped.
              context.getTransactionContext().getChangeRecord(StaticTunnel.class).cancelModify(mo, "color");
             
            }
            
            if (AsnTranslatorUtil.isMaskChanged(asn.oQosAttr.poOperMask, RI_LSPVALUE_CHG) && null == mo.getExpValue())
            {
                context.getTransactionContext().getChangeRecord(StaticTunnel.class).cancelModify(mo, "expValue");  
            }
            
        }
    }

    // 设置EXP值和颜色
    private void setExpValueAndColor( QAsnMplsTeAttr asn, StaticTunnel mo, IAsnTranslationContext context, boolean bSupportLspNone)
    {
      if( null!=asn.oQosAttr )
      {
        if( bSupportLspNone )
        {
          // With LSP None supported, every iLspValue, including 255, is passed through.
          mo.setExpValue(AsnTranslatorUtil.integerValue(asn.oQosAttr.iLspValue, "expValue", z_staticTunnelMasks, mo, context));  
        }
        else
        {
          // 不支持LSP None时，255为无效值，不设置
          if( EXP_VALUE_INVAILD != asn.oQosAttr.iLspValue )
          {
            mo.setExpValue(AsnTranslatorUtil.integerValue(asn.oQosAttr.iLspValue, "expValue", z_staticTunnelMasks, mo, context));
          }
         }
        }
      
      //颜色，此处是自定义
      if ((null != asn.oQosAttr) && (null != asn.oQosAttr.poExAttrList))
      {
    
        // Every entry is scanned with no break, so if several poColor entries exist the last
        // matching one wins. Values other than 1, 2 and 3 leave the colour unchanged.
        for (Object asnAttr : asn.oQosAttr.poExAttrList)
        {
          QAsnNameAndValueString nameAndValueAttr = (QAsnNameAndValueString) asnAttr;
          if (Objects.equals(AsnUtil.strValue(nameAndValueAttr.name), POCOLOR))
          {    
              if (Objects.equals(AsnUtil.strValue(nameAndValueAttr.value), RED))
              {
                  mo.setColor(StaticTunnel.COLOR_ENUM.RED);
              }
              if (Objects.equals(AsnUtil.strValue(nameAndValueAttr.value), YELLOW))
              {
                  mo.setColor(StaticTunnel.COLOR_ENUM.YELLOW);
              }
              if (Objects.equals(AsnUtil.strValue(nameAndValueAttr.value), GREEN))
              {
                  mo.setColor(StaticTunnel.COLOR_ENUM.GREEN);
              }
          }
        }
      }
    }
    

    @Override
    public void encode(StaticTunnel mo, QAsnMplsTeAttr asn, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // The model is registered in the context before the spec translator runs, as in decode.
        context.addProperty(StaticTunnel.class.getName(),mo);
        qasnMplsTeAttrSpecTranslator.encodeKeyProperties(mo, asn, context);

        qasnMplsTeAttrSpecTranslator.encodeLstBandWidthAttr(mo, asn, context);

        encodeOQosAttr(mo, asn, context);
    }

    public void encodeOQosAttr(StaticTunnel mo, QAsnMplsTeAttr asn, IAsnTranslationContext context) throws VMFException
    {
        // An absent QoS attribute is created and filled with default values, so the LSP type below
        // can always be written.
        if (null == asn.oQosAttr)
        {
            asn.oQosAttr = new QAsnTunnelQosAttr();

            AsnUtil.setDefaultAsnValue(asn.oQosAttr);
        }

        // LSP类型设置为默认值1
        asn.oQosAttr.iLspType = RI_LSPTYPE_CHG;
    }


    public Class<QAsnMplsTeAttr> getAsnClass()
    {
        return QAsnMplsTeAttr.class;
    }

    public Class<StaticTunnel> getMoClass()
    {
        return StaticTunnel.class;
    }

}
