/*
 * Builds the switch request for linear MSP groups as one SEQUENCE: user ID, the group info list,
 * the switch type, then two optional tagged parts. switchInfo goes under tag (2, 0) and mutexFlag
 * under tag (2, 1). Encoding skips an optional part that is null, and decoding reads one only when
 * isNextOptional returns false for its tag, so tags and order must match on both sides. mutexFlag
 * starts at -1, so a fresh request sends it unless it is set to null, and a received message
 * without it leaves -1.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 线性复用保护组倒换请求，对应的ASN消息：QAsnActLMSPSwitchReq。
 */
@Deprecated
public class QAsnActLMSPSwitchReq implements FStruct {
    /**
     * 用户ID。
     */
    public BigInteger userID;

    /**
     * 线性复用保护组列表信息。
     */
    public QAsnLMSPInfoList pgInfoList = new QAsnLMSPInfoList();

    /**
     * 倒换类型。
     */
    public BigInteger switchType;

    /**
     * 保护组内倒换所需要的输入信息。
     */
    public QAsnLMSPCPMapInfo switchInfo = null;

    /**
     * 互斥性，默认-1。
     */
    public BigInteger mutexFlag = BigInteger.valueOf(-1);

    /**
     * 构造函数。
     */
    public QAsnActLMSPSwitchReq() {
    }

    /**
     * 构造函数。
     *
     * @param arg 参数
     */
    public QAsnActLMSPSwitchReq(QAsnActLMSPSwitchReq arg) {
        // userID, switchType and mutexFlag share BigInteger references with arg. BigInteger cannot
        // change after creation, so neither request can alter the other's values through them.
        this.userID = arg.userID;
        // The group list gets a new list object built through its copy constructor, rather than
        // sharing arg's list reference.
        this.pgInfoList = new QAsnLMSPInfoList(arg.pgInfoList);
        this.switchType = arg.switchType;
        // switchInfo is optional, so a new object is built only when the source
        // field is set.
        switchInfo = arg.switchInfo == null ? null : new QAsnLMSPCPMapInfo(arg.switchInfo);
        this.mutexFlag = arg.mutexFlag;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(userID);
        pgInfoList.serialize(enc);
        enc.serializeInteger(switchType);

        if (switchInfo != null) {
            // The tag is set right before switchInfo is written so it applies to that value.
            // deserialize sets the same (2, 0) tag before reading switchInfo back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            switchInfo.serialize(enc);
        }

        // The distinct tag (2, 1) lets the decoder tell mutexFlag apart from switchInfo when
        // either one is left out.
        if (mutexFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(mutexFlag);
        }

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        pgInfoList.deserialize(dec);
        switchType = dec.deserializeInteger();

        // When isNextOptional returns false for (2, 0), a new QAsnLMSPCPMapInfo is created and
        // filled. Otherwise switchInfo keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            switchInfo = new QAsnLMSPCPMapInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            switchInfo.deserialize(dec);
        }

        // If the (2, 1) part is absent, mutexFlag is not assigned, so a freshly built request
        // keeps the default -1 rather than becoming null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            mutexFlag = dec.deserializeInteger();
        }

        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnActPSNSwitchReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        // toString is called without a null check, so userID, and switchType below, must be set
        // before print is called.
        os.print(userID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pgInfoList = ");
        pgInfoList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("switchType = ");
        os.print(switchType.toString());
        os.println(',');

        if (this.switchInfo != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("switchInfo = ");
            switchInfo.print(os, indent + 2);
        }

        os.println(',');

        // mutexFlag is printed only when non-null. With the default value at indent 0, the line
        // reads '  mutexFlag = -1'.
        if (this.mutexFlag != null) {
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
