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
 * This class implements asn definition PortQueueInfoList.
 *
 * Name of module where this structure is defined : M_Q_Inventory_IP_CTP_Model
 *
 * <pre>
 *
 *     PortQueueInfoList ::= SEQUENCE OF PortQueueInfo
 *
 * </pre>
 */
public class QAsnPortQueueInfoList extends Vector implements FStruct {

    /**
     * QAsnPortQueueInfoList constructor.
     */
    public QAsnPortQueueInfoList() {
    }

    /**
     * QAsnPortQueueInfoList constructor.
     *
     * @param arg
     *        the list to initialize this object
     */
    public QAsnPortQueueInfoList(QAsnPortQueueInfoList arg) {
        // The copy is shallow: both lists then share the same element objects, so changing an
        // element through one list shows in the other.
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            // The cast fails with ClassCastException if the source holds anything other than a
            // QAsnPortQueueInfo, because Vector is raw and accepts any object.
            addElement((QAsnPortQueueInfo) e.nextElement());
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
        // The number returned here must be handed back to finishedBy so the encoder closes this
        // SEQUENCE OF and not some other open structure.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((QAsnPortQueueInfo) e.nextElement()).serialize(enc);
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
        // Elements are appended to the current contents, so decoding into a list that already has
        // elements keeps the old ones ahead of the new ones.
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop runs until the decoder reports the end of this SEQUENCE OF; an empty sequence
        // adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortQueueInfo tmp = new QAsnPortQueueInfo();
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
        // A comma separator goes before every element except the first. For two elements this
        // prints "{ -- SEQUENCE OF --", the first, ",", the second, a newline and then "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted=false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((QAsnPortQueueInfo)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        // The closing brace is indented to the caller's level, while the elements sit two spaces
        // deeper.
        for (int ii = 0; ii < indent; ii++) os.print(' ');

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
