/*
 * Carries a response made of two lists, effect-service entries and board-attribute results, and
 * encodes and decodes them as one sequence in which effectSvrList comes before retStruList. Each
 * list encodes its own elements, so this class only opens and closes the outer sequence around
 * them. print nests each list's dump two spaces deeper than its own braces.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBrdAttrSetRetSeqOf;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEffectSvrGetRsp implements FStruct
{
    public AsnEventEffectSvrSeqOf effectSvrList = new AsnEventEffectSvrSeqOf();
    public AsnBrdAttrSetRetSeqOf retStruList = new AsnBrdAttrSetRetSeqOf();

    public AsnEffectSvrGetRsp()
    {
        return;
    }

    /**
     * Wraps the source lists in new list objects; the AsnEventEffectSvrSeqOf copy still holds the
     * same element objects as the source list.
     */
    public AsnEffectSvrGetRsp(AsnEffectSvrGetRsp arg)
    {
        effectSvrList = new AsnEventEffectSvrSeqOf(arg.effectSvrList);
        retStruList = new AsnBrdAttrSetRetSeqOf(arg.retStruList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        effectSvrList.serialize(enc);
        retStruList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Both lists are filled in place in the order they were written, and finishedBy receives
        // the number that deserializeSequence returned.
        int seq_nr = dec.deserializeSequence();

        effectSvrList.deserialize(dec);
        retStruList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnEffectSvrGetRsp --");
        os.println('{' + " -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("effectSvrList = ");
        effectSvrList.print(os, indent + 2); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("retStruList = ");
        retStruList.print(os, indent + 2);
        os.println();

        // The closing brace is printed without a newline, so an enclosing print decides what
        // follows it.
        for (int ii = 0; ii < indent; ii++){os.print(' ');} os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
