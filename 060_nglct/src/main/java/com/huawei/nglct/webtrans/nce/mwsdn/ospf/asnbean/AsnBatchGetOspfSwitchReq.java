package com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean;

import com.huawei.network.qasn.asnutil.AsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 批量获取ospf开关配置请求的ASN类
 */
public class AsnBatchGetOspfSwitchReq implements FStruct
{
    /**
     * Optional field: null means it is left out of the encoding, and deserialize leaves it null
     * when the tag is absent.
     */
    public BigInteger missionID = null;

    public BigInteger userID;

    public AsnNEIDList neList = new AsnNEIDList();

    public AsnBatchGetOspfSwitchReq()
    {

    }

    /**
     * Copies missionID and userID by reference (BigInteger is immutable) but builds a new neList,
     * so changing the copy's list does not touch the source.
     */
    public AsnBatchGetOspfSwitchReq(AsnBatchGetOspfSwitchReq arg)
    {
        if (arg.missionID != null)
        {
            missionID = arg.missionID;
        }
        userID = arg.userID;
        neList = new AsnNEIDList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (missionID != null)
        {
            // The implicit tag must match the one checked in deserialize, or an encoded missionID
            // would be read as userID.
            enc.setNextImplicit(Encoder.buildTag(0x02, 0x01));
            enc.serializeInteger(missionID);
        }
        enc.serializeInteger(userID);
        neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // isNextOptional returning false means the tagged missionID is present; the tag must be
        // set again before reading it implicitly.
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0x01)))
        {
            dec.setNextImplicit(Decoder.buildTag(0x02, 0x01));
            missionID = dec.deserializeInteger();
        }
        // Field order here must match serialize: missionID, userID, neList.
        userID = dec.deserializeInteger();
        neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        if (missionID != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("missionID = ");
            os.print(missionID.toString());
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        // userID has no default, so printing a request whose userID was never set throws a
        // NullPointerException.
        os.print(userID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neList = ");
        neList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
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
