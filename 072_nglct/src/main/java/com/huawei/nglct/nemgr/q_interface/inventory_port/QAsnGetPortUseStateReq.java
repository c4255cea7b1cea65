/*
 * Encodes a port use-state request made of a user ID and a port index list, written and read in
 * that order inside one sequence with no optional parts. deserialize replaces userID and refills
 * the existing list object in place. print gives an indented text view.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetPortUseStateReq implements FStruct {
    public int userID;                  //用户ID
    public QAsnPortIndexList portIndexList = new QAsnPortIndexList();   //端口索引列表

    public QAsnGetPortUseStateReq() {
    }

    /**
     * The list is rebuilt from arg's rather than shared; arg must not be null.
     */
    public QAsnGetPortUseStateReq(QAsnGetPortUseStateReq arg) {
        this.userID = arg.userID;
        this.portIndexList = new QAsnPortIndexList(arg.portIndexList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // Opening the sequence before writing fields and passing its number to finishedBy
        // afterwards keeps both fields inside it.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        this.portIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {

        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeIntegerAsInt();
        this.portIndexList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetPortUseStateReq --");
        os.println("{ -- SEQUENCE --");

        int ii;
        // Every field line starts with indent + 2 spaces; for indent 2 that is four spaces, and
        // the closing brace gets two.
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("portIndexList = ");
        this.portIndexList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; os.print(' '), ++ii);
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
