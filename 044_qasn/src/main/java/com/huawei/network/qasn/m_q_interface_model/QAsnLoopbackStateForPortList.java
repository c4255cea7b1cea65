package com.huawei.network.qasn.m_q_interface_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class QAsnLoopbackStateForPortList is a reference 
 * implementation of the FStruct interface for the 
 * FStru type QAsnLoopbackStateForPortList.
 *
 */
public class QAsnLoopbackStateForPortList
    extends java.util.Vector
    implements FStruct
{

    /**
     * Elements are stored raw. Each must be a QAsnLoopbackStateForPort, or the casts in serialize
     * and print throw.
     */
    public QAsnLoopbackStateForPortList() {
        super();
    }

    /**
     * Copy: the elements of <TT>arg</TT> are added to this list
     * @param arg Object from which the information are copied
    */
    public QAsnLoopbackStateForPortList(QAsnLoopbackStateForPortList arg) {
        // The copy is shallow: the same element objects are shared with arg, unlike the deep copy
        // constructor of the element class.
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnLoopbackStateForPort) ((QAsnLoopbackStateForPort) e.nextElement()));
        }
 
    }

    /**
     * Serializes all elements of the SEQUENCE OF into the Encoder <TT>enc</TT>
     * @param enc Encoder
     * @exception FStruException from the Encoder
    */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Elements are encoded in list order. An empty list still yields an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnLoopbackStateForPort) (QAsnLoopbackStateForPort) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes all elements of the SEQUENCE OF from the Decoder <TT>dec</TT>
     * @param dec Decoder
     * @exception FStruException from the Decoder
    */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Decoded elements are appended after any existing entries. Each element starts from a
        // fresh object, so its -1 defaults show through wherever the decoder returns null.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnLoopbackStateForPort tmp = new QAsnLoopbackStateForPort();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Print formatted output to stream <TT>os</TT>.
     * @param os output stream for output
     * @param indent Size of left indentation for this output
    */
    public void print(java.io.PrintStream os, int indent) {
        // Commas are printed only between elements, and the newline only after the last one. An
        // empty list prints just the header and the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(','); nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            ((QAsnLoopbackStateForPort) (QAsnLoopbackStateForPort) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }


    /**
     * Print formatted output to stream <TT>os</TT>.
     * The left indentation is 0.
     * @param os output stream for output
    */
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Returns an ASN.1 OF formatted String representation of the object
     * @return string
    */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
