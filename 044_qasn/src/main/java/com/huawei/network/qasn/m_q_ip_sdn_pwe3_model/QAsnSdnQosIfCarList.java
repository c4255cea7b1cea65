package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Holds a sequence of QAsnSdnQosIfCar elements in the inherited, untyped Vector.
 */
public class QAsnSdnQosIfCarList extends Vector implements FStruct {

    /** <p>Constructs an empty "list" object.</p> */
    public QAsnSdnQosIfCarList() {
        }

    /**
     * <p>Constructs a list with contents copied from the argument provided.</p>
     *
     * @param  arg  list to copy the elements from
     */
    public QAsnSdnQosIfCarList(QAsnSdnQosIfCarList arg) {
        // The copy is shallow: both lists share the QAsnSdnQosIfCar objects, and through them
        // their behaviour lists.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((QAsnSdnQosIfCar)(QAsnSdnQosIfCar)e.nextElement());
        }

   // Methods
    /**
     * <p>Encodes this object.</p>
     *
     * @param  enc  encoder
     * @throws FStruException  if encoding fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // Pass this number to finishedBy so the encoder closes this sequence after all the nested
        // element sequences.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((QAsnSdnQosIfCar)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
        }

    /**
     * <p>Decodes this object.</p>
     *
     * @param  dec  decoder
     * @throws FStruException  if decoding fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes QAsnSdnQosIfCar entries until the sequence ends, appending them to any existing
        // contents. An empty encoded sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnQosIfCar tmp = new QAsnSdnQosIfCar();
            tmp.deserialize(dec);
            addElement(tmp);
            }
        }

    /**
     * <p>Prints the values of the components of this object to the output stream.</p>
     *
     * @param  os      output stream
     * @param  indent  number of spaces to indent text
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // A comma goes before every element after the first.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnSdnQosIfCar)e.nextElement()).print(os, indent + 2);
            // Only the last element ends with a newline. An empty list prints its header followed
            // by the closing brace.
            if (!e.hasMoreElements())
                os.println();
            }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
        }

    /** <p>Prints the values of the components of this object to the output stream.</p> */
    public void print(java.io.PrintStream os) {
        print(os,0);
        }

    /**
     * <p>Prints the values of the components of this object to a string.</p>
     *
     * @return  string containing contents
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        }

    } // end of class: QAsnSdnQosIfCarList
