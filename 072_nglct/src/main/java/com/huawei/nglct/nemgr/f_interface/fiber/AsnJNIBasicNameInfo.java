/*
 * Carries a port index and four OCTET STRING names, and converts them to and from the encoder as
 * one SEQUENCE. serialize and deserialize walk the fields in the same fixed order: portIndex, then
 * neName, shelfName, boardName and portName, inside a sequence opened and closed with the same
 * number. Changing the order or adding a field in only one of the two methods makes decoding read
 * the wrong values. print writes a multi-line dump with one field per line, indented by indent + 2
 * spaces, and a comma after every field except the last.
 */
package com.huawei.nglct.nemgr.f_interface.fiber;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnJNIBasicNameInfo implements FStruct {

    /**
     * 端口索引
     */
    public AsnPortIndex portIndex = new AsnPortIndex();

    /**
     * OCTET STRING 网元名称
     */
    public byte[] neName;

    /**
     * OCTET STRING 机框名称
     */
    public byte[] shelfName;

    /**
     * OCTET STRING 单板名称
     */
    public byte[] boardName;

    /**
     * OCTET STRING 端口名称
     */
    public byte[] portName;

    /**
     * 缺省构造函数
     */
    public AsnJNIBasicNameInfo() {
    }

    /**
     * 拷贝构造函数
     * @param arg0 被拷贝的原结构
     */
    public AsnJNIBasicNameInfo(AsnJNIBasicNameInfo arg0) {
        // Builds a new AsnPortIndex from arg0's and copies each byte array into a fresh array of
        // the same length, so the copy shares none of these arrays with arg0. All four name arrays
        // in arg0 must be non-null, or this throws NullPointerException.
        portIndex = new AsnPortIndex(arg0.portIndex);
        neName = new byte[arg0.neName.length];
        System.arraycopy(arg0.neName, 0, neName, 0, arg0.neName.length);
        shelfName = new byte[arg0.shelfName.length];
        System.arraycopy(arg0.shelfName, 0, shelfName, 0, arg0.shelfName.length);
        boardName = new byte[arg0.boardName.length];
        System.arraycopy(arg0.boardName, 0, boardName, 0, arg0.boardName.length);
        portName = new byte[arg0.portName.length];
        System.arraycopy(arg0.portName, 0, portName, 0, arg0.portName.length);
    }

    /**
     * 结构序列化编码
     * @param enc 代表编码输出的编码输出实例
     * @exception FStruException if an error occured
     * @see FStruct#serialize
     */
    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        enc.serializeOctetString(neName);
        enc.serializeOctetString(shelfName);
        enc.serializeOctetString(boardName);
        enc.serializeOctetString(portName);
        enc.finishedBy(seq_nr);

    }

    /**
     * 结构序列化解码
     * @param dec 解码的输入数据
     * @exception FStruException if an error occured
     */
    public void deserialize(Decoder dec) throws FStruException {

        // Reads the fields in exactly the order serialize writes them. portIndex is filled through
        // its own deserialize, while each name array is replaced by the array the decoder returns.
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        neName = dec.deserializeOctetString();
        shelfName = dec.deserializeOctetString();
        boardName = dec.deserializeOctetString();
        portName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * 结构打印
     * @param out 输出的到，标准输出
     * @param indent 层级缩进
     */
    public void print(PrintStream out, int indent) {
        // The header goes out with println before any indent, so when this dump is nested after a
        // field label it lands on the label's line. Each octet string is written through a new
        // FormatedOutputStream over out. An IOException is caught and replaced by placeholder
        // text, so printing goes on with the next field.
        out.println("-- asn file name: AsnJNIBasicNameInfo --");
        out.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("portIndex = ");
        portIndex.print(out, indent + 2);
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("neName = ");
        try {
            new FormatedOutputStream(out).write(neName);
        } catch (IOException ex) {
            // continue
            out.print("( unprintable OCTET STRING value )");
        }
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("shelfName = ");
        try {
            new FormatedOutputStream(out).write(shelfName);
        } catch (IOException ex) {
            // continue
            out.print("( unprintable OCTET STRING value )");
        }
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("boardName = ");
        try {
            new FormatedOutputStream(out).write(boardName);
        } catch (IOException ex) {
            // continue
            out.print("( unprintable OCTET STRING value )");
        }
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("portName = ");
        try {
            new FormatedOutputStream(out).write(portName);
        } catch (IOException ex) {
            // continue
            out.print("( unprintable OCTET STRING value )");
        }
        // The last field ends with a newline instead of a comma. The closing brace is then
        // indented by indent spaces and left without a newline, for the caller to finish.
        out.println();
        for (int ii = 0; ii < indent; ii++) {
            out.print(' ');
        }
        out.print('}');
    }

    /**
     * 调用层级为0的结构打印
     * @param out 输出的到，标准输出
     */
    public void print(PrintStream out) {
        print(out, 0);
    }
}
