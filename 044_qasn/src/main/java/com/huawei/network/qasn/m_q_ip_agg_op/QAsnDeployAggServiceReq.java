/*
 * Encodes and decodes a request made of userID, an optional poTaskFlag byte string and a
 * QAsnAggServiceList, all as one sequence. serialize and deserialize share one field order and one
 * tag for the optional element, and that order is part of the encoded form. print renders the
 * values as indented text, which toString returns.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeployAggServiceReq implements FStruct {
    /**
     * -1 is the value seen when no integer has been set or decoded.
     */
    public int userID = -1;

    public byte poTaskFlag[] = null;

    public com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggServiceList serviceList = new com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggServiceList();

    public QAsnDeployAggServiceReq() {
    }

    /**
     * Produces an independent copy of the byte array; the service list comes from its own copy
     * constructor.
     */
    public QAsnDeployAggServiceReq(QAsnDeployAggServiceReq arg) {
        this.userID = arg.userID;
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
        this.serviceList = new com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggServiceList(arg.serviceList);

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Written unconditionally, even when it is still -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (poTaskFlag != null) {
            // The implicit tag must be set just before the octet string it marks.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        this.serviceList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // BigInteger.intValue wraps values outside int range, so 2147483648 becomes -2147483648.
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        // When isNextOptional returns true for the tag, poTaskFlag stays as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        this.serviceList.deserialize(dec);
        dec.finishedBy(seq_nr);

    }

    public void print(java.io.PrintStream os, int indent) {
        // Starts without indent because it continues the caller's "name = " line.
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
        // The closing brace sits at indent, two spaces left of the fields.
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        // Closing flushes the stream so baos holds all printed output.
        ps.close();
        return baos.toString();
    }


}
