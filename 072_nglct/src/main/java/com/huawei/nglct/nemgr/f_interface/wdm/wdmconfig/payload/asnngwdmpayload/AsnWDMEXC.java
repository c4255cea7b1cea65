/*
 * Holds one cross-connection record as a flat set of public fields and converts it to and from an
 * encoded sequence through the fstru Encoder and Decoder, and to a readable dump through print.
 * serialize and deserialize walk the fields in one fixed order, and the two methods must keep that
 * order identical because the decoder reads by position. Optional int fields use -1 to mean
 * absent, and optional arrays or BigInteger use null. Absent values are skipped on write, and on
 * read a field is filled only when its tag is found. print follows the same order and the same
 * absence tests.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 电 交 叉
 */
@Deprecated
public class AsnWDMEXC implements FStruct {
    public int xcID; // 电交叉ID
    public int srcSlotID; // 电交叉源槽位号
    public int srcPortID; // 电交叉源端口号
    public int srcPathID; // 源通道号
    public int snkSlotID; // 电交叉宿槽位号
    public int snkPortID; // 电交叉宿端口号
    public int snkPathID; // 宿通道号
    public int xcType; // 电交叉的类型
    public int serviceLevel; // 支持的业务等级
    public int activeState; // 电交叉的当前的激活状态
    public int pgID; // 电交叉所属回路ID
    public int pgType; // 回路类型
    public int otnlevel; // ODU的层次
    public int revertMode; // 恢复模式
    public int wtrTime; // 回复时间
    public int sdFlag; // SD标志
    public int delayTime; // 回复延时
    public int belongToCircuit; // 电交叉属于哪个电路
    /**
     * Optional: -1 marks it absent, so serialize omits it and print skips its value. A real value
     * of -1 therefore can never be sent.
     */
    public int isosnexc = -1; // 电交叉是否为ISOSN交叉
    public int southportAvailSlotID; // 南向端口所在单板槽位号
    public int southportID; // 南向端口号
    /**
     * Nested list encoded in place right after southportID. serialize writes all three lists
     * unconditionally, even when they are empty.
     */
    public AsnIntList souportavailList = new AsnIntList(); // 南向端口关联的可用电通道
    public AsnSouthPortAvailList southPortAvailList = new AsnSouthPortAvailList(); // 当前南向端口针对所有本单板其它物理口的电通道资源
    public AsnNVSList attrList = new AsnNVSList(); // 特殊属性
    /**
     * Optional: null means it is left out of encoding and printing. When set, it is written as an
     * octet string tagged buildTag(2, 1).
     */
    public byte[] ckTID = null; // 设备TID
    public int xcSST = -1; // 交叉子系统ID
    public int xcPreferredPath = -1; // 期望通道
    public int cCT = -1; // 该电交叉上的通道进行了业务类型转换
    /**
     * Mandatory even though it sits among optional fields. It is always encoded, between cCT and
     * svcType, with no tag and no absence check.
     */
    public int isLock; // 是否锁定
    public int svcType = -1; // OTN service type
    public int timeslots = -1; // 时隙数目
    public byte[] svcRate = null; // 配置的业务速率
    /**
     * Optional, null when absent. It is encoded as an integer tagged buildTag(2, 8) and is the
     * last element of the sequence.
     */
    public BigInteger confirmTime = null; // 保护倒换延时时间

    /**
     * Leaves every optional field at its absent marker (-1 or null) and every list empty.
     * deserialize relies on this to show elements that were omitted.
     */
    public AsnWDMEXC() {
    }

    /**
     * Copies arg field by field. Lists are rebuilt through their own copy constructors, and the
     * two byte arrays are duplicated with arraycopy so writes to this object's arrays never reach
     * arg. confirmTime is shared, but BigInteger cannot be modified, so sharing it does not tie
     * the two objects together.
     */
    public AsnWDMEXC(AsnWDMEXC arg) {
        this.xcID = arg.xcID;
        this.srcSlotID = arg.srcSlotID;
        this.srcPortID = arg.srcPortID;
        this.srcPathID = arg.srcPathID;
        this.snkSlotID = arg.snkSlotID;
        this.snkPortID = arg.snkPortID;
        this.snkPathID = arg.snkPathID;
        this.xcType = arg.xcType;
        this.serviceLevel = arg.serviceLevel;
        this.activeState = arg.activeState;
        this.pgID = arg.pgID;
        this.pgType = arg.pgType;
        this.otnlevel = arg.otnlevel;
        this.revertMode = arg.revertMode;
        this.wtrTime = arg.wtrTime;
        this.sdFlag = arg.sdFlag;
        this.delayTime = arg.delayTime;
        this.belongToCircuit = arg.belongToCircuit;
        this.isosnexc = arg.isosnexc;
        this.southportAvailSlotID = arg.southportAvailSlotID;
        this.southportID = arg.southportID;
        this.souportavailList = new AsnIntList(arg.souportavailList);
        this.southPortAvailList = new AsnSouthPortAvailList(arg.southPortAvailList);
        this.attrList = new AsnNVSList(arg.attrList);
        // A null ckTID stays null here, so the copy's optional field stays absent too; svcRate
        // below follows the same rule.
        if (arg.ckTID != null) {
            this.ckTID = new byte[arg.ckTID.length];
            System.arraycopy(arg.ckTID, 0, this.ckTID, 0, arg.ckTID.length);
        }
        this.xcSST = arg.xcSST;
        this.xcPreferredPath = arg.xcPreferredPath;
        this.cCT = arg.cCT;
        this.isLock = arg.isLock;
        this.svcType = arg.svcType;
        this.timeslots = arg.timeslots;
        if (arg.svcRate != null) {
            this.svcRate = new byte[arg.svcRate.length];
            System.arraycopy(arg.svcRate, 0, this.svcRate, 0, arg.svcRate.length);
        }
        this.confirmTime = arg.confirmTime;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Opens the outer sequence. The returned number must be handed to finishedBy at the end to
        // close this same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.xcID);
        enc.serializeInteger(this.srcSlotID);
        enc.serializeInteger(this.srcPortID);
        enc.serializeInteger(this.srcPathID);
        enc.serializeInteger(this.snkSlotID);
        enc.serializeInteger(this.snkPortID);
        enc.serializeInteger(this.snkPathID);
        enc.serializeInteger(this.xcType);
        enc.serializeInteger(this.serviceLevel);
        enc.serializeInteger(this.activeState);
        enc.serializeInteger(this.pgID);
        enc.serializeInteger(this.pgType);
        enc.serializeInteger(this.otnlevel);
        enc.serializeInteger(this.revertMode);
        enc.serializeInteger(this.wtrTime);
        enc.serializeInteger(this.sdFlag);
        enc.serializeInteger(this.delayTime);
        enc.serializeInteger(this.belongToCircuit);
        // Each optional element gets an implicit tag from buildTag(2, n), with n running from 0 to
        // 8 in field order, so the decoder can tell which optional fields are present.
        // setNextImplicit applies to the next serialize call, so it must stay directly before that
        // call.
        if (this.isosnexc != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.isosnexc);
        }
        enc.serializeInteger(this.southportAvailSlotID);
        enc.serializeInteger(this.southportID);
        // Each nested structure writes itself into the same encoder, so its content lands inside
        // this sequence, between southportID and the optional ckTID.
        this.souportavailList.serialize(enc);
        this.southPortAvailList.serialize(enc);
        this.attrList.serialize(enc);
        if (this.ckTID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.ckTID);
        }
        if (this.xcSST != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.xcSST);
        }
        if (this.xcPreferredPath != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(this.xcPreferredPath);
        }
        if (this.cCT != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(this.cCT);
        }
        // isLock is encoded untagged at this exact position, and deserialize reads it at the same
        // place.
        enc.serializeInteger(this.isLock);
        if (this.svcType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(this.svcType);
        }
        if (this.timeslots != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(this.timeslots);
        }
        if (this.svcRate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(this.svcRate);
        }
        if (this.confirmTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(this.confirmTime);
        }
        // Closes the sequence opened at the top, using its matching number.
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Reads elements in exactly the order serialize wrote them. Reordering one method without
        // the other misaligns every later field.
        int seq_nr = dec.deserializeSequence();
        // deserializeIntegerAsInt fills the int fields. confirmTime alone uses deserializeInteger,
        // which keeps it as a BigInteger.
        this.xcID = dec.deserializeIntegerAsInt();
        this.srcSlotID = dec.deserializeIntegerAsInt();
        this.srcPortID = dec.deserializeIntegerAsInt();
        this.srcPathID = dec.deserializeIntegerAsInt();
        this.snkSlotID = dec.deserializeIntegerAsInt();
        this.snkPortID = dec.deserializeIntegerAsInt();
        this.snkPathID = dec.deserializeIntegerAsInt();
        this.xcType = dec.deserializeIntegerAsInt();
        this.serviceLevel = dec.deserializeIntegerAsInt();
        this.activeState = dec.deserializeIntegerAsInt();
        this.pgID = dec.deserializeIntegerAsInt();
        this.pgType = dec.deserializeIntegerAsInt();
        this.otnlevel = dec.deserializeIntegerAsInt();
        this.revertMode = dec.deserializeIntegerAsInt();
        this.wtrTime = dec.deserializeIntegerAsInt();
        this.sdFlag = dec.deserializeIntegerAsInt();
        this.delayTime = dec.deserializeIntegerAsInt();
        this.belongToCircuit = dec.deserializeIntegerAsInt();
        // The field is read only when isNextOptional returns false for its tag; otherwise it keeps
        // its current value. On a freshly built object an omitted isosnexc therefore stays -1, but
        // decoding twice into the same object can carry an old optional value over.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.isosnexc = dec.deserializeIntegerAsInt();
        }
        this.southportAvailSlotID = dec.deserializeIntegerAsInt();
        this.southportID = dec.deserializeIntegerAsInt();
        // The three lists decode into the instances this object already holds rather than into new
        // ones.
        this.souportavailList.deserialize(dec);
        this.southPortAvailList.deserialize(dec);
        this.attrList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.ckTID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.xcSST = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.xcPreferredPath = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.cCT = dec.deserializeIntegerAsInt();
        }
        // Read unconditionally, matching the untagged write of isLock in serialize.
        this.isLock = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.svcType = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.timeslots = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.svcRate = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.confirmTime = dec.deserializeInteger();
        }
        // Closes the sequence using the number returned by deserializeSequence. Its result is not
        // checked here.
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        // A header line naming the structure comes first, unindented, before the opening brace.
        os.println("-- asn file name: AsnWDMEXC --");

        os.println("{ -- SEQUENCE --");
        // Each field line is indented by indent + 2 spaces: two spaces at indent 0, four at indent
        // 2.
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xcID = ");
        os.print(this.xcID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srcSlotID = ");
        os.print(this.srcSlotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srcPortID = ");
        os.print(this.srcPortID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srcPathID = ");
        os.print(this.srcPathID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("snkSlotID = ");
        os.print(this.snkSlotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("snkPortID = ");
        os.print(this.snkPortID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("snkPathID = ");
        os.print(this.snkPathID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("xcType = ");
        os.print(this.xcType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceLevel = ");
        os.print(this.serviceLevel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("activeState = ");
        os.print(this.activeState);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgID = ");
        os.print(this.pgID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgType = ");
        os.print(this.pgType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("otnlevel = ");
        os.print(this.otnlevel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("revertMode = ");
        os.print(this.revertMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("wtrTime = ");
        os.print(this.wtrTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sdFlag = ");
        os.print(this.sdFlag);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("delayTime = ");
        os.print(this.delayTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("belongToCircuit = ");
        os.print(this.belongToCircuit);
        os.println(',');
        // For an absent optional field the indent and value are skipped, but the comma below is
        // still printed. The dump therefore shows a bare ',' line in that field's place.
        if (this.isosnexc != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isosnexc = ");
            os.print(this.isosnexc);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("southportAvailSlotID = ");
        os.print(this.southportAvailSlotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("southportID = ");
        os.print(this.southportID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("souportavailList = ");
        // Nested lists print at indent + 2, so their element lines sit deeper than this record's
        // own fields.
        this.souportavailList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("southPortAvailList = ");
        this.southPortAvailList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("attrList = ");
        this.attrList.print(os, indent + 2);
        os.println(',');
        if (this.ckTID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("ckTID = ");
            // The octet string goes through FormatedOutputStream. If that write throws
            // IOException, a placeholder text is printed instead and the dump continues.
            try {
                new FormatedOutputStream(os).write(this.ckTID);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (this.xcSST != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("xcSST = ");
            os.print(this.xcSST);
        }
        os.println(',');
        if (this.xcPreferredPath != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("xcPreferredPath = ");
            os.print(this.xcPreferredPath);
        }
        os.println(',');
        if (this.cCT != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("cCT = ");
            os.print(this.cCT);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isLock = ");
        os.print(this.isLock);
        os.println(',');
        if (this.svcType != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("svcType = ");
            os.print(this.svcType);
        }
        os.println(',');
        if (this.timeslots != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("timeslots = ");
            os.print(this.timeslots);
        }
        os.println(',');
        if (this.svcRate != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("svcRate = ");
            try {
                new FormatedOutputStream(os).write(this.svcRate);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (this.confirmTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("confirmTime = ");
            // confirmTime is the last field, so a plain newline follows instead of a comma.
            os.print(this.confirmTime.toString());
        }
        os.println();
        // The closing brace is indented by indent only, lining it up with the field name that
        // encloses this record. No newline follows it, so the caller decides what comes next.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        // Top-level dump with no added indentation.
        print(os, 0);
    }

}
