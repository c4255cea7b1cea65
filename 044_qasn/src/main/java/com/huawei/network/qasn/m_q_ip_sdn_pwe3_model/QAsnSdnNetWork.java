/*
 * Holds one network segment as raw byte arrays: a required IP, a required mask and an optional
 * policy name. It turns the segment into an encoded sequence and back through the Encoder and
 * Decoder, and can also print it as indented text. serialize writes the two required octet strings
 * in a fixed order, then adds the policy name under tag (2, 0) only when it is set. deserialize
 * reads the fields in that same order, so the two methods must change together. toString reuses
 * print(os), which reuses the indented print.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SDN网段
 */

public class QAsnSdnNetWork implements FStruct {

    /**
     * SDN网段的IP
     */
    public byte[] strNetWorkIp;

    /**
     * 网段掩码
     */
    public byte[] strNetWorkMask;

    /**
     * 策略名称
     */
    public byte[] postrPolicyName = null;

    /**
     * 构造方法
     */
    public QAsnSdnNetWork() {
    }

    /**
     * 复制构造方法
     * 
     * @param src
     */
    public QAsnSdnNetWork(QAsnSdnNetWork src) {
        // Both required arrays are copied into new arrays, so changing the copy never touches src.
        // src.strNetWorkIp and src.strNetWorkMask must be non-null, because reading .length on
        // null throws NullPointerException.
        strNetWorkIp = new byte[src.strNetWorkIp.length];
        System.arraycopy(src.strNetWorkIp, 0, strNetWorkIp, 0, src.strNetWorkIp.length);

        strNetWorkMask = new byte[src.strNetWorkMask.length];
        System.arraycopy(src.strNetWorkMask, 0, strNetWorkMask, 0, src.strNetWorkMask.length);

        // A null policy name in the source leaves this field null, so the copy also leaves it out
        // when serialized.
        if (src.postrPolicyName != null) {
            postrPolicyName = new byte[src.postrPolicyName.length];
            System.arraycopy(src.postrPolicyName, 0, postrPolicyName, 0, src.postrPolicyName.length);
        }

    }

    /**
     * 序列化实现
     * 
     * @param enc
     *            编码类。
     * @throws FStruException
     *             输出异常。
     */
    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies the open sequence and must be passed to finishedBy after
        // the last field.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strNetWorkIp);
        enc.serializeOctetString(strNetWorkMask);

        // Null means absent and nothing is written. When present, the implicit tag is set just
        // before the string so the decoder can find the same tag.
        if (null != postrPolicyName) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrPolicyName);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化实现
     * 
     * @param dec
     *            解码类。
     * @throws FStruException
     *             解码异常。
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strNetWorkIp = dec.deserializeOctetString();
        strNetWorkMask = dec.deserializeOctetString();

        // The policy name is read only when isNextOptional returns false for tag (2, 0), the tag
        // serialize uses. Otherwise postrPolicyName keeps its current value, which is null on a
        // fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrPolicyName = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * 对象的输出部分。
     * 
     * @param os
     *            输出流。
     * @param indent
     *            缩排空白数。
     */
    public void print(PrintStream os, int indent) {
        // At indent 0 a full object prints the header, then '  strNetWorkIp = ...,' and '
        // strNetWorkMask = ...,', then the policy line if present, and finally '}' with no
        // trailing newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strNetWorkIp = ");
        os.print(FStruFormat.convertToString(strNetWorkIp));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strNetWorkMask = ");
        os.print(FStruFormat.convertToString(strNetWorkMask));
        os.println(',');

        if (postrPolicyName != null) {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("postrPolicyName = ");
            os.print(FStruFormat.convertToString(postrPolicyName));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * 对象的输出实现。
     * 
     * @param os
     *            输出流。
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * 对象字符串化。
     * 
     * @return 对象字符串化。
     */
    public String toString() {
        // print writes through a PrintStream into an in-memory buffer. Closing the stream flushes
        // it before baos is turned into a String using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
