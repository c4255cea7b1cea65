/*
 * Holds one delay entry of three integers and a boolean, and encodes and decodes it as a single
 * sequence in the fixed order neId, startDelayTm, endDelayTm, delaySwitch. The decoder reads by
 * position, so that order must stay the same in serialize and deserialize. print emits the same
 * four fields as indented "name = value" lines. The copy constructor copies each field by value,
 * so a copy shares no state with its source.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelayStru implements FStruct
{
    public int neId;
    public int startDelayTm;
    public int endDelayTm;
    public boolean delaySwitch;

    public AsnDelayStru()
    {
        return;
    }

    public AsnDelayStru(AsnDelayStru arg)
    {
        neId = arg.neId;
        startDelayTm = arg.startDelayTm;
        endDelayTm = arg.endDelayTm;
        delaySwitch = arg.delaySwitch;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // seq_nr marks the open sequence, and finishedBy closes it after the last field is
        // written.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(neId);
        enc.serializeInteger(startDelayTm);
        enc.serializeInteger(endDelayTm);
        enc.serializeBoolean(delaySwitch);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // Each value is read back in the same order it was written; three are read as ints and the
        // last as a boolean.
        neId = dec.deserializeIntegerAsInt();
        startDelayTm = dec.deserializeIntegerAsInt();
        endDelayTm = dec.deserializeIntegerAsInt();
        delaySwitch = dec.deserializeBoolean();

        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 the output is a header line, "{ -- SEQUENCE --", then each field two spaces
     * in, such as "  neId = 7,", the last one without a comma, and finally "}" at column 0 with no
     * newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnDelayStru --");
        os.println('{' + " -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("neId = "); os.print(neId); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("startDelayTm = "); os.print(startDelayTm); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("endDelayTm = "); os.print(endDelayTm); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("delaySwitch = "); os.print(delaySwitch);
        os.println();

        for (int ii = 0; ii < indent; ii++){os.print(' ');} os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
