/*
 * Wraps a user id and a list of interface policy statistics entries as one fstru sequence, with
 * the id followed by the list. serialize, deserialize and print all visit the two fields in this
 * same order. toString returns print's output as a String.
 */
package com.huawei.network.qasn.m_q_ip_qos_op;

import com.huawei.network.qasn.m_q_ip_qos_model.QAsnIfPolicyStatisticsInfoList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIfPolicyStatisticsReq implements FStruct {
    /**
     * Always encoded, even at its default of -1. A null integer from the decoder leaves the
     * current value.
     */
    public int userID = -1;
    /**
     * Created eagerly because every method uses it without a null check.
     */
    public QAsnIfPolicyStatisticsInfoList lstStatistics = new QAsnIfPolicyStatisticsInfoList();

    public QAsnGetIfPolicyStatisticsReq() {
    }
    
    public QAsnGetIfPolicyStatisticsReq(QAsnGetIfPolicyStatisticsReq source) {
        this.userID = source.userID;
        // The list is copied through its own copy constructor instead of sharing the reference.
        this.lstStatistics = new QAsnIfPolicyStatisticsInfoList(source.lstStatistics);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        lstStatistics.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        lstStatistics.deserialize(dec);
        dec.finishedBy(seq_nr);
    }  

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --"); 
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstStatistics = ");
        lstStatistics.print(os, indent + 2);
        // The last field ends the line without a comma before the closing brace.
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
