/*
 * Helper for the test-case ARP translator that decodes and encodes the individual fields of
 * QAsnTestCaseArpInfo: output interface, MAC, CE and PE VLANs, VRF name and VRF key. VLANs outside
 * 1 to 4094 are stored as -1. When no VRF name is supplied, it is looked up through IVrfService
 * from an interface built from the model's device, VR, interface name and PE VLAN. Because of that
 * lookup, decodeVrfName must run after the interface name and PE VLAN are already set on the
 * model.
 */
package com.huawei.vmf.adapter.arp.translation.asn.spec;

import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfo;
import com.huawei.network.qasn.m_q_nml_arp_model.QAsnTestCaseArpInfo;
import com.huawei.vmf.adapter.arp.Activator;
import com.huawei.vmf.adapter.arp.common.Utility;
import com.huawei.vmf.adapter.arp.translation.asn.QAsnTestCaseArpInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.service.IVrfService;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

/**
 * QAsnTestCaseArpInfo的特件转换器
 */
public class QAsnTestCaseArpInfoSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnTestCaseArpInfoTranslator> {
    
    /**
     * Highest accepted VLAN ID. decodeCeVlan and decodePeVlan keep values from 1 to 4094, so 100
     * is kept while 0, 4095 or null become -1.
     */
    private static final int MAX_VLAN = 4094;
    
    public void decodeKeyProperties(QAsnTestCaseArpInfo asn, ArpStaticTable mo, IAsnTranslationContext context) {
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
    public void decodeMacAddr(QAsnTestCaseArpInfo asn, ArpStaticTable mo, IAsnTranslationContext context) {
        String mac6 = StringUtil.globalString(asn.macAddr);
        // Colons become dashes. A value with three dash parts is kept, any other value except "--"
        // goes through Utility, and "--" leaves the model's MAC unchanged.
        mac6 = mac6.replace(':', '-');
        if (!"--".equals(mac6)) {
            if (mac6.split("-").length == 3) {
                mo.setMacAddr(mac6);
            } else {
                mo.setMacAddr(Utility.INSTANCE.formate6MacTo3Mac(mac6));
            }            
        }
    }

    // CE vlan，无效时置为-1
    public void decodeCeVlan(QAsnTestCaseArpInfo asn, ArpStaticTable mo) {
        if (null != asn.poCVlan && asn.poCVlan > 0 && asn.poCVlan <= MAX_VLAN) {
            mo.setCeVid(asn.poCVlan);
        } else {
            mo.setCeVid(-1);
        }
    }

    // PE vlan，无效时置为-1
    public void decodePeVlan(QAsnTestCaseArpInfo asn, ArpStaticTable mo) {
        if (null != asn.poPVlan && asn.poPVlan > 0 && asn.poPVlan <= MAX_VLAN) {
            mo.setPeVid(asn.poPVlan);
        } else {
            mo.setPeVid(-1);
        }
    }

    // 未带vrf name时，通过接口查询所属vrf
    public void decodeVrfName(QAsnTestCaseArpInfo asn, ArpStaticTable mo) throws VMFException {
        // A null or "--" VRF name triggers a lookup; any other supplied name is stored as it is.
        if (null == asn.poVrfName || "--".equals(StringUtil.globalString(asn.poVrfName))) {
            String ifName = mo.getIfName();
            Interface moIf = new Interface();
            moIf.setDevID(mo.getDevID());
            moIf.setVrID(mo.getVrID());
            // 非子接口且有PE vlan时，按Vlanif接口查询
            Integer vlanId = mo.getPeVid();
            // For a name without '.' and a positive PE VLAN, the Vlanif interface is queried
            // instead. PE VLAN 100 on Eth0/0/0 queries Vlanif100, while Eth0/0/0.1, or a PE VLAN
            // of -1, queries the interface itself.
            if (null != ifName && !ifName.contains(".") && null != vlanId && vlanId > 0) {
                String ifName2 = "Vlanif" + vlanId;
                moIf.setIfName(ifName2);//Vlanif100
            } else {
                moIf.setIfName(mo.getIfName());//Eth0/0/0
            }
            IVrfService vrfservice = Activator.getService(IVrfService.class);
            @SuppressWarnings("unchecked")
            Map<Interface,
                    QAsnInterfaceSrvInfo> vrfSrvInfos = vrfservice.queryVrfByInterfaces(Arrays.asList(moIf));
            // Only the first map value is read. An empty or null result, or a service with no
            // name, gives "_public_".
            if (null != vrfSrvInfos && !vrfSrvInfos.isEmpty()) {
                // 只会有一个接口下的vrf
                QAsnInterfaceSrvInfo ifSrvInfo = vrfSrvInfos.values().iterator().next();
                String vrfName = ifSrvInfo.poServiceName == null ? "_public_"
                        : StringUtil.globalString(ifSrvInfo.poServiceName);
                mo.setVrfName(vrfName);
            } else {
                mo.setVrfName("_public_");
            }
            getLogger().info("decodeVrfName vrfName = {}, ifName = {}",  mo.getVrfName(),  moIf.getIfName());
        } else {
            mo.setVrfName(StringUtil.globalString(asn.poVrfName));
        }        
    }

    public void decodeVrfKey(QAsnTestCaseArpInfo asn, ArpStaticTable mo) {
        if (asn.poVrfKey != null) {
            String fdn = StringUtil.globalString(asn.poVrfKey.strFDN);
            // "--".endsWith(fdn) holds for "", "-" and "--", so those leave the VRF key unset; any
            // other FDN is stored.
            if (!"--".endsWith(fdn)) {
                mo.setVrfKey(fdn);
            }
        }
    }
    
    public void encodeKeyProperties(ArpStaticTable mo, QAsnTestCaseArpInfo asn, IAsnTranslationContext context) {
        // "--" is the placeholder for no interface; when it or null is present, poOutIf keeps its
        // current value.
        if (mo.getIfName() != null && !"--".equals(mo.getIfName())) {
            Interface ifObject = new Interface();
            ifObject.setDevID(mo.getDevID());
            ifObject.setVrID(mo.getVrID());
            ifObject.setIfName(mo.getIfName());
            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
            asn.poOutIf = interfaceFdnParser.getUniResID(ifObject);
        }
    }
    
    /**
     * macAddr 3 - 6
     * @param mo mo
     * @param asn asn
     * @param context context
     */
    public void encodeMacAddr(ArpStaticTable mo, QAsnTestCaseArpInfo asn, IAsnTranslationContext context) {
        if (mo.getMacAddr() == null) {
            // A null MAC is sent empty; macAddr is a mandatory field and cannot stay null.
            asn.macAddr = new byte[0];
            return;
        }
        // "--" is sent verbatim; every other value, empty included, goes through format3MacTo6Mac.
        asn.macAddr = mo.getMacAddr().getBytes(StandardCharsets.UTF_8);
        if (!"--".equals(mo.getMacAddr())) {
            asn.macAddr = Utility.INSTANCE.format3MacTo6Mac(mo.getMacAddr()).getBytes(StandardCharsets.UTF_8);
        }
    }
    
}
