package com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 配置ospf协议结果
 */
public class AsnMwSDNOspfConfigRsp implements FStruct
{
    /**
     * Created up front so deserialize can fill it in place; a new instance starts with an empty
     * result.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public AsnMwSDNOspfConfigRsp()
    {

    }

    public AsnMwSDNOspfConfigRsp(AsnMwSDNOspfConfigRsp arg)
    {
        // Builds a new result from the source, so the copy does not share it.
        result = new QAsnErrInfoReturn(arg.result);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        // The closing brace follows at indent + 2, unlike the other beans, which close at indent.
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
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
