/*
 * Describes a simple standard access-list rule as a required resource identifier followed by
 * thirteen optional values, and carries it through the fstru encoder and decoder as one sequence.
 * pResID always comes first and has no implicit tag set before it. Each optional field is written
 * only when non-null, under a tag built from 2 and its position, 0 to 12. The source and
 * destination sides reuse AsnAclRuleLocalInfo, so each nests a whole sequence inside this one. The
 * copy constructor, print and toString follow the same field order and the same null rules.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclRuleSimpleStandInfo implements FStruct
{
    /**
     * Created eagerly, so it is never null on a new object. serialize, deserialize, print and the
     * copy constructor all use it without a null check, so assigning null to it makes those calls
     * throw NullPointerException.
     */
    public com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes pResID = new com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes();
    /**
     * Integers of any size; nothing here limits their range.
     */
    public java.math.BigInteger poiProtocol = null;
    public com.huawei.network.qasn.m_q_ip_acl.AsnAclBool poisActive = null;
    /**
     * Both rule sides share one type and are encoded as separate nested sequences, poSrc at
     * position 2 and poDest at position 3.
     */
    public com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleLocalInfo poSrc = null;
    public com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleLocalInfo poDest = null;
    public com.huawei.network.qasn.m_q_ip_acl.AsnAclSimpleRuleTcpFlagEnum poiTcpFlag = null;
    public com.huawei.network.qasn.m_q_ip_acl.AsnAclFragTypeEnum poisFragment = null;
    public com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleIcmpInfo poIcmp = null;
    /**
     * Kept as raw bytes; they are copied into fresh arrays by the copy constructor and shown
     * through FStruFormat.convertToString by print.
     */
    public byte[] postrTimeRange = null;
    public byte[] postrVpnInstance = null;
    public com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleIPPrecEnum poIPPrec = null;
    public java.math.BigInteger poiTos = null;
    public com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleIgmpTypeEnum poiIgmp = null;
    public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;

    public AsnAclRuleSimpleStandInfo()
    {
    }

    /**
     * Makes an independent copy. pResID is copied unconditionally, and the two rule sides are deep
     * copied through AsnAclRuleLocalInfo's copy constructor. Byte arrays get fresh arrays, while
     * BigInteger values are shared because they cannot change. A null argument throws
     * NullPointerException on the first statement.
     */
    public AsnAclRuleSimpleStandInfo(com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleSimpleStandInfo arg)
    {
        pResID = new com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes(arg.pResID);
        if(arg.poiProtocol != null)
            poiProtocol = arg.poiProtocol;
        if(arg.poisActive != null)
            poisActive = new com.huawei.network.qasn.m_q_ip_acl.AsnAclBool(arg.poisActive);
        if(arg.poSrc != null)
            poSrc = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleLocalInfo(arg.poSrc);
        if(arg.poDest != null)
            poDest = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleLocalInfo(arg.poDest);
        if(arg.poiTcpFlag != null)
            poiTcpFlag = new com.huawei.network.qasn.m_q_ip_acl.AsnAclSimpleRuleTcpFlagEnum(arg.poiTcpFlag);
        if(arg.poisFragment != null)
            poisFragment = new com.huawei.network.qasn.m_q_ip_acl.AsnAclFragTypeEnum(arg.poisFragment);
        if(arg.poIcmp != null)
            poIcmp = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleIcmpInfo(arg.poIcmp);
        if(arg.postrTimeRange != null)
        {
            // A new array of equal length keeps the two objects' time-range bytes apart.
            postrTimeRange = new byte[arg.postrTimeRange.length];
            System.arraycopy(arg.postrTimeRange, 0, postrTimeRange, 0, arg.postrTimeRange.length);
        }
        if(arg.postrVpnInstance != null)
        {
            postrVpnInstance = new byte[arg.postrVpnInstance.length];
            System.arraycopy(arg.postrVpnInstance, 0, postrVpnInstance, 0, arg.postrVpnInstance.length);
        }
        if(arg.poIPPrec != null)
            poIPPrec = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleIPPrecEnum(arg.poIPPrec);
        if(arg.poiTos != null)
            poiTos = arg.poiTos;
        if(arg.poiIgmp != null)
            poiIgmp = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleIgmpTypeEnum(arg.poiIgmp);
        if(arg.poExAttrList != null)
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
    }

    /**
     * Opens the sequence, writes pResID first and unconditionally, then each non-null optional
     * field in position order 0 to 12, and closes with the number from serializeSequence. Moving
     * pResID, reordering fields or renumbering a position would stop deserialize reading the
     * output, since deserialize expects exactly this order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // No setNextImplicit comes before pResID, so it is written with whatever tagging its own
        // serialize uses.
        pResID.serialize(enc);
        if(poiProtocol != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 0L));
            enc.serializeInteger(poiProtocol);
        }
        if(poisActive != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 1L));
            poisActive.serialize(enc);
        }
        if(poSrc != null)
        {
            // poSrc opens and closes a complete nested sequence inside its own serialize, under
            // the implicit tag set here.
            enc.setNextImplicit(Encoder.buildTag(2, (int) 2L));
            poSrc.serialize(enc);
        }
        if(poDest != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 3L));
            poDest.serialize(enc);
        }
        if(poiTcpFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 4L));
            poiTcpFlag.serialize(enc);
        }
        if(poisFragment != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 5L));
            poisFragment.serialize(enc);
        }
        if(poIcmp != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 6L));
            poIcmp.serialize(enc);
        }
        if(postrTimeRange != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 7L));
            enc.serializeOctetString(postrTimeRange);
        }
        if(postrVpnInstance != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 8L));
            enc.serializeOctetString(postrVpnInstance);
        }
        if(poIPPrec != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 9L));
            poIPPrec.serialize(enc);
        }
        if(poiTos != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 10L));
            enc.serializeInteger(poiTos);
        }
        if(poiIgmp != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 11L));
            poiIgmp.serialize(enc);
        }
        if(poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 12L));
            poExAttrList.serialize(enc);
        }
        // Closes this sequence with the number from serializeSequence, after every nested sequence
        // has already been closed.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads pResID into the instance created by the field initializer. It then asks isNextOptional
     * about each expected tag in ascending order and reads a field only when that returns false.
     * An absent field keeps its previous value, which is null on a fresh object, so decoding into
     * a reused object can leave stale optional fields. The ascending order matters because
     * serialize writes the fields that way.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Decoded into the existing pResID object rather than a new one, so no allocation or null
        // check is needed here.
        pResID.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 0L)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, (int) 0L));
            poiProtocol = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 1L)))
        {
            poisActive = new com.huawei.network.qasn.m_q_ip_acl.AsnAclBool();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 1L));
            poisActive.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 2L)))
        {
            // A new AsnAclRuleLocalInfo starts with all of its fields null, so its own deserialize
            // fills only what the nested sequence contains.
            poSrc = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleLocalInfo();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 2L));
            poSrc.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 3L)))
        {
            poDest = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleLocalInfo();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 3L));
            poDest.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 4L)))
        {
            poiTcpFlag = new com.huawei.network.qasn.m_q_ip_acl.AsnAclSimpleRuleTcpFlagEnum();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 4L));
            poiTcpFlag.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 5L)))
        {
            poisFragment = new com.huawei.network.qasn.m_q_ip_acl.AsnAclFragTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 5L));
            poisFragment.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 6L)))
        {
            poIcmp = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleIcmpInfo();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 6L));
            poIcmp.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 7L)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, (int) 7L));
            postrTimeRange = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 8L)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, (int) 8L));
            postrVpnInstance = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 9L)))
        {
            poIPPrec = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleIPPrecEnum();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 9L));
            poIPPrec.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 10L)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, (int) 10L));
            poiTos = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 11L)))
        {
            poiIgmp = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleIgmpTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 11L));
            poiIgmp.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 12L)))
        {
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 12L));
            poExAttrList.deserialize(dec);
        }
        // Closes the sequence with the number that deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header, then pResID on every call, then each non-null optional field at indent +
     * 2 spaces, and finally the closing brace at indent spaces with no trailing newline. Only
     * poExAttrList ends its line without a comma. Example at indent 0 with poSrc set: '  poSrc = {
     * -- SEQUENCE --', then its fields at 4 spaces, its '}' at 2 spaces, then ','.
     */
    public void print( java.io.PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("pResID = ");
        pResID.print(os, indent + 2);
        // This comma is printed even when no optional field follows pResID.
        os.println(',');
        if(poiProtocol != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiProtocol = ");
            os.print(poiProtocol.toString());
            os.println(',');
        }
        if(poisActive != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poisActive = ");
            poisActive.print(os, indent + 2);
            os.println(',');
        }
        if(poSrc != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poSrc = ");
            // Passing indent + 2 puts the nested side's fields two spaces deeper than this
            // object's fields and lines its closing brace up with the 'poSrc = ' label.
            poSrc.print(os, indent + 2);
            os.println(',');
        }
        if(poDest != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poDest = ");
            poDest.print(os, indent + 2);
            os.println(',');
        }
        if(poiTcpFlag != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiTcpFlag = ");
            poiTcpFlag.print(os, indent + 2);
            os.println(',');
        }
        if(poisFragment != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poisFragment = ");
            poisFragment.print(os, indent + 2);
            os.println(',');
        }
        if(poIcmp != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poIcmp = ");
            poIcmp.print(os, indent + 2);
            os.println(',');
        }
        if(postrTimeRange != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrTimeRange = ");
            os.print(FStruFormat.convertToString(postrTimeRange));
            os.println(',');
        }
        if(postrVpnInstance != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrVpnInstance = ");
            os.print(FStruFormat.convertToString(postrVpnInstance));
            os.println(',');
        }
        if(poIPPrec != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poIPPrec = ");
            poIPPrec.print(os, indent + 2);
            os.println(',');
        }
        if(poiTos != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiTos = ");
            os.print(poiTos.toString());
            os.println(',');
        }
        if(poiIgmp != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiIgmp = ");
            poiIgmp.print(os, indent + 2);
            os.println(',');
        }
        if(poExAttrList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            // As the last possible field, poExAttrList ends with a bare newline; when it is null,
            // the line before it keeps its comma.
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

    /**
     * Renders print(os, 0) into memory. Closing the PrintStream flushes it before the bytes are
     * turned into a String with the platform default charset.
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
