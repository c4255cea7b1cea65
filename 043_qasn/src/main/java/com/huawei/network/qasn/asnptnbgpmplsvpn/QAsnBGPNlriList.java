/*
 * Keeps an ordered list of QAsnBGPNlri values and writes it to, or reads it from, an FStru encoder
 * as one SEQUENCE OF. Each element handles its own encoding inside the bracket that the list opens
 * and closes. print lays the list out as indented text, and toString captures that text as a
 * string.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPNlriList
        extends Vector
        implements FStruct
{
    public QAsnBGPNlriList()
    {
    }

    /**
     * Only references are copied, so the new list shares its element objects with arg, and a
     * change to an element shows through both lists.
     */
    public QAsnBGPNlriList(QAsnBGPNlriList arg)
    {
        Enumeration e = arg.elements();
        QAsnBGPNlri helper;

        while( e.hasMoreElements() ) {
            helper = (QAsnBGPNlri)e.nextElement();
            addElement(helper);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        QAsnBGPNlri helper;
        // The number returned here identifies this SEQUENCE OF and is handed back to finishedBy
        // after the last element, so the two calls stay paired.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while( e.hasMoreElements() ) {
            helper = (QAsnBGPNlri)e.nextElement();
            helper.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        QAsnBGPNlri tmp;

        seq_of_nr = dec.deserializeSequenceOf();

        // Decoded elements are appended after whatever the list already holds, because nothing is
        // removed first.
        while( ! dec.finishedBy(seq_of_nr) ) {
            tmp = new QAsnBGPNlri();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        QAsnBGPNlri helper;
        Enumeration e = elements();

        // For two elements at indent 0 the output is the header line, two spaces, the first
        // element, a comma and newline, two spaces, the second element, a newline, and then "}".
        // An empty list prints only the header line and "}".
        while( e.hasMoreElements() ) {
            if( ! nonePrinted ) {
                os.println(',');
            }
            nonePrinted = false;

            int ii; for( ii=0; ii < indent+2; ii++ ) os.print(' ');
            helper = (QAsnBGPNlri)e.nextElement();
            helper.print(os, indent+2);
            if( ! e.hasMoreElements() ) {
                os.println();
            }
        }
        int ii;
        for( ii=0; ii < indent; ii++ ) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
