/*
 * Carries the reply to an MP delete request: a single result block and a list of MP entries, both
 * always present and encoded in that order inside one SEQUENCE. Each method hands the two members
 * to their own serialize, deserialize, print or copy constructor and only adds the SEQUENCE
 * framing and indentation.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 该类定义了删除MP的返回信息
 *
 */
@Deprecated
public class QAsnDelMPRsp implements FStruct {
    /**
     * 返回信息
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    /**
     * MP信息列表
     */
    public QFAsnMPInfoList mpinfoList = new QFAsnMPInfoList();

    /**
     * 构造函数
     */
    public QAsnDelMPRsp() {
    }

    /**
     * 根据操作建立QAsnDelMPRsp(删除MP的返回信息)对象
     * @param arg QAsnDelMPRsp(删除MP的返回信息)对象
     */
    public QAsnDelMPRsp(QAsnDelMPRsp arg) {
        // Both members go through their copy constructors, so the copy holds its own result and
        // list objects rather than arg's.
        result = new QAsnSingleReturn(arg.result);
        mpinfoList = new QFAsnMPInfoList(arg.mpinfoList);
    }

    /**
     * 序列化操作
     * @param enc 编码
     * @throws FStruException 异常
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // result precedes the list and neither is optional, so they are written and read by
        // position with no tag checks.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        mpinfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化操作
     * @param dec 解码
     * @throws FStruException 异常
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        mpinfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * 输出属性信息
     * @param os 输出流
     * @param indent 缩进值
     */
    @Override
    public void print(PrintStream os, int indent) {
        // Nested members are printed at indent + 2, one level deeper than this sequence; the
        // closing brace is not followed by a newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mpinfoList = ");
        mpinfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 输出属性信息
     * @param os 输出流
     */
    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
