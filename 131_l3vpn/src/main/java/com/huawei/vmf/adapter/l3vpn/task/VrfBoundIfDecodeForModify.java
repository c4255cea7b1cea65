/*
 * Applies SAP changes to a VRF during a modify. Nothing happens unless isModifyProperty reports
 * value 32 in the VRF's operation mask. For each SAP, the interface is decoded, optionally
 * replaced by an allocated sub-interface, and linked to the VRF through a new L3vpnIf. That
 * binding is then recorded as a create or a delete, depending on whether the SAP mask reports
 * value 1 or value 2.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.IVrfBoundIfDecoder;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnSapTranslator;

import java.util.Arrays;
import java.util.Map;

public class VrfBoundIfDecodeForModify implements IVrfBoundIfDecoder {
    private static final OssLog logger = OssLogFactory.getLogger(VrfBoundIfDecodeForModify.class);

    @Override
    public void decode(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf, QAsnRoutingInstance vrfAsn,
            Map<String, QAsnUniResID> serialNum2SapKey) throws VMFException {
        // The guard logs an error and returns without touching serialNum2SapKey or the
        // transaction.
        if (!AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, vrfAsn.poOperMask,
                32)) {
            logger.error("Decode VrfBoundIfDecodeForModify failed.");
            return;
        }
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();

        for (Object asn : vrfAsn.sapList) {
            QAsnSAP sapAsn = (QAsnSAP) asn;
            Interface ifMo = Utility.INSTANCE.decodeSap(sapAsn, asnTranslatorContext);
            if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, sapAsn.poOperMask,
                    1)) {
                // Unlike the create path, ifMo is replaced by the allocated sub-interface object
                // itself rather than copying its name and index.
                if (sapAsn.autopickSapID == 1) {
                    ifMo = (Interface) Utility.INSTANCE.getIfService()
                            .allocSubIf(Arrays.asList(new Interface[]{ifMo}), asnTranslatorContext).iterator().next();
                }
            }
            // Stores the serial number both on the interface and in the caller's map. It is
            // skipped when decodeSap returned no interface.
            if ((sapAsn.ctpKey.poSerialNum != null) && (null != ifMo)) {
                ifMo.setSerialNum(StringUtil.globalString(sapAsn.ctpKey.poSerialNum));
                String serialNum = StringUtil.globalString(sapAsn.ctpKey.poSerialNum);
                serialNum2SapKey.put(serialNum, ifFdnParser.getUniResID(ifMo));
            }

            vrf.addKeyRefMo(ifMo);
            new QAsnSapTranslator().decodeServiceInterface(asnTranslatorContext, vrf, ifMo, sapAsn);
            // A fresh binding is built for every SAP, keyed from the VRF. Its interface name is
            // set only when an interface was decoded.
            L3vpnIf boundIf = new L3vpnIf();
            Utility.INSTANCE.setChildMoKeyByParentMo(boundIf, vrf);
            if (null != ifMo) {
                boundIf.setIfName(ifMo.getIfName());
            }
            // The binding is attached to the VRF whatever the operation; only the change record
            // below distinguishes a create from a delete.
            vrf.addL3vpnIfs(Arrays.asList(new L3vpnIf[]{boundIf}));

            // Because this is an if/else chain, value 1 wins when the mask also reports value 2.
            if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, sapAsn.poOperMask,
                    1)) {// 绑定物理接口，或自动分配子接口
                if (null != ifMo) {
                    // Resets the deploy status of the newly bound interface to 0.
                    ifMo.setDeployStatus(0);
                }

                asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnIf.class).addCreate(boundIf);
                asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnInstance.class)
                        .addModify(vrf, new PropertyChangeItem("l3vpnIfs"));

                // The ctpKey is rewritten only in the create branch; deleted SAPs keep their
                // original key.
                if (!Utility.INSTANCE.isValidFdn(sapAsn.ctpKey)) {
                    sapAsn.ctpKey = new InterfaceFdnParser().getUniResID(ifMo);
                }
            } else if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, sapAsn.poOperMask,
                    2)) {// 删除接口
                // The delete record uses the freshly built binding, which carries the VRF key and
                // the interface name.
                asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnIf.class).addDelete(boundIf);
                asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnInstance.class)
                        .addModify(vrf, new PropertyChangeItem("l3vpnIfs"));
            } else {
                logger.warn("decode else");
            }

            // Runs for every SAP with a decoded interface, whichever branch of the mask check was
            // taken.
            if ((null != Utility.INSTANCE.getIfService()) && (null != ifMo)) {
                Utility.INSTANCE.getIfService().processVclusterIf(ifMo, sapAsn, asnTranslatorContext);
            }
        }
    }

}
