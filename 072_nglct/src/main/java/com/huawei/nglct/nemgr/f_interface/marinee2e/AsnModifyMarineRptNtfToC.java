/*
 * Notifies a change to repeaters on one cable, carrying the cable ID and a repeater list. It
 * encodes them as a sequence, integer first and then the list, and decodes them in that order. The
 * list is created by the constructors and filled in place. The cable ID is assigned only by the
 * copy constructor or by deserialize. print dumps the cable ID and then the list, indented under
 * the braces.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * cableID stays null after the no-argument constructor, and print calls toString on it, so it must
 * be set first.
 */
@Deprecated
public class AsnModifyMarineRptNtfToC implements FStruct {
    /**
     * 海缆ID
     */
    public BigInteger cableID;
    /**
     * 中继器列表
     */
    public AsnMarineRepeaterList rptList;


    public AsnModifyMarineRptNtfToC() {

        rptList = new AsnMarineRepeaterList();

    }

    /**
     * The cable ID reference is shared because BigInteger is immutable. The repeater list is
     * rebuilt through its copy constructor.
     */
    public AsnModifyMarineRptNtfToC(final AsnModifyMarineRptNtfToC arg) {


        cableID = arg.cableID;
        rptList = new AsnMarineRepeaterList(arg.rptList);

    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        enc.serializeInteger(cableID);
        rptList.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    /**
     * Must mirror serialize: the cable ID is read before the list, then the sequence is closed
     * with the number obtained when it was opened.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        cableID = dec.deserializeInteger();
        rptList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and cableID 9, the lines are "{ -- SEQUENCE --", "  cableID = 9,", and "
     * rptList = " plus the nested dump, then "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cableID = ");
        os.print(cableID.toString());
        os.println(',');


        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("rptList = ");
        rptList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
