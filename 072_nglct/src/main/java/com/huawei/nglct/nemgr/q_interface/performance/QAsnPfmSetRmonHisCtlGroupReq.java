/*
 * Carries a request to set RMON history control entries on one network element: an integer neID
 * followed by a list of control entries. The two fields are encoded inside one sequence in that
 * order and decoded in the same order, and print writes an indented dump of both.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 下发RMON历史控制表请求
 */
public class QAsnPfmSetRmonHisCtlGroupReq implements FStruct {

    /**
     * 网元ID
     */
    public int neID;

    /**
     * 控制表
     */
    public QAsnPfmRmonHisCtlGroupList rmonHisCtlGroup = new QAsnPfmRmonHisCtlGroupList();

    public QAsnPfmSetRmonHisCtlGroupReq() {
        // empty
    }

    /**
     * The new list object shares the source's entry objects, because the list copy constructor
     * adds the same references.
     */
    public QAsnPfmSetRmonHisCtlGroupReq(QAsnPfmSetRmonHisCtlGroupReq other) {
        this.neID = other.neID;
        this.rmonHisCtlGroup = new QAsnPfmRmonHisCtlGroupList(other.rmonHisCtlGroup);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        this.rmonHisCtlGroup.serialize(enc);
        enc.finishedBy(seqNr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        // Decoded entries are appended to the existing list, so an instance that is reused while
        // it still holds entries keeps the old ones ahead of the new.
        this.rmonHisCtlGroup.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPfmSetRmonHisCtlGroupReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("rmonHisCtlGroup = ");
        this.rmonHisCtlGroup.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
