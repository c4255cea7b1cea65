package com.huawei.network.qasn.m_q_interface_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class QAsnLagPortComInfoList is a reference 
 * implementation of the FStruct interface for the 
 * FStru type QAsnLagPortComInfoList.
 *
 */
public class QAsnLagPortComInfoList
    extends java.util.Vector
    implements FStruct
{

    /**
     * Elements are stored raw in the Vector. Every element must be a QAsnLagPortComInfo, or
     * serialize and print throw ClassCastException.
     */
    public QAsnLagPortComInfoList() {
        super();
    }

    /**
     * Copy: the elements of <TT>arg</TT> are added to this list
     * @param arg Object from which the information are copied
    */
    public QAsnLagPortComInfoList(QAsnLagPortComInfoList arg) {
        // The copy is shallow. The new list holds the same element objects as arg, so changes to
        // an element show through both lists.
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnLagPortComInfo) ((QAsnLagPortComInfo) e.nextElement()));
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
        // Elements are encoded in list order, each as its own sequence. An empty list yields an
        // empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnLagPortComInfo) (QAsnLagPortComInfo) e.nextElement()).serialize(enc);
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
        // Elements are appended to whatever the list already holds, so deserializing into a
        // non-empty list keeps the old entries. The loop stops when the decoder reports the end of
        // this SEQUENCE OF, so an empty encoding adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnLagPortComInfo tmp = new QAsnLagPortComInfo();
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
        // Commas go between elements only. A newline follows the last element, and an empty list
        // prints just the header and the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) os.println(','); nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            ((QAsnLagPortComInfo) (QAsnLagPortComInfo) e.nextElement()).print(os, indent + 2);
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
