/*
 * Models a response of a test case ID followed by a nested QAsnSingleReturn, encoded by the fstru
 * Encoder as one sequence in that order and decoded by the Decoder in the same order. print lays
 * out an indented text form, which toString captures as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartVplsMacPingRsp implements FStruct {

    /**
     * This is -1 until assigned; deserialize leaves it unchanged when the decoder hands back no
     * integer.
     */
    public int testCaseID;

    public QAsnSingleReturn result;

    public QAsnStartVplsMacPingRsp()
    {
        this.testCaseID = -1;
        this.result = new QAsnSingleReturn();
    }

    public QAsnStartVplsMacPingRsp(QAsnStartVplsMacPingRsp _qasnstartvplsmacpingrsp) {
        this.testCaseID = _qasnstartvplsmacpingrsp.testCaseID;
        // A new QAsnSingleReturn is built from the source's result by its copy constructor.
        this.result = new QAsnSingleReturn(_qasnstartvplsmacpingrsp.result);
    }

    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(BigInteger.valueOf(this.testCaseID));
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        // Only the low 32 bits survive intValue, so a decoded 2^32 + 7 is stored as 7.
        BigInteger intObjtestCaseID = dec.deserializeInteger();
        if (null != intObjtestCaseID) {
            this.testCaseID = intObjtestCaseID.intValue();   
        }
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Nested lines are indented by indent + 2, and the closing brace is printed at indent
        // without a newline.
        os.println("{ -- SEQUENCE --");
        for( int ii = 0; ii < indent + 2; ii++ ) os.print(' ');
        os.print("testCaseID = ");
        os.print(this.testCaseID);
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ ) os.print(' ');
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println();
        for( int ii = 0; ii < indent; ii++ ) os.print(' ');
            os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
