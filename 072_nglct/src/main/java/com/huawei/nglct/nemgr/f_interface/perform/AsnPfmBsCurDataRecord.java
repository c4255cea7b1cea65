/*
 * Represents one performance record: a monitored object, a start time, a period, an event ID and
 * an octet-string value, plus five optional fields. Optional ints use -1 and optional byte arrays
 * use null to mean absent. That marker decides both whether serialize writes a field and whether
 * print shows it. Serialize writes the mandatory fields in order, then each present optional field
 * under its own implicit tag. Deserialize reads in the same order and fills an optional field only
 * when the decoder finds its tag next.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;
import net.quarania.util.FormatedOutputStream;

/**
 *  Structure: AsnPfmBsCurDataRecord
 */
@SuppressWarnings("unused")
@Deprecated
public class AsnPfmBsCurDataRecord implements FStruct {

    /**
     *  struct values
     */
    public AsnPfmMonObjID moID = new AsnPfmMonObjID();
    public AsnDateTimeType startTime = new AsnDateTimeType();
    public int period;
    public int evtID;
    public byte[] value;
    /**
     * Optional fields: -1 here and for evtIDmax and evtIDmin, and null for maxvalue and minvalue,
     * mark a field as absent. A stored -1 is therefore never encoded for these ints.
     */
    public int valid = -1;
    public int evtIDmax = -1;
    public byte[] maxvalue = null;
    public int evtIDmin = -1;
    public byte[] minvalue = null;

    /**
     *  struct constructors
     */
    public AsnPfmBsCurDataRecord() {
    }
    /**
     * Copy constructor: moID and startTime go through their own copy constructors, and each byte
     * array is copied into a new array, so the copy shares no byte array with arg. Null optional
     * arrays stay null.
     */
    public AsnPfmBsCurDataRecord(AsnPfmBsCurDataRecord arg) {
        this.moID = new AsnPfmMonObjID(arg.moID);
        this.startTime = new AsnDateTimeType(arg.startTime);
        this.period = arg.period;
        this.evtID = arg.evtID;
        // value is mandatory here: if arg.value is null, reading its length throws
        // NullPointerException.
        this.value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, this.value, 0, arg.value.length); // **** ARRAY ****
        this.valid = arg.valid;
        this.evtIDmax = arg.evtIDmax;
        if (arg.maxvalue != null) {
            this.maxvalue = new byte[arg.maxvalue.length];
            System.arraycopy(arg.maxvalue, 0, this.maxvalue, 0, arg.maxvalue.length); // **OPTIONAL ARRAY**
        }
        this.evtIDmin = arg.evtIDmin;
        if (arg.minvalue != null) {
            this.minvalue = new byte[arg.minvalue.length];
            System.arraycopy(arg.minvalue, 0, this.minvalue, 0, arg.minvalue.length); // **OPTIONAL ARRAY**
        }
    }

    /**
     *  struct methods
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // Mandatory parts go out first and in a fixed order: the two nested structures, then
        // period, evtID and value. Deserialize depends on this exact order.
        this.moID.serialize(enc);
        this.startTime.serialize(enc);
        enc.serializeInteger(this.period);
        enc.serializeInteger(this.evtID);
        enc.serializeOctetString(this.value); // **** ARRAY ****
        if (this.valid != -1) { // **OPTIONAL**
            // setNextImplicit applies to the next write only, so it must sit directly before the
            // integer it tags. Each optional field uses its own tag, (2, 1) through (2, 5), and
            // that tag is how deserialize tells them apart.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.valid);
        }
        if (this.evtIDmax != -1) { // **OPTIONAL**
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.evtIDmax);
        }
        if (this.maxvalue != null) { // **OPTIONAL**
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.maxvalue); // **OPTIONAL ARRAY**
        }
        if (this.evtIDmin != -1) { // **OPTIONAL**
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(this.evtIDmin);
        }
        if (this.minvalue != null) { // **OPTIONAL**
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(this.minvalue); // **OPTIONAL ARRAY**
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        // moID and startTime are filled in place, so decoding into a reused record overwrites
        // those objects rather than replacing them.
        seq_nr = dec.deserializeSequence();
        this.moID.deserialize(dec);
        this.startTime.deserialize(dec);
        this.period = dec.deserializeIntegerAsInt();
        this.evtID = dec.deserializeIntegerAsInt();
        this.value = dec.deserializeOctetString(); // **** ARRAY ****
        // A false result from isNextOptional means the element with this tag is next, so it is
        // read under the same implicit tag. Otherwise valid is left unchanged, which is -1 on a
        // fresh record.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) { // **OPTIONAL**
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.valid = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) { // **OPTIONAL**
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.evtIDmax = dec.deserializeIntegerAsInt();
        }
        // Same presence test for the optional byte array; when the tag is not next, maxvalue keeps
        // its prior value, which is null on a fresh record.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) { // **OPTIONAL**
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.maxvalue = dec.deserializeOctetString(); // **OPTIONAL ARRAY**
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) { // **OPTIONAL**
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.evtIDmin = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) { // **OPTIONAL**
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.minvalue = dec.deserializeOctetString(); // **OPTIONAL ARRAY**
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * Example with valid = 3 and every other optional field absent: after the value line come "
     * valid = 3", four lines holding only ",", an empty line and "}". This is because each
     * optional slot is followed by a "," line whether or not it printed.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("moID = ");
        this.moID.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("startTime = ");
        this.startTime.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("period = ");
        os.print(this.period);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("evtID = ");
        os.print(this.evtID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("value = ");
        // The mandatory value is rendered through FStruFormat.convertToString, while the optional
        // arrays below are written through a FormatedOutputStream.
        os.print(FStruFormat.convertToString(this.value));
        os.println(',');
        if (this.valid != -1) { // **OPTIONAL**
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("valid = ");
            os.print(this.valid);
            os.println();
        }
        os.println(',');
        if (this.evtIDmax != -1) { // **OPTIONAL**
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("evtIDMax = ");
            os.print(this.evtIDmax);
            os.println();
        }
        os.println(',');
        if (this.maxvalue != null) { // **OPTIONAL**
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("maxvalue = ");
            try{
                // The bytes are written through a FormatedOutputStream wrapped around os; if it
                // throws IOException, a placeholder text is printed in place of the value.
                FormatedOutputStream formatter = new FormatedOutputStream(os);
                formatter.write(this.maxvalue);
            } catch(IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (this.evtIDmin != -1) { // **OPTIONAL**
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("evtIDmin = ");
            os.print(this.evtIDmin);
            os.println();
        }
        os.println(',');
        if (this.minvalue != null) { // **OPTIONAL**
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("minvalue = ");
            try{
                FormatedOutputStream formatter = new FormatedOutputStream(os);
                formatter.write(this.minvalue);
            } catch(IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // Ends the last optional slot's line before the closing brace, which is indented to the
        // caller's level and has no newline after it.
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
