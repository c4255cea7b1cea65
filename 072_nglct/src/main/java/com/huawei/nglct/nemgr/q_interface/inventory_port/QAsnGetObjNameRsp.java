/*
 * Holds the reply to a name lookup: a list of object names followed by error information, encoded
 * as one sequence. Unlike the other replies here, the list comes before the status part, and
 * deserialize must read them in that same order. Both parts always exist, so encoding has no
 * optional branches. print shows them as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetObjNameRsp implements FStruct {
    public QAsnObjNameList objNameList = new QAsnObjNameList();
    public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

    public QAsnGetObjNameRsp() {
    }

    /**
     * New list and error-info objects are built from arg's; arg must not be null.
     */
    public QAsnGetObjNameRsp(QAsnGetObjNameRsp arg) {
        this.objNameList = new QAsnObjNameList(arg.objNameList);
        this.errorInfo = new QAsnErrInfoReturn(arg.errorInfo);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        this.objNameList.serialize(enc);
        this.errorInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.objNameList.deserialize(dec);
        this.errorInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Called through print(os), indent is 0: fields get two leading spaces and the closing brace
     * none.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetObjNameRsp --");
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("objNameList = ");
        this.objNameList.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("errorInfo = ");
        this.errorInfo.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; os.print(' '), ++ii);
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
