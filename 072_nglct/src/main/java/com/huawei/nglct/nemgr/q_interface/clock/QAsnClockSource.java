/*
 * Holds one clock source record, encodes it as a SEQUENCE through the Encoder and Decoder, and can
 * print it as text. Eight mandatory fields come first in a fixed order: clockID and then seven
 * integers. Four optional fields follow, each under its own implicit tag built from (2, 0), (2,
 * 1), (2, 2) or (2, 5). Presence is tracked by sentinels: null for poPortClockSource and
 * clockName, and -1 for operBit and poInPortSignalType. serialize, deserialize and print all test
 * these same sentinels, so changing a default changes what gets encoded.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnClockSource implements FStruct {
    /* public member variables */
    public byte[] clockID;
    public int clockAccuracy;
    public int clockClass;
    public int clockPriority1;
    public int clockPriority2;
    public int clockTimeSource;
    public int type;
    public int bIsCurrTrace;
    /**
     * Optional nested structure, where null means absent. It is carried under the tag built from
     * (2, 0).
     */
    public QAsnPortClockSource poPortClockSource = null;
    /**
     * Optional octet string, where null means absent. It is carried under the tag built from (2,
     * 1).
     */
    public byte[] clockName = null;
    /**
     * -1 marks this field as absent. A value left at -1, or set to -1, is neither encoded nor
     * printed, so -1 itself can never be sent. It uses the tag built from (2, 2).
     */
    public int operBit = -1;
    /**
     * Same -1 absent convention as operBit, carried under the tag built from (2, 5).
     */
    public int poInPortSignalType = -1;

    /* public constructors */
    public QAsnClockSource() {
    }

    /**
     * Deep copy: byte arrays are duplicated and poPortClockSource goes through its own copy
     * constructor. Absent reference fields stay null, and the -1 sentinels carry over as plain
     * ints.
     */
    public QAsnClockSource(QAsnClockSource orig) {
        clockID = new byte[orig.clockID.length];
        System.arraycopy(orig.clockID, 0, clockID, 0, orig.clockID.length);
        clockAccuracy = orig.clockAccuracy;
        clockClass = orig.clockClass;
        clockPriority1 = orig.clockPriority1;
        clockPriority2 = orig.clockPriority2;
        clockTimeSource = orig.clockTimeSource;
        type = orig.type;
        bIsCurrTrace = orig.bIsCurrTrace;
        if (orig.poPortClockSource != null) {
            poPortClockSource = new QAsnPortClockSource(orig.poPortClockSource);
        }
        if (orig.clockName != null) {
            clockName = new byte[orig.clockName.length];
            System.arraycopy(orig.clockName, 0, clockName, 0, orig.clockName.length);
        }
        operBit = orig.operBit;
        poInPortSignalType = orig.poInPortSignalType;
    }

    /* (de)serialization methods */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        enc.serializeOctetString(clockID);
        enc.serializeInteger(clockAccuracy);
        enc.serializeInteger(clockClass);
        enc.serializeInteger(clockPriority1);
        enc.serializeInteger(clockPriority2);
        enc.serializeInteger(clockTimeSource);
        enc.serializeInteger(type);
        enc.serializeInteger(bIsCurrTrace);
        // Each optional field is written only when it differs from its sentinel, in the tag order
        // 0, 1, 2, 5 that deserialize reads them in. For example, with only clockName and operBit
        // set, the tags (2, 1) and (2, 2) follow bIsCurrTrace.
        if (poPortClockSource != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poPortClockSource.serialize(enc);
        }
        if (clockName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(clockName);
        }
        if (operBit != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(operBit);
        }
        if (poInPortSignalType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(poInPortSignalType);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        clockID = dec.deserializeOctetString();
        clockAccuracy = dec.deserializeIntegerAsInt();
        clockClass = dec.deserializeIntegerAsInt();
        clockPriority1 = dec.deserializeIntegerAsInt();
        clockPriority2 = dec.deserializeIntegerAsInt();
        clockTimeSource = dec.deserializeIntegerAsInt();
        type = dec.deserializeIntegerAsInt();
        bIsCurrTrace = dec.deserializeIntegerAsInt();
        // The optional fields are tested in the order they were written. A missing element leaves
        // its field untouched, which is null or -1 on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new instance is created only when the element is present, so otherwise
            // poPortClockSource keeps its current value.
            poPortClockSource = new com.huawei.nglct.nemgr.q_interface.clock.QAsnPortClockSource();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poPortClockSource.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            clockName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            operBit = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poInPortSignalType = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    /* print routine that writes to 'os', indenting fields by 'indent' + 2 */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: QAsnClockSource --");
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("clockID = ");
        // Octet strings print through FormatedOutputStream, and an IOException prints a
        // placeholder instead.
        try {
            FormatedOutputStream fout = new FormatedOutputStream(os);

            fout.write(clockID);
        } catch (java.io.IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("clockAccuracy = ");
        os.print(clockAccuracy);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("clockClass = ");
        os.print(clockClass);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("clockPriority1 = ");
        os.print(clockPriority1);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("clockPriority2 = ");
        os.print(clockPriority2);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("clockTimeSource = ");
        os.print(clockTimeSource);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("bIsCurrTrace = ");
        os.print(bIsCurrTrace);
        os.println(',');
        // The nested source prints only when set, using its own printer two spaces deeper.
        if (poPortClockSource != null) {
            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            os.print("poPortClockSource = ");
            poPortClockSource.print(os, indent + 2);
        }
        os.println(',');
        if (clockName != null) {
            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            os.print("clockName = ");
            try {
                FormatedOutputStream fout = new FormatedOutputStream(os);

                fout.write(clockName);
            } catch (java.io.IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (operBit != -1) {
            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            os.print("operBit = ");
            os.print(operBit);
        }
        os.println(',');
        if (poInPortSignalType != -1) {
            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            os.print("poInPortSignalType = ");
            os.print(poInPortSignalType);
        }
        // The closing brace is indented to the caller's level with no trailing newline, so the
        // caller can add a separator.
        os.println();
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
