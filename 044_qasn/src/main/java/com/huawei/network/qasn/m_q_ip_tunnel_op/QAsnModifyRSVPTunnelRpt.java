/*
 * Wraps a QAsnRSVPTunnelChangeAttrList and an optional task-flag byte array. It encodes both as
 * one sequence with the fstru Encoder, decodes them with the Decoder and prints them as indented
 * text. The list always comes first, and the flag, when present, comes second under the implicit
 * tag built from (2, 0); serialize and deserialize rely on this shared order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelChangeAttrList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyRSVPTunnelRpt implements FStruct {
    public QAsnModifyRSVPTunnelRpt() {
    
    }
    
    /**
     * Copies the flag bytes into a new array so the copy and the source do not share one; the list
     * uses its own copy constructor.
     */
    public QAsnModifyRSVPTunnelRpt(QAsnModifyRSVPTunnelRpt arg) {
        lstRSVPTunnelChangeAttr = new QAsnRSVPTunnelChangeAttrList(arg.lstRSVPTunnelChangeAttr);
        if (arg.strTaskFlag != null) {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }
    
    public void serialize(Encoder enc) throws
        FStruException {
        int seq_nr = enc.serializeSequence();
        lstRSVPTunnelChangeAttr.serialize(enc);
        // Only a null flag is omitted; a zero-length array still produces an encoded octet string.
        if (strTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws
        FStruException {
        int seq_nr = dec.deserializeSequence();
        lstRSVPTunnelChangeAttr.deserialize(dec);
        // When isNextOptional returns true for the tag, the flag is not read and strTaskFlag is
        // left as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("lstRSVPTunnelChangeAttr = ");
        // Passing indent+2 makes the list print one level deeper than this sequence.
        lstRSVPTunnelChangeAttr.print(os,indent+2);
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
    
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
    public QAsnRSVPTunnelChangeAttrList lstRSVPTunnelChangeAttr = new QAsnRSVPTunnelChangeAttrList();
    public byte[] strTaskFlag = null;
    
}
