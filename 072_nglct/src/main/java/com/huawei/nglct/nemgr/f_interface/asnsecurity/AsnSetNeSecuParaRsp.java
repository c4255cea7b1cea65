/*
 * Carries the integer result of a request that sets network element security parameters. serialize
 * and deserialize wrap that single integer in one sequence, and print writes it as result = value
 * between braces.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>消息名称：设置网元的安全参数响应</b><br>
 * <p>
 * 设置网元的安全参数响应
 *
 */
@Deprecated
public class AsnSetNeSecuParaRsp implements FStruct
{
    /** <p>操作结果</p> */
    public int result;

    public AsnSetNeSecuParaRsp()
    {
    }

    /**
     * Copies the result by value; the class has no nested objects to share.
     */
    public AsnSetNeSecuParaRsp(final AsnSetNeSecuParaRsp arg)
    {
        result = arg.result;
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The decoded value is read as an int to match the field and replaces whatever result held
        // before.
        result = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSetNeSecuParaRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result");
        os.print(" = ");
        os.print(result);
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
