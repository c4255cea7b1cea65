/*
 * Holds a response made of a list of AsnGneData entries and an AsnBulkReturn, written as one
 * sequence in that order. deserialize fills the two existing member objects in the same order.
 * print shows them one indent level inside the braces. The copy constructor builds new container
 * objects from the source's members.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCommuGetGneDataRsp implements FStruct {

    /**
     * Created empty so a fresh response can be decoded into directly; the list's own deserialize
     * appends the decoded entries.
     */
    public AsnCommuGetGneDataRspSeqOf gneDataList = new AsnCommuGetGneDataRspSeqOf();

    public AsnBulkReturn ret = new AsnBulkReturn();

    public AsnCommuGetGneDataRsp() {
        /* empty */ }

    /**
     * Constructor
     * 
     * @param arg Construct argument
     */
    public AsnCommuGetGneDataRsp(AsnCommuGetGneDataRsp arg) {
        gneDataList = new AsnCommuGetGneDataRspSeqOf(arg.gneDataList);
        ret = new AsnBulkReturn(arg.ret);
    }

    /**
     * Encode method
     * 
     * @param enc Encode message
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The sequence number from serializeSequence is passed to finishedBy after both members
        // are written, closing the same sequence.
        int seq_nr = enc.serializeSequence();
        gneDataList.serialize(enc);
        ret.serialize(enc);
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
        // The order must match serialize: the list first, then ret.
        int seq_nr = dec.deserializeSequence();
        gneDataList.deserialize(dec);
        ret.deserialize(dec);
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
        int ii;
        // Nested members are given indent + 2. Example: with indent 0 the member labels start at
        // column 2, and gneDataList prints its items at column 4 and its closing brace at column
        // 2.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("gneDataList = ");
        gneDataList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ret = ");
        ret.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
}
