/*
 * Carries a network element id, a locator name and a QAsnSrv6OpcodeList for a delete request, and
 * encodes them as a SEQUENCE of an INTEGER, an OCTET STRING and the nested list, with no optional
 * parts. deserialize reads them back in the same fixed order. Instances are collected by
 * QAsnSrv6LocatorDelList, which serializes, decodes and prints each one in turn. print lists the
 * three fields as an indented block.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 删除SRv6 locator和操作码.
 *
 */
public class QAsnSrv6LocatorOpcodeDel implements FStruct {
    /**
     * network element id.
     */
    public int iNeId = -1;

    /**
     * locator名字.
     */
    public byte[] strLocatorName;

    /**
     * 操作码list.
     */
    public QAsnSrv6OpcodeList lstSrv6Opcode =
        new QAsnSrv6OpcodeList();

    /**
     * 缺省构造器.
     */
    public QAsnSrv6LocatorOpcodeDel() {

    }

    /**
     * 拷贝构造器.
     *
     * @param arg 被拷贝对象
     */
    public QAsnSrv6LocatorOpcodeDel(QAsnSrv6LocatorOpcodeDel arg) {
        // The id is copied by value, and the name into a fresh array, so later edits to either
        // object's name stay separate. A null name in arg makes the length read throw
        // NullPointerException.
        this.iNeId = arg.iNeId;
        this.strLocatorName = new byte[arg.strLocatorName.length];
        System.arraycopy(arg.strLocatorName, 0, this.strLocatorName, 0,
                         arg.strLocatorName.length);
        // A separate list object is built through QAsnSrv6OpcodeList's copy constructor, so
        // structural changes to one object's list do not reach the other.
        this.lstSrv6Opcode = new QAsnSrv6OpcodeList(arg.lstSrv6Opcode);
    }

    /**
     * 序列化.
     *
     * @param enc 编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The id is converted straight to BigInteger, so an untouched object sends -1.
        enc.serializeInteger(BigInteger.valueOf(iNeId));
        enc.serializeOctetString(strLocatorName);
        // The list is written unconditionally. It is non-null from construction, so it always
        // appears in the sequence, possibly with no entries.
        lstSrv6Opcode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 解序列化.
     *
     * @param dec 解码器
     * @throws FStruException 异常
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // 反序列化INTEGER
        BigInteger neIdValue = dec.deserializeInteger();
        // When the decoder yields null, iNeId keeps its prior value, which is -1 for a new
        // instance.
        if (null != neIdValue) {
            // Only the low 32 bits survive intValue, so a wire value of 2^32 + 7 is stored as 7.
            iNeId = neIdValue.intValue();
        }
        strLocatorName = (byte[])
                         (dec.deserializeOctetString());
        // The list is filled in place, using the instance created at construction.
        lstSrv6Opcode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印.
     *
     * @param os 输出流
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iNeId = ");
        os.print(iNeId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strLocatorName = ");
        // The name line ends with a comma because the opcode list line always follows it.
        os.print(FStruFormat.convertToString(strLocatorName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstSrv6Opcode = ");
        // The list is printed at indent + 2, so its closing brace aligns with the field names. The
        // newline after it ends the last field line before the closing brace.
        lstSrv6Opcode.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 打印.
     *
     * @param os 输出流
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * toString方法.
     *
     * @return 字符串
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
