/*
 * Represents a QoS report made of optional flag bytes and a switch QoS list, with no user id, sent
 * through an Encoder or read from a Decoder as one sequence. serialize writes the flag, only when
 * it is set, and then the list, and deserialize takes them back in that same order. The text form
 * comes from print(os, indent), which print(os) and toString reuse.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwSwitchQosList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * MODIFY-PW-SWITCH-QOS-RPT.
 * 
 */
public class QAsnModifyPwSwitchQosRpt implements FStruct {
    /** poTaskFlag value. */
    public byte[] poTaskFlag;
    /** pwSwitchQos value. */
    public QAsnModifyPwSwitchQosList pwSwitchQos;
    /**
     * No argument constructor.
     */
    public QAsnModifyPwSwitchQosRpt() {
        super();
        // A null flag is simply left out when encoding and printing.
        this.poTaskFlag = null;
        // The list starts empty so every method can call pwSwitchQos without a null check.
        this.pwSwitchQos = new QAsnModifyPwSwitchQosList();
    }

    /**
     * Copy constructor.
     * @param arg object to copy
     */
    public QAsnModifyPwSwitchQosRpt(QAsnModifyPwSwitchQosRpt arg) {
        super();
        if (null != arg.poTaskFlag) {
            // A fresh array of the same length keeps the copy's flag independent of the source's.
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        } else {
            this.poTaskFlag = null;
        }
        // The copy gets its own list object, built by the list's copy constructor.
        this.pwSwitchQos = new QAsnModifyPwSwitchQosList(arg.pwSwitchQos);
    }

    /**
     * Serialize method.
     * @throws  FStruException  Encoding exception
     * @see FStruct#serialize
     *      FStruct.serialize
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (null != this.poTaskFlag) {
            // The implicit tag has to come right before the octet string it applies to.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        this.pwSwitchQos.serialize(enc);
        // This uses the number that serializeSequence returned, closing the sequence after the
        // list.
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
        // The flag is read only when isNextOptional is false for this tag; otherwise poTaskFlag is
        // not changed.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlag = dec.deserializeOctetString();
        }
        // The list decodes into the existing object, which the constructors make sure is non-null.
        this.pwSwitchQos.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print method (called by toString method).
     * @see FStruct#print FStruct.print
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // An unset flag produces no line, so the output lists only the members that are present.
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
        os.print("pwSwitchQos = ");
        this.pwSwitchQos.print(os, indent + 2);
        os.println();
        // For indent 2 the members land in column 4 and the closing brace in column 2.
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
        // Closing flushes the stream so the returned text contains the whole printout.
        ps.close();
        return baos.toString();
    }

}
