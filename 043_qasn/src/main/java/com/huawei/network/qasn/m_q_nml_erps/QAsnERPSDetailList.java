/*
 * Keeps a growable list of QAsnERPSDetail records and encodes it as a sequence-of. Each element is
 * written and read through QAsnERPSDetail's own serialize and deserialize. The class extends the
 * raw Vector, so elements go in through addElement and are cast back to QAsnERPSDetail whenever
 * they are read.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnERPSDetailList extends Vector implements FStruct{

    

    public  QAsnERPSDetailList ()
    {
    }

    /**
     * Adds the same element references rather than copies, so changing an element is visible
     * through both lists. A non-QAsnERPSDetail element raises ClassCastException.
     */
    public QAsnERPSDetailList (QAsnERPSDetailList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement ((QAsnERPSDetail)e.nextElement());
        }
    }

    public void serialize (Encoder enc)
    throws FStruException
    {
        // Writes the elements in list order; an empty list produces an empty sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnERPSDetail)e.nextElement()).serialize (enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize (Decoder dec)
    throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // Decodes a fresh record on each pass until the decoder reports that the sequence is
        // finished. Results are appended to the existing contents, so call this on an empty list
        // to avoid mixing old and new elements.
        while (!dec.finishedBy (seq_of_nr))
        {
            QAsnERPSDetail tmp = new QAsnERPSDetail ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }

    /**
     * Prints the elements at indent+2, putting a comma line between them and a newline after the
     * last one. An empty list prints just the header line and then the brace at indent.
     */
    public void print (PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            ((QAsnERPSDetail)e.nextElement()).print (os, indent+2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print ('}');
    }

    public void print (PrintStream os)
    {
        print (os, 0);
    }

    /**
     * Buffers print output in memory and returns it as a string, decoded with the platform default
     * charset.
     */
    public String toString ()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();
    }

}
