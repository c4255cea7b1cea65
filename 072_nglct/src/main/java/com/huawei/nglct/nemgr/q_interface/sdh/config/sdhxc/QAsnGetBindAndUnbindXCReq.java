package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取指定NE绑定的未删除的交叉列表请求消息 (GetBindAndUnbindXCReq )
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
 * <td>userID</td>
 * <td>INTEGER</td>
 * <td>1</td>
 * <td></td>
 * <td></td>
 * </tr>
 * <tr>
 * <td>cpIndex</td>
 * <td>QAsnCPIndex</td>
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
 * GetBindAndUnbindXCReq = SEQUENCE {
 * 	userID	INTEGER, 
 * 	cpIndex	QAsnCPIndex}
 * </pre>
 * </td>
 * </tr>
 * </table>
 *
 * @deprecated
 */
@Deprecated
public class QAsnGetBindAndUnbindXCReq implements FStruct {

    /**
     * userID has no absence marker and is always encoded, even when it is 0.
     */
    public int userID;
    public QAsnCPIndex cpIndex = new QAsnCPIndex();

    public QAsnGetBindAndUnbindXCReq() {
    }

    /**
     * cpIndex is copied through its copy constructor, so the copy does not alias arg's index.
     */
    public QAsnGetBindAndUnbindXCReq(QAsnGetBindAndUnbindXCReq arg) {
        this.userID = arg.userID;
        this.cpIndex = new QAsnCPIndex(arg.cpIndex);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The order userID, then cpIndex, is the positional wire order that deserialize relies on.
        enc.serializeInteger(userID);
        cpIndex.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Reads mirror serialize; neither field is optional here.
        userID = dec.deserializeIntegerAsInt();
        cpIndex.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetBindAndUnbindXCReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("cpIndex = ");
        cpIndex.print(os, indent + 2);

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
