/*
 * Holds a two-part reply, a result followed by an FB list, and moves it to and from an encoder or
 * decoder as one sequence before printing it as indented text. serialize and deserialize walk the
 * fields in the same order inside a sequence that is opened and then closed through the shared
 * sequence number, so that order is the wire layout.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmGetCPSupportFBTableRsp implements FStruct {
    public QAsnSingleReturn result;
    public QAsnExPfmCPSupportFBList fbList;

    /**
     * Both fields are filled up front so deserialize can read into them without null checks.
     */
    public QAsnExPfmGetCPSupportFBTableRsp() {
        this.result = new QAsnSingleReturn();
        this.fbList = new QAsnExPfmCPSupportFBList();
    }

    /**
     * Builds new field objects through each field type's copy constructor instead of reusing arg's
     * field references.
     */
    public QAsnExPfmGetCPSupportFBTableRsp(QAsnExPfmGetCPSupportFBTableRsp arg) {
        this.result = new QAsnSingleReturn(arg.result);
        this.fbList = new QAsnExPfmCPSupportFBList(arg.fbList);
    }

    /**
     * result must come before fbList here and in deserialize, and changing the order on only one
     * side makes the stream read wrongly.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.fbList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.fbList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetCPSupportFBTableRsp --");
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
        os.print("fbList = ");
        this.fbList.print(os, indent + 2);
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
