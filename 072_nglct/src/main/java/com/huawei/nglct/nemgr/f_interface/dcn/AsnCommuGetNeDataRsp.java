/*
 * Holds a response whose list member is an AsnCommuGetGneDataRspSeqOf, so its entries are
 * AsnGneData, followed by an AsnBulkReturn. Both are encoded as one sequence in that order and
 * decoded into the existing member objects in the same order. print shows both members one indent
 * level inside the braces. The copy constructor builds new list and return objects from the
 * source's members.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCommuGetNeDataRsp implements FStruct {

    /**
     * Created empty so decoding can append AsnGneData entries into it directly.
     */
    public AsnCommuGetGneDataRspSeqOf neDataList = new AsnCommuGetGneDataRspSeqOf();

    public AsnBulkReturn ret = new AsnBulkReturn();

    public AsnCommuGetNeDataRsp() {
        /* empty */ }

    /**
     * Constructor
     * 
     * @param arg Construct argument
     */
    public AsnCommuGetNeDataRsp(AsnCommuGetNeDataRsp arg) {
        neDataList = new AsnCommuGetGneDataRspSeqOf(arg.neDataList);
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
        // The number from serializeSequence is given to finishedBy after both members, closing the
        // same sequence.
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
        // Reads the list first and then ret, in the same order serialize writes them.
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
        // Example: with indent 0, neDataList prints its items at column 4 and its brace at column
        // 2, followed by "," and then the ret line.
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
