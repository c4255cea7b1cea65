/*
 * Names a tunnel policy by NE ID and policy-name bytes, and can carry two optional components: an
 * operation result and an integer mask. serialize writes neID and the name, then each optional
 * component only when it is non-null, tagged 0 and 1 under class 2. deserialize checks for those
 * tags in the same order and leaves a field null when its tag is absent. print follows the same
 * optional logic, and toString captures its output.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Names a tunnel policy: the NE ID and the policy name, with the optional result of an operation
 * on it and the optional operation flags of a composite change ([1]).
 */
public class QAsnTnlPolicyKey implements FStruct
{
    public int neID = -1;
    public byte[] strTnlPolicyName;
    /**
     * null means absent: a null optional component is neither encoded nor printed.
     */
    public QAsnSingleReturn poOperResult = null;
    public Integer poCompOperMask = null;

    public QAsnTnlPolicyKey()
    {
    }

    public QAsnTnlPolicyKey( QAsnTnlPolicyKey arg )
    {
        neID = arg.neID;
        // arg.strTnlPolicyName must be non-null, because its length is read; the copy gets its own
        // array.
        strTnlPolicyName = new byte[arg.strTnlPolicyName.length];
        System.arraycopy( arg.strTnlPolicyName, 0, strTnlPolicyName, 0, arg.strTnlPolicyName.length );
        if( arg.poOperResult != null )
        {
            poOperResult = new QAsnSingleReturn( arg.poOperResult );
        }
        // Integer is immutable, so the mask can be shared with arg.
        poCompOperMask = arg.poCompOperMask;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeOctetString( strTnlPolicyName );
        if( poOperResult != null )
        {
            // Each implicit tag is set right before the value it labels, and the order, tag 0 then
            // tag 1, has to match deserialize.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            poOperResult.serialize( enc );
        }
        if( poCompOperMask != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            enc.serializeInteger( BigInteger.valueOf( poCompOperMask ));
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            neID = neIDValue.intValue();
        }
        strTnlPolicyName = dec.deserializeOctetString();
        // The result is read only when isNextOptional returns false for tag 0; otherwise
        // poOperResult keeps its current value, which is null on a new object.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            poOperResult = new QAsnSingleReturn();
            poOperResult.deserialize( dec );
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            // intValue keeps only the low 32 bits of the decoded integer before it is boxed.
            poCompOperMask = dec.deserializeInteger().intValue();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "neID = " );
        os.print( neID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strTnlPolicyName = " );
        os.print( FStruFormat.convertToString( strTnlPolicyName ));
        if( poOperResult != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poOperResult = " );
            poOperResult.print( os, indent+2 );
        }
        if( poCompOperMask != null )
        {
            // This comma is unconditional because the name line always precedes it.
            os.println( ',' );
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poCompOperMask = " );
            os.print( poCompOperMask );
        }
        // With both optional fields set at indent 0 the lines are '  neID = 3,', '
        // strTnlPolicyName = …,', '  poOperResult = …,', '  poCompOperMask = 1', then a newline
        // and '}'.
        if( !nonePrinted )
        {
            os.println();
        }
        for( ii=0; ii < indent; ii++ )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
