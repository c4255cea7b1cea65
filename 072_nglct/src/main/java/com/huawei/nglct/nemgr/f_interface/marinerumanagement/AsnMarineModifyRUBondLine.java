/*
 * Holds one bond-line modification entry made of six BigInteger values, and serves as the element
 * type of AsnMarineModifyRUBondLineList. serialize and deserialize move the six values in one
 * fixed order inside a single sequence, so any new field must go at the same position in both
 * methods. print writes one line per value.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineModifyRUBondLine implements FStruct {
    // srcNeID
    public BigInteger srcNeID;

    // snkNeID
    public BigInteger snkNeID;

    // lineId
    public BigInteger lineId;

    // controlPart
    public BigInteger controlPart;

    // commandCode
    public BigInteger commandCode;

    // activateStatus
    public BigInteger activateStatus;

    public AsnMarineModifyRUBondLine() {
    }

    /**
     * Copies every reference. Because BigInteger is immutable, the copy and arg can't change each
     * other's values.
     */
    public AsnMarineModifyRUBondLine(AsnMarineModifyRUBondLine arg) {
        this.srcNeID = arg.srcNeID;
        this.snkNeID = arg.snkNeID;
        this.lineId = arg.lineId;
        this.controlPart = arg.controlPart;
        this.commandCode = arg.commandCode;
        this.activateStatus = arg.activateStatus;
    }

    /**
     * Wire order is srcNeID, snkNeID, lineId, controlPart, commandCode, activateStatus, and
     * deserialize reads them back in that same order; swapping two lines in only one method swaps
     * those values on decode.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.srcNeID);
        enc.serializeInteger(this.snkNeID);
        enc.serializeInteger(this.lineId);
        enc.serializeInteger(this.controlPart);
        enc.serializeInteger(this.commandCode);
        enc.serializeInteger(this.activateStatus);
        enc.finishedBy(seq_nr);
    }

    /**
     * Each deserializeInteger call replaces the field with a new value, so this object's earlier
     * contents are discarded.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.srcNeID = dec.deserializeInteger();
        this.snkNeID = dec.deserializeInteger();
        this.lineId = dec.deserializeInteger();
        this.controlPart = dec.deserializeInteger();
        this.commandCode = dec.deserializeInteger();
        this.activateStatus = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * All six fields must be non-null, because each one's toString is called. Only the last value
     * line skips the trailing comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("srcNeID = ");
        os.print(this.srcNeID.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("snkNeID = ");
        os.print(this.snkNeID.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("lineId = ");
        os.print(this.lineId.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("controlPart = ");
        os.print(this.controlPart.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("commandCode = ");
        os.print(this.commandCode.toString());
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("activateStatus = ");
        os.print(this.activateStatus.toString());
        os.println();

        for (int i = 0; i < indent; i++)
            os.print(' ');

        // No newline is printed after the brace, so a caller such as the list printer decides
        // whether a comma or a line break follows.
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
