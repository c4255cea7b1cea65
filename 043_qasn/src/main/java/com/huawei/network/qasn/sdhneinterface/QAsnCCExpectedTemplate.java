/*
 * Holds up to four optional QAsnColumn values for a cross-connection template and moves them to
 * and from a SEQUENCE through the Encoder and Decoder. serialize writes each non-null field under
 * its own tag, numbered 0 to 3 in field order. deserialize visits the same tags in the same order
 * and creates a field only when isNextOptional returns false for it. print renders the present
 * fields as an indented block, and toString captures that rendering as a String. Because every
 * field may be null, leaving a field null is how it is left out of the encoding.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class qAsnCCExpectedTemplate
 * 本类实现由 ASN.1 类型 QAsnCCExpectedTemplate 定义的功能.
 * @see QAsnCCExpectedTemplate ASN.1 定义
 */
public class QAsnCCExpectedTemplate implements FStruct {
    /** Creates a new instance of QAsnCCExpectedTemplate. */
    public QAsnCCExpectedTemplate() {
    }

    /**
     * 本构造方法使用另外一个类 QAsnCCExpectedTemplate 的实例创建一个新的实例.
     * 
     * @param arg 一个类 QAsnCCExpectedTemplate 的实例
     */
    public QAsnCCExpectedTemplate(QAsnCCExpectedTemplate arg) {
        // Each field of arg goes to the QAsnColumn constructor only when it is set, so a null
        // field in arg stays null here and the new object leaves out the same fields.
        if (null != arg.crossType) {
            this.crossType = new QAsnColumn(arg.crossType);
        }

        if (null != arg.crossLevel) {
            this.crossLevel = new QAsnColumn(arg.crossLevel);
        }

        if (null != arg.direction) {
            this.direction = new QAsnColumn(arg.direction);
        }

        if (null != arg.crossSncUsed) {
            this.crossSncUsed = new QAsnColumn(arg.crossSncUsed);
        }
    }

    
    /**
     * serializeSequence returns a number that marks the open SEQUENCE, and finishedBy closes it
     * with that same number, so every field must be written between the two calls. Each present
     * field gets setNextImplicit just before its own serialize, so the tag applies to that value
     * and not to a later one.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // A null field writes nothing, so the reader can tell the later fields apart only by their
        // tags. The tag numbers 0 to 3 used here must stay in step with deserialize.
        if (null != this.crossType) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            this.crossType.serialize(enc);
        }

        if (null != this.crossLevel) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            this.crossLevel.serialize(enc);
        }

        if (null != this.direction) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            this.direction.serialize(enc);
        }

        if (null != this.crossSncUsed) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            this.crossSncUsed.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    
    /**
     * Fields are checked in the same order and with the same tags as serialize. A field for which
     * isNextOptional returns true is not touched, so a reused instance keeps any value it already
     * held for that field.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // A new QAsnColumn is created before decoding because the field may still be null.
            this.crossType = new QAsnColumn();
            // The tag is set again right before the nested deserialize, so the value is read under
            // the same tag that serialize gave it.
            dec.setNextImplicit(Decoder.buildTag(2,0));
            this.crossType.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            this.crossLevel = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            this.crossLevel.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            this.direction = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,2));
            this.direction.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            this.crossSncUsed = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2,3));
            this.crossSncUsed.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    
    /**
     * Nested values are printed at indent + 2. For indent 4, each field line starts with 6 spaces
     * and the closing brace with 4. No newline follows the brace, which lets an enclosing print
     * add its own comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        if (null != this.crossType) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("crossType = ");
            this.crossType.print(os, (indent + 2));
            os.println(',');
        }

        if (null != this.crossLevel) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("crossLevel = ");
            this.crossLevel.print(os, (indent + 2));
            os.println(',');
        }

        if (null != this.direction) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("direction = ");
            this.direction.print(os, (indent + 2));
            os.println(',');
        }

        if (null != this.crossSncUsed) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("crossSncUsed = ");
            this.crossSncUsed.print(os, (indent + 2));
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
        // Closing the PrintStream flushes it before the collected bytes become a String in the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /** 交叉连接类型 */
    public QAsnColumn crossType = null;
    /** 交叉连接层次 */
    public QAsnColumn crossLevel = null;
    /** 交叉连接方向 */
    public QAsnColumn direction = null;
    /** 交叉连接属性 */
    public QAsnColumn crossSncUsed = null;
}
