/*
 * Encodes and decodes a request made of userID, an optional poTaskFlag byte string and a nested
 * QAsnAggServiceList, all as one sequence. serialize and deserialize walk the fields in the same
 * order, so a change to one must be mirrored in the other. print writes the same fields as
 * indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateAggServiceReq implements FStruct {
    /**
     * Stays -1 unless it is set or deserialize finds an integer.
     */
    public int userID = -1;

    /**
     * Null means the optional element is left out of both the encoding and the printout.
     */
    public byte poTaskFlag[] = null;

    public com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggServiceList serviceList = new com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggServiceList();

    public QAsnCreateAggServiceReq() {
    }

    /**
     * The byte array is copied, so the new object and arg never share it; a null arg throws
     * NullPointerException.
     */
    public QAsnCreateAggServiceReq(QAsnCreateAggServiceReq arg) {
        this.userID = arg.userID;
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
        this.serviceList = new com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggServiceList(arg.serviceList);

    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy to close this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (poTaskFlag != null) {
            // deserialize checks for this same tag built from (2, 0), so both sides must keep it
            // in step.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        this.serviceList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
            userID = bi.intValue();
        }
        // poTaskFlag is read only when isNextOptional returns false for the tag; otherwise it
        // keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        this.serviceList.deserialize(dec);
        dec.finishedBy(seq_nr);

    }

    public void print(java.io.PrintStream os, int indent) {
        // No leading indent, because the caller has already printed "name = " on this line; with
        // indent 4 the fields get 6 spaces and the closing brace 4.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        if (poTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceList = ");
        this.serviceList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        // Closing flushes the PrintStream before the bytes are turned into a String.
        ps.close();
        return baos.toString();
    }


}
