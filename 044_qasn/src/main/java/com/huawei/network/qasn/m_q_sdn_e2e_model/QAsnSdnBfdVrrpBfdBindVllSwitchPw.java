/*
 * Holds a next-peer address as raw bytes followed by one nested record, and writes, reads and
 * prints them in that order through the Encoder, Decoder and PrintStream it is given. Neither
 * member is optional, so no tags are set and both are always encoded.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBfdVrrpBfdBindVllSwitchPw implements FStruct {
    public byte[] strNextPeerIp;
    /**
     * Created eagerly so deserialize can decode into it in place. serialize and print call it
     * directly, so it must not be set to null.
     */
    public QAsnSdnMOVrrpTracePWInfo oPwInfo = new QAsnSdnMOVrrpTracePWInfo(); // QAsnSdnMOVrrpTracePWInfo

    public QAsnSdnBfdVrrpBfdBindVllSwitchPw() {
    }

    /**
     * other.strNextPeerIp must be non-null. The array is copied, and oPwInfo is rebuilt through
     * its own copy constructor.
     */
    public QAsnSdnBfdVrrpBfdBindVllSwitchPw(QAsnSdnBfdVrrpBfdBindVllSwitchPw other) {
        strNextPeerIp = new byte[other.strNextPeerIp.length];
        System.arraycopy(other.strNextPeerIp, 0, strNextPeerIp, 0, other.strNextPeerIp.length);
        oPwInfo = new QAsnSdnMOVrrpTracePWInfo(other.oPwInfo);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strNextPeerIp);
        oPwInfo.serialize(enc);
        enc.finishedBy(seq_nr);
        return;
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strNextPeerIp = dec.deserializeOctetString();
        // Decodes into the existing oPwInfo object rather than a new one, so a reused instance is
        // overwritten in place.
        oPwInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
        return;
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("strNextPeerIp = ");
        os.print(FStruFormat.convertToString(strNextPeerIp));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("oPwInfo = ");
        oPwInfo.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print((char) (' '));
        }
        os.print('}');
        return;
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
