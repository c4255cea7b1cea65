/*
 * Carries a request of one NE id and a nested OID-and-list structure, and encodes it as a single
 * sequence with the integer first and the nested structure second. Decoding reads the two fields
 * back in that same order. The nested field handles its own encoding and printing, so this class
 * only fixes where that field falls. print and toString give an indented dump of both fields.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_op;

import com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnOIDAndListOIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**SEQUENCE*/
public class QAsnSdnGetNeLabelReq
    implements FStruct
{
    /**AttrName: iNeID
      * MibName: iNeID
      * NE的ID
      */
    public int iNeID=-1;

    /**AttrName: lstNeIDAndLabel
      * MibName: lstNeIDAndLabel
      * NE的表项
      * 1、将table SdnNeLdp中所有记录，拼业务属性。<br>
      */
    public QAsnSdnOIDAndListOIDList lstNeIDAndLabel = new QAsnSdnOIDAndListOIDList();


    /**Creates a new instance of <code>QAsnSdnGetNeLabelReq</code>.*/
    public QAsnSdnGetNeLabelReq()
    {
    }

    /**Creates a new instance of <code>QAsnSdnGetNeLabelReq</code>.
      *@param arg the initialization value.
      */
    public QAsnSdnGetNeLabelReq(final QAsnSdnGetNeLabelReq arg)
    {
        iNeID = arg.iNeID;
        // The copy gets its own nested structure from that type's copy constructor rather than the
        // source's reference.
        lstNeIDAndLabel = new QAsnSdnOIDAndListOIDList(arg.lstNeIDAndLabel);
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // iNeID is written even while it still holds its -1 default, so the receiver gets -1
        // rather than a gap.
        enc.serializeInteger(BigInteger.valueOf(iNeID));
        lstNeIDAndLabel.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        { BigInteger i = dec.deserializeInteger(); if (null != i) iNeID = (i).intValue(); }
        // Runs after iNeID is read; iNeID changed only if a non-null integer came back, and the
        // nested structure now consumes its own part of the input in place.
        lstNeIDAndLabel.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("iNeID = ");
        os.print(iNeID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lstNeIDAndLabel = ");
        // The nested structure prints at indent+2, so its inner lines line up under this field's
        // label.
        lstNeIDAndLabel.print(os, indent+2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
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
