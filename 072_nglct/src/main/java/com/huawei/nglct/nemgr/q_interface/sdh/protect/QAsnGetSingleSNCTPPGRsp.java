/*
 * Holds a reply made of an error-result block and one protection-group record. It is built and
 * read the same way as the plain single-group reply. serialize and deserialize delegate to the
 * nested objects in the fixed order result then singlePG, inside one enclosing sequence.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetSingleSNCTPPGRsp implements FStruct {
    /**
     * Starts non-null because deserialize writes into the existing object rather than creating a
     * new one.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnPGInfo singlePG = new QAsnPGInfo();

    public QAsnGetSingleSNCTPPGRsp() {
    }

    /**
     * Builds new nested objects through their copy constructors, so the new reply does not hold
     * the same references as arg.
     */
    public QAsnGetSingleSNCTPPGRsp(QAsnGetSingleSNCTPPGRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
        singlePG = new QAsnPGInfo(arg.singlePG);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        singlePG.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        singlePG.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested values print their own lines at indent + 2. A comma follows result but not singlePG,
     * so the last entry has no trailing comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetSingleSNCTPPGRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("singlePG = ");
        singlePG.print(os, (indent + 2));
        os.println();
        for (int ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
