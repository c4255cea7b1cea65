/*
 * Holds one set of eighteen integer parameters and converts it to and from an encoded SEQUENCE
 * through the FStruct serialize and deserialize pair, or prints it as indented text. The value -1
 * marks a field as unset. serialize writes only the fields that differ from -1, each tagged with
 * its position (0 to 17) in declaration order. deserialize reads the same tags in the same
 * ascending order and fills only the fields it finds. Because both directions walk the fields in
 * one fixed order with fixed tag numbers, adding, removing or reordering a field must change
 * serialize, deserialize and print together, or peers will read the wrong values.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPGPara
implements FStruct
{
    /**
     * Every field starts at -1, the "absent" marker shared by serialize, deserialize and print, so
     * a value of -1 can never be sent or printed.
     */
    public int revertive               = -1;
    public int wtrtime                 = -1;
    public int holdofftime             = -1;
    public int criteria                = -1;
    public int switchType              = -1;
    public int isSwitchFirst           = -1;
    public int switchMode              = -1;
    public int nodeID                  = -1;
    public int nodeType                = -1;
    public int protocalType            = -1;
    public int mspID                   = -1;
    public int dniID                   = -1;
    public int sdFlag                  = -1;
    public int maxMSNodeID             = -1;
    public int localMSNodeID           = -1;
    public int eastMSNodeID            = -1;
    public int westMSNodeID            = -1;
    public int squelchEnable           = -1;
    
    /**
     * Leaves all eighteen fields at -1, so serializing a fresh instance writes only the opening
     * and closing of an empty sequence.
     */
    public QAsnPGPara()
    {
    }
    
    /**
     * Copies all eighteen ints one by one, so the copy shares nothing with the source and later
     * changes to either do not affect the other. A null source throws NullPointerException on the
     * first field access.
     */
    public QAsnPGPara(QAsnPGPara source)
    {
        revertive = source.revertive;
        wtrtime = source.wtrtime;
        holdofftime = source.holdofftime;
        criteria = source.criteria;
        switchType = source.switchType;
        isSwitchFirst = source.isSwitchFirst;
        switchMode = source.switchMode;
        nodeID = source.nodeID;
        nodeType = source.nodeType;
        protocalType = source.protocalType;
        mspID = source.mspID;
        dniID = source.dniID;
        sdFlag = source.sdFlag;
        maxMSNodeID = source.maxMSNodeID;
        localMSNodeID = source.localMSNodeID;
        eastMSNodeID = source.eastMSNodeID;
        westMSNodeID = source.westMSNodeID;
        squelchEnable = source.squelchEnable;
    }
    
    /**
     * Opens a sequence, then writes each field whose value is not -1 as an integer carrying that
     * field's tag, and finally closes the sequence. For example, with only wtrtime = 5 and nodeID
     * = 3 set, the output holds tag 1 with 5 and tag 7 with 3, and nothing else.
     */
    @Override
    public void serialize(Encoder enc)
    throws FStruException
    {
        // The number returned here identifies the sequence just opened; it must be handed back to
        // finishedBy once every field has been written.
        int seq_nr = enc.serializeSequence();
        // The tag is set just before each value is written, so the check, the tag and the write
        // stay together. A field left at -1 is skipped entirely, both its tag and its value.
        if (this.revertive != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.revertive);
        }
        if (this.wtrtime != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.wtrtime);
        }
        if (this.holdofftime != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.holdofftime);
        }
        if (this.criteria != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(this.criteria);
        }
        // Tag numbers follow declaration order and are checked in ascending order by deserialize.
        // Swapping two of these blocks would produce a stream that deserialize would misread.
        if (this.switchType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(this.switchType);
        }
        if (this.isSwitchFirst != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(this.isSwitchFirst);
        }
        if (this.switchMode != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(this.switchMode);
        }
        if (this.nodeID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(this.nodeID);
        }
        if (this.nodeType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(this.nodeType);
        }
        if (this.protocalType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(this.protocalType);
        }
        if (this.mspID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(this.mspID);
        }
        if (this.dniID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(this.dniID);
        }
        if (this.sdFlag != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(this.sdFlag);
        }
        if (this.maxMSNodeID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(this.maxMSNodeID);
        }
        if (this.localMSNodeID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(this.localMSNodeID);
        }
        if (this.eastMSNodeID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeInteger(this.eastMSNodeID);
        }
        if (this.westMSNodeID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeInteger(this.westMSNodeID);
        }
        // Tag 17 is the highest, so squelchEnable is always the last field written when it is
        // present.
        if (this.squelchEnable != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeInteger(this.squelchEnable);
        }
        // Closes the sequence opened at the top, using the number saved there.
        enc.finishedBy(seq_nr);
    }
    
    /**
     * Mirrors serialize. It opens the sequence, then tests each tag from 0 to 17 in order and
     * reads an int only for the tags present. Fields whose tags are not found keep whatever value
     * they already had: -1 on a fresh instance, or an earlier value if this instance is reused.
     * Decoding the wtrtime/nodeID example from serialize leaves the other sixteen fields at -1.
     */
    @Override
    public void deserialize(Decoder dec)
    throws FStruException
    {
        // Marks the start of the enclosing sequence; the returned number is passed to finishedBy
        // at the end to close it.
        int seq_nr = dec.deserializeSequence();
        // A true result from isNextOptional means the field is skipped, so the field keeps its
        // prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // A value of -1 that arrives in the stream is stored as is, and afterwards it is
            // indistinguishable from an unset field.
            this.revertive = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.wtrtime = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.holdofftime = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.criteria = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.switchType = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.isSwitchFirst = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.switchMode = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.nodeID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.nodeType = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.protocalType = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.mspID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            this.dniID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            this.sdFlag = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            this.maxMSNodeID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            this.localMSNodeID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            this.eastMSNodeID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            this.westMSNodeID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            this.squelchEnable = dec.deserializeIntegerAsInt();
        }
        // Ends the sequence whose number came from deserializeSequence at the top.
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Prints a header line, then an opening line, then one line for each field that is not -1 at
     * an indent of indent + 2 spaces, and finally a closing brace at the caller's indent. The
     * header and opening lines ignore indent, so nested output begins on the caller's current
     * line.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPGPara --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        // Unset fields print no name and no value, only the separator that follows each slot.
        if (this.revertive != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("revertive = ");
            os.print(this.revertive);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.wtrtime != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("wtrtime = ");
            os.print(this.wtrtime);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.holdofftime != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("holdofftime = ");
            os.print(this.holdofftime);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.criteria != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("criteria = ");
            os.print(this.criteria);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.switchType != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("switchType = ");
            os.print(this.switchType);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.isSwitchFirst != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isSwitchFirst = ");
            os.print(this.isSwitchFirst);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.switchMode != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("switchMode = ");
            os.print(this.switchMode);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.nodeID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("nodeID = ");
            os.print(this.nodeID);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.nodeType != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("nodeType = ");
            os.print(this.nodeType);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.protocalType != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("protocalType = ");
            os.print(this.protocalType);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.mspID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mspID = ");
            os.print(this.mspID);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.dniID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("dniID = ");
            os.print(this.dniID);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.sdFlag != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("sdFlag = ");
            os.print(this.sdFlag);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.maxMSNodeID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("maxMSNodeID = ");
            os.print(this.maxMSNodeID);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.localMSNodeID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("localMSNodeID = ");
            os.print(this.localMSNodeID);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.eastMSNodeID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("eastMSNodeID = ");
            os.print(this.eastMSNodeID);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.westMSNodeID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("westMSNodeID = ");
            os.print(this.westMSNodeID);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (this.squelchEnable != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("squelchEnable = ");
            os.print(this.squelchEnable);
        }
        // Ends the last field's line. The closing brace is printed without a trailing newline, so
        // the caller decides what follows it.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * Prints at indent 0, so field lines get two leading spaces and the closing brace starts at
     * column zero.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
