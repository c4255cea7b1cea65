/*
 * Encodes and decodes a PW OAM change record as a sequence of two required parts, the PW resource
 * ID and the new OAM attributes, followed by two optional parts, an integer deploy status and an
 * error-info result. The optional parts carry implicit tags built from (2, 0) and (2, 1) and are
 * written only when non-null, and deserialize checks the same tags in the same order. print uses
 * the same presence rules for text output, and toString captures print in a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An OAM change on a PW: the PW key, the new OAM attributes, the deploy status and the result of
 * the change.
 */
public class QAsnPwe3ModifyPwOam implements FStruct
{
    public QAsnUniResID pwKey = new QAsnUniResID();
    public QAsnPwOamAttr newPwOamAttr = new QAsnPwOamAttr();
    /**
     * Null means absent; a set value is encoded as an integer.
     */
    public Integer poDeployStatus = null;
    public QAsnErrInfo poResult = null;

    public QAsnPwe3ModifyPwOam()
    {
    }

    /**
     * Integer is immutable, so sharing the reference is enough. The other structures are rebuilt
     * through their copy constructors, and a null poResult stays null.
     */
    public QAsnPwe3ModifyPwOam( QAsnPwe3ModifyPwOam arg )
    {
        pwKey = new QAsnUniResID( arg.pwKey );
        newPwOamAttr = new QAsnPwOamAttr( arg.newPwOamAttr );
        poDeployStatus = arg.poDeployStatus;
        if( arg.poResult != null )
        {
            poResult = new QAsnErrInfo( arg.poResult );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        pwKey.serialize( enc );
        newPwOamAttr.serialize( enc );
        if( poDeployStatus != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            // The encoder takes a BigInteger, so the int value is converted first.
            enc.serializeInteger( BigInteger.valueOf( poDeployStatus.intValue()) );
        }
        if( poResult != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            poResult.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pwKey.deserialize( dec );
        newPwOamAttr.deserialize( dec );
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            BigInteger poDeployStatusValue = dec.deserializeInteger();
            if( null != poDeployStatusValue )
            {
                // intValue keeps only the low 32 bits, so a value outside the int range wraps; for
                // example, 2^32 + 5 becomes 5. A null result from the decoder leaves
                // poDeployStatus unchanged.
                poDeployStatus = Integer.valueOf( poDeployStatusValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            poResult = new QAsnErrInfo();
            poResult.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // pwKey and newPwOamAttr always print, so the flag is cleared up front and the comma
        // between them is always written. Each optional field then adds a comma before itself only
        // when it is printed.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "pwKey = " );
        pwKey.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "newPwOamAttr = " );
        newPwOamAttr.print( os, indent+2 );
        if( poDeployStatus != null )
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
            os.print( "poDeployStatus = " );
            // Printed through print(Object), which writes the Integer in decimal.
            os.print( poDeployStatus );
        }
        if( poResult != null )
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
            os.print( "poResult = " );
            poResult.print( os, indent+2 );
        }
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
