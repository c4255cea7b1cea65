/*
 * Pairs a node's byte-string ID with an integer poll status and converts it to and from the fstru
 * sequence form, ID first, then status; both directions must keep that order. print writes one
 * indented line per field, showing the ID through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * AsnNodeStatus.java<br>
 * 管理节点状态封装类
 *
 */
@Deprecated
public class AsnNodeStatus implements FStruct {

    /**
     * 节点ID（字符串），相当于一个byte数组
     */
    public byte                strNodeID [];

    /**
     * 节点状态
     */
    public int                 iNodePollStatus;

    /**
     * constructor
     */
    public AsnNodeStatus() {
    }


    /**
     * constructor
     *
     * @param arg 源数据体
     */
    public AsnNodeStatus(AsnNodeStatus arg) {
        // Copies the ID bytes into a new array of the same length, so the copy doesn't share the
        // source's array; a null source ID throws NullPointerException here.
        this.strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, this.strNodeID, 0, arg.strNodeID.length);
        this.iNodePollStatus = arg.iNodePollStatus;
    }

    /**
     * 将类转换为二进制流格式的接口方法
     *
     * @param enc fstru编码器对象【out】
     * @throws FStruException 编码失败
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // The returned number is paired with the finishedBy call below, made once both fields are
        // written.
        seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strNodeID);
        enc.serializeInteger(iNodePollStatus);
        enc.finishedBy(seq_nr);
    }

    /**
     * 填充类中数据的接口方法
     *
     * @param dec fstru解码器对象【in】
     * @throws FStruException 解码失败
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        strNodeID = dec.deserializeOctetString();
        iNodePollStatus = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * 控制台打印
     *
     * @param os     输出流对象
     * @param indent 阶梯缩进值
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNodeStatus --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strNodeID = ");
        try {
            (new FormatedOutputStream(os)).write(strNodeID);
        } catch (IOException ex) {
            // On an IOException the raw bytes are replaced by a fixed placeholder text and
            // printing goes on with the next field.
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iNodePollStatus = ");
        os.print(iNodePollStatus);
        // The last field ends with a plain newline instead of a comma, before the closing brace at
        // the caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
