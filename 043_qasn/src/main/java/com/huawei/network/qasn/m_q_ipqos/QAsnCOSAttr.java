/*
 * Holds a COS's type, its single priority and its list of attribute/priority pairs, and encodes
 * them as one sequence through the fstru Encoder and Decoder. serialize and deserialize must visit
 * the three fields in the same order, costype, then simplePri, then attrList, or the decoded
 * values land in the wrong fields. print lays the fields out as indented text, and toString
 * captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_ipbase.QAsnAttrValueList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The settings of a COS: its type, the single priority used by type 1 and the attribute/priority
 * pairs used by the other types.
 */
public class QAsnCOSAttr implements FStruct
{
    /**
     * Both integers start at -1, and a field for which the decoder returns null keeps its current
     * value, so a fresh object keeps -1.
     */
    public int costype = -1;
    public int simplePri = -1;
    public QAsnAttrValueList attrList = new QAsnAttrValueList();

    public QAsnCOSAttr()
    {
    }

    public QAsnCOSAttr( QAsnCOSAttr arg )
    {
        costype = arg.costype;
        simplePri = arg.simplePri;
        attrList = new QAsnAttrValueList( arg.attrList );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The number returned here must be passed to finishedBy after the last field, so that the
        // sequence opened here is the one that gets closed.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( costype ) );
        enc.serializeInteger( BigInteger.valueOf( simplePri ) );
        attrList.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger costypeValue = dec.deserializeInteger();
        if( null != costypeValue )
        {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) is stored as
            // 5.
            costype = costypeValue.intValue();
        }
        BigInteger simplePriValue = dec.deserializeInteger();
        if( null != simplePriValue )
        {
            simplePri = simplePriValue.intValue();
        }
        attrList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    /**
     * Each field goes on its own line behind indent plus two spaces, with the nested list printed
     * at indent+2. The closing brace sits behind indent spaces with no newline, so the caller
     * decides what follows it.
     */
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
        os.print( "costype = " );
        os.print( costype );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "simplePri = " );
        os.print( simplePri );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "attrList = " );
        attrList.print( os, indent+2 );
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

    /**
     * Runs print at indent 0 into an in-memory buffer and turns the bytes into a string with the
     * platform's default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
