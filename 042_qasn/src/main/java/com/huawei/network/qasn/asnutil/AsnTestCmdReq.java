/*
 * Carries a test command made of taskmgrID, cmdCode and an asnReq byte payload, encoded as one
 * sequence in that order and decoded the same way. The payload is handled only as an octet string,
 * and nothing in this class reads its contents. print and toString render the three fields as
 * indented text.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// AsnTestCmdReq自动生成的ASN.1数据类
public class AsnTestCmdReq implements FStruct{
 
    // AsnTestCmdReq构造函数
    public  AsnTestCmdReq() { }

    // AsnTestCmdReq深拷贝构造函数
    public  AsnTestCmdReq(AsnTestCmdReq arg) {
        // The two integers are shared because BigInteger is immutable; asnReq is duplicated, and a
        // null asnReq throws NullPointerException.
        taskmgrID = arg.taskmgrID;
        cmdCode = arg.cmdCode;
        asnReq = new byte [arg.asnReq.length];
        System.arraycopy(arg.asnReq, 0, asnReq, 0, arg.asnReq.length);
    }

    // value包头接口encode方法
    public void serialize (Encoder enc) throws FStruException {
        // The field order written here, taskmgrID, cmdCode, asnReq, is the order deserialize reads
        // back, so any new field must go in the same place in both methods.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(taskmgrID);
        enc.serializeInteger(cmdCode);
        enc.serializeOctetString(asnReq);
        enc.finishedBy(seq_nr);
        return;
    }

    // value包头接口decode方法
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        taskmgrID = dec.deserializeInteger();
        cmdCode = dec.deserializeInteger();
        asnReq = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
        return;
    }

    //  任务管理器ID
    public BigInteger taskmgrID;

    //  测试命令码
    public BigInteger cmdCode;

    //  ASN请求数据
    public byte[]  asnReq;

    // 格式化打印接口
    public void print (PrintStream os, int indent) {
        // Every line except the last ends with a comma; taskmgrID 3 and cmdCode 10 at indent 2
        // give "    taskmgrID = 3," and "    cmdCode = 10," with four leading spaces.
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("taskmgrID = ");
        os.print(taskmgrID.toString());
        os.println(',');

        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("cmdCode = ");
        os.print(cmdCode.toString());
        os.println(',');

        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("asnReq = ");
        os.print(FStruFormat.convertToString(asnReq));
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
