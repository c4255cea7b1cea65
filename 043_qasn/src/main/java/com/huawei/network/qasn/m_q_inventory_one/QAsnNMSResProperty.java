/*
 * Holds one resource entry, made of a row index, two byte strings, four integer codes and three
 * nested lists. The class encodes the entry as one SEQUENCE, decodes it back, and prints it as
 * indented text. serialize and deserialize process the ten fields in the same fixed order, and
 * each nested list reads and writes its own part inside the enclosing sequence, so the decoder
 * position moves from one field to the next. Integers start at -1 and byte arrays at null. The
 * no-argument constructor creates the three lists up front because deserialize fills them in place
 * rather than replacing them.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Class for SEQUENCE: 单个资源相关信息
 */
public class QAsnNMSResProperty implements FStruct {
    /**
     * 为table中当前资源对象所在行的索引
     */
    public int keyIdx = -1;

    /**
     * 资源DN路径
     */
    public byte[] strDN;

    /**
     * 资源标签
     */
    public byte[] strLabel;

    /**
     * 资源大类
     */
    public int iMainType = -1;

    /**
     * 资源小类
     */
    public int iSubType = -1;

    /**
     * 资源归属设备对象Tid
     */
    public int iNumber = -1;

    /**
     * 实例索引值(资源对象是逻辑对象时)
     */
    public int iIID = -1;

    /**
     * 资源属性值列表（包括可扩展属性）
     */
    public QAsnNMSResAttrList lstAttr;

    /**
     * 维护当前资源的信息
     */
    public QAsnNMSMaintainInfoList mapSMaintain;

    /**
     * 资源对象的可变参数列表
     */
    public QAsnNVSList exAttrList;

    /**
     * deserialize calls deserialize on these existing lists and does not create them, so if any of
     * them were null, decoding would fail with NullPointerException.
     */
    public QAsnNMSResProperty() {
        lstAttr = new QAsnNMSResAttrList();

        mapSMaintain = new QAsnNMSMaintainInfoList();

        exAttrList = new QAsnNVSList();
    }

    /**
     * The byte arrays are duplicated, so strDN and strLabel must be non-null on arg. Each list
     * gets a new container; the lstAttr container still holds the same QAsnNMSResAttr objects as
     * arg's list.
     */
    public QAsnNMSResProperty(QAsnNMSResProperty arg) {
        keyIdx = arg.keyIdx;
        strDN = new byte[arg.strDN.length];
        System.arraycopy(arg.strDN, 0, this.strDN, 0, arg.strDN.length);
        strLabel = new byte[arg.strLabel.length];
        System.arraycopy(arg.strLabel, 0, this.strLabel, 0, arg.strLabel.length);
        iMainType = arg.iMainType;
        iSubType = arg.iSubType;
        iNumber = arg.iNumber;
        iIID = arg.iIID;
        lstAttr = new QAsnNMSResAttrList(arg.lstAttr);
        mapSMaintain = new QAsnNMSMaintainInfoList(arg.mapSMaintain);
        exAttrList = new QAsnNVSList(arg.exAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Fields are written in declaration order. Reordering them here without the same change in
        // deserialize shifts every later field on decode.
        enc.serializeInteger(java.math.BigInteger.valueOf(keyIdx));
        enc.serializeOctetString(strDN);
        enc.serializeOctetString(strLabel);
        enc.serializeInteger(java.math.BigInteger.valueOf(iMainType));
        enc.serializeInteger(java.math.BigInteger.valueOf(iSubType));
        enc.serializeInteger(java.math.BigInteger.valueOf(iNumber));
        enc.serializeInteger(java.math.BigInteger.valueOf(iIID));
        // Each nested list is written by its own serialize call, before this sequence is closed by
        // finishedBy.
        lstAttr.serialize(enc);
        mapSMaintain.serialize(enc);
        exAttrList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger keyIdxValue = dec.deserializeInteger();
        // A null integer leaves keyIdx, and likewise the later int fields, at their current
        // values, which are -1 on a fresh object.
        if (null != keyIdxValue) {
            keyIdx = keyIdxValue.intValue();
        }
        // Byte strings are assigned directly from the decoder's result. Unlike the int fields,
        // they have no null check and do not keep a previous value.
        strDN = dec.deserializeOctetString();
        strLabel = dec.deserializeOctetString();
        java.math.BigInteger mainTypeValue = dec.deserializeInteger();
        if (null != mainTypeValue) {
            iMainType = mainTypeValue.intValue();
        }
        java.math.BigInteger subTypeValue = dec.deserializeInteger();
        if (null != subTypeValue) {
            iSubType = subTypeValue.intValue();
        }
        java.math.BigInteger numberValue = dec.deserializeInteger();
        if (null != numberValue) {
            iNumber = numberValue.intValue();
        }
        java.math.BigInteger iidValue = dec.deserializeInteger();
        if (null != iidValue) {
            iIID = iidValue.intValue();
        }
        // Decoding goes into the lists that already exist, and lstAttr appends, so reusing one
        // object for a second decode keeps lstAttr's earlier elements ahead of the new ones.
        lstAttr.deserialize(dec);
        mapSMaintain.deserialize(dec);
        exAttrList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested lists are printed with indent + 2 so their closing braces line up with their field
     * names. Every field line ends with a comma except the last, exAttrList, which is followed
     * only by a newline before the closing brace.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("keyIdx = ");
        os.print(keyIdx);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDN = ");
        os.print(FStruFormat.convertToString(strDN));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strLabel = ");
        os.print(FStruFormat.convertToString(strLabel));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iMainType = ");
        os.print(iMainType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSubType = ");
        os.print(iSubType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iNumber = ");
        os.print(iNumber);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iIID = ");
        os.print(iIID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstAttr = ");
        lstAttr.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mapSMaintain = ");
        mapSMaintain.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("exAttrList = ");
        exAttrList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}

/*
 * QAsnNMSResProperty ::= SEQUENCE {
 *   keyIdx -- 为table中当前资源对象所在行的索引
 *     INTEGER,
 *   strDN -- 资源DN路径
 *     OCTET STRING,
 *   strLabel -- 资源标签
 *     OCTET STRING,
 *   iMainType -- 资源大类
 *     INTEGER,
 *   iSubType -- 资源小类
 *     INTEGER,
 *   iNumber -- 资源归属设备对象Tid
 *     INTEGER,
 *   iIID -- 实例索引值(资源对象是逻辑对象时)
 *     INTEGER,
 *   lstAttr -- 资源属性值列表（包括可扩展属性）
 *     QAsnNMSResAttrList,
 *   mapSMaintain -- 维护当前资源的信息
 *     QAsnNMSMaintainInfoList,
 *   exAttrList -- 资源对象的可变参数列表
 *     QAsnNVSList }
 */
