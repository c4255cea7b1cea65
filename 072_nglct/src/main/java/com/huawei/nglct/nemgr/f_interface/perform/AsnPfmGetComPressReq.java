/*
 * Holds a request made of a user number, a second integer and a network-element ID list. All three
 * go through the fstru coder as one sequence in that order, and print writes an indented text
 * dump.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetComPressReq implements FStruct
{
    public int userID;
    public int misID;
    public AsnNEIDList neList;
    
    /**
     * Only the list is created; both integers start at zero.
     */
    public AsnPfmGetComPressReq() {
        this.neList = new AsnNEIDList();
    }
    
    /**
     * The list goes through its own copy constructor, so the copy holds a new list object while
     * the two integers are copied by value.
     */
    public AsnPfmGetComPressReq(final AsnPfmGetComPressReq copy) {
        this.userID = copy.userID;
        this.misID = copy.misID;
        this.neList = new AsnNEIDList(copy.neList);
    }
    
    public void serialize(final Encoder coder) throws FStruException {
        // userID, misID and neList must be written in the same order deserialize reads them, since
        // the decoder matches fields by position.
        final int spReq = coder.serializeSequence();
        coder.serializeInteger(this.userID);
        coder.serializeInteger(this.misID);
        this.neList.serialize(coder);
        coder.finishedBy(spReq);
    }
    
    public void deserialize(final Decoder coder) throws FStruException {
        final int iReq = coder.deserializeSequence();
        this.userID = coder.deserializeIntegerAsInt();
        this.misID = coder.deserializeIntegerAsInt();
        this.neList.deserialize(coder);
        coder.finishedBy(iReq);
    }
    
    /**
     * Every field line gets inc plus two spaces. The two integer lines end with a comma, and the
     * list, as the last field, ends with a plain newline.
     */
    public void print(final PrintStream out, final int inc) {
        out.println("-- asn file name: AsnPfmGetComPressReq --");
        out.println("{ -- SEQUENCE --");
        int ii = 0;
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
        out.print("misID = ");
        out.print(this.misID);
        out.println(',');
        ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("neList = ");
        this.neList.print(out, inc + 2);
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
}
