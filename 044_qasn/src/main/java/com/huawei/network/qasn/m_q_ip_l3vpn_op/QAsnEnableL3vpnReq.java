/*
 * Carries a request naming VRF keys to enable, encoded as one sequence of a user ID, task flag
 * bytes, a key list and an optional best-effort integer. serialize and deserialize keep that field
 * order, and print shows the fields as indented text, skipping the optional one when it is null.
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
 * Request to enable VRFs.
 */
public class QAsnEnableL3vpnReq implements FStruct
{
    public int userID = -1;

    public byte[] poTaskFlg = new byte[0];

    public QAsnUniResIDList l3vpnKeyList = new QAsnUniResIDList();

    /**
     * A null value stays off the wire and out of the printed tree.
     */
    public Integer poBestEffort = null;

    public QAsnEnableL3vpnReq()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The ints are widened to BigInteger for the encoder. A userID left at -1 is sent as -1.
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeOctetString(this.poTaskFlg);
        this.l3vpnKeyList.serialize(enc);
        // The optional integer goes out under the implicit tag built from (2, 0), and only when it
        // is set.
        if (this.poBestEffort != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poBestEffort));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.poTaskFlg = dec.deserializeOctetString();
        this.l3vpnKeyList.deserialize(dec);
        // When the check for the tag built from (2, 0) reports it optional, nothing is read and
        // poBestEffort keeps its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poBestEffort = dec.deserializeIntegerAsInt();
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
        os.print("poTaskFlg = ");
        // Converts the bytes to text with the platform default charset.
        os.print(new String(this.poTaskFlg));
        os.println();
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("l3vpnKeyList = ");
        this.l3vpnKeyList.print(os, indent + 2);
        os.println();
        if (this.poBestEffort != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(this.poBestEffort);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
