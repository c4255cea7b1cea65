/*
 * Pairs a QAsnSingleReturn result with a list of per-port VLAN-mode attribute entries and an
 * optional poExAttrList, encoded in that order as one sequence. errCode and portVlanModeList are
 * always written. poExAttrList is written under tag 0 only when non-null, and read only when the
 * decoder finds that tag next. deserialize fills the existing errCode and list instances, so
 * decoding into a fresh object avoids leftover entries.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAttrForVlanModeByPortRsp
    implements FStruct
{
    /**
     * Starts as an empty instance so this required field can be encoded, decoded into and printed
     * without a null check.
     */
    public QAsnSingleReturn errCode = new QAsnSingleReturn();
    /**
     * Required and non-null by default; decoded entries are appended to this instance.
     */
    public QAsnAttrForVlanModeList  portVlanModeList = new QAsnAttrForVlanModeList();
    /**
     * Optional; null means it is not encoded or printed.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsnGetAttrForVlanModeByPortRsp()
    {
    }

    /**
     * errCode and portVlanModeList get new instances from their copy constructors, but the
     * VLAN-mode entries inside the list are the same objects as in aOther.
     */
    public QAsnGetAttrForVlanModeByPortRsp( QAsnGetAttrForVlanModeByPortRsp aOther )
    {
        errCode = new QAsnSingleReturn( aOther.errCode );
        portVlanModeList = new QAsnAttrForVlanModeList( aOther.portVlanModeList );
        if( aOther.poExAttrList != null )
        {
            poExAttrList = new QAsnNVSList( aOther.poExAttrList );
        }
    }

    /**
     * The order errCode, portVlanModeList, then tagged poExAttrList must match deserialize
     * exactly, since the decoder reads the items in sequence.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        int _sequenceStartPos = enc.serializeSequence();
        errCode.serialize(enc);
        portVlanModeList.serialize(enc);
        if( poExAttrList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2,0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy( _sequenceStartPos );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int _sequenceStartPos = dec.deserializeSequence();
        errCode.deserialize(dec);
        portVlanModeList.deserialize(dec);
        // If the next item does not carry tag 0, poExAttrList keeps its prior value (null on a
        // fresh object) and the sequence is closed.
        if( !dec.isNextOptional( Decoder.buildTag( 2,0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag( 2,0) );
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy( _sequenceStartPos );
    }

    /**
     * With aIndent 0 and no poExAttrList, the output is the opening line, then errCode and
     * portVlanModeList lines, each indented two spaces and ending in a comma, then a closing brace
     * at column 0 with no newline.
     */
    public void print( PrintStream aOut, int aIndent )
    {
        int i_prtQAsnGetAttrForVlanModeByPortRsp;
        aOut.println( "{ -- SEQUENCE --" );
        for( i_prtQAsnGetAttrForVlanModeByPortRsp = 0; i_prtQAsnGetAttrForVlanModeByPortRsp < (aIndent + 2); i_prtQAsnGetAttrForVlanModeByPortRsp++ ) aOut.print( ' ');
        aOut.print( "errCode = " );
        errCode.print(aOut, (aIndent + 2) );
        aOut.println( ',' );
        for( i_prtQAsnGetAttrForVlanModeByPortRsp = 0; i_prtQAsnGetAttrForVlanModeByPortRsp < (aIndent + 2); i_prtQAsnGetAttrForVlanModeByPortRsp++ ) aOut.print( ' ');
        aOut.print( "portVlanModeList = " );
        portVlanModeList.print(aOut, (aIndent + 2) );
        aOut.println( ',' );
        if( poExAttrList != null )
        {
            for( i_prtQAsnGetAttrForVlanModeByPortRsp = 0; i_prtQAsnGetAttrForVlanModeByPortRsp < (aIndent + 2); i_prtQAsnGetAttrForVlanModeByPortRsp++ ) aOut.print( ' ');
            aOut.print( "poExAttrList = " );
            poExAttrList.print(aOut, (aIndent + 2) );
            aOut.println( );
        }
        for( i_prtQAsnGetAttrForVlanModeByPortRsp = 0; i_prtQAsnGetAttrForVlanModeByPortRsp < aIndent; i_prtQAsnGetAttrForVlanModeByPortRsp++ ) aOut.print( ' ');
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
