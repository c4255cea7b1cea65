/*
 * Describes which cross-connect levels one port number supports, plus two optional lists that may
 * be left out of the encoding. portID and supportXCLevel are always written. vc4LimitList and
 * ivList are written only when non-null, each under its own implicit tag. deserialize leaves a
 * field untouched when the decoder reports that member's tag is absent, so the tag pairs in
 * serialize and deserialize must match field by field.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortXCLevel implements FStruct {

    public int portID;

    /**
     * Set non-null by both constructors, and the codec methods use it without a null check.
     */
    public QAsnTinyIntList supportXCLevel;

    /**
     * Optional member where null means absent; the no-argument constructor starts both optional
     * lists as absent.
     */
    public QAsnVC4XCLevelList vc4LimitList;

    public QAsnNVSList ivList;

    public QAsnPortXCLevel() {
        supportXCLevel = new QAsnTinyIntList();
        vc4LimitList = null;
        ivList = null;
    }

    public QAsnPortXCLevel(final com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc.QAsnPortXCLevel arg) {
        portID = arg.portID;
        supportXCLevel = new QAsnTinyIntList(arg.supportXCLevel);
        vc4LimitList = arg.vc4LimitList == null ? null
                : new QAsnVC4XCLevelList(arg.vc4LimitList);
        ivList = new QAsnNVSList(arg.ivList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(portID);
        supportXCLevel.serialize(enc);
        /* begin section vc4LimitList */
        if (vc4LimitList != null) {
            // setNextImplicit applies to the next value written, so it must come directly before
            // vc4LimitList.serialize. The pair (2, 0) is what deserialize probes for.
            enc.setNextImplicit(Encoder.buildTag(2,
                    0));
            vc4LimitList.serialize(enc);
        }
        /* end section vc4LimitList */
        /* begin section ivList */
        if (ivList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    1));
            ivList.serialize(enc);
        }
        /* end section ivList */
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        portID = dec.deserializeIntegerAsInt();
        supportXCLevel.deserialize(dec);
        /* begin section vc4LimitList */
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 0))) {
            // Reached only when isNextOptional reports that the member tagged (2, 0) is present,
            // and a fresh list replaces any earlier one. When the member is absent, the field
            // keeps whatever value it had before the call.
            vc4LimitList = new QAsnVC4XCLevelList();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 0));
            vc4LimitList.deserialize(dec);
        }
        /* end section vc4LimitList */
        /* begin section ivList */
        if (!dec
                .isNextOptional(Decoder.buildTag(2, 1))) {
            ivList = new QAsnNVSList();
            // The implicit tag is announced to the decoder before ivList reads itself, mirroring
            // the order used in serialize.
            dec.setNextImplicit(Decoder.buildTag(
                    2, 1));
            ivList.deserialize(dec);
        }
        /* end section ivList */
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnPortXCLevel --");
        os.println("{ -- SEQUENCE --");
        /* begin section portID */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        /* end section portID */
        /* begin section supportXCLevel */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("supportXCLevel = ");
        supportXCLevel.print(os, indent + 2);
        os.println(',');
        /* end section supportXCLevel */
        /* begin section vc4LimitList */
        if (vc4LimitList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("vc4LimitList = ");
            vc4LimitList.print(os, indent + 2);
        }
        // This comma line is printed whether or not vc4LimitList was, so an absent list leaves a
        // line holding only the comma.
        os.println(',');
        /* end section vc4LimitList */
        /* begin section ivList */
        if (ivList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("ivList = ");
            ivList.print(os, indent + 2);
        }
        os.println();
        /* end section ivList */
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
