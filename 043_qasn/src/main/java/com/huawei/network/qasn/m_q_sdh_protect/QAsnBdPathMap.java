package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The generated type 'QAsnBdPathMap' represents the
 *
 * <code><pre>
 * QAsnBdPathMap::= SEQUENCE
 * {
 *         slotID Integer32 ,
 *         portID Integer32 ,
 *         vc4List QAsnIntList
 * }
 * </pre></code>
 */
public class QAsnBdPathMap implements FStruct
{

    /**
     * The slotID member.
     */
    public int slotID;

    /**
     * The portID member.
     */
    public int portID;

    /**
     * The vc4List member.
     */
    public QAsnIntList vc4List;

    /**
     * Constructor.
     */
    public QAsnBdPathMap()
    {
        // -1 means not yet set; the encoder writes it unchanged.
        slotID = -1;
        portID = -1;
        // vc4List is mandatory and starts as an empty list, so serialize and deserialize can use
        // it without a null check.
        vc4List = new QAsnIntList();
    }

    /**
     * Copy-Constructor.
     *
     * @param arg
     *        An object of type QAsnBdPathMap.
     */
    public QAsnBdPathMap(QAsnBdPathMap arg)
    {
        this.slotID = arg.slotID;
        this.portID = arg.portID;
        // The list gets its own copy, so changing its entries on the copy does not touch the
        // source.
        this.vc4List = new QAsnIntList(arg.vc4List);
    }

    /**
     * Serialize a value of type 'QAsnBdPathMap'.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        // slotID
        enc.serializeInteger(BigInteger.valueOf(slotID));
        // portID
        enc.serializeInteger(BigInteger.valueOf(portID));
        // vc4List
        vc4List.serialize(enc);
        // Pairs with serializeSequence above; all three members are always written, in declaration
        // order.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize a value of type 'QAsnBdPathMap'.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        // slotID
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            // With no integer decoded, slotID keeps its current value, -1 on a fresh object.
            this.slotID = bi.intValue();
        }
        // portID
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
        {
            this.portID = bi1.intValue();
        }
        // vc4List
        vc4List.deserialize(dec);
        // Members are read in the same fixed order they are written, with no optional tags to
        // check.
        dec.finishedBy(seq_nr);
    }

    /**
     * Pretty print value of type 'QAsnBdPathMap'.
     *
     * @param os
     *        The stream to print the value to.
     * @param indent
     *        Number of characters to indent each line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("vc4List = ");
        vc4List.print(os, indent + 2);
        // vc4List is the last member, so it ends its line without a comma.
        os.println();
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
