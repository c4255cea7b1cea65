/*
 * Holds a request made of a site list that is always present, an optional task-flag byte array and
 * an optional integer, and encodes or decodes it as one sequence. The fields go in this order: the
 * list, then the flag under the tag built from (2, 0), then the integer under (2, 1). serialize
 * and deserialize must keep this order and these tags in step. print renders each present field as
 * an indented line, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSiteList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteIsisSitesReq implements FStruct
{
    public QAsnIsisSiteList isisSiteList= new QAsnIsisSiteList();
    public byte [] poTaskFlg= null;
    /**
     * Null means absent; when set, it is sent as an integer under the tag built from (2, 1).
     */
    public Integer poBestEffort= null;
    public QAsnDeleteIsisSitesReq(){
        
    }
    /**
     * The Integer is immutable, so sharing its reference is enough, while the flag bytes get a new
     * array.
     */
    public QAsnDeleteIsisSitesReq(QAsnDeleteIsisSitesReq arg){
    	isisSiteList = new QAsnIsisSiteList(arg.isisSiteList);
        if (arg.poTaskFlg!= null){
            poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg,0,poTaskFlg,0,arg.poTaskFlg.length);
        }
        if (arg.poBestEffort!= null){
            poBestEffort = arg.poBestEffort;
        }
    }
    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        isisSiteList.serialize(enc);
        if (poTaskFlg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }
        if (poBestEffort != null)
             {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // Widened to BigInteger before encoding; for example, 1 is written as the integer 1.
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        isisSiteList.deserialize(dec);
        if( ! dec.isNextOptional(Decoder.buildTag(2, 0))){
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        poTaskFlg = dec.deserializeOctetString();
        }
        if( ! dec.isNextOptional(Decoder.buildTag(2, 1))){
        // Set to 0 before decoding, so if deserializeInteger returns null the field ends as 0
        // rather than null.
        poBestEffort = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        BigInteger bi= dec.deserializeInteger();
        if (null != bi ){
            // intValue keeps only the low 32 bits, so a decoded value beyond the int range wraps.
            poBestEffort = bi.intValue();
        }
        }
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("isisSiteList = ");
        isisSiteList.print(os, indent+2);
        os.println(',');
        if (poTaskFlg != null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(poTaskFlg));
            // Ends with a comma because poBestEffort may follow on the next line.
            os.println(',');
        } 
        if (poBestEffort != null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println();
        } 
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    public String toString(){
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
