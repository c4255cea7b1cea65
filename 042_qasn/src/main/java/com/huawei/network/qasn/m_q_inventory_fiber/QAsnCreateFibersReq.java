/*
 * Carries userId, operateOn and a fiber info list, then two optional fields, taskflag bytes and a
 * mutexFlag integer, as one SEQUENCE. The three mandatory fields are written and read in a fixed
 * order. Each optional field is written only when non-null, under the implicit tag built from (2,
 * 0) or (2, 1), and read only when isNextOptional returns false for that tag. A null taskflag or
 * mutexFlag means absent during copying, encoding and printing.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateFibersReq implements FStruct {
    /**
     * userId and operateOn both start at -1 and keep that value when the decoder returns no
     * integer.
     */
    public int userId = -1;
    public int operateOn = -1;
    public QAsnFiberInfoList fiberInfoList;
    public byte[] taskflag = null;
    /**
     * mutexFlag is a boxed Integer so that null can mark the optional field as absent.
     */
    public Integer mutexFlag = null;

    public QAsnCreateFibersReq() {
        this.fiberInfoList = new QAsnFiberInfoList();
    }

    public QAsnCreateFibersReq(QAsnCreateFibersReq arg) {
        this.userId = arg.userId;
        this.operateOn = arg.operateOn;
        this.fiberInfoList = new QAsnFiberInfoList(arg.fiberInfoList);
        // taskflag gets its own byte array. mutexFlag is shared by reference, and Integer values
        // cannot be changed.
        if (null != arg.taskflag) {
            this.taskflag = new byte[arg.taskflag.length];
            System.arraycopy(arg.taskflag, 0, this.taskflag, 0, arg.taskflag.length);
        }
        if (null != arg.mutexFlag) {
            this.mutexFlag = arg.mutexFlag;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userId));
        enc.serializeInteger(BigInteger.valueOf(this.operateOn));
        this.fiberInfoList.serialize(enc);
        // The optional fields are written in the order (2, 0) then (2, 1), and deserialize tests
        // them in that same order.
        if (null != this.taskflag) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskflag);
        }
        if (null != this.mutexFlag) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // mutexFlag is unboxed and wrapped as a BigInteger. For example, a mutexFlag of 1 is
            // written as integer 1 under the (2, 1) tag.
            enc.serializeInteger(BigInteger.valueOf(this.mutexFlag.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userId = bi.intValue();
        }
        // operateOn is read second, right after userId, which is the order serialize wrote them.
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.operateOn = bi1.intValue();
        }
        this.fiberInfoList.deserialize(dec);
        // When the tag reports taskflag absent, taskflag keeps its earlier value, which is null on
        // a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskflag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // mutexFlag is preset to 0 here. If the field is present but the decoder returns no
            // integer, mutexFlag ends up 0, not null and not -1.
            this.mutexFlag = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                // Autoboxing stores the low 32 bits of the decoded value.
                this.mutexFlag = bi2.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userId = ");
        os.print(this.userId);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("operateOn = ");
        os.print(this.operateOn);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("fiberInfoList = ");
        this.fiberInfoList.print(os, indent + 2);
        os.println(',');

        // The taskflag line ends with a comma even when mutexFlag is null and no field follows it.
        if (null != this.taskflag) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("taskflag = ");
            os.print(FStruFormat.convertToString(this.taskflag));
            os.println(',');
        }

        // Only a present mutexFlag is printed, through its toString.
        if (null != this.mutexFlag) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("mutexFlag = ");
            os.print(this.mutexFlag.toString());
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
