/*
 * Holds the reply to a port use-state request: an execution result and a list of use states,
 * encoded in that order as one sequence with both parts required. deserialize refills the existing
 * result and list objects rather than replacing them. print writes an indented text form.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetPortUseStateRsp implements FStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn(); // 消息执行结果
    public QAsnPortUseStateList portUseStateList = new QAsnPortUseStateList(); // 端口使用状态列表

    public QAsnGetPortUseStateRsp() {
    }

    /**
     * Builds new result and list objects from arg's; arg must not be null.
     */
    public QAsnGetPortUseStateRsp(QAsnGetPortUseStateRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.portUseStateList = new QAsnPortUseStateList(arg.portUseStateList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        this.result.serialize(enc);
        this.portUseStateList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        // Reading must follow serialize's order: result, then the use-state list.
        int seq_nr = dec.deserializeSequence();

        this.result.deserialize(dec);
        this.portUseStateList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetPortUseStateRsp --");
        os.println("{ -- SEQUENCE --");

        int ii;
        // Nested values print at indent + 2, so each level of nesting adds two spaces.
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; os.print(' '), ++ii);
        os.print("portUseStateList = ");
        this.portUseStateList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; os.print(' '), ++ii);
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
