/*
 * Stores a list of QAsnTTPUseState records and moves it through an encoder or decoder as a
 * SEQUENCE OF. serialize writes each record between the sequence open and finishedBy. deserialize
 * builds a new QAsnTTPUseState per encoded record until the decoder reports the sequence closed.
 * Every stored element must be a QAsnTTPUseState, since the enumerations use them as that type.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * TTP资源占用情况信息列表，对应的ASN消息：QAsnTTPUseStateList。
 */
@Deprecated
public class QAsnTTPUseStateList extends Vector implements FStruct {
    /**
     * 构造函数。
     */
    public QAsnTTPUseStateList() {
    }

    /**
     * 构造函数。
     *
     * @param arg 参数
     */
    public QAsnTTPUseStateList(QAsnTTPUseStateList arg) {
        // The new list refers to the same QAsnTTPUseState objects as arg. Editing a record through
        // one list therefore changes it in the other.
        Enumeration<QAsnTTPUseState> e = arg.elements();

        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The sequence number returned here ties the later finishedBy call to this SEQUENCE OF.
        int seqOfNr = enc.serializeSequenceOf();
        Enumeration<QAsnTTPUseState> e = elements();

        while (e.hasMoreElements()) {
            (e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seqOfNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();

        // Records are added after any already in the list. Nothing is added when the encoded
        // sequence is empty.
        while (!dec.finishedBy(seqOfNr)) {
            QAsnTTPUseState tmp = new QAsnTTPUseState();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnTTPUseStateList --");

        // nonePrinted makes the comma come before every element but the first. At indent 0, three
        // records print as '  r1,', '  r2,' and '  r3', then '}' with no newline after it.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration<QAsnTTPUseState> e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            e.nextElement().print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
