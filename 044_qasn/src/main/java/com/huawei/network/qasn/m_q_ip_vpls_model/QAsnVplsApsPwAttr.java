/*
 * Holds one pseudowire entry: a QAsnUniResID key, the byte array strPeerIP and two ints. It
 * converts the entry to and from an encoded sequence with the fstru Encoder and Decoder and prints
 * it as indented text. serialize writes the four fields in declaration order, and deserialize must
 * read them in that same order. There are no optional fields. QAsnVplsApsPwAttrList encodes,
 * decodes and prints lists of these.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsApsPwAttr implements FStruct {
    public QAsnUniResID pwKey = new QAsnUniResID();
    public byte[] strPeerIP;
    public int iPwID = -1;
    public int iPwEncType = -1;

    public QAsnVplsApsPwAttr() {
    }

    /**
     * strPeerIP is copied into a new array, so arg.strPeerIP must be non-null. The key goes
     * through the QAsnUniResID copy constructor, and the ints are copied as values.
     */
    public QAsnVplsApsPwAttr(QAsnVplsApsPwAttr arg) {
        this.pwKey = new QAsnUniResID(arg.pwKey);
        this.strPeerIP = new byte[arg.strPeerIP.length];
        System.arraycopy(arg.strPeerIP, 0, this.strPeerIP, 0, arg.strPeerIP.length);
        this.iPwID = arg.iPwID;
        this.iPwEncType = arg.iPwEncType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.pwKey.serialize(enc);
        enc.serializeOctetString(this.strPeerIP);
        enc.serializeInteger(BigInteger.valueOf(this.iPwID));
        enc.serializeInteger(BigInteger.valueOf(this.iPwEncType));
        enc.finishedBy(seq_nr);
    }

    /**
     * An integer the decoder returns as null leaves its field unchanged, -1 on a fresh object.
     * intValue keeps only the low 32 bits of a larger value, so 2^32 + 3 would decode as 3.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.pwKey.deserialize(dec);
        this.strPeerIP = dec.deserializeOctetString();
        BigInteger pwIdValue = dec.deserializeInteger();
        if (null != pwIdValue) {
            this.iPwID = pwIdValue.intValue();
        }
        BigInteger pwEncTypeValue = dec.deserializeInteger();
        if (null != pwEncTypeValue) {
            this.iPwEncType = pwEncTypeValue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields print at indent + 2 and the nested key at indent + 2. The last field is followed by a
     * bare newline, not a comma. The closing brace goes at indent with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pwKey = ");
        this.pwKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strPeerIP = ");
        os.print(FStruFormat.convertToString(this.strPeerIP));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPwID = ");
        os.print(this.iPwID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPwEncType = ");
        os.print(this.iPwEncType);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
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
