/*
 * Returns a result together with a QAsnTinyIntList named typeList, written and read as one
 * sequence in the order result then typeList, with a matching indented print.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmGetUnSupportPathCPListRsp implements FStruct {
    public QAsnSingleReturn result;
    public QAsnTinyIntList typeList;

    /**
     * Both fields are non-null from construction, and serialize, deserialize and print rely on
     * that because none of them checks for null.
     */
    public QAsnExPfmGetUnSupportPathCPListRsp() {
        this.result = new QAsnSingleReturn();
        this.typeList = new QAsnTinyIntList();
    }

    /**
     * Copies by passing each of arg's fields to its type's copy constructor, so arg must be
     * non-null.
     */
    public QAsnExPfmGetUnSupportPathCPListRsp(QAsnExPfmGetUnSupportPathCPListRsp arg) {
        this.result = new QAsnSingleReturn(arg.result);
        this.typeList = new QAsnTinyIntList(arg.typeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.typeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads into the existing field objects in the order serialize wrote them, then closes the
     * sequence with the number that deserializeSequence returned.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.typeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * A comma after result separates it from typeList, and the last field ends with a plain
     * newline before the brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetUnSupportPathCPListRsp --");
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
        os.print("typeList = ");
        this.typeList.print(os, indent + 2);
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
