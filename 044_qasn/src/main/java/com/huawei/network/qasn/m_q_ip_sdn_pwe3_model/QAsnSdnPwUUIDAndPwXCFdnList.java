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
 * Holds a sequence of QAsnSdnPwUUIDAndPwXCFdn elements, stored untyped in the inherited Vector, so
 * every read casts back to the element type.
 */
public class QAsnSdnPwUUIDAndPwXCFdnList extends Vector implements FStruct {

    /** <p>Constructs an empty "list" object.</p> */
    public QAsnSdnPwUUIDAndPwXCFdnList() {
        }

    /**
     * <p>Constructs a list with contents copied from the argument provided.</p>
     *
     * @param  arg  list to copy the elements from
     */
    public QAsnSdnPwUUIDAndPwXCFdnList(QAsnSdnPwUUIDAndPwXCFdnList arg) {
        // The copy is shallow: the new list shares the same element objects as arg, so changing an
        // element through one list shows in the other.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((QAsnSdnPwUUIDAndPwXCFdn)(QAsnSdnPwUUIDAndPwXCFdn)e.nextElement());
        }

   // Methods
    /**
     * <p>Encodes this object.</p>
     *
     * @param  enc  encoder
     * @throws FStruException  if encoding fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be handed back to finishedBy so the encoder closes this
        // same sequence, including any nested sequences opened by the elements.
        int seq_of_nr = enc.serializeSequenceOf();
        // Elements are encoded in Vector order, and decoding appends them in that order, so order
        // survives a round trip. An empty list still encodes an empty sequence.
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((QAsnSdnPwUUIDAndPwXCFdn)e.nextElement()).serialize(enc);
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
        // Reads elements until the decoder reports the end of this sequence. An empty encoded
        // sequence leaves the list unchanged, and decoded elements are appended after any existing
        // ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSdnPwUUIDAndPwXCFdn tmp = new QAsnSdnPwUUIDAndPwXCFdn();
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
            // A comma goes before every element except the first, so the last element has none.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnSdnPwUUIDAndPwXCFdn)e.nextElement()).print(os, indent + 2);
            // Only the last element ends its line. For an empty list the header line is followed
            // straight by the closing brace.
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

    } // end of class: QAsnSdnPwUUIDAndPwXCFdnList
