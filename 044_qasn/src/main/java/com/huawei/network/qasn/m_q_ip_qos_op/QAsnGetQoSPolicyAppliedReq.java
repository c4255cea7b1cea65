/*
 * Wraps a user id and a QoS policy index as one fstru sequence, with the id first and the index
 * second. Unlike QAsnApplyQoSPolicyReq, the index here is required. It is created eagerly, encoded
 * without a tag, and decoded into the existing object.
 */
package com.huawei.network.qasn.m_q_ip_qos_op;

import com.huawei.network.qasn.m_q_ip_qos_model.QAsnQosPolicyIndex;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetQoSPolicyAppliedReq implements FStruct {
    public int userID = -1;
    /**
     * Non-null by default. serialize and print call it directly, so assigning null would make them
     * throw NullPointerException.
     */
    public QAsnQosPolicyIndex oIndex = new QAsnQosPolicyIndex();

    public QAsnGetQoSPolicyAppliedReq() {
    }
    
    public QAsnGetQoSPolicyAppliedReq(QAsnGetQoSPolicyAppliedReq source) {
        this.userID = source.userID;
        // A new index object is built from source's rather than shared.
        this.oIndex = new QAsnQosPolicyIndex(source.oIndex);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        oIndex.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        // Read straight after userID, matching the order serialize uses.
        oIndex.deserialize(dec);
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
        os.print("oIndex = ");
        oIndex.print(os, indent + 2);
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
