/*
 * Holds a reply made of an ErrInfoReturn result followed by a QAsnXCGroupInfoList, moved through
 * the fstru Encoder and Decoder as a two-element SEQUENCE and printed as indented text. Both
 * elements are mandatory and untagged. The order, result then xcList, is all that tells them apart
 * on the wire, so serialize and deserialize must keep it.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取指定NE绑定的未删除的交叉列表响应消息 (GetBindAndUnbindXCRsp)
 * </p>
 * <p>
 * <table border="1">
 * <tr>
 * <td>数据项</td>
 * <td>类型</td>
 * <td>个数</td>
 * <td>范围或值</td>
 * <td>描述</td>
 * </tr>
 * <tr>
 * <td>result</td>
 * <td>QAsnErrInfoReturn</td>
 * <td>1</td>
 * <td></td>
 * <td></td>
 * </tr>
 * <tr>
 * <td>xcList</td>
 * <td>QAsnXCGroupInfoList</td>
 * <td>1</td>
 * <td></td>
 * <td></td>
 * </tr>
 * </table>
 * <p>
 * <table border="1">
 * <tr>
 * <td>
 * <pre>
 * GetBindAndUnbindXCRsp = SEQUENCE {
 * 	result		QAsnErrInfoReturn, 
 * 	xcList	QAsnXCGroupInfoList}
 * </pre>
 * </td>
 * </tr>
 * </table>
 *
 * @deprecated
 */
@Deprecated
public class QAsnGetBindAndUnbindXCRsp implements FStruct {

    /**
     * Both fields start as empty objects because deserialize fills these instances in place rather
     * than creating new ones.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnXCGroupInfoList xcList = new QAsnXCGroupInfoList();

    public QAsnGetBindAndUnbindXCRsp() {
    }

    /**
     * Each field goes through its own copy constructor, so the copy holds its own result and
     * xcList objects.
     */
    public QAsnGetBindAndUnbindXCRsp(QAsnGetBindAndUnbindXCRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.xcList = new QAsnXCGroupInfoList(arg.xcList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        xcList.serialize(enc);

        // finishedBy takes the number serializeSequence returned, closing the sequence opened at
        // the start of this method.
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);
        xcList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetBindAndUnbindXCRsp --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("result = ");
        // The nested result prints with indent + 2. The comma that follows lands right after its
        // closing brace, because nested print ends without a newline.
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("xcList = ");
        xcList.print(os, indent + 2);

        os.println();
        // The closing brace is indented by indent alone, one level less than the field lines, and
        // no newline follows it, so an enclosing print can append its comma.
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
