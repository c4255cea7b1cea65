/*
 * A report made of a userID, an emsId and a list of circuit-pack indexes, followed by two optional
 * fields: a raw taskFlag byte string under implicit tag [2,0] and an extra name-value attribute
 * list under [2,1]. serialize and deserialize walk the fields in declaration order inside one
 * sequence. Each optional field is written only when it is non-null and read only when the decoder
 * reports it present. The copy constructor gives taskFlag its own array, so the two objects don't
 * share the bytes. print always shows the mandatory fields and shows the optional ones only when
 * they are set.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBatchDelCPRpt implements FStruct {
    public int userID;

    public int emsId;

    public QAsnCPIndexList cpIndexList;

    public byte taskFlag[];  // ATO-Optional (Tag: Implicit-2-0)

    public QAsnNVSList exAttribList;  // ATO-Optional (Tag: Implicit-2-1)

    public QAsnBatchDelCPRpt() {
        // -1 stays in place when the decoder yields no integer for the field.
        userID = -1;

        emsId = -1;

        cpIndexList = new QAsnCPIndexList();

        // Both optional fields start null, which means absent both on the wire and in print.
        taskFlag = null;  // Optional

        exAttribList = null;  // Optional

    }

    public QAsnBatchDelCPRpt(QAsnBatchDelCPRpt arg) {
        userID = arg.userID;

        emsId = arg.emsId;

        cpIndexList = new QAsnCPIndexList(arg.cpIndexList);

        if (arg.taskFlag != null) {
          taskFlag = new byte[arg.taskFlag.length];
          // A fresh array stops later edits to one object's taskFlag from showing in the other; a
          // 4-byte source yields a separate 4-byte copy.
          System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);

        }

        if (arg.exAttribList != null) {
          exAttribList = new QAsnNVSList(arg.exAttribList);
        }

    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // userID
        enc.serializeInteger(BigInteger.valueOf(userID));

        // emsId
        enc.serializeInteger(BigInteger.valueOf(emsId));

        // cpIndexList
        cpIndexList.serialize(enc);

        // taskFlag
        if (taskFlag != null) {
            // The two optional fields sit next to each other at the end, so each gets its own tag,
            // [2,0] here and [2,1] for exAttribList. This lets the decoder tell which one is
            // present. The tag must be set right before the octet string is written.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(taskFlag);

        }

        // exAttribList
        if (exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // userID
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // A value outside the int range keeps only its low 32 bits through intValue.
            userID = bi.intValue();

        }

        // emsId
        bi = dec.deserializeInteger();
        if (null != bi) {
            emsId = bi.intValue();

        }

        // cpIndexList
        cpIndexList.deserialize(dec);

        // taskFlag
        if (!dec.isNextOptional(
            Decoder.buildTag(2, 0))) {
            // Presence is checked before decoding. If the field is absent, taskFlag keeps its
            // previous value and is not reset to null.
            dec.setNextImplicit(Decoder.buildTag(2,0));
            taskFlag = dec.deserializeOctetString();

        }

        // exAttribList
        if (!dec.isNextOptional(
            Decoder.buildTag(2, 1))) {
            // The list is created only when present, so a fresh report decoded without [2,1] keeps
            // exAttribList null.
            exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            exAttribList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // userID
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        // emsId
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("emsId = ");
        os.print(emsId);
        os.println(',');

        // cpIndexList
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("cpIndexList = ");
        cpIndexList.print(os, indent + 2);
        // This comma is printed whether or not any optional field follows.
        os.println(',');

        // taskFlag
        if (taskFlag != null) {
            for (int ii = 0;ii < (indent + 2);ii++) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println(',');
        }

        // exAttribList
        if (exAttribList != null) {
            for (int ii = 0;ii < (indent + 2);ii++) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0;ii < indent;ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
