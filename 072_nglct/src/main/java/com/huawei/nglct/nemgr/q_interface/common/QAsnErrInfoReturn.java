/*
 * Pairs an integer result with an optional QAsnErrInfoList, and encodes both inside one SEQUENCE.
 * The list is written only when it is non-null, under an implicit tag built from (2, 0).
 * deserialize reads in the same order and checks for that tag before reading the list. print shows
 * result and, when it is present, errList.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnErrInfoReturn implements FStruct {
    public int result;
    public QAsnErrInfoList errList = null;

    public QAsnErrInfoReturn() {
    }

    public QAsnErrInfoReturn(QAsnErrInfoReturn arg) {
        this.result = arg.result;
        // errList is optional and may be absent
        this.errList = arg.errList == null ? null : new QAsnErrInfoList(arg.errList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        // A null errList writes nothing, so the decoder can tell that it is absent only by the
        // missing tag.
        if (errList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            errList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        // This must test the same tag that serialize sets; when isNextOptional reports true,
        // errList keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            errList = new QAsnErrInfoList();
            // This mirrors the setNextImplicit call in serialize and must come right before the
            // list reads its SEQUENCE OF.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            errList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnErrInfoReturn --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');
        if (errList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("errList = ");
            errList.print(os, indent + 2);
        }
        // After errList this ends the line of the list's closing brace; with no errList it follows
        // the line already ended by the comma.
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
