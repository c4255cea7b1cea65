/*
 * Holds a request with a user ID, a list of port OAM status records and an optional task flag byte
 * string, and converts it to and from an encoded ASN.1 SEQUENCE through the fstru Encoder and
 * Decoder. The optional flag is null when absent. serialize writes it under implicit tag [0] only
 * when it is set, and deserialize reads it only when isNextOptional returns false for that tag.
 * print and toString give an indented, readable form of the same fields.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortOAMStatusList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *ASN structure QAsnSetPortStatusReq
 *ASN definition:<pre>
 *QAsnSetPortStatusReq ::= SEQUENCE
 *{
 *userID                 INTEGER,
 *portStatusList         QAsnPortOAMStatusList,
 *poTaskFlg              [0] OCTET STRING OPTIONAL
 *}
 *</pre>
 */
public class QAsnSetPortStatusReq implements FStruct {

    public int userID;
    public QAsnPortOAMStatusList portStatusList;
    public byte[] poTaskFlg;


    /**
     * poTaskFlg starts null, which means the optional element is left out when encoding. userID
     * starts at -1 and stays there if the decoder returns null for it.
     */
    public QAsnSetPortStatusReq()
    {
        userID = -1;
        portStatusList = new QAsnPortOAMStatusList();
        poTaskFlg = null;
    }


    /**
     * Copy-Constructor -- QAsnSetPortStatusReq
     */
    public QAsnSetPortStatusReq( QAsnSetPortStatusReq arg)
    {
        userID = arg.userID;
        portStatusList = new QAsnPortOAMStatusList( arg.portStatusList);
        if( arg.poTaskFlg != null)
        {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            // Copying the bytes gives the new object its own array, so editing one object's flag
            // does not alter the other. A null source flag leaves the copy's flag null.
            System.arraycopy( arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }


    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger( BigInteger.valueOf( userID));
        portStatusList.serialize( enc);
        if( poTaskFlg != null)
        {
            // Setting the implicit tag just before serializeOctetString writes the bytes under tag
            // [0] from the definition. This matches the setNextImplicit call that deserialize
            // makes before reading.
            enc.setNextImplicit( Encoder.buildTag( 2, 0));
            enc.serializeOctetString( poTaskFlg);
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

        portStatusList.deserialize( dec);

        // If isNextOptional returns true, poTaskFlg is left untouched, so a reused object keeps
        // its earlier flag rather than being reset to null.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0)))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0));
            poTaskFlg = dec.deserializeOctetString();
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
            os.print( "portStatusList = ");
            portStatusList.print( os, indent + 2);
            os.println( ',');
        }
        if( poTaskFlg != null)
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            os.print( ' ');
            os.print( "poTaskFlg = ");
            os.print( FStruFormat.convertToString( poTaskFlg));
            // The flag is the last field, so it ends with a plain newline. The closing brace then
            // follows at the caller's indent, without a newline.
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
