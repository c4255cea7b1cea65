/*
 * Holds a user ID and a list of squelch node info entries, and encodes, decodes or prints them as
 * one SEQUENCE with userID first and the list second. serialize and deserialize must keep that
 * order to stay in step.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSetSquelchNodeMapReq implements FStruct {

    public int userID;

    public QAsnSquelchNodeInfoList nodeInfoList = new QAsnSquelchNodeInfoList();

    public QAsnSetSquelchNodeMapReq() {
    }

    public QAsnSetSquelchNodeMapReq(QAsnSetSquelchNodeMapReq arg) {
        this.userID = arg.userID;
        // The copy gets its own list object, but QAsnSquelchNodeInfoList's copy constructor adds
        // the same element objects. Changing an entry reached through the copy therefore also
        // changes it in the source.
        this.nodeInfoList = new QAsnSquelchNodeInfoList(arg.nodeInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.nodeInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        // The list's deserialize appends to whatever entries it already holds. Decoding into a
        // reused object keeps the old entries ahead of the new ones.
        this.nodeInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSetSquelchNodeMapReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("nodeInfoList = ");
        this.nodeInfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
