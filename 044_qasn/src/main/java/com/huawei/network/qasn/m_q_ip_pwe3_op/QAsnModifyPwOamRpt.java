package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ModifyPwOamList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * MODIFY-PW-OAM-RPT resource management object.
 * 
 */
public class QAsnModifyPwOamRpt implements FStruct {
    /** poTaskFlag attribute. */
    public byte[] poTaskFlag = null;
    /** pwOamInfoList attribute. */
    public QAsnPwe3ModifyPwOamList pwOamInfoList = new QAsnPwe3ModifyPwOamList();
    /**
     * No argument constructor.
     */
    public QAsnModifyPwOamRpt() {
    }

    /**
     * Copy constructor.
     * @param arg object to copy
     */
    public QAsnModifyPwOamRpt(QAsnModifyPwOamRpt arg) {
        if (null != arg.poTaskFlag) {
            // A fresh array keeps the copy independent of the source's flag bytes.
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
        // The list is deep-copied; a null source list would throw.
        this.pwOamInfoList = new QAsnPwe3ModifyPwOamList(arg.pwOamInfoList);
    }

    /**
     * Serialize method.
     * @throws  FStruException  Encoding exception
     * @see FStruct#serialize
     *      FStruct.serialize
     */
    public void serialize(Encoder enc) throws FStruException {
        // This report has no userID, so the sequence begins with the optional [0] flag and then
        // the list.
        int seq_nr = enc.serializeSequence();
        if (null != this.poTaskFlag) {
            // The tag [0] is written only when poTaskFlag is non-null, and must match the tag
            // checked in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        this.pwOamInfoList.serialize(enc);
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
        // When tag [0] is absent, poTaskFlag stays null on a new object, or keeps a stale value if
        // the object is reused.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlag = dec.deserializeOctetString();
        }
        // The list is always present on the wire and is decoded into the existing instance.
        this.pwOamInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print method (called by toString method).
     * @see FStruct#print FStruct.print
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (null != this.poTaskFlag) {
            for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(this.poTaskFlag));
            os.println(',');
        }
        for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
        os.print("pwOamInfoList = ");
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
        return baos.toString();
    }

}
