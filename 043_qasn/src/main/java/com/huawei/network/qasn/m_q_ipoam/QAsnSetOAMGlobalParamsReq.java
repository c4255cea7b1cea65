/*
 * Carries a request of two integers plus a nested QAsnOamGlobalInfo, and converts it to and from
 * an encoded SEQUENCE through the Encoder and Decoder. serialize and deserialize walk the fields
 * in the same order, so the writes in one must match the reads in the other. print renders an
 * indented text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetOAMGlobalParamsReq implements FStruct {
    /**
     * userID
     */
    public int userID;
    /**
     * neID
     */
    public int neID;
    /**
     * oOamGlobalInfo
     */
    public QAsnOamGlobalInfo oOamGlobalInfo;

    /**
     * No argument Constructor.
     */
    public QAsnSetOAMGlobalParamsReq() {
        // -1 marks a value not yet set; deserialize keeps it when the decoder yields null for that
        // integer.
        userID = -1;
        neID = -1;
        oOamGlobalInfo = new QAsnOamGlobalInfo();
    }

    /**
     * Clone Constructor
     */
    public QAsnSetOAMGlobalParamsReq(QAsnSetOAMGlobalParamsReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        // A new nested object is built from the argument's, so this request and the argument do
        // not hold the same QAsnOamGlobalInfo reference.
        oOamGlobalInfo = new QAsnOamGlobalInfo(arg.oOamGlobalInfo);
    }

    /**
     * Specific implementation of the FStruct.serialize() method.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy after the last field, which closes
        // the SEQUENCE opened here.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        oOamGlobalInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Specific implementation of the FStruct.deserialize() method.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            // intValue keeps only the low 32 bits, so a decoded value too large for an int wraps;
            // for example 4294967301 becomes 5.
            userID = userIDValue.intValue();
        } 
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue) {
            neID = neIDValue.intValue();
        } 
        oOamGlobalInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Specific implementation of the FStruct.print() method.
     */
    public void print(java.io.PrintStream os, int indent) {
        // The opening brace follows whatever the caller already printed on the line, and each
        // field line is indented by indent + 2 spaces; with indent 0 a fresh object prints "{ --
        // SEQUENCE --" then "  userID = -1,".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("oOamGlobalInfo = ");
        oOamGlobalInfo.print(os, (indent + 2));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Specific implementation of the FStruct.print() method.
     */
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Specific implementation of the FStruct.toString() method.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

};
