/*
 * Carries a user id, an optional flag byte array and a BFD attribute list, and writes them to an
 * Encoder or reads them from a Decoder as one sequence. serialize emits userID, then poTaskFlag
 * only when it is non-null, then hands the encoder to the list. deserialize reads the same parts
 * in the same order, so the two methods must change together. print(os, indent) builds the text
 * form that print(os) and toString reuse.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ModifyBFDAttrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * MODIFY-PW-BFD-REQ resource management object.
 * 
 */
public class QAsnModifyPwBFDReq implements FStruct {
    /** userID attribute. */
    public int userID = -1;
    /** poTaskFlag attribute. */
    public byte[] poTaskFlag = null;
    /** pwBfdInfoList attribute. */
    public QAsnPwe3ModifyBFDAttrList pwBfdInfoList = new QAsnPwe3ModifyBFDAttrList();
    /**
     * No argument constructor.
     */
    public QAsnModifyPwBFDReq() {
    }

    /**
     * Copy constructor.
     * @param arg object to copy
     */
    public QAsnModifyPwBFDReq(QAsnModifyPwBFDReq arg) {
        this.userID = arg.userID;
        if (null != arg.poTaskFlag) {
            // A new array is filled so the copy and the source never share the flag buffer; a null
            // source flag leaves this one at its null default.
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
        this.pwBfdInfoList = new QAsnPwe3ModifyBFDAttrList(arg.pwBfdInfoList);
    }

    /**
     * Serialize method.
     * @throws  FStruException  Encoding exception
     * @see FStruct#serialize
     *      FStruct.serialize
     */
    public void serialize(Encoder enc) throws FStruException {
        // The returned number marks the open sequence and must be passed back to finishedBy after
        // the last member has been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        if (null != this.poTaskFlag) {
            // The implicit tag applies only to the value written next; a null flag writes nothing,
            // so the element is absent from the sequence.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        this.pwBfdInfoList.serialize(enc);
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
            // A null result keeps userID as it was, which is -1 on a new object; intValue keeps
            // only the low 32 bits, so a decoded 4294967301 becomes 5.
            this.userID = bi.intValue();
        }
        // The flag is read only when isNextOptional is false for this tag; otherwise poTaskFlag
        // keeps whatever it held before the call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlag = dec.deserializeOctetString();
        }
        this.pwBfdInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print method (called by toString method).
     * @see FStruct#print FStruct.print
     */
    public void print(PrintStream os, int indent) {
        // The brace has no leading spaces because the caller has already printed the label;
        // members sit at indent + 2, so indent 0 puts them in column 2 and the closing brace in
        // column 0.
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
        os.print("pwBfdInfoList = ");
        this.pwBfdInfoList.print(os, indent+2);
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
        // Closing flushes the PrintStream so the buffer holds the whole printout before it becomes
        // a string in the platform default charset.
        ps.close();
        return baos.toString();
    }

}
