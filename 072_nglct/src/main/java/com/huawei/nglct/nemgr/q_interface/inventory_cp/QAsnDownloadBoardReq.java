/*
 * Encodes, decodes and prints a request holding a user ID, a CP index and an optional integer
 * mutex flag, all inside one sequence. The flag uses -1 as its absent marker: serialize and print
 * skip it at -1. deserialize overwrites it only when the tagged element is present.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * DOWNLOAD_BOARD_REQ.
 */
@Deprecated
public class QAsnDownloadBoardReq implements FStruct {

    public int userID;

    public QAsnCPIndex cpIndex = new QAsnCPIndex();
    /**
     * -1 is the absent marker, so a flag whose real value is -1 cannot be sent; it is simply
     * omitted.
     */
    public int mutexFlag = -1;

    public QAsnDownloadBoardReq() {
        // do nothing
    }

    public QAsnDownloadBoardReq(QAsnDownloadBoardReq arg) {
        userID = arg.userID;
        cpIndex = new QAsnCPIndex(arg.cpIndex);
        mutexFlag = arg.mutexFlag;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        cpIndex.serialize(enc);

        if (-1 != mutexFlag) {
            // Tagged implicitly with (2, 0). deserialize tests for and sets the same tag, so both
            // sides must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(mutexFlag);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();
        cpIndex.deserialize(dec);
        // If the element is absent, mutexFlag keeps its current value, which is -1 on a fresh
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            mutexFlag = dec.deserializeIntegerAsInt();
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnDownloadBoardReq --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpIndex = ");
        cpIndex.print(os, indent + 2);
        os.println(',');

        // When mutexFlag is -1, only the line break below is printed, so the body ends with the
        // cpIndex line and its comma.
        if (-1 != mutexFlag) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mutexFlag = ");
            os.print(mutexFlag);
        }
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
