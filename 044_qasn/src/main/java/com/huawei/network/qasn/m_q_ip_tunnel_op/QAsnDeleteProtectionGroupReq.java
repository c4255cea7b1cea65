/*
 * Represents a request that carries a user id, an optional task flag, an optional best-effort
 * integer, a mandatory key list and an optional key-status list, encoded as one sequence.
 * serialize writes these in that fixed order, and each optional item is written under its own
 * implicit tag only when it is non-null. deserialize reads them back in the same order, with the
 * mandatory list read between the optional items. Null on an optional field is the only marker of
 * absence. The print methods and toString render the fields that are present as an indented tree.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnObjKeyStatusInfoList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *	-- deleteProtectionGroup Request
                            ::= SEQUENCE
                            {
                                iUserID                        INTEGER,
                                strTaskFlag                    [0] IMPLICIT OCTET STRING OPTIONAL,
                                bestEffort                     [1] IMPLICIT INTEGER DEFAULT 0,
                                lstProtectionKey               QAsnUniResIDList,
                                opProtectKeyStatusList         [2] IMPLICIT QAsnObjKeyStatusInfoList OPTIONAL
                            }
 */


public class QAsnDeleteProtectionGroupReq
    implements FStruct
{
    public QAsnDeleteProtectionGroupReq()
    {
        // -1 is the value until one is set or decoded. A null bestEffort means it is not encoded,
        // leaving the schema default of 0 to apply.
        iUserID = -1;
        strTaskFlag = null;
        bestEffort = null;
        lstProtectionKey = new QAsnUniResIDList();
        opProtectKeyStatusList = null;
    }

    /**
     * Copies field by field: the flag bytes and the status list become new objects, while the
     * bestEffort Integer is shared, which is harmless because Integer is immutable.
     */
    public QAsnDeleteProtectionGroupReq(QAsnDeleteProtectionGroupReq arg)
    {
        iUserID = arg.iUserID;
        if(arg.strTaskFlag != null)
        {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        }
        if(arg.bestEffort != null)
            bestEffort = arg.bestEffort;
        lstProtectionKey = new QAsnUniResIDList(arg.lstProtectionKey);
        if(arg.opProtectKeyStatusList != null)
            opProtectKeyStatusList = new QAsnObjKeyStatusInfoList(arg.opProtectKeyStatusList);
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The int is widened to BigInteger because the encoder takes integers in that form.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if(strTaskFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        // Any non-null value is written, even an explicit 0, so setting bestEffort to 0 is not the
        // same on the wire as leaving it null.
        if(bestEffort != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        // The mandatory list sits between optional tagged items, so moving it would change how
        // deserialize has to match tags.
        lstProtectionKey.serialize(enc);
        if(opProtectKeyStatusList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            opProtectKeyStatusList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // If the decoder returns null, iUserID keeps its previous value, which is -1 for a freshly
        // built instance.
        BigInteger bi = dec.deserializeInteger();
        if(null != bi)
			iUserID = bi.intValue();
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Set to 0 before decoding, so a null integer from the decoder still leaves bestEffort
            // at the default of 0 rather than null.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1)
				bestEffort = bi1.intValue();
        }
        lstProtectionKey.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // A new list replaces any earlier one before decoding, so entries from a previous
            // decode are not carried over.
            opProtectKeyStatusList = new QAsnObjKeyStatusInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            opProtectKeyStatusList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        if(strTaskFlag != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            // Trailing commas are printed after every field except the status list, which is
            // always the last line when present.
            os.println(',');
        }
        if(bestEffort != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println(',');
        }
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("lstProtectionKey = ");
        lstProtectionKey.print(os, indent + 2);
        os.println(',');
        if(opProtectKeyStatusList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("opProtectKeyStatusList = ");
            opProtectKeyStatusList.print(os, indent + 2);
            // No comma here, because nothing is printed after this list.
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


    public int iUserID;

    /**
     * Null means the flag is left out.
     */
    public byte strTaskFlag[];

    /**
     * Null means the field is not encoded; otherwise it holds the value that was sent or decoded.
     */
    public Integer bestEffort;

    public QAsnUniResIDList lstProtectionKey;

    /**
     * Null means absent; when present it is written and read under its own implicit tag.
     */
    public QAsnObjKeyStatusInfoList opProtectKeyStatusList;
}
