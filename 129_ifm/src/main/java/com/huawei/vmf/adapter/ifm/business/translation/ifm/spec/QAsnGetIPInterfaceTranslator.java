/*
 * Builds a QAsnIPInterface from an Interface, in the encode direction only. encode first calls
 * setDefaultAsnValue. It then fills the resource ID from the device ID and from an FDN built from
 * device, VR and interface name. Finally it sets three flags: whether IPv6 is enabled, and whether
 * the IPv4 and IPv6 address lists are non-empty.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm.spec;

import com.huawei.network.qasn.m_q_ip_link_model.QAsnIPInterface;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import org.springframework.util.CollectionUtils;

public class QAsnGetIPInterfaceTranslator extends OnlyEncodeAsnTranslator<QAsnIPInterface, Interface> {
    /**
     * The IPv6 switch uses 1 for on and 2 for off, while the two address flags use 1 and 0.
     */
    private static final int ENABLEIPV6 = 1;

    private static final int DISABLEIPV6 = 2;

    private static final int ISIPV4ADDRYES = 1;

    private static final int ISIPV4ADDRNO = 0;

    private static final int ISIPV6ADDRYES = 1;

    private static final int ISIPV6ADDRNO = 0;

    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(Interface inf, QAsnIPInterface asn, IAsnTranslationContext context) throws VMFException {
        // Runs before the assignments below, so those fields end with the values set here whatever
        // it put in them.
        setDefaultAsnValue(asn);
        asn.resID.neID = inf.getDevID();
        asn.resID.strFDN = getBytes(InterfaceUtil.getInterfaceFdn(inf.getDevID(), inf.getVrID(), inf
                .getIfName()));

        // A null IPv6 setting counts as off, giving 2.
        asn.iEnableIpv6 = ((null != inf.getIpv6Enable() && inf.getIpv6Enable()) ? ENABLEIPV6 : DISABLEIPV6);
        asn.isIpv4Addr = encodeIsIpv4(inf);
        asn.isIpv6Addr = encodeIsIpv6(inf);
    }

    protected int encodeIsIpv4(Interface inf) {
        int isIp4Addr = ISIPV4ADDRNO;
        // Null and empty lists both give 0; one or more addresses give 1.
        if (!CollectionUtils.isEmpty(inf.getIpv4Addresss())) {
            isIp4Addr = ISIPV4ADDRYES;
        }
        return isIp4Addr;
    }

    protected int encodeIsIpv6(Interface inf) {
        int isIp6Addr = ISIPV6ADDRNO;
        if (!CollectionUtils.isEmpty(inf.getIpv6Addresss())) {
            isIp6Addr = ISIPV6ADDRYES;
        }
        return isIp6Addr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnIPInterface> getAsnClass() {
        return QAsnIPInterface.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<Interface> getMoClass() {
        return Interface.class;
    }

}
