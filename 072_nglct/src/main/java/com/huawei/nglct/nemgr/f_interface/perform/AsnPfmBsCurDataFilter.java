/*
 * Groups four integer lists (periods, main types, sub types and extra types) into one sequence
 * structure that can be encoded, decoded and printed as text. Serialize opens a sequence, has each
 * list write itself in a fixed order, and closes the sequence with the number the encoder
 * returned. Deserialize reads the lists back in that same order, so the two methods must change
 * together. Every list starts empty rather than null, so a fresh instance can be encoded at once.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  Structure: AsnPfmBsCurDataFilter
 */
@SuppressWarnings("unused")
@Deprecated
public class AsnPfmBsCurDataFilter implements FStruct {

    /**
     *  struct values
     */
    public AsnPfmBsCurDataFilterSeqOf periodList = new AsnPfmBsCurDataFilterSeqOf();
    public AsnPfmBsCurDataFilterSeqOf1 mainTypeList = new AsnPfmBsCurDataFilterSeqOf1();
    public AsnPfmBsCurDataFilterSeqOf2 subTypeList = new AsnPfmBsCurDataFilterSeqOf2();
    public AsnPfmBsCurDataFilterSeqOf3 exTypeList = new AsnPfmBsCurDataFilterSeqOf3();

    /**
     *  struct constructors
     */
    public AsnPfmBsCurDataFilter() {
    }
    /**
     * Copy constructor: each list is rebuilt through its own copy constructor, so the new filter
     * gets separate lists with the same int values; arg must not be null.
     */
    public AsnPfmBsCurDataFilter(AsnPfmBsCurDataFilter arg) {
        this.periodList = new AsnPfmBsCurDataFilterSeqOf(arg.periodList);
        this.mainTypeList = new AsnPfmBsCurDataFilterSeqOf1(arg.mainTypeList);
        this.subTypeList = new AsnPfmBsCurDataFilterSeqOf2(arg.subTypeList);
        this.exTypeList = new AsnPfmBsCurDataFilterSeqOf3(arg.exTypeList);
    }

    /**
     *  struct methods
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // The number returned when the sequence is opened is handed back to finishedBy once the
        // last list has been written.
        seq_nr = enc.serializeSequence();
        this.periodList.serialize(enc);
        this.mainTypeList.serialize(enc);
        this.subTypeList.serialize(enc);
        this.exTypeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        // Lists are read in exactly the order serialize wrote them; reordering one method alone
        // breaks the round trip.
        this.periodList.deserialize(dec);
        this.mainTypeList.deserialize(dec);
        this.subTypeList.deserialize(dec);
        this.exTypeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmBsCurDataFilter --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("periodList = ");
        // Each nested list prints its own banner line right after the label and ends on '}' with
        // no newline, so the ',' that follows lands on the brace's line.
        this.periodList.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("mainTypeList = ");
        this.mainTypeList.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("subTypeList = ");
        this.subTypeList.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("exTypeList = ");
        this.exTypeList.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
