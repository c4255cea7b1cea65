/*
 * Encodes a port-name request: a user ID followed by a port index list inside one sequence, both
 * always present. serialize and deserialize visit the fields in that order and close the sequence
 * with finishedBy on the number returned when it was opened. print renders the request as indented
 * text.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetPortnameReq implements FStruct {
    public int userID;                  //用户ID
    public QAsnPortIndexList portIndexList = new QAsnPortIndexList();   //端口索引列表

    public QAsnGetPortnameReq() {
    }

    /**
     * Makes a new port list from arg's; arg must not be null.
     */
    public QAsnGetPortnameReq(QAsnGetPortnameReq arg) {
        this.userID = arg.userID;
        this.portIndexList = new QAsnPortIndexList(arg.portIndexList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        this.portIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The integer is read as an int to match the field; the list that follows is filled in
        // place.
        this.userID = dec.deserializeIntegerAsInt();
        this.portIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetPortnameReq --");
        os.println("{ -- SEQUENCE --");
        int ii;
        // The loop body is empty; the space is printed in the update clause, indent + 2 times.
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii) ;
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii) ;
        os.print("portIndexList = ");
        this.portIndexList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; os.print(' '), ++ii) ;
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
