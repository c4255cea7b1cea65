/*
 * Pairs a QAsnNEStateList with a QAsnNEStateTemplate and encodes them as one sequence, the list
 * first and the template second. Each member does its own encoding, decoding and printing. Both
 * members start non-null and are handled with no tag, optional check or null check. A member set
 * to null therefore makes serialize, deserialize or print throw NullPointerException.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 定义网管网元状态变化模型
 * 此类为弃用
 * 
 */
@Deprecated
public class QAsnNEStateChgRpt
    implements FStruct
{
    /**
     * 网元状态列表
     */
    public QAsnNEStateList neStateList = new QAsnNEStateList();

    /**
     * 网元状态模板
     */
    public QAsnNEStateTemplate attrTemplate = new QAsnNEStateTemplate();

    public QAsnNEStateChgRpt()
    {
    }

    public QAsnNEStateChgRpt(QAsnNEStateChgRpt arg)
    {
        // The list copy shares its QAsnNEState objects with arg's list, while the template copy
        // builds new columns. A state object changed through one report therefore shows the change
        // in the other as well.
        neStateList = new QAsnNEStateList(arg.neStateList);
        attrTemplate = new QAsnNEStateTemplate(arg.attrTemplate);
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        neStateList.serialize(enc);
        attrTemplate.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // Decoding goes into the existing members, and the list appends what it reads.
        // Deserializing into a report whose list is already filled keeps the old states first.
        neStateList.deserialize(dec);
        attrTemplate.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnNEStateChgRpt --");

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neStateList = ");
        neStateList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("attrTemplate = ");
        attrTemplate.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
