/*
 * Request message with one integer field, businesstype, written as a one-field sequence through an
 * Encoder and read back through a Decoder. It prints itself in an indented text layout, and
 * toString reuses that layout. serialize and deserialize must touch the field in the same order,
 * between opening the sequence and calling finishedBy.
 */
package com.huawei.network.qasn.m_q_profile;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQuerySupportDevTypelistReq
implements FStruct {
    /**
     * Left null by the no-argument constructor, and print calls toString on it, so it must be set
     * before printing.
     */
    public BigInteger businesstype;

    public QAsnQuerySupportDevTypelistReq() {
    }

    public QAsnQuerySupportDevTypelistReq(QAsnQuerySupportDevTypelistReq arg) {
        this.businesstype = arg.businesstype;
    }

    /**
     * The number returned when the sequence is opened is passed to finishedBy, so that call closes
     * this same sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.businesstype);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.businesstype = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("businesstype = ");
        os.print(this.businesstype.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
