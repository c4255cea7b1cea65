/*
 * Holds three mandatory integers and six optional members, each of which is null when absent.
 * serialize writes the integers, then each non-null optional member under an implicit tag numbered
 * 0 to 5 in declaration order. deserialize reads them in that same order and creates a member only
 * when its tag comes next. print follows that order and prints only the members that are set. All
 * three methods must list the members in the same sequence, because the decoder checks the tags
 * only in that order.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetMepInfo implements FStruct
{
    /**
     * The three integers are written without tags and read by position, so they must be set; print
     * also calls toString on each of them.
     */
    public BigInteger         mdIndex;
    public BigInteger         maIndex;
    public BigInteger         mepID;
    /**
     * The six optional members default to null, which makes serialize leave them out of the
     * encoding.
     */
    public AsnPtnMepAisStatus poAisStatus                          = null;
    public AsnPtnMepAisPeriod poAisPeriod                          = null;
    public AsnPtnMepProactive poProactive                          = null;
    public AsnPtnMepPortLink  poPortLink                           = null;
    public AsnPtnMepLckStatus poLckStatus                          = null;
    public AsnPtnMepPri       poMepPri                             = null;

    public AsnSetMepInfo()
    {
    }

    public AsnSetMepInfo(final AsnSetMepInfo arg)
    {
        mdIndex  = arg.mdIndex;
        maIndex  = arg.maIndex;
        mepID    = arg.mepID;
        // Each optional member becomes a new object built from the source's member, so the copy
        // and the source do not share these objects.
        poAisStatus = new AsnPtnMepAisStatus(arg.poAisStatus);
        poAisPeriod = new AsnPtnMepAisPeriod(arg.poAisPeriod);
        poProactive = new AsnPtnMepProactive(arg.poProactive);
        poPortLink = new AsnPtnMepPortLink(arg.poPortLink);
        poLckStatus = new AsnPtnMepLckStatus(arg.poLckStatus);
        poMepPri = new AsnPtnMepPri(arg.poMepPri);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( this.mdIndex );
        enc.serializeInteger( this.maIndex );
        enc.serializeInteger( this.mepID );
        if (this.poAisStatus != null) {
            // Tags 0 to 5 follow the field order. Reordering them here without doing the same in
            // deserialize would make present members decode into the wrong fields or be skipped.
            enc.setNextImplicit( Encoder.buildTag(2, 0) );
            this.poAisStatus.serialize( enc );
        }
        if (this.poAisPeriod != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 1) );
            this.poAisPeriod.serialize( enc );
        }
        if (this.poProactive != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 2) );
            this.poProactive.serialize( enc );
        }
        if (this.poPortLink != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 3) );
            this.poPortLink.serialize( enc );
        }
        if (this.poLckStatus != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 4) );
            this.poLckStatus.serialize( enc );
        }
        if (this.poMepPri != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 5) );
            this.poMepPri.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

   public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.mdIndex = dec.deserializeInteger();
        this.maIndex = dec.deserializeInteger();
        this.mepID = dec.deserializeInteger();
        // isNextOptional returns false when the next element carries this tag; only then is a new
        // member created and read, so an absent tag leaves the field untouched.
        if (!dec.isNextOptional( Decoder.buildTag(2, 0) )) {
            this.poAisStatus = new AsnPtnMepAisStatus();
            // The implicit tag is set after the new object is created and just before that member
            // reads its data.
            dec.setNextImplicit( Decoder.buildTag(2, 0) );
            this.poAisStatus.deserialize( dec );
        }
        // For example, a stream that holds only tags 1 and 4 fills poAisPeriod and poLckStatus and
        // leaves the other four members null on a new object.
        if (!dec.isNextOptional( Decoder.buildTag(2, 1) )) {
            this.poAisPeriod = new AsnPtnMepAisPeriod();
            dec.setNextImplicit( Decoder.buildTag(2, 1) );
            this.poAisPeriod.deserialize( dec );
        }
        if (!dec.isNextOptional( Decoder.buildTag(2, 2) )) {
            this.poProactive = new AsnPtnMepProactive();
            dec.setNextImplicit( Decoder.buildTag(2, 2) );
            this.poProactive.deserialize( dec );
        }
        if (!dec.isNextOptional( Decoder.buildTag(2, 3) )) {
            this.poPortLink = new AsnPtnMepPortLink();
            dec.setNextImplicit( Decoder.buildTag(2, 3) );
            this.poPortLink.deserialize( dec );
        }
        if (!dec.isNextOptional( Decoder.buildTag(2, 4) )) {
            this.poLckStatus = new AsnPtnMepLckStatus();
            dec.setNextImplicit( Decoder.buildTag(2, 4) );
            this.poLckStatus.deserialize( dec );
        }
        if (!dec.isNextOptional( Decoder.buildTag(2, 5) )) {
            this.poMepPri = new AsnPtnMepPri();
            dec.setNextImplicit( Decoder.buildTag(2, 5) );
            this.poMepPri.deserialize( dec );
        }
        // Closes the sequence opened at the start, using the number that deserializeSequence
        // returned.
        dec.finishedBy( seq_nr );
    }

    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("mdIndex = ");
            os.print(this.mdIndex.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("maIndex = ");
            os.print(this.maIndex.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("mepID = ");
            os.print(this.mepID.toString());
        os.println(',');
        // Each optional member is printed only when it is non-null, at indent+2 and in tag order.
        if (this.poAisStatus != null) {
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("poAisStatus = ");
            this.poAisStatus.print(os,indent+2);
        }
        os.println(',');
        if (this.poAisPeriod != null) {
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("poAisPeriod = ");
            this.poAisPeriod.print(os,indent+2);
        }
        os.println(',');
        if (this.poProactive != null) {
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("poProactive = ");
            this.poProactive.print(os,indent+2);
        }
        os.println(',');
        if (this.poPortLink != null) {
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("poPortLink = ");
            this.poPortLink.print(os,indent+2);
        }
        os.println(',');
        if (this.poLckStatus != null) {
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("poLckStatus = ");
            this.poLckStatus.print(os,indent+2);
        }
        os.println(',');
        if (this.poMepPri != null) {
        for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("poMepPri = ");
            this.poMepPri.print(os,indent+2);
        }
        os.println();
        // The brace ends at the caller's indent with no newline, so an enclosing print can follow
        // it with a comma.
        for(int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os,0);
    }

}
