/*
 * Carries a user ID, an optional task flag and a QAsnNativeELanSrvList, and turns them into one
 * encoder SEQUENCE in the order userID, poTaskFlag, srvList. deserialize reads them back in that
 * same order. The optional flag is marked with implicit tag (2,0), so its absence can be detected
 * before srvList is decoded. print writes indented text, which toString collects into a String
 * using the platform default charset.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeELanSrvList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateNativeELanSrvReq implements FStruct
{

    public int userID;
    public byte[] poTaskFlag;
    public QAsnNativeELanSrvList srvList;

    public QAsnCreateNativeELanSrvReq()
    {
        // userID defaults to -1 and poTaskFlag to null, so no flag is sent. srvList starts as a
        // new list object rather than null, so serialize and print can call it without a check.
        userID = -1;
        poTaskFlag = null;
        srvList = new QAsnNativeELanSrvList();
    }

    public QAsnCreateNativeELanSrvReq(
            QAsnCreateNativeELanSrvReq $original
            )
    {
        this.userID = $original.userID;
        // The flag bytes are copied into a new array of the same length, so the copy and the
        // original never share it. A null flag stays null.
        if ($original.poTaskFlag != null)
        {
            this.poTaskFlag = 
                new byte[$original.poTaskFlag.length];
            System.arraycopy($original.poTaskFlag,0,this.poTaskFlag,0,
                              $original.poTaskFlag.length);
        }
        this.srvList = new QAsnNativeELanSrvList($original.srvList);
    }

    public void serialize(Encoder $encoder)
        throws FStruException
    {
        int $seq = $encoder.serializeSequence();
        $encoder.serializeInteger(BigInteger.valueOf(userID));
        // Emitted only when non-null, under implicit tag (2,0), and always ahead of srvList.
        if (poTaskFlag != null)
        {
            $encoder.setNextImplicit(Encoder.buildTag( 2,0)); // Context
            $encoder.serializeOctetString(poTaskFlag);
        }
        srvList.serialize($encoder);
        $encoder.finishedBy($seq);
    }

    public void deserialize(Decoder $decoder)
        throws FStruException
    {
        int $seq = $decoder.deserializeSequence();
        BigInteger $userID = $decoder.deserializeInteger();
        // A null integer from the decoder leaves userID at its current value. Otherwise intValue
        // keeps only the low 32 bits of the decoded number.
        if (null != $userID )
        {
            userID = $userID.intValue();
        }
        // This branch runs only when isNextOptional reports false for tag (2,0), meaning the flag
        // is present in the input.
        if (!$decoder.isNextOptional( Decoder.buildTag( 2,0))) // Context
        {
            $decoder.setNextImplicit(Decoder.buildTag( 2,0)); // Context
            poTaskFlag = $decoder.deserializeOctetString();
        }
        srvList.deserialize($decoder);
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
        $o.print("srvList = ");
        srvList.print($o,$indent+2);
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
