/*
 * Holds an integer index, four mandatory octet strings and one optional octet string, and converts
 * them to and from one encoded sequence. serialize writes the optional szReserve1 only when it is
 * non-null, under an implicit tag. deserialize checks for that tag after the mandatory members, so
 * both methods must keep the same order and the same tag. AsnDevInfoEx nests this type as its
 * optional maintenance member.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDevMaintenanceInfo implements FStruct {
     public BigInteger iIndex;
     public byte[] szSupporter;
     public byte[] szDept;
     public byte[] szPhoneNo;
     public byte[] szEmail;
     /**
      * This member is optional: null means absent, and serialize, print and the copy constructor
      * skip it in that case.
      */
     public byte[] szReserve1 = null;
     public AsnDevMaintenanceInfo() {
     }
     /**
      * iIndex is shared by reference, which is enough because BigInteger is immutable. Each
      * mandatory array must be non-null in arg. szReserve1 is copied only when present, so a null
      * stays null.
      */
     public AsnDevMaintenanceInfo(AsnDevMaintenanceInfo arg) {
          this.iIndex = arg.iIndex;
          szSupporter = new byte[arg.szSupporter.length];
          System.arraycopy(arg.szSupporter, 0, this.szSupporter, 0, arg.szSupporter.length);
          szDept = new byte[arg.szDept.length];
          System.arraycopy(arg.szDept, 0, this.szDept, 0, arg.szDept.length);
          szPhoneNo = new byte[arg.szPhoneNo.length];
          System.arraycopy(arg.szPhoneNo, 0, this.szPhoneNo, 0, arg.szPhoneNo.length);
          szEmail = new byte[arg.szEmail.length];
          System.arraycopy(arg.szEmail, 0, this.szEmail, 0, arg.szEmail.length);
          if(arg.szReserve1 != null)
          {
               this.szReserve1 = new byte[arg.szReserve1.length];
               System.arraycopy(arg.szReserve1, 0, this.szReserve1, 0, arg.szReserve1.length);
          }
     }
     public void serialize ( Encoder enc )
            throws FStruException {
          int seq_nr = enc.serializeSequence();
          // The integer comes before the strings on the wire, and deserialize reads it first.
          enc.serializeInteger(iIndex);
          enc.serializeOctetString(szSupporter);
          enc.serializeOctetString(szDept);
          enc.serializeOctetString(szPhoneNo);
          enc.serializeOctetString(szEmail);
          if ( this.szReserve1 != null)
          {
               // The tag built from (2, 0) is set immediately before the optional string, so that
               // string is written under it.
               enc.setNextImplicit(Encoder.buildTag(2, 0));
               enc.serializeOctetString(szReserve1);
          }
          enc.finishedBy(seq_nr);
     }
     public void deserialize ( Decoder dec )
            throws FStruException {
          int seq_nr = dec.deserializeSequence();
          this.iIndex = dec.deserializeInteger();
          this.szSupporter = dec.deserializeOctetString();
          this.szDept = dec.deserializeOctetString();
          this.szPhoneNo = dec.deserializeOctetString();
          this.szEmail = dec.deserializeOctetString();
          // The tag test happens only after the four mandatory strings have been consumed. When
          // isNextOptional returns false, the string is read under the same implicit tag;
          // otherwise szReserve1 keeps its value, which is null on a fresh object.
          if ( !dec.isNextOptional( Decoder.buildTag(2, 0)))
          {
               dec.setNextImplicit(Decoder.buildTag(2, 0));
               this.szReserve1 = dec.deserializeOctetString();
          }
          dec.finishedBy(seq_nr);
     }
     /**
      * iIndex is printed through its toString, so it must be non-null here. The octet strings are
      * rendered by FStruFormat.convertToString.
      */
     public void print ( PrintStream os, int indent ) {
          os.println( "{ -- SEQUENCE --" ); //$NON-NLS-1$
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "iIndex = " ); //$NON-NLS-1$
          os.print(this.iIndex.toString());
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szSupporter = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szSupporter));
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szDept = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szDept));
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szPhoneNo = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szPhoneNo));
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szEmail = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szEmail));
          os.println( ',' );
          // A fifth string line appears only when szReserve1 is present, and it ends with a plain
          // newline instead of a comma.
          if ( this.szReserve1 != null )
          {
               for ( int ii = 0; ii < indent + 2; ++ii ) {
                    os.print( ' ' );
               }
               os.print( "szReserve1 = " ); //$NON-NLS-1$
               os.print(FStruFormat.convertToString(szReserve1));
               os.println( );
          }
          for ( int ii = 0; ii < indent; ++ii ) {
               os.print( ' ' );
          }
          os.print( '}' );
     }
     public void print ( PrintStream os ) {
          print( os, 0 );
     }
     /**
      * Captures print's indent-0 output in memory, closing the stream to flush it before
      * converting the bytes with the default charset.
      */
     public String toString () {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintStream ps = new PrintStream(baos);
          this.print(ps);
          ps.close();
          return baos.toString();
     }
}
