/*
 * Holds one tunnel record as a flat set of public fields and converts it to and from a tagged
 * sequence through the FStruct Encoder and Decoder. It also offers a deep-ish copy constructor and
 * an indented text dump. Twenty elements are always encoded: the nested tunnel key followed by
 * nineteen integer or octet-string values. Twenty-four nullable fields are encoded only when
 * non-null, each under its own implicit tag (2, n), with n running from 0 to 23. serialize and
 * deserialize must walk the elements in exactly the same order, because the decoder matches values
 * by position and by those optional tags. print and toString read the same fields in that order
 * and skip null optionals just as the encoder does.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Implements FStruct by supplying serialize, deserialize and print. Mandatory elements live in
 * primitive ints and byte arrays. Optional ones live in boxed Integer, byte[] or nested objects,
 * where null means the element is absent.
 */
public class QAsnTunnelBase implements FStruct
{
    /**
     * Created eagerly so deserialize can decode into it in place and serialize can write it
     * without a null check. It is always the first element inside the sequence.
     */
    public QAsnUniResID oTunnelKey = new QAsnUniResID();

    /**
     * Optional element under tag (2, 0). Unlike the other optionals, it sits between the key and
     * iTransportType, so encoder, decoder and print all handle it before any mandatory integer.
     */
    public Integer poVrID = null;

    /**
     * Mandatory integers start at -1, and serialize writes them unconditionally, so a never-filled
     * instance encodes -1 for each. deserialize overwrites them only when the decoder returns a
     * non-null value.
     */
    public int iTransportType = -1;

    public int iSignalType = -1;

    /**
     * Mandatory octet strings start null. The copy constructor reads their length directly, so the
     * source must have all six set (strIngressLsrID, strEgressLsrID, strTunnelName, iNextHop,
     * strDescription, strDestinationIP) or it throws NullPointerException.
     */
    public byte[] strIngressLsrID;

    public byte[] strEgressLsrID;

    public int iTunnelID = -1;

    public byte[] strTunnelName;

    public int iPosition = -1;

    /**
     * A byte array, encoded, copied and printed as an octet string between iPosition and
     * iBindingTnlIf, like the other mandatory byte arrays.
     */
    public byte[] iNextHop;

    public int iBindingTnlIf = -1;

    public byte[] strDescription;

    public byte[] strDestinationIP;

    public int iMask = -1;

    public int iEnableStatus = -1;

    public int iRunStatus = -1;

    public int iCommit = -1;

    public int iDeployStatus = -1;

    public int iFRRStatus = -1;

    public int iPolicyBinding = -1;

    public int iBackupStatus = -1;

    /**
     * From here on every field is optional: null means the element is left out of the encoding and
     * out of print. userLabel takes tag (2, 1).
     */
    public byte[] userLabel = null;

    /**
     * poOperMask takes tag (2, 2). Tag numbers follow declaration order, and that order is the one
     * serialize, deserialize and print all use.
     */
    public Integer poOperMask = null;

    /**
     * Nested error-info object under tag (2, 3). The copy constructor copies it through its own
     * copy constructor instead of sharing the reference.
     */
    public QAsnErrInfo poOperResult = null;

    public Integer poDirection = null;

    public byte[] poTunnelAliasName = null;

    /**
     * Nested address under tag (2, 6), copied through its own copy constructor like poOperResult.
     */
    public QAsnAddress poTnlIfIP = null;

    public Integer poRerouterStatus = null;

    /**
     * Nested name-value list under tag (2, 8). It is copied through its own copy constructor and
     * printed through its own print with the indent raised by two.
     */
    public QAsnNVSList poExAttrList = null;

    public Integer poLoadBalanceWeight = null;

    /**
     * Octet string under tag (2, 10), the last optional before the block that starts at
     * poControlMode.
     */
    public byte[] postrNetTunnelName = null;
    
    /**
     * Fields from poControlMode to poInportCheck take tags (2, 11) through (2, 19) in the order
     * declared. poStrTnlDescription is the only byte array among them.
     */
    public Integer poControlMode = null;
    public Integer poMTU = null;
    public Integer poStackableFlag = null;
    public Integer poSplitTunnel = null;
    public Integer poDelegateSouthProtocolType = null;
    public Integer poRemoteLabel = null;
    public Integer poLock = null;
    public byte[] poStrTnlDescription = null;
    public Integer poInportCheck = null;
    /**
     * Optional IPv6 identifiers under tags (2, 20) and (2, 21). They are separate fields from the
     * mandatory strIngressLsrID and strEgressLsrID, which are always encoded.
     */
    public byte[] strIPv6IngressLsrID = null;
	public byte[] strIPv6EgressLsrID = null;
	/**
	 * The last two optionals, under tags (2, 22) and (2, 23). poAssociationId is also the last
	 * field print writes and the only one printed without a trailing comma.
	 */
	public Integer poTunnelType = null;
    public Integer poAssociationId = null;
    
    /**
     * Leaves every field at its declared default: a new key, -1 in each mandatory int, and null in
     * every byte array and optional field. Run deserialize on it, or fill the six mandatory byte
     * arrays, before passing it to the copy constructor.
     */
    public QAsnTunnelBase()
    {

    }

    /**
     * Builds a copy whose byte arrays and nested objects are newly allocated, so writing into the
     * copy's arrays does not touch the source. Optionals that are null in the source stay null
     * here, because the field initializers already set them to null. oInstance itself must be
     * non-null.
     */
    public QAsnTunnelBase( QAsnTunnelBase oInstance )
    {
        // The key is copied through its own copy constructor rather than shared.
        oTunnelKey = new QAsnUniResID( oInstance.oTunnelKey );
        if ( null != oInstance.poVrID )
        {
            poVrID = oInstance.poVrID;
        }
        // Primitive ints are copied by value, including the -1 default when the source never set
        // them.
        iTransportType = oInstance.iTransportType;
        iSignalType = oInstance.iSignalType;
        // Each mandatory array is copied as a new array of the same length filled by
        // System.arraycopy; an empty source array gives an empty copy. There is no null check, so
        // a source whose array was never set throws here, leaving the later fields uncopied.
        strIngressLsrID = new byte[oInstance.strIngressLsrID.length];
        System.arraycopy( oInstance.strIngressLsrID, 0, strIngressLsrID, 0, oInstance.strIngressLsrID.length );
        strEgressLsrID = new byte[oInstance.strEgressLsrID.length];
        System.arraycopy( oInstance.strEgressLsrID, 0, strEgressLsrID, 0, oInstance.strEgressLsrID.length );
        iTunnelID = oInstance.iTunnelID;
        strTunnelName = new byte[oInstance.strTunnelName.length];
        System.arraycopy( oInstance.strTunnelName, 0, strTunnelName, 0, oInstance.strTunnelName.length );
        iPosition = oInstance.iPosition;
        iNextHop = new byte[oInstance.iNextHop.length];
        System.arraycopy( oInstance.iNextHop, 0, iNextHop, 0, oInstance.iNextHop.length );
        iBindingTnlIf = oInstance.iBindingTnlIf;
        strDescription = new byte[oInstance.strDescription.length];
        System.arraycopy( oInstance.strDescription, 0, strDescription, 0, oInstance.strDescription.length );
        strDestinationIP = new byte[oInstance.strDestinationIP.length];
        System.arraycopy( oInstance.strDestinationIP, 0, strDestinationIP, 0, oInstance.strDestinationIP.length );
        iMask = oInstance.iMask;
        iEnableStatus = oInstance.iEnableStatus;
        iRunStatus = oInstance.iRunStatus;
        iCommit = oInstance.iCommit;
        iDeployStatus = oInstance.iDeployStatus;
        iFRRStatus = oInstance.iFRRStatus;
        iPolicyBinding = oInstance.iPolicyBinding;
        iBackupStatus = oInstance.iBackupStatus;
        // Optional arrays are copied only when present. A null source leaves the field at its null
        // initializer.
        if ( null != oInstance.userLabel )
        {
            userLabel = new byte[oInstance.userLabel.length];
            System.arraycopy( oInstance.userLabel, 0, userLabel, 0, oInstance.userLabel.length );
        }

        // Boxed Integer optionals share the source's reference; since Integer is immutable,
        // neither object can change the other's value through it.
        if ( null != oInstance.poOperMask )
        {
            poOperMask = oInstance.poOperMask;
        }

        if ( null != oInstance.poOperResult )
        {
            poOperResult = new QAsnErrInfo( oInstance.poOperResult );
        }

        if ( null != oInstance.poDirection )
        {
            poDirection = oInstance.poDirection;
        }

        if ( null != oInstance.poTunnelAliasName )
        {
            poTunnelAliasName = new byte[oInstance.poTunnelAliasName.length];
            System.arraycopy( oInstance.poTunnelAliasName, 0, poTunnelAliasName, 0, oInstance.poTunnelAliasName.length );
        }

        if ( null != oInstance.poTnlIfIP )
        {
            poTnlIfIP = new QAsnAddress( oInstance.poTnlIfIP );
        }

        if ( null != oInstance.poRerouterStatus )
        {
            poRerouterStatus = oInstance.poRerouterStatus;
        }

        if ( null != oInstance.poExAttrList )
        {
            poExAttrList = new QAsnNVSList( oInstance.poExAttrList );
        }

        if ( null != oInstance.poLoadBalanceWeight )
        {
            poLoadBalanceWeight = oInstance.poLoadBalanceWeight;
        }

        if ( null != oInstance.postrNetTunnelName )
        {
            postrNetTunnelName = new byte[oInstance.postrNetTunnelName.length];
            System.arraycopy( oInstance.postrNetTunnelName, 0, postrNetTunnelName, 0,
                    oInstance.postrNetTunnelName.length );
        }
        
        // The remaining optionals, through poAssociationId, follow the same rule: Integers are
        // shared and byte arrays get fresh copies, each only when non-null in the source.
        if ( null != oInstance.poControlMode )
        {
        	poControlMode = oInstance.poControlMode;
        }
        if ( null != oInstance.poMTU )
        {
        	poMTU = oInstance.poMTU;
        }
        if ( null != oInstance.poStackableFlag )
        {
        	poStackableFlag = oInstance.poStackableFlag;
        }
        if ( null != oInstance.poSplitTunnel )
        {
        	poSplitTunnel = oInstance.poSplitTunnel;
        }
        if ( null != oInstance.poDelegateSouthProtocolType )
        {
        	poDelegateSouthProtocolType = oInstance.poDelegateSouthProtocolType;
        }
        if ( null != oInstance.poRemoteLabel )
        {
        	poRemoteLabel = oInstance.poRemoteLabel;
        }
        if ( null != oInstance.poLock )
        {
        	poLock = oInstance.poLock;
        }
        // poStrTnlDescription is the only byte array in this block, and it gets the same
        // length-then-arraycopy copy as userLabel.
        if ( null != oInstance.poStrTnlDescription )
        {
        	poStrTnlDescription = new byte[oInstance.poStrTnlDescription.length];
            System.arraycopy( oInstance.poStrTnlDescription, 0, poStrTnlDescription, 0,oInstance.poStrTnlDescription.length );
        }
        if ( null != oInstance.poInportCheck )
        {
        	poInportCheck = oInstance.poInportCheck;
        }
        
        if ( null != oInstance.strIPv6IngressLsrID )
        {
        	strIPv6IngressLsrID = new byte[oInstance.strIPv6IngressLsrID.length];
            System.arraycopy( oInstance.strIPv6IngressLsrID, 0, strIPv6IngressLsrID, 0,oInstance.strIPv6IngressLsrID.length );
        }
        
        if ( null != oInstance.strIPv6EgressLsrID )
        {
        	strIPv6EgressLsrID = new byte[oInstance.strIPv6EgressLsrID.length];
            System.arraycopy( oInstance.strIPv6EgressLsrID, 0, strIPv6EgressLsrID, 0,oInstance.strIPv6EgressLsrID.length );
        }
        
        if ( null != oInstance.poTunnelType )
        {
        	poTunnelType = oInstance.poTunnelType;
        }
        if ( null != oInstance.poAssociationId )
        {
        	poAssociationId = oInstance.poAssociationId;
        }
    }

    /**
     * Opens a sequence, writes every element, then closes it with finishedBy using the number
     * serializeSequence returned. Nested objects (the key, poOperResult, poTnlIfIP, poExAttrList)
     * write their content inside this sequence. The write order is a contract with deserialize:
     * moving, adding or removing an element here without the same change there makes the decoder
     * read one field's bytes as another's.
     */
    public void serialize( Encoder oEnc ) throws FStruException
    {
        // seq_nr identifies this open sequence, and finishedBy at the end must receive the same
        // number.
        int seq_nr = oEnc.serializeSequence();
        oTunnelKey.serialize( oEnc );

        // Written only when set. setNextImplicit is called immediately before the value it tags,
        // and deserialize sets the same tag right before reading, so both sides pair the tag with
        // this integer.
        if ( null != poVrID )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poVrID.intValue() ) );
        }

        // Mandatory elements carry no implicit tag and are always written, in this fixed order, so
        // the decoder tells them apart only by position. Example: a fresh instance with
        // iTransportType still -1 encodes the integer -1 here.
        oEnc.serializeInteger( BigInteger.valueOf( iTransportType ) );
        oEnc.serializeInteger( BigInteger.valueOf( iSignalType ) );
        oEnc.serializeOctetString( strIngressLsrID );
        oEnc.serializeOctetString( strEgressLsrID );
        oEnc.serializeInteger( BigInteger.valueOf( iTunnelID ) );
        oEnc.serializeOctetString( strTunnelName );
        oEnc.serializeInteger( BigInteger.valueOf( iPosition ) );
        oEnc.serializeOctetString( iNextHop );
        oEnc.serializeInteger( BigInteger.valueOf( iBindingTnlIf ) );
        oEnc.serializeOctetString( strDescription );
        oEnc.serializeOctetString( strDestinationIP );
        oEnc.serializeInteger( BigInteger.valueOf( iMask ) );
        oEnc.serializeInteger( BigInteger.valueOf( iEnableStatus ) );
        oEnc.serializeInteger( BigInteger.valueOf( iRunStatus ) );
        oEnc.serializeInteger( BigInteger.valueOf( iCommit ) );
        oEnc.serializeInteger( BigInteger.valueOf( iDeployStatus ) );
        oEnc.serializeInteger( BigInteger.valueOf( iFRRStatus ) );
        oEnc.serializeInteger( BigInteger.valueOf( iPolicyBinding ) );
        oEnc.serializeInteger( BigInteger.valueOf( iBackupStatus ) );

        // Optionals follow in ascending tag order from (2, 1) to (2, 23), and each is skipped
        // entirely when null. With every optional null, the sequence holds only the key and the
        // nineteen mandatory values.
        if ( null != userLabel )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
            oEnc.serializeOctetString( userLabel );
        }

        if ( null != poOperMask )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poOperMask.intValue() ) );
        }

        // The tag is set here and then poOperResult writes itself, mirroring deserialize, which
        // sets the same tag before calling poOperResult.deserialize.
        if ( null != poOperResult )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
            poOperResult.serialize( oEnc );
        }

        if ( null != poDirection )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poDirection.intValue() ) );
        }

        if ( null != poTunnelAliasName )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 5 ) );
            oEnc.serializeOctetString( poTunnelAliasName );
        }

        if ( null != poTnlIfIP )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 6 ) );
            poTnlIfIP.serialize( oEnc );
        }

        if ( null != poRerouterStatus )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 7 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poRerouterStatus.intValue() ) );
        }

        if ( null != poExAttrList )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 8 ) );
            poExAttrList.serialize( oEnc );
        }

        if ( null != poLoadBalanceWeight )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 9 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poLoadBalanceWeight.intValue() ) );
        }

        if ( null != postrNetTunnelName )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 10 ) );
            oEnc.serializeOctetString( postrNetTunnelName );
        }
        
        // The optionals from here to the end take tags (2, 11) to (2, 23). A new optional needs
        // the next free tag number, used at the same position here, in deserialize and in print.
        if ( null != poControlMode )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 11 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poControlMode.intValue() ) );
        }
        if ( null != poMTU )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 12 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poMTU.intValue() ) );
        }
        if ( null != poStackableFlag )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 13 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poStackableFlag.intValue() ) );
        }
        if ( null != poSplitTunnel )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 14 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poSplitTunnel.intValue() ) );
        }
        if ( null != poDelegateSouthProtocolType )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 15 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poDelegateSouthProtocolType.intValue() ) );
        }
        if ( null != poRemoteLabel )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 16 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poRemoteLabel.intValue() ) );
        }
        if ( null != poLock )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 17 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poLock.intValue() ) );
        }
        if ( null != poStrTnlDescription )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 18 ) );
            oEnc.serializeOctetString( poStrTnlDescription );
        }
        if ( null != poInportCheck )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 19 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poInportCheck.intValue() ) );
        }
        
        if ( null != strIPv6IngressLsrID )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 20 ) );
            oEnc.serializeOctetString( strIPv6IngressLsrID );
        }
        
        if ( null != strIPv6EgressLsrID )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 21 ) );
            oEnc.serializeOctetString( strIPv6EgressLsrID );
        }
        
        if ( null != poTunnelType )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 22 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poTunnelType.intValue() ) );
        }
        
        if ( null != poAssociationId )
        {
            oEnc.setNextImplicit( Encoder.buildTag( 2, 23 ) );
            oEnc.serializeInteger( BigInteger.valueOf( poAssociationId.intValue() ) );
        }

        // Closes the sequence opened at the start; everything written since then becomes its
        // content.
        oEnc.finishedBy( seq_nr );
    }

    /**
     * Reads the sequence in the order serialize wrote it and assigns each decoded value to its
     * field. Mandatory ints change only when the decoder returns non-null, so otherwise they keep
     * their current value (-1 on a fresh instance). Absent optionals are never set to null here,
     * so decoding into an object that already holds values leaves any field missing from the input
     * at its old value.
     */
    public void deserialize( Decoder oDec ) throws FStruException
    {
        // The returned number is passed to finishedBy at the end to close this same sequence.
        int seq_nr = oDec.deserializeSequence();
        // The key is decoded in place into the object created by the field initializer.
        oTunnelKey.deserialize( oDec );

        // isNextOptional is checked with the same tag the encoder used, and the body runs only
        // when it returns false. The tag is then set with setNextImplicit before reading, matching
        // the encoder's step.
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
        {
            // Set to 0 first, so a present element whose integer decodes to null leaves poVrID at
            // 0 rather than null. Example: a present tag (2, 0) decoding to 7 gives 7; one
            // decoding to null gives 0.
            poVrID = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            BigInteger oTmp = oDec.deserializeInteger();
            if ( null != oTmp )
            {
                poVrID = oTmp.intValue();
            }
        }

        // A null result leaves the field unchanged; for example, iTransportType stays -1 on a
        // fresh instance. BigInteger.intValue keeps only the low 32 bits, so a decoded 2^32 + 5
        // becomes 5.
        BigInteger oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iTransportType = oTmp.intValue();
        }

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iSignalType = oTmp.intValue();
        }

        // Octet strings are assigned straight from the decoder with no null check, replacing any
        // earlier array.
        strIngressLsrID = oDec.deserializeOctetString();
        strEgressLsrID = oDec.deserializeOctetString();

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iTunnelID = oTmp.intValue();
        }

        strTunnelName = oDec.deserializeOctetString();

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iPosition = oTmp.intValue();
        }

        iNextHop = oDec.deserializeOctetString();

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iBindingTnlIf = oTmp.intValue();
        }

        strDescription = oDec.deserializeOctetString();
        strDestinationIP = oDec.deserializeOctetString();

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iMask = oTmp.intValue();
        }

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iEnableStatus = oTmp.intValue();
        }

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iRunStatus = oTmp.intValue();
        }

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iCommit = oTmp.intValue();
        }

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iDeployStatus = oTmp.intValue();
        }

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iFRRStatus = oTmp.intValue();
        }

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iPolicyBinding = oTmp.intValue();
        }

        oTmp = oDec.deserializeInteger();
        if ( null != oTmp )
        {
            iBackupStatus = oTmp.intValue();
        }

        // The remaining optionals are checked in the same ascending tag order, (2, 1) to (2, 23),
        // in which serialize writes them.
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
        {
            oDec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
            userLabel = oDec.deserializeOctetString();
        }

        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
        {
            // Same zero-then-replace step as poVrID; it repeats for every optional Integer below.
            poOperMask = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poOperMask = oTemp.intValue();
            }
        }

        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
        {
            // A new nested object is created only when the element is present, then decoded in
            // place after its tag is set.
            poOperResult = new QAsnErrInfo();
            oDec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
            poOperResult.deserialize( oDec );
        }

        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
        {
            poDirection = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poDirection = oTemp.intValue();
            }
        }

        // Byte-array optionals need no placeholder: the field is simply the decoder's result,
        // which may itself be null.
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 5 ) ) )
        {
            oDec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
            poTunnelAliasName = oDec.deserializeOctetString();
        }

        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 6 ) ) )
        {
            poTnlIfIP = new QAsnAddress();
            oDec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
            poTnlIfIP.deserialize( oDec );
        }

        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 7 ) ) )
        {
            poRerouterStatus = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 7 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poRerouterStatus = oTemp.intValue();
            }
        }

        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 8 ) ) )
        {
            poExAttrList = new QAsnNVSList();
            oDec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
            poExAttrList.deserialize( oDec );
        }

        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 9 ) ) )
        {
            poLoadBalanceWeight = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 9 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poLoadBalanceWeight = oTemp.intValue();
            }
        }

        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 10 ) ) )
        {
            oDec.setNextImplicit( Decoder.buildTag( 2, 10 ) );
            postrNetTunnelName = oDec.deserializeOctetString();
        }
        
        
        // Tags (2, 11) to (2, 19) follow, each read as an Integer except poStrTnlDescription at
        // (2, 18).
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 11 ) ) )
        {
            poControlMode = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 11 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poControlMode = oTemp.intValue();
            }
        }
        
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 12 ) ) )
        {
            poMTU = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 12 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poMTU = oTemp.intValue();
            }
        }
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 13 ) ) )
        {
            poStackableFlag = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 13 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poStackableFlag = oTemp.intValue();
            }
        }
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 14 ) ) )
        {
            poSplitTunnel = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 14 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poSplitTunnel = oTemp.intValue();
            }
        }
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 15 ) ) )
        {
            poDelegateSouthProtocolType = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 15 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poDelegateSouthProtocolType = oTemp.intValue();
            }
        }
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 16 ) ) )
        {
            poRemoteLabel = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 16 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poRemoteLabel = oTemp.intValue();
            }
        }
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 17 ) ) )
        {
            poLock = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 17 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poLock = oTemp.intValue();
            }
        }
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 18 ) ) )
        {
            oDec.setNextImplicit( Decoder.buildTag( 2, 18 ) );
            poStrTnlDescription = oDec.deserializeOctetString();
        }
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 19 ) ) )
        {
            poInportCheck = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 19 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poInportCheck = oTemp.intValue();
            }
        }
        // The IPv6 identifiers under tags (2, 20) and (2, 21) are assigned directly, like the
        // other optional octet strings.
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 20 ) ) )
        {
            oDec.setNextImplicit( Decoder.buildTag( 2, 20 ) );
            strIPv6IngressLsrID = oDec.deserializeOctetString();
        }
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 21 ) ) )
        {
            oDec.setNextImplicit( Decoder.buildTag( 2, 21 ) );
            strIPv6EgressLsrID = oDec.deserializeOctetString();
        }
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 22 ) ) )
        {
            poTunnelType = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 22 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
            	poTunnelType = oTemp.intValue();
            }
        }
        // Last optional, tag (2, 23), read just before the sequence is closed.
        if ( !oDec.isNextOptional( Decoder.buildTag( 2, 23 ) ) )
        {
            poAssociationId = new Integer( 0 );
            oDec.setNextImplicit( Decoder.buildTag( 2, 23 ) );
            BigInteger oTemp = oDec.deserializeInteger();
            if ( null != oTemp )
            {
                poAssociationId = oTemp.intValue();
            }
        }
        // Closes the sequence opened at the top, using the same number.
        oDec.finishedBy( seq_nr );
    }

    /**
     * Writes an opening line with the brace, then one line per element. Each element line is
     * indented by iSpaceCount + 2 spaces and ends in a comma, and the closing brace is indented by
     * iSpaceCount with no newline after it. Example: at iSpaceCount 0, field lines start with 2
     * spaces and the brace with none; a nested object printed from here gets iSpaceCount 2, so its
     * fields start with 4 spaces. Null optionals are skipped, matching what serialize leaves out.
     */
    public void print( PrintStream os, int iSpaceCount )
    {
        // The opening line is not indented, because the caller has already written any prefix,
        // such as an enclosing object's field label.
        os.println( '{' + " -- SEQUENCE --" );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        // Nested objects print on the same line as their label and end with their own unterminated
        // closing brace. This method then adds the comma and the newline.
        os.print( "oTunnelKey = " );
        oTunnelKey.print( os, iSpaceCount + 2 );
        os.println( ',' );

        if ( null != poVrID )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poVrID = " );
            os.print( poVrID.toString() );
            os.println( ',' );
        }

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iTransportType = " );
        os.print( iTransportType );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iSignalType = " );
        os.print( iSignalType );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        // Byte arrays are turned into text by FStruFormat.convertToString rather than printed as
        // array references.
        os.print( "strIngressLsrID = " );
        os.print( FStruFormat.convertToString( strIngressLsrID ) );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strEgressLsrID = " );
        os.print( FStruFormat.convertToString( strEgressLsrID ) );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iTunnelID = " );
        os.print( iTunnelID );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strTunnelName = " );
        os.print( FStruFormat.convertToString( strTunnelName ) );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iPosition = " );
        os.print( iPosition );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iNextHop = " );
        os.print( FStruFormat.convertToString( iNextHop ) );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iBindingTnlIf = " );
        os.print( iBindingTnlIf );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strDescription = " );
        os.print( FStruFormat.convertToString( strDescription ) );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strDestinationIP = " );
        os.print( FStruFormat.convertToString( strDestinationIP ) );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iMask = " );
        os.print( iMask );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iEnableStatus = " );
        os.print( iEnableStatus );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iRunStatus = " );
        os.print( iRunStatus );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iCommit = " );
        os.print( iCommit );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iDeployStatus = " );
        os.print( iDeployStatus );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iFRRStatus = " );
        os.print( iFRRStatus );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iPolicyBinding = " );
        os.print( iPolicyBinding );
        os.println( ',' );

        for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "iBackupStatus = " );
        os.print( iBackupStatus );
        os.println( ',' );

        if ( null != userLabel )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "userLabel = " );
            os.print( FStruFormat.convertToString( userLabel ) );
            os.println( ',' );
        }

        if ( null != poOperMask )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poOperMask = " );
            os.print( poOperMask.toString() );
            os.println( ',' );
        }

        if ( null != poOperResult )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poOperResult = " );
            poOperResult.print( os, iSpaceCount + 2 );
            os.println( ',' );
        }

        if ( null != poDirection )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poDirection = " );
            os.print( poDirection.toString() );
            os.println( ',' );
        }

        if ( null != poTunnelAliasName )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poTunnelAliasName = " );
            os.print( FStruFormat.convertToString( poTunnelAliasName ) );
            os.println( ',' );
        }

        if ( null != poTnlIfIP )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poTnlIfIP = " );
            poTnlIfIP.print( os, iSpaceCount + 2 );
            os.println( ',' );
        }

        if ( null != poRerouterStatus )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poRerouterStatus = " );
            os.print( poRerouterStatus.toString() );
            os.println( ',' );
        }

        if ( null != poExAttrList )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poExAttrList = " );
            poExAttrList.print( os, iSpaceCount + 2 );
            os.println( ',' );
        }

        if ( null != poLoadBalanceWeight )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poLoadBalanceWeight = " );
            os.print( poLoadBalanceWeight.toString() );
            os.println( ',' );
        }

        if ( null != postrNetTunnelName )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "postrNetTunnelName = " );
            os.print( FStruFormat.convertToString( postrNetTunnelName ) );
            os.println( ',' );
        }

        if ( null != poControlMode )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poControlMode = " );
            os.print( poControlMode.toString() );
            os.println( ',' );
        }

        if ( null != poMTU )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poMTU = " );
            os.print( poMTU.toString() );
            os.println( ',' );
        }

        if ( null != poStackableFlag )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poStackableFlag = " );
            os.print( poStackableFlag.toString() );
            os.println( ',' );
        }

        if ( null != poSplitTunnel )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poSplitTunnel = " );
            os.print( poSplitTunnel.toString() );
            os.println( ',' );
        }

        if ( null != poDelegateSouthProtocolType )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poDelegateSouthProtocolType = " );
            os.print( poDelegateSouthProtocolType.toString() );
            os.println( ',' );
        }

        if ( null != poRemoteLabel )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poRemoteLabel = " );
            os.print( poRemoteLabel.toString() );
            os.println( ',' );
        }

        if ( null != poLock )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poLock = " );
            os.print( poLock.toString() );
            os.println( ',' );
        }

        if ( null != poStrTnlDescription )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poStrTnlDescription = " );
            os.print( FStruFormat.convertToString( poStrTnlDescription ) );
            os.println( ',' );
        }

        if ( null != poInportCheck )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poInportCheck = " );
            os.print( poInportCheck.toString() );
            os.println( ',' );
        }
        
        if ( null != strIPv6IngressLsrID )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "strIPv6IngressLsrID = " );
            os.print( FStruFormat.convertToString( strIPv6IngressLsrID ) );
            os.println( ',' );
        }
        
        if ( null != strIPv6EgressLsrID )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "strIPv6EgressLsrID = " );
            os.print( FStruFormat.convertToString( strIPv6EgressLsrID ) );
            os.println( ',' );
        }
        
        if ( null != poTunnelType )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poTunnelType = " );
            os.print( poTunnelType.toString() );
            os.println( ',' );
        }
        
        if ( null != poAssociationId )
        {
            for ( int ii = 0; ii < iSpaceCount + 2; ii++ )
            {
                os.print( ' ' );
            }
            // Ends the line without a comma, unlike every other field. When poAssociationId is
            // null nothing is printed here, and the preceding line keeps its comma.
            os.print( "poAssociationId = " );
            os.print( poAssociationId.toString() );
            os.println();
        }

        // The closing brace uses the caller's indent, not iSpaceCount + 2. No newline follows, so
        // the caller decides what comes after it.
        for ( int ii = 0; ii < iSpaceCount; ii++ )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    /**
     * Top-level dump with no indent; the output stops right after the closing brace.
     */
    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    /**
     * Captures print(os) in memory and returns it as a String. ByteArrayOutputStream.toString()
     * decodes the bytes with the platform default charset, the same one this PrintStream used to
     * encode them.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        // Closing flushes the PrintStream, so the whole dump is in baos before it is read.
        ps.close();
        return baos.toString();
    }
}
