/*
 * Holds one pair of integers, evtID and perfVal, encoded as a two-integer SEQUENCE in that order.
 * Decoding replaces both fields with freshly read values, and print writes them as "name = value"
 * lines.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import java.math.BigInteger;

@Deprecated
public class AsnPerfValue
    implements net.quarania.fstru.FStruct
{
    public BigInteger evtID;
    public BigInteger perfVal;

    /**
     * Both fields stay null until set by a caller or by deserialize. print calls toString on them
     * and throws a NullPointerException if either is still null.
     */
    public AsnPerfValue()
    {}

    public AsnPerfValue(AsnPerfValue arg)
    {
        // The copy shares the two BigInteger objects, which cannot change after creation.
        evtID = arg.evtID;
        perfVal = arg.perfVal;
    }

    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(evtID);
        enc.serializeInteger(perfVal);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        evtID = dec.deserializeInteger();
        perfVal = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // With evtID 3 and perfVal 10 at indent 0, the output is the header, "  evtID = 3,", "
        // perfVal = 10", then "}".
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("evtID = ");
        os.print(evtID.toString());
        os.println(',');
        for (int ii=0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("perfVal = ");
        os.print(perfVal.toString());
        os.println();
        for (int ii=0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
