/*
 * Holds a request with a user ID, an optional task flag and a list of ERPS attributes, and encodes
 * it as a SEQUENCE in the order userID, poTaskFlag, erpsAttrLst. Because the flag comes before the
 * list, deserialize checks for tag (2,0) straight after userID and before reading the list. The
 * copy constructor duplicates the flag bytes and wraps the list in a new object, and print lists
 * the fields with indentation for toString.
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

public class QAsnCreatERPSReq implements FStruct
{

    public int userID;
    public byte[] poTaskFlag;
    public QAsnERPSAttrList erpsAttrLst;

    public QAsnCreatERPSReq()
    {
        // -1 stands for an unset userID and survives deserialize if the decoder returns no
        // integer.
        userID = -1;
        poTaskFlag = null;
        erpsAttrLst = new QAsnERPSAttrList();
    }

    public QAsnCreatERPSReq(
            QAsnCreatERPSReq $original
            )
    {
        this.userID = $original.userID;
        // Copying the array keeps later changes to one object's flag bytes from reaching the
        // other. A null flag is left null.
        if ($original.poTaskFlag != null)
        {
            this.poTaskFlag = 
                new byte[$original.poTaskFlag.length];
            System.arraycopy($original.poTaskFlag,0,this.poTaskFlag,0,
                              $original.poTaskFlag.length);
        }
        this.erpsAttrLst = new QAsnERPSAttrList($original.erpsAttrLst);
    }

    public void serialize(Encoder $encoder)
        throws FStruException
    {
        int $seq = $encoder.serializeSequence();
        $encoder.serializeInteger(BigInteger.valueOf(userID));
        // Skipped entirely when null. Otherwise the flag is written under implicit tag (2,0), so
        // the decoder can tell it apart from the list that follows.
        if (poTaskFlag != null)
        {
            $encoder.setNextImplicit(Encoder.buildTag( 2,0)); // Context
            $encoder.serializeOctetString(poTaskFlag);
        }
        erpsAttrLst.serialize($encoder);
        $encoder.finishedBy($seq);
    }

    public void deserialize(Decoder $decoder)
        throws FStruException
    {
        int $seq = $decoder.deserializeSequence();
        BigInteger $userID = $decoder.deserializeInteger();
        if (null != $userID )
        {
            userID = $userID.intValue();
        }
        // The flag is taken only when isNextOptional reports false for tag (2,0). Otherwise the
        // list is read next and poTaskFlag keeps its earlier value.
        if (!$decoder.isNextOptional( Decoder.buildTag( 2,0))) // Context
        {
            $decoder.setNextImplicit(Decoder.buildTag( 2,0)); // Context
            poTaskFlag = $decoder.deserializeOctetString();
        }
        erpsAttrLst.deserialize($decoder);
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
        if (poTaskFlag != null)
        {
            for (int $i=0; $i<$indent+2; $i++)
            {
                $o.print(' ');
            }
            $o.print("poTaskFlag = ");
            $o.print(FStruFormat.convertToString(poTaskFlag));
            $o.println(',');
        }
        for (int $i=0; $i<$indent+2; $i++)
        {
            $o.print(' ');
        }
        $o.print("erpsAttrLst = ");
        erpsAttrLst.print($o,$indent+2);
        // The list is the last field, so its line ends with a plain newline instead of a comma
        // before the closing brace.
        $o.println();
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
