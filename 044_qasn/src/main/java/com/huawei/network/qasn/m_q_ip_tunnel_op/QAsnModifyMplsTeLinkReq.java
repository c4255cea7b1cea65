/*
 * Holds a QAsnMplsTeLinkInfoList, a mandatory user ID and two optional values, a task-flag byte
 * array and a bestEffort Integer. It converts them to and from one encoded sequence through the
 * fstru Encoder and Decoder and can dump them as indented text. Encoding and decoding walk the
 * fields in the same order: the list, the user ID, then the flag under the implicit tag from (2,
 * 0) and bestEffort under the one from (2, 1). A null optional field is skipped when encoding and
 * printing, and it stays null when decoding finds it absent.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeLinkInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyMplsTeLinkReq implements FStruct {
    public QAsnModifyMplsTeLinkReq() {
    
    }
    
    public QAsnModifyMplsTeLinkReq(QAsnModifyMplsTeLinkReq arg) {
        lstTeLinkInfo = new QAsnMplsTeLinkInfoList(arg.lstTeLinkInfo);
        iUserID = arg.iUserID;
        if (arg.strTaskFlag != null) {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
        // Sharing the Integer reference is enough because Integer is immutable.
        if (arg.bestEffort!= null){
            bestEffort = arg.bestEffort;
        }
    }
    
    public void serialize(Encoder enc) throws
        FStruException {
        int seq_nr = enc.serializeSequence();
        lstTeLinkInfo.serialize(enc);
        // The user ID is always written, so the default -1 is encoded when no caller has set it.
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
        lstTeLinkInfo.deserialize(dec);
        java.math.BigInteger bi; 
        bi = dec.deserializeInteger();
        // A null result leaves iUserID at its previous value rather than overwriting it.
        if(null != bi) {
            iUserID = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // bestEffort is set to 0 first so it is non-null whenever its tag was present, even if
            // the decoder returns null.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger bi1; 
            bi1 = dec.deserializeInteger();
            if(null != bi1) {
                // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) would
                // become 5.
                bestEffort = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("lstTeLinkInfo = ");
        lstTeLinkInfo.print(os,indent+2);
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
    
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
    public QAsnMplsTeLinkInfoList lstTeLinkInfo = new QAsnMplsTeLinkInfoList();
    /**
     * The default -1 stays in place until a caller or deserialize replaces it.
     */
    public int iUserID = -1;
    public byte[] strTaskFlag = null;
    public Integer bestEffort = null;
}
