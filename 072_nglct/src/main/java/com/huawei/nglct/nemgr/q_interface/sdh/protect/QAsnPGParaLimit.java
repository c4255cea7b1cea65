/*
 * Holds limit descriptions for ten protection-group parameters, each a nested QAsnPGParaLimitCase,
 * and converts them to and from an encoded SEQUENCE or prints them as indented text. A null field
 * means absent. serialize tags each present field with its position (0 to 9) in this class and
 * hands the encoding to the nested object. deserialize creates a nested object only for the tags
 * it finds, then lets that object read itself. The field names match some of QAsnPGPara's, but the
 * tag numbers are counted only within this class, so the same name can carry a different tag in
 * the two types.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPGParaLimit
implements FStruct
{
    /**
     * Null is the "absent" marker used by serialize, deserialize and print. Any non-null case is
     * written, whatever its contents.
     */
    public QAsnPGParaLimitCase revertive = null;
    public QAsnPGParaLimitCase wtrtime = null;
    public QAsnPGParaLimitCase holdofftime = null;
    public QAsnPGParaLimitCase criteria = null;
    public QAsnPGParaLimitCase switchType = null;
    public QAsnPGParaLimitCase isSwitchFirst = null;
    public QAsnPGParaLimitCase switchMode = null;
    public QAsnPGParaLimitCase protocalType = null;
    public QAsnPGParaLimitCase sdFlag = null;
    public QAsnPGParaLimitCase squelchEnable = null;
    
    /**
     * Leaves all ten fields null, so serializing a fresh instance writes an empty sequence.
     */
    public QAsnPGParaLimit()
    {
    }
    
    /**
     * Each field gets a newly constructed QAsnPGParaLimitCase built from the source's field, so
     * the copy holds its own case objects rather than the source's. A field that is null in the
     * source stays null in the copy. A null source throws
     * NullPointerException.
     */
    public QAsnPGParaLimit(QAsnPGParaLimit source)
    {
        this.revertive = source.revertive == null ? null : new QAsnPGParaLimitCase(source.revertive);
        this.wtrtime = source.wtrtime == null ? null : new QAsnPGParaLimitCase(source.wtrtime);
        this.holdofftime = source.holdofftime == null ? null : new QAsnPGParaLimitCase(source.holdofftime);
        this.criteria = source.criteria == null ? null : new QAsnPGParaLimitCase(source.criteria);
        this.switchType = source.switchType == null ? null : new QAsnPGParaLimitCase(source.switchType);
        this.isSwitchFirst = source.isSwitchFirst == null ? null : new QAsnPGParaLimitCase(source.isSwitchFirst);
        this.switchMode = source.switchMode == null ? null : new QAsnPGParaLimitCase(source.switchMode);
        this.protocalType = source.protocalType == null ? null : new QAsnPGParaLimitCase(source.protocalType);
        this.sdFlag = source.sdFlag == null ? null : new QAsnPGParaLimitCase(source.sdFlag);
        this.squelchEnable = source.squelchEnable == null ? null : new QAsnPGParaLimitCase(source.squelchEnable);
    }
    
    /**
     * Writes each non-null field in declaration order with tags 0 to 9, delegating the body of
     * each to QAsnPGParaLimitCase.serialize after setting its tag. For example, with only wtrtime
     * and sdFlag set, the output holds tag 1 and tag 8.
     */
    @Override
    public void serialize(Encoder enc)
    throws FStruException
    {
        // The returned number identifies this sequence and must be passed to finishedBy once all
        // fields are written.
        int seq_nr = enc.serializeSequence();
        // The tag is set right before the nested serialize call so that it applies to the nested
        // structure's encoding.
        if (this.revertive != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.revertive.serialize(enc);
        }
        if (this.wtrtime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.wtrtime.serialize(enc);
        }
        if (this.holdofftime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.holdofftime.serialize(enc);
        }
        if (this.criteria != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.criteria.serialize(enc);
        }
        if (this.switchType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.switchType.serialize(enc);
        }
        if (this.isSwitchFirst != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.isSwitchFirst.serialize(enc);
        }
        if (this.switchMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.switchMode.serialize(enc);
        }
        // protocalType takes tag 7 here because it is the eighth field of this class, not tag 9 as
        // in QAsnPGPara.
        if (this.protocalType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            this.protocalType.serialize(enc);
        }
        if (this.sdFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            this.sdFlag.serialize(enc);
        }
        if (this.squelchEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            this.squelchEnable.serialize(enc);
        }
        // Closes the sequence opened at the top of serialize.
        enc.finishedBy(seq_nr);
    }
    
    /**
     * Opens the sequence, then tests tags 0 to 9 in ascending order. For each tag that is present,
     * it creates a fresh QAsnPGParaLimitCase and has it decode itself. Fields whose tags are
     * absent keep their prior value: null on a new instance, or an earlier object if this instance
     * is reused.
     */
    @Override
    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new case object is assigned before decoding starts, so if the nested deserialize
            // throws, this field already holds a partly filled object.
            this.revertive = new  QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.revertive.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.wtrtime = new  QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.wtrtime.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.holdofftime = new  QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.holdofftime.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.criteria = new  QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.criteria.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.switchType = new  QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.switchType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.isSwitchFirst = new  QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.isSwitchFirst.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.switchMode = new  QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.switchMode.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.protocalType = new  QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.protocalType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.sdFlag = new  QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.sdFlag.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.squelchEnable = new  QAsnPGParaLimitCase();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.squelchEnable.deserialize(dec);
        }
        // Closes the sequence using the number from deserializeSequence.
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Same layout as QAsnPGPara.print: a header line, an opening line, then each non-null field's
     * name at indent + 2 spaces followed by the nested object's own print, and a closing brace at
     * the caller's indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPGParaLimit --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        if (this.revertive != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("revertive = ");
            // The nested print receives indent + 2, so its contents are indented relative to this
            // field's name, and its output continues on the current line after "revertive = ".
            this.revertive.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.wtrtime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("wtrtime = ");
            this.wtrtime.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.holdofftime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("holdofftime = ");
            this.holdofftime.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.criteria != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("criteria = ");
            this.criteria.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.switchType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("switchType = ");
            this.switchType.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.isSwitchFirst != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isSwitchFirst = ");
            this.isSwitchFirst.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.switchMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("switchMode = ");
            this.switchMode.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.protocalType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("protocalType = ");
            this.protocalType.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.sdFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("sdFlag = ");
            this.sdFlag.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.squelchEnable != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("squelchEnable = ");
            this.squelchEnable.print(os, indent + 2);
        }
        // Ends the line of the last slot. The closing brace gets no newline, so an enclosing
        // printer can continue on the same line.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * Prints at indent 0, with fields indented two spaces.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
