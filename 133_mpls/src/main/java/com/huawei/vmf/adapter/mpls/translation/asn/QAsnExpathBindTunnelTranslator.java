/*
 * Converts a bind-tunnel ASN message to and from the ExplicitPath model object, in both
 * directions. The nested key record is handed to QAsnExpathKeyTranslator. Decode runs the spec
 * translator's key properties first and then decodes the nested key into the same model object.
 * Encode follows the same order and creates the nested key record first if the message has none.
 * Both mask tables are empty, so the change-mask calls in this class have no field rows to work
 * from.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathBindTunnel;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnExpathBindTunnelSpecTranslator;

public class QAsnExpathBindTunnelTranslator extends AbstractAsnTranslator<QAsnExpathBindTunnel, ExplicitPath> {
    public static final Object[][] z_explicitPathMasks = new Object[][] {  };

    public static final Object[][] z_qasnExpathBindTunnelMasks = new Object[][] {  };

    /**
     * Handles the message's own key properties; decode and encode always call it before the nested
     * key is processed.
     */
    private QAsnExpathBindTunnelSpecTranslator qasnExpathBindTunnelSpecTranslator = new QAsnExpathBindTunnelSpecTranslator();

    /**
     * Receives the same ExplicitPath instance that this translator is filling, so the fields of
     * the nested key land directly on that object.
     */
    private IAsnTranslator<QAsnExpathKey, ExplicitPath> qasnExpathKeyTranslator = new QAsnExpathKeyTranslator();

    @Override
    public void decode(QAsnExpathBindTunnel asn, ExplicitPath mo, IAsnTranslationContext context) throws VMFException {
        // If either argument is null, decode does nothing and throws nothing.
        if ((asn != null) && (mo != null)) {
            qasnExpathBindTunnelSpecTranslator.decodeKeyProperties(asn, mo, context);
  // Runs after the spec key properties, so anything the nested key sets on mo is written last.
  decodeExplicitPath(asn, mo, context);
  if (isDelete(0,null,context)){
  	return;
  }

        }
    }

    public void decodeExplicitPath(QAsnExpathBindTunnel asn, ExplicitPath mo, IAsnTranslationContext context) throws VMFException {
             // A message without a nested key leaves mo holding only what the spec step wrote.
             decodeOExpathKey(asn,mo,context);
  if (isDelete(0,null,context)){
  	return;
  }

    }

    @Override
    public void encode(ExplicitPath mo, QAsnExpathBindTunnel asn, IAsnTranslationContext context) throws VMFException {
        if ((asn != null) && (mo != null)) {
            qasnExpathBindTunnelSpecTranslator.encodeKeyProperties(mo, asn, context);
  encodeExplicitPath(mo, asn, context);

        }
    }

    public void encodeExplicitPath(ExplicitPath mo, QAsnExpathBindTunnel asn, IAsnTranslationContext context) throws VMFException {
        // The ExplicitPath change mask is taken from an empty table before the nested key is
        // encoded.
        setChangeMask(mo, context, z_explicitPathMasks, 0, 0);
          encodeOExpathKey(mo,asn,context);
        // The value returned for the "oExpathKey" field is only logged and never stored in asn.
        int mask = setChangeMask(Integer.valueOf(0), z_qasnExpathBindTunnelMasks, "oExpathKey");
        getLogger().info("EncodeExplicitPath mask: {}", Integer.valueOf(mask));
    }

    public Class<QAsnExpathBindTunnel> getAsnClass() {
        return QAsnExpathBindTunnel.class;
    }

    public Class<ExplicitPath> getMoClass() {
        return ExplicitPath.class;
    }

    private void decodeOExpathKey(QAsnExpathBindTunnel asn,ExplicitPath mo, IAsnTranslationContext context) throws VMFException{
       // If there is no nested key, there is nothing to delegate and mo is left unchanged.
       if(null == asn.oExpathKey){
      return;
      }
        qasnExpathKeyTranslator.decode(asn.oExpathKey, mo, context);

    }

  private void encodeOExpathKey(ExplicitPath mo, QAsnExpathBindTunnel asn, IAsnTranslationContext context) throws VMFException{
        // When the key is missing, a new one is created and given default ASN values, so the key
        // translator always gets a non-null target. An existing key is reused and its fields are
        // overwritten.
        if(null == asn.oExpathKey){
        asn.oExpathKey = new QAsnExpathKey();
        AsnUtil.setDefaultAsnValue(asn.oExpathKey);
        }
        qasnExpathKeyTranslator.encode(mo, asn.oExpathKey, context);
    }

}
