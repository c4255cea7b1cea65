/*
 * Holds one threshold template as an ID, a name in raw bytes and a nested threshold list, and maps
 * it to and from an encoded sequence in that order: ID, name, list. serialize and deserialize must
 * visit the fields in the same order, because the decoder reads them back by position. print
 * renders an indented text form that enclosing types call with their own indent. toString captures
 * that output as a string.
 */
package com.huawei.network.qasn.m_q_performance;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * FileName: QAsnPfmBsThresholdTemplate.java
 * 性能阈值模板 定义性能阈值模板 
 */
public class QAsnPfmBsThresholdTemplate implements FStruct {
    public java.math.BigInteger templateID;
    public byte[] templateName;
    /**
     * Created up front so serialize, deserialize and print can call it without a null check.
     */
    public QAsnExPfmBsThresholdList thresholdLst = new QAsnExPfmBsThresholdList();

    public QAsnPfmBsThresholdTemplate() {
    
    }

    /**
     * The name bytes go into a new array, so changing one object's name bytes leaves the other
     * unchanged. arg.templateName must be non-null, or reading its length throws. The ID reference
     * is shared, which is harmless because BigInteger is immutable.
     */
    public QAsnPfmBsThresholdTemplate(final QAsnPfmBsThresholdTemplate arg) {
        templateID = arg.templateID;
        templateName = new byte[arg.templateName.length];
        System.arraycopy(arg.templateName, 0, templateName, 0, arg.templateName.length);
        thresholdLst = new QAsnExPfmBsThresholdList(arg.thresholdLst);
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number returned when the sequence is opened is handed to finishedBy at the end, so
        // that the same sequence is closed after the three fields.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(templateID);
        enc.serializeOctetString(templateName);
        thresholdLst.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        templateID = dec.deserializeInteger();
        templateName = dec.deserializeOctetString();
        thresholdLst.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        // Each field line is indented two spaces past the caller's indent, and the closing brace
        // goes back to the indent itself. templateID must be non-null here, since toString is
        // called on it.
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("templateID = ");
        os.print(templateID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("templateName = ");
        os.print(net.quarania.util.FStruFormat.convertToString(templateName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("thresholdLst = ");
        thresholdLst.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
