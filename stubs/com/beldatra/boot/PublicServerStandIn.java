// Stand-in for the platform's public server process (process 178, a host outside the project): its circuit-pack
// type query on the bus (0xB00771, as 060's TECircuitPackDescriptionImpl asks it for the transport domain), answered
// with the circuit-pack types that the NE types' description packages on the class path describe.
package com.beldatra.boot;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnCircuitpackTypeInfo;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetCircuitpackTypeReq;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetCircuitpackTypeRsp;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * The public server: process 178/0 answers 0xB00771 for the transport domain (1) with the circuit-pack types its
 * NE types describe (name and type ID), read at start as the NE manager reads them: the NE types of
 * nemgr/device/ne_domain_version.xml, the files their domain's conf/ne.xml includes, the board types' macro names
 * there, and each one's circuit pack in core/conf/xml/pnp/core/&lt;name&gt;.xml. Another domain is answered with an
 * error result, as the server holds the types of the transport domain only.
 */
public final class PublicServerStandIn {
    private static final int GET_CIRCUITPACK_TYPE = 0xB00771;

    private static final int TRANS_DOMAIN = 1;

    /** the result of a query of a domain the server holds no types of */
    private static final int UNKNOWN_DOMAIN = 1;

    private final Map<String, Integer> circuitPacks;

    private PublicServerStandIn(Map<String, Integer> circuitPacks) {
        this.circuitPacks = circuitPacks;
    }

    /** Reads the circuit-pack types the NE types describe and hosts process 178/0. */
    public static PublicServerStandIn start() throws Exception {
        PublicServerStandIn server = new PublicServerStandIn(circuitPacks());
        IProxyService process = MsgProxy.getProxyService(new ProcessInfo((char) 178, (char) 0));
        process.addMessageListener(GET_CIRCUITPACK_TYPE, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                QAsnNmsGetCircuitpackTypeReq req = new QAsnNmsGetCircuitpackTypeReq();
                AsnCoder.deserialize(msg.getData(), req);
                return 0 == process.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader),
                    server.answer(req));
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
        return server;
    }

    private QAsnNmsGetCircuitpackTypeRsp answer(QAsnNmsGetCircuitpackTypeReq req) {
        QAsnNmsGetCircuitpackTypeRsp rsp = new QAsnNmsGetCircuitpackTypeRsp();
        for (Object domain : req.netDomain) {
            if (TRANS_DOMAIN != (Integer) domain) {
                rsp.result.retCode = UNKNOWN_DOMAIN;
                return rsp;
            }
        }
        circuitPacks.forEach((name, type) -> {
            QAsnCircuitpackTypeInfo info = new QAsnCircuitpackTypeInfo();
            info.cpTypeID = BigInteger.valueOf(type);
            info.netDomain = TRANS_DOMAIN;
            info.cpTypeName = name.getBytes(StandardCharsets.UTF_8);
            info.cpDescription = new byte[0];
            rsp.cpTypeInfo.add(info);
        });
        rsp.result.isSuccess = true;
        return rsp;
    }

    /** The circuit packs of the NE types' description packages: name to type ID. */
    private static Map<String, Integer> circuitPacks() throws Exception {
        Map<String, Integer> types = new TreeMap<>();
        for (Element ne : elements("nemgr/device/ne_domain_version.xml", "ne")) {
            for (Element include : elements("nemgr/device/" + ne.getAttribute("domain") + "/conf/ne.xml", "include")) {
                for (Element macros : elements(include.getAttribute("file"), "macro_desc")) {
                    NamedNodeMap names = macros.getAttributes();
                    for (int i = 0; i < names.getLength(); i++) {
                        String file = "core/conf/xml/pnp/core/" + names.item(i).getNodeName() + ".xml";
                        for (Element pack : elements(file, "circuitpack_desc")) {
                            types.put(pack.getAttribute("cp_type_name"),
                                Integer.valueOf(pack.getAttribute("macro_value")));
                        }
                    }
                }
            }
        }
        return types;
    }

    /** The elements of a tag in a class-path XML file (none when the file is absent). */
    private static List<Element> elements(String file, String tag) throws Exception {
        List<Element> found = new ArrayList<>();
        try (InputStream in = PublicServerStandIn.class.getResourceAsStream("/" + file)) {
            if (in == null) {
                return found;
            }
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getElementsByTagName(tag);
            for (int i = 0; i < nodes.getLength(); i++) {
                found.add((Element) nodes.item(i));
            }
        }
        return found;
    }
}
