/*
 * Request carrying a user ID, an optional task-flag byte string and a list of admin PW keys,
 * encoded as one FStruct sequence. serialize writes the fields in declaration order, and
 * deserialize reads them back in that same order, so the two methods must change together. The
 * byte string is written only when non-null, under the implicit tag buildTag(2,0). print and
 * toString give an indented text dump of the same fields.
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

public class QAsnQryBindSvcByAdminPwReq implements FStruct{
    public int userID;
    public byte[] poTaskFlag;
    public QAsnUniResIDList adminPwKeyList;
    public QAsnQryBindSvcByAdminPwReq(){
        // -1 stays as the user ID if decoding yields no integer value.
        userID = -1;
        poTaskFlag = null;
        
        adminPwKeyList = new QAsnUniResIDList();
    }
    public QAsnQryBindSvcByAdminPwReq(QAsnQryBindSvcByAdminPwReq arg){
        userID = arg.userID; 
        if( arg.poTaskFlag != null ){
            // The array is copied so that later writes to one object's flag bytes don't reach the
            // other.
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
        }else{
            poTaskFlag = null;
        }
        
        adminPwKeyList = new QAsnUniResIDList(arg.adminPwKeyList);
    }
    public void serialize(Encoder enc)throws FStruException{
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if( poTaskFlag != null ){
            // Must match the tag that deserialize tests with isNextOptional and then sets with
            // setNextImplicit.
            enc.setNextImplicit( Encoder.buildTag(2,0) );
            enc.serializeOctetString(poTaskFlag);
        }
        
        adminPwKeyList.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)throws FStruException{
        int seq_nr=dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if( null != bi ){
            // BigInteger.intValue keeps only the low 32 bits, so a value outside the int range
            // wraps.
            userID = bi.intValue();
        }
        // The flag is read only when isNextOptional returns false for this tag. Otherwise
        // poTaskFlag keeps the value it already had, which is null on a freshly built object.
        if( !dec.isNextOptional(Decoder.buildTag(2,0)) ){
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poTaskFlag = dec.deserializeOctetString();
        }
        
        adminPwKeyList.deserialize(dec);
        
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
        // With indent 0 and no flag, the output is the header, then "  userID = 5," then "
        // adminPwKeyList = " followed by the list dump, then "}".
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
        os.print("adminPwKeyList = ");
        adminPwKeyList.print(os,indent+2);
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
