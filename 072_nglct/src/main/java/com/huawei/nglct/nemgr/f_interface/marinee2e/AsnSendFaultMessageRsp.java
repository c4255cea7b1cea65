/*
 * A response message wrapping a single AsnSingleReturn status in a sequence. All encoding,
 * decoding and printing of the status is handed to that member. This class adds only the enclosing
 * sequence markers and the result label.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 发送AP故障信息响应消息:
 *          <pre>
 *<br>AsnSingleReturn result;
 *</pre>
 *
 *<br>+--------+-------+------------------+------------------------------+
 *<br>|  SN     |  SIZE  |     TYPE        |       Description        |
 *<br>+--------+-------+------------------+------------------------------+
 *<br>| result |  4    |   AsnSingleReturn |     接口低层是否调用成功       |
 *<br>+--------+-------+-----------------+-------------------------------+
 **/
@Deprecated
@SuppressWarnings({"checkstyle:TypeName", "all"})
public class AsnSendFaultMessageRsp implements FStruct
{
    // The member is created up front because deserialize decodes into it in place rather than
    // assigning a new object.
    public AsnSendFaultMessageRsp()
    {
        this.result = new AsnSingleReturn();
    }

    // Copies through AsnSingleReturn's copy constructor, so the new response does not share arg's
    // result object.
    public AsnSendFaultMessageRsp(AsnSendFaultMessageRsp arg)
    {
        this.result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    // At indent 0 this prints the header, then two spaces and "result = " followed by the member's
    // block printed at indent 2, then a newline and the closing brace.
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("result = ");
        result.print(os, indent + 2);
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

    public AsnSingleReturn result;
}
