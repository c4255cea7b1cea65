/*
 * Holds a QAsnRingPGInfoList, a user ID that is always encoded, and two optional fields, a
 * task-flag byte array and a bestEffort Integer. It turns them into one encoded sequence with the
 * fstru Encoder, back again with the Decoder, and into indented text with print. Both coding
 * methods follow the order list, user ID, flag under the implicit tag from (2, 0), then bestEffort
 * under the tag from (2, 1), so a change to one method's order must be mirrored in the other. A
 * null value marks an absent optional field.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRingPGInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyRingPGReq implements FStruct {
    public QAsnModifyRingPGReq() {
    
    }
    
    /**
     * Copying the flag into a new array keeps this object independent of the source's bytes;
     * bestEffort is shared because an Integer cannot change.
     */
    public QAsnModifyRingPGReq(QAsnModifyRingPGReq arg) {
        lstRingPG = new QAsnRingPGInfoList(arg.lstRingPG);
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
        lstRingPG.serialize(enc);
        enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
        if (strTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        // bestEffort is encoded only when it is non-null; once set, any value, including 0, is
        // written.
        if (bestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(java.math.BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws
        FStruException {
        int seq_nr = dec.deserializeSequence();
        lstRingPG.deserialize(dec);
        java.math.BigInteger bi; 
        bi = dec.deserializeInteger();
        // If the decoder returns null, iUserID keeps its earlier value, which is -1 on a new
        // object.
        if(null != bi) {
            iUserID = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Starting from 0 guarantees that bestEffort is non-null after its tag is found,
            // whatever deserializeInteger returns.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger bi1; 
            bi1 = dec.deserializeInteger();
            if(null != bi1) {
                // intValue truncates to 32 bits, so a decoded 2^31 becomes -2147483648.
                bestEffort = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("lstRingPG = ");
        lstRingPG.print(os,indent+2);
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
     * Builds the string from print output in memory, using the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
    public QAsnRingPGInfoList lstRingPG = new QAsnRingPGInfoList();
    public int iUserID = -1;
    public byte[] strTaskFlag = null;
    public Integer bestEffort = null;
}
