/*
 * Holds a locator name as raw bytes plus an optional QAsnStrList of opcodes, and encodes them as a
 * SEQUENCE with the name first and the list after it under an implicit tag. A null list means the
 * field is left out when encoding. When decoding, the list is only filled when its tag comes next.
 * print writes a brace-delimited, indented block that parent lists nest inside their own output.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SRv6 Locator和Opcode信息.
 *
 */
public class QAsnSrv6LocatorAndOpcode implements FStruct {
    /**
     * locator名字.
     */
    public byte[] strLocatorName;

    /**
     * locator操作码list.
     */
    public QAsnStrList polstOpcode = null;

    /**
     * 缺省构造器.
     */
    public QAsnSrv6LocatorAndOpcode() {

    }

    /**
     * 拷贝构造器.
     *
     * @param arg 被拷贝对象
     */
    public QAsnSrv6LocatorAndOpcode(QAsnSrv6LocatorAndOpcode arg) {
        // The name bytes go into a new array, so editing either object's name later does not touch
        // the other. arg.strLocatorName must be non-null, or reading its length throws
        // NullPointerException.
        this.strLocatorName = new byte[arg.strLocatorName.length];
        System.arraycopy(arg.strLocatorName, 0, this.strLocatorName, 0, arg.strLocatorName.length);
        // A null opcode list stays null in the copy, so the optional field remains absent there
        // too.
        if (arg.polstOpcode != null) {
            this.polstOpcode = new QAsnStrList(arg.polstOpcode);
        }
    }

    /**
     * 序列化.
     *
     * @param enc 编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder enc) throws FStruException {
        // The order of items, name first and then the optional list, must match the order
        // deserialize reads them in.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strLocatorName);
        if (polstOpcode != null) {
            // The implicit tag is set just before the list is written, so the decoder can tell the
            // optional list from whatever follows it. deserialize tests for this same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            polstOpcode.serialize(enc);
        }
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
        strLocatorName = (byte[])
                         (dec.deserializeOctetString());
        // When isNextOptional is false, the tagged list is present, so a new list is built and
        // decoded. Otherwise polstOpcode keeps its current value, which is null on a freshly
        // constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(
                                    2, 0))) {
            polstOpcode = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            polstOpcode.deserialize(dec);
        }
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
        os.print("strLocatorName = ");
        os.print(FStruFormat.convertToString(strLocatorName));
        // The name line always ends with a comma, even when no opcode list follows it.
        os.println(',');
        // The opcode list is printed only when present. Its nested block uses indent + 2, so its
        // closing brace lines up with the field names.
        if (polstOpcode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("polstOpcode = ");
            polstOpcode.print(os, indent + 2);
            os.println();
        }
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
