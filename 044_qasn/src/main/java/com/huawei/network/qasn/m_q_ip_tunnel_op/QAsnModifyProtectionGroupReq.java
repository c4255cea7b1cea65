/*
 * Packs a QAsnTunnelPGInfoList, a required integer user ID, an optional task-flag byte array and
 * an optional bestEffort Integer into one encoded sequence via the fstru Encoder. It reads the
 * same layout back via the Decoder and prints it as indented text. The field order is the list,
 * the user ID, the flag under the implicit tag from (2, 0), then bestEffort under the tag from (2,
 * 1), and serialize and deserialize must keep that order identical. In every method, null stands
 * for an absent optional field.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyProtectionGroupReq implements FStruct {
    public QAsnModifyProtectionGroupReq() {
    
    }
    
    /**
     * The list goes through its own copy constructor and the flag bytes into a new array;
     * bestEffort is an immutable Integer and can be shared.
     */
    public QAsnModifyProtectionGroupReq(QAsnModifyProtectionGroupReq arg) {
        lstProtectionGroupInfo = new QAsnTunnelPGInfoList(arg.lstProtectionGroupInfo);
        iUserID = arg.iUserID;
        if (arg.strTaskFlag != null) {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
        if (arg.bestEffort!= null){
            bestEffort = arg.bestEffort;
        }
    }
    
    public void serialize(Encoder enc) throws
        FStruException {
        int seq_nr = enc.serializeSequence();
        lstProtectionGroupInfo.serialize(enc);
        // BigInteger.valueOf widens the int exactly, so negative IDs such as the default -1 reach
        // the encoder as negative BigIntegers.
        enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
        if (strTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        if (bestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(java.math.BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws
        FStruException {
        int seq_nr = dec.deserializeSequence();
        lstProtectionGroupInfo.deserialize(dec);
        java.math.BigInteger bi; 
        bi = dec.deserializeInteger();
        if(null != bi) {
            iUserID = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        // The decoder is asked about the optional tags in the same order they were written, the
        // flag before bestEffort.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Presetting 0 makes bestEffort non-null once its tag is seen, even when
            // deserializeInteger yields null.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger bi1; 
            bi1 = dec.deserializeInteger();
            if(null != bi1) {
                // intValue cuts values outside the int range down to their low 32 bits.
                bestEffort = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("lstProtectionGroupInfo = ");
        lstProtectionGroupInfo.print(os,indent+2);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        if (strTaskFlag != null) {
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println(',');
        }
        if (bestEffort != null) {
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }
        for(int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    
    /**
     * Captures print output in memory and decodes it with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
    public QAsnTunnelPGInfoList lstProtectionGroupInfo = new QAsnTunnelPGInfoList();
    public int iUserID = -1;
    public byte[] strTaskFlag = null;
    public Integer bestEffort = null;
}
