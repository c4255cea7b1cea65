/*
 * Keeps an ordered list of QAsnBGPPeerPara values and encodes it as one SEQUENCE OF. The optional
 * members of each element are handled by the element itself. Every method walks the vector in
 * order and calls the element's matching method, and toString reuses print.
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

public class QAsnBGPPeerParaList
        extends Vector
        implements FStruct
{
    public QAsnBGPPeerParaList()
    {
    }

    /**
     * The new list refers to the same QAsnBGPPeerPara objects as arg, so md5 arrays and all other
     * fields are shared with it.
     */
    public QAsnBGPPeerParaList(QAsnBGPPeerParaList arg)
    {
        Enumeration e = arg.elements();
        QAsnBGPPeerPara helper;

        while( e.hasMoreElements() ) {
            helper = (QAsnBGPPeerPara)e.nextElement();
            addElement(helper);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        QAsnBGPPeerPara helper;
        // This number must be handed to finishedBy after the last element so the SEQUENCE OF is
        // closed.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while( e.hasMoreElements() ) {
            helper = (QAsnBGPPeerPara)e.nextElement();
            helper.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        QAsnBGPPeerPara tmp;

        seq_of_nr = dec.deserializeSequenceOf();

        // Each pass decodes a new element until the decoder reports the end of this SEQUENCE OF.
        // The results are appended to whatever the list already holds.
        while( ! dec.finishedBy(seq_of_nr) ) {
            tmp = new QAsnBGPPeerPara();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        QAsnBGPPeerPara helper;
        Enumeration e = elements();

        // Commas go between elements, and a single newline follows the last one. An empty list
        // prints only the header line followed by "}".
        while( e.hasMoreElements() ) {
            if( ! nonePrinted ) {
                os.println(',');
            }
            nonePrinted = false;

            int ii; for( ii=0; ii < indent+2; ii++ ) os.print(' ');
            helper = (QAsnBGPPeerPara)e.nextElement();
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
