/*
 * Holds one side of an access-list rule as nine optional values and carries it through the fstru
 * encoder and decoder as a single sequence. Every field may be null. serialize, print and the copy
 * constructor skip a null field, and deserialize leaves a field untouched when the decoder reports
 * it absent. serialize and deserialize walk the fields in the same order, and each field's
 * implicit tag is built from 2 and the field's position, 0 to 8. The two methods must therefore
 * change together. print renders the same fields as indented text, and toString captures that text
 * in a String.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclRuleLocalInfo implements FStruct
{
    public com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleUserModeTypeEnum poUserModeType = null;
    /**
     * Raw octet strings, encoded as they are; print shows them through FStruFormat.convertToString
     * rather than as Java array text.
     */
    public byte[] postrIP = null;
    public byte[] postrWild = null;
    public byte[] postrUserGroupName = null;
    public com.huawei.network.qasn.m_q_ip_acl.AsnAclRulePortOperEnum poiOper = null;
    /**
     * Ports are integers of any size. Nothing here checks their range or that poiLeftPort is not
     * above poiRightPort; each is encoded on its own, under positions 5 and 6.
     */
    public java.math.BigInteger poiLeftPort = null;
    public java.math.BigInteger poiRightPort = null;
    public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;
    public java.math.BigInteger poiPrefix = null;

    public AsnAclRuleLocalInfo()
    {
    }

    /**
     * Builds an independent copy. Byte arrays get fresh arrays, and the enum and list fields go
     * through their own copy constructors. BigInteger values are shared, because a BigInteger
     * cannot change after it is made. A null argument throws NullPointerException at the first
     * field access.
     */
    public AsnAclRuleLocalInfo(com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleLocalInfo arg)
    {
        if(arg.poUserModeType != null)
            poUserModeType = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleUserModeTypeEnum(arg.poUserModeType);
        if(arg.postrIP != null)
        {
            // A new array of the same length keeps later edits to either object's bytes from
            // showing in the other.
            postrIP = new byte[arg.postrIP.length];
            System.arraycopy(arg.postrIP, 0, postrIP, 0, arg.postrIP.length);
        }
        if(arg.postrWild != null)
        {
            postrWild = new byte[arg.postrWild.length];
            System.arraycopy(arg.postrWild, 0, postrWild, 0, arg.postrWild.length);
        }
        if(arg.postrUserGroupName != null)
        {
            postrUserGroupName = new byte[arg.postrUserGroupName.length];
            System.arraycopy(arg.postrUserGroupName, 0, postrUserGroupName, 0, arg.postrUserGroupName.length);
        }
        if(arg.poiOper != null)
            poiOper = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRulePortOperEnum(arg.poiOper);
        if(arg.poiLeftPort != null)
            poiLeftPort = arg.poiLeftPort;
        if(arg.poiRightPort != null)
            poiRightPort = arg.poiRightPort;
        if(arg.poExAttrList != null)
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
        if(arg.poiPrefix != null)
            poiPrefix = arg.poiPrefix;
    }

    /**
     * Opens a sequence, writes each non-null field in position order, then closes the sequence
     * with the number that serializeSequence returned. An object whose fields are all null still
     * produces an empty sequence.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if(poUserModeType != null)
        {
            // The implicit tag is set immediately before the value it applies to. Position 0 here
            // runs up to 8 for poiPrefix, and deserialize expects the same numbers in the same
            // order.
            enc.setNextImplicit(Encoder.buildTag(2, (int) 0L));
            poUserModeType.serialize(enc);
        }
        if(postrIP != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 1L));
            enc.serializeOctetString(postrIP);
        }
        if(postrWild != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 2L));
            enc.serializeOctetString(postrWild);
        }
        if(postrUserGroupName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 3L));
            enc.serializeOctetString(postrUserGroupName);
        }
        if(poiOper != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 4L));
            poiOper.serialize(enc);
        }
        if(poiLeftPort != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 5L));
            enc.serializeInteger(poiLeftPort);
        }
        if(poiRightPort != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 6L));
            enc.serializeInteger(poiRightPort);
        }
        if(poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 7L));
            // The list writes itself under the tag set just above, nesting its own content inside
            // this sequence.
            poExAttrList.serialize(enc);
        }
        if(poiPrefix != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, (int) 8L));
            enc.serializeInteger(poiPrefix);
        }
        // Hands back the number from serializeSequence, so that this sequence is the one that gets
        // closed.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the order and with the tags that serialize uses. For each field,
     * isNextOptional is asked about the expected tag. When it returns false, the value is read
     * into the field; otherwise the field keeps what it held, which is null on a newly built
     * object. Decoding twice into one object can therefore carry a field over from the first
     * input.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 0L)))
        {
            // Enum and list fields need an instance to decode into, whereas octet strings and
            // integers come back from the decoder as new values.
            poUserModeType = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRuleUserModeTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 0L));
            poUserModeType.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 1L)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, (int) 1L));
            postrIP = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 2L)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, (int) 2L));
            postrWild = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 3L)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, (int) 3L));
            postrUserGroupName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 4L)))
        {
            poiOper = new com.huawei.network.qasn.m_q_ip_acl.AsnAclRulePortOperEnum();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 4L));
            poiOper.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 5L)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, (int) 5L));
            poiLeftPort = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 6L)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, (int) 6L));
            poiRightPort = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 7L)))
        {
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, (int) 7L));
            poExAttrList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, (int) 8L)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, (int) 8L));
            poiPrefix = dec.deserializeInteger();
        }
        // Closes the sequence opened by deserializeSequence, using the same number.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes '{ -- SEQUENCE --', then one line per non-null field indented by indent + 2 spaces,
     * then the closing brace at indent spaces with no newline after it, so that a parent can
     * append ',' to a nested value. Every field line ends with ',' except poiPrefix, which ends
     * with a bare newline. When poiPrefix is null, the last printed line keeps its comma. Example:
     * at indent 0 with only postrIP set, the output is the header, then '  postrIP = ...,', then
     * '}'.
     */
    public void print( java.io.PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");
        if(poUserModeType != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poUserModeType = ");
            poUserModeType.print(os, indent + 2);
            os.println(',');
        }
        if(postrIP != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrIP = ");
            os.print(FStruFormat.convertToString(postrIP));
            os.println(',');
        }
        if(postrWild != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrWild = ");
            os.print(FStruFormat.convertToString(postrWild));
            os.println(',');
        }
        if(postrUserGroupName != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrUserGroupName = ");
            os.print(FStruFormat.convertToString(postrUserGroupName));
            os.println(',');
        }
        if(poiOper != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiOper = ");
            poiOper.print(os, indent + 2);
            os.println(',');
        }
        if(poiLeftPort != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiLeftPort = ");
            os.print(poiLeftPort.toString());
            os.println(',');
        }
        if(poiRightPort != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiRightPort = ");
            os.print(poiRightPort.toString());
            os.println(',');
        }
        if(poExAttrList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            // Nested values get indent + 2, so their own fields land two spaces deeper. At indent
            // 0, poExAttrList's fields would sit at 4 spaces and its closing brace at 2.
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if(poiPrefix != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poiPrefix = ");
            os.print(poiPrefix.toString());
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
     * Captures print(os, 0) output in memory. Closing the PrintStream flushes it before the bytes
     * are turned into a String with the platform default charset.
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
