/*
 * Holds the outcome of configuring linear MSP protection groups: the list of successfully
 * configured pairs and a result record. Both are encoded as a SEQUENCE of exactly these two parts,
 * in that order, with no optional fields. Both fields start as new objects, so serialize,
 * deserialize and print call them without null checks unless a caller sets one to null. Decoding
 * fills the existing objects in place rather than replacing them.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 配置一个或多个线性复用保护组操作执行的结果，对应的ASN消息：QAsnCreateLMSPRsp。
 */
@Deprecated
public class QAsnCreateLMSPRsp implements FStruct {
    /**
     * 配置线性复用保护组成功的列表。
     */
    public QAsnLMSPNOPairList succList = new QAsnLMSPNOPairList();

    /**
     * 结果信息。
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * 构造函数。
     */
    public QAsnCreateLMSPRsp() {
    }

    /**
     * 构造函数。
     *
     * @param arg 参数
     */
    public QAsnCreateLMSPRsp(QAsnCreateLMSPRsp arg) {
        // Both parts are rebuilt through their own copy constructors, so the copy never holds
        // arg's succList or result object itself.
        this.succList = new QAsnLMSPNOPairList(arg.succList);
        this.result = new QAsnErrInfoReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        // The order succList then result must match deserialize exactly, because neither part
        // carries a tag that would identify it.
        this.succList.serialize(enc);
        this.result.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        this.succList.deserialize(dec);
        this.result.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * No header line naming the message is printed; output starts at the opening brace. The final
     * '}' is left without a newline for the enclosing printer to follow.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("succList = ");
        succList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        result.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
