/*
 * Holds three integer settings, a next-peer address as raw bytes and a nested record, and writes,
 * reads and prints them in that fixed order through the Encoder, Decoder and PrintStream it is
 * given. All five members are always encoded, with no optional parts or tags, so deserialize must
 * read exactly the sequence that serialize writes.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBfdVrrpBfdBindVsiPw implements FStruct {
    /**
     * The integers default to -1 and keep that value when the decoder returns null for them.
     */
    public int iNodeType = -1;
    public int iTtlMode = -1;
    public int iTtl = -1;
    public byte[] strNextPeerIp;
    public QAsnSdnMOVrrpTracePWInfo oPwInfo = new QAsnSdnMOVrrpTracePWInfo(); // QAsnSdnMOVrrpTracePWInfo

    public QAsnSdnBfdVrrpBfdBindVsiPw() {
    }

    /**
     * other.strNextPeerIp must be non-null. The array is copied, and oPwInfo is rebuilt through
     * its own copy constructor.
     */
    public QAsnSdnBfdVrrpBfdBindVsiPw(QAsnSdnBfdVrrpBfdBindVsiPw other) {
        iNodeType = other.iNodeType;
        iTtlMode = other.iTtlMode;
        iTtl = other.iTtl;
        strNextPeerIp = new byte[other.strNextPeerIp.length];
        System.arraycopy(other.strNextPeerIp, 0, strNextPeerIp, 0, other.strNextPeerIp.length);
        oPwInfo = new QAsnSdnMOVrrpTracePWInfo(other.oPwInfo);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iNodeType));
        enc.serializeInteger(BigInteger.valueOf(iTtlMode));
        enc.serializeInteger(BigInteger.valueOf(iTtl));
        enc.serializeOctetString(strNextPeerIp);
        oPwInfo.serialize(enc);
        enc.finishedBy(seq_nr);
        return;
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves the field as it was. A non-null one is narrowed with intValue,
        // keeping the low 32 bits, so 4294967297 (2^32 + 1) becomes 1.
        BigInteger nodeType = dec.deserializeInteger();
        if (null != nodeType) {
            iNodeType = nodeType.intValue();
        }
        BigInteger ttlMode = dec.deserializeInteger();
        if (null != ttlMode) {
            iTtlMode = ttlMode.intValue();
        }
        BigInteger ttl = dec.deserializeInteger();
        if (null != ttl) {
            iTtl = ttl.intValue();
        }
        strNextPeerIp = dec.deserializeOctetString();
        // Decodes into the existing oPwInfo, so that field must not have been set to null.
        oPwInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
        return;
    }

    /**
     * Members print one per line after indent + 2 spaces, each ending in a comma except oPwInfo,
     * which prints its own nested block at that deeper indent. The closing brace goes at indent
     * with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("iNodeType = ");
        os.print(iNodeType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("iTtlMode = ");
        os.print(iTtlMode);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("iTtl = ");
        os.print(iTtl);
        os.println(',');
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

    /**
     * Captures the print output at indent 0 in memory and turns it into a String with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
