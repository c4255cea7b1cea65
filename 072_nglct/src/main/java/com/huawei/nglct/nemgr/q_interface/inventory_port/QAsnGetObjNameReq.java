/*
 * Encodes a name lookup request: a user ID and a port index list, written and read in that order
 * inside one sequence. Both fields are mandatory, so the encoding has a fixed shape. deserialize
 * overwrites userID and refills the existing list object. print gives an indented text view with
 * fields at indent + 2.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetObjNameReq implements FStruct {
    public int userID;
    public QAsnPortIndexList objInfoList = new QAsnPortIndexList();

    public QAsnGetObjNameReq() {
    }

    /**
     * Makes its own list from arg's list; arg must not be null.
     */
    public QAsnGetObjNameReq(QAsnGetObjNameReq arg) {
        this.userID = arg.userID;
        this.objInfoList = new QAsnPortIndexList(arg.objInfoList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // finishedBy must receive this number to close the sequence opened here.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        this.objInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeIntegerAsInt();
        this.objInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Header lines print unindented; only field lines and the closing brace use indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetObjNameReq --");
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("objInfoList = ");
        this.objInfoList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; os.print(' '), ++ii);
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
