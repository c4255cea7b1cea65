/*
 * Holds the sixteen integer attributes of one MP to be created and converts them to and from an
 * encoded SEQUENCE through the FStruct interface. serialize writes the fields in a fixed order
 * between serializeSequence and finishedBy, and deserialize reads them back in exactly that order,
 * so the two methods and any peer must agree on that order. The copy constructor and print only
 * read the public fields; print renders them as indented text that nests inside the print output
 * of enclosing structures.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 该类定义了创建MP中本地检测MP和对端检测MP的基本数据结构信息
 *
 */
@Deprecated
public class QAsnCreateMPInfo implements FStruct {
    /**
     * NE标识
     */
    public BigInteger neID;

    /**
     * 槽位索引
     */
    public BigInteger slotID;

    /**
     * MPID
     */
    public BigInteger mpID;

    /**
     * MPSERVICE的类型,分为端口VLANSERVICE,层次VLANSERVICE和点到点VLANSERVICE
     */
    public BigInteger serviceType;

    /**
     * MPSERVICE的索引,具体index取决于具体类型
     */
    public BigInteger serviceID;

    /**
     * MPPORT  端口索引
     */
    public BigInteger portID;

    /**
     * MPPORT的类型,SNI,UNI,NNI，I
     */
    public BigInteger portType;

    /**
     * MPVLANID
     */
    public BigInteger vlanID;

    /**
     * MPLEVEL的等级
     */
    public BigInteger mplevel;

    /**
     * MP的类型，分为本地MP和对端MP两种类型
     */
    public BigInteger mptype;

    /**
     * MP的方向，分为upmep和downmep
     */
    public BigInteger mpdir;

    /**
     * MP的塞包周期
     */
    public BigInteger cctime;

    /**
     * MP的回环周期
     */
    public BigInteger lbtime;

    /**
     * MP的链路追踪周期
     */
    public BigInteger lctime;

    /**
     * MP的塞包状态
     */
    public BigInteger ccstatus;

    /**
     * MP对的ID
     */
    public BigInteger pairID;

    /**
     * 构造函数
     */
    public QAsnCreateMPInfo() {
    }

    /**
     * 根据操作建立QAsnCreateMPInfo(创建MP基本信息)对象
     * @param arg QAsnCreateMPInfo(创建MP基本信息)对象
     */
    public QAsnCreateMPInfo(QAsnCreateMPInfo arg) {
        // Copying references is enough for an independent copy because BigInteger is immutable:
        // reassigning a field on either object later never changes the other.
        neID = arg.neID;
        slotID = arg.slotID;
        mpID = arg.mpID;
        serviceType = arg.serviceType;
        serviceID = arg.serviceID;
        portID = arg.portID;
        portType = arg.portType;
        vlanID = arg.vlanID;
        mplevel = arg.mplevel;
        mptype = arg.mptype;
        mpdir = arg.mpdir;
        cctime = arg.cctime;
        lbtime = arg.lbtime;
        lctime = arg.lctime;
        ccstatus = arg.ccstatus;
        pairID = arg.pairID;
    }

    /**
     * 序列化操作
     * @param enc 编码
     * @throws FStruException 异常
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number returned by serializeSequence identifies the opened SEQUENCE and must be
        // handed to finishedBy after the last field. No field is skipped or tagged, so a finished
        // encoding holds sixteen INTEGERs in this order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(mpID);
        enc.serializeInteger(serviceType);
        enc.serializeInteger(serviceID);
        enc.serializeInteger(portID);
        enc.serializeInteger(portType);
        enc.serializeInteger(vlanID);
        enc.serializeInteger(mplevel);
        enc.serializeInteger(mptype);
        enc.serializeInteger(mpdir);
        enc.serializeInteger(cctime);
        enc.serializeInteger(lbtime);
        enc.serializeInteger(lctime);
        enc.serializeInteger(ccstatus);
        enc.serializeInteger(pairID);
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化操作
     * @param dec 解码
     * @throws FStruException 异常
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the fields in the order serialize writes them; moving one line here without moving
        // its match in serialize shifts every later value into the wrong field.
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        slotID = dec.deserializeInteger();
        mpID = dec.deserializeInteger();
        serviceType = dec.deserializeInteger();
        serviceID = dec.deserializeInteger();
        portID = dec.deserializeInteger();
        portType = dec.deserializeInteger();
        vlanID = dec.deserializeInteger();
        mplevel = dec.deserializeInteger();
        mptype = dec.deserializeInteger();
        mpdir = dec.deserializeInteger();
        cctime = dec.deserializeInteger();
        lbtime = dec.deserializeInteger();
        lctime = dec.deserializeInteger();
        ccstatus = dec.deserializeInteger();
        pairID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * 输出属性信息
     * @param os 输出流
     * @param indent 缩进值
     */
    @Override
    public void print(PrintStream os, int indent) {
        // The header has no leading indent because the caller has already printed "name = " on the
        // current line. Each field then goes on its own line, indented by indent + 2 spaces; with
        // indent 0 and neID 5 the first field line is "  neID = 5,". toString is called on every
        // field, so print throws NullPointerException if any field is null, for example on an
        // object made with the no-argument constructor and never filled.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mpID = ");
        os.print(mpID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceType = ");
        os.print(serviceType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceID = ");
        os.print(serviceID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portType = ");
        os.print(portType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vlanID = ");
        os.print(vlanID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mplevel = ");
        os.print(mplevel.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mptype = ");
        os.print(mptype.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mpdir = ");
        os.print(mpdir.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cctime = ");
        os.print(cctime.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lbtime = ");
        os.print(lbtime.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lctime = ");
        os.print(lctime.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ccstatus = ");
        os.print(ccstatus.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // pairID is the last field, so it ends with a plain newline instead of a comma.
        os.print("pairID = ");
        os.print(pairID.toString());
        os.println();
        // The closing brace is indented by indent alone and no newline follows it, so the caller
        // decides what ends the line.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 输出属性信息
     * @param os 输出流
     */
    @Override
    public void print(PrintStream os) {
        // Top-level form: at indent 0 each field line gets two leading spaces and the brace none.
        this.print(os, 0);
    }
}
