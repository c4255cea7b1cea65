/*
 * Pairs an AsnAlarmIDGroupID with an integer count, ulCount, and moves them through the fstru
 * encoding as one SEQUENCE. The nested alarmID is encoded first and ulCount second, in both
 * directions. print and toString show the pair as indented text, nesting the alarmID block two
 * spaces deeper.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * class AsnAlarmCountStruc<br>
 */


public class AsnAlarmCountStruc
    implements FStruct {
    /**
     * element, sequence name='alarmID'
     */
    public AsnAlarmIDGroupID alarmID = new AsnAlarmIDGroupID ();
    /**
     * element, sequence name='ulCount'
     */
    public java.math.BigInteger ulCount;

    public AsnAlarmCountStruc () {
    }

    /**
     * alarmID is rebuilt through its copy constructor so the copy owns its own instance; ulCount
     * is shared, which is harmless for an immutable BigInteger.
     */
    public AsnAlarmCountStruc (AsnAlarmCountStruc arg) {
    alarmID = new AsnAlarmIDGroupID (arg.alarmID);
    ulCount = arg.ulCount;
    }

    public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    alarmID.serialize (enc);
    enc.serializeInteger (ulCount);

    enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    // Decoding fills the alarmID object created by the field initializer, so it is never null at
    // this point.
    alarmID.deserialize (dec);
    ulCount = dec.deserializeInteger ();

    dec.finishedBy (seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("alarmID = ");
    alarmID.print (os, indent + 2);
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
    os.print ("ulCount = ");
    os.print (ulCount.toString ());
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
