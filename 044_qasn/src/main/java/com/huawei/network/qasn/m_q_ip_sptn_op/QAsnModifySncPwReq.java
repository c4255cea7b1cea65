/*
 * Carries a request to modify a list of PWs and encodes it with the fstru Encoder and Decoder. The
 * sequence holds the QAsnSncPwList followed by an optional interface version. Encoding and
 * decoding must keep the same field order. Both sides mark the optional integer with the implicit
 * tag from buildTag(2, 0), so the two ends match only while that tag stays the same.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncPwList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//请求修改PW信息
public class QAsnModifySncPwReq implements FStruct {

    public QAsnSncPwList lstSncPw = new QAsnSncPwList();
    public Integer poInterfaceVer;

    public QAsnModifySncPwReq() {
        this.poInterfaceVer = null;
    }

    public QAsnModifySncPwReq(QAsnModifySncPwReq arg) {
        this.lstSncPw = new QAsnSncPwList(arg.lstSncPw);
        if (arg.poInterfaceVer != null) {
            this.poInterfaceVer = arg.poInterfaceVer;
        } else {
            this.poInterfaceVer = null;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstSncPw.serialize(enc);
        // A null version is left out of the stream entirely rather than encoded as a value.
        if (poInterfaceVer != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poInterfaceVer));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstSncPw.deserialize(dec);
        // Reading the version starts from 0, so if the decoder yields no integer the field ends as
        // 0, not null.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poInterfaceVer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poInterfaceVer = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * print(os, 0) gives "{ -- SEQUENCE --", then member lines indented by two spaces, then a
     * closing brace with no newline after it.
     */
    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println ("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("lstSncPw = ");
        lstSncPw.print (os, indent + 2);
        os.println (',');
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
