/*
 * Holds one RMON event record (an event ID, its name as raw octets and a group ID) and encodes and
 * decodes it as a SEQUENCE of those three fields in that order. print renders the record as
 * indented text and writes the name bytes through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * RMON事件
 */
@Deprecated
public class AsnPfmRMONEvent implements FStruct {

    public int evtID;
    public byte[] evtName;
    public int grpID;

    /**
     * constructor
     */
    public AsnPfmRMONEvent() {
    }

    /**
     * Requires arg.evtName to be non-null: the default constructor leaves it null, and reading its
     * length would then throw NullPointerException. The byte array is copied, so the copy does not
     * share it.
     */
    public AsnPfmRMONEvent(AsnPfmRMONEvent arg) {
        evtID = arg.evtID;
        evtName = new byte[arg.evtName.length];
        System.arraycopy(arg.evtName, 0, evtName, 0, arg.evtName.length);
        grpID = arg.grpID;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(evtID);
        enc.serializeOctetString(evtName);
        enc.serializeInteger(grpID);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        evtID = dec.deserializeIntegerAsInt();
        // Replaces evtName with the array the decoder returns.
        evtName = dec.deserializeOctetString();
        grpID = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmRMONEvent --");

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("evtID = ");
        os.print(evtID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("evtName = ");
        // If writing the bytes throws IOException, placeholder text is printed in their place and
        // output continues.
        try {
            (new FormatedOutputStream(os)).write(evtName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("grpID = ");
        os.print(grpID);
        os.println();

        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
