/*
 * Carries the report of linear MSP protection group creation as one SEQUENCE: the group list,
 * followed by an optional task-flag octet string under tag (2, 0). The list is written
 * unconditionally and the flag only when non-null. Decoding reads the flag only when
 * isNextOptional returns false for that tag. print dumps both fields and falls back to placeholder
 * text if the flag bytes cannot be written.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 通告一个或者多个线性复用保护组创建、配置结果参数，对应的ASN消息：QAsnCreateLMSPRpt。
 */
@Deprecated
public class QAsnCreateLMSPRpt implements FStruct {
    /**
     * 一个或者多个线性复用保护组信息列表。
     */
    public QAsnLMSPInfoList pgList = new QAsnLMSPInfoList();

    /**
     * 流程号。
     */
    public byte[] taskFlag = null;

    /**
     * 构造函数。
     */
    public QAsnCreateLMSPRpt() {
    }

    /**
     * 构造函数。
     *
     * @param arg 参数
     */
    public QAsnCreateLMSPRpt(QAsnCreateLMSPRpt arg) {
        // A new list object is built through the list's copy constructor, so the copy does not
        // hold arg's pgList reference.
        this.pgList = new QAsnLMSPInfoList(arg.pgList);
        // The flag bytes go into a fresh array, so the two reports never share one byte array. A
        // null source flag stays null here.
        if (arg.taskFlag != null) {
            this.taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        pgList.serialize(enc);

        // Because the flag comes last, leaving it out ends the sequence right after the list. The
        // decoder's check at the same position needs tag (2, 0) to read it back.
        if (taskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        pgList.deserialize(dec);

        // If the flag is absent, taskFlag is left unchanged, which is null on a new object, and
        // print then skips the field.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }

        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCreatePGRpt --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pgList = ");
        pgList.print(os, indent + 2);
        os.println(',');

        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("taskFlag = ");

            // An IOException from writing the bytes is caught and replaced by placeholder text,
            // keeping print free of checked exceptions.
            try {
                (new FormatedOutputStream(os)).write(this.taskFlag);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }

        // This newline ends the last printed field, the flag or the list line, before the closing
        // brace is indented to the caller's level.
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
