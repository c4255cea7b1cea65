/*
 * Holds a pair of byte strings, strName and strValue, and encodes or decodes them as one SEQUENCE
 * through the fstru Encoder and Decoder. Both directions write and read the two fields in the same
 * order. print gives an indented text dump, and toString returns that dump as a String.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * class AsnAdditionInfo<br>
 */


public class AsnAdditionInfo
    implements FStruct {
    /**
     * element, sequence name='strName'
     */
    public byte [] strName;
    /**
     * element, sequence name='strValue'
     */
    public byte [] strValue;

    public AsnAdditionInfo () {
    }

    /**
     * Deep-copies both byte arrays so later writes to the copy leave arg untouched; arg.strName
     * and arg.strValue must be non-null, or reading length throws NullPointerException.
     */
    public AsnAdditionInfo (AsnAdditionInfo arg) {
    strName = new byte [arg.strName.length];
    System.arraycopy (arg.strName, 0, strName, 0, arg.strName.length);
    strValue = new byte [arg.strValue.length];
    System.arraycopy (arg.strValue, 0, strValue, 0, arg.strValue.length);
    }

    public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    enc.serializeOctetString (strName);
    enc.serializeOctetString (strValue);

    enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    strName = dec.deserializeOctetString ();
    strValue = dec.deserializeOctetString ();

    dec.finishedBy (seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("strName = ");
    os.print (FStruFormat.convertToString (strName));
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("strValue = ");
    os.print (FStruFormat.convertToString (strValue));
    os.println ();

    for (int ii = 0; ii < indent; ++ii)
        os.print (' ');
    os.print ('}');
    }

    public void print (java.io.PrintStream os) {
    print (os, 0);
    }

    /**
     * Prints through a PrintStream over an in-memory buffer; closing it flushes the text before
     * the buffer is turned into a String with the platform default charset.
     */
    public String toString () {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
    java.io.PrintStream ps = new java.io.PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
    }
}
