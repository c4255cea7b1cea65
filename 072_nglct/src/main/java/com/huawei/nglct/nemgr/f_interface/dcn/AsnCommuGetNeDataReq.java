/*
 * Carries a request made of a user number and a list of network element IDs. They are written as
 * one sequence with userId first and neIdList second, and read back in that same order. print
 * renders both fields inside braces, nested one indent level deeper. The copy constructor reuses
 * the source's BigInteger and builds a new AsnNEIDList from the source's list.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCommuGetNeDataReq implements FStruct {

    /**
     * The first element of the sequence. It must be non-null before print, which calls toString on
     * it.
     */
    public BigInteger userId;

    /**
     * Created empty so decoding can fill this instance in place instead of replacing it.
     */
    public AsnNEIDList neIdList = new AsnNEIDList();

    /**
     * Constructor
     */
    public AsnCommuGetNeDataReq() {
        /* empty */ }

    /**
     * Constructor
     * 
     * @param arg Construct argument
     */
    public AsnCommuGetNeDataReq(AsnCommuGetNeDataReq arg) {
        userId = arg.userId;
        neIdList = new AsnNEIDList(arg.neIdList);
    }

    /**
     * Get object list
     * 
     * @return Always null
     */
    public Vector getObjList() {
        // Returns null in every case; this request exposes no object list.
        return null;
    }

    /**
     * Encode method
     * 
     * @param enc Encode message
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Opens a sequence, writes userId then neIdList, and closes that same sequence by passing
        // seq_nr back to finishedBy.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userId);
        neIdList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode method
     * 
     * @param dec Decode message
     * @throws FStruException
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Must read in exactly the order serialize writes, or the integer and the list would be
        // decoded from each other's bytes.
        int seq_nr = dec.deserializeSequence();
        userId = dec.deserializeInteger();
        neIdList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print method
     * 
     * @param os Print message
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Print method
     * 
     * @param os Print message
     * @param indent Indent
     */
    public void print(PrintStream os, int indent) {
        int    ii;
        // Example: at indent 0 this prints the header, then "  userId = " with the value and ",",
        // then "  neIdList = " with the list at indent 2, then a newline and "}".
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii< indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(this.userId.toString());
        os.println(',');
        for (ii=0; ii< indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neIdList = ");
        neIdList.print(os, indent + 2);
        os.println();
        for (ii=0; ii< indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
}
