/*
 * Response made of a single return result and a list of view records. Both fields are required and
 * are written and read in field order inside one sequence. Both start as empty instances, so a
 * default-constructed response can be deserialized into directly.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAlmCliQueryViewRsp
    implements FStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnAlmViewRecordList data = new AsnAlmViewRecordList();

    /** <拷贝构造函数> */
    public AsnAlmCliQueryViewRsp(AsnAlmCliQueryViewRsp arg)
    {
        // Deep copy through each field's copy constructor, replacing the instances the field
        // initializers created.
        result = new AsnSingleReturn(arg.result);
        data = new AsnAlmViewRecordList(arg.data);
    }

    /** 编码 */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        data.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The order must match serialize: result first, then data.
        result.deserialize(dec);
        data.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /** 打印 */
    public void print(PrintStream os, int indent)
    {
        // Prints each field on its own line indented by indent + 2, then closes the brace at
        // indent.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("data = ");
        data.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /** <默认构造函数> */
    public AsnAlmCliQueryViewRsp()
    {

    }
}
