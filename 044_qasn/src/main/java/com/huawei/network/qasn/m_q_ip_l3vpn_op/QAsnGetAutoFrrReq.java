/*
 * Encodes and decodes an auto FRR query as one sequence: the user ID as an integer, the VRF key
 * list, then the two next-hop byte arrays, each written only when non-null and each under its own
 * implicit tag. deserialize reads the fields back in the same order with the same tags, so a
 * change to one method needs the matching change in the other. print writes an indented text dump
 * of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request for the auto FRRs of VRFs read from the devices, optionally of given next hops.
 */
public class QAsnGetAutoFrrReq implements FStruct
{
    public int userID = -1;

    public QAsnUniResIDList vrfKey = new QAsnUniResIDList();

    public byte[] poMasterNextHop = null;

    public byte[] poSlaveNextHop = null;

    public QAsnGetAutoFrrReq()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here opens the sequence and must be handed to finishedBy once every
        // field has been written, so that the encoder can close it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.vrfKey.serialize(enc);
        // A null next hop is left out of the encoding entirely; the tags built from (2, 0) and (2,
        // 1) are what let the decoder tell which of the two optional fields is present.
        if (this.poMasterNextHop != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poMasterNextHop);
        }
        if (this.poSlaveNextHop != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.poSlaveNextHop);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.vrfKey.deserialize(dec);
        // A field is read only when isNextOptional reports false for its tag; otherwise it keeps
        // the value it held before, which is null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poMasterNextHop = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poSlaveNextHop = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println();
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("vrfKey = ");
        this.vrfKey.print(os, indent + 2);
        os.println();
        if (this.poMasterNextHop != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poMasterNextHop = ");
            // The bytes are turned into text with the platform's default charset.
            os.print(new String(this.poMasterNextHop));
            os.println();
        }
        if (this.poSlaveNextHop != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poSlaveNextHop = ");
            os.print(new String(this.poSlaveNextHop));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
