/*
 * Carries the reply to a clock-information request: a result record followed by the list of
 * per-element clock records. Both fields are created at construction, so deserialize fills
 * existing objects in place. Encoding and decoding keep the same order, result then list.
 */
package com.huawei.nglct.nemgr.q_interface.clock.clockbasicinfo;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnGetNEClockInfoRsp
 */
@Deprecated
public class QAsnGetNEClockInfoRsp implements FStruct {

    /**
     * QAsnErrInfoReturn 类型的 result
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * QAsnNEClockInfoList 类型的 neClockInfoList
     */
    public QAsnNEClockInfoList neClockInfoList = new QAsnNEClockInfoList();


    public QAsnGetNEClockInfoRsp() {
    }

    public QAsnGetNEClockInfoRsp(QAsnGetNEClockInfoRsp rSrc) {
        result = new QAsnErrInfoReturn(rSrc.result);
        // The new list holds the same QAsnNEClockInfo references as the source, because
        // QAsnNEClockInfoList copies element references rather than the elements.
        neClockInfoList = new QAsnNEClockInfoList(rSrc.neClockInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        result.serialize(enc);;
        neClockInfoList.serialize(enc);;
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        result.deserialize(dec);;
        // Decoded elements are appended to whatever neClockInfoList already contains, so decoding
        // into a reused object keeps its earlier entries.
        neClockInfoList.deserialize(dec);;
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: QAsnGetNEClockInfoRsp --");
        os.println("{ -- SEQUENCE --");

        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("result = "); 
        result.print(os, indent+2);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neClockInfoList = "); 
        neClockInfoList.print(os, indent+2);
        os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
