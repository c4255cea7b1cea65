/*
 * Holds one QoS policy record as public fields and converts it to and from a sequence through the
 * fstru Encoder and Decoder, or to indented text. serialize and deserialize walk the same fixed
 * field order, starting with the nested oQosPolicyBase, so a field added, removed or moved in one
 * must be matched in the other or encoded data will not read back. Every int field starts at -1,
 * and deserialize keeps that value when the decoder returns null for it. print(os, indent)
 * produces the text form, and both print(os) and toString reach it through print(os, 0).
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A sequence of one nested base structure, twelve integers and two octet strings, in the order
 * serialize writes them.
 */
public class QAsnSdnQosPolicyDB implements FStruct
{
    /**
     * Created eagerly, so serialize, print and deserialize can call into it without a null check;
     * deserialize fills this existing instance rather than replacing it.
     */
    public QAsnSdnQosPolicyBase oQosPolicyBase = new QAsnSdnQosPolicyBase();
    /**
     * -1 marks an int field that was never set; serialize writes it out as the integer -1, not as
     * an absent value.
     */
    public int iVlanType = -1;
    public int iSVLanID = -1;
    public int iCVLanloBound = -1;
    public int iCVLanhiBound = -1;
    /**
     * Stays null until assigned or deserialized, unlike the int fields, which have a default.
     */
    public byte[] strPolicyIdentifier;
    public byte[] strPolicyGroupName;
    public int iLoBound = -1;
    public int iHiBound = -1;
    public int iPolicyLinkLayer = -1;
    public int iIsTrust8021p = -1;
    public int iHQoSParamOperBit = -1;
    public int iCBQoSParamOperBit = -1;
    public int iDSParamOperBit = -1;
    public int iDSEgressDiffModeType = -1;
    /**
     * Creates a new <code>QAsnSdnQosPolicyDB</code> instance.
     */
    public QAsnSdnQosPolicyDB()
    {
    }

    /**
     * Creates a new <code>QAsnSdnQosPolicyDB</code> instance and performs a deep copy.
     *
     * @param arg The object to copy.
     */
    public QAsnSdnQosPolicyDB(QAsnSdnQosPolicyDB arg)
    {
        // The nested structure is copied through its own copy constructor, so the copy shares no
        // mutable base object with arg.
        oQosPolicyBase = new QAsnSdnQosPolicyBase(arg.oQosPolicyBase);
        iVlanType = arg.iVlanType;
        iSVLanID = arg.iSVLanID;
        iCVLanloBound = arg.iCVLanloBound;
        iCVLanhiBound = arg.iCVLanhiBound;
        // Both byte arrays in arg must be non-null, because their length is read here; the copy
        // gets new arrays so later edits to arg's bytes do not show through.
        strPolicyIdentifier = new byte[arg.strPolicyIdentifier.length];
        System.arraycopy(arg.strPolicyIdentifier, 0, strPolicyIdentifier, 0, arg.strPolicyIdentifier.length);
        strPolicyGroupName = new byte[arg.strPolicyGroupName.length];
        System.arraycopy(arg.strPolicyGroupName, 0, strPolicyGroupName, 0, arg.strPolicyGroupName.length);
        iLoBound = arg.iLoBound;
        iHiBound = arg.iHiBound;
        iPolicyLinkLayer = arg.iPolicyLinkLayer;
        iIsTrust8021p = arg.iIsTrust8021p;
        iHQoSParamOperBit = arg.iHQoSParamOperBit;
        iCBQoSParamOperBit = arg.iCBQoSParamOperBit;
        iDSParamOperBit = arg.iDSParamOperBit;
        iDSEgressDiffModeType = arg.iDSEgressDiffModeType;
    }

    /**
     * Serialize instance of ASN1 type QAsnSdnQosPolicyDB using the Encoder object provided.
     *
     * @param enc Encoder to use for serialization.
     * @exception FStruException Thrown upon encoding errors or errors in the structure definition.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        // The returned number identifies this open sequence and is handed back to finishedBy once
        // the last field is written.
        seq_nr = enc.serializeSequence();
        // The base structure is written first, inside this sequence, and deserialize reads it back
        // first for the same reason.
        oQosPolicyBase.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iVlanType));
        enc.serializeInteger(BigInteger.valueOf(iSVLanID));
        enc.serializeInteger(BigInteger.valueOf(iCVLanloBound));
        enc.serializeInteger(BigInteger.valueOf(iCVLanhiBound));
        // The two octet strings sit between the VLAN bounds and iLoBound; their position here must
        // match the reads in deserialize.
        enc.serializeOctetString(strPolicyIdentifier);
        enc.serializeOctetString(strPolicyGroupName);
        enc.serializeInteger(BigInteger.valueOf(iLoBound));
        enc.serializeInteger(BigInteger.valueOf(iHiBound));
        enc.serializeInteger(BigInteger.valueOf(iPolicyLinkLayer));
        enc.serializeInteger(BigInteger.valueOf(iIsTrust8021p));
        enc.serializeInteger(BigInteger.valueOf(iHQoSParamOperBit));
        enc.serializeInteger(BigInteger.valueOf(iCBQoSParamOperBit));
        enc.serializeInteger(BigInteger.valueOf(iDSParamOperBit));
        enc.serializeInteger(BigInteger.valueOf(iDSEgressDiffModeType));
        // Closes the sequence opened above, using the same number so the encoder can match the
        // pair.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize instance of ASN1 type QAsnSdnQosPolicyDB using the Decoder object provided.
     *
     * @param dec Decoder to use for deserialization.
     * @exception FStruException Thrown upon encoding errors or errors in the structure definition.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        // Reads must follow exactly the order serialize used, because the decoder does not match
        // fields by name.
        seq_nr = dec.deserializeSequence();
        // Fills the existing oQosPolicyBase in place.
        oQosPolicyBase.deserialize(dec);
        BigInteger lvalVlanType = dec.deserializeInteger();
        // A null result leaves the field at its current value, -1 on a fresh object. intValue
        // keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) would become 5.
        if (null != lvalVlanType)
            iVlanType = lvalVlanType.intValue();
        BigInteger lvalSVLanID = dec.deserializeInteger();
        if (null != lvalSVLanID)
            iSVLanID = lvalSVLanID.intValue();
        BigInteger lvalCVLanloBound = dec.deserializeInteger();
        if (null != lvalCVLanloBound)
            iCVLanloBound = lvalCVLanloBound.intValue();
        BigInteger lvalCVLanhiBound = dec.deserializeInteger();
        if (null != lvalCVLanhiBound)
            iCVLanhiBound = lvalCVLanhiBound.intValue();
        // The byte arrays are replaced by whatever the decoder returns, with no null guard like
        // the integer fields have.
        strPolicyIdentifier = dec.deserializeOctetString();
        strPolicyGroupName = dec.deserializeOctetString();
        BigInteger lvalLoBound = dec.deserializeInteger();
        if (null != lvalLoBound)
            iLoBound = lvalLoBound.intValue();
        BigInteger lvalHiBound = dec.deserializeInteger();
        if (null != lvalHiBound)
            iHiBound = lvalHiBound.intValue();
        BigInteger lvalPolicyLinkLayer = dec.deserializeInteger();
        if (null != lvalPolicyLinkLayer)
            iPolicyLinkLayer = lvalPolicyLinkLayer.intValue();
        BigInteger lvalIsTrust8021p = dec.deserializeInteger();
        if (null != lvalIsTrust8021p)
            iIsTrust8021p = lvalIsTrust8021p.intValue();
        BigInteger lvalHQoSParamOperBit = dec.deserializeInteger();
        if (null != lvalHQoSParamOperBit)
            iHQoSParamOperBit = lvalHQoSParamOperBit.intValue();
        BigInteger lvalCBQoSParamOperBit = dec.deserializeInteger();
        if (null != lvalCBQoSParamOperBit)
            iCBQoSParamOperBit = lvalCBQoSParamOperBit.intValue();
        BigInteger lvalDSParamOperBit = dec.deserializeInteger();
        if (null != lvalDSParamOperBit)
            iDSParamOperBit = lvalDSParamOperBit.intValue();
        BigInteger lvalDSEgressDiffModeType = dec.deserializeInteger();
        if (null != lvalDSEgressDiffModeType)
            iDSEgressDiffModeType = lvalDSEgressDiffModeType.intValue();
        // Checks the end of the sequence opened by deserializeSequence, using the same number.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print instance of ASN1 type QAsnSdnQosPolicyDB to the PrintStream provided.
     *
     * @param os The PrintStream to use as output.
     * @param indent The current level of indentation.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        // The opening line is printed with no leading spaces, since the caller has already written
        // the indent and field label for this value.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("oQosPolicyBase = ");
        // The nested structure is printed two columns deeper; at indent 0 its fields start at
        // column 4 and its closing brace at column 2.
        oQosPolicyBase.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iVlanType = ");
        os.print(iVlanType);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iSVLanID = ");
        os.print(iSVLanID);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iCVLanloBound = ");
        os.print(iCVLanloBound);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iCVLanhiBound = ");
        os.print(iCVLanhiBound);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strPolicyIdentifier = ");
        os.print(FStruFormat.convertToString(strPolicyIdentifier));
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strPolicyGroupName = ");
        os.print(FStruFormat.convertToString(strPolicyGroupName));
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iLoBound = ");
        os.print(iLoBound);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iHiBound = ");
        os.print(iHiBound);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iPolicyLinkLayer = ");
        os.print(iPolicyLinkLayer);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iIsTrust8021p = ");
        os.print(iIsTrust8021p);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iHQoSParamOperBit = ");
        os.print(iHQoSParamOperBit);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iCBQoSParamOperBit = ");
        os.print(iCBQoSParamOperBit);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iDSParamOperBit = ");
        os.print(iDSParamOperBit);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iDSEgressDiffModeType = ");
        os.print(iDSEgressDiffModeType);
        // The last field ends with a plain newline instead of a comma, giving valid separator
        // placement in the printed sequence.
        os.println();
        // The closing brace lines up with the caller's indent and is not followed by a newline,
        // leaving the enclosing printer to add a comma or line break.
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Print instance of ASN1 type QAsnSdnQosPolicyDB to the PrintStream provided.
     *
     * @param os The PrintStream to use as output.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Returns a String representation of this ASN1 type.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Printing into an in-memory buffer lets toString reuse print instead of building the text
        // separately.
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it, so the buffer holds all printed text before it is
        // read; toString then decodes the bytes with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
