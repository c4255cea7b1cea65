/*
 * Holds a smaller record with two mandatory values, strCirValue and iUnknownType, and three
 * optional fields, and encodes, decodes, copies and prints it in one fixed field order. Optional
 * fields are null when absent and take implicit tags (2, 0) for postrCbs, (2, 1) for poiDirection
 * and (2, 2) for postrAdjust. iUnknownType sits between the last two, with no tag override, and is
 * always written and read.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosMseQosProfileCastInfo
    implements FStruct
{
    public byte[] strCirValue;
    public byte[] postrCbs;
    public AsnEmlQosDirectionEnum poiDirection;
    /**
     * Mandatory. The default constructor creates it because deserialize decodes into this existing
     * object rather than making a new one, as it does for poiDirection.
     */
    public AsnEmlQosUnknownEnum iUnknownType;
    public byte[] postrAdjust;


    public AsnEmlQosMseQosProfileCastInfo()
    {
        postrCbs = null;
        poiDirection = null;
        iUnknownType = new AsnEmlQosUnknownEnum();
        postrAdjust = null;
    }

    /**
     * Gives the copy new arrays and new enum objects. strCirValue and iUnknownType are copied with
     * no null check because they are mandatory, so a null arg.strCirValue throws
     * NullPointerException when its length is read.
     */
    public AsnEmlQosMseQosProfileCastInfo(AsnEmlQosMseQosProfileCastInfo arg)
    {
        strCirValue = new byte[arg.strCirValue.length];
        System.arraycopy(arg.strCirValue, 0, strCirValue, 0, arg.strCirValue.length);
        if(arg.postrCbs != null)
        {
            postrCbs = new byte[arg.postrCbs.length];
            System.arraycopy(arg.postrCbs, 0, postrCbs, 0, arg.postrCbs.length);
        }
        if(arg.poiDirection != null)
            poiDirection = new AsnEmlQosDirectionEnum(arg.poiDirection);
        iUnknownType = new AsnEmlQosUnknownEnum(arg.iUnknownType);
        if(arg.postrAdjust != null)
        {
            postrAdjust = new byte[arg.postrAdjust.length];
            System.arraycopy(arg.postrAdjust, 0, postrAdjust, 0, arg.postrAdjust.length);
        }
    }

    /**
     * Writes strCirValue, then each present optional field under its tag, with iUnknownType always
     * written between poiDirection and postrAdjust. Example: with only the two mandatory values
     * set, the sequence holds the octet string followed by iUnknownType's own encoding.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strCirValue);
        if(postrCbs != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrCbs);
        }
        if(poiDirection != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poiDirection.serialize(enc);
        }
        // No setNextImplicit precedes this write, so the value keeps the tag its own serialize
        // uses. Its place between (2, 1) and (2, 2) must match deserialize.
        iUnknownType.serialize(enc);
        if(postrAdjust != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrAdjust);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in serialize's order. The two mandatory values are read unconditionally, and each
     * optional field is read only when isNextOptional returns false for its tag. Skipped fields
     * are not reset, so they keep any earlier value.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        strCirValue = dec.deserializeOctetString();
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrCbs = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poiDirection = new AsnEmlQosDirectionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiDirection.deserialize(dec);
        }
        iUnknownType.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postrAdjust = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Same layout as the other record's print. iUnknownType's line always appears, and only
     * postrAdjust's line, the last one, ends without a comma.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for(ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strCirValue = ");
        os.print(FStruFormat.convertToString(strCirValue));
        os.println(',');
        if(postrCbs != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrCbs = ");
            os.print(FStruFormat.convertToString(postrCbs));
            os.println(',');
        }
        if(poiDirection != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poiDirection = ");
            poiDirection.print(os, indent + 2);
            os.println(',');
        }
        // No null check, since iUnknownType is always set by the default constructor.
        for(ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iUnknownType = ");
        iUnknownType.print(os, indent + 2);
        os.println(',');
        if(postrAdjust != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrAdjust = ");
            os.print(FStruFormat.convertToString(postrAdjust));
            os.println();
        }
        for(ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures the text of print(os, 0) in memory and decodes it with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
