/*
 * Pairs svrResID with svrResType and encodes them as a two-integer SEQUENCE, reading them back in
 * the same order. print writes both as indented "name = value" lines, and toString returns that
 * text in memory.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSvrResKey implements FStruct {

    public BigInteger svrResID;
    public BigInteger svrResType;

    /**
     * Both fields start as null, and print calls toString on each, so both must be set before
     * printing.
     */
    public QAsnSvrResKey() {
    }

    /**
     * Sharing the references is enough for an independent copy because BigInteger is immutable.
     */
    public QAsnSvrResKey(QAsnSvrResKey arg) {
        this.svrResID = arg.svrResID;
        this.svrResType = arg.svrResType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.svrResID);
        enc.serializeInteger(this.svrResType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The decoded values are assigned without a null check, so a null from the decoder
        // replaces the previous value.
        this.svrResID = dec.deserializeInteger();
        this.svrResType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("svrResID = ");
        os.print(this.svrResID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("svrResType = ");
        os.print(this.svrResType.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
