/*
 * Moves five byte-array fields to and from one encoded sequence, and also gives a deep-copy
 * constructor and an indented text dump. serialize and deserialize walk the fields in the same
 * order: action, id, sourceip, the optional targetip, then path. Each method opens the sequence
 * first and closes it last with finishedBy, passing the number the opening call returned. targetip
 * is the only optional field: it is written only when non-null, and it carries an implicit tag
 * that both sides build from the same arguments.
 */
package com.huawei.network.qasn.m_q_engineering;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeploymentNotify implements FStruct
{
    /*!action*/
    public  byte[ ]  action;
    
    /*!id*/
    public  byte[ ]  id;
    
    /*!ip*/
    public  byte[ ]  sourceip;
    
    /*!ip, optional*/
    public  byte[ ]  targetip = null;
    
    /*!path*/
    public  byte[ ]  path;
    
    public QAsnDeploymentNotify() 
    {
    }
    
    /**
     * Allocates new arrays so that later byte edits to the copy leave arg untouched. action, id,
     * sourceip and path must be non-null in arg, or reading their length throws
     * NullPointerException; a null targetip simply stays null.
     */
    public QAsnDeploymentNotify(QAsnDeploymentNotify arg) 
    {
        action = new byte[arg.action.length];
        System.arraycopy(arg.action, 0, action, 0, arg.action.length);
    
        id = new byte[arg.id.length];
        System.arraycopy(arg.id, 0, id, 0, arg.id.length);
    
        sourceip = new byte[arg.sourceip.length];
        System.arraycopy(arg.sourceip, 0, sourceip, 0, arg.sourceip.length);
    
        if (arg.targetip != null)
        {
            targetip = new byte[arg.targetip.length];
            System.arraycopy(arg.targetip, 0, targetip, 0, arg.targetip.length);
        }
        path = new byte[arg.path.length];
        System.arraycopy(arg.path, 0, path, 0, arg.path.length);
    
    }
    
    public void    serialize( Encoder enc )  throws FStruException 
    {
        int seq_nr = enc.serializeSequence( );
        enc.serializeOctetString (action );
        
        enc.serializeOctetString (id );
        
        enc.serializeOctetString (sourceip );
        
        if( targetip != null )
        {
            // The implicit tag applies to the octet string written next, and deserialize builds it
            // from the same (2, 0), so the two sides must stay identical.
            enc.setNextImplicit( Encoder.buildTag( (short)2, (byte)0 ) );
              enc.serializeOctetString( targetip );
        }

        enc.serializeOctetString (path );
        
        enc.finishedBy( seq_nr );
    }
    
    public void    deserialize( Decoder dec )  throws FStruException 
    {
        int seq_nr = dec.deserializeSequence( );
        action = dec.deserializeOctetString ( );
        
        id = dec.deserializeOctetString ( );
        
        sourceip = dec.deserializeOctetString ( );
        
        // targetip is read only when isNextOptional reports false for that tag. Otherwise it keeps
        // its current value, which is null on a fresh object, and decoding goes straight on to
        // path.
        if( !dec.isNextOptional( Decoder.buildTag( (short)2, (byte)0 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( (short)2, (byte)0 ) );
            targetip = dec.deserializeOctetString();
        }

        path = dec.deserializeOctetString ( );
        
        dec.finishedBy( seq_nr );
    }
    
    public void    print( PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");

        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print ("action = ");
        os.print(FStruFormat.convertToString(action));
        os.println(',');

        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print ("id = ");
        os.print(FStruFormat.convertToString(id));
        os.println(',');

        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print ("sourceip = ");
        os.print(FStruFormat.convertToString(sourceip));
        os.println(',');

        // An absent targetip produces no line at all, so the dump has four or five field lines.
        if( targetip != null )
        {
                for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
                os.print( "targetip = " );
        os.print(FStruFormat.convertToString(targetip));
                os.println(',');
        }

        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print ("path = ");
        os.print(FStruFormat.convertToString(path));
        os.println();

        for( int ii=0; ii<indent; ++ii ) os.print( ' ' );
        os.print( '}' );
    }
    public void    print( PrintStream os )
    {
        print( os, 0 );
    }
    
    @Override
    public String toString()
    {
        // Prints at indent 0 into memory. close flushes the PrintStream, and the bytes become text
        // in the platform default charset, ending at '}' with no trailing newline.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
    
        PrintStream ps = new PrintStream( baos );
    
        print( ps );
    
        ps.close();
    
        return baos.toString();
    }

}
