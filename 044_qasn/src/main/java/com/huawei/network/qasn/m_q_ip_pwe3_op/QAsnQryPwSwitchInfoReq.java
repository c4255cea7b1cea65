/*
 * Request holding a user ID and a list of PW switch keys, encoded as a two-field FStruct sequence.
 * serialize writes the user ID as an integer, then lets the key list encode itself, and closes the
 * sequence with the number returned when it was opened. deserialize reads the two fields back in
 * the same order. print and toString render the request as indented text.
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

public class QAsnQryPwSwitchInfoReq implements FStruct{
    public int userID;
    
    /**
     * 等待查询信息的pw列表
     */
    public QAsnUniResIDList pwSwitchKeyList;
    public QAsnQryPwSwitchInfoReq(){
        // -1 stays as the user ID when decoding finds no integer value.
        userID = -1;
        
        pwSwitchKeyList = new QAsnUniResIDList();
    }
    public QAsnQryPwSwitchInfoReq(QAsnQryPwSwitchInfoReq arg){
        userID = arg.userID; 
        
        // The list is rebuilt through its copy constructor instead of reusing arg's list object.
        pwSwitchKeyList = new QAsnUniResIDList(arg.pwSwitchKeyList);
    }
    public void serialize(Encoder enc)throws FStruException{
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // The key list must come after the integer here and in deserialize, or decoding reads the
        // wrong field.
        pwSwitchKeyList.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)throws FStruException{
        int seq_nr=dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if( null != bi ){
            // BigInteger.intValue keeps the low 32 bits, so out-of-range IDs wrap.
            userID = bi.intValue();
        }
        pwSwitchKeyList.deserialize(dec);
        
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

        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("pwSwitchKeyList = ");
        // With indent 0, the list is printed at indent 2 after "  pwSwitchKeyList = ", then a line
        // break and "}".
        pwSwitchKeyList.print(os,indent+2);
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
