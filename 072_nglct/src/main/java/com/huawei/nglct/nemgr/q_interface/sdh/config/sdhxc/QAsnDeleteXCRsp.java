/*
 * Holds the reply to a cross-connection delete: an idList of tiny integers followed by an
 * ErrInfoReturn result. serialize and deserialize open a SEQUENCE and hand each field to its own
 * serialize or deserialize in that same order. Each closes the sequence with the number its
 * opening call returned. Neither element is tagged, so swapping the two calls on one side makes
 * the other side read the wrong type. print writes both fields as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 交叉删除响应消息 (DeleteXCRsp )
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
 * <td>idList</td>
 * <td>QAsnTinyIntList</td>
 * <td>1</td>
 * <td></td>
 * <td></td>
 * </tr>
 * <tr>
 * <td>result</td>
 * <td>QAsnErrInfoReturn</td>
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
 * DeleteXCRsp = SEQUENCE {
 * 	idList	QAsnTinyIntList , 
 * 	result	QAsnErrInfoReturn }
 * </pre>
 * </td>
 * </tr>
 * </table>
 *
 * @deprecated
 */
@Deprecated
public class QAsnDeleteXCRsp implements FStruct {
    public QAsnTinyIntList idList = new QAsnTinyIntList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnDeleteXCRsp() {
    }

    /**
     * Each field is rebuilt through its own copy constructor instead of being shared with arg.
     */
    public QAsnDeleteXCRsp(QAsnDeleteXCRsp arg) {
        this.idList = new QAsnTinyIntList(arg.idList);
        this.result = new QAsnErrInfoReturn(arg.result);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        idList.serialize(enc);
        result.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // deserialize fills the existing idList and result objects in place rather than allocating
        // new ones, which is why both fields start out non-null.
        idList.deserialize(dec);
        result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnDeleteXCRsp --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("idList = ");
        // The nested value prints with indent + 2, so its own inner lines sit deeper than this
        // structure's field lines.
        idList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("result = ");
        result.print(os, indent + 2);

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        // No newline follows the closing brace, so an enclosing print can put its comma directly
        // after it.
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
