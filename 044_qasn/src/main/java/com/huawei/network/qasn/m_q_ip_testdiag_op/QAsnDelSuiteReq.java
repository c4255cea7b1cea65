/*
 * Holds a delete request made of a user ID and a delete condition, encoded as one sequence with
 * userID first and the condition after it. deserialize reads in that same order into the existing
 * condition object, and print and toString render the pair as indented text.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_op;

import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnDiagDelCondition;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// delete request.
public class QAsnDelSuiteReq implements FStruct {
    public int userID = -1;
    public QAsnDiagDelCondition condition = new QAsnDiagDelCondition(); 

    public QAsnDelSuiteReq() {
    }

    public QAsnDelSuiteReq(QAsnDelSuiteReq arg) {
        this.userID = arg.userID;
        // Copies the condition through its own copy constructor, so the new request does not share
        // it with arg.
        this.condition = new QAsnDiagDelCondition(arg.condition);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.condition.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // With no integer decoded, userID keeps its current value, which is -1 on a fresh object;
        // larger values are cut to their low 32 bits.
        if( null != bi ) this.userID = bi.intValue();
        this.condition.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("condition = ");        this.condition.print(os, indent + 2);
        os.println();

        // The closing brace goes at the caller's indent with no newline after it, so an enclosing
        // print can follow it with a comma or newline, as these classes do after nested fields.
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
