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
 * The fstru SEQUENCE OF class QAsnRestrictRouteRsvpTunnelInfoList implementation.
 *
 */
public class QAsnRestrictRouteRsvpTunnelInfoList extends Vector implements FStruct {

    /**
     * Elements are expected to be QAsnRestrictRouteRsvpTunnelInfo; serialize and print cast each
     * one and fail on anything else.
     */
    public QAsnRestrictRouteRsvpTunnelInfoList () {}

    /**
     * Construct from another QAsnRestrictRouteRsvpTunnelInfoList
     */
    public QAsnRestrictRouteRsvpTunnelInfoList (QAsnRestrictRouteRsvpTunnelInfoList source) {
        // copy all elements from the source list
        Enumeration e = source.elements();
        // Shallow copy: the new list shares the element objects of the source rather than
        // duplicating them with the element copy constructor.
        while (e.hasMoreElements())
            addElement((QAsnRestrictRouteRsvpTunnelInfo)((QAsnRestrictRouteRsvpTunnelInfo)
                                                                                            e.nextElement()));
    }

    /**
     * Serializes the class QAsnRestrictRouteRsvpTunnelInfoList
     *
     * @param enc  the encoder to use for the serialization
     * @exception  net.quarania.fstru.FStruException
     */
    public void serialize (Encoder enc) throws FStruException {
        int    seq_of_nr;

        // The number returned here must be handed back to finishedBy once every element has been
        // written.
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnRestrictRouteRsvpTunnelInfo)(QAsnRestrictRouteRsvpTunnelInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes the class QAsnRestrictRouteRsvpTunnelInfoList
     *
     * @param dec  the decoder use for the deserialization
     * @exception  net.quarania.fstru.FStruException
     */
    public void deserialize (Decoder dec) throws FStruException {
        int    nr;

        nr = dec.deserializeSequenceOf();
        // Each element is decoded into a fresh object and appended until the decoder reports the
        // end of the list; existing elements are kept.
        while (! dec.finishedBy(nr)) {
            QAsnRestrictRouteRsvpTunnelInfo tmp = new QAsnRestrictRouteRsvpTunnelInfo();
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
            // The comma goes before every element but the first, so the last one has no trailing
            // comma.
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnRestrictRouteRsvpTunnelInfo)(QAsnRestrictRouteRsvpTunnelInfo)e.nextElement()).print(os, indent+2);
            // The last element ends its line so the closing brace starts on a new line.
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
