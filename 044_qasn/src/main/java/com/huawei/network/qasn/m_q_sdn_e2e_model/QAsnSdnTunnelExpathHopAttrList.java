/*
 * Keeps an ordered list of QAsnSdnTunnelExpathHopAttr entries on top of Vector and encodes it as a
 * SEQUENCE OF. Each element handles its own encoding, decoding and printing. The raw Vector type
 * accepts any object, but every method here casts elements to QAsnSdnTunnelExpathHopAttr, so an
 * element of another type causes a ClassCastException.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTunnelExpathHopAttrList extends Vector implements FStruct {

    public QAsnSdnTunnelExpathHopAttrList()
    { 
    }

    /**
     * Adds the same element objects that arg holds, so both lists refer to the same entries and a
     * change to one entry shows in both.
     */
    public QAsnSdnTunnelExpathHopAttrList(QAsnSdnTunnelExpathHopAttrList arg)
    { 
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            QAsnSdnTunnelExpathHopAttr tmp = (QAsnSdnTunnelExpathHopAttr) e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSdnTunnelExpathHopAttr) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
         int seq_of_nr = dec.deserializeSequenceOf();
        // The decoder's finishedBy reports whether the SEQUENCE OF is exhausted. Each pass decodes
        // one new element and appends it after any already held, and an empty encoding adds
        // nothing.
        while(! dec.finishedBy(seq_of_nr)) {
            QAsnSdnTunnelExpathHopAttr tmp = new QAsnSdnTunnelExpathHopAttr();
           tmp.deserialize(dec);
            addElement(tmp);

        }
    }

    /**
     * Puts a comma line between elements and a newline after the last one. An empty list prints
     * only the header and the closing brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<(indent+2); ii++) os.print(' ');
            ((QAsnSdnTunnelExpathHopAttr) e.nextElement()).print(os, indent+2);
            if (! e.hasMoreElements()) os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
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
