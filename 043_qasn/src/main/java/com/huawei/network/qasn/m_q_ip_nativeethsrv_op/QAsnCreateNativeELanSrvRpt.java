/*
 * Holds a report made of an optional task flag and a QAsnNativeELanSrvList, with no user ID. It
 * encodes them as a SEQUENCE that starts with the flag when it is set and then holds srvList.
 * deserialize must test for tag (2,0) before anything else, because the flag may open the
 * sequence. The copy constructor duplicates the flag bytes, and print and toString render both
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeELanSrvList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateNativeELanSrvRpt implements FStruct
{

    public byte[] poTaskFlag;
    public QAsnNativeELanSrvList srvList;

    public QAsnCreateNativeELanSrvRpt()
    {
        // With a null flag, serialize writes only srvList inside the sequence.
        poTaskFlag = null;
        srvList = new QAsnNativeELanSrvList();
    }

    public QAsnCreateNativeELanSrvRpt(
            QAsnCreateNativeELanSrvRpt $original
            )
    {
        // Leaves poTaskFlag null when the original has none. Otherwise it copies the bytes, so the
        // two reports do not share the array.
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
        // When isNextOptional reports false for tag (2,0), the flag is read. Otherwise decoding
        // moves straight to srvList and poTaskFlag keeps its value, which is null for a new
        // report.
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
        // print writes to a PrintStream over a byte buffer. close flushes that stream before the
        // bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
