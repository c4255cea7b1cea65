/*
 * Holds a record of a nested service key, site and NE IDs, peer address bytes, a PW ID and in and
 * out labels, and converts it to and from an encoded sequence through the FStruct encoder and
 * decoder. serialize and deserialize walk the fields in one fixed order, so the two methods must
 * change together. print renders the same fields as indented text, and toString captures that text
 * in memory. The copy constructor gives the copy its own peer address array and its own nested key
 * object.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnComponentServiceHalfPWKey implements FStruct {
    /** 成员oComponetServiceKey. */
    public QAsnComponentServiceKey oComponetServiceKey = new QAsnComponentServiceKey();

    /** 成员iSiteID. */
    public int iSiteID = -1;

    /** 成员neID. */
    public int neID = -1;

    /** 成员iPeerIP. */
    public byte[] iPeerIP;

    /** 成员iPWID. */
    public int iPWID = -1;

    /** 成员iInLabel. */
    public int iInLabel = -1;

    /** 成员iOutLabel. */
    public int iOutLabel = -1;

    /** 默认构造函数. */
    public QAsnComponentServiceHalfPWKey()
    {
    }

    /** 拷贝构造函数. */
    public QAsnComponentServiceHalfPWKey(QAsnComponentServiceHalfPWKey arg) {
        this.oComponetServiceKey = new QAsnComponentServiceKey(arg.oComponetServiceKey);

        this.iSiteID = arg.iSiteID;

        this.neID = arg.neID;

        // arg.iPeerIP must be non-null here, since its length sizes the new array; copying the
        // bytes keeps later edits to either array from reaching the other.
        this.iPeerIP = new byte[arg.iPeerIP.length];
        System.arraycopy(arg.iPeerIP, 0, this.iPeerIP, 0, arg.iPeerIP.length);

        this.iPWID = arg.iPWID;

        this.iInLabel = arg.iInLabel;

        this.iOutLabel = arg.iOutLabel;
    }

    /**
     * 序列化函数.
     * @param enc Encoder类型，表示编码
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        // The returned number marks the open sequence and is passed to finishedBy at the end;
        // every field written between the two belongs to it.
        int seq_nr = enc.serializeSequence();
        oComponetServiceKey.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(this.iSiteID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeOctetString(this.iPeerIP);
        enc.serializeInteger(BigInteger.valueOf(this.iPWID));
        enc.serializeInteger(BigInteger.valueOf(this.iInLabel));
        enc.serializeInteger(BigInteger.valueOf(this.iOutLabel));

        enc.finishedBy(seq_nr);
    }

    /**
     * 解序列化函数.
     * @param dec Decoder类型，表示解码
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oComponetServiceKey.deserialize(dec);

        // A null result leaves the field at its current value, -1 on a fresh object; intValue
        // keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        BigInteger tmpiSiteID = dec.deserializeInteger();
        if (null != tmpiSiteID) {
            this.iSiteID = tmpiSiteID.intValue();
        }

        BigInteger tmpneID = dec.deserializeInteger();
        if (null != tmpneID) {
            this.neID = tmpneID.intValue();
        }

        // Unlike the integers, the peer address is assigned without a null check, so whatever the
        // decoder returns replaces the current array.
        this.iPeerIP = dec.deserializeOctetString();

        BigInteger tmpiPWID = dec.deserializeInteger();
        if (null != tmpiPWID) {
            this.iPWID = tmpiPWID.intValue();
        }

        BigInteger tmpiInLabel = dec.deserializeInteger();
        if (null != tmpiInLabel) {
            this.iInLabel = tmpiInLabel.intValue();
        }

        BigInteger tmpiOutLabel = dec.deserializeInteger();
        if (null != tmpiOutLabel) {
            this.iOutLabel = tmpiOutLabel.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * 成员打印函数.
     * @param os PrintStream类型，表示输出流
     * @param indent int类型，表示按indent的偏移量进行打印
     */
    public void print(PrintStream os, int indent) {
        // The header ends its line, each field then sits on its own line indented two spaces past
        // indent, and every field but the last ends with a comma; with indent 0 the nested key is
        // passed indent 2.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oComponetServiceKey = ");
        oComponetServiceKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSiteID = ");
        os.print(this.iSiteID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPeerIP = ");
        os.print(FStruFormat.convertToString(this.iPeerIP));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPWID = ");
        os.print(this.iPWID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iInLabel = ");
        os.print(this.iInLabel);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iOutLabel = ");
        os.print(this.iOutLabel);
        os.println();

        // The closing brace gets no newline, so the caller decides what follows it, such as the
        // comma a parent record or list prints.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 信息打印函数.
     * @param os PrintStream类型，表示要打印的流
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** 面向用户的打印对象的字符串表示的函数. */
    public String toString() {
        // print writes into an in-memory buffer; closing the stream flushes it before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
