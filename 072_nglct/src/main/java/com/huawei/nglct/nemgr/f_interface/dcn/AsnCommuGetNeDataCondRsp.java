/*
 * Holds a response made of a list of AsnCommuNeData entries and an AsnBulkReturn. It is encoded as
 * one sequence in that order and decoded into the existing member objects in the same order. print
 * shows both members one indent level inside the braces. The copy constructor gives the new
 * response its own list and return objects built from the source's.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCommuGetNeDataCondRsp implements FStruct {

    /**
     * Created empty so decoding can append into it directly; its elements are AsnCommuNeData.
     */
    public AsnCommuGetNeDataCondRspSeqOf neDataList = new AsnCommuGetNeDataCondRspSeqOf();

    public AsnBulkReturn ret = new AsnBulkReturn();

    public AsnCommuGetNeDataCondRsp() {
        /* empty */ }

    /**
     * Constructor
     * 
     * @param arg Construct argument
     */
    public AsnCommuGetNeDataCondRsp(AsnCommuGetNeDataCondRsp arg) {
        neDataList = new AsnCommuGetNeDataCondRspSeqOf(arg.neDataList);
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
        // finishedBy gets the number returned by serializeSequence, so the sequence closed is the
        // one opened here.
        int seq_nr = enc.serializeSequence();
        neDataList.serialize(enc);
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
        // Must read in the same order serialize writes: the list, then ret.
        int seq_nr = dec.deserializeSequence();
        neDataList.deserialize(dec);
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
        // Example: at indent 2 the labels start at column 4, the nested members print at indent 4,
        // and the closing brace sits at column 2.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neDataList = ");
        neDataList.print(os, indent + 2);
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
