/*
 * Holds a request made of a device number, an interface name as raw bytes and a nested user-info
 * record, and converts it to and from the Encoder/Decoder format as one sequence. serialize and
 * deserialize handle the three fields in the same fixed order, and that order is what lets the two
 * sides understand each other. print and toString render the same fields as indented text. The
 * user-info field is created eagerly, so deserialize can fill it in place without a null check.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosQueryIFQosReq implements FStruct {
    public BigInteger iDevID;
    public byte[] strIFName;

    public AsnDmfUserInfo oUserInfo = new AsnDmfUserInfo();

    public AsnEmlQosQueryIFQosReq() {
    }

    /**
     * Produces an independent copy. The name bytes are copied into a new array and the user info
     * is copied through its own copy constructor. iDevID is shared, which is harmless because
     * BigInteger is immutable. source.strIFName must not be null, because its length is read.
     */
    public AsnEmlQosQueryIFQosReq(AsnEmlQosQueryIFQosReq source) {
        this.iDevID = source.iDevID;
        this.strIFName = new byte[source.strIFName.length];
        System.arraycopy(source.strIFName, 0, this.strIFName, 0, source.strIFName.length);
        this.oUserInfo = new AsnDmfUserInfo(source.oUserInfo);
    }

    /**
     * The handle from serializeSequence must be passed back to finishedBy once the last field is
     * written. This closes the sequence that holds iDevID, strIFName and oUserInfo, in that order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strIFName);
        oUserInfo.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * Fields are read in exactly the order serialize writes them. Reordering either method alone
     * breaks decoding of the other's output.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iDevID = dec.deserializeInteger();
        strIFName = dec.deserializeOctetString();
        oUserInfo.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Writes each field on its own line, indented two spaces past indent. The nested record is
     * printed at indent + 2. The closing brace sits at indent and has no trailing newline, so the
     * caller controls what follows it. iDevID must be non-null, because its toString is called.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strIFName = ");
        os.print(FStruFormat.convertToString(strIFName));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oUserInfo = ");
        oUserInfo.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');

    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print(os, 0) into an in-memory buffer and decodes it with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
