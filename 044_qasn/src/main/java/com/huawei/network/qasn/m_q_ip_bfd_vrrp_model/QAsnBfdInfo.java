/*
 * Holds one BFD session record as public fields and turns it into, and back out of, a single
 * encoded sequence through the FStruct Encoder and Decoder, or into an indented text dump.
 * serialize writes the plain fields every time in a fixed order. It writes each po-prefixed field
 * only when it is non-null, tagged 0x00 to 0x0C in the order met. deserialize must read the same
 * order back, peeking for each optional tag before reading it, so any field added or moved has to
 * change serialize, deserialize and print together. toString builds its text by routing print into
 * an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBfdInfo implements FStruct {
    
    /**
     * Leaves every field at its declared default; deserialize needs such an instance to fill, and
     * it replaces only the parts it finds in the input.
     */
    public  QAsnBfdInfo ()
    {
    }
    
    /**
     * Every plain int field starts at -1, and serialize always writes it, so a field that is never
     * set goes on the wire as -1 rather than being left out.
     */
    public int      iLocalID     = -1;  
    public int      iRemoteID    = -1;  
    /**
     * Starts null; the copy constructor reads its length, and serialize passes it to
     * serializeOctetString unconditionally, so a value is expected here before either is used.
     */
    public byte[]   strDescription ;  
    public int      iAdminStatus = -1;  
    public int      iSessionType = -1;  
    public int      iMinTxInterval = -1;  
    public int      iMinRxInterval = -1;  
    public int      iDetectMult     = -1;  
    public int      iTosExp         = -1;  
    public int      iWtr            = -1;  
    public int      isProcessIf     = -1;  
    /**
     * The two boolean fields default to false and, like the int fields, are always encoded.
     */
    public boolean  isProcessPst = false;  
    public int      iServiceType    = -1;  
    public boolean  isCommit  =  false;  
    public int      iSessionStatus   = -1;  
    /**
     * A null in any po-prefixed field means absent: serialize and print skip it, and the copy
     * constructor leaves the copy's field null too.
     */
    public QAsnSingleReturn poOperResult  = null;  
    public Integer  poOperMask  = null;  
    public Integer  poSessionID = null;  
    public byte[]   poSrcPort   = null;  
    public QAsnUniResID poSrcPortFdn = null;  
    public byte[]   poSnkPortIP   = null;  
    public QAsnBfdBindService   poBfdBindService   = null;   
    public int      iBfdDeployStatus  = -1;  
    public int      neID    = -1;           
    /**
     * Created up front, unlike the optional structured fields, because serialize, deserialize and
     * print all use it unconditionally; deserialize fills this same instance in place rather than
     * replacing it.
     */
    public QAsnUniResID bfdFdn  = new  QAsnUniResID()   ;  
    /**
     * Same rule as strDescription: always encoded and always read by the copy constructor, so it
     * is expected to be non-null.
     */
    public byte[]   strName ;  
    public Integer  poAutoNegotiate   = null;  
    public QAsnNVSList poExAttrList     = null;  
    public byte[]   postrRemoteID       = null;  
    public Integer  poErrorDetect       = null;  
    public Integer  poOneArmEnable      = null;  
    public byte[]   poOneArmDestAddr    = null;  

    /**
     * Makes a copy that shares no byte array with orig: arrays are cloned with System.arraycopy,
     * and structured values are rebuilt through their own copy constructors. Integer fields share
     * the reference, which is harmless because Integer is immutable.
     */
    public  QAsnBfdInfo (QAsnBfdInfo orig)
    {
        iLocalID = orig.iLocalID;
        iRemoteID = orig.iRemoteID;
        // orig.strDescription is dereferenced without a null check, so a source whose description
        // is null makes this constructor throw a NullPointerException.
        strDescription = new byte[orig.strDescription.length];
        System.arraycopy( orig.strDescription, 0, strDescription, 0, orig.strDescription.length);
        iAdminStatus = orig.iAdminStatus;
        iSessionType = orig.iSessionType;
        iMinTxInterval = orig.iMinTxInterval;
        iMinRxInterval = orig.iMinRxInterval;
        iDetectMult = orig.iDetectMult;
        iTosExp = orig.iTosExp;
        iWtr = orig.iWtr;
        isProcessIf = orig.isProcessIf;
        isProcessPst = orig.isProcessPst;
        iServiceType = orig.iServiceType;
        isCommit = orig.isCommit;
        iSessionStatus = orig.iSessionStatus;
        // Each optional field is copied only when present, so absence (null) carries over to the
        // copy unchanged.
        if( null != orig.poOperResult ) {
            poOperResult = new QAsnSingleReturn( orig.poOperResult);
        }
        if( null != orig.poOperMask ) {
            poOperMask = orig.poOperMask;
        }
        if( null != orig.poSessionID ) {
            poSessionID = orig.poSessionID;
        }
        if( null != orig.poSrcPort ) {
            poSrcPort = new byte[orig.poSrcPort.length];
            System.arraycopy( orig.poSrcPort, 0, poSrcPort, 0, orig.poSrcPort.length);
        }
        if( null != orig.poSrcPortFdn ) {
            poSrcPortFdn = new QAsnUniResID( orig.poSrcPortFdn);
        }
        if( null != orig.poSnkPortIP ) {
            poSnkPortIP = new byte[orig.poSnkPortIP.length];
            System.arraycopy( orig.poSnkPortIP, 0, poSnkPortIP, 0, orig.poSnkPortIP.length);
        }
        if( null != orig.poBfdBindService ) {
            poBfdBindService = new QAsnBfdBindService( orig.poBfdBindService);
        }
        iBfdDeployStatus = orig.iBfdDeployStatus;
        neID = orig.neID;
        // Copied without a null check, so orig.bfdFdn must be set, which the field initializer
        // ensures unless something assigned null to it.
        bfdFdn = new QAsnUniResID( orig.bfdFdn);
        // Same precondition as strDescription: orig.strName must be non-null or the length read
        // throws.
        strName = new byte[orig.strName.length];
        System.arraycopy( orig.strName, 0, strName, 0, orig.strName.length);
        if( null != orig.poAutoNegotiate ) {
            poAutoNegotiate = orig.poAutoNegotiate;
        }
        if( null != orig.poExAttrList ) {
            poExAttrList = new QAsnNVSList( orig.poExAttrList);
        }
        if( null != orig.postrRemoteID ) {
            postrRemoteID = new byte[orig.postrRemoteID.length];
            System.arraycopy( orig.postrRemoteID, 0, postrRemoteID, 0, orig.postrRemoteID.length);
        }
        if( null != orig.poErrorDetect ) {
            poErrorDetect = orig.poErrorDetect;
        }
        if( null != orig.poOneArmEnable ) {
            poOneArmEnable = orig.poOneArmEnable;
        }
        if( null != orig.poOneArmDestAddr ) {
            poOneArmDestAddr = new byte[orig.poOneArmDestAddr.length];
            System.arraycopy( orig.poOneArmDestAddr, 0, poOneArmDestAddr, 0, orig.poOneArmDestAddr.length);
        }
    }

    /**
     * Encodes the fields as one sequence in declaration order, with optional fields interleaved
     * where they are declared. The order here is the contract deserialize relies on.
     */
    public void serialize ( Encoder enc) throws FStruException
    {
        // Opens the enclosing sequence; the returned number is handed to finishedBy at the end so
        // the encoder closes this sequence and not a nested one.
        int seq_nr = enc.serializeSequence();
        // Int fields are widened through BigInteger.valueOf, so -1 defaults and negative values go
        // out as signed integers.
        enc.serializeInteger( BigInteger.valueOf( iLocalID));
        enc.serializeInteger( BigInteger.valueOf( iRemoteID));
        enc.serializeOctetString( strDescription);
        enc.serializeInteger( BigInteger.valueOf( iAdminStatus));
        enc.serializeInteger( BigInteger.valueOf( iSessionType));
        enc.serializeInteger( BigInteger.valueOf( iMinTxInterval));
        enc.serializeInteger( BigInteger.valueOf( iMinRxInterval));
        enc.serializeInteger( BigInteger.valueOf( iDetectMult));
        enc.serializeInteger( BigInteger.valueOf( iTosExp));
        enc.serializeInteger( BigInteger.valueOf( iWtr));
        enc.serializeInteger( BigInteger.valueOf( isProcessIf));
        enc.serializeBoolean( isProcessPst);
        enc.serializeInteger( BigInteger.valueOf( iServiceType));
        enc.serializeBoolean( isCommit);
        enc.serializeInteger( BigInteger.valueOf( iSessionStatus));
        // For each optional field the tag is set just before the value, so the encoder applies it
        // to that next item only. The tag numbers rise 0x00, 0x01 and so on in write order, which
        // lets the decoder tell which optional items are present.
        if( null != poOperResult )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x00));
            poOperResult.serialize( enc);
        }
        if( null != poOperMask )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x01));
            enc.serializeInteger( BigInteger.valueOf( poOperMask));
        }
        if( null != poSessionID )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x02));
            enc.serializeInteger( BigInteger.valueOf( poSessionID));
        }
        if( null != poSrcPort )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x03));
            enc.serializeOctetString( poSrcPort);
        }
        if( null != poSrcPortFdn )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x04));
            poSrcPortFdn.serialize( enc);
        }
        if( null != poSnkPortIP )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x05));
            enc.serializeOctetString( poSnkPortIP);
        }
        if( null != poBfdBindService )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x06));
            poBfdBindService.serialize( enc);
        }
        // Plain fields resume after the first seven optional ones, so these four are always
        // present between tag 0x06 and tag 0x07.
        enc.serializeInteger( BigInteger.valueOf( iBfdDeployStatus));
        enc.serializeInteger( BigInteger.valueOf( neID));
        // bfdFdn encodes itself as a nested structure inside this sequence, untagged.
        bfdFdn.serialize( enc);
        enc.serializeOctetString( strName);
        // The second group of optional fields continues the tag numbering from 0x07 to 0x0C, after
        // strName.
        if( null != poAutoNegotiate )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x07));
            enc.serializeInteger( BigInteger.valueOf( poAutoNegotiate));
        }
        if( null != poExAttrList )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x08));
            poExAttrList.serialize( enc);
        }
        if( null != postrRemoteID )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x09));
            enc.serializeOctetString( postrRemoteID);
        }
        if( null != poErrorDetect )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x0A));
            enc.serializeInteger( BigInteger.valueOf( poErrorDetect));
        }
        if( null != poOneArmEnable )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x0B));
            enc.serializeInteger( BigInteger.valueOf( poOneArmEnable));
        }
        if( null != poOneArmDestAddr )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0x0C));
            enc.serializeOctetString( poOneArmDestAddr);
        }
        // Closes the sequence opened at the start; every optional branch above must have run to
        // completion before this.
        enc.finishedBy( seq_nr);
    }

    /**
     * Reads the fields in exactly the order serialize wrote them, overwriting this instance.
     * Optional fields that are absent keep whatever value they already had, so decoding into a
     * used instance can leave earlier optional values in place.
     */
    public void deserialize( Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // When the decoder yields a null integer, the field keeps its current value, which is -1
        // on a fresh instance.
        BigInteger bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iLocalID = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iRemoteID = bigint.intValue();
        }
        strDescription = dec.deserializeOctetString();
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iAdminStatus = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iSessionType = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iMinTxInterval = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iMinRxInterval = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iDetectMult = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iTosExp = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iWtr = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            isProcessIf = bigint.intValue();
        }
        // Booleans are assigned directly from the decoder without a null guard.
        isProcessPst = dec.deserializeBoolean();
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iServiceType = bigint.intValue();
        }
        isCommit = dec.deserializeBoolean();
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iSessionStatus = bigint.intValue();
        }
        // An optional field is read only when isNextOptional returns false for its tag; on true
        // nothing is consumed and the field is left as it was.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x00)) )
        {
            poOperResult = new QAsnSingleReturn();
            // The tag is set before reading so the decoder matches the implicitly tagged item
            // written by serialize with the same tag.
            dec.setNextImplicit( Decoder.buildTag( 2, 0x00));
            poOperResult.deserialize( dec);
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x01)) )
        {
            // Set to 0 before reading so that presence is recorded even if the integer then
            // decodes as null. For example, tag 0x01 present with a null value leaves poOperMask
            // as 0, not null.
            poOperMask = new Integer( 0);
            dec.setNextImplicit( Decoder.buildTag( 2, 0x01));
            bigint = dec.deserializeInteger();
            if( null != bigint )
            {
                poOperMask = bigint.intValue();
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x02)) )
        {
            poSessionID = new Integer( 0);
            dec.setNextImplicit( Decoder.buildTag( 2, 0x02));
            bigint = dec.deserializeInteger();
            if( null != bigint )
            {
                poSessionID = bigint.intValue();
            }
        }
        // Optional byte arrays need no placeholder: the decoded array is assigned as returned.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x03)) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0x03));
            poSrcPort = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x04)) )
        {
            // A fresh nested object is created only when the tag is present, so an absent
            // poSrcPortFdn stays null on a fresh instance.
            poSrcPortFdn = new QAsnUniResID();;
            dec.setNextImplicit( Decoder.buildTag( 2, 0x04));
            poSrcPortFdn.deserialize( dec);
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x05)) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0x05));
            poSnkPortIP = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x06)) )
        {
            poBfdBindService = new QAsnBfdBindService();;
            dec.setNextImplicit( Decoder.buildTag( 2, 0x06));
            poBfdBindService.deserialize( dec);
        }
        // Plain fields resume here, matching the point in serialize where iBfdDeployStatus follows
        // the 0x06 field.
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            iBfdDeployStatus = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if( null != bigint )
        {
            neID = bigint.intValue();
        }
        // Decodes into the existing bfdFdn object rather than a new one, matching serialize, which
        // writes it without a tag.
        bfdFdn.deserialize( dec);
        strName = dec.deserializeOctetString();
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x07)) )
        {
            // Same placeholder rule as poOperMask: a present tag 0x07 with a null integer yields
            // 0.
            poAutoNegotiate = new Integer( 0);
            dec.setNextImplicit( Decoder.buildTag( 2, 0x07));
            bigint = dec.deserializeInteger();
            if( null != bigint )
            {
                poAutoNegotiate = bigint.intValue();
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x08)) )
        {
            poExAttrList = new QAsnNVSList();;
            dec.setNextImplicit( Decoder.buildTag( 2, 0x08));
            poExAttrList.deserialize( dec);
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x09)) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0x09));
            postrRemoteID = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x0A)) )
        {
            // poErrorDetect and poOneArmEnable follow the same pattern: 0 once the tag is seen,
            // then the decoded value if one is returned.
            poErrorDetect = new Integer( 0);
            dec.setNextImplicit( Decoder.buildTag( 2, 0x0A));
            bigint = dec.deserializeInteger();
            if( null != bigint )
            {
                poErrorDetect = bigint.intValue();
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x0B)) )
        {
            poOneArmEnable = new Integer( 0);
            dec.setNextImplicit( Decoder.buildTag( 2, 0x0B));
            bigint = dec.deserializeInteger();
            if( null != bigint )
            {
                poOneArmEnable = bigint.intValue();
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x0C)) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0x0C));
            poOneArmDestAddr = dec.deserializeOctetString();
        }
        // Closes the sequence opened at the top, using the number deserializeSequence returned.
        dec.finishedBy( seq_nr);
    }

    /**
     * Writes an opening "{ -- SEQUENCE --" line, then one "name = value," line per field indented
     * indent + 2 spaces, then a closing brace at indent spaces. For example, indent 0 puts fields
     * at two spaces and the brace at column 0. Optional fields appear only when non-null, and byte
     * arrays are rendered through FStruFormat.convertToString.
     */
    public void print( PrintStream os, int indent)
    {
        os.println( "{ -- SEQUENCE --");
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iLocalID = ");
        os.print( iLocalID );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iRemoteID = ");
        os.print( iRemoteID );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "strDescription = ");
        os.print( FStruFormat.convertToString( strDescription));
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iAdminStatus = ");
        os.print( iAdminStatus );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iSessionType = ");
        os.print( iSessionType );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iMinTxInterval = ");
        os.print( iMinTxInterval );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iMinRxInterval = ");
        os.print( iMinRxInterval );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iDetectMult = ");
        os.print( iDetectMult );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iTosExp = ");
        os.print( iTosExp );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iWtr = ");
        os.print( iWtr );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "isProcessIf = ");
        os.print( isProcessIf );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "isProcessPst = ");
        os.print( isProcessPst );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iServiceType = ");
        os.print( iServiceType );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "isCommit = ");
        os.print( isCommit );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iSessionStatus = ");
        os.print( iSessionStatus );
        os.println(',');
        if( null != poOperResult )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poOperResult = ");
            // The nested value is printed with indent + 2 so its own fields sit two spaces deeper
            // than this field's name. Its closing brace lines up with this field's name, and the
            // comma then follows that brace.
            poOperResult.print( os, indent + 2);
            os.println(',');
        }
        if( null != poOperMask )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poOperMask = ");
            os.print( poOperMask.toString());
            os.println(',');
        }
        if( null != poSessionID )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poSessionID = ");
            os.print( poSessionID.toString());
            os.println(',');
        }
        if( null != poSrcPort )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poSrcPort = ");
            os.print( FStruFormat.convertToString( poSrcPort));
            os.println(',');
        }
        if( null != poSrcPortFdn )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poSrcPortFdn = ");
            poSrcPortFdn.print( os, indent + 2);
            os.println(',');
        }
        if( null != poSnkPortIP )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poSnkPortIP = ");
            os.print( FStruFormat.convertToString( poSnkPortIP));
            os.println(',');
        }
        if( null != poBfdBindService )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poBfdBindService = ");
            poBfdBindService.print( os, indent + 2);
            os.println(',');
        }
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "iBfdDeployStatus = ");
        os.print( iBfdDeployStatus );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "neID = ");
        os.print( neID );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "bfdFdn = ");
        // bfdFdn is always printed, matching its unconditional encoding.
        bfdFdn.print( os, indent + 2);
        os.println(',');
        for( int ii = 0; ii < indent + 2; ++ii)
        {
            os.print( ' ');
        }
        os.print( "strName = ");
        os.print( FStruFormat.convertToString( strName));
        os.println(',');
        if( null != poAutoNegotiate )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poAutoNegotiate = ");
            os.print( poAutoNegotiate.toString());
            os.println(',');
        }
        if( null != poExAttrList )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poExAttrList = ");
            poExAttrList.print( os, indent + 2);
            os.println(',');
        }
        if( null != postrRemoteID )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "postrRemoteID = ");
            os.print( FStruFormat.convertToString( postrRemoteID));
            os.println(',');
        }
        if( null != poErrorDetect )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poErrorDetect = ");
            os.print( poErrorDetect.toString());
            os.println(',');
        }
        if( null != poOneArmEnable )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poOneArmEnable = ");
            os.print( poOneArmEnable.toString());
            os.println(',');
        }
        if( null != poOneArmDestAddr )
        {
            for( int ii = 0; ii < indent + 2; ++ii)
            {
                os.print( ' ');
            }
            os.print( "poOneArmDestAddr = ");
            os.print( FStruFormat.convertToString( poOneArmDestAddr));
            // This entry ends with a bare newline instead of ',' followed by a newline, unlike
            // every other field line.
            os.println();
        }
        for( int ii = 0; ii < indent; ++ii)
        {
            os.print( ' ');
        }
        // No newline follows the brace, so an enclosing print can append its comma directly after
        // it.
        os.print( '}');
    }

    /**
     * Top-level form: prints with no base indentation.
     */
    public void print( PrintStream os)
    {
        print( os, 0);
    }

    /**
     * Renders through print into a ByteArrayOutputStream. Closing the PrintStream flushes it
     * before the bytes are turned into a String with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos);
        print( ps);
        ps.close();
        return baos.toString();
    }
}
