/*
 * Aggregates one L3VPN service's base data, routing-instance list, service-link list, an operation
 * type, an auto-create flag and extended info, and converts it to and from the fstru encoding as a
 * single sequence. serialize and deserialize delegate each nested object to its own method in the
 * same fixed order, so the two orders must stay aligned. The nested objects are created with the
 * instance so that deserialize can fill them in place. print and toString render the same fields
 * as indented text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnL3vpnDetailInfo implements FStruct {
    public QAsnSdnServiceBase oBaseInfo = new QAsnSdnServiceBase();
    public QAsnSdnRoutingInstanceList oVrfList = new QAsnSdnRoutingInstanceList();
    public QAsnSdnL3vpnServiceLinkList oServiceLinkList = new QAsnSdnL3vpnServiceLinkList();
    /**
     * -1 is the value left in place when decoding yields no operation type, so on a fresh object
     * it marks an unset type.
     */
    public int iOperType = -1;
    public boolean bIsAutoCreateSrvLink;
    public QAsnSdnL3vpnServiceExtendInfo extendInfo = new QAsnSdnL3vpnServiceExtendInfo();


    public QAsnSdnL3vpnDetailInfo() {
    }

    public QAsnSdnL3vpnDetailInfo(QAsnSdnL3vpnDetailInfo arg) {
        // Each nested field is rebuilt through its type's copy constructor instead of sharing
        // arg's object, so every nested field of arg must be non-null.
        this.oBaseInfo = new QAsnSdnServiceBase(arg.oBaseInfo);
        this.oVrfList = new QAsnSdnRoutingInstanceList(arg.oVrfList);
        this.oServiceLinkList = new QAsnSdnL3vpnServiceLinkList(arg.oServiceLinkList);
        this.iOperType = arg.iOperType;
        this.bIsAutoCreateSrvLink = arg.bIsAutoCreateSrvLink;
        this.extendInfo = new QAsnSdnL3vpnServiceExtendInfo(arg.extendInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.oBaseInfo.serialize(enc);
        this.oVrfList.serialize(enc);
        this.oServiceLinkList.serialize(enc);
        // The int is widened to long and wrapped as a BigInteger, so the default -1 is encoded as
        // the integer -1.
        enc.serializeInteger(BigInteger.valueOf((long)this.iOperType));
        enc.serializeBoolean(this.bIsAutoCreateSrvLink);
        this.extendInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.oBaseInfo.deserialize(dec);
        this.oVrfList.deserialize(dec);
        this.oServiceLinkList.deserialize(dec);
        // A null result leaves iOperType unchanged. Otherwise intValue keeps only the low 32 bits,
        // so a decoded 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if(null != bi) {
            this.iOperType = bi.intValue();
        }

        // Reading continues in serialize's order: the flag follows the integer, and extendInfo
        // comes last, before the sequence is closed.
        this.bIsAutoCreateSrvLink = dec.deserializeBoolean();
        this.extendInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("oBaseInfo = ");
        // Nested values print at indent + 2, so their closing brace lines up under this field's
        // label.
        this.oBaseInfo.print(os, indent + 2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("oVrfList = ");
        this.oVrfList.print(os, indent + 2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("oServiceLinkList = ");
        this.oServiceLinkList.print(os, indent + 2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iOperType = ");
        os.print(this.iOperType);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("bIsAutoCreateSrvLink = ");
        os.print(this.bIsAutoCreateSrvLink);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("extendInfo = ");
        this.extendInfo.print(os, indent + 2);
        os.println();

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
