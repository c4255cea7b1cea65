package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements asn definition QinQSectionList.
 *
 * Name of module where this structure is defined : M_Q_Inventory_IP_CTP_Model
 *
 * <pre>
 *
 *     QinQSectionList ::= SEQUENCE OF QinQSection
 *
 * </pre>
 */
public class QAsnQinQSectionList extends Vector<QAsnQinQSection> implements FStruct {

    /**
     * QAsnQinQSectionList constructor.
     */
    public QAsnQinQSectionList() {
    }

    /**
     * QAsnQinQSectionList constructor.
     *
     * @param arg
     *        the attribute to initialize this object
     */
    public QAsnQinQSectionList(QAsnQinQSectionList arg) {
        // The copy is shallow, so the element sections are shared with the source list rather than
        // duplicated.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            // This cast throws ClassCastException if the source list holds any other element type.
            addElement((QAsnQinQSection) e.nextElement());
        }

    }

    /* Inherited methods implementation */
    /**
     * Supports serialisation of fields if the object is a SEQUENCE or a CHOICE.
     *
     * @param enc
     *        The encoder object storing the serialized objects
     *
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequenceOf must be passed to finishedBy, or this SEQUENCE OF is
        // left unclosed.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((QAsnQinQSection) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Supports deserialization of fields if the object is a SEQUENCE or a CHOICE.
     *
     * @param dec
     *        The decoder object storing the objects that have to be deserialized
     *
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Decoded sections are appended after any elements already in the list, which is not
        // cleared first.
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoding stops at the end of this SEQUENCE OF, so an empty sequence yields no new
        // elements.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnQinQSection tmp = new QAsnQinQSection();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * Print the object to a PrintStream (os) using the specified indent.
     *
     * @param os
     *            the PrintStream where this object has to be printed
     * @param indent
     *            the number of leading spaces for indenting.
     */
    public void print(PrintStream os, int indent) {
        // The comma goes between elements only. The last element is followed by a newline so that
        // the closing brace starts on its own line.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((QAsnQinQSection) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        // The closing brace lines up with the caller's indent, two spaces left of the elements.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Print the object to a PrintStream (os) using 0 as indent.
     *
     * @param os
     *            the PrintStream where this object has to be printed
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }
    
    /**
     * Print the object to a string using 0 as indent.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
