/*
 * Request carrying a user ID, an optional task-flag byte string and a list of PW keys, encoded as
 * one FStruct sequence. serialize writes the integer, then the flag bytes under implicit tag
 * buildTag(2,0) only when they are non-null, then the key list. deserialize reads the fields in
 * that same order, testing for the tag before taking the optional field. print and toString give
 * an indented text dump.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQryPwRdncyPGStatusReq implements FStruct{
    public int userID;
    public byte[] poTaskFlag;
    public QAsnUniResIDList pwKeyList;
    public QAsnQryPwRdncyPGStatusReq(){
        // -1 is kept as the user ID if decoding returns no integer.
        userID = -1;
        poTaskFlag = null;
        
        pwKeyList = new QAsnUniResIDList();
    }
    public QAsnQryPwRdncyPGStatusReq(QAsnQryPwRdncyPGStatusReq arg){
        userID = arg.userID; 
        if( arg.poTaskFlag != null ){
            // The flag bytes are duplicated rather than shared with arg.
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
        }else{
            poTaskFlag = null;
        }
        
        pwKeyList = new QAsnUniResIDList(arg.pwKeyList);
    }
    public void serialize(Encoder enc)throws FStruException{
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if( poTaskFlag != null ){
            // This tag has to match the one deserialize checks before reading the optional bytes.
            enc.setNextImplicit( Encoder.buildTag(2,0) );
            enc.serializeOctetString(poTaskFlag);
        }
        
        pwKeyList.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)throws FStruException{
        int seq_nr=dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if( null != bi ){
            // intValue drops all but the low 32 bits of the decoded number.
            userID = bi.intValue();
        }
        // A missing flag leaves poTaskFlag unchanged, which is null on a newly built request.
        if( !dec.isNextOptional(Decoder.buildTag(2,0)) ){
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poTaskFlag = dec.deserializeOctetString();
        }
        
        pwKeyList.deserialize(dec);
        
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
        // With indent 0 and a flag set, this adds a line "  poTaskFlag = " followed by the
        // FStruFormat text of the bytes and a comma.
        if( poTaskFlag != null ){
            for(int ii=0;ii<indent+2;ii++){
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println(',');
        }

        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("pwKeyList = ");
        pwKeyList.print(os,indent+2);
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
