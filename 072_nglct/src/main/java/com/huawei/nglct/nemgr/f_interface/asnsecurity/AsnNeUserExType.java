/*
 * Holds two required values, neId and neuser, which are always encoded, followed by seven optional
 * settings, each encoded under its own tag number, 0 to 6, in declaration order. Absence is marked
 * per field: -1 for the int fields, null for the two AsnDateTimeType fields, and the
 * _isLoginForever flag for the boolean. serialize writes only the fields that are present and
 * deserialize reads only the tags it finds, so both must list the optional fields in the same
 * order with the same numbers. print shows the same set of present fields.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNeUserExType implements FStruct {

    public int neId;

    /**
     * Raw bytes sent as an octet string; set it before serializing, printing or copying.
     */
    public byte neuser[];

    public boolean isLoginForever;
    /**
     * Presence flag for isLoginForever. It is never written to the wire, and deserialize sets it
     * when the field is present.
     */
    public boolean _isLoginForever;

    /**
     * -1 means absent, so a real value of -1 is never encoded; tag number 1.
     */
    public int startDatetForLogin;

    public int endDateForLogin;

    /**
     * null means absent; tag number 3, and the value encodes itself through AsnDateTimeType.
     */
    public AsnDateTimeType startTimeForLogin;

    public AsnDateTimeType endTimeForLogin;

    /**
     * -1 means absent; tag number 5.
     */
    public int noActionDay;

    public int passValidDay;

    /**
     * Starts with every optional field absent, so a fresh object serializes only the two required
     * fields.
     */
    public AsnNeUserExType() {
        this._isLoginForever = false;
        this.startDatetForLogin = -1;
        this.endDateForLogin = -1;
        this.startTimeForLogin = null;
        this.endTimeForLogin = null;
        this.noActionDay = -1;
        this.passValidDay = -1;
    }

    /**
     * Copy constructor. A null neuser in the source is not special-cased; a null startTimeForLogin
     * or endTimeForLogin stays null.
     */
    public AsnNeUserExType(AsnNeUserExType that) {
        this.neId = that.neId;
        // The bytes go into a new array of the same length, so changing the copy's bytes leaves
        // the source untouched.
        this.neuser = new byte[((byte[]) that.neuser).length];
        System.arraycopy(((byte[]) that.neuser), 0, this.neuser, 0, ((byte[]) that.neuser).length);
        this._isLoginForever = that._isLoginForever;
        this.isLoginForever = that.isLoginForever;
        this.startDatetForLogin = that.startDatetForLogin;
        this.endDateForLogin = that.endDateForLogin;
        // Each date-time value gets its own copy through the AsnDateTimeType copy constructor.
        this.startTimeForLogin = that.startTimeForLogin == null ? null : new AsnDateTimeType(that.startTimeForLogin);
        this.endTimeForLogin = that.endTimeForLogin == null ? null : new AsnDateTimeType(that.endTimeForLogin);
        this.noActionDay = that.noActionDay;
        this.passValidDay = that.passValidDay;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The two required fields come first and are written without setNextImplicit.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neId);
        enc.serializeOctetString(this.neuser);
        // Each optional field is written only when it is present, and setNextImplicit is called
        // just before its value with that field's tag number, 0 here.
        if (this._isLoginForever) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, this._isLoginForever ? 0 : 0));
            enc.serializeBoolean(this.isLoginForever);
        }

        // For example, startDatetForLogin = 20 with every other optional field absent yields neId,
        // neuser, then one integer with tag number 1; with startDatetForLogin = -1 nothing is
        // written for it.
        if (this.startDatetForLogin != -1) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, this.startDatetForLogin != -1 ? 1 : 1));
            enc.serializeInteger(this.startDatetForLogin);
        }
        if (this.endDateForLogin != -1) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, this.endDateForLogin != -1 ? 2 : 2));
            enc.serializeInteger(this.endDateForLogin);
        }
        if (this.startTimeForLogin != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, this.startTimeForLogin != null ? 3 : 3));
            this.startTimeForLogin.serialize(enc);
        }
        if (this.endTimeForLogin != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, this.endTimeForLogin != null ? 4 : 4));
            this.endTimeForLogin.serialize(enc);
        }
        if (this.noActionDay != -1) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, this.noActionDay != -1 ? 5 : 5));
            enc.serializeInteger(this.noActionDay);
        }
        if (this.passValidDay != -1) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, this.passValidDay != -1 ? 6 : 6));
            enc.serializeInteger(this.passValidDay);
        }
        // Closes the sequence opened above, so every optional write must happen before this call.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neId = dec.deserializeIntegerAsInt();
        this.neuser = dec.deserializeOctetString();
        // An optional field is read only when isNextOptional reports false for its tag; otherwise
        // the field keeps the value it already had, which on a fresh object is the constructor
        // default.
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 0))) {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 0));
            // This sets the value and marks it present, so re-serializing a decoded object keeps
            // isLoginForever.
            this.isLoginForever = dec.deserializeBoolean();
            this._isLoginForever = true;
        }

        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 1))) {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 1));
            this.startDatetForLogin = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 2))) {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 2));
            this.endDateForLogin = dec.deserializeIntegerAsInt();
        }
        // The holder is created just before reading because the field is null while absent.
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 3))) {
            this.startTimeForLogin = new AsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 3));
            this.startTimeForLogin.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 4))) {
            this.endTimeForLogin = new AsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 4));
            this.endTimeForLogin.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 5))) {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 5));
            this.noActionDay = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 6))) {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 6));
            this.passValidDay = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Header lines are not indented. After neuser, each optional slot prints its name and value
     * only when present, but the comma line after it is printed either way, so the body always has
     * the same number of lines; an absent slot leaves a line holding only a comma, or an empty
     * line for the last slot.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeUserExType --");
        os.println("-- asn file name: AsnNeUserExType --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(this.neId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neuser = ");
        try {
            FormatedOutputStream str = new FormatedOutputStream(os);
            str.write(this.neuser);
        } catch (IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        if (this._isLoginForever) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isLoginForever = ");
            os.print(this.isLoginForever);
        }
        os.println(',');

        if (this.startDatetForLogin != -1) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("startDatetForLogin = ");
            os.print(this.startDatetForLogin);
        }
        os.println(',');

        if ( this.endDateForLogin  != -1) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("endDateForLogin = ");
            os.print(this.endDateForLogin);
        }
        os.println(',');

        if ( this.startTimeForLogin != null ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("startTimeForLogin = ");
            startTimeForLogin.print(os, indent + 2);
        }
        os.println(',');

        if ( this.endTimeForLogin  != null ){
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("endTimeForLogin = ");
            this.endTimeForLogin.print(os, indent + 2);
        }
        os.println(',');
        if ( this.noActionDay != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("noActionDay = ");
            os.print(this.noActionDay);
        }
        os.println(',');
        if ( this.passValidDay != -1) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("passValidDay = ");
            os.print(this.passValidDay);
        }

        os.println();
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
