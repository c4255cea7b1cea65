/*
 * Holds a request of five integers plus an optional sixth, encoded and decoded through the fstru
 * coder as one sequence. A value of -1 in bToChange marks the optional field as absent: serialize
 * leaves it out, print skips it, and deserialize reads it only when the decoder reports it
 * present. print writes an indented dump, and getNEID exposes neID through the AsnSingleNEUtil
 * interface.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetDataFrm implements FStruct, AsnSingleNEUtil
{
    public int neID;
    public int userID;
    public int bufID;
    public int pos;
    public int frmSize;
    /**
     * -1 means absent. Any other value is written as the sequence's last element, so a real value
     * of -1 cannot be sent.
     */
    public int bToChange;
    
    /**
     * Starts with bToChange absent, so a new request encodes only the five required integers.
     */
    public AsnPfmGetDataFrm() {
        this.bToChange = -1;
    }
    
    public AsnPfmGetDataFrm(final AsnPfmGetDataFrm copy) {
        // This first assignment is overwritten by the last line, so the copy takes the source's
        // bToChange, whether it is absent or set.
        this.bToChange = -1;
        this.neID = copy.neID;
        this.userID = copy.userID;
        this.bufID = copy.bufID;
        this.pos = copy.pos;
        this.frmSize = copy.frmSize;
        this.bToChange = copy.bToChange;
    }
    
    public void serialize(final Encoder coder) throws FStruException {
        final int spReq = coder.serializeSequence();
        coder.serializeInteger(this.neID);
        coder.serializeInteger(this.userID);
        coder.serializeInteger(this.bufID);
        coder.serializeInteger(this.pos);
        coder.serializeInteger(this.frmSize);
        // Example: with bToChange at -1 the sequence holds five integers; with bToChange at 3 it
        // holds six, the last being 3.
        if (this.bToChange != -1) {
            coder.serializeInteger(this.bToChange);
        }
        coder.finishedBy(spReq);
    }
    
    public void deserialize(final Decoder coder) throws FStruException {
        final int iReq = coder.deserializeSequence();
        this.neID = coder.deserializeIntegerAsInt();
        this.userID = coder.deserializeIntegerAsInt();
        this.bufID = coder.deserializeIntegerAsInt();
        this.pos = coder.deserializeIntegerAsInt();
        this.frmSize = coder.deserializeIntegerAsInt();
        // When isNextOptional returns true for the tag from Decoder.buildTag(0, 2), nothing is
        // read and bToChange keeps its current value, which is -1 on a new object.
        if (!coder.isNextOptional(Decoder.buildTag(0, 2))) {
            this.bToChange = coder.deserializeIntegerAsInt();
        }
        coder.finishedBy(iReq);
    }
    
    /**
     * No header line naming the type comes before the opening brace, unlike the other dumps here.
     */
    public void print(final PrintStream out, final int inc) {
        out.println("{ -- SEQUENCE --");
        int ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("neID = ");
        out.print(this.neID);
        out.println(',');
        ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("userID = ");
        out.print(this.userID);
        out.println(',');
        ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("bufID = ");
        out.print(this.bufID);
        out.println(',');
        ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("pos = ");
        out.print(this.pos);
        out.println(',');
        ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("frmSize = ");
        out.print(this.frmSize);
        out.println(',');
        // The optional field is printed only when set, in the same way serialize writes it only
        // when set.
        if (this.bToChange != -1) {
            ii = 0;
            while (ii < inc + 2) {
                out.print(' ');
                ++ii;
            }
            out.print("bToChange = ");
            out.print(this.bToChange);
        }
        out.println();
        ii = 0;
        while (ii < inc) {
            out.print(' ');
            ++ii;
        }
        out.print('}');
    }
    
    public void print(final PrintStream out) {
        this.print(out, 0);
    }
    
    /**
     * Returns neID as the network-element ID for code that works through AsnSingleNEUtil.
     */
    @Override
    public int getNEID() {
        return this.neID;
    }
}
