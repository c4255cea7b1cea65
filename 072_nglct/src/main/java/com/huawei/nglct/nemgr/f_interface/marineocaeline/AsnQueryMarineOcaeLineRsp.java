/*
 * Query response made of a single-return result, a detailed error list and a list of line entries,
 * coded as one sequence in that order. serialize and deserialize keep the order in step. print and
 * toString give an indented text view, with each nested value printed two columns deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryMarineOcaeLineRsp implements FStruct {
    public AsnQueryMarineOcaeLineRsp() {
    }

    /**
     * Each of the three fields is rebuilt through its own type's copy constructor instead of
     * pointing at arg's objects.
     */
    public AsnQueryMarineOcaeLineRsp(AsnQueryMarineOcaeLineRsp arg) {
        result = new AsnSingleReturn(arg.result);
        detailRet = new AsnDetailErrList(arg.detailRet);
        queryLineStrList = new AsnQueryOcaeLineStrList(arg.queryLineStrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        detailRet.serialize(enc);
        queryLineStrList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes into the three objects created when the fields are initialised, so setting any field
     * to null before this call makes it fail.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        detailRet.deserialize(dec);
        queryLineStrList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 the field names start after two spaces, and each nested value gets indent 2 for
     * its own layout. Commas end the first two field lines, and the closing brace sits at column 0
     * with no newline after it.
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
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("queryLineStrList = ");
        queryLineStrList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        return bao.toString();
    }
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnDetailErrList detailRet = new AsnDetailErrList();
    public AsnQueryOcaeLineStrList queryLineStrList = new AsnQueryOcaeLineStrList();
}
