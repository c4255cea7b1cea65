/*
 * A Vector of QAsnOneIndex that encodes itself as a sequence-of, with each element serialized in
 * list order. deserialize appends a new QAsnOneIndex for each item until the decoder reports the
 * sequence-of finished. Elements are cast to QAsnOneIndex when they are copied, serialized or
 * printed, so any other object stored in this raw Vector causes a ClassCastException there.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 索引信息列表
 * 此类为弃用
 * 
 */
@Deprecated
public class QAsnOneIndexList extends Vector
    implements FStruct
{
    public QAsnOneIndexList()
    {
    }

    public QAsnOneIndexList(QAsnOneIndexList arg)
    {
        // Stores arg's element objects themselves, so both lists share the same QAsnOneIndex
        // instances, and changing one of them shows in both lists.
        final Enumeration e = arg.elements();

        while (e.hasMoreElements())
            addElement((QAsnOneIndex)e.nextElement());
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnOneIndex)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();

        // The loop stops once finishedBy returns true for the marker from deserializeSequenceOf.
        // New items go after any the list already holds, so decoding into a non-empty list keeps
        // the old items first.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnOneIndex tmp = new QAsnOneIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnOneIndexList --");
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        // A ',' line break is printed before every element except the first, and a newline only
        // after the last. With three elements, that gives two commas, and an empty list prints its
        // brace line followed directly by "}".
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnOneIndex)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
