/*
 * Line-info record of five integers and a remark, coded as one sequence in the order neID, lineID,
 * direction, isDR, state, remark. serialize and deserialize follow that order, and print shows the
 * fields as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOcaeLineInfoStruct implements FStruct {
	
    public AsnOcaeLineInfoStruct() {
    }

    /**
     * Sets only neID, lineID and state; direction, isDR and remark keep their field defaults. A
     * null argument replaces the zero default with null.
     */
    public AsnOcaeLineInfoStruct(BigInteger neID, BigInteger lineID,BigInteger state) {
        this.neID = neID;
        this.lineID = lineID;
        this.state = state;

    }

    /**
     * Overwrites every field from the decoder, so the defaults only matter for instances built in
     * code.
     */
    public void deserialize(Decoder decoder) throws FStruException {
        int seq_nr = decoder.deserializeSequence();
        neID = decoder.deserializeInteger();
        lineID = decoder.deserializeInteger();
        direction = decoder.deserializeInteger();
        isDR = decoder.deserializeInteger();
        state = decoder.deserializeInteger();
		remark = decoder.deserializeOctetString();
        decoder.finishedBy(seq_nr);
    }

    public void serialize(Encoder encoder) throws FStruException {
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(neID);
        encoder.serializeInteger(lineID);
        encoder.serializeInteger(direction);
        encoder.serializeInteger(isDR);
        encoder.serializeInteger(state);
		encoder.serializeOctetString(remark);
        encoder.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lineID = ");
        os.print(lineID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("direction = ");
        os.print(direction.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("isDR = ");
        os.print(isDR.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("state = ");
        os.print(state.toString());
		os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("remark = ");
        // remark is turned into text with the platform default charset, and there is no null check
        // here, so a null remark throws.
        os.print(new String(remark));
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Each integer defaults to zero and remark to a non-null array, so an instance from the
     * no-argument constructor can be printed without hitting null.
     */
    public BigInteger neID = BigInteger.ZERO;
    public BigInteger lineID = BigInteger.ZERO;
    public BigInteger direction= BigInteger.ZERO;
    public BigInteger isDR = BigInteger.ZERO;
    public BigInteger state = BigInteger.ZERO;
	public byte[] remark = "".getBytes();

}
