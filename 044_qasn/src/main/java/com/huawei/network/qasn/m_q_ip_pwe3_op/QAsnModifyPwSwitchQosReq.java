/*
 * Builds a QoS modify request from a user id, optional flag bytes and a switch QoS list, and
 * exchanges it with an Encoder or Decoder as one sequence. The constructors set the defaults -1,
 * null and an empty list, and copying duplicates the flag array. serialize and deserialize both
 * walk userID, the optional flag and then the list, so one cannot be reordered without the other.
 * The indented printer feeds both print(os) and toString.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwSwitchQosList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * MODIFY-PW-SWITCH-QOS-REQ operation.
 * 
 */
public class QAsnModifyPwSwitchQosReq implements FStruct {
    /** userID value. */
    public int userID;
    /** poTaskFlag value. */
    public byte[] poTaskFlag;
    /** pwSwitchQosList value. */
    public QAsnModifyPwSwitchQosList pwSwitchQosList;
    /**
     * No argument constructor.
     */
    public QAsnModifyPwSwitchQosReq() {
        super();
        // -1 stands as the value until one is assigned or decoded, and it is encoded as such if
        // never replaced.
        this.userID = -1;
        this.poTaskFlag = null;
        // An empty list, not null, lets serialize, deserialize and print use pwSwitchQosList
        // directly.
        this.pwSwitchQosList = new QAsnModifyPwSwitchQosList();
    }

    /**
     * Copy constructor.
     * @param arg object to copy
     */
    public QAsnModifyPwSwitchQosReq(QAsnModifyPwSwitchQosReq arg) {
        super();
        this.userID = arg.userID;
        if (null != arg.poTaskFlag) {
            // The flag is copied into a new array of equal length; an empty source array gives an
            // empty copy, not null.
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        } else {
            this.poTaskFlag = null;
        }
        // A new list object comes from the list's copy constructor rather than sharing the
        // source's reference.
        this.pwSwitchQosList = new QAsnModifyPwSwitchQosList(arg.pwSwitchQosList);
    }

    /**
     * Serialize method.
     * @throws  FStruException  Encoding exception
     * @see FStruct#serialize
     *      FStruct.serialize
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The integer is always written first, before the optional flag.
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        if (null != this.poTaskFlag) {
            // The implicit tag covers only the octet string that follows, and both are skipped
            // when the flag is null.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        this.pwSwitchQosList.serialize(enc);
        // Passing back the number from serializeSequence closes the sequence after the list has
        // written itself inside it.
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
            // A null integer keeps the current userID; intValue keeps only the low 32 bits, so
            // 4294967297 decodes as 1.
            this.userID = bi.intValue();
        }
        // The flag is read only when isNextOptional is false for this tag; a skipped read does not
        // clear an earlier poTaskFlag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlag = dec.deserializeOctetString();
        }
        // The list reads its own part in place after the flag, matching the order serialize used.
        this.pwSwitchQosList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print method (called by toString method).
     * @see FStruct#print FStruct.print
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        // The flag line is printed only when the flag is non-null, mirroring its optional
        // encoding.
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
        os.print("pwSwitchQosList = ");
        this.pwSwitchQosList.print(os, indent + 2);
        os.println();
        // The closing brace is indented to the caller's level and left without a newline for the
        // caller to finish.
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
        // Closing the PrintStream flushes it before the buffer is read.
        ps.close();
        return baos.toString();
    }

}
