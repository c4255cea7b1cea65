/*
 * Keeps an ordered, growable list of port ID and name pairs and encodes it as a sequence-of, in
 * list order. deserialize appends one decoded pair per encoded element until the decoder reports
 * the end of the sequence. print lists the elements inside braces, separated by commas, each
 * printed two spaces deeper.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDefaultPortNmaeList extends Vector implements FStruct
{
    public QAsnDefaultPortNmaeList ()
    {
    }


    public QAsnDefaultPortNmaeList (QAsnDefaultPortNmaeList arg)
    {
        Enumeration e = arg.elements ();
        while (e.hasMoreElements ()) {
            // Only references are added, so both lists hold the same element objects and a change
            // to one element shows in both.
            this.addElement ((QAsnDefaultPortNmae) ((QAsnDefaultPortNmae) e.nextElement ()));
        }
    }


    public void serialize (Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf ();
        // Each element is cast to QAsnDefaultPortNmae, so any other object in the list makes
        // serialize throw ClassCastException.
        Enumeration e = elements ();
        while (e.hasMoreElements ()) {
            ((QAsnDefaultPortNmae) ((QAsnDefaultPortNmae) e.nextElement ())).serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }


    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // finishedBy is the loop test; an empty encoded list adds nothing, and decoded elements
        // are appended after any already held.
        while (!dec.finishedBy (seq_of_nr)) {
            QAsnDefaultPortNmae tmp = new QAsnDefaultPortNmae ();
            tmp.deserialize (dec);
            this.addElement (tmp);
        }
    }


    public void print (PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        Enumeration e = elements ();
        while (e.hasMoreElements ()) {
            // With three elements, a comma and line end come before the second and third, and a
            // plain line end follows the third because none remain.
            if (!nonePrinted) {
                os.println (',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ ii) {
                os.print (' ');
            }
            ((QAsnDefaultPortNmae) ((QAsnDefaultPortNmae) e.nextElement ())).print (os, indent + 2);
            if (!e.hasMoreElements ()) os.println ();
        }
        for (int ii = 0; ii < indent; ++ ii) {
            os.print (' ');
        }
        os.print ('}');
    }


    public void print (PrintStream os)
    {
        this.print (os, 0);
    }


    public String toString ()
    {
        // Prints into a memory buffer and closes the stream to flush the text before conversion.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        this.print (ps);
        ps.close ();
        return baos.toString ();
    }

}
