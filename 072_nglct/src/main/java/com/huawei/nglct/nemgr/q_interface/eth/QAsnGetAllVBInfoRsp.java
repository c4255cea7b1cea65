/*
 * Response message for virtual-binding details: a result record followed by the list of
 * virtual-binding records, encoded as one sequence. serialize and deserialize delegate to the two
 * nested objects in the same order, result first. Both start non-null, so a new response can be
 * decoded into at once. print lays each part out under its field name, two columns deeper than the
 * response.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取以太网虚绑定信息列表回应;
 */
@Deprecated
public class QAsnGetAllVBInfoRsp implements FStruct {
    /**
     * 返回结果;
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /**
     * 虚绑定信息列表
     */
    public QAsnVBInfoList vbInfoList = new QAsnVBInfoList();

    /**
     * 默认构造器
     */
    public QAsnGetAllVBInfoRsp() {
    }

    /**
     * 构造器
     * @param arg QAsnGetAllVBInfoRsp
     */
    public QAsnGetAllVBInfoRsp(QAsnGetAllVBInfoRsp arg) {
        // Both parts are built anew through their own copy constructors instead of pointing at the
        // source's objects.
        this.result = new QAsnErrInfoReturn(arg.result);
        this.vbInfoList = new QAsnVBInfoList(arg.vbInfoList);
    }

    /**
     * 序列化函数
     * @param enc Encoder
     * @throws FStruException 异常类
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.vbInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化函数
     * @param dec Decoder
     * @throws FStruException 异常类
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The result is decoded before the list to match the order serialize writes them; swapping
        // either side alone would misread the data.
        this.result.deserialize(dec);
        this.vbInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * 可变参数屏显
     * @param os PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent) {
        // The header ends its own line, each field starts at indent+2, and the closing brace is
        // left without a newline so an enclosing printer can place a comma after it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vbInfoList = ");
        this.vbInfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 屏显函数
     * @param os PrintStream
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
