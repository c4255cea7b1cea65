/*
 * Holds a request that sets the security parameters of one network element, identified by user id
 * and NE id. serialize writes the two integers and then the nested parameter record inside one
 * sequence. deserialize reads the same three members in the same order and decodes the parameters
 * into the existing oneNeSecuPara object. print writes an indented dump with the nested record
 * shifted two spaces further.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>消息名称：设置网元的安全参数请求</b><br>
 * <p>
 * 设置网元的安全参数请求
 *
 */
@Deprecated
public class AsnSetNeSecuParaReq implements FStruct
{
    /** <p> 用户ID</p> */
    public int userID;
    /** <p> 网元ID</p> */
    public int neID;
    /** <p> 一个网元的安全参数</p> */
    public AsnOneNeSecuPara oneNeSecuPara;

    /**
     * oneNeSecuPara is created here because deserialize fills it in place and would otherwise have
     * no object to call.
     */
    public AsnSetNeSecuParaReq()
    {
        oneNeSecuPara = new AsnOneNeSecuPara();
    }

    /**
     * The nested parameters go through their own copy constructor, so the copy does not share that
     * object with arg.
     */
    public AsnSetNeSecuParaReq(final AsnSetNeSecuParaReq arg)
    {
        userID = arg.userID;
        neID = arg.neID;
        oneNeSecuPara = new AsnOneNeSecuPara(arg.oneNeSecuPara);
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        oneNeSecuPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        // Changing the member order here without changing serialize would make the decoder read
        // each value into the wrong member.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        oneNeSecuPara.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSetNeSecuParaReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID");
        os.print(" = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("neID");
        os.print(" = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("oneNeSecuPara");
        os.print(" = ");
        oneNeSecuPara.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
