/*
 * Keeps an ordered, growable list of type and name pairs and encodes it as a sequence-of, writing
 * elements one after another in list order. deserialize appends one decoded pair per encoded
 * element until the decoder reports the end. print lists the elements inside braces, separated by
 * commas, each rendered by its own print two spaces deeper.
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

public class QAsnCPTypeNamePairList extends Vector implements FStruct
{
    public QAsnCPTypeNamePairList ()
    {
    }


    public QAsnCPTypeNamePairList (QAsnCPTypeNamePairList arg)
    {
        Enumeration e = arg.elements ();
        while (e.hasMoreElements ()) {
            // Only references are added, so the copy holds the same pair objects as arg and a
            // change to one pair shows in both lists.
            this.addElement ((QAsnCPTypeNamePair) ((QAsnCPTypeNamePair) e.nextElement ()));
        }
    }


    public void serialize (Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf ();
        // Every element is cast to QAsnCPTypeNamePair, so any other object stored in the list
        // makes serialize throw ClassCastException.
        Enumeration e = elements ();
        while (e.hasMoreElements ()) {
            ((QAsnCPTypeNamePair) ((QAsnCPTypeNamePair) e.nextElement ())).serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }


    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // finishedBy serves as the loop test here; an empty encoded list adds nothing, and decoded
        // pairs are appended after any elements the list already holds.
        while (!dec.finishedBy (seq_of_nr)) {
            QAsnCPTypeNamePair tmp = new QAsnCPTypeNamePair ();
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
            // With two elements, the first is printed, then a comma and line end come before the
            // second, and a plain line end follows it because no elements remain.
            if (!nonePrinted) {
                os.println (',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ ii) {
                os.print (' ');
            }
            ((QAsnCPTypeNamePair) ((QAsnCPTypeNamePair) e.nextElement ())).print (os, indent + 2);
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
        // Prints into a memory buffer and closes the stream so the text is flushed before
        // conversion.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        this.print (ps);
        ps.close ();
        return baos.toString ();
    }

}
