/*
 * Holds one associated-port record and converts it to and from the fstru sequence format and to
 * indented text. serialize writes iMode, the optional vlanID, iDirection, iLevel and the optional
 * iOperMap in that order, and deserialize must read them back in the same order. The implicit tags
 * (2, 0) and (2, 1) tell deserialize whether each optional field is present. Mandatory int fields
 * start at -1, and that is the value encoded and printed if they are never set. toString reuses
 * print, so both produce the same text layout.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQosAssociatedPort implements FStruct {

    public int iMode = -1;

    public byte[] vlanID = null;

    public int iDirection = -1;

    public int iLevel = -1;

    public Integer iOperMap = null;

    public QAsnQosAssociatedPort() {
    }

    /**
     * Copies every field; vlanID gets its own array, so later changes to either object's bytes do
     * not reach the other. A null vlanID or iOperMap stays null.
     */
    public QAsnQosAssociatedPort(QAsnQosAssociatedPort arg) {
        this.iMode = arg.iMode;
        if (arg.vlanID != null) {
            this.vlanID = new byte[arg.vlanID.length];
            System.arraycopy(arg.vlanID, 0, this.vlanID, 0, arg.vlanID.length);
        }
        this.iDirection = arg.iDirection;
        this.iLevel = arg.iLevel;
        if (arg.iOperMap != null) {
            this.iOperMap = arg.iOperMap;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iMode));
        if (this.vlanID != null) {
            // The implicit tag marks vlanID so deserialize can detect it; when vlanID is null
            // nothing is written, so the field is absent rather than empty.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.vlanID);
        }
        enc.serializeInteger(BigInteger.valueOf(this.iDirection));
        enc.serializeInteger(BigInteger.valueOf(this.iLevel));
        if (this.iOperMap != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.iOperMap.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves iMode at its current value, which is -1 on a fresh object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.iMode = bi.intValue();
        }
        // A false result from isNextOptional for tag (2, 0) is taken as vlanID being present; the
        // tag is then set again before the octet string is read.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.vlanID = dec.deserializeOctetString();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.iDirection = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.iLevel = bi2.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0 so that a present field whose integer decodes as null still ends up
            // non-null.
            this.iOperMap = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi3 = dec.deserializeInteger();
            if (null != bi3) {
                this.iOperMap = bi3.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the fields one per line, indented by indent + 2, and ends with a closing brace at
     * indent and no newline, so an enclosing print can append a comma or newline. Null optional
     * fields are left out entirely.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iMode = ");
        os.print(this.iMode);
        os.println(',');
        if (this.vlanID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("vlanID = ");
            os.print(FStruFormat.convertToString(this.vlanID));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDirection = ");
        os.print(this.iDirection);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iLevel = ");
        os.print(this.iLevel);
        os.println(',');
        if (this.iOperMap != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iOperMap = ");
            os.print(this.iOperMap.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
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
