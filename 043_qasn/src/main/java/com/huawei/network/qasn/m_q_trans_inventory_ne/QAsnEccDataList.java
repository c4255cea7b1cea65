/*
 * Holds an ordered list of ECC data entries encoded as a SEQUENCE OF, with each element's
 * serialize, deserialize and print called in list order. Elements are cast to QAsnEccData when
 * used, so other element types fail with ClassCastException.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEccDataList extends Vector
    implements FStruct {

    public QAsnEccDataList()
    {
      //inherited constructor
    }

    public QAsnEccDataList(QAsnEccDataList arg)
    {
      // Adds the same QAsnEccData references as arg, so the two lists share element objects.
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
        addElement((QAsnEccData)((QAsnEccData)e.nextElement()));

    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
      // Writes the elements in Vector order; an empty list produces an empty SEQUENCE OF.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
        ((QAsnEccData)e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
    // Each decoded element is appended without clearing, so entries already present stay in front
    // of the decoded ones.
    while (!dec.finishedBy(seq_of_nr)) {
        QAsnEccData tmp = new QAsnEccData();
        tmp.deserialize(dec);
        addElement(tmp);
    }
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        // For two elements at indent 0, the output is the header line, "  {...}," on one line, "
        // {...}" on the next, then "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnEccData)e.nextElement()).print(os, indent + 2);
             if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
          print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
