/*
 * Keeps an ordered list of QAsnSdnTunnelHopLimitAttr entries on top of Vector and encodes it as a
 * SEQUENCE OF. Each element encodes, decodes and prints itself in list order. Every method casts
 * elements to QAsnSdnTunnelHopLimitAttr, so any other object added through Vector's methods causes
 * a ClassCastException when it is reached.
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

public class QAsnSdnTunnelHopLimitAttrList extends Vector implements FStruct {

    public QAsnSdnTunnelHopLimitAttrList()
    { 
    }

    /**
     * Copies references, not entries, so both lists hold the same QAsnSdnTunnelHopLimitAttr
     * objects.
     */
    public QAsnSdnTunnelHopLimitAttrList(QAsnSdnTunnelHopLimitAttrList arg)
    { 
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            QAsnSdnTunnelHopLimitAttr tmp = (QAsnSdnTunnelHopLimitAttr) e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Elements are written in Vector index order and decoded back in that same order.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnSdnTunnelHopLimitAttr) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
         int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports the SEQUENCE OF finished, appending each one
        // after any entries already in the list. deserialize does not clear the list first.
        while(! dec.finishedBy(seq_of_nr)) {
            QAsnSdnTunnelHopLimitAttr tmp = new QAsnSdnTunnelHopLimitAttr();
           tmp.deserialize(dec);
            addElement(tmp);

        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<(indent+2); ii++) os.print(' ');
            ((QAsnSdnTunnelHopLimitAttr) e.nextElement()).print(os, indent+2);
            // The newline after the last element puts the closing brace on its own line. With no
            // elements the loop never runs, and the brace follows the header directly.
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
