/*
 * Request carrying only a user ID. serialize and deserialize wrap that single integer in a
 * sequence, and print and toString show it as text. The field starts at -1, which is encoded as-is
 * when it is never set.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllCabinetReq implements FStruct{

    public int userID = -1;


    /**
     * Default constructor.
     * Initialize sequence/choice component to null
     */
    public QAsnGetAllCabinetReq(){
    }

    /**
     * Constructor which performs deep copying
     */
    public QAsnGetAllCabinetReq(QAsnGetAllCabinetReq arg){
        userID = arg.userID;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // userID is always written; there is no optional handling for it.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // If the decoder yields no integer, userID keeps its current value, which is -1 on a fresh
        // object.
        if (null!=bi)
        {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
            userID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
        os.print("userID = ");
        os.print(userID);

        os.println();
        for (int ii=0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }

}
