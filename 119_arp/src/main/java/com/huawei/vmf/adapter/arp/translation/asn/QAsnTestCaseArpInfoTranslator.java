/*
 * Converts between a test-case ARP record in ASN form and the ArpStaticTable model, handing
 * interface, MAC, VLAN and VRF details to QAsnTestCaseArpInfoSpecTranslator. decode fills the
 * model, stores it in the context and gets the operation type from setAddOrDeleted. Unless that
 * type is a delete, decode then finishes the remaining fields and writes a freshly built FDN back
 * into the ASN key. encode builds the key FDN from the model first and then copies each field
 * across.
 */
package com.huawei.vmf.adapter.arp.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_arp_model.QAsnTestCaseArpInfo;
import com.huawei.vmf.adapter.arp.common.ArpStaticInfoFdnParser;
import com.huawei.vmf.adapter.arp.translation.asn.spec.QAsnTestCaseArpInfoSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.nio.charset.StandardCharsets;

/**
 * 转换QAsnTestCaseArpInfo=ArpStaticTable
 */
public class QAsnTestCaseArpInfoTranslator extends AbstractAsnTranslator<QAsnTestCaseArpInfo, ArpStaticTable> {
    /**
     * 测试用例ARP特件转换器
     */
    private QAsnTestCaseArpInfoSpecTranslator qasnTestArpSpecTranslator = new QAsnTestCaseArpInfoSpecTranslator();
    
    private ArpStaticInfoFdnParser arpFdnParser = new ArpStaticInfoFdnParser();
    
    @Override
    public void decode(QAsnTestCaseArpInfo asn, ArpStaticTable mo, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        mo.setDevID(asn.oArpFdnKey.neID);
        qasnTestArpSpecTranslator.decodeKeyProperties(asn, mo, context);
        mo.setIpAddr(strValue(asn.ipAddr));
        if (StringUtil.isEmpty(mo.getIpAddr())) {
            //给个默认的
            mo.setIpAddr("");
        }
        //6转3
        qasnTestArpSpecTranslator.decodeMacAddr(asn, mo, context);             
        mo.setIsTestCase(1);
        mo.setTestCaseName(strValue(asn.oCaseKey.strFDN));
        // Either branch overwrites any interface name that decodeKeyProperties set from poOutIf. A
        // missing name becomes the placeholder "--", which encodeKeyProperties treats as no
        // interface.
        if (null != asn.poOutIfName) {
            mo.setIfName(AsnUtil.strValue(asn.poOutIfName));
        } else {
            mo.setIfName("--");
        }
        
        //传递到context
        context.addProperty(ArpStaticTable.class.getName(), mo);
        //新增，修改，删除
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // On delete the method returns here, so the VLAN and VRF steps and the FDN rewrite are
        // skipped and asn keeps its incoming key.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        
        qasnTestArpSpecTranslator.decodeCeVlan(asn, mo);
        // PE VLAN must be decoded before decodeVrfName, which reads mo.getPeVid() to choose the
        // Vlanif interface it queries.
        qasnTestArpSpecTranslator.decodePeVlan(asn, mo);
        qasnTestArpSpecTranslator.decodeVrfName(asn, mo);
        qasnTestArpSpecTranslator.decodeVrfKey(asn, mo);
        //修改FDN
        String fdn = arpFdnParser.getFdn(mo);
        asn.oArpFdnKey.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
        asn.oArpFdnKey.strMOC = FDNUtil.getFdnType(fdn).getBytes(StandardCharsets.UTF_8);
    }
    
    @Override
    public void encode(ArpStaticTable mo, QAsnTestCaseArpInfo asn, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        
        asn.oArpFdnKey.neID = mo.getDevID();
        String fdn = arpFdnParser.getFdn(mo);
        asn.oArpFdnKey.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
        asn.oArpFdnKey.strMOC = FDNUtil.getFdnType(fdn).getBytes(StandardCharsets.UTF_8);
        
        qasnTestArpSpecTranslator.encodeKeyProperties(mo, asn, context);
        
        asn.ipAddr = mo.getIpAddr().getBytes(StandardCharsets.UTF_8);
        //macaddress由3转6
        qasnTestArpSpecTranslator.encodeMacAddr(mo, asn, context);
        
        if (null != mo.getTestCaseName()) {
            String strFdn = mo.getTestCaseName();
            String[] fdns = strFdn.split(",");
            String[] neidStr = fdns[0].split("=");
            // The case NE ID comes from the first comma-separated FDN segment. For "NE=12,X=3",
            // the segment "NE=12" splits on '=' to "12", giving neID 12. A first segment without
            // '=', or with a non-integer value, makes this throw.
            asn.oCaseKey.neID = Integer.parseInt(neidStr[1]);      
            asn.oCaseKey.strFDN = strFdn.getBytes(StandardCharsets.UTF_8);
            asn.oCaseKey.strMOC = FDNUtil.getFdnType(mo.getTestCaseName()).getBytes(StandardCharsets.UTF_8);
        }
        if (null != mo.getIfName()) {            
            asn.poOutIfName = mo.getIfName().getBytes(StandardCharsets.UTF_8);
        }
        // VLANs are copied unchanged, so the -1 that decode stores for an out-of-range VLAN is
        // sent back as -1.
        asn.poCVlan = mo.getCeVid();
        asn.poPVlan = mo.getPeVid();
        // A null or "--" VRF name is sent as "_public_", the same name decodeVrfName falls back
        // to.
        if (null != mo.getVrfName() && !"--".equals(mo.getVrfName())) {
            asn.poVrfName = mo.getVrfName().getBytes(StandardCharsets.UTF_8);
        } else {
            asn.poVrfName = "_public_".getBytes(StandardCharsets.UTF_8);
        }
        //vrfkey
        if (null != mo.getVrfKey()) {
            asn.poVrfKey = new QAsnUniResID();
            asn.poVrfKey.strFDN = mo.getVrfKey().getBytes(StandardCharsets.UTF_8);
            asn.poVrfKey.strMOC = FDNUtil.getFdnType(mo.getVrfKey()).getBytes(StandardCharsets.UTF_8);
        }
    }
    
    public Class<QAsnTestCaseArpInfo> getAsnClass() {
        return QAsnTestCaseArpInfo.class;
    }
    
    public Class<ArpStaticTable> getMoClass() {
        return ArpStaticTable.class;
    }
    
}
