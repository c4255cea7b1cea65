/*
 * Holds a request made of basic extended-community filter info, which is always present, and an
 * optional task-flag byte array, encoded and decoded as one sequence. The info object writes and
 * reads itself first. The flag follows under the tag built from (2, 0), and serialize and
 * deserialize must keep that order and tag matched. print shows both as indented text, and
 * toString returns it.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterBasicInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyExtCommunityFilterBasicReq implements FStruct
{
    /**
     * Starts as a fresh object, so serialize and print can call into it without a null check.
     */
    public QAsnExtCommunityFilterBasicInfo extCmtyFilerBasicInfo= new QAsnExtCommunityFilterBasicInfo();
    public byte [] poTaskFlag= null;
    public QAsnModifyExtCommunityFilterBasicReq(){

    }
    /**
     * The info goes through its own constructor, which takes the source's info, and the flag bytes
     * go into a new array of equal length.
     */
    public QAsnModifyExtCommunityFilterBasicReq(QAsnModifyExtCommunityFilterBasicReq arg){
    	extCmtyFilerBasicInfo = new QAsnExtCommunityFilterBasicInfo(arg.extCmtyFilerBasicInfo);
        if (arg.poTaskFlag!= null){
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
        }
    }
    /**
     * Opens a sequence, writes the info, writes the flag only when it is non-null, then closes
     * with the same sequence number.
     */
    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        extCmtyFilerBasicInfo.serialize(enc);
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        extCmtyFilerBasicInfo.deserialize(dec);
        // The flag is read only when isNextOptional reports false for its tag; otherwise
        // poTaskFlag keeps its previous value.
        if( ! dec.isNextOptional(Decoder.buildTag(2, 0))){
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * For example, indent 0 with a flag prints "{ -- SEQUENCE --", then "  extCmtyFilerBasicInfo =
     * …,", then "  poTaskFlag = …", then "}".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("extCmtyFilerBasicInfo = ");
        extCmtyFilerBasicInfo.print(os, indent+2);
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
