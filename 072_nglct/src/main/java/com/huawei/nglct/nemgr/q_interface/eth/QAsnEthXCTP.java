/*
 * Encodes six BigInteger fields (portType, portID, vlanID, svlanID, tunnelLabel and vcLabel) as
 * one sequence, decodes them back, and prints them as indented text. serialize and deserialize
 * walk the fields in the same fixed order, so a change in one must be mirrored in the other. After
 * the default constructor all six fields are null, so they must be assigned or filled by
 * deserialize before print is called.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 交叉TP信息
 */
@Deprecated
public class QAsnEthXCTP implements FStruct {
    /**
     * 端口种类
     */
    public BigInteger portType;
    /**
     * 端口编号
     */
    public BigInteger portID;
    /**
     * vlan ID
     */
    public BigInteger vlanID;
    /**
     * svlan ID
     */
    public BigInteger svlanID;
    /**
     * 隧道标签
     */
    public BigInteger tunnelLabel;
    /**
     * 虚链路标签
     */
    public BigInteger vcLabel;

    /**
     * 默认构造器
     */
    public QAsnEthXCTP() {
    }

    /**
     * 构造器
     * @param arg QAsnEthXCTP
     */
    public QAsnEthXCTP(QAsnEthXCTP arg) {
        // Copies the references; BigInteger is immutable, so a copy and its source can never
        // change each other's values.
        this.portType = arg.portType;
        this.portID = arg.portID;
        this.vlanID = arg.vlanID;
        this.svlanID = arg.svlanID;
        this.tunnelLabel = arg.tunnelLabel;
        this.vcLabel = arg.vcLabel;
    }

    /**
     * 序列化函数
     * @param enc Encoder
     * @throws FStruException 异常类
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // This field order is the encoded order and must match deserialize exactly.
        enc.serializeInteger(this.portType);
        enc.serializeInteger(this.portID);
        enc.serializeInteger(this.vlanID);
        enc.serializeInteger(this.svlanID);
        enc.serializeInteger(this.tunnelLabel);
        enc.serializeInteger(this.vcLabel);
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化函数
     * @param dec Decoder
     * @throws FStruException 异常类
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each field is overwritten with the decoded value, in the order serialize wrote them.
        this.portType = dec.deserializeInteger();
        this.portID = dec.deserializeInteger();
        this.vlanID = dec.deserializeInteger();
        this.svlanID = dec.deserializeInteger();
        this.tunnelLabel = dec.deserializeInteger();
        this.vcLabel = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * 可变参数屏显
     * @param os PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent) {
        // print calls toString on every field, so all six must be non-null, or print throws
        // NullPointerException. At indent 0 the output is the header line, then six lines of the
        // form two spaces, field name, " = " and the value, each ending in a comma except the
        // last, then "}".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portType = ");
        os.print(this.portType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(this.portID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vlanID = ");
        os.print(this.vlanID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("svlanID = ");
        os.print(this.svlanID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tunnelLabel = ");
        os.print(this.tunnelLabel.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vcLabel = ");
        os.print(this.vcLabel.toString());
        // The last field ends with a bare newline instead of a comma.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 屏显函数
     * @param os PrintStream
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
