package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The fstru SEQUENCE OF class QAsnRemoteTnlLabelInfoList implementation.
 *
 */
public class QAsnRemoteTnlLabelInfoList extends Vector implements FStruct {

    /**
     * Elements are expected to be QAsnRemoteTnlLabelInfo; serialize and print cast each one and
     * throw ClassCastException on anything else.
     */
    public QAsnRemoteTnlLabelInfoList () {}

    /**
     * Construct from another QAsnRemoteTnlLabelInfoList
     */
    public QAsnRemoteTnlLabelInfoList (QAsnRemoteTnlLabelInfoList source) {
        // copy all elements from the source list
        Enumeration e = source.elements();
        // Shallow copy: the new list holds the same element objects as the source, so changing an
        // element through either list shows in both.
        while (e.hasMoreElements())
            addElement((QAsnRemoteTnlLabelInfo)((QAsnRemoteTnlLabelInfo)e.nextElement()));
    }

    /**
     * Serializes the class QAsnRemoteTnlLabelInfoList
     *
     * @param enc  the encoder to use for the serialization
     * @exception  net.quarania.fstru.FStruException
     */
    public void serialize (Encoder enc) throws FStruException {
        int    seq_of_nr;

        // The number returned here must be passed to finishedBy after the last element so the
        // encoder can close this SEQUENCE OF.
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnRemoteTnlLabelInfo)(QAsnRemoteTnlLabelInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes the class QAsnRemoteTnlLabelInfoList
     *
     * @param dec  the decoder use for the deserialization
     * @exception  net.quarania.fstru.FStruException
     */
    public void deserialize (Decoder dec) throws FStruException {
        int    nr;

        nr = dec.deserializeSequenceOf();
        // Elements are read until the decoder reports the end of this SEQUENCE OF, so an empty
        // encoded list leaves this list unchanged. Elements are appended, so calling this on a
        // non-empty list keeps the old ones in front.
        while (! dec.finishedBy(nr)) {
            QAsnRemoteTnlLabelInfo tmp = new QAsnRemoteTnlLabelInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Print to the given stream with the specified indentation.
     */
    public void print (PrintStream os, int indent) {
        int      ii;
        boolean  nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The separator comes before every element except the first, so no trailing comma
            // follows the last one.
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnRemoteTnlLabelInfo)(QAsnRemoteTnlLabelInfo)e.nextElement()).print(os, indent+2);
            // Only the last element ends its line, so the closing brace starts on a fresh line. An
            // empty list prints "{ -- SEQUENCE OF --" followed directly by the indented brace.
            if (! e.hasMoreElements()) os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Print to the given stream.
     */
    public void print (PrintStream os) {
        print(os, 0);
    }

    /**
     * To string
     */
    public String toString () {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
