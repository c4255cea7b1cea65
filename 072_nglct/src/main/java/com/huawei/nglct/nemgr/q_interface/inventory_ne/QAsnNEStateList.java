/*
 * A Vector of QAsnNEState that encodes itself as a sequence-of, writing the elements in list
 * order. Decoding appends new QAsnNEState objects until the decoder reports the sequence-of
 * finished. Since this is a raw Vector, any object can be added. The copy constructor, serialize
 * and print cast every element to QAsnNEState, so any other element makes them throw
 * ClassCastException.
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
 * 网元状态列表
 * 此类为弃用
 * 
 */
@Deprecated
public class QAsnNEStateList extends Vector
    implements FStruct
{
    public QAsnNEStateList()
    {
    }

    public QAsnNEStateList(QAsnNEStateList arg)
    {
        // Adds arg's own element objects, not copies, so both lists hold the same QAsnNEState
        // instances.
        final Enumeration e = arg.elements();

        while (e.hasMoreElements())
            addElement((QAsnNEState)e.nextElement());
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnNEState)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is the loop test here. Elements are appended after any the list already
        // holds, and an empty sequence-of adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnNEState tmp = new QAsnNEState();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnNEStateList --");
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        // With two elements, the output is the brace line, the first element, a ',' line break,
        // the second element and a newline. With no elements, the closing brace follows the brace
        // line directly.
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnNEState)e.nextElement()).print(os, indent + 2);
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
