/*
 * Holds a request to query test suite results, made of a user ID and a list of suite names, both
 * required. serialize writes them as one sequence, userID first, and deserialize reads them back
 * in that order into the existing list. print and toString give the same content as indented text.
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

// query test suite result request.
public class QAsnQueryTestSuiteResultReq implements FStruct {
    public int userID = -1;
    /**
     * Begins as an empty list so deserialize can fill it in place; serialize and print use it
     * without a null check.
     */
    public QAsnStringList lstTestSuiteName = new QAsnStringList(); 

    public QAsnQueryTestSuiteResultReq() {
    }

    public QAsnQueryTestSuiteResultReq(QAsnQueryTestSuiteResultReq arg) {
        this.userID = arg.userID;
        // Builds a separate name list from arg's, so later changes to either request do not reach
        // the other.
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
        // userID changes only when the decoder returns an integer, and then only its low 32 bits
        // are kept.
        if( null != bi ) this.userID = bi.intValue();
        this.lstTestSuiteName.deserialize(dec);

        // Closes the sequence opened above, using the number deserializeSequence returned.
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

    public void print(PrintStream os) { this.print(os,0); }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
