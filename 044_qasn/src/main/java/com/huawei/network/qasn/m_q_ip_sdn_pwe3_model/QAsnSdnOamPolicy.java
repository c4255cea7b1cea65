/*
 * Models an OAM detection policy made of an integer detect type and an optional nested
 * QAsnSdnBfdDetect, using the same sequence encoding as the other model classes. The type is
 * always written. The nested object is written under tag (2, 0) only when non-null, and is decoded
 * only when isNextOptional returns false for that tag. The copy constructor rebuilds the nested
 * object, and toString builds on the indented print.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SDN端接oam检测策略
 */

public class QAsnSdnOamPolicy implements FStruct {
    /**
     * oam检测类型
     */
    public int detectType = -1;

    /**
     * bfd检测策略
     */
    public QAsnSdnBfdDetect poBfd = null;

    /**
     * 构造方法
     */
    public QAsnSdnOamPolicy() {
    }

    /**
     * 复制构造方法
     * 
     * @param src
     */
    public QAsnSdnOamPolicy(QAsnSdnOamPolicy src) {
        // detectType is a primitive, so assignment copies it. poBfd is rebuilt through
        // QAsnSdnBfdDetect's copy constructor rather than shared, and stays null when the source
        // has none.
        detectType = src.detectType;

        if (null != src.poBfd) {
            poBfd = new QAsnSdnBfdDetect(src.poBfd);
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
        int seq_nr = enc.serializeSequence();
        // The int is widened to BigInteger for the encoder. The default -1 of an unset type is
        // encoded like any other value.
        enc.serializeInteger(BigInteger.valueOf(detectType));

        if (null != poBfd) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poBfd.serialize(enc);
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
        // A null result leaves detectType at its current value, which is -1 on a fresh object.
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        BigInteger detectTypeValue = dec.deserializeInteger();
        if (null != detectTypeValue) {
            detectType = detectTypeValue.intValue();
        }

        // A new QAsnSdnBfdDetect is created before reading, so any earlier poBfd is replaced
        // rather than merged. The tag must match the one serialize sets.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poBfd = new QAsnSdnBfdDetect();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poBfd.deserialize(dec);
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
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("detectType = ");
        os.print(detectType);
        os.println(',');

        // The nested object prints its own braces, starting on the same line as 'poBfd = ' and
        // indented two more spaces.
        if (null != poBfd) {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poBfd = ");
            poBfd.print(os, indent + 2);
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
