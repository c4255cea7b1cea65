/*
 * Holds a request made of a userID and a nested list of network element IDs, and converts it to
 * and from the encoder's sequence form. serialize and deserialize handle userID first and neList
 * second inside one sequence, so both must keep that order. print and toString render the two
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNeTpsPGReq implements FStruct
{
    public int                       userID;
    public QAsnNEIDList              neList;
 
    public QAsnGetNeTpsPGReq()
    {
        userID = -1;
        // The list starts as a new instance so serialize, deserialize and print can use it without
        // a null check.
        neList = new QAsnNEIDList();
    }

    public QAsnGetNeTpsPGReq(QAsnGetNeTpsPGReq arg)
    {
        userID = arg.userID;
        // neList is rebuilt from arg's through its copy constructor, so the two requests do not
        // hold the same list object.
        neList = new QAsnNEIDList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // The list encodes itself inside this sequence, before finishedBy closes it.
        neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger userIDValue = dec.deserializeInteger();
        // A null value leaves userID at its prior value, -1 on a new object.
        if (null != userIDValue)
        {
            userID = userIDValue.intValue();
        }

        neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
  
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        } 
        os.print("userID" + " = " );
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neList" + " = " );
        // The list prints its own block at indent+2, and the closing brace returns to indent.
        neList.print(os, indent+2); 
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }        
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Closing the stream flushes the printed text into the buffer before it is read back.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
