/*
 * Holds an integer identifier and two port records, encoded as a three-field fstru SEQUENCE in the
 * order neID, inPort, outPort. The integer travels as a BigInteger on the wire and is narrowed
 * back to int when read. QAsnNEPortPairList encodes a sequence of these records.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEPortPair implements FStruct {

    /**
     * -1 is the value before any assignment, and it stays in place if decoding yields no integer.
     */
    public int neID = -1;

    public QAsnVlanPortInfo inPort
    = new QAsnVlanPortInfo();

    public QAsnVlanPortInfo outPort
    = new QAsnVlanPortInfo();

    public QAsnNEPortPair() {
    }

    public QAsnNEPortPair(QAsnNEPortPair arg) {
        neID = arg.neID;

        inPort = new QAsnVlanPortInfo(arg.inPort);

        outPort = new QAsnVlanPortInfo(arg.outPort);
    }

    public void serialize(Encoder enc)
    throws FStruException {

        int seq_nr = enc.serializeSequence();

        // The int is widened to BigInteger because the encoder writes integers only in that form.
        enc.serializeInteger(java.math.BigInteger.valueOf(neID));

        inPort.serialize(enc);

        outPort.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {

        int seq_nr = dec.deserializeSequence();

        // A null result leaves neID unchanged; otherwise intValue keeps only the low 32 bits, so a
        // decoded value of 2^32 + 7 becomes 7.
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }

        inPort.deserialize(dec);

        outPort.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("neID = ");
        // Printed as a plain decimal int, with a comma because two fields follow.
        os.print(neID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("inPort = ");
        inPort.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {os.print(' ');}
        os.print("outPort = ");
        outPort.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * If you want debug or log the value,
     * Please call this method
     */
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
