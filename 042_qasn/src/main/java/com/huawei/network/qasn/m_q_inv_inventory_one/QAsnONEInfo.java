/*
 * Describes one ONE record: three required integers (oneID, emsID, type), a required name, and
 * eight optional fields that are either byte strings or nested lists. The record is written as a
 * single sequence. The required fields come first without tags, and each optional field follows
 * only when non-null, under its own implicit tag built from 0x02 and an index from 0x00 to 0x07.
 * deserialize reads them back in the same order and uses each tag to decide whether that optional
 * field is present, so both methods must keep identical order and indexes. print shows byte
 * strings through FStruFormat.convertToString, and toString returns that printed form.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ONE信息
 */
public class QAsnONEInfo implements FStruct {
    // ONE ID号
    public int oneID = -1;

    //ONE所属的EMS ID号
    public int emsID = -1;

    // 枚举类型
    public int type = -1;

    // ONE名称
    public byte[] name = null;

    // 备注
    public byte[] memo = null;

    // ONE位置
    public byte[] location = null;

    // 厂商名称
    public byte[] vendor = null;

    // 站点内的网元信息
    public QAsnNEIDList sccNEList = null;

    // ONE的机框信息
    public QAsnONEShelfInfoList neCPList = null;

    // ONE用户标签
    public byte[] userLabel = null;

    // ONE所属人
    public byte[] owner = null;

    // ONE扩展属性列表
    public QAsnNVSList exAttribList = null;

    /**
     * 构造函数
     */
    public QAsnONEInfo() {
    }

    /**
     * 赋值构造函数
     */
    public QAsnONEInfo(QAsnONEInfo src) {
        // Integer fields copy by value; each byte array below gets a new array of the same length
        // filled by System.arraycopy, so later edits to the source's bytes do not reach the copy.
        oneID = src.oneID;
        emsID = src.emsID;
        type = src.type;
        // name is copied without a null check, so this constructor expects src.name to be set; the
        // optional arrays after it are copied only when non-null and otherwise stay null.
        name = new byte[src.name.length];
        System.arraycopy(src.name, 0x00, name, 0x00, src.name.length);
        if (src.memo != null) {
            memo = new byte[src.memo.length];
            System.arraycopy(src.memo, 0x00, memo, 0x00, src.memo.length);
        }
        if (src.location != null) {
            location = new byte[src.location.length];
            System.arraycopy(src.location, 0x00, location, 0x00, src.location.length);
        }
        if (src.vendor != null) {
            vendor = new byte[src.vendor.length];
            System.arraycopy(src.vendor, 0x00, vendor, 0x00, src.vendor.length);
        }
        // Nested lists are passed to their own copy constructors, so how deep their copy goes is
        // decided by those classes.
        if (src.sccNEList != null) {
            sccNEList = new QAsnNEIDList(src.sccNEList);
        }
        if (src.neCPList != null) {
            neCPList = new QAsnONEShelfInfoList(src.neCPList);
        }
        if (src.userLabel != null) {
            userLabel = new byte[src.userLabel.length];
            System.arraycopy(src.userLabel, 0x00, userLabel, 0x00, src.userLabel.length);
        }
        if (src.owner != null) {
            owner = new byte[src.owner.length];
            System.arraycopy(src.owner, 0x00, owner, 0x00, src.owner.length);
        }
        if (src.exAttribList != null) {
            exAttribList = new QAsnNVSList(src.exAttribList);
        }
    }

    /**
     * 串行化流数据类
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Required fields go first and untagged, in the fixed order oneID, emsID, type, name;
        // deserialize reads them in that order with no presence check.
        enc.serializeInteger(BigInteger.valueOf(oneID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        enc.serializeInteger(BigInteger.valueOf(type));
        enc.serializeOctetString(name);
        if (memo != null) {
            // Each optional field takes the next index in its tag, from 0x00 for memo to 0x07 for
            // exAttribList; a null field writes nothing, and deserialize then skips it because its
            // tag is not next.
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x00));
            enc.serializeOctetString(memo);
        }
        if (location != null) {
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x01));
            enc.serializeOctetString(location);
        }
        if (vendor != null) {
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x02));
            enc.serializeOctetString(vendor);
        }
        if (sccNEList != null) {
            // The implicit tag is set just before the list's own serialize call, so it is pending
            // when that list opens its SEQUENCE OF.
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x03));
            sccNEList.serialize(enc);
        }
        if (neCPList != null) {
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x04));
            neCPList.serialize(enc);
        }
        if (userLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x05));
            enc.serializeOctetString(userLabel);
        }
        if (owner != null) {
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x06));
            enc.serializeOctetString(owner);
        }
        if (exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x07));
            exAttribList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * 反串行化流数据类
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null integer from the decoder leaves the field as it was, so a fresh object keeps -1.
        BigInteger oneValue = dec.deserializeInteger();
        if (null != oneValue)
            oneID = oneValue.intValue();
        BigInteger emsValue = dec.deserializeInteger();
        if (null != emsValue)
            emsID = emsValue.intValue();
        BigInteger typeValue = dec.deserializeInteger();
        if (null != typeValue)
            type = typeValue.intValue();
        // name is assigned straight from the decoder with no presence check, since it is always
        // written.
        name = dec.deserializeOctetString();
        // Each optional byte string is read only when isNextOptional reports false for its tag; an
        // absent field is not reset, so decoding into a reused object can leave an old memo,
        // location or other value in place.
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x00))) {
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x00));
            memo = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x01))) {
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x01));
            location = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x02))) {
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x02));
            vendor = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x03))) {
            // A list field gets a new empty list only when its tag is present, so an absent list
            // stays null on a fresh object; the new list is then filled by its own deserialize.
            sccNEList = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x03));
            sccNEList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x04))) {
            neCPList = new QAsnONEShelfInfoList();
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x04));
            neCPList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x05))) {
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x05));
            userLabel = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x06))) {
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x06));
            owner = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x07))) {
            exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x07));
            exAttribList.deserialize(dec);
        }
        // The handle from deserializeSequence closes this sequence, and the eight optional checks
        // must all run before it in tag order.
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印流数据类数据
     * @param os  PrintStream 打印流
     * @param indent int 缩进
     */
    public void print(PrintStream os, int indent) {
        // Each present field prints on its own line at indent+2; byte strings pass through
        // FStruFormat.convertToString, and nested lists print with indent+2 as their base.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 0x02; ii++) {
            os.print(' ');
        }
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
        for (int ii = 0; ii < indent + 0x02; ii++) {
            os.print(' ');
        }
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');
        for (int ii = 0; ii < indent + 0x02; ii++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        for (int ii = 0; ii < indent + 0x02; ii++) {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');
        if (memo != null) {
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            os.print("memo = ");
            os.print(FStruFormat.convertToString(memo));
            os.println(',');
        }
        if (location != null) {
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            os.print("location = ");
            os.print(FStruFormat.convertToString(location));
            os.println(',');
        }
        if (vendor != null) {
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            os.print("vendor = ");
            os.print(FStruFormat.convertToString(vendor));
            os.println(',');
        }
        if (sccNEList != null) {
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            os.print("sccNEList = ");
            sccNEList.print(os, indent + 0x02);
            os.println(',');
        }
        if (neCPList != null) {
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            os.print("neCPList = ");
            neCPList.print(os, indent + 0x02);
            os.println(',');
        }
        if (userLabel != null) {
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            os.print("userLabel = ");
            os.print(FStruFormat.convertToString(userLabel));
            os.println(',');
        }
        if (owner != null) {
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            os.print("owner = ");
            os.print(FStruFormat.convertToString(owner));
            os.println(',');
        }
        // Every field before exAttribList ends with a comma, while exAttribList ends with a plain
        // newline; when exAttribList is absent, the last printed field keeps its comma before the
        // closing brace.
        if (exAttribList != null) {
            for (int ii = 0; ii < indent + 0x02; ii++) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 0x02);
            os.println();
        }
        // The closing brace gets indent spaces and no newline, so the caller decides how the line
        // ends.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * 打印流数据类数据
     * @param os  PrintStream 打印流
     */
    public void print(PrintStream os) {
        print(os, 0x00);
    }
    
    /**
     * 获得对象描述
     * @return String 字符串描述
     */
    public String toString() {
        // toString captures print at indent 0 in memory and returns it as text in the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
