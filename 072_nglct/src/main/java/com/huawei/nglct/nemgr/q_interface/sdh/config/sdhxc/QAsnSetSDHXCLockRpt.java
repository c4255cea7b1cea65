/*
 * Carries a user ID, a lock state and a list of cross-connect pairs as one fstru SEQUENCE, with a
 * matching decoder and text dump. The two integers are written before the list and must be read in
 * that same order. The list object is created by the constructor and filled in place by
 * deserialize.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSetSDHXCLockRpt implements FStruct {

    public int userID;

    /**
     * Both integers are written and read as they are, with no range check on either side.
     */
    public int lockState;

    public QAsnXCInfoPairList xcList;

    public QAsnSetSDHXCLockRpt() {
        xcList = new QAsnXCInfoPairList();
    }

    /**
     * userID and lockState are copied by value, while xcList is rebuilt through the
     * QAsnXCInfoPairList copy constructor.
     */
    public QAsnSetSDHXCLockRpt(final com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc.QAsnSetSDHXCLockRpt arg) {
        userID = arg.userID;
        lockState = arg.lockState;
        xcList = new QAsnXCInfoPairList(arg.xcList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(lockState);
        xcList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // deserializeIntegerAsInt matches the int fields, and serialize writes them with
        // serializeInteger in the same positions.
        userID = dec.deserializeIntegerAsInt();
        lockState = dec.deserializeIntegerAsInt();
        xcList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnSetSDHXCLockRpt --");
        os.println("{ -- SEQUENCE --");
        /* begin section userID */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        /* end section userID */
        /* begin section lockState */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lockState = ");
        os.print(lockState);
        os.println(',');
        /* end section lockState */
        /* begin section xcList */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xcList = ");
        xcList.print(os, indent + 2);
        os.println();
        /* end section xcList */
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
