/*
 * Holds a remote and a source address as raw bytes, a nested record and an optional second nested
 * record, and converts them to and from a sequence through the given Encoder and Decoder. The last
 * member is the only optional one. It is tagged with the tag built from (2, 0) on both the write
 * and the read side, and is left out of the encoding and of the printed text when null. print and
 * toString render the members as indented text in the same order.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBfdVrrpBfdBindVrfIp implements FStruct {
    public byte[] strRemoteIp;
    public byte[] strSourceIp;
    public QAsnSdnBfdVrrpBfdVrfInfo oVrfInfo = new QAsnSdnBfdVrrpBfdVrfInfo(); // QAsnSdnBfdVrrpBfdVrfInfo
    /**
     * Null means absent: serialize skips it and print leaves it out.
     */
    public QAsnSdnSapKeyEx poOutInfFdn = null; // QAsnSdnSapKeyEx

    public QAsnSdnBfdVrrpBfdBindVrfIp() {
    }

    /**
     * Both byte arrays in other must be non-null. They are copied into new arrays, oVrfInfo is
     * always rebuilt, and poOutInfFdn is rebuilt only when present.
     */
    public QAsnSdnBfdVrrpBfdBindVrfIp(QAsnSdnBfdVrrpBfdBindVrfIp other) {
        strRemoteIp = new byte[other.strRemoteIp.length];
        System.arraycopy(other.strRemoteIp, 0, strRemoteIp, 0, other.strRemoteIp.length);
        strSourceIp = new byte[other.strSourceIp.length];
        System.arraycopy(other.strSourceIp, 0, strSourceIp, 0, other.strSourceIp.length);
        oVrfInfo = new QAsnSdnBfdVrrpBfdVrfInfo(other.oVrfInfo);
        if (other.poOutInfFdn != null) {
            poOutInfFdn = new QAsnSdnSapKeyEx(other.poOutInfFdn);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strRemoteIp);
        enc.serializeOctetString(strSourceIp);
        // oVrfInfo is written with no tag of its own, so it must be non-null, and it sits between
        // the addresses and the optional member.
        oVrfInfo.serialize(enc);
        if (poOutInfFdn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poOutInfFdn.serialize(enc);
        }
        enc.finishedBy(seq_nr);
        return;
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strRemoteIp = dec.deserializeOctetString();
        strSourceIp = dec.deserializeOctetString();
        oVrfInfo.deserialize(dec);
        // Decoded only when isNextOptional returns false for the tag; otherwise poOutInfFdn keeps
        // whatever it held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poOutInfFdn = new QAsnSdnSapKeyEx();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poOutInfFdn.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
        return;
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("strRemoteIp = ");
        os.print(FStruFormat.convertToString(strRemoteIp));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("strSourceIp = ");
        os.print(FStruFormat.convertToString(strSourceIp));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print((char) (' '));
        }
        os.print("oVrfInfo = ");
        oVrfInfo.print(os, indent + 2);
        os.println(',');
        if (poOutInfFdn != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print((char) (' '));
            }
            os.print("poOutInfFdn = ");
            poOutInfFdn.print(os, indent + 2);
            os.println();
        }
        // Closing brace at the caller's indent, with no trailing newline, so the enclosing printer
        // can add its own separator.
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
