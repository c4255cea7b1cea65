/*
 * Holds one record made of a required base part and six optional values, and converts it to and
 * from an encoded SEQUENCE through the Encoder and Decoder it is given. serialize writes the base
 * part first, then each non-null optional field under its own implicit tag numbered 0 to 5.
 * deserialize reads in the same order and uses those tags to decide which optional fields are
 * present. A null field means absent on both sides. print renders the same fields as indented
 * text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRMEPModel implements FStruct {

    /**
     * Created up front so that deserialize can decode into it in place and serialize always has a
     * base part to write; it is the only member that is never optional.
     */
    public QAsnMEPBase oBase = new QAsnMEPBase();

    public byte poMACAddr[] = null; // OCTET STRING OPTIONAL

    public Integer poPortTrigger = null; // INTEGER OPTIONAL

    public QAsnUniResID poFlashPortName = null; // QAsnUniResID OPTIONAL

    public QAsnSingleReturn oReturn = null; // QAsnSingleReturn OPTIONAL

    public Integer poStatus = null; // INTEGER OPTIONAL

    public QAsnNVSList poExAttrList = null; // QAsnNVSList OPTIONAL

    public QAsnRMEPModel() {
    }

    /**
     * Deep copy: the byte array and each nested object get new instances, while the boxed integers
     * are shared, which needs no copy because Integer cannot change. Fields that are null in arg
     * stay null here.
     */
    public QAsnRMEPModel(QAsnRMEPModel arg) {
        this.oBase = new QAsnMEPBase(arg.oBase);
        if (arg.poMACAddr != null) {
            this.poMACAddr = new byte[arg.poMACAddr.length];
            System.arraycopy(arg.poMACAddr, 0, this.poMACAddr, 0,
                    arg.poMACAddr.length);
        }
        if (arg.poPortTrigger != null) {
            this.poPortTrigger = arg.poPortTrigger;
        }
        if (arg.poFlashPortName != null) {
            this.poFlashPortName = new QAsnUniResID(arg.poFlashPortName);
        }
        if (arg.oReturn != null) {
            this.oReturn = new QAsnSingleReturn(arg.oReturn);
        }
        if (arg.poStatus != null) {
            this.poStatus = arg.poStatus;
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * The field order and tag numbers here must match deserialize exactly, because the decoder
     * reads by position and recognises optional fields only by these tags. The marker returned by
     * serializeSequence is what finishedBy needs to close this SEQUENCE.
     */
    public void serialize(Encoder enc) throws FStruException {
        /* serialize SEQUENCE tag --*/
        int seq_nr = enc.serializeSequence();

        this.oBase.serialize(enc);

        // setNextImplicit applies to the single write that follows it, relabelling that value with
        // tag number 0 so that the decoder can tell this field apart from the other optional ones.
        if (this.poMACAddr != null) {
            /* serialize OCTET STRING --*/
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poMACAddr);
        }

        if (this.poPortTrigger != null) {
            /* serialize INTEGER --*/
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc
                    .serializeInteger(BigInteger
                            .valueOf(this.poPortTrigger.intValue()));
        }

        if (this.poFlashPortName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poFlashPortName.serialize(enc);
        }

        if (this.oReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.oReturn.serialize(enc);
        }

        if (this.poStatus != null) {
            /* serialize INTEGER --*/
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poStatus.intValue()));
        }

        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Absent optional fields are left untouched rather than reset to null, so only a fresh
     * instance ends up with null for each field that is missing from the input.
     */
    public void deserialize(Decoder dec) throws FStruException {
        /* deserialize SEQUENCE tag --*/
        int seq_nr = dec.deserializeSequence();

        this.oBase.deserialize(dec);

        // A false result from isNextOptional is taken to mean the field is present; the same tag
        // is then set as implicit before the value is read.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            /* deserialize OCTET STRING --*/
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poMACAddr = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Pre-set to 0, so a present field whose decoded integer comes back null ends up as 0,
            // not null. intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
            this.poPortTrigger = new Integer(0);
            /* deserialize INTEGER --*/
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger portTriggerValue = dec.deserializeInteger();
            if (null != portTriggerValue) {
                (this.poPortTrigger) = portTriggerValue.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poFlashPortName = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poFlashPortName.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.oReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.oReturn.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // Handled like poPortTrigger: a present value that decodes to null becomes 0, and
            // larger values are narrowed to 32 bits.
            this.poStatus = new Integer(0);
            /* deserialize INTEGER --*/
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger statusValue = dec.deserializeInteger();
            if (null != statusValue) {
                (this.poStatus) = statusValue.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header on the current line, then each shown field on its own line at indent + 2,
     * passing that deeper indent to nested objects so their closing braces line up. oBase is
     * always shown; the others appear only when non-null. The final brace is indented by indent
     * and is not followed by a newline, so the caller ends the line.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oBase = ");
        this.oBase.print(os, indent + 2);
        os.println(',');
        if (this.poMACAddr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMACAddr = ");
            os.print(FStruFormat.convertToString(this.poMACAddr));
            os.println(',');
        }
        if (this.poPortTrigger != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPortTrigger = ");
            os.print(this.poPortTrigger.toString());
            os.println(',');
        }
        if (this.poFlashPortName != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poFlashPortName = ");
            this.poFlashPortName.print(os, indent + 2);
            os.println(',');
        }
        if (this.oReturn != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oReturn = ");
            this.oReturn.print(os, indent + 2);
            os.println(',');
        }
        if (this.poStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poStatus = ");
            os.print(this.poStatus.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Sends the print output into memory. Closing the PrintStream flushes it, and both streams use
     * the platform default charset, so the returned text matches what print wrote.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
