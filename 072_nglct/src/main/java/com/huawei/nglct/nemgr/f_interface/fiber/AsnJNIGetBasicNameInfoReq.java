/*
 * Holds an AsnPortIndexList and an integer flag, encodes and decodes them as one SEQUENCE with the
 * list before the flag, and renders them as text. toString reuses the indented dump from
 * print(out) rather than a separate format, so the returned string matches the printed output.
 */
package com.huawei.nglct.nemgr.f_interface.fiber;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnJNIGetBasicNameInfoReq implements FStruct {

    /**
     * 端口ID列表
     */
    public AsnPortIndexList portIndexList = new AsnPortIndexList();

    /**
     * 主备站 2:通过NE查询对端端口名称
     */
    public int flag;

    /**
     * 缺省构造函数
     */
    public AsnJNIGetBasicNameInfoReq() {
    }

    /**
     * 拷贝构造函数
     * @param arg0 拷贝的数据
     */
    public AsnJNIGetBasicNameInfoReq(AsnJNIGetBasicNameInfoReq arg0) {
        // Builds a new AsnPortIndexList from arg0's, so the two requests do not share the list
        // object. flag is copied by value.
        portIndexList = new AsnPortIndexList(arg0.portIndexList);
        flag = arg0.flag;
    }

    /**
     * 序列化编码的编码
     * @param enc 代表编码输出的编码输出实例
     * @exception FStruException if an error occured
     * @see FStruct#serialize
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        portIndexList.serialize(enc);
        enc.serializeInteger(flag);
        enc.finishedBy(seq_nr);
    }

    /**
     * 序列化编码的解码
     * @param dec 解码的输入数据
     * @exception FStruException if an error occured
     * @see FStruct#deserialize
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Passes the existing list to its own deserialize before reading the flag, matching the
        // order serialize writes. The list's field initializer keeps it non-null for this.
        int seq_nr = dec.deserializeSequence();
        portIndexList.deserialize(dec);
        flag = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印输出
     * @param out 输出的到，标准输出
     * @param indent 缩排级别
     */
    public void print(PrintStream out, int indent) {
        out.println("-- asn file name: AsnJNIGetBasicNameInfoReq --");
        out.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("portIndexList = ");
        portIndexList.print(out, indent + 2);
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("flag = ");
        out.print(flag);
        out.println();
        for (int ii = 0; ii < indent; ii++) {
            out.print(' ');
        }
        out.print('}');
    }

    /**
     * 打印输出
     * @param out 输出的流
     */
    public void print(PrintStream out) {
        print(out, 0);
    }

    /**
     * To String
     * @return result
     */
    @Override
    public String toString() {
        // Prints at indent 0 into an in-memory buffer. close flushes the PrintStream, and the
        // bytes are then turned into a String using the platform default charset.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bos);
        print(out);
        out.close();
        return bos.toString();
    }
}
