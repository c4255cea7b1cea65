/*
 * Carries seven values, a line id, two slot and port number pairs and two byte-array remarks, as
 * one sequence that can be written to an Encoder, read back from a Decoder, or dumped as indented
 * text. serialize and deserialize walk the fields in the same fixed order, five integers and then
 * two octet strings, between a sequence start and finishedBy, so the encoded layout is exactly
 * that order. print(os, indent) renders the fields one per line, and print(os) is the zero-indent
 * shortcut.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class AsnMarineBondPortASEStruct implements FStruct {

    /**
     * Defaults are zero integers and empty byte arrays, so an instance from the empty constructor
     * can be serialized or printed right away; print(os) on it shows every number as 0.
     */
    public BigInteger lineId = new BigInteger("0");

    public BigInteger ase1SlotNum = new BigInteger("0");

    public BigInteger wssAse1PortNum = new BigInteger("0");

    public BigInteger ase2SlotNum = new BigInteger("0");

    public BigInteger wssAse2PortNum = new BigInteger("0");

    /**
     * Remarks are raw bytes, encoded as octet strings rather than integers, and printed through
     * FormatedOutputStream instead of toString.
     */
    public byte[] ase1Remark = new byte[0];

    public byte[] ase2Remark = new byte[0];

    /* empty Constructor */

    public AsnMarineBondPortASEStruct() {
    }

    /* fullparameter Constructor */

    public AsnMarineBondPortASEStruct(BigInteger lineId, BigInteger ase1SlotNum, BigInteger wssAse1PortNum,
                                      BigInteger ase2SlotNum, BigInteger wssAse2PortNum, byte[] ase1Remark,
                                      byte[] ase2Remark) {
        // Stores each argument as given, with no null check and no copy of the byte arrays, so the
        // caller's arrays stay shared with this object.
        this.lineId = lineId;
        this.ase1SlotNum = ase1SlotNum;
        this.wssAse1PortNum = wssAse1PortNum;
        this.ase2SlotNum = ase2SlotNum;
        this.wssAse2PortNum = wssAse2PortNum;
        this.ase1Remark = ase1Remark;
        this.ase2Remark = ase2Remark;
    }

    /*-----------------------------------------------------------------------*/
    /* deserialize                                                           */
    /*-----------------------------------------------------------------------*/
    public void deserialize(Decoder decoder) throws FStruException {
        // seq_nr marks the opened sequence and is handed to finishedBy once all seven fields are
        // read; the reads must stay in the order serialize writes them, or values land in the
        // wrong fields.
        int seq_nr = decoder.deserializeSequence();
        this.lineId = decoder.deserializeInteger();
        this.ase1SlotNum = decoder.deserializeInteger();
        this.wssAse1PortNum = decoder.deserializeInteger();
        this.ase2SlotNum = decoder.deserializeInteger();
        this.wssAse2PortNum = decoder.deserializeInteger();
        this.ase1Remark = decoder.deserializeOctetString();
        this.ase2Remark = decoder.deserializeOctetString();

        decoder.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* serialize                                                             */
    /*-----------------------------------------------------------------------*/
    public void serialize(Encoder encoder) throws FStruException {
        // The sequence is opened before the first field and closed with finishedBy(seq_nr) after
        // the last, so the seven fields are written as one unit.
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(this.lineId);
        encoder.serializeInteger(this.ase1SlotNum);
        encoder.serializeInteger(this.wssAse1PortNum);
        encoder.serializeInteger(this.ase2SlotNum);
        encoder.serializeInteger(this.wssAse2PortNum);
        encoder.serializeOctetString(this.ase1Remark);
        encoder.serializeOctetString(this.ase2Remark);

        encoder.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* print struct                                                          */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os, int indent) {
        // The header has no leading spaces because the caller has already placed the cursor, and
        // each field line is indented by indent + 2; with indent 0 the output starts "{ --
        // SEQUENCE --", then "  lineId = 0," and so on.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("lineId = ");
        os.print(this.lineId.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("ase1SlotNum = ");
        os.print(this.ase1SlotNum.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("wssAse1PortNum = ");
        os.print(this.wssAse1PortNum.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("ase2SlotNum = ");
        os.print(this.ase2SlotNum.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("wssAse2PortNum = ");
        os.print(this.wssAse2PortNum.toString());
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("ase1Remark = ");
        // If writing the remark bytes raises IOException, placeholder text is printed instead so
        // the rest of the dump still appears.
        try {
            new FormatedOutputStream(os).write(this.ase1Remark);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("ase2Remark = ");
        try {
            new FormatedOutputStream(os).write(this.ase2Remark);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // The last field ends with a bare newline instead of a comma, and the closing brace is
        // printed at indent with no newline so the enclosing printer decides what follows.
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /*-----------------------------------------------------------------------*/
    /* print                                                                 */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
