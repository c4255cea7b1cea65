/*
 * Represents a request with a user ID, a list of ERPS attributes and an optional task flag, and
 * converts it to and from the encoder's SEQUENCE form in the fixed order userID, erpsAttrLst,
 * poTaskFlag. serialize and deserialize must walk the fields in that same order, because the
 * decoder reads them by position. The copy constructor gives the copy its own byte array and a new
 * list wrapper, and print and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnERPSAttrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAddERPSSvcVlanReq implements FStruct
{

    public int userID;
    public QAsnERPSAttrList erpsAttrLst;
    public byte[] poTaskFlag;

    public QAsnAddERPSSvcVlanReq()
    {
        // -1 marks userID as unset, and deserialize keeps it when the decoder yields no integer.
        userID = -1;
        erpsAttrLst = new QAsnERPSAttrList();
        poTaskFlag = null;
    }

    public QAsnAddERPSSvcVlanReq(
            QAsnAddERPSSvcVlanReq $original
            )
    {
        this.userID = $original.userID;
        this.erpsAttrLst = new QAsnERPSAttrList($original.erpsAttrLst);
        // A null flag stays null because the field keeps its default. Otherwise the bytes are
        // copied, so the two objects never share the array.
        if ($original.poTaskFlag != null)
        {
            this.poTaskFlag = 
                new byte[$original.poTaskFlag.length];
            System.arraycopy($original.poTaskFlag,0,this.poTaskFlag,0,
                              $original.poTaskFlag.length);
        }
    }

    public void serialize(Encoder $encoder)
        throws FStruException
    {
        int $seq = $encoder.serializeSequence();
        $encoder.serializeInteger(BigInteger.valueOf(userID));
        erpsAttrLst.serialize($encoder);
        // The flag is optional: when it is null nothing is written, and when it is set it goes out
        // as an octet string under implicit tag (2,0) instead of the plain octet-string tag.
        if (poTaskFlag != null)
        {
            $encoder.setNextImplicit(Encoder.buildTag( 2,0)); // Context
            $encoder.serializeOctetString(poTaskFlag);
        }
        $encoder.finishedBy($seq);
    }

    public void deserialize(Decoder $decoder)
        throws FStruException
    {
        int $seq = $decoder.deserializeSequence();
        BigInteger $userID = $decoder.deserializeInteger();
        if (null != $userID )
        {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
            userID = $userID.intValue();
        }
        erpsAttrLst.deserialize($decoder);
        // The flag is read only when isNextOptional reports false for tag (2,0), meaning the field
        // is present. Otherwise poTaskFlag keeps its earlier value.
        if (!$decoder.isNextOptional( Decoder.buildTag( 2,0))) // Context
        {
            $decoder.setNextImplicit(Decoder.buildTag( 2,0)); // Context
            poTaskFlag = $decoder.deserializeOctetString();
        }
        $decoder.finishedBy($seq);
    }

    public void print(PrintStream $o, int $indent)
    {
        $o.println("{ -- SEQUENCE --");
        for (int $i=0; $i<$indent+2; $i++)
        {
            $o.print(' ');
        }
        $o.print("userID = ");
        $o.print(userID);
        $o.println(',');
        for (int $i=0; $i<$indent+2; $i++)
        {
            $o.print(' ');
        }
        $o.print("erpsAttrLst = ");
        erpsAttrLst.print($o,$indent+2);
        $o.println(',');
        if (poTaskFlag != null)
        {
            for (int $i=0; $i<$indent+2; $i++)
            {
                $o.print(' ');
            }
            $o.print("poTaskFlag = ");
            $o.print(FStruFormat.convertToString(poTaskFlag));
            $o.println();
        }
        for (int $i=0; $i<$indent; $i++)
        {
            $o.print(' ');
        }
        $o.print('}');
    }

    public void print(PrintStream $o)
    {
        print($o,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
