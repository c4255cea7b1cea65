/*
 * Holds a request to set timing for test suites, made of a user ID and a timing description, both
 * required. The two are encoded as one sequence, userID first, and decoded in the same order, with
 * the timing object filled in place. print and toString render both fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_op;

import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnTimingSuiteInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// set timing request. Used for test suite.
public class QAsnSetTimingReq implements FStruct {
    public int userID = -1;
    /**
     * Created up front so deserialize can fill it; serialize and print use it without a null
     * check.
     */
    public QAsnTimingSuiteInfo oTiming = new QAsnTimingSuiteInfo(); 

    public QAsnSetTimingReq() {
    }

    public QAsnSetTimingReq(QAsnSetTimingReq arg) {
        this.userID = arg.userID;
        // The timing object is copied through its own copy constructor rather than shared with
        // arg.
        this.oTiming = new QAsnTimingSuiteInfo(arg.oTiming);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.oTiming.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves userID unchanged, -1 on a new object; otherwise only the low 32
        // bits are kept.
        if( null != bi ) this.userID = bi.intValue();
        this.oTiming.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("oTiming = ");        this.oTiming.print(os, indent + 2);
        os.println();

        for( int ii=0; ii < indent; ++ii ) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) { this.print(os,0); }

    /**
     * Prints into an in-memory buffer; closing the PrintStream flushes it before the bytes become
     * a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
