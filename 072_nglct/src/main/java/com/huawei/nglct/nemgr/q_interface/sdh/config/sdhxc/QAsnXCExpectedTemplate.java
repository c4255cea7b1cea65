/*
 * Describes an expected cross-connect template made of four optional QAsnColumn members, any of
 * which may be left out of the encoding. A null field means absent, and serialize skips it.
 * deserialize fills a field only when the decoder sees that member's implicit tag. The tags share
 * the first value 2 and are numbered 0 to 3 in field order.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnXCExpectedTemplate implements FStruct {

    public QAsnColumn srcPGType;

    public QAsnColumn snkPGType;

    public QAsnColumn nExAttrList;

    public QAsnColumn errCode;

    /**
     * All four members start absent, so serializing a freshly built template writes a SEQUENCE
     * with nothing inside it.
     */
    public QAsnXCExpectedTemplate() {
        srcPGType = null;
        snkPGType = null;
        nExAttrList = null;
        errCode = null;
    }

    /**
     * Fields that are absent in the source template stay absent in the copy.
     */
    public QAsnXCExpectedTemplate(final com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc.QAsnXCExpectedTemplate arg) {
        // Each present column is rebuilt through the QAsnColumn copy constructor rather than
        // shared with arg.
        srcPGType = arg.srcPGType == null ? null : new QAsnColumn(arg.srcPGType);
        snkPGType = arg.snkPGType == null ? null : new QAsnColumn(arg.snkPGType);
        nExAttrList = arg.nExAttrList == null ? null : new QAsnColumn(arg.nExAttrList);
        errCode = arg.errCode == null ? null : new QAsnColumn(arg.errCode);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        /* begin section srcPGType */
        if (srcPGType != null) {
            // The tag must be set directly before the member serializes itself. Its second number,
            // 0 to 3, tells the decoder which optional member follows, so absent members can be
            // skipped without confusing the ones after them.
            enc.setNextImplicit(Encoder.buildTag(2,
                    0));
            srcPGType.serialize(enc);
        }
        /* end section srcPGType */
        /* begin section snkPGType */
        if (snkPGType != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    1));
            snkPGType.serialize(enc);
        }
        /* end section snkPGType */
        /* begin section nExAttrList */
        if (nExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    2));
            nExAttrList.serialize(enc);
        }
        /* end section nExAttrList */
        /* begin section errCode */
        if (errCode != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    3));
            errCode.serialize(enc);
        }
        /* end section errCode */
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        /* begin section srcPGType */
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 0))) {
            // isNextOptional returning false means the member tagged (2, 0) is next in the input,
            // and a new QAsnColumn then replaces any earlier value. An absent member leaves the
            // field as it was.
            srcPGType = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 0));
            srcPGType.deserialize(dec);
        }
        /* end section srcPGType */
        /* begin section snkPGType */
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 1))) {
            snkPGType = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 1));
            snkPGType.deserialize(dec);
        }
        /* end section snkPGType */
        /* begin section nExAttrList */
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 2))) {
            // The probes run in the order serialize writes the members, (2, 0) through (2, 3), so
            // each probe looks at the member that would come next.
            nExAttrList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 2));
            nExAttrList.deserialize(dec);
        }
        /* end section nExAttrList */
        /* begin section errCode */
        if (!dec.isNextOptional(Decoder.buildTag(
                2, 3))) {
            errCode = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(
                    2, 3));
            errCode.deserialize(dec);
        }
        /* end section errCode */
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnXCExpectedTemplate --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        /* begin section srcPGType */
        nonePrinted = false;
        if (srcPGType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("srcPGType = ");
            srcPGType.print(os, indent + 2);
        }
        // Worked case: with only errCode set, the output after the header is three lines holding
        // just a comma, then the errCode line.
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        /* end section srcPGType */
        /* begin section snkPGType */
        if (snkPGType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("snkPGType = ");
            snkPGType.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        /* end section snkPGType */
        /* begin section nExAttrList */
        if (nExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("nExAttrList = ");
            nExAttrList.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        /* end section nExAttrList */
        /* begin section errCode */
        if (errCode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("errCode = ");
            errCode.print(os, indent + 2);
        }
        // The final newline is unconditional, so the closing brace starts a fresh line even when
        // errCode is absent.
        os.println();
        /* end section errCode */
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
