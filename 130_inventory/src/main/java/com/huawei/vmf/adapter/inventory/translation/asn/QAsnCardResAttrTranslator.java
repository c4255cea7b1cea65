/*
 * Builds a QAsnResAttr resource record for a card. It fills the network element ID, FDN and MOC
 * through inherited helpers, then sets the resource name to the device name and card name joined
 * by "/".
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.q_pms_base.QAsnResAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnCardResTranslator;

import java.nio.charset.StandardCharsets;

/**
 * 板卡资源属性转换器
 * 
 */
public class QAsnCardResAttrTranslator extends AbstractQAsnCardResTranslator<QAsnResAttr, Card> {

    @Override
    public void encode(Card mo, QAsnResAttr asn, IAsnTranslationContext context) throws VMFException {
        // Returns without writing anything when the card, the ASN object or the card name is null.
        if (null == mo || null == asn || null == mo.getName()) {
        	return;
        }
        // asn.resID must already be non-null, since its fields are written directly.
        asn.resID.neID = mo.getDevID();
        asn.resID.strFDN = creatFDN(mo);
        asn.resID.strMOC = creatMOC(mo);
        // Example: device name "NE1" and card name "Board1" give resName "NE1/Board1" in UTF-8.
        String devName = Activator.getDeviceService().getDevSysInfo(mo.getDevID()).getDevName();
        asn.resName = (devName + "/" + mo.getName()).getBytes(StandardCharsets.UTF_8);
    }

    public Class<QAsnResAttr> getAsnClass() {
        return QAsnResAttr.class;
    }

    @Deprecated
    public Class<Card> getMoClass() {
        return Card.class;
    }
}
