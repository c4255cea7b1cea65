/*
 * Holds the reply to a port-name request: a single-result status and a list of port-name entries,
 * both required and encoded in that order as one sequence. deserialize reads them in the same
 * order into the existing nested objects. print writes an indented text form.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetPortnameRsp implements FStruct {
    public QAsnSingleReturn result = new QAsnSingleReturn(); // 消息执行结果
    public QAsnPortnameInfoList portnameInfoList = new QAsnPortnameInfoList(); // 端口名称信息列表

    public QAsnGetPortnameRsp() {
    }

    /**
     * Fresh result and list objects are built from arg's; arg must not be null.
     */
    public QAsnGetPortnameRsp(QAsnGetPortnameRsp arg) {
        this.result = new QAsnSingleReturn(arg.result);
        this.portnameInfoList = new QAsnPortnameInfoList(arg.portnameInfoList);
    }


    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        this.result.serialize(enc);
        this.portnameInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        // finishedBy must get this number after both parts are read.
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.portnameInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetPortnameRsp --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; os.print(' '), ++ii) ;
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; os.print(' '), ++ii) ;
        os.print("portnameInfoList = ");
        this.portnameInfoList.print(os, indent + 2);
        os.println();

        // The closing brace sits at the caller's indent, two spaces left of the field lines, and
        // no newline follows it.
        for (ii = 0; ii < indent; os.print(' '), ++ii) ;
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
