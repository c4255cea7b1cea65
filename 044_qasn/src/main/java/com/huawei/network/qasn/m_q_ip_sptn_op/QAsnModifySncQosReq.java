/*
 * Describes a request to change QoS entries and converts it to and from the fstru encoding as one
 * sequence. The order is fixed: the QAsnSncModifyQosList, the mandatory integer type, then two
 * optional integers, user ID and interface version. Each optional is written only when it is
 * non-null. The optionals carry different implicit tags, built from (2, 0) and (2, 1), so the
 * decoder can tell which one follows when only one is present.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncModifyQosList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//修改QoS信息的请求消息
public class QAsnModifySncQosReq implements FStruct {

    public QAsnSncModifyQosList lstQoS = new QAsnSncModifyQosList();
    public int type;
    public Integer poUserID;
    public Integer poInterfaceVer;

    public QAsnModifySncQosReq() {
        // type starts at -1 and, unlike the optionals, is always encoded, so a request whose type
        // is never set still sends -1.
        this.type = -1;
        this.poUserID = null;
        this.poInterfaceVer = null;
    }

    public QAsnModifySncQosReq(QAsnModifySncQosReq arg) {
        this.lstQoS = new QAsnSncModifyQosList (arg.lstQoS);
        this.type = arg.type;
        if (arg.poUserID != null) {
            this.poUserID = arg.poUserID;
        } else {
            this.poUserID = null;
        }
        if (arg.poInterfaceVer != null) {
            this.poInterfaceVer = arg.poInterfaceVer;
        } else {
            this.poInterfaceVer = null;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstQoS.serialize(enc);
        // BigInteger.valueOf widens the int without loss; the decoder side narrows it back with
        // intValue.
        enc.serializeInteger(BigInteger.valueOf(type));
        if (poUserID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poUserID));
        }
        if (poInterfaceVer != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poInterfaceVer));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstQoS.deserialize(dec);
        // If the decoder returns null here, type keeps its previous value, for example -1 on a
        // fresh instance.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            type = bi.intValue();
        }
        // Each optional is tested against its own tag before it is read. A present element first
        // sets the field to 0, so a null integer still marks the field as present with the value
        // 0.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                poUserID = bi1.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            poInterfaceVer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                poInterfaceVer = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println ("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("lstQoS = ");
        lstQoS.print (os, indent + 2);
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("type = ");
        os.print(type);
        os.println (',');
        if (poUserID != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print (' ');
            os.print ("poUserID = ");
            os.print(poUserID.toString());
            os.println (',');
        }
        // Only the version line leaves out the trailing comma, and the closing brace is indented
        // to the caller's level.
        if (poInterfaceVer != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print (' ');
            os.print ("poInterfaceVer = ");
            os.print(poInterfaceVer.toString());
            os.println ();
        }
        for (ii = 0; ii < indent; ii++) os.print (' ');
        os.print ('}');
    }

    public void print(java.io.PrintStream os) {
        print (os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
