/*
 * Holds a request for the cross-connections on a list of NEs, together with a layer-rate list and
 * a QAsnXCExpectedTemplate. It is carried through the fstru Encoder and Decoder as a four-element
 * SEQUENCE. Every element is mandatory and untagged, so serialize and deserialize rely only on
 * position: userID, neIDList, levelList, reqAttrs. print renders the same fields in the same
 * order.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnLayerRateList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取指定NE当前存在的交叉列表请求消息 (GetAllXCReq)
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
 * <td>neIDList</td>
 * <td>QAsnNEIDList</td>
 * <td>1</td>
 * <td></td>
 * <td></td>
 * </tr>
 * <tr>
 * <td>levelList</td>
 * <td>QAsnLayerRateList</td>
 * <td>1</td>
 * <td></td>
 * <td></td>
 * </tr>
 * <tr>
 * <td>reqAttrs</td>
 * <td>QAsnXCExpectedTemplate</td>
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
 * GetAllXCReq = SEQUENCE {
 * 	userID		INTEGER, 
 * 	neIDList	QAsnNEIDList, 
 * 	levelList	QAsnLayerRateList, 
 * 	reqAttrs	QAsnXCExpectedTemplate }
 * </pre>
 * </td>
 * </tr>
 * </table>
 *
 * @deprecated
 */
@Deprecated
public class QAsnGetAllXCReq implements FStruct {
    /**
     * No explicit default, so a request whose userID was never set is encoded with Java's default
     * of 0.
     */
    public int userID;
    /**
     * The three nested fields start as empty instances. serialize can therefore run on a fresh
     * object without null checks, and deserialize fills them in place.
     */
    public QAsnNEIDList neIDList = new QAsnNEIDList();
    public QAsnLayerRateList levelList = new QAsnLayerRateList();
    public QAsnXCExpectedTemplate reqAttrs = new QAsnXCExpectedTemplate();

    public QAsnGetAllXCReq() {
    }

    /**
     * userID is copied by value and each nested field through its own copy constructor, so the
     * copy does not share those objects with arg.
     */
    public QAsnGetAllXCReq(QAsnGetAllXCReq arg) {
        this.userID = arg.userID;

        this.neIDList = new QAsnNEIDList(arg.neIDList);
        this.levelList = new QAsnLayerRateList(arg.levelList);
        this.reqAttrs = new QAsnXCExpectedTemplate(arg.reqAttrs);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // userID is written first as a plain INTEGER, and deserialize reads it back with
        // deserializeIntegerAsInt at the same position.
        enc.serializeInteger(userID);
        neIDList.serialize(enc);
        levelList.serialize(enc);
        reqAttrs.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();
        neIDList.deserialize(dec);
        levelList.deserialize(dec);
        reqAttrs.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetAllXCReq --");
        os.println("{ -- SEQUENCE --");

        // Each field line is indented by indent + 2 and ends with a comma, except the last one,
        // reqAttrs. For example, with indent 2 fields start at column 4 and nested values print
        // with indent 4.
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("levelList = ");
        levelList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("reqAttrs = ");
        reqAttrs.print(os, indent + 2);

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        // The closing brace goes back to indent alone and has no newline after it, leaving the
        // line end to the caller.
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
