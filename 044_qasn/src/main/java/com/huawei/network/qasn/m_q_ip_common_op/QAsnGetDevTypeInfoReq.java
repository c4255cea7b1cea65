/*
 * Encodes a user id followed by a list of NE ids as one sequence and decodes it back in the same
 * order; the list handles its own encoding inside the sequence. print renders both fields at
 * indent + 2, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetDevTypeInfoReq implements FStruct
{
    public int iUserID = -1;
    /**
     * Starts as an empty list so deserialize can fill it and print and serialize need no null
     * check.
     */
    public QAsnNEIDList lstNeID = new QAsnNEIDList();
    
    public QAsnGetDevTypeInfoReq()
    {
    }
    public QAsnGetDevTypeInfoReq(QAsnGetDevTypeInfoReq arg)
    {
        this.iUserID = arg.iUserID;
        // A new list is built from arg's list, so the two objects do not share the list instance.
        this.lstNeID = new QAsnNEIDList(arg.lstNeID);
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        lstNeID.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null integer leaves iUserID at its previous value.
        if(null != bi)
            iUserID = bi.intValue();
        lstNeID.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("lstNeID = ");
        lstNeID.print(os, indent+2);
        // As the last field it ends with a plain newline instead of a comma.
        os.println();
        for(int ii = 0; ii < indent+0; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
