/*
 * Carries the reply to a set request for RMON history control entries: an error-info result, the
 * network element ID and the resulting list of control entries. serialize and deserialize handle
 * the three inside one sequence in the order result, neID, list. print dumps them with a comma
 * after every field but the last.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 下发RMON历史控制表响应
 */
public class QAsnPfmSetRmonHisCtlGroupRsp implements FStruct {

    /**
     * 返回码
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * 网元ID
     */
    public int neID;

    /**
     * 控制表
     */
    public QAsnPfmRmonHisCtlGroupList rmonHisCtlGroup = new QAsnPfmRmonHisCtlGroupList();

    public QAsnPfmSetRmonHisCtlGroupRsp() {
        // empty
    }

    /**
     * result is rebuilt through its copy constructor, while the new entry list shares the source's
     * entry objects.
     */
    public QAsnPfmSetRmonHisCtlGroupRsp(QAsnPfmSetRmonHisCtlGroupRsp other) {
        this.result = new QAsnErrInfoReturn(other.result);
        this.neID = other.neID;
        this.rmonHisCtlGroup = new QAsnPfmRmonHisCtlGroupList(other.rmonHisCtlGroup);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number marks the open sequence and is handed to finishedBy after the last
        // field.
        int seqNr = enc.serializeSequence();
        this.result.serialize(enc);
        enc.serializeInteger(this.neID);
        this.rmonHisCtlGroup.serialize(enc);
        enc.finishedBy(seqNr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // The order result, neID, list must match serialize, and rmonHisCtlGroup.deserialize
        // appends to the current list rather than replacing it.
        int seqNr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.neID = dec.deserializeIntegerAsInt();
        this.rmonHisCtlGroup.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPfmSetRmonHisCtlGroupRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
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
