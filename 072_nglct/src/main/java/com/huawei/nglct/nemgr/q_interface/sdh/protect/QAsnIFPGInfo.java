/*
 * Pairs one QAsnIFPGBaseInfo with one QAsnIFPGPara and encodes them as a SEQUENCE of the two, base
 * info first. deserialize fills the objects the constructor created, in the same order, and print
 * nests each part at indent + 2.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * description q接口使用,过时代码
 *
 */
@Deprecated
public class QAsnIFPGInfo implements FStruct {
    public QAsnIFPGBaseInfo pgInfo;
    public QAsnIFPGPara pgPara;

    /**
     * Both parts exist from construction, since serialize, deserialize and print use them with no
     * null checks.
     */
    public QAsnIFPGInfo() {
        pgInfo = new QAsnIFPGBaseInfo();
        pgPara = new QAsnIFPGPara();
    }

    /**
     * Copies through each part's own copy constructor rather than sharing arg's objects.
     */
    public QAsnIFPGInfo(QAsnIFPGInfo arg) {
        pgInfo = new QAsnIFPGBaseInfo(arg.pgInfo);
        pgPara = new QAsnIFPGPara(arg.pgPara);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        pgInfo.serialize(enc);
        pgPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        pgInfo.deserialize(dec);
        pgPara.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print( final PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgInfo = ");

        pgInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgPara = ");

        pgPara.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
