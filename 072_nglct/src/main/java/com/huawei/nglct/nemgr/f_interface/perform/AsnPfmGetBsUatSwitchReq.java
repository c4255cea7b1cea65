/*
 * Holds a request made of a user number and a list of network-element IDs. The two go through the
 * fstru coder as one sequence, in that order, and print writes an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsUatSwitchReq implements FStruct
{
    public int userID;
    public AsnNEIDList neList;
    
    /**
     * Only the list needs creating, so that deserialize can fill it; userID defaults to zero.
     */
    public AsnPfmGetBsUatSwitchReq() {
        this.neList = new AsnNEIDList();
    }
    
    public AsnPfmGetBsUatSwitchReq(final AsnPfmGetBsUatSwitchReq copy) {
        this.userID = copy.userID;
        this.neList = new AsnNEIDList(copy.neList);
    }
    
    public void serialize(final Encoder coder) throws FStruException {
        // The handle from serializeSequence closes the sequence in finishedBy. userID must be
        // written before the list, because deserialize reads them in that order.
        final int spReq = coder.serializeSequence();
        coder.serializeInteger(this.userID);
        this.neList.serialize(coder);
        coder.finishedBy(spReq);
    }
    
    public void deserialize(final Decoder coder) throws FStruException {
        final int iReq = coder.deserializeSequence();
        this.userID = coder.deserializeIntegerAsInt();
        this.neList.deserialize(coder);
        coder.finishedBy(iReq);
    }
    
    /**
     * Fields are indented by inc plus two. The last field ends with a plain newline instead of a
     * comma, and the closing brace uses inc spaces.
     */
    public void print(final PrintStream out, final int inc) {
        out.println("-- asn file name: AsnPfmGetBsUatSwitchReq --");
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
