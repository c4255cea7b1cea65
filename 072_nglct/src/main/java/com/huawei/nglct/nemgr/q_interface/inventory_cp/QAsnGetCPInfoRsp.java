/*
 * Packs an error-info result and a list of CP info entries into one sequence and back. Both parts
 * are mandatory and are handled in the same order by serialize, deserialize and print. Each part
 * does its own encoding through its class.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN of GET_CP_INFO rsp.
 */
@Deprecated
public class QAsnGetCPInfoRsp implements FStruct {

    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnCPInfoList cpInfoList = new QAsnCPInfoList();

    public QAsnGetCPInfoRsp() {
        //do nothing
    }

    public QAsnGetCPInfoRsp(QAsnGetCPInfoRsp arg) {
        // Both parts are rebuilt with their copy constructors, so the copy holds new objects
        // rather than arg's references.
        result = new QAsnErrInfoReturn(arg.result);
        cpInfoList = new QAsnCPInfoList(arg.cpInfoList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        cpInfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Both fields are decoded in place into the instances created at construction, with result
        // first to match serialize.
        result.deserialize(dec);
        cpInfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetCPInfoRsp --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        // The comma goes after the nested result, and the closing brace of the whole record
        // follows the list on its own line.
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpInfoList = ");
        cpInfoList.print(os, indent + 2);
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
