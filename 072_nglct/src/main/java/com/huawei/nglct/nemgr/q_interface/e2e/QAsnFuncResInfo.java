/*
 * Holds one record of two integers followed by two nested lists, and converts it to and from the
 * Encoder/Decoder format as a SEQUENCE. serialize and deserialize walk the four fields in the same
 * fixed order, and both open with a sequence call whose returned number is later passed to
 * finishedBy, so the two methods must stay in step. print writes a readable nested form and passes
 * indent plus two down to the nested lists.
 */
package com.huawei.nglct.nemgr.q_interface.e2e;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取端到端任务安装文件的信息。
 * 
 */
@Deprecated
public class QAsnFuncResInfo implements FStruct
{
    public int funcID;
    /* 网元ID。 */
    public int neID;
    public QAsnUniResIDList uniResIDList;
    /* 参数列表。 */
    public QAsnNVSList paraList;

    /**
     * Creates both lists up front so deserialize can decode into them in place; the two ints start
     * at zero.
     */
    public QAsnFuncResInfo()
    {
        uniResIDList = new QAsnUniResIDList();
        paraList = new QAsnNVSList();
    }

    /**
     * Copies the ints and builds new list objects from arg's lists through their copy
     * constructors; arg and both of its lists must be non-null.
     */
    public QAsnFuncResInfo(QAsnFuncResInfo arg)
    {
        funcID = arg.funcID;
        neID = arg.neID;
        uniResIDList = new QAsnUniResIDList(arg.uniResIDList);
        paraList = new QAsnNVSList(arg.paraList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        // The number returned here links this opening of the sequence to the finishedBy call that
        // closes it.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(funcID);
        enc.serializeInteger(neID);
        uniResIDList.serialize(enc);
        paraList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        // Fields are read in exactly the order serialize writes them; changing the order on one
        // side breaks decoding of what the other side produced.
        seq_nr = dec.deserializeSequence();
        funcID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        // Decodes into the list objects made by the constructor, so these fields must not be null
        // at this point.
        uniResIDList.deserialize(dec);
        paraList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a header line, then each field on its own line at indent+2, and closes with '}' at
     * the caller's indent with no newline, so a parent can append ',' after it.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("funcID = ");
        os.print(funcID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("uniResIDList = ");
        uniResIDList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("paraList = ");
        paraList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
