/*
 * Holds a request to execute test suites, given as a user ID and a list of suite names, both
 * required. Both fields are written into one sequence, userID first, and read back in the same
 * order, with the name list filled in place.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_op;

import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnStringList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Execute request. Used for test suite.
public class QAsnExecTestSuiteReq implements FStruct {
    public int userID = -1;
    /**
     * serialize and deserialize call this list unconditionally, so it must not be null.
     */
    public QAsnStringList lstTestSuiteName = new QAsnStringList(); 

    public QAsnExecTestSuiteReq() {
    }

    public QAsnExecTestSuiteReq(QAsnExecTestSuiteReq arg) {
        this.userID = arg.userID;
        // The copy gets its own name list, built from arg's list through the list's copy
        // constructor.
        this.lstTestSuiteName = new QAsnStringList(arg.lstTestSuiteName);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.lstTestSuiteName.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits of a decoded integer; when none is decoded, userID
        // stays as it was.
        if( null != bi ) this.userID = bi.intValue();
        this.lstTestSuiteName.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("lstTestSuiteName = ");        this.lstTestSuiteName.print(os, indent + 2);
        os.println();

        for( int ii=0; ii < indent; ++ii ) os.print(' ');
        os.print('}');
    }

    /**
     * Starts printing at indent 0, so fields sit two spaces in and the closing brace has none.
     */
    public void print(PrintStream os) { this.print(os,0); }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
