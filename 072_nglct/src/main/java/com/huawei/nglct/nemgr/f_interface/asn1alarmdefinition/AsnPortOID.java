/*
 * Holds a port address made of three ints (neID, brdID, portID), turns it into an encoded SEQUENCE
 * and back through Encoder and Decoder, and prints it as indented text. serialize and deserialize
 * must handle the fields in the same order, because the SEQUENCE carries them by position and not
 * by name.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortOID implements FStruct {
    public int neID;
    public int brdID;
    public int portID;

    public AsnPortOID() {}

    /**
     * Copies the three ints field by field, so the new object shares nothing with arg. A null arg
     * throws NullPointerException.
     */
    public AsnPortOID(AsnPortOID arg) {
        this.neID = arg.neID;
        this.brdID = arg.brdID;
        this.portID = arg.portID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr is the handle of the SEQUENCE just opened, and finishedBy(seq_nr) closes that
        // same SEQUENCE after all three integers are written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.brdID);
        enc.serializeInteger(this.portID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Reads happen in write order. Swapping two of these reads would put each value into the
        // wrong field.
        this.neID = dec.deserializeIntegerAsInt();
        this.brdID = dec.deserializeIntegerAsInt();
        this.portID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * The header line and the "{" line start at column zero whatever indent is. Field lines are
     * indented by indent+2 and the closing brace by indent, with no newline after it, so the
     * caller adds any separator. With indent 0 and neID 5, the first field line is "  neID = 5,".
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPortOID --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("brdID = ");
        os.print(this.brdID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("portID = ");
        os.print(this.portID);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
