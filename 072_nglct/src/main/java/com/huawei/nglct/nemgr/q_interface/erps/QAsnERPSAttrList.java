/*
 * Keeps a list of ERPS attribute records in a raw Vector and encodes, decodes and prints them as a
 * sequence-of, passing each element to QAsnERPSAttr. Elements are cast to QAsnERPSAttr when read,
 * so any other object in the Vector causes a ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnERPSAttrList
    extends Vector
    implements FStruct
{

    public QAsnERPSAttrList()
    {
    }

    /**
     * Adds the same element objects that arg holds, so both lists share them.
     */
    public QAsnERPSAttrList(QAsnERPSAttrList arg)
    {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnERPSAttr)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        while (e.hasMoreElements()) {
            ( (QAsnERPSAttr)e.nextElement()).serialize(enc);

        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded elements to the current contents, one new QAsnERPSAttr per entry, until
     * finishedBy reports the end; an empty encoding adds nothing.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnERPSAttr tmp = new QAsnERPSAttr();
        tmp.deserialize(dec);
      addElement(tmp);
        }
    }

    /**
     * A comma line separates elements and a newline follows the last one; an empty list prints
     * only the opening line and the closing brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");

        final Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (none_printed)
                none_printed = false;
            else
                os.println(',');

            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ( (QAsnERPSAttr)e.nextElement()).print(os, indent + 2);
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
