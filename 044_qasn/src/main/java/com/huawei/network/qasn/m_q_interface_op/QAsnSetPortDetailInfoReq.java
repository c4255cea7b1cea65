/*
 * Holds a request with a user ID, a list of port detail records and two optional fields, a task
 * flag byte string and an IP-check flag, and converts it to and from an encoded ASN.1 SEQUENCE
 * with the fstru Encoder and Decoder. Each optional field is null when absent. serialize writes an
 * optional field only when it is non-null, under an implicit tag matching [0] or [1] in the
 * definition. deserialize reads one only when isNextOptional returns false for that tag. print
 * shows only the optional fields that are set, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *ASN structure QAsnSetPortDetailInfoReq
 *ASN definition:<pre>
 *QAsnSetPortDetailInfoReq ::= SEQUENCE
 *{
 *userID                 INTEGER,
 *portInfoList           QAsnPortDetailInfoList,
 *poTaskFlg              [0] OCTET STRING OPTIONAL,
 *poFlgCheckIp           [1] INTEGER OPTIONAL
 *}
 *</pre>
 */
public class QAsnSetPortDetailInfoReq implements FStruct {

    public int userID;
    public QAsnPortDetailInfoList portInfoList;
    public byte[] poTaskFlg;
    public Integer poFlgCheckIp;


    /**
     * A null optional field means the element is absent, so a freshly built object encodes without
     * either optional element.
     */
    public QAsnSetPortDetailInfoReq()
    {
        userID = -1;
        portInfoList = new QAsnPortDetailInfoList();
        poTaskFlg = null;
        poFlgCheckIp = null;
    }


    /**
     * Copy-Constructor -- QAsnSetPortDetailInfoReq
     */
    public QAsnSetPortDetailInfoReq( QAsnSetPortDetailInfoReq arg)
    {
        userID = arg.userID;
        portInfoList = new QAsnPortDetailInfoList( arg.portInfoList);
        if( arg.poTaskFlg != null)
        {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            // The bytes are copied into a new array so that later edits to either object's flag do
            // not reach the other.
            System.arraycopy( arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
        }
        if( arg.poFlgCheckIp != null)
        {
            // Integer is immutable, so sharing the reference gives the same result as copying it.
            poFlgCheckIp = arg.poFlgCheckIp;
        }
    }


    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger( BigInteger.valueOf( userID));
        portInfoList.serialize( enc);
        if( poTaskFlg != null)
        {
            // The implicit tag is set just before the value it applies to, so the octet string is
            // written under tag [0] as the definition requires. The same pairing is used for [1]
            // below and is mirrored in deserialize.
            enc.setNextImplicit( Encoder.buildTag( 2, 0));
            enc.serializeOctetString( poTaskFlg);
        }
        if( poFlgCheckIp != null)
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1));
            enc.serializeInteger( BigInteger.valueOf( poFlgCheckIp.intValue()));
        }

        enc.finishedBy( seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;
        bi = dec.deserializeInteger();
        if( null != bi)
        userID = bi.intValue();

        portInfoList.deserialize( dec);

        // When isNextOptional returns true for tag [0], the element is skipped and poTaskFlg keeps
        // whatever it held before. On a freshly constructed object that value is null.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0)))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0));
            poTaskFlg = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1)))
        {
            // The field is set to 0 before reading, so when the [1] element is present but the
            // decoder returns null, poFlgCheckIp stays 0 instead of null. That object then prints
            // as poFlgCheckIp = 0.
            poFlgCheckIp = new Integer( 0);
            dec.setNextImplicit( Decoder.buildTag( 2, 1));
            bi = dec.deserializeInteger();
            if( null != bi)
            poFlgCheckIp = bi.intValue();
        }

        dec.finishedBy( seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println( "{ -- SEQUENCE --");

        {
            for( int ii = 0; ii < indent + 2; ++ii)
            os.print( ' ');
            os.print( "userID = ");
            os.print( userID);
            os.println( ',');
        }
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            os.print( ' ');
            os.print( "portInfoList = ");
            portInfoList.print( os, indent + 2);
            os.println( ',');
        }
        // Optional fields are printed only when set, so an absent element leaves no line at all.
        if( poTaskFlg != null)
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            os.print( ' ');
            os.print( "poTaskFlg = ");
            os.print( FStruFormat.convertToString( poTaskFlg));
            os.println( ',');
        }
        if( poFlgCheckIp != null)
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            os.print( ' ');
            os.print( "poFlgCheckIp = ");
            os.print( poFlgCheckIp.toString());
            os.println();
        }

        for( int ii = 0; ii < indent; ++ii)
        os.print( ' ');
        os.print( '}');
    }

    public void print(PrintStream os)
    {
        print( os, 0);
    }

    /**
     * Get a string representation of this object.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos);
        print( ps);
        ps.close();
        return baos.toString();
    }
}
