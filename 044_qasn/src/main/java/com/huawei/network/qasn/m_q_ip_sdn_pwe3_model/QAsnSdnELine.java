/*
 * Holds one ELine record and converts it to and from a tagged sequence through the Encoder and
 * Decoder, and also offers a copying constructor and an indented text dump. serialize writes the
 * fields in one fixed order and deserialize reads them back in that same order, so the two methods
 * and the field list must change together. Fields whose names start with po are optional: null
 * means absent, and each one that is present is written under its own implicit tag, so the reader
 * can tell which are there. The endpoint lists and the nested types handle their own encoding,
 * decoding and printing through their serialize, deserialize and print methods.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnELine implements FStruct {

    /** 编码时使用定义的属性
     */
    public byte[] uuid;/**<ELine 资源的 UUID*/
    /**
     * uuid, name and parentncdid are mandatory. serialize writes them with no null check and the
     * copy constructor reads their lengths, so they must be set before either method is used.
     */
    public byte[] name;/**<命名属性*/
    public byte[] poUserLabel = null;/**< desc:ELine 的用户标识 null:不存在*/
    public byte[] parentncdid;/**<父容器ID*/
    /**
     * The three status ints start at -1 and are always encoded, so a status that was never set
     * goes out as -1. deserialize overwrites them only when the decoder returns a non-null
     * integer.
     */
    public int adminStatus = -1;/**<Eline 的管理状态*/
    public int operateStatus = -1;/**<Eline 的运行状态*/
    public int networkType = -1;/**<ELine 承载网类型*/
    /**
     * Both endpoint lists start as empty lists rather than null, because serialize, print and
     * deserialize call them without a null check.
     */
    public QAsnSdnEpList ingressEndPoints = new QAsnSdnEpList();/**<Eline 的入数据端子*/
    public QAsnSdnEpList egressEndPoints = new QAsnSdnEpList();/**<ELine 的出数据端子*/
    public QAsnSdnProtectPolicy poProtectPolicy = null;/**< desc:Eline 的保护倒换策略 null:不存在*/
    public QAsnSdnOamPolicy poOamPolicy = null;/**< desc:Eline 的OAM 策略 null:不存在*/
    public QAsnSdnTunnelService poTunnelService = null; /**< desc:隧道业务属性 null:不存在*/
    public QAsnSdnPwTrailList poPwTrails = null; /** <desc:PW 路径列表 null:不存在*/
    /**
     * An Integer is used instead of an int so that null can mark the mask as absent.
     */
    public Integer poOperMask = null; /** <desc:操作掩码 null:不存在*/
    public byte[] poBusinessTypeId = null; /** <desc:业务类型标识 null:不存在*/
    public QAsnNVSList poAdditionalInfo = null; /** <desc:扩展字段 null:不存在*/
    public QAsnSdnTunnelPolicy poTunnelPolicy = null;/**< desc:Eline 的隧道策略 null:不存在*/

    /** 默认构造函数 */
    public QAsnSdnELine() { }


    /** 从本 ASN.1 创建一个新的类 */
    public QAsnSdnELine(final QAsnSdnELine arg) {
        // The copy starts with the mandatory arrays. Each gets a fresh array of the same length,
        // so later edits to the bytes of arg do not reach this object.
        uuid = new byte[arg.uuid.length];
        System.arraycopy(arg.uuid, 0, uuid, 0, arg.uuid.length);
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);

    if (arg.poUserLabel != null) {
        poUserLabel = new byte[arg.poUserLabel.length];
        System.arraycopy(arg.poUserLabel, 0, poUserLabel, 0, arg.poUserLabel.length);
    }
    parentncdid = new byte[arg.parentncdid.length];
    System.arraycopy(arg.parentncdid, 0, parentncdid, 0, arg.parentncdid.length);
    adminStatus = arg.adminStatus;
    operateStatus = arg.operateStatus;
    networkType = arg.networkType;
    // New list objects are built, but the QAsnSdnEpList copy constructor adds the same QAsnSdnEp
    // elements, so the endpoints themselves stay shared with arg.
    ingressEndPoints = new QAsnSdnEpList(arg.ingressEndPoints);
    egressEndPoints = new QAsnSdnEpList(arg.egressEndPoints);

    // Each optional nested value is copied through its own copy constructor only when it is
    // present; otherwise the field stays null.
    if (arg.poProtectPolicy != null) {
        poProtectPolicy = new QAsnSdnProtectPolicy(arg.poProtectPolicy);
    }

    if (arg.poOamPolicy != null) {
        poOamPolicy = new QAsnSdnOamPolicy(arg.poOamPolicy);
    }
    if (arg.poTunnelService != null) {
        poTunnelService = new QAsnSdnTunnelService(arg.poTunnelService);
    }

    if (arg.poPwTrails != null) {
        poPwTrails = new QAsnSdnPwTrailList(arg.poPwTrails);
    }

    // Integer is immutable, so sharing the reference is enough.
    if (arg.poOperMask != null) {
        poOperMask = arg.poOperMask;
    }

    if (arg.poBusinessTypeId != null) {
        poBusinessTypeId = new byte[arg.poBusinessTypeId.length];
        System.arraycopy(arg.poBusinessTypeId, 0, poBusinessTypeId,
                         0, arg.poBusinessTypeId.length);
    }

    if (arg.poAdditionalInfo != null) {
        poAdditionalInfo = new QAsnNVSList(arg.poAdditionalInfo);
    }

    if (arg.poTunnelPolicy != null) {
        poTunnelPolicy = new QAsnSdnTunnelPolicy(arg.poTunnelPolicy);
    }
    }

    /** ASN1的序列化 */
    public void serialize(final Encoder enc) throws FStruException {
    // serializeSequence opens the enclosing sequence and returns a handle that finishedBy closes
    // after the last field. Every field written between them must stay in the order that
    // deserialize reads them.
    final int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(uuid);
    enc.serializeOctetString(name);

    if (poUserLabel != null) {
        // setNextImplicit retags only the next value written. deserialize tests for the same
        // buildTag arguments, so the two sides must match. The optional fields use second
        // arguments 0 to 8, in declaration order.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeOctetString(poUserLabel);
    }

    enc.serializeOctetString(parentncdid);
    // Each int status is widened to BigInteger before it is passed to serializeInteger. An unset
    // status is encoded as -1.
    enc.serializeInteger(BigInteger.valueOf(adminStatus));
    enc.serializeInteger(BigInteger.valueOf(operateStatus));
    enc.serializeInteger(BigInteger.valueOf(networkType));

    // The endpoint lists are mandatory and are written as nested sequence-of values, with no tag
    // override.
    ingressEndPoints.serialize(enc);
    egressEndPoints.serialize(enc);

    if (poProtectPolicy != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        poProtectPolicy.serialize(enc);
    }

    if (poOamPolicy != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        poOamPolicy.serialize(enc);
    }

    if (poTunnelService != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 3));
        poTunnelService.serialize(enc);
    }

    if (poPwTrails != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 4));
        poPwTrails.serialize(enc);
    }

    if (poOperMask != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 5));
        enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }

    if (poBusinessTypeId != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 6));
        enc.serializeOctetString(poBusinessTypeId);
    }

    if (poAdditionalInfo != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 7));
        poAdditionalInfo.serialize(enc);
    }

    if (poTunnelPolicy != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 8));
        poTunnelPolicy.serialize(enc);
    }

    // Closes the sequence opened at the top, using the handle that call returned.
    enc.finishedBy(seq_nr);
    }

    /** ASN1的反序列化 */

    public void deserialize(final Decoder dec) throws FStruException {
    // Reading mirrors serialize step by step. Fields are not reset first, so on a reused instance
    // an optional field that is absent keeps its earlier value and the endpoint lists keep
    // growing.
    final int seq_nr = dec.deserializeSequence();

    uuid = dec.deserializeOctetString();
    name = dec.deserializeOctetString();

    // Each optional block runs only when isNextOptional returns false for its tag. The same tag is
    // then set as the implicit tag, so the value under it is accepted.
    if (!dec.isNextOptional(Decoder
                            .buildTag(2, 0))) {

        dec.setNextImplicit(Decoder
                            .buildTag(2, 0));
        poUserLabel = dec.deserializeOctetString();
    }

    parentncdid = dec.deserializeOctetString();

    // A null result leaves the current value in place (-1 on a fresh object) instead of failing on
    // intValue.
    BigInteger adminStatusValue = dec.deserializeInteger();
    if (null != adminStatusValue) {
        adminStatus = adminStatusValue.intValue();
    }


    BigInteger operateStatusValue = dec.deserializeInteger();

    if (null != operateStatusValue) {
        operateStatus = operateStatusValue.intValue();
    }

    BigInteger networkTypeValue = dec.deserializeInteger();
    if (null != networkTypeValue) {
        networkType = networkTypeValue.intValue();
    }

    // Decoded endpoints are appended to the current lists rather than replacing them.
    ingressEndPoints.deserialize(dec);
    egressEndPoints.deserialize(dec);

    if (!dec.isNextOptional(
                Decoder.buildTag(2, 1))) {
        // The nested object is created and the tag is set before its own deserialize runs, so that
        // call reads the retagged value.
        poProtectPolicy = new QAsnSdnProtectPolicy();
        dec.setNextImplicit(Decoder
                            .buildTag(2, 1));
        poProtectPolicy.deserialize(dec);
    }

    if (!dec.isNextOptional(
                Decoder.buildTag(2, 2))) {
        poOamPolicy = new QAsnSdnOamPolicy();
        dec.setNextImplicit(Decoder
                            .buildTag(2, 2));
        poOamPolicy.deserialize(dec);
    }
     if (!dec.isNextOptional(
                Decoder.buildTag(2, 3))) {
        poTunnelService = new QAsnSdnTunnelService();
        dec.setNextImplicit(Decoder
                            .buildTag(2, 3));
        poTunnelService.deserialize(dec);
    }

    if (!dec.isNextOptional(
                Decoder.buildTag(2, 4))) {
        poPwTrails = new QAsnSdnPwTrailList();
        dec.setNextImplicit(Decoder
                            .buildTag(2, 4));
        poPwTrails.deserialize(dec);
    }

    if (!dec.isNextOptional(
                Decoder.buildTag(2, 5))) {
        // The mask is first set to 0, so a null integer from the decoder still marks the field as
        // present, with the value 0.
        poOperMask = new Integer(0);
        dec.setNextImplicit(Decoder
                            .buildTag(2, 5));
         BigInteger operMaskValue = dec.deserializeInteger();
        if (null != operMaskValue) {
            // intValue keeps only the low 32 bits if the encoded value is larger.
            poOperMask = operMaskValue.intValue();
        }
    }

    if (!dec.isNextOptional(
                Decoder.buildTag(2, 6))) {
          dec.setNextImplicit(Decoder
                            .buildTag(2, 6));
        poBusinessTypeId = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(
                Decoder.buildTag(2, 7))) {

        poAdditionalInfo = new QAsnNVSList();
        dec.setNextImplicit(Decoder
                            .buildTag(2, 7));
        poAdditionalInfo.deserialize(dec);
    }

    if (!dec.isNextOptional(
                Decoder.buildTag(2, 8))) {

        poTunnelPolicy = new QAsnSdnTunnelPolicy();
        dec.setNextImplicit(Decoder
                            .buildTag(2, 8));
        poTunnelPolicy.deserialize(dec);
    }

    // finishedBy with the sequence handle ends the read. Its boolean result is not used here,
    // unlike in the loops of the list classes.
    dec.finishedBy(seq_nr);
    }

    /** 打印 QAsnSdnELine 中定义的字段
    * @param os 输出流
    * @param indent 用于打印格式使用的内部变量
    */
    public void print(final PrintStream os, final int indent) {
        // Writes the record as "{ -- SEQUENCE --", then one "field = value," line per field
        // indented by indent + 2 spaces, then "}" indented by indent. With indent 0, each field
        // line starts with two spaces. Optional fields that are absent are skipped.
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("uuid = ");
        os.print(FStruFormat.convertToString(uuid));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');
        if (poUserLabel != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poUserLabel = ");
            os.print(FStruFormat.convertToString(poUserLabel));
            os.println(',');
        }

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("parentncdid = ");
        os.print(FStruFormat.convertToString(parentncdid));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("adminStatus = ");
        os.print(adminStatus);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("operateStatus = ");
        os.print(operateStatus);
        os.println(',');


        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("networkType = ");
        os.print(networkType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ingressEndPoints = ");
        // Nested values receive indent + 2, so their own field lines sit two spaces deeper than
        // this record's lines.
        ingressEndPoints.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("egressEndPoints = ");
        egressEndPoints.print(os, indent + 2);
        os.println(',');

        if (poProtectPolicy != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poProtectPolicy = ");
            poProtectPolicy.print(os, indent + 2);
            os.println(',');
        }

        if (poOamPolicy != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOamPolicy = ");
            poOamPolicy.print(os, indent + 2);
            os.println(',');
        }

        if (poTunnelService != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTunnelService = ");
            poTunnelService.print(os, indent + 2);
            os.println(',');
        }

        if (poPwTrails != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPwTrails = ");
            poPwTrails.print(os, indent + 2);
            os.println(',');
        }

        if (poOperMask != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        if (poBusinessTypeId != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBusinessTypeId = ");
            os.print(FStruFormat.convertToString(poBusinessTypeId));
            os.println(',');
        }

        if (poAdditionalInfo != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poAdditionalInfo = ");
            poAdditionalInfo.print(os, indent + 2);
            os.println(',');
        }

        // Only this last field ends with a bare newline. When poTunnelPolicy is null, the line
        // before it keeps its trailing comma before the closing brace.
        if (poTunnelPolicy != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTunnelPolicy = ");
            poTunnelPolicy.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the brace, so the caller decides what comes after it.
        os.print('}');
    }

    /** 打印 QAsnSdnELine 中定义的字段
    * @param os 输出流
    */
    public void print(final PrintStream os) {
        // Top-level form, with no leading indent.
        print(os, 0);
    }

    /** ASN1 类的描述 */
    @Override
    public String toString() {
        // Prints into an in-memory buffer. Closing the PrintStream flushes it before the bytes are
        // turned into a string using the platform default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
