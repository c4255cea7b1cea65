/*
 * Describes a request carrying parent ids, a user id, an isCreateTrunk value, two
 * AsnMarineOcaeLineStruct records, an equipment count with its AsnOcaeEqptStructList, and a byte
 * remark. serialize and deserialize walk these nine fields in one fixed order inside a single
 * sequence and hand the nested records to their own methods, so both sides must agree on that
 * order. The nested records are created up front because decoding fills them in place. print
 * renders the record as indented text and writes the remark bytes through FormatedOutputStream.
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

@Deprecated
public class AsnCreateMarineOcaeLineReq implements FStruct {
    public BigInteger parentNeID;
    public BigInteger parentLineID;
    public BigInteger userID;
    public BigInteger isCreateTrunk;
    public AsnMarineOcaeLineStruct srcLineStr;
    public AsnMarineOcaeLineStruct snkLineStr;
    /**
     * Sent as its own integer next to eqptStrList; nothing in this class ties its value to the
     * list's contents.
     */
    public BigInteger eqptNum;
    public AsnOcaeEqptStructList eqptStrList;
    public byte[] remark;

    /**
     * Allocates the three nested records so that deserialize can fill them in place; the integer
     * fields and remark stay null until they are set or decoded.
     */
    public AsnCreateMarineOcaeLineReq() {
        this.srcLineStr = new AsnMarineOcaeLineStruct();
        this.snkLineStr = new AsnMarineOcaeLineStruct();
        this.eqptStrList = new AsnOcaeEqptStructList();
    }

    /**
     * Copies the nested records through their own copy constructors and the remark into a fresh
     * array of the same length, so later writes to this remark array leave arg's untouched;
     * arg.remark must be non-null.
     */
    public AsnCreateMarineOcaeLineReq(AsnCreateMarineOcaeLineReq arg) {
        this.srcLineStr = new AsnMarineOcaeLineStruct();
        this.snkLineStr = new AsnMarineOcaeLineStruct();
        this.eqptStrList = new AsnOcaeEqptStructList();
        this.parentNeID = arg.parentNeID;
        this.parentLineID = arg.parentLineID;
        this.userID = arg.userID;
        this.isCreateTrunk = arg.isCreateTrunk;
        this.srcLineStr = new AsnMarineOcaeLineStruct(arg.srcLineStr);
        this.snkLineStr = new AsnMarineOcaeLineStruct(arg.snkLineStr);
        this.eqptNum = arg.eqptNum;
        this.eqptStrList = new AsnOcaeEqptStructList(arg.eqptStrList);
        this.remark = new byte[arg.remark.length];
        System.arraycopy(arg.remark, 0, this.remark, 0, arg.remark.length);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.parentNeID = dec.deserializeInteger();
        this.parentLineID = dec.deserializeInteger();
        this.userID = dec.deserializeInteger();
        this.isCreateTrunk = dec.deserializeInteger();
        this.srcLineStr.deserialize(dec);
        this.snkLineStr.deserialize(dec);
        this.eqptNum = dec.deserializeInteger();
        this.eqptStrList.deserialize(dec);
        // The remark is read last, just before the sequence closes, mirroring serialize, where the
        // octet string is also the final field.
        this.remark = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.parentNeID);
        enc.serializeInteger(this.parentLineID);
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.isCreateTrunk);
        this.srcLineStr.serialize(enc);
        this.snkLineStr.serialize(enc);
        enc.serializeInteger(this.eqptNum);
        this.eqptStrList.serialize(enc);
        enc.serializeOctetString(this.remark);
        enc.finishedBy(seq_nr);
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * With indent 0, field names start after 2 spaces, the nested records print at indent 2, and
     * the closing brace has no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("parentNeID = ");
        os.print(this.parentNeID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("parentLineID = ");
        os.print(this.parentLineID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("srcLineStr = ");
        this.srcLineStr.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("snkLineStr = ");
        this.snkLineStr.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("eqptNum = ");
        os.print(this.eqptNum.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("eqptStrList = ");
        this.eqptStrList.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("remark = ");

        // FormatedOutputStream writes the remark through os; if that write throws IOException,
        // placeholder text is printed instead so that the rest of the record still prints.
        try {
            FormatedOutputStream foos = new FormatedOutputStream(os);
            foos.write(this.remark);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }
}
