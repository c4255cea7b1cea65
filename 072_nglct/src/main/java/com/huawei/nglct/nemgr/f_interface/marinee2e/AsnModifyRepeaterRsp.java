/*
 * Replies to a repeater change with a per-repeater result list followed by one overall result.
 * Both are encoded, in that order, inside one sequence and decoded in the same order into objects
 * made by the constructors. print shows the list and then the result, each nested two spaces
 * deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyRepeaterRsp implements FStruct {
    /**
     * 返回修改结果列表
     */
    public AsnRPTModifyReturnList rptReturnList;
    /**
     * 返回操作结果
     */
    public AsnSingleReturn result;

    public AsnModifyRepeaterRsp() {

        rptReturnList = new AsnRPTModifyReturnList();

        result = new AsnSingleReturn();

    }

    /**
     * Both members are rebuilt through their own copy constructors, so the new reply shares
     * neither the list nor the result with the source.
     */
    public AsnModifyRepeaterRsp(final AsnModifyRepeaterRsp arg) {


        rptReturnList = new AsnRPTModifyReturnList(arg.rptReturnList);
        result = new AsnSingleReturn(arg.result);

    }

    /**
     * The list must be written before the overall result, because deserialize reads the list
     * first. The sequence is closed with the number returned at its opening.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        rptReturnList.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        rptReturnList.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The list line ends with println(',') because another field follows. The last field ends with
     * a plain newline before the closing brace, which is printed at indent spaces.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("rptReturnList = ");
        rptReturnList.print(os, indent + 2);
        os.println(',');


        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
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
