/*
 * Carries a mandatory integer neID and six optional members, and encodes them as one sequence
 * through the Encoder and rebuilds them through the Decoder. Optional members are null when
 * absent. serialize writes only the non-null ones, each preceded by its own implicit tag, (2, 0)
 * through (2, 5). deserialize probes for those same tags in the same order to decide which members
 * to read, so field order and tag numbers must stay identical in both methods. print renders an
 * indented text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*  QAsnBackupGNEInfo */
public class QAsnBackupGNEInfo implements FStruct {

    /* 网元ID */
    public int    neID = -1;
    /* 备份网关网元ID1 可选项 */
    public Integer opBackupGNE1 = null;
    /* 备份网关网元ID2 可选项 */
    public Integer opBackupGNE2 = null;
    /* 备份网关网元ID3 可选项 */
    public Integer opBackupGNE3 = null;
    /* 备份返回模式 可选项 */
    public Integer opRevertiveMode = null;
    /* 锁定状态 可选项 */
    public Integer opLockStatus = null;
    /* 扩展属性列表 可选项 */
    public QAsnNVSList opExAttribList = null;

    /** Constructor. */
    public QAsnBackupGNEInfo() {}

    /** Copy constructor. */
    public QAsnBackupGNEInfo(QAsnBackupGNEInfo _o) { 
        // neID is a primitive and is always copied. The Integer members can share references
        // because Integer is immutable.
        neID = _o.neID;

        if( _o.opBackupGNE1 != null ) {
            opBackupGNE1 = _o.opBackupGNE1;
        }
        if( _o.opBackupGNE2 != null ) {
            opBackupGNE2 = _o.opBackupGNE2;
        }
        if( _o.opBackupGNE3 != null ) {
            opBackupGNE3 = _o.opBackupGNE3;
        }
        if( _o.opRevertiveMode != null ) {
            opRevertiveMode = _o.opRevertiveMode;
        }
        if( _o.opLockStatus != null ) {
            opLockStatus = _o.opLockStatus;
        }
        // The list gets a new QAsnNVSList built from the source's list instead of the same
        // reference.
        if( _o.opExAttribList != null ) {
            opExAttribList = new QAsnNVSList( _o.opExAttribList );
        }
    }

    /** Serialize. */
    public void serialize(Encoder _o) throws FStruException { 
        // serializeSequence returns a number that must be passed to finishedBy to close this
        // sequence. Everything written in between belongs to it.
        int _seqNr = _o.serializeSequence();

        // neID carries no tag of its own and is always written first, so the decoder finds it by
        // position alone.
        _o.serializeInteger( BigInteger.valueOf( neID ));

        /* backupGNE1 */
        if( opBackupGNE1 != null ) {
            // The implicit tag applies to the next integer written, which lets the decoder tell
            // this member apart from the other optional integers.
            _o.setNextImplicit( Encoder.buildTag( 2 , 0 ));
            _o.serializeInteger( BigInteger.valueOf( opBackupGNE1.intValue() ));
        }

        /* backupGNE2 */
        if( opBackupGNE2 != null ) {
            _o.setNextImplicit( Encoder.buildTag( 2 , 1 ));
            _o.serializeInteger( BigInteger.valueOf( opBackupGNE2.intValue() ));
        }

        /* backupGNE3 */
        if( opBackupGNE3 != null ) {
            _o.setNextImplicit( Encoder.buildTag( 2 , 2 ));
            _o.serializeInteger( BigInteger.valueOf( opBackupGNE3.intValue() ));
        }

        /* revertiveMode */
        if( opRevertiveMode != null ) {
            _o.setNextImplicit( Encoder.buildTag( 2 , 3 ));
            _o.serializeInteger( BigInteger.valueOf( opRevertiveMode.intValue() ));
        }

        /* lockStatus */
        if( opLockStatus != null ) {
            _o.setNextImplicit( Encoder.buildTag( 2 , 4 ));
            _o.serializeInteger( BigInteger.valueOf( opLockStatus.intValue() ));
        }

        /* exAttribList */
        if( opExAttribList != null ) {
            // The tag is set just before delegating to the list's own serialize, so it applies to
            // whatever that call writes first.
            _o.setNextImplicit( Encoder.buildTag( 2 , 5 ));
            opExAttribList.serialize(_o);
        }

        _o.finishedBy( _seqNr );
    }

    /** Deserialize. */
    public void deserialize(Decoder _o) throws FStruException { 
        // Reads in exactly the order serialize writes: first the untagged neID, then each optional
        // member whose tag appears next.
        int _seqNr = _o.deserializeSequence();

        BigInteger bi;
        bi = _o.deserializeInteger();
        // If the decoder yields null, neID keeps its prior value, which is -1 on a freshly
        // constructed object.
        if( null != bi )  neID = bi.intValue();

        /* backupGNE1 */
        if( !_o.isNextOptional( Decoder.buildTag( 2, 0 ))) {
            // The member is first set to 0, so if deserializeInteger then returns null it is still
            // marked present, with value 0 rather than null. If the tag is absent, the field keeps
            // its current value.
            opBackupGNE1 = new Integer(0);    
            // The implicit tag must be set again on the decoding side so the read matches the tag
            // that serialize wrote.
            _o.setNextImplicit( Decoder.buildTag( 2, 0 ));
            bi = _o.deserializeInteger();
            if( null != bi )  opBackupGNE1 = bi.intValue();
        }

        /* backupGNE2 */
        if( !_o.isNextOptional( Decoder.buildTag( 2, 1 ))) {
            opBackupGNE2 = new Integer(0);    
            _o.setNextImplicit( Decoder.buildTag( 2, 1 ));
            bi = _o.deserializeInteger();
            if( null != bi )  opBackupGNE2 = bi.intValue();
        }

        /* backupGNE3 */
        if( !_o.isNextOptional( Decoder.buildTag( 2, 2 ))) {
            opBackupGNE3 = new Integer(0);    
            _o.setNextImplicit( Decoder.buildTag( 2, 2 ));
            bi = _o.deserializeInteger();
            if( null != bi )  opBackupGNE3 = bi.intValue();
        }

        /* revertiveMode */
        if( !_o.isNextOptional( Decoder.buildTag( 2, 3 ))) {
            opRevertiveMode = new Integer(0);    
            _o.setNextImplicit( Decoder.buildTag( 2, 3 ));
            bi = _o.deserializeInteger();
            if( null != bi )  opRevertiveMode = bi.intValue();
        }

        /* lockStatus */
        if( !_o.isNextOptional( Decoder.buildTag( 2, 4 ))) {
            opLockStatus = new Integer(0);    
            _o.setNextImplicit( Decoder.buildTag( 2, 4 ));
            bi = _o.deserializeInteger();
            if( null != bi )  opLockStatus = bi.intValue();
        }

        /* exAttribList */
        if( !_o.isNextOptional( Decoder.buildTag( 2, 5 ))) {
            // The list is created only when its tag is present, and it replaces any list already
            // held.
            opExAttribList = new QAsnNVSList();
            _o.setNextImplicit( Decoder.buildTag( 2, 5 ));
            opExAttribList.deserialize(_o);
        }

        _o.finishedBy( _seqNr );
    }

    /**
     * Prints a header line, then each present member on its own line indented by _ind + 2 spaces,
     * then a closing brace indented by _ind with no trailing newline. For example, with _ind = 0
     * and only neID = 5 set, the output is "{ -- SEQUENCE --", "  neID = 5,", "}".
     */
    public void print(PrintStream _os, int _ind) {
        _os.println("{ -- SEQUENCE --");

        for( int zz = 0; zz < _ind + 2; zz= zz + 1 )
            _os.print( ' ' );
        _os.print( "neID" + " = " );    
        _os.print( neID );
        _os.println( ',' );

        if( opBackupGNE1 != null ) {
            for( int zz = 0; zz < _ind + 2; zz= zz + 1 )
                _os.print( ' ' );
            _os.print( "opBackupGNE1" + " = " );    
            _os.print( opBackupGNE1.toString());
            _os.println( ',' );
        }

        if( opBackupGNE2 != null ) {
            for( int zz = 0; zz < _ind + 2; zz= zz + 1 )
                _os.print( ' ' );
            _os.print( "opBackupGNE2" + " = " );    
            _os.print( opBackupGNE2.toString());
            _os.println( ',' );
        }

        if( opBackupGNE3 != null ) {
            for( int zz = 0; zz < _ind + 2; zz= zz + 1 )
                _os.print( ' ' );
            _os.print( "opBackupGNE3" + " = " );    
            _os.print( opBackupGNE3.toString());
            _os.println( ',' );
        }

        if( opRevertiveMode != null ) {
            for( int zz = 0; zz < _ind + 2; zz= zz + 1 )
                _os.print( ' ' );
            _os.print( "opRevertiveMode" + " = " );    
            _os.print( opRevertiveMode.toString());
            _os.println( ',' );
        }

        if( opLockStatus != null ) {
            for( int zz = 0; zz < _ind + 2; zz= zz + 1 )
                _os.print( ' ' );
            _os.print( "opLockStatus" + " = " );    
            _os.print( opLockStatus.toString());
            _os.println( ',' );
        }

        if( opExAttribList != null ) {
            for( int zz = 0; zz < _ind + 2; zz= zz + 1 )
                _os.print( ' ' );
            _os.print( "opExAttribList" + " = " );    
            // The nested list receives _ind + 2, so its closing brace lines up under this member's
            // label.
            opExAttribList.print(_os, _ind + 2);
            _os.println( );
        }

        for( int zz = 0; zz < _ind; zz= zz + 1 )
            _os.print( ' ' );
        _os.print( '}' );
        return;
    }

    /** Print complex type to stream. */
    public void print(PrintStream _os) { 
        print(_os, 0);
    }

    /** Return complex type as string. */
    public String toString() {
        // print output is routed into an in-memory buffer. Closing the PrintStream flushes it
        // before the buffer is read, and the bytes become text in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream( );
        PrintStream ps = new PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }
};
