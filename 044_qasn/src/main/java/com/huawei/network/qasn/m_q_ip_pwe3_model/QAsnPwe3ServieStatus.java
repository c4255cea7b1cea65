/*
 * Carries one status record: a key object and three int fields. It encodes them as a sequence in
 * the fixed order serviceKey, runningStatus, deployed, enable. deserialize must read in exactly
 * that order, since the stream holds the values by position only. print writes the same fields as
 * an indented, brace-delimited listing that toString captures.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3ServieStatus implements FStruct {
    public QAsnUniResID serviceKey = new QAsnUniResID();
    /**
     * The three ints start at -1, and that value is encoded for any field never set.
     */
    public int runningStatus = -1;
    public int deployed = -1;
    public int enable = -1;

    public QAsnPwe3ServieStatus() { }

    /**
     * serviceKey goes through its own copy constructor; arg and arg.serviceKey must be non-null.
     */
    public QAsnPwe3ServieStatus(QAsnPwe3ServieStatus arg) {
        this.serviceKey = new QAsnUniResID(arg.serviceKey);
        this.runningStatus = arg.runningStatus;
        this.deployed = arg.deployed;
        this.enable = arg.enable;
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        // The key is written first and has no tag override, so reordering these writes breaks
        // decoding unless deserialize changes in step.
        serviceKey.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(runningStatus));

        enc.serializeInteger(BigInteger.valueOf(deployed));

        enc.serializeInteger(BigInteger.valueOf(enable));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        serviceKey.deserialize(dec);

        // A null integer from the decoder leaves the field at its current value, -1 on a fresh
        // object. intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes
        // 5.
        BigInteger runningStatusValue = dec.deserializeInteger();
        if(null != runningStatusValue)
            this.runningStatus = runningStatusValue.intValue();
        BigInteger deployedValue = dec.deserializeInteger();
        if(null != deployedValue)
            this.deployed = deployedValue.intValue();
        BigInteger enableValue = dec.deserializeInteger();
        if(null != enableValue)
            this.enable = enableValue.intValue();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("serviceKey = ");
        serviceKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("runningStatus = ");
        os.print(this.runningStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("deployed = ");
        os.print(this.deployed);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("enable = ");
        os.print(this.enable);
        os.println();

        // The brace uses the caller's indent, not indent + 2, so a nested record closes under the
        // field that owns it.
        for (int ii = 0; ii < indent; ii++) os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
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
