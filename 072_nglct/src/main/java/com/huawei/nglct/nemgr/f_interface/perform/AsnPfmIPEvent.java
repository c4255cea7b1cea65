package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Event entry with an integer id, an OCTET STRING name and an integer flag, encoded as one
 * SEQUENCE in that order.
 */
@Deprecated
public class AsnPfmIPEvent implements FStruct {
    public int evtID;
    public byte[] evtName;
    public int canSet;

    public AsnPfmIPEvent() {
    }

    public AsnPfmIPEvent(AsnPfmIPEvent arg) {
        evtID = arg.evtID;
        // The name array is copied, not shared, so changing the copy's bytes leaves the original
        // intact; a null name in the source throws NullPointerException here.
        evtName = new byte[arg.evtName.length];
        System.arraycopy(arg.evtName, 0, evtName, 0, arg.evtName.length);
        canSet = arg.canSet;
    }

    /**
     * Serializes the object with the given Encoder
     * 
     * @param enc
     *            the Encoder to write to
     * @exception FStruException
     *                Exception in encoding the object
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(evtID);
        // The name is written as raw bytes; no character encoding is applied on either side.
        enc.serializeOctetString(evtName);
        enc.serializeInteger(canSet);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the object from the given Decoder
     * 
     * @param dec
     *            the Decoder to read from
     * @exception FStruException
     *                Exception in decoding the object
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        evtID = dec.deserializeIntegerAsInt();
        // The decoder supplies a new array, replacing whatever array the field held before.
        evtName = dec.deserializeOctetString();
        canSet = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * prints this object on the given PrintStream
     * 
     * @param os
     *            stream to print to
     * @param indent
     *            initial indent depth
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmIPEvent --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("evtID = ");
        os.print(evtID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("evtName = ");
        try {
            // A failed hex or text rendering of the bytes prints a placeholder instead, so
            // printing never throws IOException.
            new FormatedOutputStream(os).write(evtName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("canSet = ");
        os.print(canSet);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * prints this object on the given PrintStream
     * 
     * @param os
     *            stream to print to
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
