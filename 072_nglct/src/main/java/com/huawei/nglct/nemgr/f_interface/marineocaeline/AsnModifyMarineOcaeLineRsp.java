/*
 * Response carrying only a single-return result and a detailed error list, coded as one sequence
 * with result first and detailRet second. serialize and deserialize must list the fields in the
 * same order, and print writes them as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyMarineOcaeLineRsp implements FStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnDetailErrList detailRet = new AsnDetailErrList();
    public AsnModifyMarineOcaeLineRsp() {
    }

    /**
     * Each field is rebuilt through its own type's copy constructor rather than pointing at arg's
     * objects.
     */
    public AsnModifyMarineOcaeLineRsp(AsnModifyMarineOcaeLineRsp arg) {
        result = new AsnSingleReturn(arg.result);
        detailRet = new AsnDetailErrList(arg.detailRet);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        detailRet.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        detailRet.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header line and then each field on its own line, indented by indent + 2, with
     * nested values printed at that depth. The closing brace comes last at indent, with no
     * trailing newline. At indent 0 the field names start after two spaces and '}' sits at column
     * 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("detailRet = ");
        detailRet.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
