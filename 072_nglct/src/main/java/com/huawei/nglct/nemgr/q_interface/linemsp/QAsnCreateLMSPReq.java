/*
 * Represents a request to configure one or more linear MSP protection groups and converts it to
 * and from a SEQUENCE. The fields are user ID, an optional task-flag octet string under tag (2,
 * 0), the group list, then an optional mutexFlag integer under tag (2, 1). Optional parts are
 * written only when non-null and read only when isNextOptional returns false for their tag, so
 * encode and decode must keep this order and these tags in step. The copy constructor duplicates
 * the task-flag bytes and rebuilds the group list.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 请求配置一个或多个线性复用保护组参数请求结构体，对应的ASN消息：QAsnCreateLMSPReq。
 */
@Deprecated
public class QAsnCreateLMSPReq implements FStruct {
    /**
     * 用户ID。
     */
    public BigInteger userID;

    /**
     * 工程流水号。
     */
    public byte[] taskFlag = null;

    /**
     * 一个或多个线性复用保护组信息列表。
     */
    public QAsnLMSPInfoList pglist = new QAsnLMSPInfoList();

    /**
     * 互斥性，默认-1。
     */
    public BigInteger mutexFlag = BigInteger.valueOf(-1);

    /**
     * 构造函数。
     */
    public QAsnCreateLMSPReq() {
    }

    /**
     * 构造函数。
     *
     * @param arg 参数
     */
    public QAsnCreateLMSPReq(QAsnCreateLMSPReq arg) {
        this.userID = arg.userID;
        // taskFlag is copied into a new array of the same length, so changing a byte in one
        // request does not affect the other. A null source leaves this field null.
        if (arg.taskFlag != null) {
            this.taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        }
        // The group list is rebuilt through its copy constructor instead of sharing arg's list
        // object. userID and mutexFlag are immutable BigIntegers, so sharing their references is
        // enough.
        this.pglist = new QAsnLMSPInfoList(arg.pglist);
        this.mutexFlag = arg.mutexFlag;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(userID);

        // The task flag sits between userID and pglist. Its tag is what lets the decoder tell an
        // absent flag from the start of the list.
        if (taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }

        pglist.serialize(enc);

        if (mutexFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(mutexFlag);
        }

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        userID = dec.deserializeInteger();

        // When the (2, 0) part is absent, taskFlag keeps its current value, which is null on a
        // fresh object. Otherwise it holds the array returned by deserializeOctetString.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }

        pglist.deserialize(dec);

        // A missing mutexFlag leaves the default -1 in place on a newly built request.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            mutexFlag = dec.deserializeInteger();
        }

        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCreatePGReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        // userID.toString() runs without a null check, so userID must be set before print.
        os.print(userID.toString());
        os.println(',');

        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("taskFlag = ");

            // The raw bytes are written onto os through FormatedOutputStream. If that throws
            // IOException, placeholder text is printed instead, so print never passes the
            // exception on.
            try {
                (new FormatedOutputStream(os)).write(this.taskFlag);
            } catch (IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pglist = ");
        pglist.print(os, indent + 2);
        os.println(',');

        if (mutexFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("mutexFlag = ");
            os.print(mutexFlag.toString());
        }

        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
