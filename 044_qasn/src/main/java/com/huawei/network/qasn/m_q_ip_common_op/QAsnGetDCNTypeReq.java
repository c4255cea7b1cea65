/*
 * Carries only a user id, encoded as a sequence holding one integer and decoded back the same way;
 * print and toString render it as indented text.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetDCNTypeReq implements FStruct
{
    /**
     * The -1 default survives deserialize if the decoder returns null for the integer.
     */
    public int userid = -1;
    
    public QAsnGetDCNTypeReq()
    {
    }
    public QAsnGetDCNTypeReq(QAsnGetDCNTypeReq arg)
    {
        this.userid = arg.userid;
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userid));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // seq_nr ties this sequence start to the finishedBy call that ends it.
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if(null != bi)
            userid = bi.intValue();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("userid = ");
        os.print(userid);
        os.println();
        // indent + 0 puts the closing brace at the caller's level, two spaces left of the field
        // line.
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
