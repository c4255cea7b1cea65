/*
 * Carries a response made of an AsnSingleReturn errCode and an AsnPTNQinqLnkIDResultList, encoded
 * and decoded as one sequence with errCode first. Both parts are created at construction and
 * filled in place by deserialize, so neither field may be left null before reading or writing.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNDelQinqLnkRsp implements FStruct {
    public AsnSingleReturn errCode = new AsnSingleReturn();
    public AsnPTNQinqLnkIDResultList resultList = new AsnPTNQinqLnkIDResultList();

    public AsnPTNDelQinqLnkRsp() {
        ;
    }

    /**
     * Builds new errCode and resultList objects from arg's through their copy constructors instead
     * of sharing arg's instances.
     */
    public AsnPTNDelQinqLnkRsp(AsnPTNDelQinqLnkRsp arg) {
        errCode = new AsnSingleReturn(arg.errCode);
        resultList = new AsnPTNQinqLnkIDResultList(arg.resultList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        errCode.serialize(enc);
        resultList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        errCode.deserialize(dec);
        resultList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each part prints its own block two spaces deeper. errCode is followed by a comma, and
     * resultList by a newline before the closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("errCode = ");
        errCode.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("resultList = ");
        resultList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
