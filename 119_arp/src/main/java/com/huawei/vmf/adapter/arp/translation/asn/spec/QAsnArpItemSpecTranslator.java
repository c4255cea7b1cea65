/*
 * Helper for the ARP item translator that moves the output interface and MAC address between a
 * QAsnArpItem and an ArpStaticTable. InterfaceFdnParser turns the interface into a name when
 * decoding and into a resource ID when encoding. Utility converts MACs between the ASN form and
 * the model's three-group form.
 */
package com.huawei.vmf.adapter.arp.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArpItem;
import com.huawei.vmf.adapter.arp.common.Utility;
import com.huawei.vmf.adapter.arp.translation.asn.QAsnArpItemTranslator;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.nio.charset.StandardCharsets;

public class QAsnArpItemSpecTranslator extends AbstractAsnSpecTranslator<QAsnArpItemTranslator> {
    
    public void decodeKeyProperties(QAsnArpItem asn, ArpStaticTable mo, IAsnTranslationContext context) {
        // Without poOutIf the model's interface name is left unchanged.
        if (asn.poOutIf != null) {
            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
            mo.setIfName(interfaceFdnParser.getIndexMo(asn.poOutIf).getIfName());
        }
    }
    
    /**
     * macAddr 6 - 3
     * @param asn asn
     * @param mo mo
     * @param context context
     */
    public void decodeMacAddr(QAsnArpItem asn, ArpStaticTable mo, IAsnTranslationContext context) {
        String mac6 = StringUtil.globalString(asn.macAddr);
        // Null, empty, a single space and "--" are all stored as an empty string.
        if (null == mac6 || mac6.isEmpty() || " ".equals(mac6) || "--".equals(mac6)) {
            mo.setMacAddr("");
        } else {
            // Colons become dashes first, so "00:11:22:33:44:55" is handled as
            // "00-11-22-33-44-55". That value has six parts and goes to Utility, while
            // "0011-2233-4455" already has three and is kept as it is.
            if (-1 != mac6.lastIndexOf(":")) {
                mac6 = mac6.replace(':', '-');
            }
            if (mac6.split("-").length == 3) {
                mo.setMacAddr(mac6);
            } else {
                mo.setMacAddr(Utility.INSTANCE.formate6MacTo3Mac(mac6));
            }
            
        }
        
    }
    
    public void encodeKeyProperties(ArpStaticTable mo, QAsnArpItem asn, IAsnTranslationContext context) {
       
        // "--" is the placeholder for no interface; when it or null is present, poOutIf is left
        // unchanged.
        if (mo.getIfName() != null && !"--".equals(mo.getIfName())) {
            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();   
            Interface ifObject = new Interface();
            ifObject.setDevID(mo.getDevID());
            ifObject.setVrID(mo.getVrID());
            ifObject.setIfName(mo.getIfName());
            asn.poOutIf = interfaceFdnParser.getUniResID(ifObject);
        }
    }
    
    /**
     * macAddr 3 - 6
     * @param mo mo
     * @param asn asn
     * @param context context
     */
    public void encodeMacAddr(ArpStaticTable mo, QAsnArpItem asn, IAsnTranslationContext context) {
        // A null MAC leaves macAddr as it is.
        if (null != mo.getMacAddr()) {
            // Raw bytes are written first so that empty, single-space and "--" values reach the
            // ASN side verbatim. Only other values are replaced by the converted form below.
            asn.macAddr = mo.getMacAddr().getBytes(StandardCharsets.UTF_8);
        }
        if (null != mo.getMacAddr() && !mo.getMacAddr().isEmpty() && !" ".equals(mo.getMacAddr())
            && !"--".equals(mo.getMacAddr())) {
            asn.macAddr = Utility.INSTANCE.format3MacTo6Mac(mo.getMacAddr()).getBytes(StandardCharsets.UTF_8);
        }
    }

}
