/*
 * Holds a list of QAsnCheckPointKey entries on a raw Vector and encodes it as an ASN.1 SEQUENCE
 * OF, with a nested text dump. Each method delegates to the elements' own serialize, deserialize
 * or print, and each one casts elements to QAsnCheckPointKey, so only that type may be stored.
 */
package com.huawei.network.qasn.m_q_ip_checkpoint_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents an ASN.1 SEQUENCE OF QAsnCheckPointKey elements.
 */
public class QAsnCheckPointKeyList extends Vector implements FStruct
{

    /**
     * Default Constructor -- creates an empty list
     */
    public QAsnCheckPointKeyList() { }

    /**
     * Copy Constructor -- copies the element references of the given list
     * @param arg list which should be copied
     */
    @SuppressWarnings("unchecked")
	public QAsnCheckPointKeyList(QAsnCheckPointKeyList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((QAsnCheckPointKey) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Keys are written in list order, each as its own SEQUENCE inside the SEQUENCE OF opened
        // above.
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnCheckPointKey) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop runs until finishedBy reports the end of this SEQUENCE OF; each pass decodes
        // one key into a fresh object. Keys are appended after the existing contents, so decoding
        // into a non-empty list keeps the old entries.
        while (false == dec.finishedBy(seq_of_nr)) {
            QAsnCheckPointKey tmp = new QAsnCheckPointKey();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Separators are written only between elements, and a newline after the last one. An empty
        // list prints just the header line and, after indent spaces, the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnCheckPointKey) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // Returns the print(os, 0) text, built in memory and decoded with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
