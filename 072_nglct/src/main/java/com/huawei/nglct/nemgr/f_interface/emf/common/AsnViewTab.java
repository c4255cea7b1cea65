/*
 * Describes one view record encoded as a sequence: eleven mandatory fields (integers, byte arrays
 * and two nested single-integer wrappers) followed by five optional integers. The optional
 * integers use -1 as their absent marker. serialize writes each one only when it differs from -1,
 * under its own implicit tag, and deserialize reads each one only when the decoder finds that tag
 * next, otherwise leaving the field untouched. The mandatory fields must be written and read in
 * the same order, and the two nested wrappers encode themselves inline as a bare integer within
 * this sequence. print follows the same order and shows optional fields only when they are set.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * The Class AsnViewTab.
 */
@Deprecated
public class AsnViewTab implements FStruct {
    
    /** The i view id. */
    public int iViewID;
    
    /** The i parent view id. */
    public int iParentViewID;
    
    /** The str label. */
    public byte[] strLabel;
    
    /** The i view type. */
    public int iViewType;
    
    /** The i create mode. */
    public AsnViewTabInt iCreateMode = new AsnViewTabInt();
    
    /** The i proc id. */
    public int iProcID;
    
    /** The str sub map id. */
    public byte[] strSubMapID;
    
    /** The str topo tree sub map id. */
    public byte[] strTopoTreeSubMapID;
    
    /** The i display mode. */
    public AsnViewTabInt1 iDisplayMode = new AsnViewTabInt1();
    
    /** The i base view id. */
    public int iBaseViewID;
    
    /** The str comment. */
    public byte[] strComment;
    
    /** The i filter tree. */
    public int iFilterTree = -1;
    
    /** The i owner id. */
    public int iOwnerID = -1;
    
    /** The i is fix. */
    public int iIsFix = -1;
    
    /** The i dm proc. */
    public int iDmProc = -1;
    
    /** The i is main view. */
    public int iIsMainView = -1;
    
    /**
     * Instantiates a new asn view tab.
     */
    public AsnViewTab() {
    }
    
    /**
     * Instantiates a new asn view tab.
     *
     * @param arg the arg
     */
    public AsnViewTab(AsnViewTab arg) {
        // Scalars and the five optional integers are copied as they are, so a field left at -1
        // stays absent in the copy.
        this.iViewID = arg.iViewID;
        this.iParentViewID = arg.iParentViewID;
        // Every byte array in the source must be non-null because its length is read; each copy
        // gets its own array.
        this.strLabel = new byte[arg.strLabel.length];
        System.arraycopy(arg.strLabel, 0, this.strLabel, 0, arg.strLabel.length);
        this.iViewType = arg.iViewType;
        // The nested wrappers are rebuilt through their own copy constructors, so the copy does
        // not share them with the source.
        this.iCreateMode = (new AsnViewTabInt(arg.iCreateMode));
        this.iProcID = arg.iProcID;
        this.strSubMapID = new byte[arg.strSubMapID.length];
        System.arraycopy(arg.strSubMapID, 0, this.strSubMapID, 0, arg.strSubMapID.length);
        this.strTopoTreeSubMapID = new byte[arg.strTopoTreeSubMapID.length];
        System.arraycopy(arg.strTopoTreeSubMapID, 0, this.strTopoTreeSubMapID, 0, arg.strTopoTreeSubMapID.length);
        this.iDisplayMode = (new AsnViewTabInt1(arg.iDisplayMode));
        this.iBaseViewID = arg.iBaseViewID;
        this.strComment = new byte[arg.strComment.length];
        System.arraycopy(arg.strComment, 0, this.strComment, 0, arg.strComment.length);
        this.iFilterTree = arg.iFilterTree;
        this.iOwnerID = arg.iOwnerID;
        this.iIsFix = arg.iIsFix;
        this.iDmProc = arg.iDmProc;
        this.iIsMainView = arg.iIsMainView;
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr pairs this sequence opening with finishedBy at the end; the eleven mandatory
        // fields follow in a fixed order that deserialize mirrors.
        int seq_nr = enc.serializeSequence(); 
        enc.serializeInteger(this.iViewID);
        enc.serializeInteger(this.iParentViewID);
        enc.serializeOctetString(this.strLabel);
        enc.serializeInteger(this.iViewType);
        // iCreateMode writes just its integer value here, with no sequence of its own, so it sits
        // among the outer fields like a plain integer.
        this.iCreateMode.serialize(enc);
        enc.serializeInteger(this.iProcID);
        enc.serializeOctetString(this.strSubMapID);
        enc.serializeOctetString(this.strTopoTreeSubMapID);
        this.iDisplayMode.serialize(enc);
        enc.serializeInteger(this.iBaseViewID);
        enc.serializeOctetString(this.strComment);
        // A value of -1 means absent, so an optional field holding -1 is not written at all, and a
        // real value of -1 cannot be sent. For example, with iOwnerID set to 7 and the other four
        // at -1, only one extra element goes out after strComment, tagged from (2, 1).
        if (this.iFilterTree!=-1) {
            // The implicit tag set just before serializeInteger lets the reader tell which
            // optional field an element belongs to, since any of the five may be missing; each
            // field keeps its own second number, from 0 through 4.
            enc.setNextImplicit(Encoder.buildTag(2, 0)); 
            enc.serializeInteger(this.iFilterTree);
        }
        if (this.iOwnerID!=-1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1)); 
            enc.serializeInteger(this.iOwnerID);
        }
        if (this.iIsFix!=-1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2)); 
            enc.serializeInteger(this.iIsFix);
        }
        if (this.iDmProc!=-1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3)); 
            enc.serializeInteger(this.iDmProc);
        }
        if (this.iIsMainView!=-1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4)); 
            enc.serializeInteger(this.iIsMainView);
        }
        enc.finishedBy(seq_nr);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Mandatory fields are read back in exactly the order serialize wrote them.
        int seq_nr = dec.deserializeSequence(); 
        this.iViewID = dec.deserializeIntegerAsInt();
        this.iParentViewID = dec.deserializeIntegerAsInt();
        this.strLabel = dec.deserializeOctetString();
        this.iViewType = dec.deserializeIntegerAsInt();
        this.iCreateMode.deserialize(dec);
        this.iProcID = dec.deserializeIntegerAsInt();
        this.strSubMapID = dec.deserializeOctetString();
        this.strTopoTreeSubMapID = dec.deserializeOctetString();
        this.iDisplayMode.deserialize(dec);
        this.iBaseViewID = dec.deserializeIntegerAsInt();
        this.strComment = dec.deserializeOctetString();
        // Each optional field is read only when isNextOptional reports false for its tag.
        // Otherwise the field keeps whatever it already held, which is -1 on a fresh object but
        // may be an older value on a reused one. The same tag is set as implicit before reading,
        // matching the tag serialize used.
        if (dec.isNextOptional(Decoder.buildTag(2, 0))==false) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.iFilterTree = dec.deserializeIntegerAsInt();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 1))==false) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.iOwnerID = dec.deserializeIntegerAsInt();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 2))==false) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.iIsFix = dec.deserializeIntegerAsInt();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 3))==false) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.iDmProc = dec.deserializeIntegerAsInt();
        }
        // The optional checks run in tag order 0 to 4, the same order in which serialize emits
        // them.
        if (dec.isNextOptional(Decoder.buildTag(2, 4))==false) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.iIsMainView = dec.deserializeIntegerAsInt();
        }
        // finishedBy receives the opening number to end the sequence after the last optional
        // check.
        dec.finishedBy(seq_nr);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnViewTab --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iViewID = ");
        os.print(this.iViewID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iParentViewID = ");
        os.print(this.iParentViewID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strLabel = ");
        try {
            new FormatedOutputStream(os).write(this.strLabel);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iViewType = ");
        os.print(this.iViewType);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iCreateMode = ");
        // Each nested wrapper prints its own header line and then its value, after which this
        // method adds the comma.
        this.iCreateMode.print(os,indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iProcID = ");
        os.print(this.iProcID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strSubMapID = ");
        try {
            new FormatedOutputStream(os).write(this.strSubMapID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strTopoTreeSubMapID = ");
        try {
            new FormatedOutputStream(os).write(this.strTopoTreeSubMapID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iDisplayMode = ");
        this.iDisplayMode.print(os,indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iBaseViewID = ");
        os.print(this.iBaseViewID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strComment = ");
        try {
            new FormatedOutputStream(os).write(this.strComment);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // Optional fields print their indent, name and value only when they are not -1, but the
        // comma and line break after each one are printed either way, so an absent field leaves a
        // line holding just a comma.
        if (this.iFilterTree!=-1) {
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iFilterTree = ");
        os.print(this.iFilterTree);
        }
        os.println(',');
        if (this.iOwnerID!=-1) {
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iOwnerID = ");
        os.print(this.iOwnerID);
        }
        os.println(',');
        if (this.iIsFix!=-1) {
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iIsFix = ");
        os.print(this.iIsFix);
        }
        os.println(',');
        if (this.iDmProc!=-1) {
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iDmProc = ");
        os.print(this.iDmProc);
        }
        os.println(',');
        if (this.iIsMainView!=-1) {
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iIsMainView = ");
        os.print(this.iIsMainView);
        }
        // The last optional field ends with a plain line break, and the closing brace is indented
        // by indent alone.
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) {
        // Printing from the top level uses indent 0.
        print(os, 0);
    }
}
