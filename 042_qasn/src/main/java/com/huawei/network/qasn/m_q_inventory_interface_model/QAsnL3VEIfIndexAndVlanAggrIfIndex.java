/*
 * Pairs one QAsnUniResID, l3VEPortIndex, with a QAsnUniResIDList and converts them as one SEQUENCE
 * in that order. The class adds no logic of its own: each member's serialize, deserialize, print
 * and copy constructor do the work, and this class supplies the sequence markers, the field order
 * and the indentation.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class QAsnL3VEIfIndexAndVlanAggrIfIndex implements FStruct
{
    public QAsnUniResID l3VEPortIndex = new QAsnUniResID();
    public QAsnUniResIDList lstVlanAggrIfIndex = new QAsnUniResIDList();

    public QAsnL3VEIfIndexAndVlanAggrIfIndex()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QAsnL3VEIfIndexAndVlanAggrIfIndex(QAsnL3VEIfIndexAndVlanAggrIfIndex arg)
    {
        l3VEPortIndex = new QAsnUniResID(arg.l3VEPortIndex);
        // The list is rebuilt through its own copy constructor, so the new object holds a separate
        // list instance from arg.
        lstVlanAggrIfIndex = new QAsnUniResIDList(arg.lstVlanAggrIfIndex);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number from serializeSequence is handed back to finishedBy after both members, and
        // deserialize reads the members in the same order they are written here.
        int seq_nr = enc.serializeSequence();
        l3VEPortIndex.serialize(enc);
        lstVlanAggrIfIndex.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Members are decoded into the objects already held, not replaced.
        int seq_nr = dec.deserializeSequence();
        l3VEPortIndex.deserialize(dec);
        lstVlanAggrIfIndex.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // Cleared before the first check, so a comma always follows l3VEPortIndex and a newline
        // always follows the list. Nested values print with indent + 2 so their closing braces
        // line up with the field names.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("l3VEPortIndex = ");
        l3VEPortIndex.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstVlanAggrIfIndex = ");
        lstVlanAggrIfIndex.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
