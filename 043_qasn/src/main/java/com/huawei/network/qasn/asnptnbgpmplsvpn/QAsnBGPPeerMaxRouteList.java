/*
 * Keeps an ordered list of QAsnBGPPeerMaxRoute values and moves it through an FStru encoder or
 * decoder as one SEQUENCE OF. The element's own serialize, deserialize and print methods do the
 * per-item work inside brackets opened and closed by number. toString gathers the printed form
 * into a string.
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

public class QAsnBGPPeerMaxRouteList
        extends Vector
        implements FStruct
{
    public QAsnBGPPeerMaxRouteList()
    {
    }

    /**
     * Element references are shared with arg, not cloned.
     */
    public QAsnBGPPeerMaxRouteList(QAsnBGPPeerMaxRouteList arg)
    {
        Enumeration e = arg.elements();
        QAsnBGPPeerMaxRoute helper;

        while( e.hasMoreElements() ) {
            helper = (QAsnBGPPeerMaxRoute)e.nextElement();
            addElement(helper);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        QAsnBGPPeerMaxRoute helper;
        // The number from serializeSequenceOf is passed to finishedBy to close this same SEQUENCE
        // OF.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while( e.hasMoreElements() ) {
            helper = (QAsnBGPPeerMaxRoute)e.nextElement();
            helper.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        QAsnBGPPeerMaxRoute tmp;

        seq_of_nr = dec.deserializeSequenceOf();

        // Decoding continues until finishedBy reports the end of this SEQUENCE OF. Items are added
        // after any already present, so decoding into a non-empty list keeps the old entries.
        while( ! dec.finishedBy(seq_of_nr) ) {
            tmp = new QAsnBGPPeerMaxRoute();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        QAsnBGPPeerMaxRoute helper;
        Enumeration e = elements();

        // The comma comes before each element after the first, which keeps a trailing comma off
        // the last one. For one element at indent 2 this gives the header line, four spaces, the
        // element, a newline, two spaces and "}".
        while( e.hasMoreElements() ) {
            if( ! nonePrinted ) {
                os.println(',');
            }
            nonePrinted = false;

            int ii; for( ii=0; ii < indent+2; ii++ ) os.print(' ');
            helper = (QAsnBGPPeerMaxRoute)e.nextElement();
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
