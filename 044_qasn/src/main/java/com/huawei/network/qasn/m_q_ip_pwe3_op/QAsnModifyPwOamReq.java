/*
 * Represents a request made of a user id, optional task flag bytes and an OAM modification list,
 * encoded to and decoded from an Encoder or Decoder as one sequence. The order is userID, then the
 * optional poTaskFlag, then pwOamInfoList, and it is the same in serialize and deserialize; both
 * must keep matching for a round trip to work. print(os, indent) produces the indented text, and
 * print(os) and toString reuse it with indent 0.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ModifyPwOamList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * MODIFY-PW-OAM-REQ resource management object.
 * 
 */
public class QAsnModifyPwOamReq implements FStruct {
    /** userID attribute. */
    public int userID = -1;
    /** poTaskFlag attribute. */
    public byte[] poTaskFlag = null;
    /** pwOamInfoList attribute. */
    public QAsnPwe3ModifyPwOamList pwOamInfoList = new QAsnPwe3ModifyPwOamList();
    /**
     * No argument constructor.
     */
    public QAsnModifyPwOamReq() {
    }

    /**
     * Copy constructor.
     * @param arg object to copy
     */
    public QAsnModifyPwOamReq(QAsnModifyPwOamReq arg) {
        this.userID = arg.userID;
        if (null != arg.poTaskFlag) {
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            // Copying into a new array keeps later changes to the source's flag out of this
            // object.
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
        this.pwOamInfoList = new QAsnPwe3ModifyPwOamList(arg.pwOamInfoList);
    }

    /**
     * Serialize method.
     * @throws  FStruException  Encoding exception
     * @see FStruct#serialize
     *      FStruct.serialize
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf wraps the int unchanged, so the default -1 is written as a negative
        // integer.
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        // Only a non-null flag is encoded, each time preceded by its implicit tag, so a null flag
        // leaves no element at all.
        if (null != this.poTaskFlag) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        this.pwOamInfoList.serialize(enc);
        // Closes the sequence opened above, using the number that call returned.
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
        // If no integer comes back, userID is left untouched; values outside the int range are cut
        // to their low 32 bits, so 2147483648 becomes -2147483648.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // The tag test decides whether the optional flag is read; when it is skipped, poTaskFlag
        // is not reset to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlag = dec.deserializeOctetString();
        }
        this.pwOamInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print method (called by toString method).
     * @see FStruct#print FStruct.print
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        if (null != this.poTaskFlag) {
            for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(this.poTaskFlag));
            os.println(',');
        }
        for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
        os.print("pwOamInfoList = ");
        // The nested list is printed with indent + 2, the same column as this member's label.
        this.pwOamInfoList.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ii++) { os.print(' '); }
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
        // ByteArrayOutputStream.toString decodes the collected bytes with the platform default
        // charset.
        return baos.toString();
    }

}
