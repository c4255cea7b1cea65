package com.huawei.nglct.nemgr.q_interface.inventory_equipmenttree;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Q3接口实体
 * 查询物理位置信息请求参数
 */
@Deprecated
public class QAsnGetPhysicalLocationInfoReq implements FStruct {
    /**
     * 用户ID
     */
    public int userID;

    /**
     * 请求位置信息的网元列表
     */
    public QAsnNEIDList neIDList =  new QAsnNEIDList();

    /**
     * Constructs a QAsnGetPhysicalLocationInfoReq members with default.
     */
    public QAsnGetPhysicalLocationInfoReq() {
    }

    /**
     * Constructs a QAsnGetPhysicalLocationInfoReq object using the other same kind object.
     *
     * @param arg The struct instance to copy.
     */
    public QAsnGetPhysicalLocationInfoReq(QAsnGetPhysicalLocationInfoReq arg) {
        // The neIDList is copied through its own copy constructor, so the new request does not
        // share the list object with arg.
        userID = arg.userID;
        neIDList = new QAsnNEIDList(arg.neIDList);
    }

    /**
     *  Serialize a QAsnGetPhysicalLocationInfoReq object.
     *
     * @param enc Encoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // Field order here, userID first and then neIDList, is the wire order, and deserialize
        // must read the fields in the same order.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     *  Deserialize a QAsnGetPhysicalLocationInfoReq object.
     *
     * @param dec Decoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // userID is read as an int, so a value that does not fit an int depends on how
        // deserializeIntegerAsInt treats it.
        userID = dec.deserializeIntegerAsInt();
        // neIDList is decoded into the list that already exists, so decoding into a reused object
        // depends on QAsnNEIDList replacing or appending its contents.
        neIDList.deserialize(dec);
        // The value returned by finishedBy is not checked, so trailing data inside this sequence
        // is not reported here.
        dec.finishedBy(seq_nr);
    }

    /**
     *  Print a QAsnGetPhysicalLocationInfoReq object.
     *
     * @param os the output stream to write to.
     * @param indent an integer containing the number of local indentationlevels to insert before the next output row.
     */
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnGetPhysicalLocationInfoReq --");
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
        os.print("neIDList = ");
        // The nested list prints its own header and braces at indent + 2, then a bare line break
        // ends the last field.
        neIDList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     *  Print a QAsnGetPhysicalLocationInfoReq object.
     *
     * @param os the output stream to write to.
     */
    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }

}
