/*
 * Holds a report made of optional flag bytes and a PW switch info list, with no user id, and moves
 * it through an Encoder or Decoder as one sequence. serialize writes the flag only when it is
 * present and then the list, and deserialize reads them in that same order. print(os, indent)
 * renders the text form that the other print and toString reuse.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwSwitchInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * MODIFY-PW-SWITCH-ATTR-RPT operation.
 * 
 */
public class QAsnModifyPwSwitchAttrRpt implements FStruct {
    /** poTaskFlag value. */
    public byte[] poTaskFlag;
    /** pwSwitchList value. */
    public QAsnModifyPwSwitchInfoList pwSwitchList;
    /**
     * No argument constructor.
     */
    public QAsnModifyPwSwitchAttrRpt() {
        super();
        // A null value here means the flag is left out of both the encoded sequence and the
        // printout.
        this.poTaskFlag = null;
        // The list starts empty rather than null because every method calls into it directly.
        this.pwSwitchList = new QAsnModifyPwSwitchInfoList();
    }

    /**
     * Copy constructor.
     * @param arg object to copy
     */
    public QAsnModifyPwSwitchAttrRpt(QAsnModifyPwSwitchAttrRpt arg) {
        super();
        if (null != arg.poTaskFlag) {
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            // A separate array is filled so a change to one object's flag cannot show up in the
            // other.
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        } else {
            this.poTaskFlag = null;
        }
        // A new list object is built through the list's own copy constructor instead of sharing
        // the source's reference.
        this.pwSwitchList = new QAsnModifyPwSwitchInfoList(arg.pwSwitchList);
    }

    /**
     * Serialize method.
     * @throws  FStruException  Encoding exception
     * @see FStruct#serialize
     *      FStruct.serialize
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must reach finishedBy so that the right sequence is closed.
        int seq_nr = enc.serializeSequence();
        if (null != this.poTaskFlag) {
            // The implicit tag must be set immediately before the octet string it tags.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        this.pwSwitchList.serialize(enc);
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
        // The flag is read only when isNextOptional gives false; otherwise the earlier poTaskFlag
        // stays in place.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlag = dec.deserializeOctetString();
        }
        this.pwSwitchList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print method (called by toString method).
     * @see FStruct#print FStruct.print
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // The flag line appears only when the flag is set, so a missing flag leaves no blank line.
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
        os.print("pwSwitchList = ");
        this.pwSwitchList.print(os, indent + 2);
        os.println();
        // With indent 0 the members start at column 2 and this closing brace at column 0.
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
        // Closing flushes the PrintStream so the buffer holds the whole printout.
        ps.close();
        return baos.toString();
    }

}
