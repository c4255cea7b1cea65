/*
 * Declares interface naming and encoding utilities. Three methods map between an NE-and-port
 * string or a resource ID and a port index-and-string model, and each writes into its last
 * argument. The PTN methods pack names onto given Interface objects, either singly, as a
 * collection or with a map of FDN types. Two others encode IPv4 and MTU data into ASN objects.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.util;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnNEAndPortString;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortIndexAndString;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;

import java.util.Collection;
import java.util.Map;

public interface IInterfaceUtilExtPoint {
    void packFdnByIfName(QAsnNEAndPortString modelNEAndPortString,
        QAsnPortIndexAndString modelPortIndexAndString);

    void packIfNameByFdn(QAsnUniResID modelUniResID, QAsnPortIndexAndString modelReturn);

    /**
     * Overloaded by the Collection form further down. A single Interface argument and a collection
     * argument therefore bind to different methods at compile time.
     */
    public void packInterfaceNameForPTN(Interface netItf);

    public void packInterfaceNameForPTNAndBoard(Interface netItf, Map<String, String> mapFdnTypes);

    public void packPortNameForPTN(Interface moUpmPort);

    public void encodePortDetailInfoForIP(Ipv4Address ipv4Address, QAsnPortDetailInfo asnObj);

    void queryRealIfNameByPackName(QAsnNEAndPortString modelNEAndPortString,
        QAsnPortIndexAndString modelPortIndexAndString);

    void encodeMtu(QAsnSAP asnObj, Interface networkPort, IAsnTranslationContext context);

    void packInterfaceNameForPTN(Collection<Interface> listItf);

}
