package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF QAsnPhysicalPort. Every element must be a QAsnPhysicalPort, or the casts in
 * serialize and print throw ClassCastException.
 */
public class QAsnPhysicalPortList extends Vector implements FStruct {

    // ------------------------------------------------------------------------
    /**
     * Default initialization
     */
    public QAsnPhysicalPortList() {
    }


    // ------------------------------------------------------------------------
    /**
     * Initialization from a instance of the same class
     *
     * @param source - The source class to use for intialization
     */
    public QAsnPhysicalPortList(QAsnPhysicalPortList source) {
        for ( Enumeration e = source.elements(); e.hasMoreElements(); ) {
            // Elements are added as the same objects, not copied, so a change to a port shows in
            // both lists.
            addElement((QAsnPhysicalPort)(QAsnPhysicalPort)e.nextElement());
        }
    }


    // ------------------------------------------------------------------------
    /**
     * Serialization of this instance
     *
     * @param enc - The encoder to use
     * @exception FStruException
     *                - If the serialization fails
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for ( Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnPhysicalPort)(QAsnPhysicalPort)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    // ------------------------------------------------------------------------
    /**
     * Deserialization of this instance
     *
     * @param dec - The decoder to use
     * @exception FStruException
     *                - If the deserialization fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here the result of finishedBy drives the loop, and ports are read until it returns true.
        // Decoded ports are appended after whatever the list already holds.
        while( ! dec.finishedBy(seq_of_nr) ) {
            QAsnPhysicalPort tmp = new QAsnPhysicalPort();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    // ------------------------------------------------------------------------
    /**
     * Printing of the content of this instance.
     *
     * @param os - The Output stream where to print.
     */
    public void print(PrintStream os, int indent) {
        // The first element gets no leading comma; each later one is preceded by a comma and
        // newline.
        boolean nonePrinted = true; /* no SET OF or SEQUENCE OF should begin with a
        				     * comma */
        os.println("{ -- SEQUENCE OF --");
        for ( Enumeration e = elements(); e.hasMoreElements(); ) {
            if ( ! nonePrinted ) {
                os.println(',');
            }
            nonePrinted = false;
            for ( int ii = 0; ii < (indent + 2); ii++ ) {
                os.print(' ');
            }
            ((QAsnPhysicalPort)(QAsnPhysicalPort)e.nextElement()).print(os, indent + 2);
            // Only the last element ends its line here. An empty list prints just the header and
            // the closing brace.
            if ( ! e.hasMoreElements() ) {
                os.println();
            }
        }
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        os.print('}');
    }


    // ------------------------------------------------------------------------
    /**
     * Printing of the content of this instance.
     *
     * @param os - The Output stream where to print.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }


    // ------------------------------------------------------------------------
    /**
     * To string
     *
     * @return a string containing the instance in string format.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
