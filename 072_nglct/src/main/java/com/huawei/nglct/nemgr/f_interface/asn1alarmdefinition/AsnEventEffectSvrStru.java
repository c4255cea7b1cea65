/*
 * Pairs an alarm event identifier with an integer effectSvr value and encodes them as one sequence
 * in that order. deserialize fills the existing identifier object and then reads the integer,
 * matching the order serialize writes them. The copy constructor builds a separate identifier
 * object, and print nests the identifier's dump inside this structure's braces.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAEID;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEventEffectSvrStru implements FStruct
{
    /**
     * Created up front so that deserialize can decode into it directly without creating an object
     * first.
     */
    public AsnAEID almEventID = new AsnAEID();

    public int effectSvr;

    public AsnEventEffectSvrStru()
    {
        return;
    }

    public AsnEventEffectSvrStru(AsnEventEffectSvrStru arg)
    {
        almEventID = new AsnAEID(arg.almEventID);

        effectSvr = arg.effectSvr;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        almEventID.serialize(enc);
        enc.serializeInteger(effectSvr);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // The identifier must be read before effectSvr because serialize writes it first.
        almEventID.deserialize(dec);

        effectSvr = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnEventEffectSvrStru --");
        os.println('{' + " -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("almEventID = ");
        almEventID.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("effectSvr = ");
        os.print(effectSvr);
        os.println();

        // The closing brace goes at the caller's indent with no newline after it, so the enclosing
        // list's print adds the separator or final newline.
        for (int ii = 0; ii < indent; ii++){os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
