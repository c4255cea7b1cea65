/*
 * Carries one node's outcome, a byte-string node ID, a view ID and a return code, and encodes it
 * as a sequence of an octet string and two integers in that order. deserialize reads the fields
 * back in the same order, so adding or reordering a field means changing both methods together.
 * print dumps each field on a line with indent+2 spaces, writing the ID bytes through
 * FormatedOutputStream and a fixed placeholder if that write throws IOException.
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
 * AsnNodeReturnCode.java<br>
 * 管理节点操作结果封装类
 */
@Deprecated
public class AsnNodeReturnCode implements FStruct {

    /**
     * 节点ID（字符串），相当于一个byte数组
     */
    public byte                strNodeID [];

    /**
     * 视图ID
     */
    public int                 iViewID;

    /**
     * 返回码
     */
    public int                 iReturnCode;

    /**
     * constructor
     */
    public AsnNodeReturnCode() {
    }


    /**
     * constructor
     *
     * @param arg 源数据体
     */
    public AsnNodeReturnCode(AsnNodeReturnCode arg) {
        // Makes an independent copy of the ID bytes, so later edits to either object's array don't
        // affect the other; a null source ID throws NullPointerException here.
        this.strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, this.strNodeID, 0, arg.strNodeID.length);
        this.iViewID = arg.iViewID;
        this.iReturnCode = arg.iReturnCode;
    }

    /**
     * 将类转换为二进制流格式的接口方法
     *
     * @param enc fstru编码器对象【out】
     * @throws FStruException 编码失败
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strNodeID);
        enc.serializeInteger(iViewID);
        enc.serializeInteger(iReturnCode);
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
        // The ID array is replaced by the array the decoder returns rather than filled in place.
        strNodeID = dec.deserializeOctetString();
        iViewID = dec.deserializeIntegerAsInt();
        iReturnCode = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * 控制台打印
     *
     * @param os     输出流对象
     * @param indent 阶梯缩进值
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNodeReturnCode --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strNodeID = ");
        try {
            (new FormatedOutputStream(os)).write(strNodeID);
        } catch (IOException ex) {
            // The field line is still finished with a comma below, so the dump keeps its shape
            // after a failed write.
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iViewID = ");
        os.print(iViewID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iReturnCode = ");
        os.print(iReturnCode);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
