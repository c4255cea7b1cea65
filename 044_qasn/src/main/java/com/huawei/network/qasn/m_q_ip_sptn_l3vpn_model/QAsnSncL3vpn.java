/*
 * Holds a record of byte-string identifiers, two status integers, four nested lists and two
 * optional integers, and converts it to and from one encoded sequence. serialize writes the fields
 * in declaration order. The four optional members are written only when non-null, each under an
 * implicit tag built from (2, 0) through (2, 3). deserialize reads them back in the same order and
 * probes each optional tag before reading it. print renders the same order as indented text and
 * skips absent members, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncL3vpn implements FStruct
{
    /**
     * The mandatory integers start at -1, and the three mandatory lists start empty so deserialize
     * can fill them in place. Optional members start as null, which serialize and print treat as
     * absent.
     */
    public QAsnSncL3vpn()
    {
        opUserLabel = null;
        iAdminStatus = -1;
        iOperateStatus = -1;
        lstStaticRoute = new QAsnSncStaticRouteList();
        lstAC = new QAsnSncL3ACList();
        lstBindRelation = null;
        lstL3Frr = new QAsnSncL3FrrList();
        opTrafficCliass = null;
        opOperMask = null;
    }


    /**
     * Sets the same defaults as the no-argument constructor, then copies from arg. Byte arrays are
     * cloned, so strUUID, strName and strParentncdid must be non-null in arg. Lists are rebuilt
     * through their copy constructors, which share the element objects. The Integer options are
     * shared directly, which is harmless because Integer values cannot change.
     */
    public QAsnSncL3vpn(final QAsnSncL3vpn arg)
    {
        opUserLabel = null;
        iAdminStatus = -1;
        iOperateStatus = -1;
        lstStaticRoute = new QAsnSncStaticRouteList();
        lstAC = new QAsnSncL3ACList();
        lstBindRelation = null;
        lstL3Frr = new QAsnSncL3FrrList();
        opTrafficCliass = null;
        opOperMask = null;
        strUUID = new byte[arg.strUUID.length];
        System.arraycopy(arg.strUUID, 0, strUUID, 0, arg.strUUID.length);
        strName = new byte[arg.strName.length];
        System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length);
        if(arg.opUserLabel != null)
        {
            opUserLabel = new byte[arg.opUserLabel.length];
            System.arraycopy(arg.opUserLabel, 0, opUserLabel, 0, arg.opUserLabel.length);
        }
        strParentncdid = new byte[arg.strParentncdid.length];
        System.arraycopy(arg.strParentncdid, 0, strParentncdid, 0, arg.strParentncdid.length);
        iAdminStatus = arg.iAdminStatus;
        iOperateStatus = arg.iOperateStatus;
        lstStaticRoute = new QAsnSncStaticRouteList(arg.lstStaticRoute);
        lstAC = new QAsnSncL3ACList(arg.lstAC);
        if(arg.lstBindRelation != null)
            lstBindRelation = new QAsnSncL3BindRelationList(arg.lstBindRelation);
        lstL3Frr = new QAsnSncL3FrrList(arg.lstL3Frr);
        if(arg.opTrafficCliass != null)
            opTrafficCliass = arg.opTrafficCliass;
        if(arg.opOperMask != null)
            opOperMask = arg.opOperMask;
    }


    public void serialize(Encoder enc) throws FStruException
    {
        // Field order here must match deserialize exactly. A null optional member is left out
        // entirely, and each setNextImplicit call sits directly before the one value it retags.
        int seq_nr = enc.serializeSequence();
        {
            enc.serializeOctetString(strUUID);
            enc.serializeOctetString(strName);
            if(opUserLabel != null)
            {
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeOctetString(opUserLabel);
            }
            enc.serializeOctetString(strParentncdid);
            // BigInteger.valueOf keeps the sign, so the default -1 is encoded as a negative
            // integer rather than left out.
            enc.serializeInteger(BigInteger.valueOf(iAdminStatus));
            enc.serializeInteger(BigInteger.valueOf(iOperateStatus));
            lstStaticRoute.serialize(enc);
            lstAC.serialize(enc);
            if(lstBindRelation != null)
            {
                enc.setNextImplicit(Encoder.buildTag(2, 1));
                lstBindRelation.serialize(enc);
            }
            lstL3Frr.serialize(enc);
            if(opTrafficCliass != null)
            {
                enc.setNextImplicit(Encoder.buildTag(2, 2));
                enc.serializeInteger(BigInteger.valueOf(opTrafficCliass.intValue()));
            }
            if(opOperMask != null)
            {
                enc.setNextImplicit(Encoder.buildTag(2, 3));
                enc.serializeInteger(BigInteger.valueOf(opOperMask.intValue()));
            }
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        {
            strUUID = dec.deserializeOctetString();
            strName = dec.deserializeOctetString();
            // The label is read only when isNextOptional reports false for its tag; otherwise
            // opUserLabel keeps its previous value, which is null on a new object.
            if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
            {
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                opUserLabel = dec.deserializeOctetString();
            }
            strParentncdid = dec.deserializeOctetString();
            // A null result leaves iAdminStatus at its prior value, -1 on a new object. intValue
            // keeps only the low 32 bits, so a larger encoded number wraps around.
            BigInteger d_iAdminStatus = dec.deserializeInteger();
            if(null != d_iAdminStatus)
            {
                iAdminStatus = d_iAdminStatus.intValue();
            }
            BigInteger d_iOperateStatus = dec.deserializeInteger();
            if(null != d_iOperateStatus)
            {
                iOperateStatus = d_iOperateStatus.intValue();
            }
            // These lists come from the constructor and are appended to, so decoding twice into
            // one object adds the second set of entries after the first.
            lstStaticRoute.deserialize(dec);
            lstAC.deserialize(dec);
            if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
            {
                // A list is created only when the tagged element is present; otherwise
                // lstBindRelation stays as it was, null on a new object.
                lstBindRelation = new QAsnSncL3BindRelationList();
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                lstBindRelation.deserialize(dec);
            }
            lstL3Frr.deserialize(dec);
            if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
            {
                // The option is set to 0 first so it counts as present even when
                // deserializeInteger returns null. For example, a present tag with a null integer
                // yields opTrafficCliass = 0.
                opTrafficCliass = new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(2, 2));
                BigInteger d_opTrafficCliass = dec.deserializeInteger();
                if(null != d_opTrafficCliass)
                {
                    opTrafficCliass = d_opTrafficCliass.intValue();
                }
            }
            if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
            {
                // Same pattern as the option above: a present tag gives 0 unless a decoded value
                // replaces it.
                opOperMask = new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(2, 3));
                BigInteger d_opOperMask = dec.deserializeInteger();
                if(null != d_opOperMask)
                {
                    opOperMask = d_opOperMask.intValue();
                }
            }
        }
        dec.finishedBy(seq_nr);
    }


    /**
     * Mandatory fields always print and optional ones only when non-null. Each field sits on its
     * own line at indent + 2 and ends with a comma. Nested lists are printed with indent + 2, so
     * their closing braces line up with the field lines.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strUUID = ");
        os.print(FStruFormat.convertToString(strUUID));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strName = ");
        os.print(FStruFormat.convertToString(strName));
        os.println(',');
        if (opUserLabel != null) {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("opUserLabel = ");
            os.print(FStruFormat.convertToString(opUserLabel));
            os.println(',');
        }
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strParentncdid = ");
        os.print(FStruFormat.convertToString(strParentncdid));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iAdminStatus = ");
        os.print(iAdminStatus);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iOperateStatus = ");
        os.print(iOperateStatus);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("lstStaticRoute = ");
        lstStaticRoute.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("lstAC = ");
        lstAC.print(os, (indent + 2));
        os.println(',');
        if (lstBindRelation != null) {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("lstBindRelation = ");
            lstBindRelation.print(os, (indent + 2));
            os.println(',');
        }
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("lstL3Frr = ");
        lstL3Frr.print(os, (indent + 2));
        os.println(',');
        if (opTrafficCliass != null) {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("opTrafficCliass = ");
            os.print(opTrafficCliass.toString());
            os.println(',');
        }
        if (opOperMask != null) {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("opOperMask = ");
            os.print(opOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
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


    /**
     * strUUID, strName and strParentncdid have no null check in serialize or the copy constructor,
     * so they must be set before either is used.
     */
    public byte strUUID[];
    public byte strName[];
    public byte opUserLabel[];
    public byte strParentncdid[];
    /**
     * -1 is the constructor default, and it stays whenever decoding yields no integer.
     */
    public int iAdminStatus;
    public int iOperateStatus;
    public QAsnSncStaticRouteList lstStaticRoute;
    public QAsnSncL3ACList lstAC;
    public QAsnSncL3BindRelationList lstBindRelation;
    public QAsnSncL3FrrList lstL3Frr;
    /**
     * Null means the optional element is absent; a non-null value is encoded under its implicit
     * tag.
     */
    public Integer opTrafficCliass;
    public Integer opOperMask;
}
