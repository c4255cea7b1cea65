/*
 * Carries one integer and two lists of records, encoded as a SEQUENCE in the order integer, first
 * list, second list. deserialize reads them back in that same order into the lists made by the
 * constructor. The copy constructor builds new lists from arg's lists through the QAsnPGInfoList
 * copy constructor.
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
public class QAsnModifyPGInfo implements FStruct {

    public int neID;
    public QAsnPGInfoList oldPgInfo;
    public QAsnPGInfoList newPgInfo;

    /**
     * The lists start empty because serialize, deserialize and print call them with no null check.
     */
    public QAsnModifyPGInfo() {
        oldPgInfo = new QAsnPGInfoList();
        newPgInfo = new QAsnPGInfoList();
    }

    public QAsnModifyPGInfo(QAsnModifyPGInfo arg) {
        neID = arg.neID;
        oldPgInfo = new QAsnPGInfoList(arg.oldPgInfo);
        newPgInfo = new QAsnPGInfoList(arg.newPgInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        oldPgInfo.serialize(enc);
        newPgInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        oldPgInfo.deserialize(dec);
        newPgInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        // The header line is printed before the opening brace, at the cursor and with no indent,
        // so in a nested dump it appears right after the caller's field name.
        os.println("-- asn file name: QAsnModifyPGInfo --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");

        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oldPgInfo = ");

        oldPgInfo.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("newPgInfo = ");

        newPgInfo.print(os, indent + 2);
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
