/*
 * Converts an explicit-path result message to and from ExplicitPath. The nested key record is
 * delegated to QAsnExpathKeyTranslator, which writes the path name and puts mo in the context.
 * Decode runs the spec key properties and then the nested key. Encode runs the spec key
 * properties, then the nested key, which is created with defaults if absent. It finally sets
 * oResult from getQAsnSingleReturn for the same mo and context. Both mask tables are empty.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKey;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnExpathResultSpecTranslator;

public class QAsnExpathResultTranslator extends AbstractAsnTranslator<QAsnExpathResult, ExplicitPath> {
    public static final Object[][] z_explicitPathMasks = new Object[][] {  };

    public static final Object[][] z_qasnExpathResultMasks = new Object[][] {  };

    /**
     * This translator has its own key translator instance. It gets the same ExplicitPath object
     * that this translator fills.
     */
    private IAsnTranslator<QAsnExpathKey, ExplicitPath> qasnExpathKeyTranslator = new QAsnExpathKeyTranslator();

    private QAsnExpathResultSpecTranslator qasnExpathResultSpecTranslator = new QAsnExpathResultSpecTranslator();

    @Override
    public void decode(QAsnExpathResult asn, ExplicitPath mo, IAsnTranslationContext context) throws VMFException {
        if ((asn != null) && (mo != null)) {
            qasnExpathResultSpecTranslator.decodeKeyProperties(asn, mo, context);
  // Runs after the spec key properties, so the nested key's values are written onto mo last.
  decodeExplicitPath(asn, mo, context);
  if (isDelete(0,null,context)){
  	return;
  }

        }
    }

    public void decodeExplicitPath(QAsnExpathResult asn, ExplicitPath mo, IAsnTranslationContext context) throws VMFException {
      // If the message has no key, mo holds only what the spec step decoded.
      decodeOKey(asn,mo,context);
  if (isDelete(0,null,context)){
  	return;
  }

    }

    @Override
    public void encode(ExplicitPath mo, QAsnExpathResult asn, IAsnTranslationContext context) throws VMFException {
        if ((asn != null) && (mo != null)) {
            qasnExpathResultSpecTranslator.encodeKeyProperties(mo, asn, context);
  encodeExplicitPath(mo, asn, context);

      // The result is filled only after the key has been encoded, and only when both arguments are
      // non-null.
      asn.oResult = getQAsnSingleReturn(mo, context);
        }
    }

    public void encodeExplicitPath(ExplicitPath mo, QAsnExpathResult asn, IAsnTranslationContext context) throws VMFException {
        setChangeMask(mo, context, z_explicitPathMasks, 0, 0);
          encodeOKey(mo,asn,context);
        // The value returned for "oKey" is only logged and never stored in asn.
        int mask = setChangeMask(Integer.valueOf(0), z_qasnExpathResultMasks, "oKey");
        getLogger().info("encodeExplicitPath mask: {}", Integer.valueOf(mask));
    }

    public Class<QAsnExpathResult> getAsnClass() {
        return QAsnExpathResult.class;
    }

    public Class<ExplicitPath> getMoClass() {
        return ExplicitPath.class;
    }

    private void decodeOKey(QAsnExpathResult asn,ExplicitPath mo, IAsnTranslationContext context) throws VMFException{
       // A null key means there is nothing to delegate.
       if(null == asn.oKey){
      return;
      }
        qasnExpathKeyTranslator.decode(asn.oKey, mo, context);

    }

  private void encodeOKey(ExplicitPath mo, QAsnExpathResult asn, IAsnTranslationContext context) throws VMFException{
        // A missing key is created with default ASN values, so the key translator always gets a
        // target. An existing key is overwritten.
        if(null == asn.oKey){
        asn.oKey = new QAsnExpathKey();
        AsnUtil.setDefaultAsnValue(asn.oKey);
        }
        qasnExpathKeyTranslator.encode(mo, asn.oKey, context);
    }

}
