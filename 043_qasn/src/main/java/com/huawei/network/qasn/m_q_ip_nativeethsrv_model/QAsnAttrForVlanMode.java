/*
 * Holds one port's VLAN-mode attributes and converts them to and from the fstru encoded form,
 * along with an indented text dump. serialize writes a sequence holding the port index and
 * direction, then each non-null optional field under its own tag number, 0 to 4. deserialize reads
 * the same items in the same order, so the two methods must change together. A null field is an
 * absent optional field, and print and the copy constructor follow the same presence rule.
 * toString sends print's output through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAttrForVlanMode
    implements FStruct
{
    /**
     * Required field; it starts as an empty instance so serialize, deserialize and print can use
     * it without a null check.
     */
    public QAsnPortIndex  portIndex = new QAsnPortIndex();
    /**
     * Required; -1 only until set or decoded, and it is always encoded because a primitive cannot
     * be absent.
     */
    public int            portDirection = -1;
    /**
     * Optional: null means the field is neither encoded nor printed, and the boxed type keeps
     * absence distinct from a value of zero.
     */
    public Integer        portTag = null;
    public Integer        portEcapType = null;
    public Integer        portUsed = null;
    /**
     * Optional lists, null when absent; serialize tags vlanList with 3 and poExAttrList with 4.
     */
    public QAsnTinyIntList   vlanList = null;
    public QAsnNVSList    poExAttrList = null;

    public QAsnAttrForVlanMode()
    {
    }

    /**
     * Integer values are immutable, so sharing them is enough, while portIndex and the two lists
     * get new instances from their own copy constructors, so this object never holds the same
     * portIndex or list instance as aOther.
     */
    public QAsnAttrForVlanMode( QAsnAttrForVlanMode aOther )
    {
        portIndex = new QAsnPortIndex( aOther.portIndex );
        portDirection = aOther.portDirection;
        if( aOther.portTag != null )
        {
            portTag = aOther.portTag;
        }

        if( aOther.portEcapType != null )
        {
            portEcapType = aOther.portEcapType;
        }

        if( aOther.portUsed != null )
        {
            portUsed = aOther.portUsed;
        }

        if( aOther.vlanList != null )
        {
            vlanList = new QAsnTinyIntList( aOther.vlanList );
        }

        if( aOther.poExAttrList != null )
        {
            poExAttrList = new QAsnNVSList( aOther.poExAttrList );
        }
    }

    /**
     * The decoder expects portIndex, then portDirection, then the optional fields in tag order 0
     * to 4; moving a step here without the matching step in deserialize breaks decoding.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        // The start position returned here is handed to finishedBy at the end to close this
        // sequence.
        int _sequenceStartPos = enc.serializeSequence();
        portIndex.serialize(enc);
        enc.serializeInteger( BigInteger.valueOf(portDirection));
        if( portTag != null )
        {
            // setNextImplicit is called just before the value it applies to, so each optional
            // field carries its own tag number (0 for portTag) and the decoder can tell which ones
            // are present.
            enc.setNextImplicit( Encoder.buildTag( 2,0));
            enc.serializeInteger( BigInteger.valueOf(portTag.intValue()));
        }
        if( portEcapType != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2,1));
            enc.serializeInteger( BigInteger.valueOf(portEcapType.intValue()));
        }
        if( portUsed != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2,2));
            enc.serializeInteger( BigInteger.valueOf(portUsed.intValue()));
        }
        if( vlanList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2,3));
            vlanList.serialize(enc);
        }
        if( poExAttrList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2,4));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy( _sequenceStartPos );
    }

    /**
     * Reads into this object's existing fields; optional fields missing from the input keep
     * whatever value they had, so decode into a fresh instance to get null for absent ones.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int _sequenceStartPos = dec.deserializeSequence();
        portIndex.deserialize(dec);
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5; a
        // null result leaves portDirection at its earlier value, -1 on a fresh object.
        BigInteger portDirectionBI = dec.deserializeInteger();
        if( null != portDirectionBI )
        {
            portDirection = portDirectionBI.intValue();
        }
        // The field is read only when isNextOptional returns false for its tag; the same test with
        // tags 1 to 4 guards the later fields.
        if( !dec.isNextOptional( Decoder.buildTag( 2,0)))
        {
            // Set to 0 first, so a null integer from the decoder still leaves the field present
            // with value 0.
            portTag = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag( 2,0) );
            BigInteger portTagBI = dec.deserializeInteger();
            if( null != portTagBI )
            {
                portTag = portTagBI.intValue();
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2,1)))
        {
            portEcapType = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag( 2,1) );
            BigInteger portEcapTypeBI = dec.deserializeInteger();
            if( null != portEcapTypeBI )
            {
                portEcapType = portEcapTypeBI.intValue();
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2,2)))
        {
            portUsed = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag( 2,2) );
            BigInteger portUsedBI = dec.deserializeInteger();
            if( null != portUsedBI )
            {
                portUsed = portUsedBI.intValue();
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2,3)))
        {
            vlanList = new QAsnTinyIntList();
            dec.setNextImplicit( Decoder.buildTag( 2,3) );
            vlanList.deserialize(dec);
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2,4)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag( 2,4) );
            poExAttrList.deserialize(dec);
        }
        // Closes the sequence opened above, using the saved start position.
        dec.finishedBy( _sequenceStartPos );
    }

    /**
     * Writes a brace block: each field goes on its own line indented aIndent + 2 spaces, and
     * nested values are printed at that deeper indent. The closing brace sits at aIndent with no
     * newline after it, so the caller decides what follows. With aIndent 0, a field line is two
     * spaces then portDirection = -1 and a comma.
     */
    public void print( PrintStream aOut, int aIndent )
    {
        int i_prtQAsnAttrForVlanMode;
        aOut.println( "{ -- SEQUENCE --" );
        for( i_prtQAsnAttrForVlanMode = 0; i_prtQAsnAttrForVlanMode < (aIndent + 2); i_prtQAsnAttrForVlanMode++ ) aOut.print( ' ');
        aOut.print( "portIndex = " );
        portIndex.print(aOut, (aIndent + 2) );
        aOut.println( ',' );
        for( i_prtQAsnAttrForVlanMode = 0; i_prtQAsnAttrForVlanMode < (aIndent + 2); i_prtQAsnAttrForVlanMode++ ) aOut.print( ' ');
        aOut.print( "portDirection = " );
        aOut.print( portDirection );
        aOut.println( ',' );
        if( portTag != null )
        {
            for( i_prtQAsnAttrForVlanMode = 0; i_prtQAsnAttrForVlanMode < (aIndent + 2); i_prtQAsnAttrForVlanMode++ ) aOut.print( ' ');
            aOut.print( "portTag = " );
            aOut.print( portTag.toString());
            aOut.println( ',' );
        }
        if( portEcapType != null )
        {
            for( i_prtQAsnAttrForVlanMode = 0; i_prtQAsnAttrForVlanMode < (aIndent + 2); i_prtQAsnAttrForVlanMode++ ) aOut.print( ' ');
            aOut.print( "portEcapType = " );
            aOut.print( portEcapType.toString());
            aOut.println( ',' );
        }
        if( portUsed != null )
        {
            for( i_prtQAsnAttrForVlanMode = 0; i_prtQAsnAttrForVlanMode < (aIndent + 2); i_prtQAsnAttrForVlanMode++ ) aOut.print( ' ');
            aOut.print( "portUsed = " );
            aOut.print( portUsed.toString());
            aOut.println( ',' );
        }
        if( vlanList != null )
        {
            for( i_prtQAsnAttrForVlanMode = 0; i_prtQAsnAttrForVlanMode < (aIndent + 2); i_prtQAsnAttrForVlanMode++ ) aOut.print( ' ');
            aOut.print( "vlanList = " );
            vlanList.print(aOut, (aIndent + 2) );
            aOut.println( ',' );
        }
        if( poExAttrList != null )
        {
            for( i_prtQAsnAttrForVlanMode = 0; i_prtQAsnAttrForVlanMode < (aIndent + 2); i_prtQAsnAttrForVlanMode++ ) aOut.print( ' ');
            aOut.print( "poExAttrList = " );
            poExAttrList.print(aOut, (aIndent + 2) );
            // The last optional field ends with a bare newline instead of a comma.
            aOut.println( );
        }
        for( i_prtQAsnAttrForVlanMode = 0; i_prtQAsnAttrForVlanMode < aIndent; i_prtQAsnAttrForVlanMode++ ) aOut.print( ' ');
        aOut.print( '}' );
    }

    public void print( PrintStream aOut )
    {
        print( aOut, 0 );
    }

    /**
     * Captures print output in a byte buffer and converts it to a String with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
   }
}
