/*
 * Keeps an ordered list of QAsnExtCommunityFilterSooInfo elements and carries it through the fstru
 * encoder and decoder as a SEQUENCE OF, one element at a time in list order. The print output
 * follows the same order, and toString captures that output at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

public class QAsnExtCommunityFilterSooInfoList extends java.util.Vector implements net.quarania.fstru.FStruct {
    public QAsnExtCommunityFilterSooInfoList () {
        super ();
    }

    public QAsnExtCommunityFilterSooInfoList (QAsnExtCommunityFilterSooInfoList arg) {
        super ();
        // Adds the very same element objects as arg, so both lists share them; the casts only
        // check the type.
        for (java.util.Enumeration e = arg.elements (); e.hasMoreElements ();)
            addElement ((QAsnExtCommunityFilterSooInfo) ((QAsnExtCommunityFilterSooInfo) e.nextElement ()));
    }

    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf ();
        for (java.util.Enumeration e = elements (); e.hasMoreElements ();)
            ((QAsnExtCommunityFilterSooInfo) e.nextElement ()).serialize (enc);
        enc.finishedBy (seq_of_nr);
    }

    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // Appends after any elements already held; an empty sequence adds none.
        while (!dec.finishedBy (seq_of_nr)) {
            QAsnExtCommunityFilterSooInfo tmp = new QAsnExtCommunityFilterSooInfo ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }

    public void print (java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = elements (); e.hasMoreElements ();) {
            // A comma line goes before each element except the first and a newline follows the
            // last, so an empty list prints just the header line and the closing brace.
            if (!nonePrinted) os.println (',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            ((QAsnExtCommunityFilterSooInfo) e.nextElement ()).print (os, indent + 2);
            if (!e.hasMoreElements ()) os.println ();
        }
        for (int ii = 0; ii < indent; ii++) { os.print (' '); }
        os.print ('}');
    }

    public void print (java.io.PrintStream os) {
        print (os, 0);
    }

    @Override
    public String toString () {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();
    }
}
