/*
 * Stores an ordered list of QAsnPwModifyInfo entries and moves it to and from an encoded SEQUENCE
 * OF, with the marker pairing the opening call to the closing finishedBy call. print and toString
 * render the list as indented text.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwModifyInfoList extends Vector
        implements FStruct
{
    public QAsnPwModifyInfoList ()
    {
    }
    public QAsnPwModifyInfoList (QAsnPwModifyInfoList arg)
    {
        // The new list holds the same entry objects as the source. An element that is not a
        // QAsnPwModifyInfo throws ClassCastException.
        java.util.Enumeration e = arg.elements ();
        while (e.hasMoreElements ())
            this.addElement ((QAsnPwModifyInfo)e.nextElement ());
    }
    public void serialize (Encoder enc) throws FStruException
    {
        int seq_of_nr;

        seq_of_nr = enc.serializeSequenceOf ();
        Enumeration e = this.elements ();
        while (e.hasMoreElements ())
            ((QAsnPwModifyInfo)e.nextElement ()).serialize (enc);
        enc.finishedBy (seq_of_nr);
    }
    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf ();
        // Each pass decodes one element into a fresh instance and appends it, stopping when
        // finishedBy says the marked sequence is exhausted.
        while (!dec.finishedBy (seq_of_nr))
        {
            QAsnPwModifyInfo tmp = new QAsnPwModifyInfo ();
            tmp.deserialize (dec);
            this.addElement (tmp);
        }
    }
    public void print (PrintStream os, int indent)
    {
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements ();
        while (e.hasMoreElements ())
        {
            // The comma and newline for the previous entry are written only once a next entry
            // exists, so no separator follows the last one.
            if (!nonePrinted)
                os.println(',');
            else
                nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnPwModifyInfo)e.nextElement ()).print(os, indent + 2);
            if (!e.hasMoreElements ())
                os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        // An empty list prints only the header line and this brace.
        os.print('}');
    }
    public void print (PrintStream os)
    {
        this.print (os, 0);
    }
    public String toString ()
    {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String tmp;

        baos = new ByteArrayOutputStream ();
        ps = new PrintStream (baos);
        this.print (ps);
        ps.close ();
        tmp = baos.toString ();
        return (tmp);
    }
}
