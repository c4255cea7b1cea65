/*
 * Holds a report made of a taskFlag byte string and an xcList, moved through the fstru Encoder and
 * Decoder as a two-element SEQUENCE and printed as indented text. Neither field has a tag or a
 * presence check. serialize and deserialize therefore always handle both, and always in the order
 * taskFlag then xcList.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 交叉创建通知消息 (CreateXCRpt)</p>
 * <p>
 * <table border="1">
 * <tr><td>数据项 </td><td>类型 </td><td>个数 </td><td>范围或值 </td><td>描述 </td></tr>
 * <tr><td>taskFlag </td><td>DESC </td><td>1 </td><td> </td><td>
 * 由北向应用接口实现，区别交叉请求消息和交叉响应消息的对应关系 </td></tr>
 * <tr><td>xcList </td><td>QAsnXCInfoPairList </td><td>1 </td><td> </td><td> </td></tr>
 * </table>
 * <p>
 * <table border="1">
 * <tr><td>
 * <pre>
 * CreateXCRpt = SEQUENCE {
 * 	taskFlag	DESC, 
 * 	xcList	XCInfoPairList }
 * </pre>
 * </td></tr>
 * </table>
 *
 * @deprecated
 */
@Deprecated
public class QAsnCreateXCRpt implements FStruct {
    /**
     * Has no initial value, unlike xcList, so it stays null until assigned or decoded.
     */
    public byte[] taskFlag;
    public QAsnXCInfoPairList xcList = new QAsnXCInfoPairList();

    public QAsnCreateXCRpt() {
    }

    /**
     * Reads arg.taskFlag.length without a null check, so arg must already have a taskFlag or this
     * throws NullPointerException. The bytes are copied into a new array, and xcList goes through
     * its own copy constructor.
     */
    public QAsnCreateXCRpt(QAsnCreateXCRpt arg) {
        this.taskFlag = new byte[arg.taskFlag.length];
        System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        this.xcList = new QAsnXCInfoPairList(arg.xcList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // Written without an implicit tag, so the decoder finds it only by its position as the
        // first element.
        enc.serializeOctetString(taskFlag);
        xcList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        taskFlag = dec.deserializeOctetString();
        xcList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCreateXCRpt --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("taskFlag = ");
        // An IOException from FormatedOutputStream is replaced by a placeholder text, so the
        // xcList part still prints.
        try {
            (new FormatedOutputStream(os)).write(taskFlag);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("xcList = ");
        xcList.print(os, indent + 2);

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
