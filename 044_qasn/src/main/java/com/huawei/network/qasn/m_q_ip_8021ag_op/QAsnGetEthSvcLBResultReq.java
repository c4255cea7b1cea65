/*
 * Holds a request made of three required integers (testCaseID, userID and poNeID) and moves them
 * to and from one encoded sequence. serialize writes them in that fixed order, and deserialize
 * reads them back in the same order. There are no optional fields, so every encoding carries all
 * three values. print lists them one per line, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 下发查询以太网业务层环回结果查询请求体
    * @req testCaseID is the ID of the test case. 
    * @req userID is the user ID of the request. 
    * @req poNeID is the numeric ID of a NE. 
 */
public class QAsnGetEthSvcLBResultReq implements FStruct {
    /**
     * All three fields default to -1, and each one keeps -1 after decoding if the decoder returns
     * null for it.
     */
    public int testCaseID = -1;
    public int userID = -1;
    public int poNeID = -1;

    public QAsnGetEthSvcLBResultReq() {
    }

    public QAsnGetEthSvcLBResultReq(QAsnGetEthSvcLBResultReq arg) {
        testCaseID = arg.testCaseID;
        userID = arg.userID;
        poNeID = arg.poNeID;
    }

    /**
     * The sequence number from serializeSequence must be passed to finishedBy so the encoder
     * closes the sequence it opened.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();       
        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(poNeID));
        enc.finishedBy(seq_nr);
    }

    /**
     * Each decoded BigInteger passes through intValue, which keeps only the low 32 bits, so
     * 2147483648 would come back as -2147483648.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();               
        // The null checks let a field fall back to its current value instead of throwing when no
        // integer is produced.
        BigInteger testCaseIDValue = dec.deserializeInteger();
        if (null != testCaseIDValue) {
            testCaseID = testCaseIDValue.intValue();
        }
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            userID = userIDValue.intValue();
        }
        BigInteger poNeIDValue = dec.deserializeInteger();
        if (null != poNeIDValue) {
            poNeID = poNeIDValue.intValue();
        }        
        dec.finishedBy(seq_nr);
    }

    
    /**
     * Fields are indented by indent + 2, and the closing brace is indented by indent with no
     * newline after it, so an enclosing printer controls the line end.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("testCaseID = ");
        os.print(testCaseID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poNeID = ");
        os.print(poNeID);
        // poNeID is the last field, so its line ends without a comma.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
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
