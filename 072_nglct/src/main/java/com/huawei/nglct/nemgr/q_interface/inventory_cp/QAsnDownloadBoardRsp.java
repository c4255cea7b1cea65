/*
 * Wraps a single error-info result in a sequence. Its encoding, decoding and printing are
 * delegated to QAsnErrInfoReturn; this class adds only the sequence framing and the indented
 * label.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * DOWNLOAD_BOARD_RPT.
 */
@Deprecated
public class QAsnDownloadBoardRsp implements FStruct {

    /**
     * Never null: it is created here, rebuilt by the copy constructor from arg's result, and
     * filled in place by deserialize.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnDownloadBoardRsp() {
        // do nothing
    }

    public QAsnDownloadBoardRsp(QAsnDownloadBoardRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The result is read into the existing instance with no optional check, so the sequence
        // must contain it.
        result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnDownloadBoardRsp --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
