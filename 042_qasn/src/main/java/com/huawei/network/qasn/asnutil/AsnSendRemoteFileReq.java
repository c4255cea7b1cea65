/*
 * Holds a file path and the file's bytes as two octet strings and converts them to and from a
 * sequence through the Encoder and Decoder, while print and toString give a readable dump.
 * serialize and deserialize must handle the fields in the same order, path then content, because
 * the decoder reads them back by position.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// AsnSendRemoteFileReq自动生成的ASN.1数据类
public class AsnSendRemoteFileReq implements FStruct{
 
    // AsnSendRemoteFileReq构造函数
    public  AsnSendRemoteFileReq() { }

    // AsnSendRemoteFileReq深拷贝构造函数
    public  AsnSendRemoteFileReq(AsnSendRemoteFileReq arg) {
        // Both source arrays must be non-null or this throws NullPointerException; the copies are
        // new arrays, so later edits to either object's bytes stay separate.
        filePath = new byte [arg.filePath.length];
        System.arraycopy(arg.filePath, 0, filePath, 0, arg.filePath.length);
        fileContent = new byte [arg.fileContent.length];
        System.arraycopy(arg.fileContent, 0, fileContent, 0, arg.fileContent.length);
    }

    // value包头接口encode方法
    public void serialize (Encoder enc) throws FStruException {
        // The number returned here marks the open sequence and must be passed to finishedBy after
        // the last field, so the encoder closes that same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(filePath);
        enc.serializeOctetString(fileContent);
        enc.finishedBy(seq_nr);
        return;
    }

    // value包头接口decode方法
    public void deserialize (Decoder dec) throws FStruException {
        // Reads happen in the order serialize wrote them; swapping the two reads would put the
        // content bytes into filePath.
        int seq_nr = dec.deserializeSequence();
        filePath = dec.deserializeOctetString();
        fileContent = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
        return;
    }

    //  文件路径
    public byte[] filePath;
    //  文件二进制信息
    public byte[] fileContent;

    // 格式化打印接口
    public void print (PrintStream os, int indent) {
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("filePath = ");
        os.print(FStruFormat.convertToString(filePath));
        os.println(',');

        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("fileContent = ");
        os.print(FStruFormat.convertToString(fileContent));
        os.println();

        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
        return;
    }

    // 格式化打印接口
    public void print (PrintStream os) {
        print(os, 0);
    }

    // 格式化打印接口
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
