/*
 * Request carrying a user ID, an optional best-effort integer and a list of CES PW bandwidth
 * attributes, encoded as one FStruct sequence. serialize writes the fields in declaration order
 * and deserialize reads them in that order, so the two must be kept in step. The optional integer
 * is written only when non-null, under the implicit tag buildTag(2,0). print and toString give an
 * indented text dump.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnCesPwBWRelatedAttrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQryCesPwBWByAttrReq implements FStruct{
    public int userID;
    /**
     * A null value means the field is absent; serialize then writes nothing for it and print skips
     * its line.
     */
    public Integer poBestEffort;
    public QAsnCesPwBWRelatedAttrList attrList;
    public QAsnQryCesPwBWByAttrReq(){
        userID = -1;
        poBestEffort = null;
        
        attrList = new QAsnCesPwBWRelatedAttrList();
    }
    public QAsnQryCesPwBWByAttrReq(QAsnQryCesPwBWByAttrReq arg){
        userID = arg.userID; 
        // Integer is immutable, so sharing the reference gives an independent copy.
        if( arg.poBestEffort != null ){
            poBestEffort = arg.poBestEffort;
        }else{
            poBestEffort = null;
        }
        
        attrList = new QAsnCesPwBWRelatedAttrList(arg.attrList);
    }
    public void serialize(Encoder enc)throws FStruException{
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if( poBestEffort != null ){
            // This tag must be the one that deserialize checks with isNextOptional before reading
            // the field.
            enc.setNextImplicit( Encoder.buildTag(2,0) );
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }
        
        attrList.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)throws FStruException{
        int seq_nr=dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if( null != bi ){
            // intValue keeps only the low 32 bits of the decoded value.
            userID = bi.intValue();
        }
        if( !dec.isNextOptional(Decoder.buildTag(2,0)) ){
            // Set to 0 before reading, so a present field whose integer decodes as null ends up 0
            // instead of keeping an older value.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            bi = dec.deserializeInteger();
            if( null != bi ){
                // For example, a decoded 1 gives poBestEffort 1; a value above the int range wraps
                // through intValue.
                poBestEffort = Integer.valueOf(bi.intValue());
            }
        }
        
        // The attribute list comes last in both serialize and deserialize; moving it on one side
        // only would break decoding.
        attrList.deserialize(dec);
        
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os,int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // The best-effort line is printed only when the field is set, matching what serialize
        // writes.
        if( poBestEffort != null ){
            for(int ii=0;ii<indent+2;ii++){
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println(',');
        }

        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("attrList = ");
        attrList.print(os,indent+2);
        os.println();

        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os){
        print(os,0);
    }

    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
