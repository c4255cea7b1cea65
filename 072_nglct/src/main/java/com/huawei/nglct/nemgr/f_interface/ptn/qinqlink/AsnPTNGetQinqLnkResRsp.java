/*
 * Carries a response of an AsnSingleReturn errCode followed by an AsnPTNQinqLnkPortList portList,
 * written and read as one sequence in that order. The copy constructor, serialize, deserialize and
 * print each handle errCode before portList, and deserialize decodes into the two objects created
 * at construction.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNGetQinqLnkResRsp implements FStruct {
    public AsnSingleReturn errCode = new AsnSingleReturn();
    public AsnPTNQinqLnkPortList portList = new AsnPTNQinqLnkPortList();

    public AsnPTNGetQinqLnkResRsp() {
        ;
    }

    public AsnPTNGetQinqLnkResRsp(AsnPTNGetQinqLnkResRsp arg) {
        errCode = new AsnSingleReturn(arg.errCode);
        portList = new AsnPTNQinqLnkPortList(arg.portList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        errCode.serialize(enc);
        portList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Must read errCode before portList to mirror serialize. The number from deserializeSequence
     * is handed to finishedBy once both parts are read.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        errCode.deserialize(dec);
        portList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints errCode and portList as nested blocks at indent + 2, separated by a comma, then the
     * closing brace at indent with no newline after it.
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

        os.print("portList = ");
        portList.print(os, indent + 2);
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
