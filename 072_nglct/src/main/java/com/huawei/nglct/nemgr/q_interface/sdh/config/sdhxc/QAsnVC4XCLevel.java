/*
 * Records the cross-connect levels supported by one numbered VC4, plus an optional ivList that is
 * encoded only when present. Lists of these entries form the optional vc4LimitList of
 * QAsnPortXCLevel. Unlike in that type, ivList here is written without an implicit tag.
 * deserialize decides whether it is present by testing the decoder against the tag built from (0,
 * 16).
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
public class QAsnVC4XCLevel implements FStruct {

    public int vc4NO;

    public QAsnTinyIntList supportXCLevel;

    public QAsnNVSList ivList;

    /**
     * ivList starts absent; only supportXCLevel is created up front, because serialize always
     * writes it.
     */
    public QAsnVC4XCLevel() {
        supportXCLevel = new QAsnTinyIntList();
        ivList = null;
    }

    public QAsnVC4XCLevel(final com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc.QAsnVC4XCLevel arg) {
        vc4NO = arg.vc4NO;
        supportXCLevel = new QAsnTinyIntList(arg.supportXCLevel);
        // ivList is OPTIONAL, so an absent ivList stays absent in the copy.
        ivList = arg.ivList == null ? null : new QAsnNVSList(arg.ivList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(vc4NO);
        supportXCLevel.serialize(enc);
        /* begin section ivList */
        if (ivList != null) {
            // No setNextImplicit call precedes this, so ivList goes out with the tag its own
            // serialize uses, and deserialize must probe for that same tag.
            ivList.serialize(enc);
        }
        /* end section ivList */
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        vc4NO = dec.deserializeIntegerAsInt();
        supportXCLevel.deserialize(dec);
        /* begin section ivList */
        if (!dec
                .isNextOptional(Decoder.buildTag(0, 16))) {
            // Created only when the probe finds the member; otherwise ivList keeps its earlier
            // value, which is null for a freshly constructed object.
            ivList = new QAsnNVSList();
            ivList.deserialize(dec);
        }
        /* end section ivList */
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnVC4XCLevel --");
        os.println("{ -- SEQUENCE --");
        /* begin section vc4NO */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vc4NO = ");
        os.print(vc4NO);
        os.println(',');
        /* end section vc4NO */
        /* begin section supportXCLevel */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("supportXCLevel = ");
        supportXCLevel.print(os, indent + 2);
        os.println(',');
        /* end section supportXCLevel */
        /* begin section ivList */
        if (ivList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("ivList = ");
            ivList.print(os, indent + 2);
        }
        // The newline is printed even when ivList is absent, so the closing brace always starts on
        // its own line.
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
