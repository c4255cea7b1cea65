/*
 * A response message holding one AsnSingleReturn status inside a sequence. Encoding, decoding and
 * printing of the status are handed to that member; only the sequence markers and the label are
 * added here.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 发送告警上报JAVA消息:
 *          <pre>
 *<br>AsnSingleReturn result;
 *</pre>
 *<br>+--------+-------+------------------+------------------------------+
 *<br>|  SN     |  SIZE  |     TYPE        |       Description        |
 *<br>+--------+-------+-----------------+---------------------------------+
 *<br>| result |   4   |  AsnSingleReturn |     接口低层是否调用成功       |
 *<br>+--------+-------+-----------------+---------------------------------+
 *</pre>
**/
@Deprecated
@SuppressWarnings({"checkstyle:TypeName", "all"})
public class AsnSentToJavaRsp implements FStruct
{
    // Creating result here is required. deserialize and print call methods on it directly and
    // would throw NullPointerException if it were null.
    public AsnSentToJavaRsp()
    {
        this.result = new AsnSingleReturn();
    }

    // Gives the copy its own AsnSingleReturn built from arg's, instead of sharing the instance.
    public AsnSentToJavaRsp(AsnSentToJavaRsp arg)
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
        // The number from deserializeSequence is passed to finishedBy after the member is read,
        // closing this sequence. The boolean that finishedBy returns is not used here, unlike in
        // the list loops.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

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
