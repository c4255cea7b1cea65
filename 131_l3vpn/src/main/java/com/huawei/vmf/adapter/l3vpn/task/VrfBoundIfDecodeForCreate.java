/*
 * Decodes a routing instance's SAP list for creation. Each SAP becomes an interface through
 * Utility.decodeSap and, when auto-pick is requested, takes the name and index of a freshly
 * allocated sub-interface. Each result is collected in ifMo2Create for the caller, and its serial
 * number is mapped to its resource ID in the caller's map. QAsnSapTranslator then decodes the
 * service-interface settings against the VRF.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.IVrfBoundIfDecoder;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnSapTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class VrfBoundIfDecodeForCreate implements IVrfBoundIfDecoder {

    /**
     * Accumulates across decode calls and is never cleared; the caller reads it through
     * getIfMo2Create.
     */
    private final Collection<Interface> ifMo2Create = new ArrayList<Interface>();

    @Override
    public void decode(IAsnTranslationContext context, L3vpnInstance vrf, QAsnRoutingInstance l3vpnInstanceAsn,
            Map<String, QAsnUniResID> serialNum2SapKey) throws VMFException {
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();

        for (Object sap : l3vpnInstanceAsn.sapList) {
            QAsnSAP sapAsn = (QAsnSAP) sap;
            Interface mo = Utility.INSTANCE.decodeSap(sapAsn, context);
            // A SAP that decodeSap cannot resolve is skipped entirely: no map entry, no ctpKey
            // rewrite and no service-interface decoding.
            if (mo == null) {
                continue;
            }

            // Only the first allocated sub-interface is used, and only its name and index are
            // copied, so the decoded mo stays the object that is stored.
            if (sapAsn.autopickSapID == 1) {
                Interface subSapMo = (Interface) Utility.INSTANCE.getIfService()
                        .allocSubIf(Arrays.asList(new Interface[]{mo}), context).iterator().next();
                mo.setIfName(subSapMo.getIfName()); // 保存申请子接口信息到SAPID信息集
                mo.setIfIndex(subSapMo.getIfIndex());
            }
            ifMo2Create.add(mo);

            // Two SAPs with the same serial number leave only the later resource ID in the map.
            if (sapAsn.ctpKey.poSerialNum != null) {
                String serialNum = StringUtil.globalString(sapAsn.ctpKey.poSerialNum);
                serialNum2SapKey.put(serialNum, ifFdnParser.getUniResID(mo));
            }

            // ctpKey无效时，用接口生成的资源标识替换
            if (!Utility.INSTANCE.isValidFdn(sapAsn.ctpKey)) {
                // Rewrites the request object in place, after the map entry has already been made
                // from the same interface.
                sapAsn.ctpKey = new InterfaceFdnParser().getUniResID(mo);
            }

            new QAsnSapTranslator().decodeServiceInterface(context, vrf, mo, sapAsn);
        }
    }

    public Collection<Interface> getIfMo2Create() {
        return ifMo2Create;
    }
}
