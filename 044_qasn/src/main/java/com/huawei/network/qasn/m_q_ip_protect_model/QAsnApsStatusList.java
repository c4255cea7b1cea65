/*
 * Holds an ordered list of QAsnApsStatus records in a Vector and encodes it as a SEQUENCE OF,
 * writing and reading each element through its own serialize and deserialize in list order. print
 * and toString render the elements as a comma-separated indented block.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnApsStatusList extends Vector implements FStruct
{

    public QAsnApsStatusList()
    {
    }

    /**
     * The new list holds the same element objects as arg, not copies, so a change to an element
     * shows through both lists; every element must be a QAsnApsStatus or the cast throws.
     */
    public QAsnApsStatusList(QAsnApsStatusList arg)
    {
        QAsnApsStatus tmpObj;
        Enumeration e;

        e = arg.elements();
        while( e.hasMoreElements() ) {
            tmpObj = (QAsnApsStatus) e.nextElement();
            addElement(tmpObj);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr;
        QAsnApsStatus   obj;
        Enumeration e;

        // The returned number must reach finishedBy after the last element so the SEQUENCE OF
        // closes at the right place.
        seq_of_nr = enc.serializeSequenceOf();
        e = elements();
        while( e.hasMoreElements() ) {
            obj = (QAsnApsStatus) e.nextElement();
            obj.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        QAsnApsStatus   tmp;

        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy doubles as the loop test: it is false while elements remain in this SEQUENCE
        // OF, so an empty one adds nothing. New elements are appended to whatever the list already
        // holds.
        while( dec.finishedBy(seq_of_nr) == false ) {
            tmp = new QAsnApsStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        boolean  nonePrinted = true;
        QAsnApsStatus   obj;
        Enumeration e;

        os.println("{ -- SEQUENCE OF --");
        e = elements();
        while( e.hasMoreElements() ) {
            // A comma ends the previous element's line before the next one starts. After the last
            // element only a newline is written, and an empty list prints just the header and
            // closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii=0; ii<(indent+2); ii++)
                os.print(' ');
            obj = (QAsnApsStatus) e.nextElement();
            obj.print(os,indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Runs print with indent 0 into an in-memory buffer; closing the stream flushes it before the
     * bytes become a string in the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String str;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        str = baos.toString();

        return str;
    }
}
