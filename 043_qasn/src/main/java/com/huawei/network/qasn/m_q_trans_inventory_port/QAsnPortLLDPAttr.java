/*
 * Holds an LLDP attribute record for a port and encodes or decodes it as one sequence. The record
 * has two required integers, four optional integers, an optional neighbour info list and an
 * optional extended attribute list. The required integers go first with no tag. Each optional
 * field that is non-null follows in fixed order, each under its own implicit tag built from (2, 0)
 * through (2, 5). Deserialize walks the same order and asks isNextOptional about each tag before
 * reading, so serialize and deserialize must keep identical order and tag numbers.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * -- 获取LLDP属性
 * QAsnPortLLDPAttr ::= SEQUENCE {
 *     iMode                  INTEGER,                          -- 取值范围： 0-配置（得到LLDP Agent工作在什么模式），1-运行（得到邻居信息）
 *     iMulticastMode         INTEGER,                          -- 取值范围： 1： Disable 2: Non-TMPR 3: TMPR
 *     poNeighborId           INTEGER OPTIONAL,                 -- Port对侧设备ID（邻居ID）
 *     poiNeighborHoldTime    INTEGER OPTIONAL,                 -- 邻居TTL周期
 *     poiNeighborRemainTime  INTEGER OPTIONAL,                 -- 邻居信息剩余时间
 *     poOperMask             INTEGER OPTIONAL,                 -- 操作状态 0定位操作 0位:智能网元ID 1位:管理地址
 *     poNeighboringInfoList  QAsnNeighboringInfoList OPTIONAL, -- 邻居信息列表
 *     poExAttrList           QAsnNVSList OPTIONAL              -- 扩展属性列表，见QAsnNVS
 * }
 * */
public class QAsnPortLLDPAttr implements FStruct {
    /**
     * The required integers start at -1 and keep that value if the decoder returns null for them.
     * Every optional field starts null, which both serialize and print treat as absent.
     */
    public QAsnPortLLDPAttr() {
        iMode = -1;
        iMulticastMode = -1;
        poNeighborId = null;
        poiNeighborHoldTime = null;
        poiNeighborRemainTime = null;
        poOperMask = null;
        poNeighboringInfoList = null;
        poExAttrList = null;
    }

    /**
     * The Integer fields share the source's boxed objects, which cannot be changed. The two lists
     * are rebuilt through their copy constructors. A null source field leaves the matching field
     * null.
     */
    public QAsnPortLLDPAttr(QAsnPortLLDPAttr arg) {
        iMode = (arg).iMode;
        iMulticastMode = (arg).iMulticastMode;
        if ((arg).poNeighborId != null) {
            poNeighborId = (arg).poNeighborId;
        }
        if ((arg).poiNeighborHoldTime != null) {
            poiNeighborHoldTime = (arg).poiNeighborHoldTime;
        }
        if ((arg).poiNeighborRemainTime != null) {
            poiNeighborRemainTime = (arg).poiNeighborRemainTime;
        }
        if ((arg).poOperMask != null) {
            poOperMask = (arg).poOperMask;
        }
        if ((arg).poNeighboringInfoList != null) {
            poNeighboringInfoList = new QAsnNeighboringInfoList(((arg).
                poNeighboringInfoList));
        }
        if ((arg).poExAttrList != null) {
            poExAttrList = new QAsnNVSList(((arg).poExAttrList));
        }
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        // The required modes are written first and bare, so an object from the default constructor
        // encodes both as -1.
        enc.serializeInteger(BigInteger.valueOf((iMode)));

        enc.serializeInteger(BigInteger.valueOf((iMulticastMode)));

        // The tag is set immediately before the integer it marks, so no other value may be encoded
        // between the two calls.
        if (poNeighborId != null) {
            // 结构标志
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(((poNeighborId)).intValue()));
        }

        if (poiNeighborHoldTime != null) {
            // 结构标志
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(((
                poiNeighborHoldTime)).intValue()));
        }

        if (poiNeighborRemainTime != null) {
            // 结构标志
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(((
                poiNeighborRemainTime)).intValue()));
        }

        if (poOperMask != null) {
            // 结构标志
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(((poOperMask)).intValue()));
        }

        // The lists take tags (2, 4) and (2, 5), continuing after the optional integers. Any new
        // optional field needs the next free number in both serialize and deserialize.
        if (poNeighboringInfoList != null) {
            // 结构标志
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            ((poNeighboringInfoList)).serialize(enc);
        }

        if (poExAttrList != null) {
            // 结构标志
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            ((poExAttrList)).serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low-order 32 bits of a larger decoded value.
        BigInteger iModeVal = dec.deserializeInteger();

        if (null != iModeVal) {
            iMode = iModeVal.intValue();
        }

        BigInteger iMulticastModeVal = dec.deserializeInteger();

        if (null != iMulticastModeVal) {
            iMulticastMode = iMulticastModeVal.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first means that if isNextOptional returns false but deserializeInteger
            // returns null, poNeighborId reads as 0 rather than null, and serialize will then
            // write it.
            poNeighborId = new Integer(0);
            // 结构标记
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger poNeighborIdVal = dec.deserializeInteger();

            if (null != poNeighborIdVal) {
                poNeighborId = poNeighborIdVal.intValue();
            }

        }

        // Same pattern for tag (2, 1). A field whose tag is skipped keeps its earlier value, which
        // is null on a fresh object but may be a stale value when an object is decoded into twice.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poiNeighborHoldTime = new Integer(0);
            // 结构标记
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger poiNeighborHoldTimeVal = dec.deserializeInteger();

            if (null != poiNeighborHoldTimeVal) {
                poiNeighborHoldTime = poiNeighborHoldTimeVal.intValue();
            }

        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poiNeighborRemainTime = new Integer(0);
            // 结构标记
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger poiNeighborRemainTimeVal = dec.deserializeInteger();

            if (null != poiNeighborRemainTimeVal) {
                poiNeighborRemainTime = poiNeighborRemainTimeVal.intValue();
            }

        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poOperMask = new Integer(0);
            // 结构标记
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger poOperMaskVal = dec.deserializeInteger();

            if (null != poOperMaskVal) {
                poOperMask = poOperMaskVal.intValue();
            }

        }

        // A fresh list is assigned each time the tag is found, so it replaces any earlier list
        // instead of appending to it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poNeighboringInfoList = new QAsnNeighboringInfoList();
            // 结构标记
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            (poNeighboringInfoList).deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poExAttrList = new QAsnNVSList();
            // 结构标记
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            (poExAttrList).deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Optional fields appear only when non-null, each on its own line at indent + 2. The nested
     * lists print at indent + 2, so their closing brace lines up with the field name.
     */
    public void print(PrintStream os, int indent) {

        int ii;
        os.println('{' + " -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iMode = ");
        os.print((iMode));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iMulticastMode = ");
        os.print((iMulticastMode));
        os.println(',');
        if (poNeighborId != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poNeighborId = ");
            os.print(((poNeighborId)).toString());
            os.println(',');

        }
        if (poiNeighborHoldTime != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poiNeighborHoldTime = ");
            os.print(((poiNeighborHoldTime)).toString());
            os.println(',');

        }
        if (poiNeighborRemainTime != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poiNeighborRemainTime = ");
            os.print(((poiNeighborRemainTime)).toString());
            os.println(',');

        }
        if (poOperMask != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(((poOperMask)).toString());
            os.println(',');

        }
        if (poNeighboringInfoList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poNeighboringInfoList = ");
            ((poNeighboringInfoList)).print(os, indent + 2);
            os.println(',');

        }
        if (poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            ((poExAttrList)).print(os, indent + 2);
            os.println();

        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Builds the text through print at indent 0 into an in-memory buffer. Closing the PrintStream
     * flushes it before the bytes are turned into a String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * -- 取值范围： 0-配置（得到LLDP Agent工作在什么模式），1-运行（得到邻居信息）
     * */
    public int iMode;
    /**
     * -- 取值范围： 1： Disable 2: Non-TMPR 3: TMPR
     * */
    public int iMulticastMode;
    /**
     * -- Port对侧设备ID（邻居ID）
     * */
    public Integer poNeighborId;
    /**
     * -- 邻居TTL周期
     * */
    public Integer poiNeighborHoldTime;
    /**
     * -- 邻居信息剩余时间
     * */
    public Integer poiNeighborRemainTime;
    /**
     * -- 操作状态 0定位操作 0位:智能网元ID 1位:管理地址
     * */
    public Integer poOperMask;
    /**
     * -- 邻居信息列表
     * */
    public QAsnNeighboringInfoList poNeighboringInfoList;
    /**
     * -- 扩展属性列表，见QAsnNVS
     * */
    public QAsnNVSList poExAttrList;
}
