/*
 * Holds the reply to a port-info request: a single-result status followed by a list of port
 * information. Both are always present and encoded as one sequence. serialize and deserialize
 * handle them in the same order between opening the sequence and finishedBy, and deserialize fills
 * the existing nested objects. print shows them as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GetPortInfo应答消息
 */
@Deprecated
public class QAsnGetPortInfoRsp implements FStruct {
    public QAsnSingleReturn result = new QAsnSingleReturn(); // 消息执行结果
    public QAsnPortInfoList portInfoList = new QAsnPortInfoList(); // 端口相关信息列表

    public QAsnGetPortInfoRsp() {
    }

    /**
     * Constructs fresh result and list objects from arg's; arg must not be null.
     */
    public QAsnGetPortInfoRsp(QAsnGetPortInfoRsp arg) {
        this.result = new QAsnSingleReturn(arg.result);
        this.portInfoList = new QAsnPortInfoList(arg.portInfoList);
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
        // The sequence number returned here is what finishedBy needs to close the element after
        // both parts are read.
        int seq_nr = dec.deserializeSequence();

        this.result.deserialize(dec);
        this.portInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetPortInfoRsp --");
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
