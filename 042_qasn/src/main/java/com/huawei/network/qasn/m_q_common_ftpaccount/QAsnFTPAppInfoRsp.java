/*
 * Wraps a single integer return code as a one-field sequence. serialize and deserialize handle
 * only retCode between the sequence start and finishedBy, and print or toString give a text dump.
 */
package com.huawei.network.qasn.m_q_common_ftpaccount;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFTPAppInfoRsp implements FStruct {

    // attributes
    public BigInteger retCode; // no explicit init

    // constructors
    public QAsnFTPAppInfoRsp() {
        super();
    }

    /**
     * Shares the reference with arg; BigInteger is immutable, so neither copy can change the
     * other's value.
     */
    public QAsnFTPAppInfoRsp(QAsnFTPAppInfoRsp arg) {
        super();
        this.retCode = arg.retCode;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(retCode);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Replaces retCode with whatever the decoder returns for the integer.
        retCode = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("retCode = ");
            os.print(retCode.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
