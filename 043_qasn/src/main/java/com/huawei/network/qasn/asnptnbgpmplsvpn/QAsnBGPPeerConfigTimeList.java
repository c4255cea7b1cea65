/*
 * Keeps an ordered list of QAsnBGPPeerConfigTime values and encodes it as one SEQUENCE OF, in
 * which each element writes or reads its own SEQUENCE. serialize, deserialize and print each walk
 * the vector in order and call the element's matching method. toString reuses print to build its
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

public class QAsnBGPPeerConfigTimeList
        extends Vector
        implements FStruct
{
    public QAsnBGPPeerConfigTimeList()
    {
    }

    /**
     * The copy holds the same element objects as arg, not duplicates of them.
     */
    public QAsnBGPPeerConfigTimeList(QAsnBGPPeerConfigTimeList arg)
    {
        Enumeration e = arg.elements();
        QAsnBGPPeerConfigTime helper;

        while( e.hasMoreElements() ) {
            helper = (QAsnBGPPeerConfigTime)e.nextElement();
            addElement(helper);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        QAsnBGPPeerConfigTime helper;
        // This sequence number must reach finishedBy only after every element has been written.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while( e.hasMoreElements() ) {
            helper = (QAsnBGPPeerConfigTime)e.nextElement();
            helper.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        QAsnBGPPeerConfigTime tmp;

        seq_of_nr = dec.deserializeSequenceOf();

        // The loop runs until the decoder reports that the SEQUENCE OF opened with this number has
        // ended. Each pass decodes a fresh element and appends it after any existing contents.
        while( ! dec.finishedBy(seq_of_nr) ) {
            tmp = new QAsnBGPPeerConfigTime();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        QAsnBGPPeerConfigTime helper;
        Enumeration e = elements();

        // A separator is written before every element except the first. The final newline comes
        // only after the last element, so an empty list goes straight from the header line to "}".
        while( e.hasMoreElements() ) {
            if( ! nonePrinted ) {
                os.println(',');
            }
            nonePrinted = false;

            int ii; for( ii=0; ii < indent+2; ii++ ) os.print(' ');
            helper = (QAsnBGPPeerConfigTime)e.nextElement();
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
