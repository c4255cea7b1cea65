/*
 * Request carrying a user ID, an optional task-flag byte string and a list of PW protection-group
 * keys, encoded as one FStruct sequence. serialize and deserialize handle the fields in
 * declaration order and must stay matched. The byte string is written only when non-null, under
 * the implicit tag buildTag(2,0), and the decoder reads it only when that tag is found. print and
 * toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwProtectGrpKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQryPwProtectGrpStatusReq implements FStruct{
    public int userID;
    public byte[] poTaskFlag;
    public QAsnPwProtectGrpKeyList pgKeyList;
    public QAsnQryPwProtectGrpStatusReq(){
        userID = -1;
        // null means no task flag; serialize omits the field and print skips it.
        poTaskFlag = null;
        
        pgKeyList = new QAsnPwProtectGrpKeyList();
    }
    public QAsnQryPwProtectGrpStatusReq(QAsnQryPwProtectGrpStatusReq arg){
        userID = arg.userID; 
        if( arg.poTaskFlag != null ){
            // A new array is filled with the source bytes, so the two objects don't share flag
            // storage.
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
        }else{
            poTaskFlag = null;
        }
        
        pgKeyList = new QAsnPwProtectGrpKeyList(arg.pgKeyList);
    }
    public void serialize(Encoder enc)throws FStruException{
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if( poTaskFlag != null ){
            // deserialize uses the same tag in isNextOptional and setNextImplicit; the two places
            // must agree.
            enc.setNextImplicit( Encoder.buildTag(2,0) );
            enc.serializeOctetString(poTaskFlag);
        }
        
        pgKeyList.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)throws FStruException{
        int seq_nr=dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if( null != bi ){
            // Values beyond the int range wrap, because intValue keeps only the low 32 bits.
            userID = bi.intValue();
        }
        // When isNextOptional returns true, the read is skipped and poTaskFlag keeps its earlier
        // value.
        if( !dec.isNextOptional(Decoder.buildTag(2,0)) ){
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poTaskFlag = dec.deserializeOctetString();
        }
        
        pgKeyList.deserialize(dec);
        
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
        os.print("pgKeyList = ");
        // For example, at indent 0 the group key list is printed with indent 2, after "  pgKeyList
        // = ".
        pgKeyList.print(os,indent+2);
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
