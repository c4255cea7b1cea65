/*
 * Groups one device's clock data, a required integer neID plus seven optional nested parts, and
 * converts them to and from one sequence. Each optional part is written only when non-null and is
 * tagged implicitly with (2, n), where n runs from 0 to 6 in field order. neID is untagged and
 * sits between tags 0 and 1. deserialize probes each tag in that same order, so adding or moving a
 * field means changing serialize, deserialize and print together.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 时钟表述
 */
public class QAsnPhySmartClock implements FStruct {
    
    /**
     * 同步状态
     */
    public QAsnPhySyncState poPhySyncState = null;
    
    /**
     * 设备ID   默认值: -1
     */
    public int neID = -1;
    
    /**
     * 时钟源优先级列表
     */
    public QAsnPhySrcSysPriList poPhySrcSysPriList = null;
    
    /**
     * 时钟源切换列表
     */
    public QAsnPhySrcSwitchList poPhySrcSwitchList = null;
    
    /**
     * qsn扩展字段
     */
    public QAsnNVSList poExtendAttrs = null;
    
    /**
     * 时钟源配置属性表
     */
    public QAsnPhySrcClkConfigAttr phySrcClkConfigAttr = null;
    
    /**
     * 时钟源同步层级信息表
     */
    public QAsnPhySrcClkLevelList poPhySrcClkLevelList = null;
    
    /**
     * 端口波特率配置列表
     */
    public QAsnPhyBitsConfigList poPhyBitsConfigList = null;
    
    /**
     * All optional parts start null and neID starts at -1, so encoding a fresh instance writes
     * just the integer -1 inside the sequence.
     */
    public QAsnPhySmartClock() {}
   
    /**
     * Each non-null part of org is rebuilt through its own copy constructor, and parts that are
     * null in org stay null here. The poPhyBitsConfigList copy constructor shares its element
     * objects, so those QAsnPhyBitsConfig entries are common to both instances.
     */
    public QAsnPhySmartClock(QAsnPhySmartClock org) {
        if (org.poPhySyncState != null) {
            this.poPhySyncState = new QAsnPhySyncState(org.poPhySyncState);
        }
        this.neID = org.neID;
        if (org.poPhySrcSysPriList != null) {
            this.poPhySrcSysPriList = new QAsnPhySrcSysPriList(org.poPhySrcSysPriList);
        }
        if (org.poPhySrcSwitchList != null) {
            this.poPhySrcSwitchList = new QAsnPhySrcSwitchList(org.poPhySrcSwitchList);
        }
        if (org.poExtendAttrs != null) {
            this.poExtendAttrs = new QAsnNVSList(org.poExtendAttrs);
        }
        if (org.phySrcClkConfigAttr != null) {
            this.phySrcClkConfigAttr = new QAsnPhySrcClkConfigAttr(
                    org.phySrcClkConfigAttr);
        }
        if (org.poPhySrcClkLevelList != null) {
            this.poPhySrcClkLevelList = new QAsnPhySrcClkLevelList(
                    org.poPhySrcClkLevelList);
        }
        if (org.poPhyBitsConfigList != null) {
            this.poPhyBitsConfigList = new QAsnPhyBitsConfigList(
                    org.poPhyBitsConfigList);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // Members are written in a fixed order that deserialize reads back in the same order, so
        // neID must keep its position between tag 0 and tag 1.
        int seq_nr = enc.serializeSequence();
        if (poPhySyncState != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poPhySyncState.serialize(enc);
        }
        // neID is the only member written without a tag, and it is always present.
        enc.serializeInteger(BigInteger.valueOf(neID));
        if (poPhySrcSysPriList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poPhySrcSysPriList.serialize(enc);
        }
        if (poPhySrcSwitchList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poPhySrcSwitchList.serialize(enc);
        }
        if (poExtendAttrs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExtendAttrs.serialize(enc);
        }
        if (phySrcClkConfigAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            phySrcClkConfigAttr.serialize(enc);
        }
        if (poPhySrcClkLevelList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poPhySrcClkLevelList.serialize(enc);
        }
        if (poPhyBitsConfigList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poPhyBitsConfigList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this instance from the decoder. Each optional part is created and decoded only when
     * isNextOptional reports false for its tag; otherwise the field keeps its current value.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poPhySyncState = new QAsnPhySyncState();
            // setNextImplicit tells the decoder that the nested value carries tag (2, 0) in place
            // of its own, mirroring the matching encoder call in serialize.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poPhySyncState.deserialize(dec);
        }
        // A null integer from the decoder leaves neID unchanged, which is -1 on a fresh object.
        // Larger values are cut to their low 32 bits by intValue.
        BigInteger neIDBigInt = dec.deserializeInteger();
        if (null != neIDBigInt) {
           neID = neIDBigInt.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poPhySrcSysPriList = new QAsnPhySrcSysPriList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poPhySrcSysPriList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poPhySrcSwitchList = new QAsnPhySrcSwitchList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poPhySrcSwitchList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poExtendAttrs = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExtendAttrs.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            phySrcClkConfigAttr = new QAsnPhySrcClkConfigAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            phySrcClkConfigAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poPhySrcClkLevelList = new QAsnPhySrcClkLevelList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poPhySrcClkLevelList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poPhyBitsConfigList = new QAsnPhyBitsConfigList();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poPhyBitsConfigList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Always prints neID, and prints each non-null part on its own line at indent + 2, passing
     * indent + 2 on so nested contents line up. Every member line ends in a comma except the
     * bits-config list, and the closing brace has no trailing newline.
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");
        if (poPhySyncState != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPhySyncState = ");
            poPhySyncState.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        if (poPhySrcSysPriList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPhySrcSysPriList = ");
            poPhySrcSysPriList.print(os, indent + 2);
            os.println(',');
        }
        if (poPhySrcSwitchList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPhySrcSwitchList = ");
            poPhySrcSwitchList.print(os, indent + 2);
            os.println(',');
        }
        if (poExtendAttrs != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExtendAttrs = ");
            poExtendAttrs.print(os, indent + 2);
            os.println(',');
        }
        if (phySrcClkConfigAttr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("phySrcClkConfigAttr = ");
            phySrcClkConfigAttr.print(os, indent + 2);
            os.println(',');
        }
        if (poPhySrcClkLevelList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPhySrcClkLevelList = ");
            poPhySrcClkLevelList.print(os, indent + 2);
            os.println(',');
        }
        if (poPhyBitsConfigList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPhyBitsConfigList = ");
            poPhyBitsConfigList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Renders print(os, 0) into memory and decodes the bytes with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }    
    
}
