/*
 * Holds a reply made of an ErrInfoReturn result followed by a QAsnNotTDCPList, encoded and decoded
 * as a two-element SEQUENCE through the fstru Encoder and Decoder and printed as indented text.
 * Neither element is optional or tagged, so serialize, deserialize and print all keep the order
 * result then cpList.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取指定NE上连接点设置响应消息 (GetNECPLimitRsp )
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
 * <td>cpList</td>
 * <td>QAsnNotTDCPList</td>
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
 * GetNECPLimitRsp = SEQUENCE {
 * 	result	QAsnErrInfoReturn, 
 * 	cpList	QAsnNotTDCPList}
 * </pre>
 * </td>
 * </tr>
 * </table>
 *
 * @deprecated
 */
@Deprecated
public class QAsnGetNECPLimitRsp implements FStruct {

    /**
     * Both fields start non-null so serialize, deserialize and print can call into them without
     * checks. deserialize fills these same instances.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnNotTDCPList cpList = new QAsnNotTDCPList();

    public QAsnGetNECPLimitRsp() {
    }

    /**
     * result and cpList are each rebuilt through their own copy constructors rather than shared
     * with arg.
     */
    public QAsnGetNECPLimitRsp(QAsnGetNECPLimitRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.cpList = new QAsnNotTDCPList(arg.cpList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        cpList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Both fields are read by position alone, filling the existing objects, so the stream must
        // hold result before cpList.
        result.deserialize(dec);
        cpList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetNECPLimitRsp --");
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

        os.print("cpList = ");
        // cpList is the last field, so no comma follows it. The newline and the brace at indent
        // close the structure.
        cpList.print(os, indent + 2);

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
