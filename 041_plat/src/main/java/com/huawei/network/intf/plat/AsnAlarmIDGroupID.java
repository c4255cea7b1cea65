/*
 * Holds two integers, lAlarmID and lAlarmGroupID, and writes and reads them in that order as one
 * SEQUENCE through the fstru Encoder and Decoder. print renders them as indented text, and
 * toString captures that text as a String.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * class AsnAlarmIDGroupID<br>
 */


public class AsnAlarmIDGroupID
    implements FStruct {
    /**
     * element, sequence name='lAlarmID'
     */
    public java.math.BigInteger lAlarmID;
    /**
     * element, sequence name='lAlarmGroupID'
     */
    public java.math.BigInteger lAlarmGroupID;

    public AsnAlarmIDGroupID () {
    }

    /**
     * A field-by-field copy is enough, because BigInteger values are immutable and sharing them
     * cannot leak later changes.
     */
    public AsnAlarmIDGroupID (AsnAlarmIDGroupID arg) {
    lAlarmID = arg.lAlarmID;
    lAlarmGroupID = arg.lAlarmGroupID;
    }

    public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    enc.serializeInteger (lAlarmID);
    enc.serializeInteger (lAlarmGroupID);

    enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    lAlarmID = dec.deserializeInteger ();
    lAlarmGroupID = dec.deserializeInteger ();

    dec.finishedBy (seq_nr);
    }

    /**
     * Both fields must be set before printing, since calling toString on a null field throws
     * NullPointerException. With indent 2, the field lines start at four spaces and the closing
     * brace at two.
     */
    public void print (java.io.PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("lAlarmID = ");
    os.print (lAlarmID.toString ());
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("lAlarmGroupID = ");
    os.print (lAlarmGroupID.toString ());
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
