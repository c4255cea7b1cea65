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
 * This class implements asn definition SAPL2MultiCastLimitList.
 *
 * Name of module where this structure is defined : M_Q_Inventory_IP_CTP_Model
 *
 * <pre>
 *
 *     SAPL2MultiCastLimitList ::= SEQUENCE OF SAPL2MultiCastLimit
 *
 * </pre>
 */
public class QAsnSAPL2MultiCastLimitList extends Vector implements FStruct {

    /**
     * QAsnSAPL2MultiCastLimitList constructor.
     */
    public QAsnSAPL2MultiCastLimitList() {
    }

    /**
     * QAsnSAPL2MultiCastLimitList constructor.
     *
     * @param arg
     *        the attribute to initialize this object
     */
    public QAsnSAPL2MultiCastLimitList(QAsnSAPL2MultiCastLimitList arg) {
        // The copy is shallow, so the limit objects are shared with the source list.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            // This cast throws ClassCastException if the source list holds any element that is not
            // a QAsnSAPL2MultiCastLimit.
            addElement((QAsnSAPL2MultiCastLimit) e.nextElement());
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
        // Elements are written in list order between serializeSequenceOf and the matching
        // finishedBy.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((QAsnSAPL2MultiCastLimit) e.nextElement()).serialize(enc);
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
        // New elements are appended without clearing the list first, so a reused list keeps its
        // old entries ahead of the decoded ones.
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop ends when the decoder reaches the end of this SEQUENCE OF, so an empty sequence
        // adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSAPL2MultiCastLimit tmp = new QAsnSAPL2MultiCastLimit();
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
        // Commas go only between elements, and a newline follows the last one. An empty list
        // prints the header line followed directly by "}".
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

            ((QAsnSAPL2MultiCastLimit) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        // The closing brace uses the caller's indent, while the elements use indent + 2.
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
