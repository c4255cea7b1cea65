/*
 * Wraps one AsnStrList as a one-field sequence. Encoding, decoding and printing are handed to the
 * list, between this sequence's open and close calls.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDeleteBUMessageNtfToC implements FStruct {
    // <SEQUENCE>
    public AsnStrList bunameList = new AsnStrList();
    // </SEQUENCE>

    public AsnDeleteBUMessageNtfToC() {
    }

    public AsnDeleteBUMessageNtfToC(final AsnDeleteBUMessageNtfToC arg) {
        // A new AsnStrList is built from the source list through its copy constructor, so the two
        // wrappers never hold the same list object.
        this.bunameList = new AsnStrList(arg.bunameList);// deep copy.
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.bunameList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the list created at construction, so reusing one object for two decodes
        // passes the same list to deserialize both times.
        this.bunameList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("bunameList = ");
        // The list prints at indent + 2, and this wrapper adds the newline and closing brace after
        // it.
        bunameList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
