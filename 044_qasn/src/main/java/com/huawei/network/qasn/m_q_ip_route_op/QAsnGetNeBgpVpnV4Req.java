/*
 * Pairs an integer user id with a NE id list. Both are mandatory, carry no tags of their own and
 * are always encoded and decoded in that order inside one sequence. print lays them out as
 * indented text, and toString returns that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNeBgpVpnV4Req implements FStruct
{
    /**
     * Stays at -1 when no value has been set or decoded.
     */
    public int userID= -1;
    public QAsnNEIDList neIDList= new QAsnNEIDList();

    public QAsnGetNeBgpVpnV4Req(){

    }
    /**
     * The int is copied directly, and the list is rebuilt through its constructor from the source
     * list.
     */
    public QAsnGetNeBgpVpnV4Req(QAsnGetNeBgpVpnV4Req arg){
    	userID = arg.userID;
    	neIDList = new QAsnNEIDList(arg.neIDList);
    }
    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        // A null from the decoder leaves userID unchanged. intValue cuts values outside the int
        // range to their low 32 bits.
        BigInteger bi= dec.deserializeInteger();
        if( null != bi )        {
        	userID = bi.intValue();
        }
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("neIDList = ");
        neIDList.print(os, indent+2);
        os.println();
        // The closing brace is printed at the caller's indent; for example, indent 4 gives four
        // spaces and then "}".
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
