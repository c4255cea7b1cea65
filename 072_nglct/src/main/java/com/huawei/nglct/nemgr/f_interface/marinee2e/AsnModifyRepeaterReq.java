/*
 * Holds a request to change repeaters on one cable, carrying a user ID, a cable ID and the list of
 * repeaters. serialize writes them in one sequence: the two integers first, in that order, then
 * the list. deserialize reads them back identically. print dumps all three fields with a comma
 * after each but the last.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Both userID and cableID stay null after the no-argument constructor, and print calls toString on
 * each, so both must be set first. Only repeaterList is allocated up front.
 */
@Deprecated
public class AsnModifyRepeaterReq implements FStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * 海缆ID
     */
    public BigInteger cableID;
    /**
     * 中继器修改列表
     */
    public AsnMarineRepeaterList repeaterList;

    public AsnModifyRepeaterReq() {

        repeaterList = new AsnMarineRepeaterList();

    }

    /**
     * The two BigInteger references are shared, which works because they are immutable. The
     * repeater list is rebuilt through its copy constructor, so the two requests hold separate
     * lists.
     */
    public AsnModifyRepeaterReq(final AsnModifyRepeaterReq arg) {


        userID = arg.userID;
        cableID = arg.cableID;
        repeaterList = new AsnMarineRepeaterList(arg.repeaterList);

    }

    /**
     * userID and cableID are both plain integers on the wire, so only their position tells them
     * apart. Swapping the two lines here or in deserialize would exchange the values on the
     * receiving side.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        enc.serializeInteger(userID);
        enc.serializeInteger(cableID);
        repeaterList.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        userID = dec.deserializeInteger();
        cableID = dec.deserializeInteger();
        repeaterList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, userID 3 and cableID 12, this prints "  userID = 3,", "  cableID = 12,", then
     * "  repeaterList = " plus the nested dump at indent 2. It ends with a newline and "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');


        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cableID = ");
        os.print(cableID.toString());
        os.println(',');


        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("repeaterList = ");
        repeaterList.print(os, indent + 2);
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
