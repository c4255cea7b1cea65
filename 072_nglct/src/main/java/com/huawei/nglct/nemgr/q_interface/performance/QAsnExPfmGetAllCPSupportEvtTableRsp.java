/*
 * Pairs a QAsnSingleReturn result with a QAsnExPfmCPSupportEvtList and encodes both, in that
 * order, inside one SEQUENCE. Both members are created in the constructors, so deserialize decodes
 * into them in place and serialize and print call straight into them.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmGetAllCPSupportEvtTableRsp implements FStruct {
    public QAsnSingleReturn result;
    public QAsnExPfmCPSupportEvtList cpEvtList;

    /**
     * Creating both members here is what lets deserialize call into them directly; setting either
     * to null makes serialize, deserialize or print throw NullPointerException.
     */
    public QAsnExPfmGetAllCPSupportEvtTableRsp() {
        result = new QAsnSingleReturn();
        cpEvtList = new QAsnExPfmCPSupportEvtList();
    }

    /**
     * Builds new member objects through their copy constructors instead of sharing arg's
     * instances; neither member of arg may be null.
     */
    public QAsnExPfmGetAllCPSupportEvtTableRsp(QAsnExPfmGetAllCPSupportEvtTableRsp arg) {
        result = new QAsnSingleReturn(arg.result);
        cpEvtList = new QAsnExPfmCPSupportEvtList(arg.cpEvtList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // result must come before cpEvtList both here and in deserialize, since the two are
        // matched by position.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        cpEvtList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        cpEvtList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmGetAllCPSupportEvtTableRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("cpEvtList = ");
        cpEvtList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
