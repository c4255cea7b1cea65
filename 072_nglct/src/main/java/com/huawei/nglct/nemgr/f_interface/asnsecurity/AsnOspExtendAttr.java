/*
 * Groups one boolean, four int values and four AsnDateTimeType values into one ASN.1 SEQUENCE.
 * serialize and deserialize walk the fields in one fixed order. They hand each nested date-time
 * value to its own serialize or deserialize, which encodes it inline within this sequence. print
 * writes each field on its own line and has each nested value print itself at indent + 2. The copy
 * constructor builds new AsnDateTimeType objects from the source's values, so the copy shares none
 * of them.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOspExtendAttr implements FStruct {

    public boolean isLoginForever;
    public int startDateForLogin;
    public int endDateForLogin;
    /**
     * The four AsnDateTimeType fields are created here so deserialize can fill them in place; if
     * any were null, serialize, deserialize or print would throw.
     */
    public AsnDateTimeType startTimeForLogin = new AsnDateTimeType();
    public AsnDateTimeType endTimeForLogin = new AsnDateTimeType();
    public AsnDateTimeType passModifiedDt = new AsnDateTimeType();
    public int noActionDay;
    public AsnDateTimeType lastLoginDt = new AsnDateTimeType();
    public int passValidDay;

    /**
     * default constructor
     */
    public AsnOspExtendAttr() {
    }

    /**
     * copy constructor
     */
    public AsnOspExtendAttr(AsnOspExtendAttr arg) {
        this.isLoginForever = arg.isLoginForever;
        this.startDateForLogin = arg.startDateForLogin;
        this.endDateForLogin = arg.endDateForLogin;
        // Built through the AsnDateTimeType copy constructor, so the copy does not share arg's
        // objects.
        this.startTimeForLogin = new AsnDateTimeType(arg.startTimeForLogin);
        this.endTimeForLogin = new AsnDateTimeType(arg.endTimeForLogin);
        this.passModifiedDt = new AsnDateTimeType(arg.passModifiedDt);
        this.noActionDay = arg.noActionDay;
        this.lastLoginDt = new AsnDateTimeType(arg.lastLoginDt);
        this.passValidDay = arg.passValidDay;
    }

    /**
     * serialize this structure with the given encoder
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy after passValidDay, to close this
        // SEQUENCE.
        int seq_nr = enc.serializeSequence();
        // isLoginForever is encoded as an ASN.1 BOOLEAN and the other scalar fields as INTEGER.
        enc.serializeBoolean(isLoginForever);
        enc.serializeInteger(startDateForLogin);
        enc.serializeInteger(endDateForLogin);
        // Each nested value writes its own encoding into the same encoder, between the integers,
        // so its position here is part of the encoded layout.
        startTimeForLogin.serialize(enc);
        endTimeForLogin.serialize(enc);
        passModifiedDt.serialize(enc);
        enc.serializeInteger(noActionDay);
        lastLoginDt.serialize(enc);
        enc.serializeInteger(passValidDay);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize this structure from the given decoder
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Reads each field at the position where serialize wrote it; reordering only one of the
        // two methods would put values into the wrong fields or make decoding fail.
        isLoginForever = dec.deserializeBoolean();
        startDateForLogin = dec.deserializeIntegerAsInt();
        endDateForLogin = dec.deserializeIntegerAsInt();
        // Decodes into the existing nested object instead of creating a new one.
        startTimeForLogin.deserialize(dec);
        endTimeForLogin.deserialize(dec);
        passModifiedDt.deserialize(dec);
        noActionDay = dec.deserializeIntegerAsInt();
        lastLoginDt.deserialize(dec);
        passValidDay = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnOspExtendAttr --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isLoginForever = ");
        os.print(isLoginForever);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("startDateForLogin = ");
        os.print(startDateForLogin);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("endDateForLogin = ");
        os.print(endDateForLogin);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("startTimeForLogin = ");
        // Passes indent + 2, the indent of this field's own line, as the nested value's indent.
        startTimeForLogin.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("endTimeForLogin = ");
        endTimeForLogin.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("passModifiedDt = ");
        passModifiedDt.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("noActionDay = ");
        os.print(noActionDay);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lastLoginDt = ");
        lastLoginDt.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("passValidDay = ");
        os.print(passValidDay);
        // passValidDay is the last field, so it ends with a newline instead of a comma before the
        // closing brace.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * write a textual representation of this structure to the supplied PrintStream
     */
    public void print(PrintStream os) {
        // Prints the structure at an indent of 0.
        print(os, 0);
    }
}

// eof AsnOspExtendAttr.java
