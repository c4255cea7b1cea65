/*
 * Groups a QAsnIPAddressList, a QAsnSdnIPUnnumbered and an int mask into one encoded sequence,
 * handing the two nested parts to their own serialize and deserialize. The nested objects are
 * created together with the instance, so deserialize fills them in place. The copy constructor
 * builds new nested objects through their copy constructors. print indents the nested parts two
 * spaces deeper than the mask line.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnAddress implements FStruct
{
    /**
     * Created eagerly because serialize, deserialize and print all call into this object without a
     * null check.
     */
    public com.huawei.network.qasn.m_q_common.QAsnIPAddressList lstAddress = new com.huawei.network.qasn.m_q_common.QAsnIPAddressList();
    public com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnIPUnnumbered oUnnumbered = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnIPUnnumbered();
    public int iOperMask;

    public QAsnSdnAddress()
    {
        // -1 is what serialize sends for a mask that was never assigned.
        iOperMask = -1;
    }

    /**
     * The nested parts become new objects through their own copy constructors, so this copy does
     * not share them with arg; only the int is copied by value.
     */
    public QAsnSdnAddress(QAsnSdnAddress arg)
    {
        lstAddress = new com.huawei.network.qasn.m_q_common.QAsnIPAddressList(arg.lstAddress);
        oUnnumbered = new com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnIPUnnumbered(arg.oUnnumbered);
        iOperMask = arg.iOperMask;
    }

    // implementation of FStruct
    public void serialize(final Encoder enc) throws FStruException
    {
        // Nested parts are written first, then the mask, all inside one sequence marker.
        final int seq_nr = enc.serializeSequence();
        lstAddress.serialize(enc);
        oUnnumbered.serialize(enc);
        enc.serializeInteger(java.math.BigInteger.valueOf(iOperMask));
        enc.finishedBy(seq_nr);
    } // serialize()

    /**
     * Reads the nested parts in place before the mask, matching serialize. If the decoder yields
     * null for the mask, iOperMask keeps its previous value; large values keep only their low 32
     * bits through intValue.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        lstAddress.deserialize(dec);
        oUnnumbered.deserialize(dec);
        final java.math.BigInteger operMaskValue = dec.deserializeInteger();
        if (null != operMaskValue)
        {
            iOperMask = operMaskValue.intValue();
        } // if
        dec.finishedBy(seq_nr);
    } // deserialize()

    /**
     * Each nested part prints its own multi-line block at indent + 2, after which a comma and
     * newline are added. The mask line alone ends with a plain newline before the brace.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("lstAddress = ");
        lstAddress.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("oUnnumbered = ");
        oUnnumbered.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        } // for
        os.print("iOperMask = ");
        os.print(iOperMask);
        os.println();
        for(int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        } // for
        os.print('}');
    } // print()

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    } // print()

    public String toString()
    {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    } // toString()
} // QAsnSdnAddress
