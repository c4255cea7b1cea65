package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取指定NE当前存在的交叉列表响应消息 (GetAllXCRsp)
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
 * <td>total</td>
 * <td>INTEGER</td>
 * <td>1</td>
 * <td></td>
 * <td>满足请求条件的交叉总数</td>
 * </tr>
 * <tr>
 * <td>curr</td>
 * <td>INTEGER</td>
 * <td>1</td>
 * <td></td>
 * <td>本次报告交叉数</td>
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
 * <td>QAsnXCInfoPairList</td>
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
 * GetAllXCRsp = SEQUENCE {
 * 	total		INTEGER , 
 * 	curr		INTEGER , 
 * 	result		QAsnErrInfoReturn, 
 * 	xcList	QAsnXCInfoPairList}
 * </pre>
 * </td>
 * </tr>
 * </table>
 *
 * @deprecated
 */
@Deprecated
public class QAsnGetAllXCRsp implements FStruct {
    /**
     * total is the number of cross-connects that match the request, and curr is the number in this
     * response; the code does not check that curr <= total or that curr equals the size of xcList.
     */
    public int total;
    public int curr;
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnXCInfoPairList xcList = new QAsnXCInfoPairList();

    public QAsnGetAllXCRsp() {
    }

    /**
     * Primitives are copied by value and nested structures through their copy constructors, so the
     * copy is independent of arg.
     */
    public QAsnGetAllXCRsp(QAsnGetAllXCRsp arg) {
        this.total = arg.total;
        this.curr = arg.curr;
        this.result = new QAsnErrInfoReturn(arg.result);
        this.xcList = new QAsnXCInfoPairList(arg.xcList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // Two consecutive untagged INTEGERs can only be told apart by position, so total must stay
        // ahead of curr.
        enc.serializeInteger(total);
        enc.serializeInteger(curr);
        result.serialize(enc);
        xcList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Reads in the same order as serialize; swapping these lines would silently exchange total
        // and curr.
        total = dec.deserializeIntegerAsInt();
        curr = dec.deserializeIntegerAsInt();
        result.deserialize(dec);
        xcList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetAllXCRsp --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("total = ");
        os.print(total);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("curr = ");
        os.print(curr);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("result = ");
        result.print(os, indent + 2);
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
