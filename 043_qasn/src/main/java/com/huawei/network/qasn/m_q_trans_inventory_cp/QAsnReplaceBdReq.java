/*
 * Holds one request record: a user ID, an optional task-flag byte string, a nested CP index, three
 * integer codes and an optional mutex flag. It converts that record to and from an encoded
 * SEQUENCE through the Encoder and Decoder. serialize and deserialize walk the fields in the same
 * fixed order, so both must change together whenever a field is added or moved. print renders an
 * indented text view, and toString captures that view as a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnReplaceBdReq implements FStruct {

    public int userID;

    /**
     * Optional field: when null it is left out of both the encoding and the printed view.
     */
    public byte[] taskFlag;

    public QAsnCPIndex cpIndex;

    public int bdtype;

    public int replacertype;

    public int reqFlag;

    /**
     * Optional like taskFlag: null means absent, so serialize skips it and print omits its line.
     */
    public Integer mutexFlag;

    /**
     * Each integer starts at -1, and deserialize keeps that value for any integer the Decoder
     * returns as null. cpIndex is created here so serialize, deserialize and print can call into
     * it without a null check.
     */
    public QAsnReplaceBdReq() {
        this.userID = -1;
        this.taskFlag = null;
        this.cpIndex = new QAsnCPIndex();
        this.bdtype = -1;
        this.replacertype = -1;
        this.reqFlag = -1;
        this.mutexFlag = null;
    }

    /**
     * taskFlag is copied into a new array so later writes to one object's array do not reach the
     * other. mutexFlag can be shared because Integer is immutable, and cpIndex goes through
     * QAsnCPIndex's own copy constructor.
     */
    public QAsnReplaceBdReq(final QAsnReplaceBdReq arg) {
        this.userID = arg.userID;
        if (arg.taskFlag != null) {
            System.arraycopy(arg.taskFlag, 0, this.taskFlag = new byte[arg.taskFlag.length], 0, arg.taskFlag.length);
        }
        this.cpIndex = new QAsnCPIndex(arg.cpIndex);
        this.bdtype = arg.bdtype;
        this.replacertype = arg.replacertype;
        this.reqFlag = arg.reqFlag;
        if (arg.mutexFlag != null) {
            this.mutexFlag = arg.mutexFlag;
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The returned number marks the open SEQUENCE and must be passed to finishedBy once every
        // field is written.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        if (this.taskFlag != null) {
            // The implicit tag from (2, 0) marks taskFlag as present, and deserialize checks the
            // same pair. mutexFlag uses (2, 1), which keeps the two optional fields apart.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskFlag);
        }
        this.cpIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.bdtype));
        enc.serializeInteger(BigInteger.valueOf(this.replacertype));
        enc.serializeInteger(BigInteger.valueOf(this.reqFlag));
        if (this.mutexFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.mutexFlag));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // A null result leaves userID at its current value, which is -1 on a fresh object.
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        final BigInteger tmp_userID = dec.deserializeInteger();
        if (null != tmp_userID) {
            this.userID = tmp_userID.intValue();
        }
        // taskFlag is read only when isNextOptional returns false for (2, 0); otherwise it keeps
        // its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }
        // The nested index must be read here, between taskFlag and bdtype, to match the write
        // order in serialize.
        this.cpIndex.deserialize(dec);
        final BigInteger tmp_bdtype = dec.deserializeInteger();
        if (null != tmp_bdtype) {
            this.bdtype = tmp_bdtype.intValue();
        }
        final BigInteger tmp_replacertype = dec.deserializeInteger();
        if (null != tmp_replacertype) {
            this.replacertype = tmp_replacertype.intValue();
        }
        final BigInteger tmp_reqFlag = dec.deserializeInteger();
        if (null != tmp_reqFlag) {
            this.reqFlag = tmp_reqFlag.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Set to 0 first, so a present element whose integer comes back null yields 0 rather
            // than staying null.
            this.mutexFlag = 0;
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            final BigInteger tmp_mutexFlag = dec.deserializeInteger();
            if (null != tmp_mutexFlag) {
                this.mutexFlag = tmp_mutexFlag.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header on the current line and each field on its own line at indent + 2 spaces.
     * Nested values are printed with indent + 2, and the closing brace goes at indent with no
     * trailing newline.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        // Optional fields are printed only when they are non-null.
        if (this.taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(this.taskFlag));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cpIndex = ");
        this.cpIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("bdtype = ");
        os.print(this.bdtype);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("replacertype = ");
        os.print(this.replacertype);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("reqFlag = ");
        os.print(this.reqFlag);
        os.println(',');
        if (this.mutexFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("mutexFlag = ");
            os.print(this.mutexFlag.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // print writes into an in-memory buffer. Closing the PrintStream flushes it before the
        // bytes become a String in the platform default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
