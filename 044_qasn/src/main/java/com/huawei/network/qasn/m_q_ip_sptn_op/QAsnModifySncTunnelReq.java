/*
 * Represents a request to modify basic tunnel data as a list of tunnels plus an optional user ID,
 * encoded through fstru as one sequence. serialize writes the list and then, when poUserID is
 * non-null, writes the ID under the implicit tag built from (2, 0). deserialize reads in the same
 * order and fills the ID only when isNextOptional returns false for that tag.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncTunnelList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//修改隧道基本信息的请求消息
public class QAsnModifySncTunnelReq implements FStruct {

    public QAsnSncTunnelList lstSncTunnel =  new QAsnSncTunnelList ();
    public Integer poUserID;

    public QAsnModifySncTunnelReq() {
        this.poUserID = null;
    }

    public QAsnModifySncTunnelReq(QAsnModifySncTunnelReq arg) {
        // The list is copied through QAsnSncTunnelList's copy constructor. The user ID reference
        // is shared, which is fine for an immutable Integer.
        this.lstSncTunnel = new QAsnSncTunnelList(arg.lstSncTunnel);
        if (arg.poUserID != null) {
            this.poUserID = arg.poUserID;
        } else {
            this.poUserID = null;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstSncTunnel.serialize(enc);
        if (poUserID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poUserID));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstSncTunnel.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // Set to 0 before reading, so a null from deserializeInteger still leaves a non-null
            // ID.
            poUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poUserID = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println ("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("lstSncTunnel = ");
        lstSncTunnel.print (os, indent + 2);
        os.println (',');
        // The ID line is the last member, so it ends with a bare newline rather than a comma.
        if (poUserID != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print (' ');
            os.print ("poUserID = ");
            os.print(poUserID.toString());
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
