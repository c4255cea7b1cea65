/*
 * Holds a reply made of an error-result block and one protection-group record. Each part is a
 * nested structure that serializes itself inside this object's sequence. The order, result then
 * singlePG, has to match between serialize and deserialize.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetSinglePGRsp implements FStruct {
    /**
     * Both fields start as fresh instances, so deserialize can fill them in place without first
     * creating them.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnPGInfo singlePG = new QAsnPGInfo();

    public QAsnGetSinglePGRsp() {
    }

    /**
     * Builds new nested objects from the source's parts through their copy constructors instead of
     * storing the source's references. A null arg raises NullPointerException.
     */
    public QAsnGetSinglePGRsp(QAsnGetSinglePGRsp arg) {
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
     * Each nested value is printed after its "name = " label at indent + 2. Every level of nesting
     * therefore shifts its contents two more spaces to the right.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetSinglePGRsp --");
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
