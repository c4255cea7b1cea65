/*
 * Holds a Color-DSCP mapping for one network element: an id, a BigInteger color, a
 * QAsnColorDscpMatchList, a deploy status, and two optional items, a description and an operation
 * mask. serialize writes the four mandatory items in fixed order, then each optional item only
 * when it is non-null, each under its own implicit tag. deserialize reads in the same order and
 * asks isNextOptional with the matching tag whether each optional item is present. print writes
 * one line per field and skips absent optional ones.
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
 * Color-DSCP映射关系.
 *
 */
public class QAsnSrv6MappingColor implements FStruct {
    /**
     * network element id.
     */
    public int iNeId = -1;

    /**
     * Color.
     */
    public BigInteger iColor;

    /**
     * Color-DSCP映射列表.
     */
    public QAsnColorDscpMatchList lstColorDscpMatch =
        new QAsnColorDscpMatchList();

    /**
     * 部署状态.
     */
    public int iDeployStatus = -1;

    /**
     * 配置描述.
     */
    public byte[] pstrDescription = null;

    /**
     * 操作掩码.
     */
    public Integer poOperMask = null;

    /**
     * 缺省构造器.
     */
    public QAsnSrv6MappingColor() {

    }

    /**
     * 拷贝构造器.
     *
     * @param arg 被拷贝对象
     */
    public QAsnSrv6MappingColor(QAsnSrv6MappingColor arg) {
        // The id and deploy status are plain ints copied by value; the color shares the same
        // BigInteger, which is immutable, so neither object can change the other's color.
        this.iNeId = arg.iNeId;
        this.iColor = arg.iColor;
        // The match list is rebuilt through its copy constructor, so the copy owns a separate list
        // object.
        this.lstColorDscpMatch =
            new QAsnColorDscpMatchList(arg.lstColorDscpMatch);
        this.iDeployStatus = arg.iDeployStatus;
        // A null description stays null, keeping the optional field absent in the copy; otherwise
        // the bytes go into a new array.
        if (arg.pstrDescription != null) {
            this.pstrDescription = new byte[arg.pstrDescription.length];
            System.arraycopy(arg.pstrDescription, 0, this.pstrDescription, 0,
                             arg.pstrDescription.length);
        }
        // Integer is immutable, so sharing the mask reference cannot let one object alter the
        // other's mask.
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
    }

    /**
     * 序列化.
     *
     * @param enc 编码器
     * @throws FStruException 异常
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iNeId));
        // iColor must be non-null here and in print, where toString is called on it. It has no
        // default, so it must be set or decoded first.
        enc.serializeInteger(iColor);
        lstColorDscpMatch.serialize(enc);
        // An unset deploy status goes out as -1, the field's default.
        enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
        if (pstrDescription != null) {
            // The description and mask use two distinct tags, so the decoder can tell which
            // optional item, if either, follows. Description must come before mask, because
            // deserialize checks them in that order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(pstrDescription);
        }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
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
        // 反序列化INTEGER
        BigInteger neIdValue = dec.deserializeInteger();
        // A null id result keeps the current value, -1 on a fresh object; intValue keeps only the
        // low 32 bits of a larger value.
        if (null != neIdValue) {
            iNeId = neIdValue.intValue();
        }
        iColor = dec.deserializeInteger();
        lstColorDscpMatch.deserialize(dec);
        // 反序列化INTEGER
        BigInteger deployStatusValue = dec.deserializeInteger();
        if (null != deployStatusValue) {
            iDeployStatus = deployStatusValue.intValue();
        }
        // isNextOptional returns false when the description tag comes next, so the description is
        // decoded. Otherwise pstrDescription keeps its current value, null for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(
                                    2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            pstrDescription = (byte[])
                              (dec.deserializeOctetString());
        }
        if (!dec.isNextOptional(Decoder.buildTag(
                                    2, 1))) {
            // The mask is set to 0 before decoding. If the tag is present but the decoder returns
            // null, the field ends as 0 instead of null, and a later serialize still writes the
            // mask.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // 反序列化INTEGER
            BigInteger operMaskValue = dec.deserializeInteger();
            if (null != operMaskValue) {
                // Autoboxing stores the low 32 bits, so a decoded 2^32 + 3 becomes 3.
                poOperMask = operMaskValue.intValue();
            }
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
        os.print("iNeId = ");
        os.print(iNeId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iColor = ");
        os.print(iColor.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstColorDscpMatch = ");
        lstColorDscpMatch.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        // The deploy status line always ends with a comma, even when both optional fields are
        // absent and the closing brace comes next.
        os.println(',');
        if (pstrDescription != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pstrDescription = ");
            os.print(FStruFormat.convertToString(pstrDescription));
            // This comma is printed even when no mask line follows. Only the mask line ends
            // without one.
            os.println(',');
        }
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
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
