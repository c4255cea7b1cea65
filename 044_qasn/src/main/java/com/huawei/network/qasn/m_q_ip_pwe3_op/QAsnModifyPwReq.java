/*
 * Models a modify request holding a user id, optional flag bytes and a list of PW info entries,
 * and moves it through an Encoder or Decoder as one sequence. Fields start as -1, null and an
 * empty list. The copy constructor duplicates the flag array and builds a new list from the
 * source's list. Encoding and decoding walk the members in one fixed order, printing renders them
 * indented, and toString captures that printout.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * MODIFY-PW-REQ operation.
 * 
 */
public class QAsnModifyPwReq implements FStruct {
    /** userID value. */
    public int userID;
    /** poTaskFlag value. */
    public byte[] poTaskFlag;
    /** pwList value. */
    public QAsnModifyPwInfoList pwList;
    /**
     * No argument constructor.
     */
    public QAsnModifyPwReq() {
        super();
        // This -1 is what gets encoded if userID is never set, and it survives a decode whose
        // integer comes back null.
        this.userID = -1;
        this.poTaskFlag = null;
        // An empty list is created so serialize, deserialize and print can call into pwList
        // without a null check.
        this.pwList = new QAsnModifyPwInfoList();
    }

    /**
     * Copy constructor.
     * @param arg object to copy
     */
    public QAsnModifyPwReq(QAsnModifyPwReq arg) {
        super();
        this.userID = arg.userID;
        if (null != arg.poTaskFlag) {
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            // Every byte goes into a new array so the two objects never share the flag.
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        } else {
            this.poTaskFlag = null;
        }
        this.pwList = new QAsnModifyPwInfoList(arg.pwList);
    }

    /**
     * Serialize method.
     * @throws  FStruException  Encoding exception
     * @see FStruct#serialize
     *      FStruct.serialize
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // userID is always written, unlike the flag below, which depends on being non-null.
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        if (null != this.poTaskFlag) {
            // The tag built from (2, 0) is set just before the octet string it applies to; the
            // whole step is skipped when the flag is null.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        this.pwList.serialize(enc);
        // This must follow the last member so the sequence opened by serializeSequence is closed
        // with the same number.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize method.
     * @throws  FStruException  Decoding exception
     * @see FStruct#deserialize
     *      FStruct.deserialize
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // Only a non-null integer updates userID, and intValue truncates it to 32 bits.
            this.userID = bi.intValue();
        }
        // The flag is read only when isNextOptional returns false for this tag, and it is read
        // under that same implicit tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlag = dec.deserializeOctetString();
        }
        // pwList decodes in place, so it must already be non-null, which both constructors ensure.
        this.pwList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print method (called by toString method).
     * @see FStruct#print FStruct.print
     */
    public void print(PrintStream os, int indent) {
        // The caller prints the label before this brace, so the brace carries no indent of its
        // own.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        if (null != this.poTaskFlag) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(this.poTaskFlag));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pwList = ");
        this.pwList.print(os, indent + 2);
        os.println();
        // The closing brace goes at the caller's indent with no newline after it, leaving the end
        // of the line to the caller.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print method (called by toString method).
     * @see FStruct#print FStruct.print
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Returns string value of the object.
     * @see FStruct#toString FStruct.toString
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        // The bytes collected from the printout are turned into text with the platform default
        // charset.
        return baos.toString();
    }

}
