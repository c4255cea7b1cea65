/*
 * Pairs an error-information result with a list of port info records and encodes both, result
 * first, inside one sequence. deserialize fills the two existing objects in place, so they are
 * created with each instance and must not be set to null before decoding or encoding.
 */
package com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMwSDNGetIFPortRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public AsnMwSDNIFPortInfoList portInfoList = new AsnMwSDNIFPortInfoList();

    public AsnMwSDNGetIFPortRsp()
    {
    }

    /**
     * The port list is rebuilt through AsnMwSDNIFPortInfoList's copy constructor, which reuses the
     * same element objects, so editing one AsnMwSDNIFPortInfo changes it in both responses.
     */
    public AsnMwSDNGetIFPortRsp(AsnMwSDNGetIFPortRsp arg)
    {
        result = new QAsnErrInfoReturn(arg.result);
        portInfoList = new AsnMwSDNIFPortInfoList(arg.portInfoList);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        portInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();

        result.serialize(enc);
        portInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Nested values are printed at indent+2, so their own field lines sit two spaces deeper than
     * the result and portInfoList labels.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for(ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("portInfoList = ");
        portInfoList.print(os, indent+2);
        os.println(',');

        for(ii=0; ii<indent; ii++)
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
