/*
 * Encodes one record made of peerLspID, the octet string peerLspName, dniRole and two optional
 * members. These are the integer poOperMask under the implicit tag built from (2, 0) and the
 * QAsnNVSList poExAttrList under the tag built from (2, 1). serialize and deserialize walk the
 * members in the same order, so any change to one must be made to the other. Optional members are
 * written only when non-null and are read only when their tag is next in the decoder. print and
 * toString give an indented text view of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDniTnl
    implements FStruct
{
    public QAsnDniTnl()
    {
    }

    /**
     * peerLspName gets a fresh byte array with the same contents, and poExAttrList is rebuilt
     * through the QAsnNVSList copy constructor. arg.peerLspName must be non-null here, because its
     * length is read without a check.
     */
    public QAsnDniTnl(QAsnDniTnl arg)
    {
        peerLspID = arg.peerLspID;
        peerLspName = new byte[arg.peerLspName.length];
        System.arraycopy(arg.peerLspName, 0,
                         this.peerLspName, 0, arg.peerLspName.length);
        dniRole = arg.dniRole;
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }   
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(peerLspID));
        // peerLspName is a required member and is written with no null check.
        enc.serializeOctetString(peerLspName);
        enc.serializeInteger(BigInteger.valueOf(dniRole));
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poExAttrList != null )
        {
            enc.setNextImplicit(Encoder.buildTag(
                2, 1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves peerLspID, and below it dniRole, at their current values, which
        // are -1 on a fresh instance.
        if (null != bi) {
            peerLspID = bi.intValue();
        }
        peerLspName = dec.deserializeOctetString();
        BigInteger roleBi = dec.deserializeInteger();
        if (null != roleBi) {
            dniRole = roleBi.intValue();
        }
        // Optional members are checked in the order they were written. Checking (2, 1) before (2,
        // 0) would not match serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Pre-set to 0 so that poOperMask is non-null once its tag is seen, even if the
            // decoder returns a null integer.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger operMaskBi = dec.deserializeInteger();
            if (null != operMaskBi) {
                poOperMask = operMaskBi.intValue();
            }
        }
        if ( !dec.isNextOptional( Decoder.buildTag(
           2, 1) ) ) {
            // A new list is created only when tag (2, 1) is next, because the field is null by
            // default.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(
                2, 1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
     
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        { int ii;
        for (ii = 0; ii < indent + 2; ii += 1) {
            os.print(' ');
        }}
        os.print("peerLspID = ");
        os.print(peerLspID);
        os.println(',');
        { int ii;
        for (ii = 0; ii < indent + 2; ii += 1) {
            os.print(' ');
        }}
        os.print("peerLspName = ");
        // FStruFormat.convertToString turns the bytes into text, rather than printing the array
        // reference.
        os.print(FStruFormat.convertToString(peerLspName));
        os.println(',');
        { int ii;
        for (ii = 0; ii < indent + 2; ii += 1) {
            os.print(' ');
        }}
        os.print("dniRole = ");
        os.print(dniRole);
        os.println(',');
        // Absent optional members are left out of the text entirely rather than printed as null.
        if (poOperMask != null) {
            { int ii;
            for (ii = 0; ii < indent + 2; ii += 1) {
                os.print(' ');
            }}
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if ( poExAttrList != null )
        {
            { int ii;
              for (ii = 0; ii < indent + 2; ii += 1) {
                os.print(' ');
              }
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            // poExAttrList is the last member, so it ends with a plain newline instead of a comma.
            os.println();
        }
        { int ii;
        for (ii = 0; ii < indent; ii += 1) {
            os.print(' ');
        }}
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

    public int peerLspID = -1;
    /**
     * Has no default value and stays null until it is set or decoded.
     */
    public byte[] peerLspName;
    public int dniRole = -1;
    public Integer poOperMask = null;
    public QAsnNVSList poExAttrList = null;
}
