/*
 * Wraps a user id and a list of CBQoS deployment entries into one fstru sequence. serialize and
 * deserialize handle the id first and then the list, with no tags or optional parts. print and
 * toString render the same two fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_qos_op;

import com.huawei.network.qasn.m_q_ip_qos_model.QAsnCBQosDeployInfoList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateAndDeployCBQosToIfReq implements FStruct {
    /**
     * Defaults to -1, and deserialize keeps the current value if the decoder returns no integer.
     */
    public int userID = -1;
    public QAsnCBQosDeployInfoList lstDeployInfo = new QAsnCBQosDeployInfoList();

    public QAsnCreateAndDeployCBQosToIfReq() {

    }

    public QAsnCreateAndDeployCBQosToIfReq(QAsnCreateAndDeployCBQosToIfReq source) {
        this.userID = source.userID;
        // The list is rebuilt through its copy constructor instead of sharing source's reference.
        this.lstDeployInfo = new QAsnCBQosDeployInfoList(source.lstDeployInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // lstDeployInfo is encoded unconditionally, so it must not be null. deserialize reads it
        // straight after userID, in the same order.
        lstDeployInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        lstDeployInfo.deserialize(dec);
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
        os.print("lstDeployInfo = ");
        lstDeployInfo.print(os, indent + 2);
        // As the last field it ends the line without a comma, before the closing brace.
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
