/*
 * Holds the reply to the port-info query: an execution result followed by a list of per-port
 * information, encoded as one sequence with no optional parts. serialize and deserialize visit the
 * two parts in the same order inside a sequence closed by finishedBy. deserialize fills the
 * existing nested objects in place. print writes them as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GetOTNPortInfo应答消息
 */
@Deprecated
public class QAsnGetOTNPortInfoRsp implements FStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();          // 消息执行结果
    public QAsnOTNPortInfoList portInfoList = new QAsnOTNPortInfoList();   // 端口相关信息列表

    public QAsnGetOTNPortInfoRsp() {
    }

    /**
     * Creates new result and list objects from arg's rather than sharing them; arg must not be
     * null.
     */
    public QAsnGetOTNPortInfoRsp(QAsnGetOTNPortInfoRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.portInfoList = new QAsnOTNPortInfoList(arg.portInfoList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        this.result.serialize(enc);
        this.portInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Order must match serialize: result first, then the list.
        this.result.deserialize(dec);
        this.portInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetOTNPortInfoRsp --");
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("portInfoList = ");
        this.portInfoList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; os.print(' '), ++ii);
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
