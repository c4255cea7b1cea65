/*
 * Pairs an alarm event identifier with an integer autoRep value and encodes them as one sequence,
 * identifier first. The identifier object is created along with the instance and filled in place
 * by deserialize. The copy constructor gives the copy its own identifier object built from the
 * source's. print nests the identifier's own dump inside this structure's braces.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAEID;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEventAutoRepStru implements FStruct
{
    public AsnAEID almEventID = new AsnAEID();
    public int autoRep;

    public AsnEventAutoRepStru()
    {
        return;
    }

    public AsnEventAutoRepStru(AsnEventAutoRepStru arg)
    {
        almEventID = new AsnAEID(arg.almEventID);
        autoRep = arg.autoRep;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The field order here must match deserialize, which reads almEventID before autoRep.
        int seq_nr = enc.serializeSequence();

        almEventID.serialize(enc);
        enc.serializeInteger(autoRep);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        almEventID.deserialize(dec);
        autoRep = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnEventAutoRepStru --");
        os.println('{' + " -- SEQUENCE --");

        // Each field line starts at indent + 2, and the identifier's dump receives that same depth
        // for its own nesting.
        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("almEventID = "); almEventID.print(os, indent + 2); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("autoRep = "); os.print(autoRep);
        os.println();

        for (int ii = 0; ii < indent; ii++){os.print(' ');} os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
