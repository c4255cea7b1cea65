/*
 * Holds an ordered list of per-NE ECC info records (QAsnEccDataInfo) encoded as a SEQUENCE OF.
 * Encoding, decoding and printing each loop over the elements in Vector order and delegate to the
 * element's own method.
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

public class QAsnEccInfoList
    extends Vector
    implements FStruct {

    public QAsnEccInfoList()
    {
        //inherited constructor
    }

    public QAsnEccInfoList(QAsnEccInfoList arg)
    {
        // The copy holds the same QAsnEccDataInfo objects as arg rather than new ones.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnEccDataInfo)((QAsnEccDataInfo)e.nextElement()));

    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Any element that is not a QAsnEccDataInfo raises ClassCastException partway through,
        // after the SEQUENCE OF has been opened.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnEccDataInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
    // Keeps decoding and appending elements until finishedBy(seq_of_nr) reports the end of this
    // SEQUENCE OF; existing elements are not removed first.
    while (!dec.finishedBy(seq_of_nr)) {
        QAsnEccDataInfo tmp = new QAsnEccDataInfo();
        tmp.deserialize(dec);
        addElement(tmp);
    }
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        // Commas go only between elements and a newline follows the last one, so an empty list
        // prints just the header and "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnEccDataInfo)e.nextElement()).print(os, indent + 2);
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
