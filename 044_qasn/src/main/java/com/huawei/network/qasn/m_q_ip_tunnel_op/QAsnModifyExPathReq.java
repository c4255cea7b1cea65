/*
 * Request to modify expaths: a list of expaths, a task flag held as raw bytes, and an optional
 * bestEffort integer. The list and the flag are written on every serialize. bestEffort is written
 * only when it is non-null, marked with tag class 2, number 0, and the decoder tests for that tag
 * before reading it. So null means "absent" on both the encode and decode sides, and print leaves
 * the field out when it is null. The copy constructor copies the list, the bytes and the
 * bestEffort value.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyExPathReq implements FStruct {

    /**
     * expath列表
     */
    public QAsnExpathList lstExpath = new QAsnExpathList();

    /**
     * 操作唯一标识
     */
    public byte[] strTaskFlag;

    /**
     * 操作模式（可选，上下文标签 0）
     */
    public Integer bestEffort = null;

    public QAsnModifyExPathReq() {
    }

    public QAsnModifyExPathReq(QAsnModifyExPathReq other) {
        lstExpath = new QAsnExpathList(other.lstExpath);
        // Makes a new byte array and copies every byte, so the two requests do not share the flag.
        strTaskFlag = new byte[other.strTaskFlag.length];
        System.arraycopy(other.strTaskFlag, 0, strTaskFlag, 0, other.strTaskFlag.length);
        // A null bestEffort stays null in the copy, so the copy also encodes without the optional
        // field.
        if (other.bestEffort != null) {
            bestEffort = other.bestEffort;
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstExpath.serialize(enc);
        enc.serializeOctetString(strTaskFlag);
        if (bestEffort != null) {
            // setNextImplicit affects the next value serialized, so it must come right before
            // serializeInteger. It marks that value with tag class 2, number 0, the tag the
            // decoder tests for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstExpath.deserialize(dec);
        strTaskFlag = dec.deserializeOctetString();
        // The field is read only when isNextOptional returns false for tag class 2, number 0. If a
        // sender encoded bestEffort = 3, the tagged element is read and 3 is stored. If the sender
        // left it null, nothing is read and the field keeps its current value, which is null on a
        // fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first, so a present element whose integer decodes to null ends up as 0, not
            // null.
            bestEffort = new Integer(0);
            // Announces the same implicit tag the encoder used, before the integer is read.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger value = dec.deserializeInteger();
            if (null != value) {
                bestEffort = value.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstExpath = ");
        lstExpath.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTaskFlag = ");
        os.print(FStruFormat.convertToString(strTaskFlag));
        os.println(',');
        // The bestEffort line is printed only when the value is present.
        if (bestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Captures print output in memory and returns it as a string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
