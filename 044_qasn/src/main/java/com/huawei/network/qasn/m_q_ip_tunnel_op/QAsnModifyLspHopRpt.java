/*
 * Pairs a QAsnLspHopChangeAttrList with an optional task-flag byte array and moves them through
 * the fstru Encoder and Decoder as a single sequence, besides rendering them as indented text.
 * Both coding paths take the list first and then the flag, under the implicit tag built from (2,
 * 0), and the two paths must stay matched.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHopChangeAttrList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyLspHopRpt implements FStruct {
    public QAsnModifyLspHopRpt() {
    
    }
    
    public QAsnModifyLspHopRpt(QAsnModifyLspHopRpt arg) {
        // The list is copied through its own copy constructor, and the flag bytes go into a fresh
        // array of equal length.
        lstLspHopChangeAttr = new QAsnLspHopChangeAttrList(arg.lstLspHopChangeAttr);
        if (arg.strTaskFlag != null) {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }
    
    public void serialize(Encoder enc) throws
        FStruException {
        int seq_nr = enc.serializeSequence();
        lstLspHopChangeAttr.serialize(enc);
        // A null flag writes nothing, but a non-null array, even one of length zero, is encoded as
        // an octet string.
        if (strTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws
        FStruException {
        int seq_nr = dec.deserializeSequence();
        lstLspHopChangeAttr.deserialize(dec);
        // Reads the flag only when isNextOptional returns false for its tag, and otherwise leaves
        // strTaskFlag untouched.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("lstLspHopChangeAttr = ");
        lstLspHopChangeAttr.print(os,indent+2);
        os.println(',');
        if (strTaskFlag != null) {
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println();
        }
        for(int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    
    /**
     * Renders print into an in-memory stream and converts it with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
    public QAsnLspHopChangeAttrList lstLspHopChangeAttr = new QAsnLspHopChangeAttrList();
    public byte[] strTaskFlag = null;
    
}
