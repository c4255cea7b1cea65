/*
 * Holds one record of three values: a byte-string columnName, an integer type and a byte-string
 * value. It converts the record to and from the fstru encoding as a SEQUENCE. serialize and
 * deserialize walk the fields in the same fixed order between a matching sequence open and
 * finishedBy, so the two methods must change together. print renders an indented text form, and
 * toString captures that text as a String.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * class AsnAddiInfo<br>
 */


public class AsnAddiInfo
    implements FStruct {
    /**
     * element, sequence name='columnName'
     */
    public byte [] columnName;
    /**
     * element, sequence name='type'
     */
    public java.math.BigInteger type;
    /**
     * element, sequence name='value'
     */
    public byte [] value;

    public AsnAddiInfo () {
    }

    /**
     * Copies the two arrays into fresh buffers so the copy shares no bytes with arg; type is
     * shared, which is harmless because BigInteger is immutable. Both arrays in arg must be
     * non-null, since reading length on null throws NullPointerException.
     */
    public AsnAddiInfo (AsnAddiInfo arg) {
    columnName = new byte [arg.columnName.length];
    System.arraycopy (arg.columnName, 0, columnName, 0, arg.columnName.length);
    type = arg.type;
    value = new byte [arg.value.length];
    System.arraycopy (arg.value, 0, value, 0, arg.value.length);
    }

    public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    enc.serializeOctetString (columnName);
    enc.serializeInteger (type);
    enc.serializeOctetString (value);

    enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    columnName = dec.deserializeOctetString ();
    type = dec.deserializeInteger ();
    value = dec.deserializeOctetString ();

    dec.finishedBy (seq_nr);
    }

    /**
     * Fields go at indent plus two spaces and the closing brace at indent, with no newline after
     * it, so a parent can append a comma or a newline. With indent 0, each field line starts with
     * two spaces; type must be set, or its toString throws.
     */
    public void print (java.io.PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("columnName = ");
    os.print (FStruFormat.convertToString (columnName));
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("type = ");
    os.print (type.toString ());
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("value = ");
    os.print (FStruFormat.convertToString (value));
    os.println ();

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
