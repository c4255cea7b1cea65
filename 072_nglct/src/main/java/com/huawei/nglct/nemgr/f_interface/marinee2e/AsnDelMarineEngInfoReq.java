/*
 * Pairs a user ID with a list of engineering info records as a request sequence, with copy,
 * encode, decode and print. Fields go in the order userID then engInfoList inside one sequence.
 * Decoding must read them in that same order and closes the sequence with the number
 * deserializeSequence returned.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMarineEngInfoReq implements FStruct {
    //用户ID
    public BigInteger userID;
    //待删除的工程信息列表
    public AsnMarineEngInfoList engInfoList = new AsnMarineEngInfoList();

    public AsnDelMarineEngInfoReq() {
    }

    /**
     * 复制构造函数
     */
    public AsnDelMarineEngInfoReq(AsnDelMarineEngInfoReq src) {
        this.userID = src.userID;
        // Only the list gets a new object, built by its copy constructor. userID is an immutable
        // BigInteger and is shared.
        this.engInfoList = new AsnMarineEngInfoList(src.engInfoList);
    }

    /**
     * 编码函数
     */
    @Override
    public void serialize(Encoder encoder) throws FStruException {
        int sequenceNo = encoder.serializeSequence();
        encoder.serializeInteger(this.userID);
        this.engInfoList.serialize(encoder);
        encoder.finishedBy(sequenceNo);
    }

    /**
     * 解码函数
     */
    @Override
    public void deserialize(Decoder decoder) throws FStruException {
        int sequenceNo = decoder.deserializeSequence();
        this.userID = decoder.deserializeInteger();
        this.engInfoList.deserialize(decoder);
        decoder.finishedBy(sequenceNo);
    }

    /**
     * 打印函数
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            {
                for (int i = 0; i < indent + 2; i++) os.print(' ');
                os.print("userID = ");
                // userID has to be set before printing, because toString is called on it.
                os.print(this.userID.toString());
                os.println(',');
            }
            {
                for (int i = 0; i < indent + 2; i++) os.print(' ');
                os.print("engInfoList = ");
                this.engInfoList.print(os, indent + 2);
                os.println();
            }

        }

        // The closing brace is indented by indent plus two, the same column as the field lines. At
        // indent 0 it prints after two spaces.
        for (int i = 0; i < indent + 2; i++) os.print(' ');
        os.print('}');
    }

    /**
     * 打印函数
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
