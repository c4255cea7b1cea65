/*
 * Holds one real-time fault trail record and converts it to and from a single ordered sequence
 * through the Encoder and Decoder. The record has a task type, element IDs, alarm name, level,
 * statuses, several times, confirmation data and free-text fields. serialize and deserialize walk
 * the fields in the same fixed order. remarks, attr1 and attr2 are optional: each is written under
 * its own implicit tag only when non-null, and read back only when the decoder reports it present.
 * print renders an indented readable form, and toString captures that form as a String.
 */
package com.huawei.network.qasn.m_q_nml_faultmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRealTimeFaultTrailBaseInfo implements FStruct {
    public int        type;                         /* 跟踪任务类型 */
    public int        oID;                          /* 网元ID */
    /**
     * name, confirmer and customerAttr are mandatory octet strings: serialize always writes them,
     * and the copy constructor reads their length without a null check.
     */
    public byte[]     name;                         /* 告警名称 */
    public int        level;                        /* 告警级别 */
    public int        alarmStatus;                  /* 告警状态 */
    public int        connStatus;                   /* 网元连接状态 */
    public int        runStatus;                    /* 网元运行状态 */
    public int        customer;                     /* 用户 */
    public int        alarmFirstOccurTime;          /* 首次发生时间 */
    public int        alarmLatestTime;              /* 最近一次发生时间 */
    public int        alarmClearTime;               /* 清除时间 */
    public int        faultHappenTime;              /* 故障发生时间 */
    public int        confirmStatus;                /* 确认状态 */
    public byte[]     confirmer;                    /* 确认告警的用户 */
    public int        confirmTime;                  /* 告警确认时间 */
    /**
     * remarks, attr1 and attr2 are optional; null means absent, which serialize skips and print
     * omits.
     */
    public byte[]     remarks;                      /* 备注信息 */
    public byte[]     attr1;                        /* 扩展字段1 */
    public byte[]     attr2;                        /* 扩展字段2 */
    public byte[]     customerAttr;                 /* 用户自定义字段 */
    

    /**
     * Every int field starts at -1, the value deserialize leaves in place when the decoder returns
     * no integer. name, confirmer and customerAttr are left null until set or decoded.
     */
    public QAsnRealTimeFaultTrailBaseInfo() {
    
        this.type = -1;
    
        this.oID = -1;
    
        this.level = -1;
    
        this.alarmStatus = -1;
    
        this.connStatus = -1;
    
        this.runStatus = -1;
    
        this.customer = -1;
    
        this.alarmFirstOccurTime = -1;
    
        this.alarmLatestTime = -1;
    
        this.alarmClearTime = -1;
    
        this.faultHappenTime = -1;
    
        this.confirmStatus = -1;
    
        this.confirmTime = -1;
    
        this.remarks = null;
    
        this.attr1 = null;
    
        this.attr2 = null;
    
    }

    /**
     * Copies each array into a new one, so the copy can be changed without touching source.
     * source.name, source.confirmer and source.customerAttr must be non-null because their lengths
     * are read directly; a source built with the no-argument constructor and not yet filled in
     * throws NullPointerException here.
     */
    public QAsnRealTimeFaultTrailBaseInfo(QAsnRealTimeFaultTrailBaseInfo source) {
        this.type = source.type;    
        this.oID = source.oID;    
        
        this.name = new byte[source.name.length];
        System.arraycopy(source.name, 0, this.name, 0, source.name.length);
    
        this.level = source.level;    
        this.alarmStatus = source.alarmStatus;    
        this.connStatus = source.connStatus;    
        this.runStatus = source.runStatus;    
        this.customer = source.customer;    
        this.alarmFirstOccurTime = source.alarmFirstOccurTime;    
        this.alarmLatestTime = source.alarmLatestTime;    
        this.alarmClearTime = source.alarmClearTime;    
        this.faultHappenTime = source.faultHappenTime;    
        this.confirmStatus = source.confirmStatus;    
        
        this.confirmer = new byte[source.confirmer.length];
        System.arraycopy(source.confirmer, 0, this.confirmer, 0, source.confirmer.length);
    
        this.confirmTime = source.confirmTime;    
        
        // Optional arrays are copied only when present, so a null in source stays null in the
        // copy.
        if (null != source.remarks) {
            this.remarks = new byte[source.remarks.length];
            System.arraycopy(source.remarks, 0, this.remarks, 0, source.remarks.length);
        }
        if (null != source.attr1) {
            this.attr1 = new byte[source.attr1.length];
            System.arraycopy(source.attr1, 0, this.attr1, 0, source.attr1.length);
        }
        if (null != source.attr2) {
            this.attr2 = new byte[source.attr2.length];
            System.arraycopy(source.attr2, 0, this.attr2, 0, source.attr2.length);
        }
        
        this.customerAttr = new byte[source.customerAttr.length];
        System.arraycopy(source.customerAttr, 0, this.customerAttr, 0, source.customerAttr.length);
    
    }

    /**
     * Fields are written in declaration order inside one sequence, and deserialize must read them
     * in exactly this order, so adding or moving a field means changing both methods together.
     * Each int is widened to a BigInteger and written unconditionally, so a default of -1 is
     * encoded as a negative integer rather than left out.
     */
    public void serialize(Encoder encoder) throws FStruException {
        // save is handed back to finishedBy once every field has been written.
        int save = encoder.serializeSequence();

        encoder.serializeInteger(BigInteger.valueOf(this.type));
    
        encoder.serializeInteger(BigInteger.valueOf(this.oID));
    
        encoder.serializeOctetString(this.name);
    
        encoder.serializeInteger(BigInteger.valueOf(this.level));
    
        encoder.serializeInteger(BigInteger.valueOf(this.alarmStatus));
    
        encoder.serializeInteger(BigInteger.valueOf(this.connStatus));
    
        encoder.serializeInteger(BigInteger.valueOf(this.runStatus));
    
        encoder.serializeInteger(BigInteger.valueOf(this.customer));
    
        encoder.serializeInteger(BigInteger.valueOf(this.alarmFirstOccurTime));
    
        encoder.serializeInteger(BigInteger.valueOf(this.alarmLatestTime));
    
        encoder.serializeInteger(BigInteger.valueOf(this.alarmClearTime));
    
        encoder.serializeInteger(BigInteger.valueOf(this.faultHappenTime));
    
        encoder.serializeInteger(BigInteger.valueOf(this.confirmStatus));
    
        encoder.serializeOctetString(this.confirmer);
    
        encoder.serializeInteger(BigInteger.valueOf(this.confirmTime));
    
        // Each optional field gets its implicit tag set just before its octet string, so the
        // receiver can tell which of the three is present. The tag pairs (2,0), (2,1) and (2,2)
        // must match the ones deserialize checks.
        if (null != this.remarks) {
            encoder.setNextImplicit(Encoder.buildTag(2, 0));
            encoder.serializeOctetString(this.remarks);
        }
    
        if (null != this.attr1) {
            encoder.setNextImplicit(Encoder.buildTag(2, 1));
            encoder.serializeOctetString(this.attr1);
        }
    
        if (null != this.attr2) {
            encoder.setNextImplicit(Encoder.buildTag(2, 2));
            encoder.serializeOctetString(this.attr2);
        }
    
        // customerAttr follows the optional fields and is written with no tag override.
        encoder.serializeOctetString(this.customerAttr);
    
        encoder.finishedBy(save);
    }

    /**
     * Reads fields in the order serialize writes them. For each integer, a null result leaves the
     * field at its current value, so on a freshly built object it stays -1. intValue keeps only
     * the low 32 bits; for example, a decoded 4294967301 (2^32 + 5) becomes 5.
     */
    public void deserialize(Decoder decoder) throws FStruException {
        int save = decoder.deserializeSequence();

    
        BigInteger integerType = decoder.deserializeInteger();
        if(null != integerType) {
            this.type = integerType.intValue();
        }
        
    
        BigInteger integerOID = decoder.deserializeInteger();
        if(null != integerOID) {
            this.oID = integerOID.intValue();
        }
        
    
        // Octet strings are assigned straight from the decoder, replacing any previous array.
        this.name = decoder.deserializeOctetString();
    
        BigInteger integerLevel = decoder.deserializeInteger();
        if(null != integerLevel) {
            this.level = integerLevel.intValue();
        }
        
    
        BigInteger integerAlarmStatus = decoder.deserializeInteger();
        if(null != integerAlarmStatus) {
            this.alarmStatus = integerAlarmStatus.intValue();
        }
        
    
        BigInteger integerConnStatus = decoder.deserializeInteger();
        if(null != integerConnStatus) {
            this.connStatus = integerConnStatus.intValue();
        }
        
    
        BigInteger integerRunStatus = decoder.deserializeInteger();
        if(null != integerRunStatus) {
            this.runStatus = integerRunStatus.intValue();
        }
        
    
        BigInteger integerCustomer = decoder.deserializeInteger();
        if(null != integerCustomer) {
            this.customer = integerCustomer.intValue();
        }
        
    
        BigInteger integerAlarmFirstOccurTime = decoder.deserializeInteger();
        if(null != integerAlarmFirstOccurTime) {
            this.alarmFirstOccurTime = integerAlarmFirstOccurTime.intValue();
        }
        
    
        BigInteger integerAlarmLatestTime = decoder.deserializeInteger();
        if(null != integerAlarmLatestTime) {
            this.alarmLatestTime = integerAlarmLatestTime.intValue();
        }
        
    
        BigInteger integerAlarmClearTime = decoder.deserializeInteger();
        if(null != integerAlarmClearTime) {
            this.alarmClearTime = integerAlarmClearTime.intValue();
        }
        
    
        BigInteger integerFaultHappenTime = decoder.deserializeInteger();
        if(null != integerFaultHappenTime) {
            this.faultHappenTime = integerFaultHappenTime.intValue();
        }
        
    
        BigInteger integerConfirmStatus = decoder.deserializeInteger();
        if(null != integerConfirmStatus) {
            this.confirmStatus = integerConfirmStatus.intValue();
        }
        
    
        this.confirmer = decoder.deserializeOctetString();
    
        BigInteger integerConfirmTime = decoder.deserializeInteger();
        if(null != integerConfirmTime) {
            this.confirmTime = integerConfirmTime.intValue();
        }
        
    
        // An optional field is read only when isNextOptional returns false for its tag; otherwise
        // it keeps its prior value, which is null on a new object. The implicit tag is set right
        // before the read, matching the tag serialize used for the same field.
        if(!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
            decoder.setNextImplicit(Decoder.buildTag(2, 0));
            this.remarks = decoder.deserializeOctetString();    
        }
    
        if(!decoder.isNextOptional(Decoder.buildTag(2, 1))) {
            decoder.setNextImplicit(Decoder.buildTag(2, 1));
            this.attr1 = decoder.deserializeOctetString();    
        }
    
        if(!decoder.isNextOptional(Decoder.buildTag(2, 2))) {
            decoder.setNextImplicit(Decoder.buildTag(2, 2));
            this.attr2 = decoder.deserializeOctetString();    
        }
    
        // customerAttr is read after all three optional checks, mirroring the write order.
        this.customerAttr = decoder.deserializeOctetString();
    
        
        decoder.finishedBy(save);
    }

    /**
     * Prints one field per line, each indented indent+2 spaces and ended by a comma, except
     * customerAttr, which ends the block without one. For indent 2, field lines start with 4
     * spaces and the closing brace with 2. Byte arrays are rendered through
     * FStruFormat.convertToString.
     */
    public void print(PrintStream printStream, int indent) {
        int ii = 0;
        printStream.println("{ -- SEQUENCE --");
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("type = ");    
        printStream.print(this.type);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("oID = ");    
        printStream.print(this.oID);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("name = ");    
        printStream.print(FStruFormat.convertToString(this.name));    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("level = ");    
        printStream.print(this.level);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("alarmStatus = ");    
        printStream.print(this.alarmStatus);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("connStatus = ");    
        printStream.print(this.connStatus);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("runStatus = ");    
        printStream.print(this.runStatus);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("customer = ");    
        printStream.print(this.customer);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("alarmFirstOccurTime = ");    
        printStream.print(this.alarmFirstOccurTime);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("alarmLatestTime = ");    
        printStream.print(this.alarmLatestTime);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("alarmClearTime = ");    
        printStream.print(this.alarmClearTime);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("faultHappenTime = ");    
        printStream.print(this.faultHappenTime);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("confirmStatus = ");    
        printStream.print(this.confirmStatus);    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("confirmer = ");    
        printStream.print(FStruFormat.convertToString(this.confirmer));    
        printStream.println(',');    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("confirmTime = ");    
        printStream.print(this.confirmTime);    
        printStream.println(',');    
    
        // Optional fields print only when non-null, so an absent field leaves no line at all.
        if(null != this.remarks) {
            for(ii=0; ii<indent+2; ii++) {
                printStream.print(' ');
            }
            printStream.print("remarks = ");    
            printStream.print(FStruFormat.convertToString(this.remarks));    
            printStream.println(',');    
        }
    
        if(null != this.attr1) {
            for(ii=0; ii<indent+2; ii++) {
                printStream.print(' ');
            }
            printStream.print("attr1 = ");    
            printStream.print(FStruFormat.convertToString(this.attr1));    
            printStream.println(',');    
        }
    
        if(null != this.attr2) {
            for(ii=0; ii<indent+2; ii++) {
                printStream.print(' ');
            }
            printStream.print("attr2 = ");    
            printStream.print(FStruFormat.convertToString(this.attr2));    
            printStream.println(',');    
        }
    
        for(ii=0; ii<indent+2; ii++) {
            printStream.print(' ');
        }
        printStream.print("customerAttr = ");    
        printStream.print(FStruFormat.convertToString(this.customerAttr));    
        printStream.println();    

        for(ii=0; ii<indent; ii++) {
            printStream.print(' ');
        }
        // The closing brace gets no newline, so an enclosing printer can follow it with a comma or
        // line break.
        printStream.print('}');
    }

    /**
     * Prints at the outermost level with zero indent.
     */
    public void print(PrintStream printStream) {
        print(printStream, 0);
    }

    /**
     * Collects print output in memory. Closing ps flushes it before the bytes are turned into a
     * String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
