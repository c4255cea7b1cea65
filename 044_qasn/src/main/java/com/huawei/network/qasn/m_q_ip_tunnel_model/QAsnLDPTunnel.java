/*
 * Holds one LDP tunnel record and converts it to and from an ASN.1-style SEQUENCE through the
 * Encoder and Decoder, and also renders it as indented text. serialize writes the fields in a
 * fixed order. It emits the four nullable fields (poVrID, poOperMask, poOperResult, poExAttrList)
 * only when they are set, each under its own implicit tag. deserialize reads the same order and
 * uses isNextOptional on those tags to decide which optional fields are present, so the two
 * methods must change together. Both print overloads and toString all end in print(os, indent).
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLDPTunnel implements FStruct
{

    /**
     * Never null after construction: both constructors create a key, and deserialize decodes into
     * this object rather than replacing it.
     */
    public QAsnUniResID oTunnelKey;
    /**
     * Nullable wrappers mark optional elements: null means the element is left out of the encoding
     * and out of print.
     */
    public Integer poVrID;
    public byte strDestinationIP[];
    public byte strNextHop[];
    public byte strName[];
    public int iDeployStatus;
    public int iEnable;
    public int iRunStatus;
    public int iExp;
    public int iMtu;
    public Integer poOperMask;
    public QAsnErrInfo poOperResult;
    public QAsnNVSList poExAttrList;

    public QAsnLDPTunnel()
    {
        oTunnelKey = new QAsnUniResID();
        poVrID = null;
        strDestinationIP = null;
        strNextHop = null;
        strName = null;
        // -1 is the default for the mandatory ints, and it stays whenever the decoder yields no
        // value for that field.
        iDeployStatus = -1;
        iEnable = -1;
        iRunStatus = -1;
        iExp = -1;
        iMtu = -1;
        poOperMask = null;
        poOperResult = null;
        poExAttrList = null;
    }

    /**
     * Makes fresh copies of the nested key, error info, attribute list and the three byte arrays,
     * while the Integer fields share their immutable boxed values. arg.strDestinationIP,
     * strNextHop and strName must be non-null because their lengths are read without a check.
     */
    public QAsnLDPTunnel(QAsnLDPTunnel arg)
    {
        oTunnelKey = new QAsnUniResID();
        poVrID = null;
        strDestinationIP = null;
        strNextHop = null;
        strName = null;
        iDeployStatus = -1;
        iEnable = -1;
        iRunStatus = -1;
        iExp = -1;
        iMtu = -1;
        poOperMask = null;
        poOperResult = null;
        poExAttrList = null;
        oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
        if(arg.poVrID != null)
            poVrID = arg.poVrID;
        strDestinationIP = new byte[arg.strDestinationIP.length];
        System.arraycopy(arg.strDestinationIP, 0, strDestinationIP, 0, arg.strDestinationIP.length);
        strNextHop = new byte[arg.strNextHop.length];
        System.arraycopy(arg.strNextHop, 0, strNextHop, 0, arg.strNextHop.length);
        strName = new byte[arg.strName.length];
        System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length);
        iDeployStatus = arg.iDeployStatus;
        iEnable = arg.iEnable;
        iRunStatus = arg.iRunStatus;
        iExp = arg.iExp;
        iMtu = arg.iMtu;
        if(arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        if(arg.poOperResult != null)
            poOperResult = new QAsnErrInfo(arg.poOperResult);
        if(arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    /**
     * seq_nr identifies the open SEQUENCE and must be passed to finishedBy once every field has
     * been written.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oTunnelKey.serialize(enc);
        if(poVrID != null)
        {
            // Each optional element gets an implicit tag from buildTag(2, n), where n runs 0 to 3
            // across the four optional fields. The decoder matches the same tags with
            // isNextOptional.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
        }
        enc.serializeOctetString(strDestinationIP);
        enc.serializeOctetString(strNextHop);
        enc.serializeOctetString(strName);
        // The five ints are always written, including the -1 default.
        enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
        enc.serializeInteger(BigInteger.valueOf(iEnable));
        enc.serializeInteger(BigInteger.valueOf(iRunStatus));
        enc.serializeInteger(BigInteger.valueOf(iExp));
        enc.serializeInteger(BigInteger.valueOf(iMtu));
        if(poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if(poOperResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poOperResult.serialize(enc);
        }
        if(poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads the fields in the exact order serialize writes them; any change to one order must
        // be made to the other.
        int seq_nr = dec.deserializeSequence();
        oTunnelKey.deserialize(dec);
        // isNextOptional returns false when the next element carries this tag, which means the
        // field is present. When it returns true, poVrID keeps its current value, which is null on
        // a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Preset to 0, so a present element whose integer decodes to null leaves poVrID as 0
            // rather than null.
            poVrID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger tmpVrID = dec.deserializeInteger();
            if(null != tmpVrID)
            	poVrID = tmpVrID.intValue();
        }
        strDestinationIP = dec.deserializeOctetString();
        strNextHop = dec.deserializeOctetString();
        strName = dec.deserializeOctetString();
        // A null result leaves iDeployStatus at its prior value, so a fresh object keeps -1. The
        // same holds for the four ints below.
        BigInteger tmpDeployStatus = dec.deserializeInteger();
        if(null != tmpDeployStatus)
        	iDeployStatus = tmpDeployStatus.intValue();
        BigInteger tmpEnable = dec.deserializeInteger();
        if(null != tmpEnable)
        	iEnable = tmpEnable.intValue();
        BigInteger tmpRunStatus = dec.deserializeInteger();
        if(null != tmpRunStatus)
        	iRunStatus = tmpRunStatus.intValue();
        BigInteger tmpExp = dec.deserializeInteger();
        if(null != tmpExp)
        	iExp = tmpExp.intValue();
        BigInteger tmpMtu = dec.deserializeInteger();
        if(null != tmpMtu)
        	iMtu = tmpMtu.intValue();
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger tmpOperMask = dec.deserializeInteger();
            if(null != tmpOperMask)
            	poOperMask = tmpOperMask.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // A new QAsnErrInfo replaces any earlier one before decoding, so nothing from a
            // previous value is merged in.
            poOperResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poOperResult.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 the output opens with "{ -- SEQUENCE --" and puts each field on its own line
     * as two spaces, then "name = value,". It closes with "}" at column 0 and no newline. Nested
     * structures print at indent + 2.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("oTunnelKey = ");
        oTunnelKey.print(os, indent + 2);
        os.println(',');
        if(poVrID != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poVrID = ");
            os.print(poVrID.toString());
            os.println(',');
        }
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strDestinationIP = ");
        os.print(FStruFormat.convertToString(strDestinationIP));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strNextHop = ");
        os.print(FStruFormat.convertToString(strNextHop));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strName = ");
        os.print(FStruFormat.convertToString(strName));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iEnable = ");
        os.print(iEnable);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iRunStatus = ");
        os.print(iRunStatus);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iExp = ");
        os.print(iExp);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("iMtu = ");
        os.print(iMtu);
        os.println(',');
        if(poOperMask != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if(poOperResult != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println(',');
        }
        if(poExAttrList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            // The last optional field ends its line without a comma.
            os.println();
        }
        // The closing brace goes at the caller's indent with no newline, so an enclosing print can
        // add its own comma.
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Prints into an in-memory stream and closes it to flush. ByteArrayOutputStream.toString then
     * decodes the bytes with the platform default charset.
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
