/*
 * Holds a connection record (IDs, endpoint lists, labels, levels, wave lists, a timestamp and
 * extension attributes) and converts it to and from a sequence through the fstru Encoder and
 * Decoder. It also offers a deep-copy constructor and an indented text dump. Four members (sncID,
 * activeState, srcTPList, snkTPList) are written first without setNextImplicit. The other
 * twenty-six are optional, with null meaning absent, and each travels under a tag built from 2 and
 * its position 0 to 25. serialize and deserialize must walk the fields in the same order with the
 * same tag numbers, and print and toString follow that same order.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * WDM子网连接扩展
 */
public class QAsnWDMSubnetworkConnectionEx implements FStruct {
    //波分子网连接ID
    public byte[] sncID;
    //波分连接激活状态
    public BigInteger activeState;
    //AEnd点列表
    public QAsnWDMTPIndexList srcTPList = new QAsnWDMTPIndexList();
    //ZEnd点列表
    public QAsnWDMTPIndexList snkTPList = new QAsnWDMTPIndexList();
    //波分连接方向
    public BigInteger direction = null;
    //用户标签
    public byte[] userLable = null;
    //原生名称
    public byte[] nativeName = null;
    //所属人
    public byte[] owner = null;
    //备注1
    public byte[] remark1 = null;
    //备注2
    public byte[] remark2 = null;
    //客户ID
    public BigInteger sncCustomerID = null;
    //波分连接类型
    public BigInteger sncType = null;
    //连接级别
    public BigInteger sncLevel = null;
    //客户层级别
    public BigInteger clientLevel = null;
    //静态保护级别
    public BigInteger staticProtectionLevel = null;
    //客户
    public byte[] customer = null;
    //频率
    public byte[] frequency = null;
    //绑定的时隙数
    public BigInteger bindTimeslotNum = null;
    //路径ID
    public BigInteger trailID = null;
    //服务方向为a到z时的波长信息列表
    public QAsnWaveInfoList positiveWaveInfoList = null;
    //服务方向为z到a时的波长信息列表
    public QAsnWaveInfoList oppositeWaveInfoList = null;
    //备注信息
    public byte[] remarks = null;
    //连接数据段定义ID,标识采用的扩展数据段格式
    public BigInteger defineID = null;
    //调度编号
    public byte[] attemperNO = null;
    //服务维护状态
    public BigInteger maintenanceStatus = null;
    //选路优化完成的信道与主信号配置模式
    public Integer serviceMappingMode = null;
    //服务拓扑变化时间
    public QAsnDateTimeType routeModifiedTime = null;
    //服务是否允许通过SOM自动红license
    public Integer isSOMLicenseEnable = null;
    //服务允许乱序上波
    public Integer isSmartOptimizeEnable = null;
    //用户扩展属性列表
    public QAsnNVSList exAttribList = null;

    /**
     * Leaves sncID, activeState and every optional field null. srcTPList and snkTPList already
     * hold fresh empty lists from their initializers, so deserialize can fill them in place.
     */
    public QAsnWDMSubnetworkConnectionEx() {

    }

    /**
     * Deep copy: byte arrays and nested structures are duplicated, so the new object can be edited
     * without touching peerToCopy. Optional fields that are null in the source stay null here
     * because they start null.
     */
    public QAsnWDMSubnetworkConnectionEx(QAsnWDMSubnetworkConnectionEx peerToCopy) {
        // sncID is read without a null check, so peerToCopy.sncID must be set. A null there throws
        // NullPointerException before anything else is copied.
        sncID = new byte[peerToCopy.sncID.length];
         System.arraycopy(peerToCopy.sncID, 0, sncID, 0, peerToCopy.sncID.length);
         // activeState is shared, not duplicated. BigInteger cannot change after construction, so
         // sharing gives the same result as copying.
         activeState = peerToCopy.activeState;
         // Both endpoint lists are rebuilt through the list copy constructor with no null check,
         // unlike every optional field below.
         srcTPList = new QAsnWDMTPIndexList(peerToCopy.srcTPList);
         snkTPList = new QAsnWDMTPIndexList(peerToCopy.snkTPList);
         // direction already starts null, so the check changes nothing for it. The same null test
         // matters for the array and structure fields below, where a null source must not be
         // dereferenced.
         if (peerToCopy.direction != null) {
             direction = peerToCopy.direction;
         }
         // Each byte array is copied into a new array of the same length, so a later change to the
         // source bytes does not show through in the copy.
         if (peerToCopy.userLable != null) {
             userLable = new byte[peerToCopy.userLable.length];
             System.arraycopy(peerToCopy.userLable, 0, userLable, 0, peerToCopy.userLable.length);
         }
         if (peerToCopy.nativeName != null) {
             nativeName = new byte[peerToCopy.nativeName.length];
             System.arraycopy(peerToCopy.nativeName, 0, nativeName, 0, peerToCopy.nativeName.length);
         }
         if (peerToCopy.owner != null) {
             owner = new byte[peerToCopy.owner.length];
             System.arraycopy(peerToCopy.owner, 0, owner, 0, peerToCopy.owner.length);
         }
         if (peerToCopy.remark1 != null) {
             remark1 = new byte[peerToCopy.remark1.length];
             System.arraycopy(peerToCopy.remark1, 0, remark1, 0, peerToCopy.remark1.length);
         }
         if (peerToCopy.remark2 != null) {
             remark2 = new byte[peerToCopy.remark2.length];
             System.arraycopy(peerToCopy.remark2, 0, remark2, 0, peerToCopy.remark2.length);
         }
         if (peerToCopy.sncCustomerID != null) {
             sncCustomerID = peerToCopy.sncCustomerID;
         }
         if (peerToCopy.sncType != null) {
             sncType = peerToCopy.sncType;
         }
         if (peerToCopy.sncLevel != null) {
             sncLevel = peerToCopy.sncLevel;
         }
         if (peerToCopy.clientLevel != null) {
             clientLevel = peerToCopy.clientLevel;
         }
         if (peerToCopy.staticProtectionLevel != null) {
             staticProtectionLevel = peerToCopy.staticProtectionLevel;
         }
         if (peerToCopy.customer != null) {
             customer = new byte[peerToCopy.customer.length];
             System.arraycopy(peerToCopy.customer, 0, customer, 0, peerToCopy.customer.length);
         }
         if (peerToCopy.frequency != null) {
             frequency = new byte[peerToCopy.frequency.length];
             System.arraycopy(peerToCopy.frequency, 0, frequency, 0, peerToCopy.frequency.length);
         }
         if (peerToCopy.bindTimeslotNum != null) {
             bindTimeslotNum = peerToCopy.bindTimeslotNum;
         }
         if (peerToCopy.trailID != null) {
             trailID = peerToCopy.trailID;
         }
         // Nested wave lists are rebuilt through their own copy constructors, so the two objects
         // do not share a list instance.
         if (peerToCopy.positiveWaveInfoList != null) {
             positiveWaveInfoList = new QAsnWaveInfoList(peerToCopy.positiveWaveInfoList);
         }
         if (peerToCopy.oppositeWaveInfoList != null) {
             oppositeWaveInfoList = new QAsnWaveInfoList(peerToCopy.oppositeWaveInfoList);
         }
         if (peerToCopy.remarks != null) {
             remarks = new byte[peerToCopy.remarks.length];
             System.arraycopy(peerToCopy.remarks, 0, remarks, 0, peerToCopy.remarks.length);
         }
         if (peerToCopy.defineID != null) {
             defineID = peerToCopy.defineID;
         }
         if (peerToCopy.attemperNO != null) {
             attemperNO = new byte[peerToCopy.attemperNO.length];
             System.arraycopy(peerToCopy.attemperNO, 0, attemperNO, 0, peerToCopy.attemperNO.length);
         }
         if (peerToCopy.maintenanceStatus != null) {
             maintenanceStatus = peerToCopy.maintenanceStatus;
         }
         // Integer is immutable like BigInteger, so the boxed value is shared directly.
         if (peerToCopy.serviceMappingMode != null) {
             serviceMappingMode = peerToCopy.serviceMappingMode;
         }
         if (peerToCopy.routeModifiedTime != null) {
             routeModifiedTime = new QAsnDateTimeType(peerToCopy.routeModifiedTime);
         }
         if (peerToCopy.isSOMLicenseEnable != null) {
             isSOMLicenseEnable = peerToCopy.isSOMLicenseEnable;
         }
         if (peerToCopy.isSmartOptimizeEnable != null) {
             isSmartOptimizeEnable = peerToCopy.isSmartOptimizeEnable;
         }
         // exAttribList is the last of the twenty-six optional fields, so after this step the copy
         // carries every field that serialize would write.
         if (peerToCopy.exAttribList != null) {
             exAttribList = new QAsnNVSList(peerToCopy.exAttribList);
         }
    }

    /**
     * Opens a sequence and writes the four required members in fixed order. It then writes each
     * non-null optional field, preceded by setNextImplicit with its tag, and closes with
     * finishedBy. A null optional field writes nothing, and that absence is what deserialize later
     * detects. A new optional field needs the next free tag and matching code here and in
     * deserialize, or values get paired with the wrong fields on decode.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequence identifies the opened sequence and is handed back to
        // finishedBy at the end to close that same sequence.
        int seq_nr = enc.serializeSequence();
        //波分子网连接ID
        enc.serializeOctetString(this.sncID);
        //波分连接激活状态
        enc.serializeInteger(this.activeState);
        //AEnd点列表
        this.srcTPList.serialize(enc);
        //ZEnd点列表
        this.snkTPList.serialize(enc);
        // setNextImplicit comes directly before the value it labels. direction uses the tag built
        // from 2 and 0, and each later optional field counts up by one, ending with 25 for
        // exAttribList.
        if (this.direction != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            //波分连接方向
            enc.serializeInteger(this.direction);
        }
        if (this.userLable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            //用户标签
            enc.serializeOctetString(this.userLable);
        }
        if (this.nativeName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            //原生名称
            enc.serializeOctetString(this.nativeName);
        }
        if (this.owner != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            //所属人
            enc.serializeOctetString(this.owner);
        }
        if (this.remark1 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            //备注1
            enc.serializeOctetString(this.remark1);
        }
        if (this.remark2 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            //备注2
            enc.serializeOctetString(this.remark2);
        }
        if (this.sncCustomerID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            //客户ID
            enc.serializeInteger(this.sncCustomerID);
        }
        if (this.sncType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            //波分连接类型
            enc.serializeInteger(this.sncType);
        }
        if (this.sncLevel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            //连接级别
            enc.serializeInteger(this.sncLevel);
        }
        if (this.clientLevel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            //客户层级别
            enc.serializeInteger(this.clientLevel);
        }
        if (this.staticProtectionLevel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            //静态保护级别
            enc.serializeInteger(this.staticProtectionLevel);
        }
        if (this.customer != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            //客户
            enc.serializeOctetString(this.customer);
        }
        if (this.frequency != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeOctetString(this.frequency);
        }
        if (this.bindTimeslotNum != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            //绑定的时隙数
            enc.serializeInteger(this.bindTimeslotNum);
        }
        if (this.trailID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            //路径ID
            enc.serializeInteger(this.trailID);
        }
        // Nested structures follow the same pattern: the tag is set first, then the structure's
        // own serialize writes its contents.
        if (this.positiveWaveInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            //服务方向为a到z时的波长信息列表
            this.positiveWaveInfoList.serialize(enc);
        }
        if (this.oppositeWaveInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            //服务方向为z到a时的波长信息列表
            this.oppositeWaveInfoList.serialize(enc);
        }
        if (this.remarks != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            //备注信息
            enc.serializeOctetString(this.remarks);
        }
        if (this.defineID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            //连接数据段定义ID,标识采用的扩展数据段格式
            enc.serializeInteger(this.defineID);
        }
        if (this.attemperNO != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            //调度编号
            enc.serializeOctetString(this.attemperNO);
        }
        if (this.maintenanceStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            //服务维护状态
            enc.serializeInteger(this.maintenanceStatus);
        }
        // Integer fields are widened to BigInteger for the encoder. For example, a
        // serviceMappingMode of 3 is written as BigInteger 3; every int fits, so no range check is
        // needed.
        if (this.serviceMappingMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            //选路优化完成的信道与主信号配置模式
            enc.serializeInteger(BigInteger.valueOf(this.serviceMappingMode.intValue()));
        }
        if (this.routeModifiedTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 22));
            //服务拓扑变化时间
            this.routeModifiedTime.serialize(enc);
        }
        if (this.isSOMLicenseEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 23));
            //服务是否允许通过SOM自动红license
            enc.serializeInteger(BigInteger.valueOf(this.isSOMLicenseEnable.intValue()));
        }
        if (this.isSmartOptimizeEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 24));
            //服务允许乱序上波
            enc.serializeInteger(BigInteger.valueOf(this.isSmartOptimizeEnable.intValue()));
        }
        if (this.exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 25));
            //用户扩展属性列表
            this.exAttribList.serialize(enc);
        }
        // Closes the sequence opened at the top. Every field above must already be written, since
        // nothing may follow in this record after this call.
        enc.finishedBy(seq_nr);
    }
    
    /**
     * Reads fields in the same order and with the same tags as serialize. srcTPList and snkTPList
     * are filled in place, so they must not be null; both constructors ensure this unless a caller
     * replaced them. An optional field is read only when isNextOptional returns false for its tag;
     * otherwise it keeps its current value. Decoding into a reused object can therefore keep
     * values from earlier data instead of resetting them to null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // deserializeSequence returns the number that finishedBy needs at the end to close this
        // same sequence.
        int seq_nr = dec.deserializeSequence();
        //波分子网连接ID
        this.sncID = dec.deserializeOctetString();
        //波分连接激活状态
        this.activeState = dec.deserializeInteger();
        //AEnd点列表
        this.srcTPList.deserialize(dec);
        //ZEnd点列表
        this.snkTPList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // After a false answer from isNextOptional, the same tag is set before reading,
            // mirroring the setNextImplicit call in serialize for this field.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            //波分连接方向
            this.direction = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            //用户标签
            this.userLable = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            //原生名称
            this.nativeName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            //所属人
            this.owner = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            //备注1
            this.remark1 = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            //备注2
            this.remark2 = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            //客户ID
            this.sncCustomerID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            //波分连接类型
            this.sncType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            //连接级别
            this.sncLevel = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            //客户层级别
            this.clientLevel = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            //静态保护级别
            this.staticProtectionLevel = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            //客户
            this.customer = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            this.frequency = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            //绑定的时隙数
            this.bindTimeslotNum = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            //路径ID
            this.trailID = dec.deserializeInteger();
        }
        // A fresh list is created only when the field is present, and it must exist before its
        // deserialize is called. An absent list stays as it was, which is null for a newly built
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            this.positiveWaveInfoList = new QAsnWaveInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            //服务方向为a到z时的波长信息列表
            this.positiveWaveInfoList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            this.oppositeWaveInfoList = new QAsnWaveInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            //服务方向为z到a时的波长信息列表
            this.oppositeWaveInfoList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            //备注信息
            this.remarks = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            //连接数据段定义ID,标识采用的扩展数据段格式
            this.defineID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            //调度编号
            this.attemperNO = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            //服务维护状态
            this.maintenanceStatus = dec.deserializeInteger();
        }
        // Tag 21 carries an Integer field, so the decoded BigInteger has to be narrowed before it
        // is stored.
        if (!dec.isNextOptional(Decoder.buildTag(2, 21))) {
            // The field is first set to 0 and overwritten only when the decoder returns a non-null
            // value, so a null result leaves 0 rather than null.
            this.serviceMappingMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            //选路优化完成的信道与主信号配置模式
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, with no error raised. A decoded 4294967301
                // (2^32 + 5) becomes 5, and 2147483648 becomes -2147483648.
                this.serviceMappingMode = Integer.valueOf(bi.intValue());
            }
        }
        // routeModifiedTime is created before the decoder fills it, in the same way as the wave
        // lists.
        if (!dec.isNextOptional(Decoder.buildTag(2, 22))) {
            this.routeModifiedTime = new QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            //服务拓扑变化时间
            this.routeModifiedTime.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 23))) {
            // Same 0 default and 32-bit narrowing as serviceMappingMode, applied to tag 23.
            this.isSOMLicenseEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 23));
            //服务是否允许通过SOM自动红license
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.isSOMLicenseEnable = Integer.valueOf(bi.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 24))) {
            // Same 0 default and 32-bit narrowing again, here for tag 24.
            this.isSmartOptimizeEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 24));
            //服务允许乱序上波
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.isSmartOptimizeEnable = Integer.valueOf(bi.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 25))) {
            // Tag 25 is the highest used and matches the last field written by serialize.
            this.exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 25));
            //用户扩展属性列表
            this.exAttribList.deserialize(dec);
        }
        // Each read above must have consumed exactly what serialize wrote, in order, before the
        // sequence is closed here.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a brace-delimited block with each field on its own line, indented indent+2 spaces, as
     * name = value followed by a comma; null optional fields are skipped. Byte arrays go through
     * FStruFormat.convertToString, numbers through toString, and nested structures print
     * themselves with indent+2. The opening line has no indent because the caller has already
     * printed its own name = text. The closing brace is indented by indent and is not followed by
     * a newline, so the caller adds a comma or line break.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // With indent 0 this prints two spaces, so a top-level line reads "  sncID = ...," and
        // each field name starts in the third column.
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(this.sncID));
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("activeState = ");
        // activeState is printed without a null check, so a record whose activeState was never set
        // throws NullPointerException here.
        os.print(this.activeState.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("srcTPList = ");
        // The nested list receives indent+2, so its closing brace lines up with this field's name.
        this.srcTPList.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("snkTPList = ");
        this.snkTPList.print(os, indent+2);
        os.println(',');
        // From here on, each optional field prints only when non-null, so the output lists exactly
        // the fields serialize would encode.
        if (this.direction != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("direction = ");
            os.print(this.direction.toString());
            os.println(',');
        }
        if (this.userLable != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("userLable = ");
            os.print(FStruFormat.convertToString(this.userLable));
            os.println(',');
        }
        if (this.nativeName != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("nativeName = ");
            os.print(FStruFormat.convertToString(this.nativeName));
            os.println(',');
        }
        if (this.owner != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("owner = ");
            os.print(FStruFormat.convertToString(this.owner));
            os.println(',');
        }
        if (this.remark1 != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("remark1 = ");
            os.print(FStruFormat.convertToString(this.remark1));
            os.println(',');
        }
        if (this.remark2 != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("remark2 = ");
            os.print(FStruFormat.convertToString(this.remark2));
            os.println(',');
        }
        if (this.sncCustomerID != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("sncCustomerID = ");
            os.print(this.sncCustomerID.toString());
            os.println(',');
        }
        if (this.sncType != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("sncType = ");
            os.print(this.sncType.toString());
            os.println(',');
        }
        if (this.sncLevel != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("sncLevel = ");
            os.print(this.sncLevel.toString());
            os.println(',');
        }
        if (this.clientLevel != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("clientLevel = ");
            os.print(this.clientLevel.toString());
            os.println(',');
        }
        if (this.staticProtectionLevel != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("staticProtectionLevel = ");
            os.print(this.staticProtectionLevel.toString());
            os.println(',');
        }
        if (this.customer != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("customer = ");
            os.print(FStruFormat.convertToString(this.customer));
            os.println(',');
        }
        if (this.frequency != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("frequency = ");
            os.print(FStruFormat.convertToString(this.frequency));
            os.println(',');
        }
        if (this.bindTimeslotNum != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("bindTimeslotNum = ");
            os.print(this.bindTimeslotNum.toString());
            os.println(',');
        }
        if (this.trailID != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("trailID = ");
            os.print(this.trailID.toString());
            os.println(',');
        }
        if (this.positiveWaveInfoList != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("positiveWaveInfoList = ");
            this.positiveWaveInfoList.print(os, indent+2);
            os.println(',');
        }
        if (this.oppositeWaveInfoList != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("oppositeWaveInfoList = ");
            this.oppositeWaveInfoList.print(os, indent+2);
            os.println(',');
        }
        if (this.remarks != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("remarks = ");
            os.print(FStruFormat.convertToString(this.remarks));
            os.println(',');
        }
        if (this.defineID != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("defineID = ");
            os.print(this.defineID.toString());
            os.println(',');
        }
        if (this.attemperNO != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("attemperNO = ");
            os.print(FStruFormat.convertToString(this.attemperNO));
            os.println(',');
        }
        if (this.maintenanceStatus != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("maintenanceStatus = ");
            os.print(this.maintenanceStatus.toString());
            os.println(',');
        }
        if (this.serviceMappingMode != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("serviceMappingMode = ");
            os.print(this.serviceMappingMode.toString());
            os.println(',');
        }
        if (this.routeModifiedTime != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("routeModifiedTime = ");
            this.routeModifiedTime.print(os, indent+2);
            os.println(',');
        }
        if (this.isSOMLicenseEnable != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("isSOMLicenseEnable = ");
            os.print(this.isSOMLicenseEnable.toString());
            os.println(',');
        }
        if (this.isSmartOptimizeEnable != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("isSmartOptimizeEnable = ");
            os.print(this.isSmartOptimizeEnable.toString());
            os.println(',');
        }
        // exAttribList ends its line with a newline instead of a comma. When it is absent, the
        // previous field's trailing comma stays right before the closing brace.
        if (this.exAttribList != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            this.exAttribList.print(os, indent+2);
            os.println();
        }
        // The closing brace uses the caller's indent, not indent+2, so in a nested record it
        // aligns with the parent's field name.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level form at indent 0: field lines get two leading spaces and the closing brace none.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }
    
    @Override
    public String toString() {
        // Captures the print output in memory. PrintStream and ByteArrayOutputStream.toString both
        // use the platform default charset here, so the text is encoded and decoded the same way.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // close flushes the PrintStream before the buffer is read, so the returned string holds
        // everything print wrote, including the final brace.
        ps.close();
        return baos.toString();
    }
    

}
