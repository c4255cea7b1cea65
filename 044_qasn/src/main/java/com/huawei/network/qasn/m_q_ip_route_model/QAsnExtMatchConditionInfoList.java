/*
 * Keeps an ordered list of QAsnExtMatchConditionInfo elements and carries it through the fstru
 * encoder and decoder as a SEQUENCE OF, writing and reading elements in list order. print shows
 * the same order as indented text, and toString collects that text at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

public class QAsnExtMatchConditionInfoList extends java.util.Vector implements net.quarania.fstru.FStruct {
    public QAsnExtMatchConditionInfoList () {
        super ();
    }

    public QAsnExtMatchConditionInfoList (QAsnExtMatchConditionInfoList arg) {
        super ();
        // The copy holds the same element objects as arg, not copies, so a change to an element
        // through either list affects both.
        for (java.util.Enumeration e = arg.elements (); e.hasMoreElements ();)
            addElement ((QAsnExtMatchConditionInfo) ((QAsnExtMatchConditionInfo) e.nextElement ()));
    }

    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        // The number from serializeSequenceOf is handed back to finishedBy to close that sequence.
        int seq_of_nr = enc.serializeSequenceOf ();
        for (java.util.Enumeration e = elements (); e.hasMoreElements ();)
            ((QAsnExtMatchConditionInfo) e.nextElement ()).serialize (enc);
        enc.finishedBy (seq_of_nr);
    }

    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // Each decoded element is appended after any already present; an empty sequence leaves the
        // list unchanged.
        while (!dec.finishedBy (seq_of_nr)) {
            QAsnExtMatchConditionInfo tmp = new QAsnExtMatchConditionInfo ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }

    public void print (java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = elements (); e.hasMoreElements ();) {
            if (!nonePrinted) os.println (',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            ((QAsnExtMatchConditionInfo) e.nextElement ()).print (os, indent + 2);
            // Only the last element is followed by a bare newline; earlier ones get a comma line.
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
