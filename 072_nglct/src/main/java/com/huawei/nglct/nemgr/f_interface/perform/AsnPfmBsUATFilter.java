/*
 * Groups a list of integers, an integer flag and two date-time values into one encoded SEQUENCE
 * with the fixed order list, flag, start, end. The flag is written directly, while each nested
 * object serializes itself in its place. deserialize reads in that same order into the objects the
 * constructors created, so all three object fields must be non-null before it runs.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsUATFilter implements FStruct
{
    public AsnPfmBsUATFilterSeqOf mainTypeList;
    public int endFlag;
    public AsnDateTimeType startTime;
    public AsnDateTimeType endTime;
    /**
     * Creating the nested objects here lets deserialize fill them in place without null checks.
     */
    public AsnPfmBsUATFilter()
    {
        mainTypeList = new AsnPfmBsUATFilterSeqOf();
        startTime = new AsnDateTimeType();
        endTime = new AsnDateTimeType();
    }
    


    public AsnPfmBsUATFilter(AsnPfmBsUATFilter arg)
    {
        // Each nested value is built through its own copy constructor, so this object gets its own
        // list and date-time objects instead of arg's.
        mainTypeList = new AsnPfmBsUATFilterSeqOf(arg.mainTypeList);
        endFlag = arg.endFlag;
        startTime = new AsnDateTimeType(arg.startTime);
        endTime = new AsnDateTimeType(arg.endTime);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The order of these writes must match the order of reads in deserialize, because the
        // fields are told apart only by position.
        int seq_nr = enc.serializeSequence();
        mainTypeList.serialize(enc);
        enc.serializeInteger(endFlag);
        startTime.serialize(enc);
        endTime.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The list's deserialize appends, so on a reused object the old entries stay ahead of the
        // newly decoded ones.
        mainTypeList.deserialize(dec);
        endFlag = dec.deserializeIntegerAsInt();
        startTime.deserialize(dec);
        endTime.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPfmBsUATFilter --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0;ii < indent + 2;ii++)
            os.print(' ');

        os.print("mainTypeList = ");
        // Nested values print with indent + 2, so their closing brace lines up under this object's
        // field names.
        mainTypeList.print(os, indent + 2);
        os.println(',');
        for(int ii = 0;ii < indent + 2;ii++)
            os.print(' ');

        os.print("endFlag = ");
        os.print(endFlag);
        os.println(',');
        for(int ii = 0;ii < indent + 2;ii++)
            os.print(' ');

        os.print("startTime = ");
        startTime.print(os, indent + 2);
        os.println(',');
        for(int ii = 0;ii < indent + 2;ii++)
            os.print(' ');

        os.print("endTime = ");
        endTime.print(os, indent + 2);
        os.println();
        for(int ii = 0;ii < indent;ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
