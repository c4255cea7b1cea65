package com.huawei.network.qasn.m_q_ip_route_model;

/**
 * Keeps an ordered list of QAsnExtcommunityFilterInfo entries for the fstru encoding, as a
 * SEQUENCE OF that is written and read one entry at a time in list order. The print output and
 * toString text follow the same order.
 */
public class QAsnExtcommunityFilterInfoList extends java.util.Vector implements net.quarania.fstru.FStruct {
    public QAsnExtcommunityFilterInfoList () {
        super ();
    }

    public QAsnExtcommunityFilterInfoList (QAsnExtcommunityFilterInfoList arg) {
        super ();
        // Copying puts arg's own entry objects into the new list, so the two lists share entries.
        for (java.util.Enumeration e = arg.elements (); e.hasMoreElements ();)
            addElement ((QAsnExtcommunityFilterInfo) ((QAsnExtcommunityFilterInfo) e.nextElement ()));
    }

    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf ();
        for (java.util.Enumeration e = elements (); e.hasMoreElements ();)
            ((QAsnExtcommunityFilterInfo) e.nextElement ()).serialize (enc);
        enc.finishedBy (seq_of_nr);
    }

    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // Loops until finishedBy reports that the sequence numbered by deserializeSequenceOf is
        // done, appending each decoded entry after any the list already holds.
        while (!dec.finishedBy (seq_of_nr)) {
            QAsnExtcommunityFilterInfo tmp = new QAsnExtcommunityFilterInfo ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }

    public void print (java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = elements (); e.hasMoreElements ();) {
            // For three entries, the output is the header, then each entry on an indented line
            // with a comma line between entries, a newline after the third, and the closing brace.
            if (!nonePrinted) os.println (',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            ((QAsnExtcommunityFilterInfo) e.nextElement ()).print (os, indent + 2);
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
