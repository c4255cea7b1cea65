/*
 * Describes one queue of a device interface for QoS queries and moves it between object form and
 * an encoded sequence. Four members are required and are written first without tags: resource ID,
 * device ID, interface name bytes and queue type. The twenty optional members each carry their own
 * implicit tag, numbered 0 to 19 in declaration order. serialize and deserialize must visit
 * members in the same order with the same tag numbers, or decoded values land in the wrong fields.
 * print renders the present members as indented text, and toString wraps print.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 设备接口队列查询结构体
 */
public class QAsnPortQueueInfo implements FStruct {
    
    /**
     * Required, and written without a tag right after the sequence opens, followed by iDevID.
     * Rates, names and thresholds such as postrCir are kept as raw bytes and encoded as octet
     * strings rather than as numbers.
     */
    public BigInteger iResID;
    
    /**
     * 设备ID
     */
    public BigInteger iDevID;
    
    /**
     * 接口名称
     */
    public byte[] strIFName;
    
    /**
     * 查询队列类型
     */
    public AsnQosQueueTypeEnum iQueueType;
    
    /**
     * 队列所对应的COS值
     */
    public AsnQosCosValueEnum poiServiceClass;
    
    /**
     * 队列调度方式
     */
    public AsnQosQueueModeEnum poiQueueMode;
    
    /**
     * 权重
     */
    public BigInteger poiWeight;
    
    /**
     * 队列承诺信息速率
     */
    public byte[] postrCir;
    
    /**
     * 队列承诺信息速率百分比
     */
    public Integer poiCirPercentage;
    
    /**
     * 队列峰值信息速率
     */
    public byte[] postrPir;
    
    /**
     * 队列峰值信息速率百分比
     */
    public Integer poiPirPercentage;
    
    /**
     * 队列整形速率
     */
    public byte[] postrShaping;
    
    /**
     * 队列流量整形百分比
     */
    public Integer poiShapingPercentage;
    
    /**
     * WRED模板名称
     */
    public byte[] postrWredName;
    
    /**
     * 队列索引
     */
    public BigInteger poiQueueIndex;
    
    /**
     * 队列长度
     */
    public BigInteger poiLength;
    
    /**
     * 队列优先级
     */
    public Integer poiPriValue;
    
    /**
     * 队列阈值
     */
    public byte[] postrThreshold;
    
    /**
     * 接口板子类型
     */
    public AsnQosBoardSubTypeEnum poiBoardSubType;
    
    /**
     * 出方向/入方向
     */
    public AsnQosDirectionEnum poiQosQueueDirection;
    
    /**
     * 出方向/入方向
     */
    public AsnQosDirectionEnum poiPortQueueDirection;
    
    /**
     * PQ整形
     */
    public byte[] postrPqShaping;
    
    /**
     * 队列调度参数CBS
     */
    public byte[] postrCbs;
    
    /**
     * 队列调度参数PBS
     */
    public byte[] postrPbs;
    
    
    /**
     * Every optional member starts null, meaning absent. iQueueType is the only member created
     * here, because deserialize fills it in place through iQueueType.deserialize instead of
     * creating it. If it were null, that call would throw NullPointerException.
     */
    public QAsnPortQueueInfo(){
        iResID = null;
        iDevID = null;
        strIFName = null;
        iQueueType = new AsnQosQueueTypeEnum();
        poiServiceClass = null;
        poiQueueMode = null;
        poiWeight = null;
        postrCir = null;
        poiCirPercentage = null;
        postrPir = null;
        poiPirPercentage = null;
        postrShaping = null;
        poiShapingPercentage = null;
        postrWredName = null;
        poiQueueIndex = null;
        poiLength = null;
        poiPriValue = null;
        postrThreshold = null;
        poiBoardSubType = null;
        poiQosQueueDirection = null;
        poiPortQueueDirection = null;
        postrPqShaping = null;
        postrCbs = null;
        postrPbs = null;
    }
    
    /**
     * Byte arrays get fresh copies via System.arraycopy, so changing one object's bytes leaves the
     * other unchanged. BigInteger and Integer values are shared, since both are immutable. Enum
     * members are built with their own copy constructors. Optional members that are null in arg
     * stay null.
     */
    public QAsnPortQueueInfo(QAsnPortQueueInfo arg){
        iResID = arg.iResID;
        iDevID = arg.iDevID;
        strIFName = new byte[arg.strIFName.length];
        System.arraycopy(arg.strIFName, 0, strIFName ,0, arg.strIFName.length);
        iQueueType = new AsnQosQueueTypeEnum(arg.iQueueType);
        if (arg.poiServiceClass != null) {
            poiServiceClass = new AsnQosCosValueEnum(arg.poiServiceClass);
        }
        if (arg.poiQueueMode != null) {
            poiQueueMode = new AsnQosQueueModeEnum(arg.poiQueueMode);
        }
        if (arg.poiWeight != null) {
            poiWeight = arg.poiWeight;
        }
        if (arg.postrCir != null) {
            postrCir = new byte[arg.postrCir.length];
            System.arraycopy(arg.postrCir, 0, postrCir ,0, arg.postrCir.length);
        }
        if (arg.poiCirPercentage != null) {
            poiCirPercentage = arg.poiCirPercentage;
        }
        if (arg.postrPir != null) {
            postrPir = new byte[arg.postrPir.length];
            System.arraycopy(arg.postrPir, 0, postrPir ,0, arg.postrPir.length);
        }
        if (arg.poiPirPercentage != null) {
            poiPirPercentage = arg.poiPirPercentage;
        }
        if (arg.postrShaping != null) {
            postrShaping = new byte[arg.postrShaping.length];
            System.arraycopy(arg.postrShaping, 0, postrShaping ,0, arg.postrShaping.length);
        }
        if (arg.poiShapingPercentage != null) {
            poiShapingPercentage = arg.poiShapingPercentage;
        }
        if (arg.postrWredName != null) {
            postrWredName = new byte[arg.postrWredName.length];
            System.arraycopy(arg.postrWredName, 0, postrWredName ,0, arg.postrWredName.length);
        }
        if (arg.poiQueueIndex != null) {
            poiQueueIndex = arg.poiQueueIndex;
        }
        if (arg.poiLength != null) {
            poiLength = arg.poiLength;
        }
        if (arg.poiPriValue != null) {
            poiPriValue = arg.poiPriValue;
        }
        if (arg.postrThreshold != null) {
            postrThreshold = new byte[arg.postrThreshold.length];
            System.arraycopy(arg.postrThreshold, 0, postrThreshold ,0, arg.postrThreshold.length);
        }
        if (arg.poiBoardSubType != null) {
            poiBoardSubType = new AsnQosBoardSubTypeEnum(arg.poiBoardSubType);
        }
        if (arg.poiQosQueueDirection != null) {
            poiQosQueueDirection = new AsnQosDirectionEnum(arg.poiQosQueueDirection);
        }
        if (arg.poiPortQueueDirection != null) {
            poiPortQueueDirection = new AsnQosDirectionEnum(arg.poiPortQueueDirection);
        }
        if (arg.postrPqShaping != null) {
            postrPqShaping = new byte[arg.postrPqShaping.length];
            System.arraycopy(arg.postrPqShaping, 0, postrPqShaping ,0, arg.postrPqShaping.length);
        }
        if (arg.postrCbs != null) {
            postrCbs = new byte[arg.postrCbs.length];
            System.arraycopy(arg.postrCbs, 0, postrCbs ,0, arg.postrCbs.length);
        }
        if (arg.postrPbs != null) {
            postrPbs = new byte[arg.postrPbs.length];
            System.arraycopy(arg.postrPbs, 0, postrPbs ,0, arg.postrPbs.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // Writes the four required members without tags. Each non-null optional member follows,
        // preceded by setNextImplicit with its tag number. An absent member writes nothing, so the
        // next present member's tag comes next in the stream. The tag numbers used here must match
        // the ones deserialize tests.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(iResID);
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strIFName);
        iQueueType.serialize(enc);
        if (poiServiceClass != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poiServiceClass.serialize(enc);
        }
        if (poiQueueMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poiQueueMode.serialize(enc);
        }
        if (poiWeight != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poiWeight);
        }
        if (postrCir != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrCir);
        }
        if (poiCirPercentage != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            // Integer percentages are widened to BigInteger because the encoder takes integers in
            // that form. For example, poiCirPercentage 80 is written as BigInteger 80.
            enc.serializeInteger(BigInteger.valueOf(poiCirPercentage.intValue()));
        }
        if (postrPir != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(postrPir);
        }
        if (poiPirPercentage != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poiPirPercentage.intValue()));
        }
        if (postrShaping != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(postrShaping);
        }
        if (poiShapingPercentage != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(poiShapingPercentage.intValue()));
        }
        if (postrWredName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(postrWredName);
        }
        if (poiQueueIndex != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            // poiQueueIndex and poiLength are already BigInteger and are written without
            // conversion, so values beyond the int range keep full precision.
            enc.serializeInteger(poiQueueIndex);
        }
        if (poiLength != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(poiLength);
        }
        if (poiPriValue != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(BigInteger.valueOf(poiPriValue.intValue()));
        }
        if (postrThreshold != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeOctetString(postrThreshold);
        }
        if (poiBoardSubType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            poiBoardSubType.serialize(enc);
        }
        if (poiQosQueueDirection != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            poiQosQueueDirection.serialize(enc);
        }
        if (poiPortQueueDirection != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            poiPortQueueDirection.serialize(enc);
        }
        if (postrPqShaping != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeOctetString(postrPqShaping);
        }
        if (postrCbs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            enc.serializeOctetString(postrCbs);
        }
        if (postrPbs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            enc.serializeOctetString(postrPbs);
        }
        // Pairs with the serializeSequence call above, passing back the number it returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        BigInteger bi;
        seq_nr = dec.deserializeSequence();
        // Required members are read without tags, in the order serialize wrote them. iResID,
        // iDevID and strIFName take whatever the decoder returns, with no null check.
        iResID = dec.deserializeInteger();
        iDevID = dec.deserializeInteger();
        strIFName = dec.deserializeOctetString();
        // Decodes into the queue-type object created by the constructor rather than into a new
        // one.
        iQueueType.deserialize(dec);
        // Each optional member is read only when isNextOptional reports false for its tag. An
        // absent member is not reset, so decoding into a reused object can leave values from
        // earlier content in place.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Optional enum members get a new instance just before decoding, unlike iQueueType,
            // which is reused.
            poiServiceClass = new AsnQosCosValueEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiServiceClass.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poiQueueMode = new AsnQosQueueModeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiQueueMode.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiWeight = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrCir = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // Starts at 0, so a present value that decodes to null still yields 0. intValue keeps
            // the low 32 bits, so a decoded 4294967376 (2^32 + 80) would become 80.
            poiCirPercentage = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poiCirPercentage = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            postrPir = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            // Same pattern as poiCirPercentage: 0 by default, then the decoded value narrowed to
            // int.
            poiPirPercentage = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poiPirPercentage = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            postrShaping = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            poiShapingPercentage = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poiShapingPercentage = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            postrWredName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poiQueueIndex = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poiLength = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            // poiPriValue follows the same pattern: 0 first, then overwritten by the narrowed
            // value when the decoder returns one.
            poiPriValue = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poiPriValue = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            postrThreshold = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            poiBoardSubType = new AsnQosBoardSubTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            poiBoardSubType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            poiQosQueueDirection = new AsnQosDirectionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            poiQosQueueDirection.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            poiPortQueueDirection = new AsnQosDirectionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            poiPortQueueDirection.deserialize(dec);
        }
        // The last three octet-string members, tags 17 to 19, are read in tag order like the rest.
        // Reading them out of order would pair bytes with the wrong field.
        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            postrPqShaping = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            postrCbs = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            postrPbs = dec.deserializeOctetString();
        }
        // Pairs with deserializeSequence above, using the number it returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a brace-delimited block with each member on its own line. Member lines are indented
     * by indent + 2 spaces and the closing brace by indent, so with indent 4 members start after 6
     * spaces. Nested enum members are printed with indent + 2, so their contents line up under the
     * parent.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iResID = ");
        // The four required members are printed without presence checks. Byte-array members go
        // through FStruFormat.convertToString rather than being printed as raw arrays.
        os.print(iResID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strIFName = ");
        os.print(FStruFormat.convertToString(strIFName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iQueueType = ");
        iQueueType.print(os, indent + 2);
        os.println(',');
        // Optional members are printed only when present, so an absent member leaves no line at
        // all.
        if (poiServiceClass != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiServiceClass = ");
            poiServiceClass.print(os, indent + 2);
            os.println(',');
        }
        if (poiQueueMode != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiQueueMode = ");
            poiQueueMode.print(os, indent + 2);
            os.println(',');
        }
        if (poiWeight != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiWeight = ");
            os.print(poiWeight.toString());
            os.println(',');
        }
        if (postrCir != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrCir = ");
            os.print(FStruFormat.convertToString(postrCir));
            os.println(',');
        }
        if (poiCirPercentage != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiCirPercentage = ");
            os.print(poiCirPercentage.toString());
            os.println(',');
        }
        if (postrPir != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrPir = ");
            os.print(FStruFormat.convertToString(postrPir));
            os.println(',');
        }
        if (poiPirPercentage != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiPirPercentage = ");
            os.print(poiPirPercentage.toString());
            os.println(',');
        }
        if (postrShaping != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrShaping = ");
            os.print(FStruFormat.convertToString(postrShaping));
            os.println(',');
        }
        if (poiShapingPercentage != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiShapingPercentage = ");
            os.print(poiShapingPercentage.toString());
            os.println(',');
        }
        if (postrWredName != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrWredName = ");
            os.print(FStruFormat.convertToString(postrWredName));
            os.println(',');
        }
        if (poiQueueIndex != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiQueueIndex = ");
            os.print(poiQueueIndex.toString());
            os.println(',');
        }
        if (poiLength != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiLength = ");
            os.print(poiLength.toString());
            os.println(',');
        }
        if (poiPriValue != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiPriValue = ");
            os.print(poiPriValue.toString());
            os.println(',');
        }
        if (postrThreshold != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrThreshold = ");
            os.print(FStruFormat.convertToString(postrThreshold));
            os.println(',');
        }
        if (poiBoardSubType != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiBoardSubType = ");
            poiBoardSubType.print(os, indent + 2);
            os.println(',');
        }
        if (poiQosQueueDirection != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiQosQueueDirection = ");
            poiQosQueueDirection.print(os, indent + 2);
            os.println(',');
        }
        if (poiPortQueueDirection != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiPortQueueDirection = ");
            poiPortQueueDirection.print(os, indent + 2);
            os.println(',');
        }
        if (postrPqShaping != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrPqShaping = ");
            os.print(FStruFormat.convertToString(postrPqShaping));
            os.println(',');
        }
        if (postrCbs != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrCbs = ");
            os.print(FStruFormat.convertToString(postrCbs));
            os.println(',');
        }
        // postrPbs, printed last, is the only member line ending without a comma. If it is absent,
        // the previous present member's line keeps its trailing comma.
        if (postrPbs != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrPbs = ");
            os.print(FStruFormat.convertToString(postrPbs));
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level form of print, starting at indent 0.
     */
    public void print(PrintStream os){
        print(os, 0);
    }
    
    /**
     * Routes print into a byte buffer. Closing the stream flushes it, and the buffer is decoded
     * with the platform default charset.
     */
    public String toString(){
        ByteArrayOutputStream  baos = new ByteArrayOutputStream();
        PrintStream  ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
