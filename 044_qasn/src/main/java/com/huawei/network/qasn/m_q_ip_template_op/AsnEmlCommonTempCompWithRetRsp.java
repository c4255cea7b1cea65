/*
 * Carries a response made of a user number, a device number, a list of per-component results and
 * an overall result, encoded as one SEQUENCE. serialize writes those four members in that order,
 * and deserialize reads them in the same order before closing the sequence with the number it
 * opened. The default constructor gives both numbers -1 and creates empty nested objects, so
 * serialize and print can run on a fresh instance without null checks. print nests each member two
 * spaces deeper than the enclosing block.
 */
package com.huawei.network.qasn.m_q_ip_template_op;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.network.qasn.m_q_ip_template_model.AsnEmlCommonTempCompWithRetResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlCommonTempCompWithRetRsp implements FStruct
{
    public int iUserID;    //default -1
    public int iDevID;    //default -1
    public AsnEmlCommonTempCompWithRetResultList lstTemplateCompWithRetResultList;    
    public AsnDmsUtilResult oResult;    

    public AsnEmlCommonTempCompWithRetRsp()
    {
        iUserID = -1;
        iDevID = -1;
        lstTemplateCompWithRetResultList = new AsnEmlCommonTempCompWithRetResultList();
        oResult = new AsnDmsUtilResult();
    }

    public AsnEmlCommonTempCompWithRetRsp(AsnEmlCommonTempCompWithRetRsp src)
    {
        iUserID = src.iUserID;
        iDevID = src.iDevID;
        // Both nested members are rebuilt through their own copy constructors, so the new response
        // never holds the source's container objects themselves.
        lstTemplateCompWithRetResultList = new AsnEmlCommonTempCompWithRetResultList(src.lstTemplateCompWithRetResultList);
        oResult = new AsnDmsUtilResult(src.oResult);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Order is user, device, result list, overall result; deserialize depends on the same
        // order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        lstTemplateCompWithRetResultList.serialize(enc);
        oResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        BigInteger tmpBigInteger = null;
        seq_nr = dec.deserializeSequence();
        tmpBigInteger = dec.deserializeInteger();
        // When the decoder yields null the field keeps its prior value, -1 after default
        // construction. intValue keeps only the low 32 bits of larger numbers.
        if(null != tmpBigInteger)
        {
            iUserID = tmpBigInteger.intValue();
        }
        tmpBigInteger = dec.deserializeInteger();
        if(null != tmpBigInteger)
        {
            iDevID = tmpBigInteger.intValue();
        }

        // The nested objects decode into the instances made by the constructor, so their content
        // depends on how each one treats existing data.
        lstTemplateCompWithRetResultList.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println( "{ -- SEQUENCE --" );
        
        for( ii=0; ii<indent+2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "iUserID = " );
        os.print(iUserID);
        os.println( ',' );
        for( ii=0; ii<indent+2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "iDevID = " );
        os.print(iDevID);
        os.println( ',' );
        for( ii=0; ii<indent+2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "lstTemplateCompWithRetResultList = " );
        lstTemplateCompWithRetResultList.print(os, indent+2);
        // Every member except the last ends with a comma; oResult is last and gets a plain line
        // break before the closing brace.
        os.println( ',' );
        for( ii=0; ii<indent+2; ++ii )
        {
            os.print( ' ' );
        }
        os.print( "oResult = " );
        oResult.print(os, indent+2);
        os.println();
        for( ii=0; ii<indent; ++ii )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print(PrintStream os)
    {
       print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
