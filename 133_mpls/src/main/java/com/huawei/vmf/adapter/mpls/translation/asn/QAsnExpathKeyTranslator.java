/*
 * Translates the explicit-path key record, whose only field handled here is the path name, to and
 * from ExplicitPath. Decode sets the name, stores mo in the context under ExplicitPath's class
 * name, and then resolves add or delete with zero mask bits. QAsnExpathHopTranslator reads that
 * context entry for each hop's device, VR and path name. Encode writes the name back as bytes. The
 * bind-tunnel and result translators both delegate their nested key here.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnExpathKeySpecTranslator;

public class QAsnExpathKeyTranslator extends AbstractAsnTranslator<QAsnExpathKey, ExplicitPath> {
    public static final Object[][] z_explicitPathMasks = new Object[][] {  };

    public static final Object[][] z_qasnExpathKeyMasks = new Object[][] {  };

    private QAsnExpathKeySpecTranslator qasnExpathKeySpecTranslator = new QAsnExpathKeySpecTranslator();

    @Override
    public void decode(QAsnExpathKey asn, ExplicitPath mo, IAsnTranslationContext context) throws VMFException {
        if ((asn != null) && (mo != null)) {
            // Spec key properties are decoded first, and the path name afterwards.
            qasnExpathKeySpecTranslator.decodeKeyProperties(asn, mo, context);
  decodeExplicitPath(asn, mo, context);
  if (isDelete(0,null,context)){
  	return;
  }

        }
    }

    public void decodeExplicitPath(QAsnExpathKey asn, ExplicitPath mo, IAsnTranslationContext context) throws VMFException {
           mo.setExplicitPathName(strValue(asn.strExpathName));
      // Stored before the add/delete check, so hop decoding finds its parent path even when the
      // path is being deleted.
      context.addProperty(ExplicitPath.class.getName(),mo);
      // Zero is passed for both the add and delete bits.
      EOperationType operType =setAddOrDeleted(mo, 0, 0, context);
      if (operType.equals(EOperationType.DELETE)) {
      return;
      }
  }

    @Override
    public void encode(ExplicitPath mo, QAsnExpathKey asn, IAsnTranslationContext context) throws VMFException {
        if ((asn != null) && (mo != null)) {
            qasnExpathKeySpecTranslator.encodeKeyProperties(mo, asn, context);
  encodeExplicitPath(mo, asn, context);

        }
    }

    public void encodeExplicitPath(ExplicitPath mo, QAsnExpathKey asn, IAsnTranslationContext context) throws VMFException {
        // The name is always written. The mask call that follows uses an empty table.
        asn.strExpathName = getBytes(mo.getExplicitPathName());
        setChangeMask(mo, context, z_explicitPathMasks, 0, 0);
    }

    public Class<QAsnExpathKey> getAsnClass() {
        return QAsnExpathKey.class;
    }

    public Class<ExplicitPath> getMoClass() {
        return ExplicitPath.class;
    }

}
