/*
 * Builds a request that carries two integer identifiers and a QAsnuTQosMappingBase, encoded as a
 * SEQUENCE of userID, then neID, then oDSMappingBase. deserialize reads the three parts back in
 * the same order, so the two methods must change together. The integers pass through the encoder
 * as BigInteger and are narrowed back to int when decoded. print and toString render the fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*-----------------------------------------------------------------
 * QAsnuTGetDSMappingReq.java
 */
public class QAsnuTGetDSMappingReq
    implements FStruct {
    /**
     * -1 is the starting value; deserialize leaves it unchanged when the decoder returns null, and
     * neID follows the same rule.
     */
    public int userID = -1;

    public int neID = -1;

    public QAsnuTQosMappingBase oDSMappingBase = new QAsnuTQosMappingBase();

    /** Creates an initialized structure. */
    public QAsnuTGetDSMappingReq() {
    }

    /** Creates a deep copy of an existing structure. */
    public QAsnuTGetDSMappingReq(QAsnuTGetDSMappingReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
        // A new QAsnuTQosMappingBase is built, so the copy and arg do not share the mapping base.
        oDSMappingBase = new QAsnuTQosMappingBase(arg.oDSMappingBase);
    }

    /** Implementation of the FStruct interface. */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens the int exactly, so the default -1 is encoded as a negative
        // integer.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        oDSMappingBase.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value of 2^32 + 5 becomes 5.
            this.userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.neID = bi.intValue();
        }
        // Decoded into the existing instance, so oDSMappingBase must be non-null before
        // deserialize runs.
        oDSMappingBase.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /*----------------------------------
     *  Utility routines
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oDSMappingBase = ");
        oDSMappingBase.print(os, indent + 2);
        // The last field ends with a newline instead of ',', and the closing brace then goes at
        // the caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
