/*
 * Carries a request made of a user number, a device number and a list of template components, and
 * converts it to and from an encoded SEQUENCE and indented text. serialize writes the two integers
 * and then the list, in that fixed order, inside one SEQUENCE. deserialize reads them back in the
 * same order, so the two methods must be changed together. The component list is created empty by
 * the default constructor and filled through its own serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_template_op;

import com.huawei.network.qasn.m_q_ip_template_model.AsnEmlCommonTemplateComponentList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlCommonTempCompWithRetReq implements FStruct
{
    public int iUserID;    //default -1
    public int iDevID;    //default -1
    public AsnEmlCommonTemplateComponentList lstTemplateComponentList;    

    public AsnEmlCommonTempCompWithRetReq()
    {
        iUserID = -1;
        iDevID = -1;
        lstTemplateComponentList = new AsnEmlCommonTemplateComponentList();
    }

    public AsnEmlCommonTempCompWithRetReq(AsnEmlCommonTempCompWithRetReq src)
    {
        iUserID = src.iUserID;
        iDevID = src.iDevID;
        // Uses the list copy constructor, which shares component objects, so the copy and src
        // point at the same components in a new list.
        lstTemplateComponentList = new AsnEmlCommonTemplateComponentList(src.lstTemplateComponentList);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Field order here fixes the wire layout: user number, device number, then the component
        // list.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        lstTemplateComponentList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        BigInteger tmpBigInteger = null;
        seq_nr = dec.deserializeSequence();
        tmpBigInteger = dec.deserializeInteger();
        // A null result leaves the field at its current value, which is -1 on a fresh object.
        // Values outside the int range keep only their low 32 bits, so 2^32 + 5 becomes 5.
        if(null != tmpBigInteger)
        {
            iUserID = tmpBigInteger.intValue();
        }
        tmpBigInteger = dec.deserializeInteger();
        if(null != tmpBigInteger)
        {
            iDevID = tmpBigInteger.intValue();
        }

        // Appends to the existing list, so decoding twice into the same object accumulates
        // components from both messages.
        lstTemplateComponentList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        // For indent 0 the lines are the header, "  iUserID = -1,", "  iDevID = -1,", the nested
        // list printed at indent 2, then "}".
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
        os.print( "lstTemplateComponentList = " );
        lstTemplateComponentList.print(os, indent+2);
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
