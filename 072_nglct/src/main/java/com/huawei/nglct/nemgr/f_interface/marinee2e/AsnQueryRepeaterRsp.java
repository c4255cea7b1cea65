/*
 * Pairs an AsnSingleReturn status with an AsnMarineRepeaterList and encodes them as one sequence,
 * result first. Both constructors create both members. deserialize then fills them in place,
 * calling each member's own decoder in the same order serialize writes them. print nests each
 * member's output two spaces deeper than its own.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 根据电缆ID返回接近点列表的响应消息:
 *          <pre>
 *<br>AsnSingleReturn result;
 *<br>AsnMarineRepeaterList repeaterList;
 *</pre>
 *
 *<br>+-------------+-------+--------------------+-----------------+
 *<br>|   SN        | SIZE  | TYPE               | Description |
 *<br>+-------------+-------+--------------------+-----------------+
 *<br>|   result    |   4   | AsnSingleReturn    | 接口低层是否调用成功  |
 *<br>|  repeaterList   |  -    | AsnMarineRepeaterList | 接近点列表          |
 *<br>+-------------+-------+--------------------+-----------------+
 **/
@Deprecated
@SuppressWarnings({"checkstyle:TypeName", "all"})
public class AsnQueryRepeaterRsp implements FStruct
{
    // The members must exist before deserialize runs, because it calls deserialize on them instead
    // of assigning new objects. Without these lines, deserialize and print would throw
    // NullPointerException.
    public AsnQueryRepeaterRsp()
    {
        this.result = new AsnSingleReturn();
        this.repeaterList = new AsnMarineRepeaterList();
    }

    // Builds new member objects from arg's members through their copy constructors, rather than
    // sharing arg's instances.
    public AsnQueryRepeaterRsp(AsnQueryRepeaterRsp arg)
    {
        this.result       = new AsnSingleReturn(arg.result);
        this.repeaterList = new AsnMarineRepeaterList(arg.repeaterList);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        repeaterList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        repeaterList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    // Each nested member prints its own header and closing brace at indent plus two. This method
    // then adds the comma or newline after each member, which is why member output ends without a
    // newline.
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("repeaterList = ");
        repeaterList.print(os, indent + 2);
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

    public AsnMarineRepeaterList repeaterList;
}
