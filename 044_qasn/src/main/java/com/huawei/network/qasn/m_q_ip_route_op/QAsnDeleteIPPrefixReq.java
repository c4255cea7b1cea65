/*
 * Holds a request made of a mandatory prefix-name index list and an optional task-flag byte array,
 * and encodes or decodes it as one sequence. serialize and deserialize handle the fields in the
 * same order: the list first, then the flag under the tag built from (2, 0). A change to one
 * method needs the matching change in the other. print writes the same fields as indented text,
 * and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixNameIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteIPPrefixReq implements FStruct
{
    public QAsnIPPrefixNameIndexList lstIpPrefixNameIndex= new QAsnIPPrefixNameIndexList();
    /**
     * Null leaves the flag out of both the encoding and the printed text.
     */
    public byte [] poTaskFlag= null;
    public QAsnDeleteIPPrefixReq(){
        
    }
    /**
     * The flag bytes go into a new array, so editing the copy's array leaves the source's array
     * unchanged.
     */
    public QAsnDeleteIPPrefixReq(QAsnDeleteIPPrefixReq arg){
    	lstIpPrefixNameIndex = new QAsnIPPrefixNameIndexList(arg.lstIpPrefixNameIndex);
        if (arg.poTaskFlag!= null){
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
        }
    }
    public void serialize(Encoder enc) throws FStruException{
        // This number must go back to finishedBy after the last field to close the sequence.
        int seq_nr = enc.serializeSequence();
        lstIpPrefixNameIndex.serialize(enc);
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        lstIpPrefixNameIndex.deserialize(dec);
        // The flag is read only when isNextOptional reports false for its tag. Otherwise the field
        // keeps its earlier value, which is null on a fresh object.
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
        os.print("lstIpPrefixNameIndex = ");
        lstIpPrefixNameIndex.print(os, indent+2);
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
    public String toString(){
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
