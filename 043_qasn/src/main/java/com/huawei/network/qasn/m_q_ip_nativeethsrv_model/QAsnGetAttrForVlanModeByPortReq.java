/*
 * Pairs a list of per-port VLAN-mode attribute entries with an optional poExAttrList, encoded as
 * one sequence. serialize always writes portList first, then writes poExAttrList under tag 0 only
 * when it is non-null. deserialize reads the list and then checks for that tag, leaving
 * poExAttrList untouched when the tag is absent. print and the copy constructor follow the same
 * presence rule.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAttrForVlanModeByPortReq
    implements FStruct
{
    /**
     * Always present and starts empty; deserialize appends decoded entries to this instance, so
     * decoding into an object whose list is already filled keeps the old entries.
     */
    public QAsnAttrForVlanModeList  portList = new QAsnAttrForVlanModeList();
    public QAsnNVSList    poExAttrList = null;

    public QAsnGetAttrForVlanModeByPortReq()
    {
    }

    /**
     * The new portList is a separate list that shares its QAsnAttrForVlanMode entries with
     * aOther's, because the list copy constructor adds the same element objects.
     */
    public QAsnGetAttrForVlanModeByPortReq( QAsnGetAttrForVlanModeByPortReq aOther )
    {
        portList = new QAsnAttrForVlanModeList( aOther.portList );
        if( aOther.poExAttrList != null )
        {
            poExAttrList = new QAsnNVSList( aOther.poExAttrList );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int _sequenceStartPos = enc.serializeSequence();
        portList.serialize(enc);
        if( poExAttrList != null )
        {
            // The decoder checks this same tag number, 0, to decide whether poExAttrList follows
            // portList.
            enc.setNextImplicit( Encoder.buildTag( 2,0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy( _sequenceStartPos );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int _sequenceStartPos = dec.deserializeSequence();
        portList.deserialize(dec);
        if( !dec.isNextOptional( Decoder.buildTag( 2,0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag( 2,0) );
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy( _sequenceStartPos );
    }

    public void print( PrintStream aOut, int aIndent )
    {
        int i_prtQAsnGetAttrForVlanModeByPortReq;
        aOut.println( "{ -- SEQUENCE --" );
        for( i_prtQAsnGetAttrForVlanModeByPortReq = 0; i_prtQAsnGetAttrForVlanModeByPortReq < (aIndent + 2); i_prtQAsnGetAttrForVlanModeByPortReq++ ) aOut.print( ' ');
        aOut.print( "portList = " );
        portList.print(aOut, (aIndent + 2) );
        aOut.println( ',' );
        // When poExAttrList is null, the portList line keeps its trailing comma and the closing
        // brace follows on the next line.
        if( poExAttrList != null )
        {
            for( i_prtQAsnGetAttrForVlanModeByPortReq = 0; i_prtQAsnGetAttrForVlanModeByPortReq < (aIndent + 2); i_prtQAsnGetAttrForVlanModeByPortReq++ ) aOut.print( ' ');
            aOut.print( "poExAttrList = " );
            poExAttrList.print(aOut, (aIndent + 2) );
            aOut.println( );
        }
        for( i_prtQAsnGetAttrForVlanModeByPortReq = 0; i_prtQAsnGetAttrForVlanModeByPortReq < aIndent; i_prtQAsnGetAttrForVlanModeByPortReq++ ) aOut.print( ' ');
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
