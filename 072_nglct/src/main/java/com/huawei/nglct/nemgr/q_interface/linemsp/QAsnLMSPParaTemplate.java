/*
 * Holds a set of optional parameters as one encoded sequence: eighteen QAsnColumn fields followed
 * by four BigInteger fields, each written only when it is non-null. serialize and deserialize walk
 * the fields in the same fixed order with implicit tags numbered 0 to 21, so a field's place in
 * those two methods and its tag number are tied together. print renders the same fields as
 * indented text and passes each column to its own print method at a deeper indent. All fields are
 * public and mutable, and deserialize assigns only the fields whose tags are present, so a reused
 * instance keeps earlier values for absent ones.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class QAsnLMSPParaTemplate.
 */
@Deprecated
public class QAsnLMSPParaTemplate implements FStruct {
	
    /** The revertive. */
    public QAsnColumn revertive = null;

    /** The wtrtime. */
    public QAsnColumn wtrtime = null;

    /** The holdofftime. */
    public QAsnColumn holdofftime = null;

    /** The criteria. */
    public QAsnColumn criteria = null;

    /** The switch type. */
    public QAsnColumn switchType = null;

    /** The is switch first. */
    public QAsnColumn isSwitchFirst = null;

    /** The switch mode. */
    public QAsnColumn switchMode = null;

    /** The node id. */
    public QAsnColumn nodeID  = null;

    /** The node type. */
    public QAsnColumn nodeType = null;

    /** The protocal type. */
    public QAsnColumn protocalType =null;
    
    /** The msp id. */
    public QAsnColumn mspID = null;
    
    /** The dni id. */
    public QAsnColumn dniID = null;

    /** The sd flag. */
    public QAsnColumn sdFlag = null;
    
    /** The max m s node id. */
    public QAsnColumn maxMSNodeID = null;

    /** The local m s node id. */
    public QAsnColumn localMSNodeID = null;

    /** The east m s node id. */
    public QAsnColumn eastMSNodeID = null;

    /** The west m s node id. */
    public QAsnColumn westMSNodeID = null;

    /** The squelch enable. */
    public QAsnColumn squelchEnable = null;

    /** The transoceanic flag. */
    public BigInteger transoceanicFlag = null;

    /** The po s d s f priority tag. */
    public BigInteger poSDSFPriTag = null;

    /** The po switch indication. */
    public BigInteger poSwitchIndication = null;

    /** The po activation state. */
    public BigInteger poActivationState = null;

    /**
     * Instantiates a new q asn LMSP para template.
     */
    public QAsnLMSPParaTemplate() {
    }
    
    /**
     * Copy constructor: every non-null QAsnColumn field is rebuilt through the QAsnColumn copy
     * constructor and a null column in arg stays null in the copy; the four BigInteger
     * fields are shared by reference, which is harmless because BigInteger is immutable.
     */
    public QAsnLMSPParaTemplate(QAsnLMSPParaTemplate arg) {
    	
    	revertive = arg.revertive == null ? null : new QAsnColumn(arg.revertive);
    
    	wtrtime = arg.wtrtime == null ? null : new QAsnColumn(arg.wtrtime);
    
    	holdofftime = arg.holdofftime == null ? null : new QAsnColumn(arg.holdofftime);
    
    	criteria = arg.criteria == null ? null : new QAsnColumn(arg.criteria);
    
    	switchType = arg.switchType == null ? null : new QAsnColumn(arg.switchType);
    
    	isSwitchFirst = arg.isSwitchFirst == null ? null : new QAsnColumn(arg.isSwitchFirst);
    
    	switchMode = arg.switchMode == null ? null : new QAsnColumn(arg.switchMode);
    
    	nodeID = arg.nodeID == null ? null : new QAsnColumn(arg.nodeID);
    
    	nodeType = arg.nodeType == null ? null : new QAsnColumn(arg.nodeType);
    
    	protocalType = arg.protocalType == null ? null : new QAsnColumn(arg.protocalType);
    	
    	mspID = arg.mspID == null ? null : new QAsnColumn(arg.mspID);
    	
    	dniID = arg.dniID == null ? null : new QAsnColumn(arg.dniID);
       
    	sdFlag = arg.sdFlag == null ? null : new QAsnColumn(arg.sdFlag);
    	
    	maxMSNodeID = arg.maxMSNodeID == null ? null : new QAsnColumn(arg.maxMSNodeID);
    
    	localMSNodeID = arg.localMSNodeID == null ? null : new QAsnColumn(arg.localMSNodeID);
    
    	eastMSNodeID = arg.eastMSNodeID == null ? null : new QAsnColumn(arg.eastMSNodeID);
   
    	westMSNodeID = arg.westMSNodeID == null ? null : new QAsnColumn(arg.westMSNodeID);
    
    	squelchEnable = arg.squelchEnable == null ? null : new QAsnColumn(arg.squelchEnable);
        
    	transoceanicFlag = arg.transoceanicFlag;
    
    	poSDSFPriTag = arg.poSDSFPriTag;
    
    	poSwitchIndication = arg.poSwitchIndication;
    
    	poActivationState = arg.poActivationState;
    	
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        // Opens the enclosing sequence. The returned number is handed to finishedBy at the end, so
        // every field write has to fall between these two calls.
        int seq_nr = enc.serializeSequence();

        // Each optional field follows the same two steps: setNextImplicit sets the tag just before
        // the write it applies to, then the field is written. A null field writes nothing at all,
        // so the decoder finds no element with that tag.
        if (revertive != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            revertive.serialize(enc);
        }

        if (wtrtime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            wtrtime.serialize(enc);
        }

        if (holdofftime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            holdofftime.serialize(enc);
        }

        if (criteria != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            criteria.serialize(enc);
        }

        if (switchType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            switchType.serialize(enc);
        }

        if (isSwitchFirst != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            isSwitchFirst.serialize(enc);
        }

        if (switchMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            switchMode.serialize(enc);
        }

        if (nodeID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            nodeID.serialize(enc);
        }

        if (nodeType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            nodeType.serialize(enc);
        }

        if (protocalType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            protocalType.serialize(enc);
        }

        // The tags stay contiguous from 0 upward in field order; a new field needs an unused tag
        // number placed at the same position in both serialize and deserialize.
        if (mspID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            mspID.serialize(enc);
        }
        
        if (dniID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            dniID.serialize(enc);
        }
        
        if (sdFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            sdFlag.serialize(enc);
        }

        if (maxMSNodeID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            maxMSNodeID.serialize(enc);
        }
        
        if (localMSNodeID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            localMSNodeID.serialize(enc);
        }
        
        if (eastMSNodeID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            eastMSNodeID.serialize(enc);
        }
        
        if (westMSNodeID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            westMSNodeID.serialize(enc);
        }
        
        if (squelchEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            squelchEnable.serialize(enc);
        }
  
        // The last four fields are plain integers, so they go straight through serializeInteger
        // rather than a nested structure's serialize. Their tags 18 to 21 continue the numbering
        // after the columns.
        if (transoceanicFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            enc.serializeInteger(transoceanicFlag);
        }
        
        if (poSDSFPriTag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            enc.serializeInteger(poSDSFPriTag);
        }
        
        if (poSwitchIndication != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            enc.serializeInteger(poSwitchIndication);
        }
        
        if (poActivationState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            enc.serializeInteger(poActivationState);
        }
        
        // Closes the sequence opened with seq_nr once all tags 0 to 21 have been considered.
        enc.finishedBy(seq_nr);
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the sequence header; the number it returns is matched by finishedBy after the last
        // optional field.
        int seq_nr = dec.deserializeSequence();

        // isNextOptional returning false means the next element carries the given tag, so each
        // block runs only for a field that is present in the input. Tags are tested in ascending
        // order 0 to 21, the same order serialize writes them, and the two methods have to keep
        // that order in step.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A fresh column is created before decoding, so an earlier value is replaced rather
            // than merged. When the tag is absent, the field keeps whatever it held before, which
            // is null on a new instance.
            revertive = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            revertive.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            wtrtime = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            wtrtime.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            holdofftime = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            holdofftime.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            criteria = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            criteria.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            switchType = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            switchType.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            isSwitchFirst = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            isSwitchFirst.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            switchMode = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            switchMode.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            nodeID = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            nodeID.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            nodeType = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            nodeType.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            protocalType = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            protocalType.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            mspID = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            mspID.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dniID = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            dniID.deserialize(dec);
        }
        // The same present-or-skip test repeats for tags 12 to 17, one nested column each.
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            sdFlag = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            sdFlag.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            maxMSNodeID = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            maxMSNodeID.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            localMSNodeID = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            localMSNodeID.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            eastMSNodeID = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            eastMSNodeID.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            westMSNodeID = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            westMSNodeID.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            squelchEnable = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            squelchEnable.deserialize(dec);
        }
        
        // The integer fields need no holder object; the decoded BigInteger is assigned directly to
        // the field.
        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            transoceanicFlag = dec.deserializeInteger();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            poSDSFPriTag = dec.deserializeInteger();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
            
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            poSwitchIndication = dec.deserializeInteger();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 21))) {
            
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            poActivationState = dec.deserializeInteger();
        }
        
        // Ends the sequence started at the top of the method, after all twenty-two optional tags
        // have been tested.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints this structure.
     * 
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        // nonePrinted is set to false right after the header and again after every field, so the
        // comma test after each field always passes. A comma therefore follows each of the first
        // twenty-one fields whether or not that field was printed, and only the last field,
        // poActivationState, is not followed by one.
        boolean nonePrinted = true;

        // Both header lines start at column zero whatever indent is passed in; only the field
        // lines and the closing brace use indent.
        os.println("-- asn file name: QAsnPGParaTemplate --");
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;

        // A present field prints indent plus two spaces, its name, and then the column's own print
        // output at indent plus two. An absent field prints nothing, so only the comma appears.
        // Example: with indent 0, a present revertive prints two spaces, then "revertive = ", then
        // its column text, and then the comma ends the line.
        if (revertive != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("revertive = ");
            revertive.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;

        if (wtrtime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("wtrtime = ");
            wtrtime.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;

        if (holdofftime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("holdofftime = ");
            holdofftime.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;

        if (criteria != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("criteria = ");
            criteria.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;

        if (switchType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("switchType = ");
            switchType.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;

        if (isSwitchFirst != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isSwitchFirst = ");
            isSwitchFirst.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;

        if (switchMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("switchMode = ");
            switchMode.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;

        if (nodeID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("nodeID = ");
            nodeID.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;

        if (nodeType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("nodeType = ");
            nodeType.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;

        if (protocalType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("protocalType = ");
            protocalType.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;

        if (mspID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mspID = ");
            mspID.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        
        if (dniID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("dniID = ");
            dniID.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        // sdFlag through squelchEnable use the same pattern, and each adds its own comma line.
        if (sdFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("sdFlag = ");
            sdFlag.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        
        if (maxMSNodeID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("maxMSNodeID = ");
            maxMSNodeID.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        
        if (localMSNodeID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("localMSNodeID = ");
            localMSNodeID.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        
        if (eastMSNodeID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("eastMSNodeID = ");
            eastMSNodeID.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        
        if (westMSNodeID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("westMSNodeID = ");
            westMSNodeID.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        if (squelchEnable != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("squelchEnable = ");
            squelchEnable.print(os, indent + 2);
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        
        // The BigInteger fields print through toString, in decimal, instead of through a nested
        // print call. For example, a transoceanicFlag of 1 prints "transoceanicFlag = 1" followed
        // by the comma on the same line.
        if (transoceanicFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("transoceanicFlag = ");
            os.print(transoceanicFlag.toString());
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        
        if (poSDSFPriTag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSDSFPriTag = ");
            os.print(poSDSFPriTag.toString());
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        
        if (poSwitchIndication != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSwitchIndication = ");
            os.print(poSwitchIndication.toString());
        }
        if (!nonePrinted) {
            os.println(',');
        }
        nonePrinted = false;
        
        // poActivationState is the final field, so no comma call follows its block; its line ends
        // with the println below.
        if (poActivationState != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poActivationState = ");
            os.print(poActivationState.toString());
        }

        // Ends the last field line. The closing brace then gets indent spaces only, two fewer than
        // the fields: with indent 4, the fields start after 6 spaces and the brace after 4.
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints this structure.
     * 
     * @param os the os
     */
    public void print(PrintStream os) {
        // Prints at top level, with fields indented two spaces and the closing brace at column
        // zero.
        print(os, 0);
    }
}
