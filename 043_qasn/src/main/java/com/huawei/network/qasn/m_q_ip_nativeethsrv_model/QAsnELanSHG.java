/*
 * Holds a group ID, a QAsnUniResIDList of members and an operation type, and converts them to and
 * from the fstru encoded form in that fixed order. All three fields are required, so nothing is
 * tagged or skipped. deserialize must read the items in the order serialize writes them, and print
 * emits them in that same order.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnELanSHG
    implements FStruct
{
    /**
     * -1 until set or decoded; always encoded.
     */
    public int             groupID = -1;
    /**
     * Starts as an empty list so serialize, deserialize and print can use it directly; deserialize
     * fills this existing instance.
     */
    public QAsnUniResIDList   groupMembers = new QAsnUniResIDList();
    public int             iOperType = -1;

    public QAsnELanSHG()
    {
    }

    /**
     * groupMembers gets a new list instance from QAsnUniResIDList's copy constructor, so this
     * object and aOther never hold the same list.
     */
    public QAsnELanSHG(QAsnELanSHG aOther)
    {
        groupID = aOther.groupID;
        groupMembers = new QAsnUniResIDList(aOther.groupMembers);
        iOperType = aOther.iOperType;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int _sequenceStartPos = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf(groupID));
        groupMembers.serialize(enc);
        enc.serializeInteger( BigInteger.valueOf(iOperType));
        enc.finishedBy( _sequenceStartPos );
    }

    /**
     * A null integer from the decoder leaves the field at its earlier value, -1 on a fresh object,
     * and intValue keeps only the low 32 bits of values past the int range.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int _sequenceStartPos = dec.deserializeSequence();
        BigInteger groupIDBI = dec.deserializeInteger();
        if( null != groupIDBI )
        {
            groupID = groupIDBI.intValue();
        }
        groupMembers.deserialize(dec);
        BigInteger iOperTypeBI = dec.deserializeInteger();
        if( null != iOperTypeBI )
        {
            iOperType = iOperTypeBI.intValue();
        }
        dec.finishedBy( _sequenceStartPos );
    }

    /**
     * Prints each field on its own line at aIndent + 2 spaces, with commas after all fields but
     * iOperType, then the closing brace at aIndent with no trailing newline.
     */
    public void print( PrintStream aOut, int aIndent)
    {
        int i_prtQAsnELanSHG;
        aOut.println( "{ -- SEQUENCE --" );
        for( i_prtQAsnELanSHG = 0; i_prtQAsnELanSHG < (aIndent + 2); i_prtQAsnELanSHG++ ) aOut.print( ' ' );
        aOut.print( "groupID = " );
        aOut.print( groupID );
        aOut.println( ',' );
        for( i_prtQAsnELanSHG = 0; i_prtQAsnELanSHG < (aIndent + 2); i_prtQAsnELanSHG++ ) aOut.print( ' ' );
        aOut.print( "groupMembers = " );
        groupMembers.print(aOut, (aIndent + 2));
        aOut.println( ',' );
        for( i_prtQAsnELanSHG = 0; i_prtQAsnELanSHG < (aIndent + 2); i_prtQAsnELanSHG++ ) aOut.print( ' ' );
        aOut.print( "iOperType = " );
        aOut.print( iOperType );
        aOut.println();
        for( i_prtQAsnELanSHG = 0; i_prtQAsnELanSHG < aIndent; i_prtQAsnELanSHG++ ) aOut.print( ' ' );
        aOut.print( '}' );
    }

    public void print( PrintStream aOut )
    {
        print( aOut, 0 );
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
