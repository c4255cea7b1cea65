/*
 * Holds one connection-check result between a source and a destination endpoint and converts it to
 * and from a tagged sequence through the encoder or decoder it is given. The int fields and the
 * two byte arrays are always passed to the encoder. The optional fields are written only when
 * non-null, each under its own implicit tag from 0 to 7. serialize and deserialize walk the fields
 * in one fixed order, so the two methods must change together. print renders the same order as
 * indented text, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnConnectCheckResult
    implements FStruct
{

    /**
     * The int fields start at -1, and that value remains after deserialize if the decoder yields
     * no value for them.
     */
    public int iSrcType = -1;
    public int iSrcNeId = -1;
    /**
     * This byte array is required: the copy constructor copies it without a null check and
     * serialize always passes it to the encoder, so it must be set before either is used.
     */
    public byte[] strSrcAcUuId;
    /**
     * Fields prefixed po are optional. Null means absent, and a null field is neither encoded nor
     * printed.
     */
    public Integer poSrcVcID = null;
    public byte[] poSrcLsrID = null;
    public QAsnNVSList poSrcNvs = null;
    public int iDestType = -1;
    public int iDestNeId = -1;
    public byte[] strDestAcUuId;
    public byte[] poDestLsrID = null;
    public Integer poDestVcID = null;
    public QAsnNVSList poDestNvs = null;
    public Integer poPathRole = null;
    public int iConnectStatus = -1;
    public byte[] poStrConnectDesc = null;

    public QAsnSdnConnectCheckResult()
    {
    }

    /**
     * Byte arrays are copied into new arrays and NVS lists through their own copy constructor. The
     * boxed Integers are shared, which is harmless because Integer is immutable. strSrcAcUuId and
     * strDestAcUuId are copied without a null check, so a source with either one unset throws
     * NullPointerException.
     */
    public QAsnSdnConnectCheckResult(QAsnSdnConnectCheckResult arg)
    {
        iSrcType = arg.iSrcType;
        iSrcNeId = arg.iSrcNeId;
        strSrcAcUuId = new byte[arg.strSrcAcUuId.length]; System.arraycopy(arg.strSrcAcUuId, 0, this.strSrcAcUuId, 0, arg.strSrcAcUuId.length);
        if (null != (arg.poSrcVcID))
        {
            poSrcVcID = arg.poSrcVcID;
        }
        if (null != (arg.poSrcLsrID))
        {
            poSrcLsrID = new byte[arg.poSrcLsrID.length]; System.arraycopy(arg.poSrcLsrID, 0, this.poSrcLsrID, 0, arg.poSrcLsrID.length);
        }
        if (null != (arg.poSrcNvs))
        {
            poSrcNvs = new QAsnNVSList(arg.poSrcNvs);
        }
        iDestType = arg.iDestType;
        iDestNeId = arg.iDestNeId;
        strDestAcUuId = new byte[arg.strDestAcUuId.length]; System.arraycopy(arg.strDestAcUuId, 0, this.strDestAcUuId, 0, arg.strDestAcUuId.length);
        if (null != (arg.poDestLsrID))
        {
            poDestLsrID = new byte[arg.poDestLsrID.length]; System.arraycopy(arg.poDestLsrID, 0, this.poDestLsrID, 0, arg.poDestLsrID.length);
        }
        if (null != (arg.poDestVcID))
        {
            poDestVcID = arg.poDestVcID;
        }
        if (null != (arg.poDestNvs))
        {
            poDestNvs = new QAsnNVSList(arg.poDestNvs);
        }
        if (null != (arg.poPathRole))
        {
            poPathRole = arg.poPathRole;
        }
        iConnectStatus = arg.iConnectStatus;
        if (null != (arg.poStrConnectDesc))
        {
            poStrConnectDesc = new byte[arg.poStrConnectDesc.length]; System.arraycopy(arg.poStrConnectDesc, 0, this.poStrConnectDesc, 0, arg.poStrConnectDesc.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // optional fields carry implicit context-specific tags 0..7
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iSrcType));

        enc.serializeInteger(BigInteger.valueOf(iSrcNeId));

        enc.serializeOctetString(strSrcAcUuId);

        if (null != poSrcVcID)
        {
            // Setting the implicit tag just before the write makes the encoder label the next
            // value with context tag 0 in place of its default tag, which is how the optional
            // fields are told apart on decode.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poSrcVcID.intValue()));
        }

        if (null != poSrcLsrID)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poSrcLsrID);
        }

        if (null != poSrcNvs)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poSrcNvs.serialize(enc);
        }

        enc.serializeInteger(BigInteger.valueOf(iDestType));

        enc.serializeInteger(BigInteger.valueOf(iDestNeId));

        enc.serializeOctetString(strDestAcUuId);

        // On the destination side the LSR ID (tag 3) comes before the VC ID (tag 4), the reverse
        // of the source side, and deserialize expects exactly this order.
        if (null != poDestLsrID)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poDestLsrID);
        }

        if (null != poDestVcID)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poDestVcID.intValue()));
        }

        if (null != poDestNvs)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poDestNvs.serialize(enc);
        }

        if (null != poPathRole)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poPathRole.intValue()));
        }

        // iConnectStatus is required and is written between optional tags 6 and 7.
        enc.serializeInteger(BigInteger.valueOf(iConnectStatus));

        if (null != poStrConnectDesc)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(poStrConnectDesc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {

        // Fields are read in the order serialize writes them. A field left out or read out of
        // order would shift every later value.
        int seq_nr = dec.deserializeSequence();

        BigInteger bigI_iSrcType = dec.deserializeInteger();
        if (null != bigI_iSrcType)
        {
	        	// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
	        	// 5. A null result leaves the previous value, which is -1 on a fresh object.
	        	iSrcType = bigI_iSrcType.intValue();
        }
        
        BigInteger bigI_iSrcNeId = dec.deserializeInteger();
        if (null != bigI_iSrcNeId)
        {
	        	iSrcNeId = bigI_iSrcNeId.intValue();
        }
        
        strSrcAcUuId = dec.deserializeOctetString();

        // The optional field is decoded only when isNextOptional returns false for tag 0.
        // Otherwise poSrcVcID keeps what it held before: null on a fresh object, or an old value
        // if this object is reused.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The field is preset to 0, so a present field whose integer decodes to null still
            // reads as present with value 0 rather than null.
            poSrcVcID = new Integer(0);
            int TagerrForSrcVcID = Decoder.buildTag(2, 0);
            // The implicit tag must be set before deserializeInteger so the decoder accepts the
            // context tag in place of the default integer tag.
            dec.setNextImplicit(TagerrForSrcVcID);

            BigInteger bigI_poSrcVcID = dec.deserializeInteger();
            if (null != bigI_poSrcVcID)
            {
                poSrcVcID = bigI_poSrcVcID.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            int TagerrForSrcLsrID = Decoder.buildTag(2, 1);
            dec.setNextImplicit(TagerrForSrcLsrID);

            poSrcLsrID = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // A new list is created on each decode, so entries from an earlier call on this object
            // are not carried over.
            poSrcNvs = new QAsnNVSList();
            int TagerrForSrcNvs = Decoder.buildTag(2, 2);
            dec.setNextImplicit(TagerrForSrcNvs);
            poSrcNvs.deserialize(dec);
        }

        BigInteger bigI_iDestType = dec.deserializeInteger();
        if (null != bigI_iDestType)
        {
	        	iDestType = bigI_iDestType.intValue();
        }
        
        BigInteger bigI_iDestNeId = dec.deserializeInteger();
        if (null != bigI_iDestNeId)
        {
	        	iDestNeId = bigI_iDestNeId.intValue();
        }
        
        strDestAcUuId = dec.deserializeOctetString();

        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
	        	int TagerrForDestLsrID = Decoder.buildTag(2, 3);
	        	dec.setNextImplicit(TagerrForDestLsrID);

	        	poDestLsrID = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            poDestVcID = new Integer(0);
            int TagerrForDestVcID = Decoder.buildTag(2, 4);
            dec.setNextImplicit(TagerrForDestVcID);

            BigInteger bigI_poDestVcID = dec.deserializeInteger();
            if (null != bigI_poDestVcID)
            {
                poDestVcID = bigI_poDestVcID.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            poDestNvs = new QAsnNVSList();
            int TagerrForDestNvs = Decoder.buildTag(2, 5);
            dec.setNextImplicit(TagerrForDestNvs);
            poDestNvs.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            poPathRole = new Integer(0);
            int TagerrForPathRole = Decoder.buildTag(2, 6);
            dec.setNextImplicit(TagerrForPathRole);

            BigInteger bigI_poPathRole = dec.deserializeInteger();
            if (null != bigI_poPathRole)
            {
                poPathRole = bigI_poPathRole.intValue();
            }
        }

        BigInteger bigI_iConnectStatus = dec.deserializeInteger();
        if (null != bigI_iConnectStatus)
        {
	        	iConnectStatus = bigI_iConnectStatus.intValue();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
        	int TagerrForStrConnectDesc = Decoder.buildTag(2, 7);
	        	dec.setNextImplicit(TagerrForStrConnectDesc);
	        	poStrConnectDesc = dec.deserializeOctetString();
        }

        // This pairs with the deserializeSequence call at the top, using the same sequence number.
        dec.finishedBy(seq_nr);
    }

    // Printings

    public void print(PrintStream os, int indent)
    {

        // Each field line is indented by indent + 2 spaces, and null optional fields are skipped
        // entirely. The closing brace is indented by indent alone, so print(os, 4) puts field
        // names after 6 spaces and the brace after 4. The opening line has no indent of its own;
        // the caller positions it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iSrcType = ");
        os.print(iSrcType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iSrcNeId = ");
        os.print(iSrcNeId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strSrcAcUuId = ");
        // Byte arrays are rendered through FStruFormat.convertToString rather than printed raw.
        os.print(FStruFormat.convertToString(strSrcAcUuId));
        os.println(',');
        if (null != poSrcVcID)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poSrcVcID = ");
            os.print(poSrcVcID.toString());
            os.println(',');
        }
        if (null != poSrcLsrID)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poSrcLsrID = ");
            os.print(FStruFormat.convertToString(poSrcLsrID));
            os.println(',');
        }
        if (null != poSrcNvs)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poSrcNvs = ");
            // The nested list starts on the current line at one level deeper, so its closing brace
            // lines up with this record's field names.
            poSrcNvs.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iDestType = ");
        os.print(iDestType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iDestNeId = ");
        os.print(iDestNeId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strDestAcUuId = ");
        os.print(FStruFormat.convertToString(strDestAcUuId));
        os.println(',');
        if (null != poDestLsrID)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poDestLsrID = ");
            os.print(FStruFormat.convertToString(poDestLsrID));
            os.println(',');
        }
        if (null != poDestVcID)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poDestVcID = ");
            os.print(poDestVcID.toString());
            os.println(',');
        }
        if (null != poDestNvs)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poDestNvs = ");
            poDestNvs.print(os, indent + 2);
            os.println(',');
        }
        if (null != poPathRole)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poPathRole = ");
            os.print(poPathRole.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iConnectStatus = ");
        os.print(iConnectStatus);
        os.println(',');
        if (null != poStrConnectDesc)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poStrConnectDesc = ");
            os.print(FStruFormat.convertToString(poStrConnectDesc));
            // The last optional entry ends with a plain newline, not a comma. When
            // poStrConnectDesc is null, the iConnectStatus line above keeps its trailing comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');

        // No newline follows the closing brace, so the caller decides what comes next, such as the
        // comma the list printer adds.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // The output is printed at indent 0 into an in-memory buffer. Closing the PrintStream
        // flushes it before the bytes are turned into a string with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
