/*
 * Pairs a network element id with a module id and encodes them as a two-integer SEQUENCE, neId
 * first. serialize and deserialize use the same order, and print shows both values between braces.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModIdType implements FStruct {
    
    /** neId. */
    public int neId;
    
    /** modId. */
    public int modId;
    
    /** constructor. */
    public AsnModIdType() {

    }
    
    /**
     * Instantiates a new asn mod id type.
     * @param arg instance
     */
    public AsnModIdType(final AsnModIdType arg) {
        // Both fields are ints, so this copy is complete and has no null cases.
        neId = arg.neId;
        modId = arg.modId;
    }
    
    /**
     * Opens a SEQUENCE, writes neId then modId, and closes it with the number serializeSequence
     * returned.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neId);
        enc.serializeInteger(modId);
        enc.finishedBy(seq_nr);
    }
    
    /**
     * Reads the two integers back in the order serialize wrote them.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neId = dec.deserializeIntegerAsInt();
        modId = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * print.
     * @param os print stream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        // With indent 0, the output lines are "  neId = n," and "  modId = m", followed by "}"
        // with no trailing newline.
        os.println("-- asn file name: AsnModIdType --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(neId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("modId = ");
        os.print(modId);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * print.
     * @param os print stream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
