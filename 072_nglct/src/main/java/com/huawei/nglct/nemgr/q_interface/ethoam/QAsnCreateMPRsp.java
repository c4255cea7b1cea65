/*
 * Carries the reply to an MP create request: a result block and an optional list of MP entries,
 * encoded as one SEQUENCE. result is always written and read; mpInfoList is written only when
 * non-null, under an implicit tag from buildTag(2, 0), and deserialize creates it only when that
 * element is present. Code reading a decoded reply therefore has to check mpInfoList for null.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 该类定义了创建MP的返回信息
 *
 */
@Deprecated
public class QAsnCreateMPRsp implements FStruct {
    /**
     * 结果信息
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * MP信息列表
     */
    public QFAsnMPInfoList mpInfoList = null;

    /**
     * 构造函数
     */
    public QAsnCreateMPRsp() {
    }

    /**
     * 根据操作建立QAsnCreateMPRsp(创建MP的返回信息)对象
     * @param arg QAsnCreateMPRsp(创建MP的返回信息)对象
     */
    public QAsnCreateMPRsp(QAsnCreateMPRsp arg) {
        // arg.mpInfoList is optional and may be null; the copy's list then stays null.
        result = new QAsnErrInfoReturn(arg.result);
        mpInfoList = arg.mpInfoList == null ? null : new QFAsnMPInfoList(arg.mpInfoList);
    }

    /**
     * 序列化操作
     * @param enc 编码
     * @throws FStruException 异常
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        // An implicit tag replaces the list's own SEQUENCE OF tag so the decoder can tell the
        // optional element apart; setNextImplicit must come right before the list it tags.
        if (mpInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            mpInfoList.serialize(enc);
        }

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
        // A new list is made only when the tagged element is present; otherwise mpInfoList keeps
        // its current value, null on a fresh object. The same tag is set on the decoder as
        // serialize uses, or the list would not match.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            mpInfoList = new QFAsnMPInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            mpInfoList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * 输出属性信息
     * @param os 输出流
     * @param indent 缩进值
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        // With no list, the line after the comma following result holds only the closing brace.
        if (mpInfoList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mpInfoList = ");
            mpInfoList.print(os, indent + 2);
        }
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
