/*
 * Carries a QAsnLDPTunnelChangeAttrList and an optional task-flag byte array. It encodes them as
 * one sequence with the fstru Encoder, decodes them with the Decoder and prints them as indented
 * text. serialize and deserialize visit the list first and then the flag, under the implicit tag
 * built from (2, 0), so the two methods must keep that order. A null flag means the field is
 * absent throughout.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelChangeAttrList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyLDPTunnelRpt implements FStruct {
    public QAsnModifyLDPTunnelRpt() {
    
    }
    
    /**
     * Clones the flag into a new array so later writes to the source array do not show up here; a
     * null flag stays null.
     */
    public QAsnModifyLDPTunnelRpt(QAsnModifyLDPTunnelRpt arg) {
        oLdpTunnel = new QAsnLDPTunnelChangeAttrList(arg.oLdpTunnel);
        if (arg.strTaskFlag != null) {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }
    
    public void serialize(Encoder enc) throws
        FStruException {
        int seq_nr = enc.serializeSequence();
        oLdpTunnel.serialize(enc);
        if (strTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws
        FStruException {
        int seq_nr = dec.deserializeSequence();
        oLdpTunnel.deserialize(dec);
        // The flag is read only when isNextOptional returns false for its tag; otherwise
        // strTaskFlag keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("oLdpTunnel = ");
        oLdpTunnel.print(os,indent+2);
        os.println(',');
        if (strTaskFlag != null) {
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println();
        }
        for(int ii=0; ii<indent; ii++) os.print(' ');
        // No newline follows the brace, so an enclosing print can append its own comma.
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
    
    public QAsnLDPTunnelChangeAttrList oLdpTunnel = new QAsnLDPTunnelChangeAttrList();
    public byte[] strTaskFlag = null;
    
}
