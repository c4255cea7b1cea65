/*
 * Combines mandatory SOO extended-community filter info and an optional task-flag byte array into
 * one request that travels as a single encoded sequence. The info is handled first by its own
 * serialize and deserialize, and the flag comes after it under the tag built from (2, 0). Both
 * directions must agree on that order and tag. print gives the indented text form that toString
 * returns.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterSooInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyExtCommunityFilterSooReq implements FStruct
{
    public QAsnExtCommunityFilterSooInfo extCmtyFilerSooInfo= new QAsnExtCommunityFilterSooInfo();
    /**
     * Null drops the flag from both the encoded sequence and the printed output.
     */
    public byte [] poTaskFlag= null;
    public QAsnModifyExtCommunityFilterSooReq(){
        
    }
    /**
     * The copy shares nothing with the source's byte array, because the bytes go into a newly
     * allocated array.
     */
    public QAsnModifyExtCommunityFilterSooReq(QAsnModifyExtCommunityFilterSooReq arg){
    	extCmtyFilerSooInfo = new QAsnExtCommunityFilterSooInfo(arg.extCmtyFilerSooInfo);
        if (arg.poTaskFlag!= null){
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
        }
    }
    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        extCmtyFilerSooInfo.serialize(enc);
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        // Closes the sequence opened above, so every field must be written before this call.
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        extCmtyFilerSooInfo.deserialize(dec);
        // When the flag is absent, poTaskFlag is not reset, so a reused instance keeps the flag it
        // already held.
        if( ! dec.isNextOptional(Decoder.buildTag(2, 0))){
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("extCmtyFilerSooInfo = ");
        extCmtyFilerSooInfo.print(os, indent+2);
        os.println(',');
        if (poTaskFlag != null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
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
    /**
     * close flushes the PrintStream into the buffer before it is read, and the bytes become a
     * String in the platform default charset.
     */
    public String toString(){
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
