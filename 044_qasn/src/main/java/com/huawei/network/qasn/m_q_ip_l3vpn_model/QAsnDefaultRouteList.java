package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF QAsnDefaultRoute built on a raw Vector. Elements of any other type make the casts
 * in serialize and print throw ClassCastException.
 */
public class QAsnDefaultRouteList extends Vector implements FStruct
{
    public QAsnDefaultRouteList() {
    }
    /**
     * Shallow copy: both lists share the same element objects. Use QAsnDefaultRoute's copy
     * constructor per element if independent copies are needed.
     */
    public QAsnDefaultRouteList(QAsnDefaultRouteList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnDefaultRoute) e.nextElement());
        }
    }

    /**
     * Serializes this instance using the specified encoding.
     * @param enc The encoder used
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException {

        // An empty list still encodes as an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnDefaultRoute)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes this instance using the specified decoding.
     * @param dec The decoder to use
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy acts as the end test here. The loop reads elements until the SEQUENCE OF is
        // used up.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDefaultRoute tmp = new QAsnDefaultRoute();
            tmp.deserialize(dec);
            // Decoded elements are appended after any existing contents.
            addElement( tmp );
        }
    }

    /**
     * Print this instance to the specified stream.
     * @param os The print stream
     * @param indent How many spaces should the data be indented
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma goes between elements only.
            if(!nonePrinted) { os.println(','); };
            nonePrinted = false;

            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            ((QAsnDefaultRoute)e.nextElement()).print(os,indent+2);

            // This newline comes after the last element only. An empty list prints the header line
            // and then the brace directly.
            if (!e.hasMoreElements()) os.println();
        }

        {for(int ii = 0; ii < (indent+0); ii++){os.print(' ');}}
        os.print('}');
    }

    /**
     * Print this instance to the specified stream.
     * Note: This wrapper function calls print(PrintStream, int);
     * @param os The print stream
     */
    public void print(PrintStream os) { print(os, 0); }


    /**
     * Get a string representation of this instance.
     * Note: This wrapper function calls print(PrintStream);
     * @return The string representation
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
