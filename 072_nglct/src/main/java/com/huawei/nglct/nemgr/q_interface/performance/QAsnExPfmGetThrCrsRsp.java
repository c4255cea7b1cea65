/*
 * Pairs a QAsnExFailedInfo result with a record list. Both are encoded, decoded and printed as one
 * sequence in the order result then thrCrsList.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.network.qasn.m_q_performance.QAsnExFailedInfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmGetThrCrsRsp implements FStruct {
    public QAsnExFailedInfo result;
    public QAsnExPfmThrRecordList thrCrsList;

    /**
     * Both parts are created up front because deserialize reads into the existing objects.
     */
    public QAsnExPfmGetThrCrsRsp() {
        this.result = new QAsnExFailedInfo();
        this.thrCrsList = new QAsnExPfmThrRecordList();
    }

    /**
     * Each part is rebuilt through its copy constructor, giving the copy its own field objects.
     */
    public QAsnExPfmGetThrCrsRsp(QAsnExPfmGetThrCrsRsp arg) {
        this.result = new QAsnExFailedInfo(arg.result);
        this.thrCrsList = new QAsnExPfmThrRecordList(arg.thrCrsList);
    }

    /**
     * The number from serializeSequence must be passed back to finishedBy to close this same
     * sequence, and deserialize pairs its calls in the same way.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.thrCrsList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.thrCrsList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4, field names start at column 4 and the closing brace sits at column 4, because
     * the header lines are not indented.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetThrCrsRsp --");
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
        os.print("thrCrsList = ");
        this.thrCrsList.print(os, indent + 2);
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
