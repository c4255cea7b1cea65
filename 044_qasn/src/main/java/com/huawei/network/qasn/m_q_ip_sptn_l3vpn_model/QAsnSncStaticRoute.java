/*
 * Holds eight mandatory fields (four byte strings, three ints and a nested QAsnUniResID) and
 * converts them to and from one encoded sequence in declaration order. oOutIf delegates to its own
 * serialize and deserialize at its place between strNextHopIP and iRouteWeigt. print renders the
 * same order as indented text, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncStaticRoute implements FStruct
{
    /**
     * The three integers default to -1, and oOutIf is created up front so deserialize can fill it
     * in place instead of replacing it.
     */
    public QAsnSncStaticRoute()
    {
        iRouteType = -1;
        oOutIf = new QAsnUniResID();
        iRouteWeigt = -1;
        iRouteStatus = -1;
    }


    /**
     * Every byte array of arg must be non-null, because its length is read. The arrays are copied
     * into new ones, and oOutIf is copied through the QAsnUniResID copy constructor.
     */
    public QAsnSncStaticRoute(final QAsnSncStaticRoute arg)
    {
        iRouteType = -1;
        oOutIf = new QAsnUniResID();
        iRouteWeigt = -1;
        iRouteStatus = -1;
        strUUID = new byte[arg.strUUID.length];
        System.arraycopy(arg.strUUID, 0, strUUID, 0, arg.strUUID.length);
        strDestIP = new byte[arg.strDestIP.length];
        System.arraycopy(arg.strDestIP, 0, strDestIP, 0, arg.strDestIP.length);
        strDestMask = new byte[arg.strDestMask.length];
        System.arraycopy(arg.strDestMask, 0, strDestMask, 0, arg.strDestMask.length);
        iRouteType = arg.iRouteType;
        strNextHopIP = new byte[arg.strNextHopIP.length];
        System.arraycopy(arg.strNextHopIP, 0, strNextHopIP, 0, arg.strNextHopIP.length);
        oOutIf = new QAsnUniResID(arg.oOutIf);
        iRouteWeigt = arg.iRouteWeigt;
        iRouteStatus = arg.iRouteStatus;
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        {
            enc.serializeOctetString(strUUID);
            enc.serializeOctetString(strDestIP);
            enc.serializeOctetString(strDestMask);
            // Integers are encoded from their int values even when still -1, so an unset field is
            // sent as -1 rather than omitted.
            enc.serializeInteger(BigInteger.valueOf(iRouteType));
            enc.serializeOctetString(strNextHopIP);
            // oOutIf must be non-null here, and deserialize reads it at the same position, after
            // strNextHopIP and before iRouteWeigt.
            oOutIf.serialize(enc);
            enc.serializeInteger(BigInteger.valueOf(iRouteWeigt));
            enc.serializeInteger(BigInteger.valueOf(iRouteStatus));
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        {
            strUUID = dec.deserializeOctetString();
            strDestIP = dec.deserializeOctetString();
            strDestMask = dec.deserializeOctetString();
            // When deserializeInteger returns null, the field keeps its previous value, -1 on a
            // new object. A decoded value outside the int range is cut to its low 32 bits by
            // intValue.
            BigInteger d_iRouteType = dec.deserializeInteger();
            if(null != d_iRouteType)
            {
                iRouteType = d_iRouteType.intValue();
            }
            strNextHopIP = dec.deserializeOctetString();
            // Decodes into the existing oOutIf made by the constructor rather than creating a new
            // object.
            oOutIf.deserialize(dec);
            BigInteger d_iRouteWeigt = dec.deserializeInteger();
            if(null != d_iRouteWeigt)
            {
                iRouteWeigt = d_iRouteWeigt.intValue();
            }
            BigInteger d_iRouteStatus = dec.deserializeInteger();
            if(null != d_iRouteStatus)
            {
                iRouteStatus = d_iRouteStatus.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }


    /**
     * Each field line is indented by indent + 2 and ends with a comma, except iRouteStatus, which
     * ends with a newline. oOutIf is printed nested at indent + 2. With indent 0, a line reads as
     * two spaces, the field name, " = " and the value.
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
        os.print("strDestIP = ");
        os.print(FStruFormat.convertToString(strDestIP));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strDestMask = ");
        os.print(FStruFormat.convertToString(strDestMask));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iRouteType = ");
        os.print(iRouteType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("strNextHopIP = ");
        os.print(FStruFormat.convertToString(strNextHopIP));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("oOutIf = ");
        oOutIf.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iRouteWeigt = ");
        os.print(iRouteWeigt);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("iRouteStatus = ");
        os.print(iRouteStatus);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


    public String toString()
    {
        // The printed text is gathered in memory and converted to a String with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


    public byte strUUID[];
    public byte strDestIP[];
    public byte strDestMask[];
    /**
     * Each int field stays -1 until a value is assigned or decoded.
     */
    public int iRouteType;
    public byte strNextHopIP[];
    public QAsnUniResID oOutIf;
    public int iRouteWeigt;
    public int iRouteStatus;
}
