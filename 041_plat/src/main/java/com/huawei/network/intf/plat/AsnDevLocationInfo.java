/*
 * Holds four mandatory octet strings and converts them to and from one encoded sequence, reading
 * them back in the order they were written. The copy constructor duplicates each array. print and
 * toString produce the same indented dump that AsnDevInfoEx uses when it prints this object as its
 * location member.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDevLocationInfo implements FStruct {
     public byte[] szCountry;
     public byte[] szProvince;
     public byte[] szCity;
     public byte[] szLocation;
     public AsnDevLocationInfo() {
     }
     /**
      * Every array in arg must be non-null, since its length is read before copying. The fresh
      * arrays keep later changes to the source from showing in the copy.
      */
     public AsnDevLocationInfo(AsnDevLocationInfo arg) {
          szCountry = new byte[arg.szCountry.length];
          System.arraycopy(arg.szCountry, 0, this.szCountry, 0, arg.szCountry.length);
          szProvince = new byte[arg.szProvince.length];
          System.arraycopy(arg.szProvince, 0, this.szProvince, 0, arg.szProvince.length);
          szCity = new byte[arg.szCity.length];
          System.arraycopy(arg.szCity, 0, this.szCity, 0, arg.szCity.length);
          szLocation = new byte[arg.szLocation.length];
          System.arraycopy(arg.szLocation, 0, this.szLocation, 0, arg.szLocation.length);
     }
     public void serialize ( Encoder enc )
            throws FStruException {
          // No member is optional here, so all four strings are written unconditionally between
          // serializeSequence and finishedBy(seq_nr).
          int seq_nr = enc.serializeSequence();
          enc.serializeOctetString(szCountry);
          enc.serializeOctetString(szProvince);
          enc.serializeOctetString(szCity);
          enc.serializeOctetString(szLocation);
          enc.finishedBy(seq_nr);
     }
     public void deserialize ( Decoder dec )
            throws FStruException {
          // The field order must match serialize; swapping two lines here would assign each
          // decoded string to the wrong field.
          int seq_nr = dec.deserializeSequence();
          this.szCountry = dec.deserializeOctetString();
          this.szProvince = dec.deserializeOctetString();
          this.szCity = dec.deserializeOctetString();
          this.szLocation = dec.deserializeOctetString();
          dec.finishedBy(seq_nr);
     }
     /**
      * The last member, szLocation, ends with a plain newline rather than a comma, and the closing
      * brace is printed at indent with no line break. With indent 2, the member lines start with
      * four spaces and the brace with two.
      */
     public void print ( PrintStream os, int indent ) {
          os.println( "{ -- SEQUENCE --" ); //$NON-NLS-1$
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szCountry = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szCountry));
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szProvince = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szProvince));
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szCity = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szCity));
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szLocation = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szLocation));
          os.println( );
          for ( int ii = 0; ii < indent; ++ii ) {
               os.print( ' ' );
          }
          os.print( '}' );
     }
     public void print ( PrintStream os ) {
          print( os, 0 );
     }
     /**
      * Builds the dump in memory by calling print at indent 0, then closes the stream to flush it
      * before the bytes become a String.
      */
     public String toString () {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintStream ps = new PrintStream(baos);
          this.print(ps);
          ps.close();
          return baos.toString();
     }
}
