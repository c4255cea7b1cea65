/*
 * Pairs a result with an event list as one encoded sequence, written and read in the fixed order
 * result then eventDataList, and printed as nested indented text.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmGetEventTableRsp implements FStruct {
    public QAsnSingleReturn result;
    public QAsnExPfmEventList eventDataList;

    /**
     * Both fields start as empty objects because deserialize fills existing objects and does not
     * create them.
     */
    public QAsnExPfmGetEventTableRsp() {
        this.result = new QAsnSingleReturn();
        this.eventDataList = new QAsnExPfmEventList();
    }

    /**
     * Each field is rebuilt with its type's copy constructor, so the new reply holds field objects
     * that are distinct from arg's.
     */
    public QAsnExPfmGetEventTableRsp(QAsnExPfmGetEventTableRsp arg) {
        this.result = new QAsnSingleReturn(arg.result);
        this.eventDataList = new QAsnExPfmEventList(arg.eventDataList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.eventDataList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in exactly the order serialize writes: result first, then eventDataList.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.eventDataList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested prints get indent + 2, so each level shifts its fields two more spaces. No newline
     * follows the closing brace, so an enclosing print ends that line with its comma or newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetEventTableRsp --");
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        int ii2 = 0;
        while (ii2 < indent + 2) {
            os.print(' ');
            ii2++;
        }
        os.print("eventDataList = ");
        this.eventDataList.print(os, indent + 2);
        os.println();
        int ii3 = 0;
        while (ii3 < indent) {
            os.print(' ');
            ii3++;
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
