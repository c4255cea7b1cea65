/*
 * Pairs a port index with an optional extended attribute list and encodes or decodes the pair as
 * one sequence. The index is always written and read first, through its own serialize and
 * deserialize. The list follows only when it is non-null, under an implicit tag built from (2, 0),
 * and deserialize checks that tag with isNextOptional before reading. Print shows the index and,
 * when present, the list as indented name = value entries.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * -- Port扩展信息
   QAsnPortExtendObj ::= SEQUENCE {
       portIdx         QAsnPortIndex,          -- 端口索引
       extendAttr      QAsnNVSList OPTIONAL    -- 端口扩展属性
    }
 * */
public class QAsnPortExtendObj implements FStruct {
    /**
     * portIdx is created here because deserialize reads into the existing object rather than
     * building a new one. extendAttr starts null, which marks it absent to serialize and print.
     */
    public QAsnPortExtendObj() {
        portIdx = new QAsnPortIndex();
        extendAttr = null;
    }

    /**
     * portIdx is always rebuilt through QAsnPortIndex's copy constructor. extendAttr is rebuilt
     * only when the source has one and is otherwise left null.
     */
    public QAsnPortExtendObj(QAsnPortExtendObj arg) {
        portIdx = new QAsnPortIndex((arg).portIdx);
        if ((arg).extendAttr != null) {
            extendAttr = new QAsnNVSList(((arg).extendAttr));
        }
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        ((portIdx)).serialize(enc);

        if (extendAttr != null) {
            // 结构标志
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            ((extendAttr)).serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        (portIdx).deserialize(dec);

        // A new list is built only when isNextOptional returns false for tag (2, 0). Otherwise
        // extendAttr keeps whatever it held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            extendAttr = new QAsnNVSList();
            // 结构标记
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            (extendAttr).deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        int ii;
        os.println('{' + " -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("portIdx = ");
        ((portIdx)).print(os, indent + 2);
        os.println(',');
        if (extendAttr != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("extendAttr = ");
            ((extendAttr)).print(os, indent + 2);
            os.println();

        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders through print at indent 0 into a memory buffer. The PrintStream is closed so its
     * output is flushed before the bytes are read back as a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * -- 端口索引
     * */
    public QAsnPortIndex portIdx;
    /**
     * -- 端口扩展属性
     * */
    public QAsnNVSList extendAttr;
}
