/*
 * Holds a sequence of QAsnAtmPVP values in a Vector and moves it through the fstru encoder and
 * decoder and a text printer. serialize opens a sequence-of, writes each element in vector order
 * and then closes it. deserialize reads elements until the decoder reports the end of that
 * sequence and appends each one. print writes an indented brace block, and toString captures that
 * block as a string.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.util.Enumeration;
import java.util.Vector;

public class QAsnAtmPVPList
    extends Vector
    implements net.quarania.fstru.FStruct
{
    public QAsnAtmPVPList()
    {
    }

    /**
     * Adds the source's element objects themselves, not copies, so both lists share them; an
     * element that is not a QAsnAtmPVP throws ClassCastException.
     */
    public QAsnAtmPVPList(QAsnAtmPVPList o)
    {
        Enumeration en = o.elements();
        for (; en.hasMoreElements();) {
             addElement( (QAsnAtmPVP) en.nextElement());
        }
    }

    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException
    {
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration en = elements();
        for (; en.hasMoreElements();) {
             ( (QAsnAtmPVP)en.nextElement()).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seqOfNr = dec.deserializeSequenceOf();
        // New elements go after any already held, so deserializing into a non-empty list keeps the
        // old ones in front.
        while (!dec.finishedBy(seqOfNr)) {
            QAsnAtmPVP tmp = new QAsnAtmPVP();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (int ii; ; ) {
            Enumeration en = elements();
            for (; en.hasMoreElements(); ) {
                 if (!none_printed) {
                     os.println(',');
                }
                none_printed = false;
                for (ii = 0; ii < indent + 2; ii++) {
                     os.print(' ');
                }
                 ( (QAsnAtmPVP) en.nextElement()).print(os, indent + 2);
                // Only the last element gets its line break here, because earlier ones get theirs
                // from the comma line; an empty list prints the header and then the closing brace.
                if (!en.hasMoreElements()) {
                     os.println();
                }
            }
            for (ii = 0; ii < indent; ii++) {
                 os.print(' ');
            }
             os.print('}');
            return;
        }
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}

/* QAsnAtmPVPList.java */
