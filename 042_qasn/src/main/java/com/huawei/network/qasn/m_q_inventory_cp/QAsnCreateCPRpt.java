/*
 * Carries a user ID, an EMS ID, a CP info list and two optional parts, a byte array and a
 * name-value list, and moves them to and from an fstru Encoder and Decoder. serialize and
 * deserialize must walk the fields in the same order: the two integers, the list, then each
 * optional part under its own implicit tag. print renders the same fields as indented text, and
 * toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateCPRpt implements FStruct
{
    /**
     * Both IDs start at -1 and both optional parts at null, and a null part is left out of the
     * encoding.
     */
    public QAsnCreateCPRpt() {
        this.userID = -1;
        this.emsId = -1;
        this.cpInfoList = new QAsnCPInfoList();
        this.taskFlag = null;
        this.exAttribList = null;
    }
    
    /**
     * Starts from the defaults, then copies the source: taskFlag gets a new array of the same
     * length and exAttribList is rebuilt through its copy constructor, so a null part in the
     * source stays null here.
     */
    public QAsnCreateCPRpt(final QAsnCreateCPRpt arg) {
        this.userID = -1;
        this.emsId = -1;
        this.cpInfoList = new QAsnCPInfoList();
        this.taskFlag = null;
        this.exAttribList = null;
        this.userID = arg.userID;
        this.emsId = arg.emsId;
        this.cpInfoList = new QAsnCPInfoList(arg.cpInfoList);
        if (arg.taskFlag != null) {
            System.arraycopy(arg.taskFlag, 0, this.taskFlag = new byte[arg.taskFlag.length], 0, arg.taskFlag.length);
        }
        if (arg.exAttribList != null) {
            this.exAttribList = new QAsnNVSList(arg.exAttribList);
        }
    }
    
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.emsId));
        this.cpInfoList.serialize(enc);
        if (this.taskFlag != null) {
            // Setting the tag right before each optional value lets the decoder tell taskFlag (2,
            // 0) from exAttribList (2, 1).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskFlag);
        }
        if (this.exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.exAttribList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // When no integer is decoded, the field keeps its current value, which is -1 on a new
        // object.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.emsId = bi.intValue();
        }
        this.cpInfoList.deserialize(dec);
        // Each optional part is read only when isNextOptional returns false for its tag; otherwise
        // the field is left as it was, null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.exAttribList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Prints a header line, then one field per line indented by indent + 2, with nested values
     * printed at that deeper indent. Optional parts appear only when non-null, and the closing
     * brace goes at indent with no newline, so the caller ends the line.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("emsId = ");
        os.print(this.emsId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cpInfoList = ");
        this.cpInfoList.print(os, indent + 2);
        os.println(',');
        if (this.taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(this.taskFlag));
            os.println(',');
        }
        if (this.exAttribList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            this.exAttribList.print(os, indent + 2);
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
        // The text is built in memory by print at indent 0 and turned into a String with the
        // platform default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    public int userID;
    public int emsId;
    public QAsnCPInfoList cpInfoList;
    public byte[] taskFlag;
    public QAsnNVSList exAttribList;
}
