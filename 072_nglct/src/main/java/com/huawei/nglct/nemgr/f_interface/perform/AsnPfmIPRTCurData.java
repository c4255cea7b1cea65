/*
 * Pairs an integer event ID with a raw byte value. They are encoded as a sequence holding an
 * integer then an octet string, and printed with the bytes written through a FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPfmIPRTCurData implements FStruct {

    // sequence
    public int eventID;
    public byte[] value;

    public AsnPfmIPRTCurData() {
    }

    /**
     * Copies the byte array, so arg and the new object do not share it. arg.value must not be
     * null.
     */
    public AsnPfmIPRTCurData(AsnPfmIPRTCurData arg) {
        eventID = arg.eventID;
        value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, value, 0, arg.value.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(eventID);
        enc.serializeOctetString(value);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        eventID = dec.deserializeIntegerAsInt();
        // value is replaced by the array the decoder returns; nothing from the previous array is
        // kept.
        value = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmIPRTCurData --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eventID = ");
        os.print(eventID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("value = ");
        // If writing the bytes throws IOException, placeholder text is printed instead, and the
        // dump still closes with the brace.
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(value);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
