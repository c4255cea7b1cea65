/*
 * Carries one record of fourteen integers, two byte strings, a nested unit list and a trailing
 * mask, and maps it to and from the ASN.1 SEQUENCE declared below. serialize writes the fields in
 * declaration order between serializeSequence and finishedBy, and deserialize reads them back in
 * exactly that order. The nested unitList takes its own turn at the Encoder or Decoder, so its
 * bytes sit between owner and attrMask. print renders the same fields as indented text, with the
 * unit list nested two spaces deeper, and toString captures that rendering.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
     QAsnODUkSPRing ::= SEQUENCE
        {
            neID INTEGER,
            serialID INTEGER,
            pgID INTEGER,
            pgType INTEGER,
            wtrTime INTEGER,
            sdFlag INTEGER,
            adminFlag INTEGER,
            eSectionID INTEGER,
            wSectionID INTEGER,
            eSwitchReq INTEGER,
            wSwitchReq INTEGER,
            pageStatus INTEGER,
            eIdentifier INTEGER,
            wIdentifier INTEGER,
            userLabel OCTET STRING,
            owner OCTET STRING,
            unitList QAsnODUkSPRingUnitList,
            attrMask INTEGER
        }
*/
public class QAsnODUkSPRing implements FStruct
{

    public int neID;
    public int serialID;
    public int pgID;
    public int pgType;
    public int wtrTime;
    public int sdFlag;
    public int adminFlag;
    public int eSectionID;
    public int wSectionID;
    public int eSwitchReq;
    public int wSwitchReq;
    public int pageStatus;
    public int eIdentifier;
    public int wIdentifier;
    /**
     * userLabel and owner start null. deserialize sets them to whatever the decoder returns.
     */
    public byte[] userLabel;
    public byte[] owner;
    /**
     * The default constructor creates this list once and it is then reused. deserialize decodes
     * into this object rather than replacing it, so it must not be null when serialize or
     * deserialize runs.
     */
    public QAsnODUkSPRingUnitList unitList;
    public int attrMask;

    public QAsnODUkSPRing ()
    {
        // Every integer field starts at -1. That value survives deserialize for any slot where the
        // decoder yields no integer.
        neID = -1;
        serialID = -1;
        pgID = -1;
        pgType = -1;
        wtrTime = -1;
        sdFlag = -1;
        adminFlag = -1;
        eSectionID = -1;
        wSectionID = -1;
        eSwitchReq = -1;
        wSwitchReq = -1;
        pageStatus = -1;
        eIdentifier = -1;
        wIdentifier = -1;
        userLabel = null;
        owner = null;
        unitList = new QAsnODUkSPRingUnitList();
        attrMask = -1;
    }

    public QAsnODUkSPRing ( QAsnODUkSPRing arg )
    {
        neID = arg.neID;
        serialID = arg.serialID;
        pgID = arg.pgID;
        pgType = arg.pgType;
        wtrTime = arg.wtrTime;
        sdFlag = arg.sdFlag;
        adminFlag = arg.adminFlag;
        eSectionID = arg.eSectionID;
        wSectionID = arg.wSectionID;
        eSwitchReq = arg.eSwitchReq;
        wSwitchReq = arg.wSwitchReq;
        pageStatus = arg.pageStatus;
        eIdentifier = arg.eIdentifier;
        wIdentifier = arg.wIdentifier;
        // arg.userLabel and arg.owner must be non-null, because their lengths are read here. The
        // new arrays are copies, so later writes to one object's bytes do not show in the other.
        userLabel = new byte[arg.userLabel.length];
        System.arraycopy ( arg.userLabel, 0, userLabel, 0, arg.userLabel.length );
        owner = new byte[arg.owner.length];
        System.arraycopy ( arg.owner, 0, owner, 0, arg.owner.length );
        // The unit list goes through its own copy constructor instead of sharing arg's list
        // object.
        unitList = new QAsnODUkSPRingUnitList ( arg.unitList );
        attrMask = arg.attrMask;
    }

    public void serialize ( Encoder enc ) throws FStruException
    {
        // seq_nr ties the start of this sequence to the finishedBy call at the end. The writes in
        // between must follow the declaration order, because the decoder reads them by position.
        int seq_nr = enc.serializeSequence ();
        // BigInteger.valueOf widens each int without loss, so the default -1 encodes as the
        // integer -1.
        enc.serializeInteger ( BigInteger.valueOf ( neID ) );
        enc.serializeInteger ( BigInteger.valueOf ( serialID ) );
        enc.serializeInteger ( BigInteger.valueOf ( pgID ) );
        enc.serializeInteger ( BigInteger.valueOf ( pgType ) );
        enc.serializeInteger ( BigInteger.valueOf ( wtrTime ) );
        enc.serializeInteger ( BigInteger.valueOf ( sdFlag ) );
        enc.serializeInteger ( BigInteger.valueOf ( adminFlag ) );
        enc.serializeInteger ( BigInteger.valueOf ( eSectionID ) );
        enc.serializeInteger ( BigInteger.valueOf ( wSectionID ) );
        enc.serializeInteger ( BigInteger.valueOf ( eSwitchReq ) );
        enc.serializeInteger ( BigInteger.valueOf ( wSwitchReq ) );
        enc.serializeInteger ( BigInteger.valueOf ( pageStatus ) );
        enc.serializeInteger ( BigInteger.valueOf ( eIdentifier ) );
        enc.serializeInteger ( BigInteger.valueOf ( wIdentifier ) );
        enc.serializeOctetString ( userLabel );
        enc.serializeOctetString ( owner );
        // The nested list encodes itself at this point, between owner and attrMask, which matches
        // where deserialize reads it.
        unitList.serialize ( enc );
        enc.serializeInteger ( BigInteger.valueOf ( attrMask ) );
        enc.finishedBy ( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException
    {
        // The reads must mirror serialize exactly. Swapping any two of them would put each value
        // in the other's field.
        int seq_nr = dec.deserializeSequence ();
        BigInteger tmp;

        tmp = dec.deserializeInteger ();
        // A null from the decoder leaves the field unchanged, so a fresh object keeps -1 there.
        // intValue keeps only the low 32 bits of larger values, so 2^32 + 7 arrives as 7.
        if ( null != tmp )
            neID = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            serialID = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            pgID = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            pgType = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            wtrTime = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            sdFlag = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            adminFlag = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            eSectionID = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            wSectionID = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            eSwitchReq = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            wSwitchReq = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            pageStatus = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            eIdentifier = tmp.intValue ();

        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            wIdentifier = tmp.intValue ();

        // Both byte strings are replaced outright by the decoder's result rather than copied into
        // existing arrays.
        userLabel = dec.deserializeOctetString ();

        owner = dec.deserializeOctetString ();

        // The list created by the constructor is decoded in place. The Decoder's position after
        // this call is where attrMask begins.
        unitList.deserialize ( dec );
        tmp = dec.deserializeInteger ();
        if ( null != tmp )
            attrMask = tmp.intValue ();

        // Passing the same seq_nr closes the bracket opened at the start of this method.
        dec.finishedBy ( seq_nr );
    }

    /**
     * Each field line is indented indent + 2 spaces and ends with a comma, except attrMask, which
     * ends with a bare newline. The closing brace is indented by indent and nothing follows it, so
     * callers that nest this output add their own comma or newline.
     */
    public void print ( PrintStream os, int indent )
    {
        os.println ( "{ -- SEQUENCE --" );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "neID = " );
        os.print ( neID );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "serialID = " );
        os.print ( serialID );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "pgID = " );
        os.print ( pgID );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "pgType = " );
        os.print ( pgType );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "wtrTime = " );
        os.print ( wtrTime );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "sdFlag = " );
        os.print ( sdFlag );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "adminFlag = " );
        os.print ( adminFlag );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "eSectionID = " );
        os.print ( eSectionID );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "wSectionID = " );
        os.print ( wSectionID );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "eSwitchReq = " );
        os.print ( eSwitchReq );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "wSwitchReq = " );
        os.print ( wSwitchReq );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "pageStatus = " );
        os.print ( pageStatus );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "eIdentifier = " );
        os.print ( eIdentifier );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "wIdentifier = " );
        os.print ( wIdentifier );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "userLabel = " );
        os.print ( FStruFormat.convertToString ( userLabel ) );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "owner = " );
        os.print ( FStruFormat.convertToString ( owner ) );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "unitList = " );
        // The nested list is printed with indent + 2, so its closing brace lines up with the field
        // names here. At indent 0 its brace sits at column 2, and the comma printed next ends the
        // unitList line.
        unitList.print ( os, indent + 2 );
        os.println ( ',' );
        
           {
            int ii;

            for ( ii = 0; ii < indent + 2 ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( "attrMask = " );
        os.print ( attrMask );
        os.println ();
        
           {
            int ii;

            // The brace is placed at the caller's indent, so a nested record closes at the column
            // of the field that introduced it.
            for ( ii = 0; ii < indent ; ii++ )
            {
                os.print ( (char) ' ' );
            }
        }
        os.print ( (char) '}' );
    }

    /**
     * In the top-level form, indentation starts at zero.
     */
    public void print ( PrintStream os )
    {
        print ( os, 0 );
    }

    public String toString ()
    {
        // Renders print at indent 0 into a memory buffer and decodes the bytes with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream ( baos );
        print ( ps );
        ps.close ();
        return baos.toString ();
    }
}
