/*
 * Carries one record of four required integers, eight optional fields and a result value, and
 * converts it to and from an encoded SEQUENCE. serialize writes the four integers first. It then
 * writes each optional field that is non-null, in a fixed order and under its own implicit tag,
 * and writes errorCode last. deserialize reads back in that same order, so the two methods and
 * their tag numbers must change together. print renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnEtherMACAddr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 测试配置参数表
 */
@Deprecated
public class AsnTestInfo implements FStruct {
    /**
     * Optional fields start null, so serialize leaves them out until they are set. errorCode is
     * created here because serialize, deserialize and print call it without a null check. mdIndex,
     * maIndex, mepID and testID stay null by default and must be set before print, which calls
     * toString on them.
     */
    public AsnTestInfo() {
        rmepID = null;
        ingress = null;
        egress = null;
        onWardBackSelf = null;
        backWardBackSelf = null;
        onWardBackMac = null;
        backWardBackMac = null;
        workMode = null;
        errorCode = new AsnSingleReturn();
    }

    /**
     * BigInteger values are immutable, so sharing them with arg is harmless. The two MAC fields
     * and errorCode are passed to their own copy constructors instead of being shared.
     */
    public AsnTestInfo(AsnTestInfo arg) {
        mdIndex = arg.mdIndex;
        maIndex = arg.maIndex;
        mepID = arg.mepID;
        testID = arg.testID;
        rmepID = arg.rmepID;
        ingress = arg.ingress;
        egress = arg.egress;
        onWardBackSelf = arg.onWardBackSelf;
        backWardBackSelf = arg.backWardBackSelf;
        onWardBackMac = new AsnEtherMACAddr(arg.onWardBackMac);
        backWardBackMac = new AsnEtherMACAddr(arg.backWardBackMac);
        workMode = arg.workMode;
        errorCode = new AsnSingleReturn(arg.errorCode);
    }

    /**
     * Writes the four required integers untagged, then each non-null optional field with tag
     * numbers 0 to 7 in order, then errorCode, all inside one sequence closed by finishedBy.
     */
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(mdIndex);
        enc.serializeInteger(maIndex);
        enc.serializeInteger(mepID);
        enc.serializeInteger(testID);
        // setNextImplicit must come right before the value it applies to. Every optional field
        // uses 2 as the first argument of buildTag and its own number from 0 to 7 as the second,
        // which lets the decoder tell which optional fields are present.
        if (rmepID != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 0L));
            enc.serializeInteger(rmepID);
        }
        if (ingress != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 1L));
            enc.serializeInteger(ingress);
        }
        if (egress != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 2L));
            enc.serializeInteger(egress);
        }
        if (onWardBackSelf != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 3L));
            enc.serializeInteger(onWardBackSelf);
        }
        if (backWardBackSelf != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 4L));
            enc.serializeInteger(backWardBackSelf);
        }
        if (onWardBackMac != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 5L));
            onWardBackMac.serialize(enc);
        }
        if (backWardBackMac != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 6L));
            backWardBackMac.serialize(enc);
        }
        if (workMode != null) {
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 7L));
            enc.serializeInteger(workMode);
        }
        // errorCode is written with no tag and no null check, so it is always the final element of
        // the sequence.
        errorCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this object in exactly the order serialize writes. An optional field is assigned only
     * when its tag is present, so absent fields keep their previous values, which are null on a
     * new object.
     */
    public void deserialize(net.quarania.fstru.Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        mdIndex = dec.deserializeInteger();
        maIndex = dec.deserializeInteger();
        mepID = dec.deserializeInteger();
        testID = dec.deserializeInteger();
        // When isNextOptional returns false, the next element carries tag number 0, so the tag is
        // set as implicit and the integer is read. When it returns true, the field is skipped and
        // rmepID is left untouched.
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 0L))) {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 0L));
            rmepID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 1L))) {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 1L));
            ingress = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 2L))) {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 2L));
            egress = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 3L))) {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 3L));
            onWardBackSelf = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 4L))) {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 4L));
            backWardBackSelf = dec.deserializeInteger();
        }
        // The MAC object is created before decoding because its own deserialize fills an existing
        // instance.
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 5L))) {
            onWardBackMac = new AsnEtherMACAddr();
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 5L));
            onWardBackMac.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 6L))) {
            backWardBackMac = new AsnEtherMACAddr();
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 6L));
            backWardBackMac.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 7L))) {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 7L));
            workMode = dec.deserializeInteger();
        }
        // Decodes into the errorCode object that the constructor created, so that object is reused
        // rather than replaced.
        errorCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes each field name at indent + 2 followed by a comma line. Nested values receive indent
     * + 2, so their closing braces line up with the field names. Finally the record closes with
     * "}" at indent.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("mdIndex = ");
        os.print(mdIndex.toString());
        os.println(',');
        for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("maIndex = ");
        os.print(maIndex.toString());
        os.println(',');
        for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("mepID = ");
        os.print(mepID.toString());
        os.println(',');
        for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("testID = ");
        os.print(testID.toString());
        os.println(',');
        if (rmepID != null) {
            for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
                os.print(' ');
            }
            os.print("rmepID = ");
            os.print(rmepID.toString());
        }
        os.println(',');
        if (ingress != null) {
            for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
                os.print(' ');
            }
            os.print("ingress = ");
            os.print(ingress.toString());
        }
        os.println(',');
        if (egress != null) {
            for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
                os.print(' ');
            }
            os.print("egress = ");
            os.print(egress.toString());
        }
        os.println(',');
        if (onWardBackSelf != null) {
            for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
                os.print(' ');
            }
            os.print("onWardBackSelf = ");
            os.print(onWardBackSelf.toString());
        }
        os.println(',');
        if (backWardBackSelf != null) {
            for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
                os.print(' ');
            }
            os.print("backWardBackSelf = ");
            os.print(backWardBackSelf.toString());
        }
        os.println(',');
        if (onWardBackMac != null) {
            for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
                os.print(' ');
            }
            os.print("onWardBackMac = ");
            onWardBackMac.print(os, indent + 2);
        }
        os.println(',');
        if (backWardBackMac != null) {
            for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
                os.print(' ');
            }
            os.print("backWardBackMac = ");
            backWardBackMac.print(os, indent + 2);
        }
        os.println(',');
        if (workMode != null) {
            for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
                os.print(' ');
            }
            os.print("workMode = ");
            os.print(workMode.toString());
        }
        os.println(',');
        for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
            os.print(' ');
        }
        // errorCode is the last field, so it ends with a plain newline instead of a comma.
        os.print("errorCode = ");
        errorCode.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < ((int) (indent)); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Required integers, written untagged in this order ahead of all optional fields.
     */
    public BigInteger mdIndex;

    public BigInteger maIndex;

    public BigInteger mepID;

    public BigInteger testID;

    /**
     * The optional fields from rmepID down to workMode map in declaration order to tag numbers 0
     * to 7; null means the field is absent.
     */
    public BigInteger rmepID;

    public BigInteger ingress;

    public BigInteger egress;

    public BigInteger onWardBackSelf;

    public BigInteger backWardBackSelf;

    public AsnEtherMACAddr onWardBackMac;

    public AsnEtherMACAddr backWardBackMac;

    public BigInteger workMode;

    /**
     * Created by both constructors and written last, untagged, in every encoded sequence.
     */
    public AsnSingleReturn errorCode;
}
