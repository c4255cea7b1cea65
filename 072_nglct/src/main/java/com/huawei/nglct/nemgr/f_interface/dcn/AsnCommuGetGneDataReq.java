/*
 * Carries a request made of a user number and a list of network element IDs. serialize writes them
 * as one sequence with userId first and neIdList second, and deserialize reads them back in that
 * same order. print renders an indented text form. The copy constructor shares the BigInteger
 * userId but builds a new AsnNEIDList from the source's list.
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
public class AsnCommuGetGneDataReq implements FStruct, AsnMultiNEUtil {


    /**
     * Written and read as the sequence's first element. It must be non-null before print, which
     * calls toString on it.
     */
    public BigInteger userId;

    /**
     * Created empty so a fresh request can be decoded straight into it; deserialize fills this
     * instance rather than replacing it.
     */
    public AsnNEIDList neIdList = new AsnNEIDList();

    /**
     * Constructor
     */
    public AsnCommuGetGneDataReq() {
        /* empty */ }

    /**
     * Constructor
     * 
     * @param arg Construct argument
     */
    public AsnCommuGetGneDataReq(AsnCommuGetGneDataReq arg) {
        userId = arg.userId;
        neIdList = new AsnNEIDList(arg.neIdList);
    }

    /**
     * Get object list
     * 
     * @return Always null
     */
    @Override
    public Vector getObjList() {
        // Returns null in every case, so callers never get an object list from this request.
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
        // The number returned by serializeSequence is handed back to finishedBy so the encoder
        // closes the same sequence it opened. The fields in between are written in the order the
        // decoder reads them.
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
        // Reads must mirror serialize: userId, then neIdList, then closing the sequence opened
        // here.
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
        // Example: with indent 0 and userId 5, the output is the header line, then two spaces and
        // "userId = 5,", then two spaces and the list printed at indent 2, then a newline and "}"
        // with no leading spaces.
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
