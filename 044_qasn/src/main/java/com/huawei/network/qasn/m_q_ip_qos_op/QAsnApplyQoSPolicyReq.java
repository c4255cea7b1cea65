/*
 * Carries a request to apply a QoS policy: a user id, an optional policy index, a list of
 * associated objects and an operation type, all encoded as one fstru sequence. serialize and
 * deserialize handle the fields in the same order, and only oIndex is tagged and optional. print
 * and toString produce the same indented text form as the nested types.
 */
package com.huawei.network.qasn.m_q_ip_qos_op;

import com.huawei.network.qasn.m_q_ip_qos_model.QAsnQosAssociatedInfoList;
import com.huawei.network.qasn.m_q_ip_qos_model.QAsnQosPolicyIndex;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnApplyQoSPolicyReq implements FStruct {
    /**
     * userID and iOperType default to -1 and are always encoded, with no tag. If decoding yields
     * no integer, -1 or the previous value remains.
     */
    public int userID = -1;
    public QAsnQosPolicyIndex oIndex = null; //QAsnQosPolicyIndex
    /**
     * Created eagerly because serialize, deserialize and print call it without a null check, so it
     * must stay non-null.
     */
    public QAsnQosAssociatedInfoList olstAssociatedObjs = new QAsnQosAssociatedInfoList();
    public int iOperType = -1;

    public QAsnApplyQoSPolicyReq() {
    }
    
    /**
     * Builds new oIndex and list objects from source's through their copy constructors rather than
     * keeping the same references. oIndex stays null when source has none.
     */
    public QAsnApplyQoSPolicyReq(QAsnApplyQoSPolicyReq source) {
        this.userID = source.userID;
        if  (source.oIndex != null)
            this.oIndex = new QAsnQosPolicyIndex(source.oIndex);
        this.olstAssociatedObjs = new QAsnQosAssociatedInfoList(source.olstAssociatedObjs);
        this.iOperType = source.iOperType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // oIndex is written only when set, under tag (2, 0). deserialize checks that same tag to
        // decide whether to read it.
        if (oIndex != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oIndex.serialize(enc);
        }
        olstAssociatedObjs.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iOperType));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new instance is created only when the tagged element is present; otherwise oIndex
            // keeps its current value.
            oIndex = new QAsnQosPolicyIndex();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oIndex.deserialize(dec);
        }   
        // Decodes into the existing list object rather than creating one, so the list's position
        // between oIndex and iOperType must match serialize.
        olstAssociatedObjs.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            iOperType = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }  

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --"); 
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        if  (oIndex != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("oIndex = ");
            // Nested structures print at indent + 2 so that their closing brace lines up with this
            // object's field names.
            oIndex.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("olstAssociatedObjs = ");
        olstAssociatedObjs.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iOperType = ");
        os.print(this.iOperType);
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
