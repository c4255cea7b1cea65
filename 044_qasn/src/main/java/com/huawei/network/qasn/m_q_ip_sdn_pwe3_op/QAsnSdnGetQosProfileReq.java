/*
 * Holds a request made of one mandatory int, converts it to and from an Encoder/Decoder sequence,
 * and renders it as indented text through print and toString.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnGetQosProfileReq
    implements FStruct
{

    public QAsnSdnGetQosProfileReq()
    {
        // -1 is the starting value until a copy or a decode overwrites it.
        type = -1;
    }

    public QAsnSdnGetQosProfileReq(QAsnSdnGetQosProfileReq arg)
    {
        type = -1;
        type = arg.type;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // type is written with no tag override, so deserialize must read it first and untagged to
        // stay aligned with this output.
        enc.serializeInteger(BigInteger.valueOf(type));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // If the decoder yields null, type keeps its previous value rather than being reset.
        // intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
        if(null != bi)
            type = bi.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("type = ");
        os.print(type);
        os.println();
        int ii = 0;
        do
        {
            if(ii >= indent)
                break;
            os.print(' ');
            ii++;
        } while(true);
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
	public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int type;
}
