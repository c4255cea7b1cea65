/*
 * Holds one ASN.1 SEQUENCE made of a QAsnOTNXCPair followed by an int trailID, and converts it to
 * and from an encoder stream in that order. trailID is widened to BigInteger for encoding and
 * narrowed with intValue on decoding. print writes both members on indented lines, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/******************************************************************************
 * QAsnWDMTrailXC
 ******************************************************************************
 * Provides type QAsnWDMTrailXC.
 *
 * <pre>
 * QAsnWDMTrailXC ::= SEQUENCE
 * {
 * xcPair QAsnOTNXCPair,
 * trailID INTEGER
 * }
 * </pre>
 */
public class QAsnWDMTrailXC implements FStruct {

    // MEMBER VARIABLES
    // ================
    public QAsnOTNXCPair xcPair;
    public int trailID;

    // CONSTRUCTORS
    // ============
    /**
     * QAsnWDMTrailXC - constructor
     */
    public QAsnWDMTrailXC() {
        // xcPair starts as a fresh object that deserialize fills in place, and trailID starts at
        // -1, which is encoded as is if never set.
        this.xcPair = new QAsnOTNXCPair();
        this.trailID = -1;
    }

    /**
     * QAsnWDMTrailXC - copy constructor
     */
    public QAsnWDMTrailXC(QAsnWDMTrailXC arg) {
        // xcPair is rebuilt through its copy constructor, and trailID is copied by value.
        this.xcPair = new QAsnOTNXCPair(arg.xcPair);
        this.trailID = arg.trailID;
    }

    // METHODS
    // =======
    /**
     * Serialize QAsnWDMTrailXC
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.xcPair.serialize(enc);
        // trailID must follow xcPair, the same order that deserialize reads.
        enc.serializeInteger(BigInteger.valueOf(this.trailID));
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize QAsnWDMTrailXC
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.xcPair.deserialize(dec);
        // A null result leaves trailID unchanged, which is -1 on a new object.
        BigInteger trailIDValue = dec.deserializeInteger();

        if (null != trailIDValue) {
            // intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
            this.trailID = trailIDValue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Print QAsnWDMTrailXC
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xcPair = ");

        this.xcPair.print(os, indent + 2);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("trailID = ");
        os.print(this.trailID);
        // trailID is the last member, so it gets a newline with no comma before the closing brace.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print QAsnWDMTrailXC
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // print runs at indent 0; close flushes the buffer, which is decoded with the platform
        // default charset.
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
