/*
 * Wraps a single missionID integer as a one-field sequence for encoding and decoding, with print
 * and toString giving a text form.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// AsnTaskFinishNotify自动生成的ASN.1数据类
public class AsnTaskFinishNotify implements FStruct{
 
    // AsnTaskFinishNotify构造函数
    public  AsnTaskFinishNotify() { }

    // AsnTaskFinishNotify深拷贝构造函数
    public  AsnTaskFinishNotify(AsnTaskFinishNotify arg) {
        // BigInteger is immutable, so sharing the reference works the same as an independent copy.
        missionID = arg.missionID;
    }

    // value包头接口encode方法
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(missionID);
        enc.finishedBy(seq_nr);
        return;
    }

    // value包头接口decode方法
    public void deserialize (Decoder dec) throws FStruException {
        // The sequence marker from deserializeSequence must be handed to finishedBy once the
        // single field is read, so the decoder closes that same sequence.
        int seq_nr = dec.deserializeSequence();
        missionID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
        return;
    }

    //  任务ID
    public BigInteger missionID;

    // 格式化打印接口
    public void print (PrintStream os, int indent) {
        // For missionID 42 at indent 0 this prints "{ -- SEQUENCE --", "  missionID = 42" and "}"
        // with no final newline; a null missionID throws NullPointerException.
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("missionID = ");
        os.print(missionID.toString());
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
