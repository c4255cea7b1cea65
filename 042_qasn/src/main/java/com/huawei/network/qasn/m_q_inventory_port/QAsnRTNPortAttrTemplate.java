/*
 * Holds the optional attributes of one port as twenty-one nullable fields and moves them between
 * objects and an encoded sequence through the fstru Encoder and Decoder. Each field has a fixed
 * tag number, 0 to 20 in declaration order, and serialize, deserialize and print all walk the
 * fields in that same order. Nineteen fields are QAsnColumn values; the last two are nested
 * frequency and power attribute templates that encode and print themselves the same way. A null
 * field is left out of the encoding and out of the printed text, and toString returns what print
 * writes.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * All fields are public and start null, so callers set only the attributes they have and leave the
 * rest out of the encoded form.
 */
public class QAsnRTNPortAttrTemplate implements FStruct {

    public QAsnColumn              workMode          = null;
    public QAsnColumn              linkID            = null;
    public QAsnColumn              rxLinkID          = null;
    public QAsnColumn              lookback          = null;
    public QAsnColumn              xpicStatus        = null;
    public QAsnColumn              atpcStatus        = null;
    public QAsnColumn              atpcUpperThr      = null;
    public QAsnColumn              atpcLowerThr      = null;
    public QAsnColumn              atpcAdjust        = null;
    public QAsnColumn              exAttribList      = null;
    public QAsnColumn              ifChannelBandwidth = null;
    public QAsnColumn              amStatus          = null;
    public QAsnColumn              mmMode            = null;
    public QAsnColumn              mmGAC             = null;
    public QAsnColumn              mmFAC             = null;
    public QAsnColumn              gE1Cap            = null;
    public QAsnColumn              gE1CapRange       = null;
    public QAsnColumn              dsb               = null;
    public QAsnColumn              eE1Pri            = null;
    /**
     * Nested template carried under tag 19; it opens its own inner sequence when serialized.
     */
    public QAsnRTNIFPortFreqAttrTemplate freqAttrs        = null;
    /**
     * Nested template carried under tag 20, the last field in every walk over the attributes.
     */
    public QAsnRTNIFPortPowAttrTemplate powAttrs         = null;

    /**
     * Leaves every field null; deserialize fills in whichever fields the encoded data carries.
     */
    public QAsnRTNPortAttrTemplate() {
        super();
    }

    /**
     * Builds a new holder for each non-null field through that type's own copy constructor, so the
     * copy does not share field objects with arg at the top level; null fields stay null. Passing
     * null for arg throws NullPointerException on the first field check.
     */
    public QAsnRTNPortAttrTemplate(final QAsnRTNPortAttrTemplate arg) {
        // copy constructor
        if (arg.workMode != null) {
            workMode = new QAsnColumn(arg.workMode);
        }
        if (arg.linkID != null) {
            linkID = new QAsnColumn(arg.linkID);
        }
        if (arg.rxLinkID != null) {
            rxLinkID = new QAsnColumn(arg.rxLinkID);
        }
        if (arg.lookback != null) {
            lookback = new QAsnColumn(arg.lookback);
        }
        if (arg.xpicStatus != null) {
            xpicStatus = new QAsnColumn(arg.xpicStatus);
        }
        if (arg.atpcStatus != null) {
            atpcStatus = new QAsnColumn(arg.atpcStatus);
        }
        if (arg.atpcUpperThr != null) {
            atpcUpperThr = new QAsnColumn(arg.atpcUpperThr);
        }
        if (arg.atpcLowerThr != null) {
            atpcLowerThr = new QAsnColumn(arg.atpcLowerThr);
        }
        if (arg.atpcAdjust != null) {
            atpcAdjust = new QAsnColumn(arg.atpcAdjust);
        }
        if (arg.exAttribList != null) {
            exAttribList = new QAsnColumn(arg.exAttribList);
        }
        if (arg.ifChannelBandwidth != null) {
            ifChannelBandwidth = new QAsnColumn(arg.ifChannelBandwidth);
        }
        if (arg.amStatus != null) {
            amStatus = new QAsnColumn(arg.amStatus);
        }
        if (arg.mmMode != null) {
            mmMode = new QAsnColumn(arg.mmMode);
        }
        if (arg.mmGAC != null) {
            mmGAC = new QAsnColumn(arg.mmGAC);
        }
        if (arg.mmFAC != null) {
            mmFAC = new QAsnColumn(arg.mmFAC);
        }
        if (arg.gE1Cap != null) {
            gE1Cap = new QAsnColumn(arg.gE1Cap);
        }
        if (arg.gE1CapRange != null) {
            gE1CapRange = new QAsnColumn(arg.gE1CapRange);
        }
        if (arg.dsb != null) {
            dsb = new QAsnColumn(arg.dsb);
        }
        if (arg.eE1Pri != null) {
            eE1Pri = new QAsnColumn(arg.eE1Pri);
        }
        if (arg.freqAttrs != null) {
            freqAttrs = new QAsnRTNIFPortFreqAttrTemplate(arg.freqAttrs);
        }
        if (arg.powAttrs != null) {
            powAttrs = new QAsnRTNIFPortPowAttrTemplate(arg.powAttrs);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // serializeSequence opens the enclosing sequence and returns a number that finishedBy must
        // receive at the end; every field has to be written between those two calls.
        int seqNr = enc.serializeSequence();

        // setNextImplicit is called right before the field's own serialize so the tag applies to
        // that field alone; for example linkID is written with tag number 1 and atpcAdjust with 8.
        // Changing a number or the order breaks decoding of data written with this layout.
        if (workMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            workMode.serialize(enc);
        }

        if (linkID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            linkID.serialize(enc);
        }

        if (rxLinkID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            rxLinkID.serialize(enc);
        }

        if (lookback != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            lookback.serialize(enc);
        }

        if (xpicStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            xpicStatus.serialize(enc);
        }

        if (atpcStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            atpcStatus.serialize(enc);
        }

        if (atpcUpperThr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            atpcUpperThr.serialize(enc);
        }

        if (atpcLowerThr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            atpcLowerThr.serialize(enc);
        }

        if (atpcAdjust != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            atpcAdjust.serialize(enc);
        }

        if (exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            exAttribList.serialize(enc);
        }

        if (ifChannelBandwidth != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            ifChannelBandwidth.serialize(enc);
        }

        if (amStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            amStatus.serialize(enc);
        }

        if (mmMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            mmMode.serialize(enc);
        }

        if (mmGAC != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            mmGAC.serialize(enc);
        }

        if (mmFAC != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            mmFAC.serialize(enc);
        }

        if (gE1Cap != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            gE1Cap.serialize(enc);
        }

        if (gE1CapRange != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            gE1CapRange.serialize(enc);
        }

        if (dsb != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            dsb.serialize(enc);
        }

        if (eE1Pri != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            eE1Pri.serialize(enc);
        }

        // The nested template is written whole under tag 19, after eE1Pri and before powAttrs.
        if (freqAttrs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            freqAttrs.serialize(enc);
        }

        if (powAttrs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            powAttrs.serialize(enc);
        }

        // Closes the sequence opened above, using the number serializeSequence returned.
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Fields must be read in the same order and with the same tag numbers that serialize uses,
        // since each check looks only at the next item.
        int seqNr = dec.deserializeSequence();

        // isNextOptional is asked with the expected tag; when it returns false the field is
        // present and is read into a new object. When it returns true the field is skipped and
        // keeps its current value, so decoding into a reused object can leave earlier values in
        // place. For example, data carrying only tags 0 and 5 sets workMode and atpcStatus and
        // touches none of the other nineteen fields.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            workMode = new QAsnColumn();
            // The tag is set just before the field reads itself, matching the setNextImplicit call
            // serialize makes for the same field.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            workMode.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            linkID = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            linkID.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            rxLinkID = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            rxLinkID.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            lookback = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            lookback.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            xpicStatus = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            xpicStatus.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            atpcStatus = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            atpcStatus.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            atpcUpperThr = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            atpcUpperThr.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            atpcLowerThr = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            atpcLowerThr.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            atpcAdjust = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            atpcAdjust.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            exAttribList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            exAttribList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            ifChannelBandwidth = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            ifChannelBandwidth.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            amStatus = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            amStatus.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            mmMode = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            mmMode.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            mmGAC = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            mmGAC.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            mmFAC = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            mmFAC.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            gE1Cap = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            gE1Cap.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            gE1CapRange = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            gE1CapRange.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            dsb = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            dsb.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            eE1Pri = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            eE1Pri.deserialize(dec);
        }

        // The nested frequency template decodes its own inner fields after its tag is set.
        if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            freqAttrs = new QAsnRTNIFPortFreqAttrTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            freqAttrs.deserialize(dec);
        }

        // powAttrs is the last field checked, so any data after tag 20 is left for finishedBy
        // below.
        if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
            powAttrs = new QAsnRTNIFPortPowAttrTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            powAttrs.deserialize(dec);
        }

        // Ends decoding of this sequence with the number deserializeSequence returned.
        dec.finishedBy(seqNr);
    }

    /**
     * Writes the opening line with no leading spaces, because the caller has already placed the
     * cursor; each present field then goes on its own line, indented indent + 2 spaces, followed
     * by a comma. With indent 4, field lines start after 6 spaces and the closing brace after 4,
     * and no newline follows the brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        if (workMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("workMode = ");
            // Nested values get indent + 2 so their own closing brace lines up with the field name
            // above them.
            workMode.print(os, indent + 2);
            os.println(',');
        }

        if (linkID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("linkID = ");
            linkID.print(os, indent + 2);
            os.println(',');
        }

        if (rxLinkID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("rxLinkID = ");
            rxLinkID.print(os, indent + 2);
            os.println(',');
        }

        if (lookback != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lookback = ");
            lookback.print(os, indent + 2);
            os.println(',');
        }

        if (xpicStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("xpicStatus = ");
            xpicStatus.print(os, indent + 2);
            os.println(',');
        }

        if (atpcStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("atpcStatus = ");
            atpcStatus.print(os, indent + 2);
            os.println(',');
        }

        if (atpcUpperThr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("atpcUpperThr = ");
            atpcUpperThr.print(os, indent + 2);
            os.println(',');
        }

        if (atpcLowerThr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("atpcLowerThr = ");
            atpcLowerThr.print(os, indent + 2);
            os.println(',');
        }

        if (atpcAdjust != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("atpcAdjust = ");
            atpcAdjust.print(os, indent + 2);
            os.println(',');
        }

        if (exAttribList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 2);
            os.println(',');
        }

        if (ifChannelBandwidth != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("ifChannelBandwidth = ");
            ifChannelBandwidth.print(os, indent + 2);
            os.println(',');
        }

        if (amStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("amStatus = ");
            amStatus.print(os, indent + 2);
            os.println(',');
        }

        if (mmMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mmMode = ");
            mmMode.print(os, indent + 2);
            os.println(',');
        }

        if (mmGAC != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mmGAC = ");
            mmGAC.print(os, indent + 2);
            os.println(',');
        }

        if (mmFAC != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mmFAC = ");
            mmFAC.print(os, indent + 2);
            os.println(',');
        }

        if (gE1Cap != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("gE1Cap = ");
            gE1Cap.print(os, indent + 2);
            os.println(',');
        }

        if (gE1CapRange != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("gE1CapRange = ");
            gE1CapRange.print(os, indent + 2);
            os.println(',');
        }

        if (dsb != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("dsb = ");
            dsb.print(os, indent + 2);
            os.println(',');
        }

        if (eE1Pri != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("eE1Pri = ");
            eE1Pri.print(os, indent + 2);
            os.println(',');
        }

        if (freqAttrs != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("freqAttrs = ");
            freqAttrs.print(os, indent + 2);
            os.println(',');
        }

        if (powAttrs != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            // Unlike the other fields, powAttrs ends with a plain newline instead of a comma.
            os.print("powAttrs = ");
            powAttrs.print(os, indent + 2);
            os.println();
        }

        // The closing brace is indented to the caller's level so it lines up with the line that
        // opened this value.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0, as for a top-level value.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints into an in-memory buffer and returns it decoded with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing flushes anything the PrintStream still holds before the buffer is read.
        ps.close();
        return baos.toString();
    }
}
