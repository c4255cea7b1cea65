/*
 * Describes one network element's slot layout: int identifiers and type codes, a byte-array name,
 * and a nested list of circuit-pack slot types. These are encoded and decoded as a seven-field
 * SEQUENCE. serialize, deserialize and print all handle the fields in the same order, with neName
 * as the only octet string and the list last, so a field added to one method must go in the same
 * position in the others.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * It has been deprecated
 */
@Deprecated
public class AsnNESlotType implements FStruct {
    public int neID;
    public int phyID;
    public int neType;
    public byte[] neName;
    public int shelfType;
    public int isAsonNE;
    /**
     * Created eagerly so deserialize can decode into this instance, and because the copy
     * constructor reads arg's list without a null check.
     */
    public AsnCircuitPackSlotTypeList circuitPackSlotTypeList = new AsnCircuitPackSlotTypeList();

    public AsnNESlotType() {
    }

    /**
     * neName gets a new array of arg's length, which arraycopy fills only after shelfType and
     * isAsonNE are set. arg.neName must be non-null. The circuit-pack list gets a new instance
     * built from arg's.
     */
    public AsnNESlotType(AsnNESlotType arg) {
        this.neID = arg.neID;
        this.phyID = arg.phyID;
        this.neType = arg.neType;
        this.neName = new byte[arg.neName.length];
        this.shelfType = arg.shelfType;
        this.isAsonNE = arg.isAsonNE;
        System.arraycopy(arg.neName, 0, this.neName, 0, arg.neName.length);
        this.circuitPackSlotTypeList = new AsnCircuitPackSlotTypeList(arg.circuitPackSlotTypeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.phyID);
        enc.serializeInteger(this.neType);
        enc.serializeOctetString(this.neName);
        enc.serializeInteger(this.shelfType);
        enc.serializeInteger(this.isAsonNE);
        this.circuitPackSlotTypeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Each int field is read with deserializeIntegerAsInt in the order serialize wrote it.
     * circuitPackSlotTypeList decodes into its existing instance, so it must be non-null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        this.phyID = dec.deserializeIntegerAsInt();
        this.neType = dec.deserializeIntegerAsInt();
        this.neName = dec.deserializeOctetString();
        this.shelfType = dec.deserializeIntegerAsInt();
        this.isAsonNE = dec.deserializeIntegerAsInt();
        this.circuitPackSlotTypeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Unlike AsnNESlotIDs, no header line comes before the brace here. neName is written through
     * FormatedOutputStream, with placeholder text on IOException. The list prints at indent + 2
     * and is followed by a plain newline because it is the last field.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyID = ");
        os.print(this.phyID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neType = ");
        os.print(this.neType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neName = ");
        try {
            new FormatedOutputStream(os).write(this.neName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("shelfType = ");
        os.print(this.shelfType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isAsonNE = ");
        os.print(this.isAsonNE);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("circuitPackSlotTypeList = ");
        this.circuitPackSlotTypeList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0, so the closing brace lands at column zero with no newline after it.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
