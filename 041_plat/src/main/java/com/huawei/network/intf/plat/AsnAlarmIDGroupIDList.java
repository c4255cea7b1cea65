/*
 * Keeps an ordered list of AsnAlarmIDGroupID entries on top of java.util.Vector and encodes or
 * decodes them as a SEQUENCE OF. serialize writes every element in list order, and deserialize
 * appends decoded entries until the decoder reports the end. print lists the entries separated by
 * commas.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * class AsnAlarmIDGroupIDList<br>
 */

@SuppressWarnings("unchecked")
public class AsnAlarmIDGroupIDList
    extends java.util.Vector
    implements FStruct {

    public AsnAlarmIDGroupIDList () {
    super ();
    }

    /**
     * Copies only the references, so both lists share the same element objects; an element of
     * another type raises ClassCastException at the cast.
     */
    public AsnAlarmIDGroupIDList (AsnAlarmIDGroupIDList arg) {
    java.util.Enumeration e = arg.elements ();
    while (e.hasMoreElements ()) {
        addElement ((AsnAlarmIDGroupID)e.nextElement ());
    }
    }

    public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf ();

    java.util.Enumeration e = elements ();
    while (e.hasMoreElements ()) {
        ((AsnAlarmIDGroupID)e.nextElement ()).serialize (enc);
    }

    enc.finishedBy (seq_of_nr);
    }

    public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf ();

    // finishedBy serves as the loop test, so an empty SEQUENCE OF adds no elements; decoded
    // entries are appended after whatever the list already holds.
    while (!dec.finishedBy (seq_of_nr)) {
        AsnAlarmIDGroupID tmp = new AsnAlarmIDGroupID ();
        tmp.deserialize (dec);
        addElement (tmp);
    }
    }

    public void print (java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");

    java.util.Enumeration e = elements ();
    while (e.hasMoreElements ()) {
        // A comma is printed before every entry except the first, and a newline after the last, so
        // an empty list prints only the header line and the closing brace.
        if (!nonePrinted)
        os.println (',');
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print (' ');
        ((AsnAlarmIDGroupID)e.nextElement ()).print (os, indent + 2);
        if (!e.hasMoreElements ())
        os.println ();
    }

    for (int ii = 0; ii < indent; ++ii)
        os.print (' ');
    os.print ('}');
    }

    public void print (java.io.PrintStream os) {
    print (os, 0);
    }

    public String toString () {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
    java.io.PrintStream ps = new java.io.PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
    }
}
