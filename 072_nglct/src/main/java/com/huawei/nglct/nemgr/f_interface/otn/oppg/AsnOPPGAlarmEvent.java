/*
 * Carries two integer values, alarmEventID and enableEvent, through the Encoder and Decoder as one
 * sequence, with alarmEventID written and read first. The same pair is printed as indented text,
 * and toString reuses that text.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOPPGAlarmEvent implements FStruct {

    public BigInteger alarmEventID;

    public BigInteger enableEvent;

    public AsnOPPGAlarmEvent() {
    }

    /**
     * The copy is shallow: both BigInteger references are shared with arg, which is harmless
     * because BigInteger is immutable. A null arg throws NullPointerException.
     */
    public AsnOPPGAlarmEvent(final AsnOPPGAlarmEvent arg) {

        alarmEventID = arg.alarmEventID;

        enableEvent = arg.enableEvent;

    }

    /**
     * The number returned by serializeSequence is passed back to finishedBy to close that same
     * sequence. The field order here must match deserialize, or the two sides read each other's
     * values in the wrong slots.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(alarmEventID);
        enc.serializeInteger(enableEvent);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        alarmEventID = dec.deserializeInteger();
        enableEvent = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Both fields must be non-null, because toString is called on each. For alarmEventID 5 and
     * enableEvent 1 at indent 0 the output is "{ -- SEQUENCE --", "  alarmEventID = 5,", "
     * enableEvent = 1", then "}" with no newline after it, which lets an enclosing list add its
     * own comma or line break.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("alarmEventID = ");
        os.print(alarmEventID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("enableEvent = ");
        os.print(enableEvent.toString());
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into an in-memory stream, then turns the bytes into a String with the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
