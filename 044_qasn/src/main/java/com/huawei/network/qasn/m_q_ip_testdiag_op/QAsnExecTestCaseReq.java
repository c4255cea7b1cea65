/*
 * Holds a request to execute test cases, made of a user ID and a list of test case indexes, both
 * required. serialize and deserialize handle them as one sequence in that order, and deserialize
 * fills the existing list object rather than making a new one.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_op;

import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnDiagTestCaseIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Execute request. Used for test case.
public class QAsnExecTestCaseReq implements FStruct {
    public int userID = -1;
    /**
     * Starts as an empty list object so deserialize has something to fill; setting it to null
     * would make serialize and print throw a NullPointerException.
     */
    public QAsnDiagTestCaseIndexList lstTestCaseIndex = new QAsnDiagTestCaseIndexList(); 

    public QAsnExecTestCaseReq() {
    }

    public QAsnExecTestCaseReq(QAsnExecTestCaseReq arg) {
        this.userID = arg.userID;
        this.lstTestCaseIndex = new QAsnDiagTestCaseIndexList(arg.lstTestCaseIndex);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.lstTestCaseIndex.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves userID unchanged, at -1 on a new object; otherwise only the low 32
        // bits are kept.
        if( null != bi ) this.userID = bi.intValue();
        this.lstTestCaseIndex.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("lstTestCaseIndex = ");        this.lstTestCaseIndex.print(os, indent + 2);
        // The last field ends with a bare newline instead of a comma.
        os.println();

        for( int ii=0; ii < indent; ++ii ) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) { this.print(os,0); }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
