/*
 * Carries a user name and password as raw byte arrays and converts them to and from the fstru
 * encoding as a SEQUENCE of two OCTET STRINGs, name first, or prints them as indented text.
 * serialize and deserialize must keep the same field order. The no-arg constructor leaves both
 * arrays null, and deserialize assigns the arrays returned by the decoder.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnXmlPara implements FStruct
{
    public byte[] strUserName ; /* OCTET STRING   用户帐号 */
    public byte[] strUserPwd ;  /* OCTET STRING   用户口令 */
    public AsnXmlPara()
    {
    }
    public AsnXmlPara( AsnXmlPara arg )
    {
        // Both source arrays must be non-null; each is copied into a new array of the same length,
        // so the copy owns its own buffers.
        strUserName = new byte[arg.strUserName.length];
        System.arraycopy( arg.strUserName, 0, strUserName, 0, arg.strUserName.length );
        strUserPwd = new byte[arg.strUserPwd.length];
        System.arraycopy( arg.strUserPwd, 0, strUserPwd, 0, arg.strUserPwd.length );
    }
    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( strUserName );
        enc.serializeOctetString( strUserPwd );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strUserName = dec.deserializeOctetString();
        strUserPwd = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print( java.io.PrintStream os, int indent )
    {
        os.println("-- asn file name: AsnXmlPara --");
        os.println("{ -- SEQUENCE --" );
        int ii = 0;
        for (ii=0; ii < indent+2; ii++ ) os.print(' ');
        os.print("strUserName = " );
        // If writing the bytes throws IOException, a placeholder text is printed in place of the
        // value and printing goes on with the next field.
        try
        {
            FormatedOutputStream fos = new FormatedOutputStream( os );
            fos.write(strUserName);
        }
        catch ( java.io.IOException  ex )
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii=0; ii < indent+2; ii++ ) os.print(' ');
        os.print("strUserPwd = " );
        try
        {
            FormatedOutputStream fos = new FormatedOutputStream( os );
            fos.write(strUserPwd);
        }
        catch ( java.io.IOException  ex )
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (ii=0; ii < indent; ii++ ) os.print(' ');
        os.print('}');
    }

    @Override
    public void print( java.io.PrintStream os )
    {
        print( os, 0 );
    }
}
