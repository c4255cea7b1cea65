/*
 * Carries a history query: user number, monitored object, history type, begin and end IDs, begin
 * time, a monitoring level, a list of package numbers and an RMON event list, all encoded as one
 * fstru sequence. serialize and deserialize handle the nine fields in one fixed order. Each nested
 * type encodes itself into the same encoder or decoder, so the order must stay identical in both
 * methods. The copy constructor rebuilds every nested object, and print emits a nested dump with
 * two extra spaces of indent per level.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMONHistoryReq implements FStruct {

    public int userID;
    /**
     * Every nested field starts as a fresh object, so deserialize can fill it in place without a
     * null check.
     */
    public AsnRMONMonObjID moID = new AsnRMONMonObjID();
    public AsnRMONHistoryType type = new AsnRMONHistoryType();
    public int beginID;
    public int endID;
    public AsnDateTimeType beginTime = new AsnDateTimeType();
    public int monLevel;
    public AsnRMONHistoryReqSeqOf packageNoList = new AsnRMONHistoryReqSeqOf();
    public AsnPfmRMONEventList rmonEventList = new AsnPfmRMONEventList();

    public AsnRMONHistoryReq() {
    }

    /**
     * The four ints are copied by value, and each of the five nested fields gets a new object
     * built by its own copy constructor.
     */
    public AsnRMONHistoryReq(AsnRMONHistoryReq arg) {
        this.userID = arg.userID;
        this.moID = new AsnRMONMonObjID(arg.moID);
        this.type = new AsnRMONHistoryType(arg.type);
        this.beginID = arg.beginID;
        this.endID = arg.endID;
        this.beginTime = new AsnDateTimeType(arg.beginTime);
        this.monLevel = arg.monLevel;
        this.packageNoList = new AsnRMONHistoryReqSeqOf(arg.packageNoList);

        this.rmonEventList = new AsnPfmRMONEventList(arg.rmonEventList);
    }

    /**
     * Fields go out in declaration order: the int fields use serializeInteger and the nested types
     * write themselves, all inside the sequence opened here.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.moID.serialize(enc);
        this.type.serialize(enc);
        enc.serializeInteger(this.beginID);
        enc.serializeInteger(this.endID);
        this.beginTime.serialize(enc);
        enc.serializeInteger(this.monLevel);
        this.packageNoList.serialize(enc);
        this.rmonEventList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in exactly the order serialize wrote. packageNoList.deserialize appends to what the
     * list already holds, so decode into a freshly made request.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.moID.deserialize(dec);
        this.type.deserialize(dec);
        this.beginID = dec.deserializeIntegerAsInt();
        this.endID = dec.deserializeIntegerAsInt();
        this.beginTime.deserialize(dec);
        this.monLevel = dec.deserializeIntegerAsInt();
        this.packageNoList.deserialize(dec);
        this.rmonEventList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line gets indent plus two spaces and ends in a comma except the last; nested
     * values are printed at indent plus two and the closing brace returns to indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRMONHistoryReq --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("moID = ");
        this.moID.print(os, indent + 2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("type = ");
        this.type.print(os, indent + 2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("beginID = ");
        os.print(this.beginID);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("endID = ");
        os.print(this.endID);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("beginTime = ");
        this.beginTime.print(os, indent + 2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("monLevel = ");
        os.print(this.monLevel);
        os.println(',');
        // monLevel is printed as a plain int, unlike type, which prints through its own print
        // method.
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("packageNoList = ");
        this.packageNoList.print(os, indent + 2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("rmonEventList = ");
        this.rmonEventList.print(os, indent + 2);
        os.println();

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
