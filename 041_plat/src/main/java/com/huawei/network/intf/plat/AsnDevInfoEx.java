/*
 * Holds four mandatory octet strings followed by three optional nested members, and converts the
 * record to and from one encoded sequence through the Encoder and Decoder. serialize and
 * deserialize walk the members in the same fixed order, so the two methods must stay in step. An
 * optional member is written only when its field is non-null, and it carries its own implicit tag
 * so the reader can tell which optional members follow. The copy constructor, print and toString
 * work over the same members, and print hands each present nested object to that object's own
 * print at a deeper indent.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDevInfoEx implements FStruct {

     public byte[] szOffice;
     public byte[] szFactory;
     public byte[] szFactoryPhoneNo;
     public byte[] szComment;
     /**
      * These three object members are optional: null means absent, and serialize, print and the
      * copy constructor test for null before using them.
      */
     public AsnDevMaintenanceInfo oDevMaintenanceInfo = null;
     public AsnDevLocationInfo oDevLocationInfo = null;
     public ASNULList oRoleLst = null;

     public AsnDevInfoEx() {
     }
     /**
      * Each byte array is copied into a new array, so later changes to the source's bytes do not
      * show in the copy. All four arrays in arg must be non-null, because reading their length
      * throws NullPointerException otherwise.
      */
     public AsnDevInfoEx(AsnDevInfoEx arg) {
          szOffice = new byte[arg.szOffice.length];
          System.arraycopy(arg.szOffice, 0, this.szOffice, 0, arg.szOffice.length);
          szFactory = new byte[arg.szFactory.length];
          System.arraycopy(arg.szFactory, 0, this.szFactory, 0, arg.szFactory.length);
          szFactoryPhoneNo = new byte[arg.szFactoryPhoneNo.length];
          System.arraycopy(arg.szFactoryPhoneNo, 0, this.szFactoryPhoneNo, 0, arg.szFactoryPhoneNo.length);
          szComment = new byte[arg.szComment.length];
          System.arraycopy(arg.szComment, 0, this.szComment, 0, arg.szComment.length);
          // Nested members are copied through their own copy constructors, and a member that is
          // absent in arg stays null in the copy.
          if(arg.oDevMaintenanceInfo != null)
               this.oDevMaintenanceInfo = new AsnDevMaintenanceInfo(arg.oDevMaintenanceInfo);
          if(arg.oDevLocationInfo != null)
               this.oDevLocationInfo = new AsnDevLocationInfo(arg.oDevLocationInfo);
          if(arg.oRoleLst != null)
               this.oRoleLst = new ASNULList(arg.oRoleLst);
     }
     public void serialize ( Encoder enc )
            throws FStruException {
          // The number returned here is handed back to finishedBy once every member has been
          // written, pairing the open and the close of this sequence.
          int seq_nr = enc.serializeSequence();
          enc.serializeOctetString(szOffice);
          enc.serializeOctetString(szFactory);
          enc.serializeOctetString(szFactoryPhoneNo);
          enc.serializeOctetString(szComment);
          // setNextImplicit is called just before the nested serialize so the nested value goes
          // out under this tag. The tags (2, 0), (2, 1) and (2, 2) mark the maintenance, location
          // and role members, and deserialize looks for the same three tags, so changing one side
          // alone breaks decoding.
          if ( this.oDevMaintenanceInfo != null)
          {
               enc.setNextImplicit(Encoder.buildTag(2, 0));
               oDevMaintenanceInfo.serialize(enc);
          }
          if ( this.oDevLocationInfo != null)
          {
               enc.setNextImplicit(Encoder.buildTag(2, 1));
               oDevLocationInfo.serialize(enc);
          }
          if ( this.oRoleLst != null)
          {
               enc.setNextImplicit(Encoder.buildTag(2, 2));
               oRoleLst.serialize(enc);
          }
          enc.finishedBy(seq_nr);
     }
     public void deserialize ( Decoder dec )
            throws FStruException {
          // Members are read in exactly the order serialize wrote them, and the four octet strings
          // are read with no tag check, so they must be present in the input.
          int seq_nr = dec.deserializeSequence();
          this.szOffice = dec.deserializeOctetString();
          this.szFactory = dec.deserializeOctetString();
          this.szFactoryPhoneNo = dec.deserializeOctetString();
          this.szComment = dec.deserializeOctetString();
          // An optional member is decoded only when isNextOptional returns false for its tag;
          // otherwise the field keeps its current value, which is null on a newly built object.
          // The nested object is created first and the implicit tag is set immediately before its
          // deserialize call.
          if ( !dec.isNextOptional( Decoder.buildTag(2, 0)))
          {
               this.oDevMaintenanceInfo = new AsnDevMaintenanceInfo();
               dec.setNextImplicit(Decoder.buildTag(2, 0));
               oDevMaintenanceInfo.deserialize(dec);
          }
          if ( !dec.isNextOptional( Decoder.buildTag(2, 1)))
          {
               this.oDevLocationInfo = new AsnDevLocationInfo();
               dec.setNextImplicit(Decoder.buildTag(2, 1));
               oDevLocationInfo.deserialize(dec);
          }
          if ( !dec.isNextOptional( Decoder.buildTag(2, 2)))
          {
               this.oRoleLst = new ASNULList();
               dec.setNextImplicit(Decoder.buildTag(2, 2));
               oRoleLst.deserialize(dec);
          }
          dec.finishedBy(seq_nr);
     }
     /**
      * Each member goes on its own line, indented by indent + 2 and ended with a comma, after a
      * header line. With indent 0 and no optional members, the output is "{ -- SEQUENCE --", then
      * lines such as "  szOffice = ...,", then "}".
      */
     public void print ( PrintStream os, int indent ) {
          os.println( "{ -- SEQUENCE --" ); //$NON-NLS-1$
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szOffice = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szOffice));
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szFactory = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szFactory));
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szFactoryPhoneNo = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szFactoryPhoneNo));
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "szComment = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(szComment));
          os.println( ',' );
          if ( this.oDevMaintenanceInfo != null )
          {
               for ( int ii = 0; ii < indent + 2; ++ii ) {
                    os.print( ' ' );
               }
               os.print( "oDevMaintenanceInfo = " ); //$NON-NLS-1$
               // The nested object prints its header on this same line, after "oDevMaintenanceInfo
               // = ". Its closing brace lands at indent + 2, so it lines up under the member name.
               oDevMaintenanceInfo.print(os, indent + 2);
               os.println( ',' );
          }
          if ( this.oDevLocationInfo != null )
          {
               for ( int ii = 0; ii < indent + 2; ++ii ) {
                    os.print( ' ' );
               }
               os.print( "oDevLocationInfo = " ); //$NON-NLS-1$
               oDevLocationInfo.print(os, indent + 2);
               os.println( ',' );
          }
          if ( this.oRoleLst != null )
          {
               for ( int ii = 0; ii < indent + 2; ++ii ) {
                    os.print( ' ' );
               }
               os.print( "oRoleLst = " ); //$NON-NLS-1$
               oRoleLst.print(os, indent + 2);
               os.println( );
          }
          // The closing brace is printed at indent, without a newline, so a caller nesting this
          // record can append its own comma or line break.
          for ( int ii = 0; ii < indent; ++ii ) {
               os.print( ' ' );
          }
          os.print( '}' );
     }
     public void print ( PrintStream os ) {
          print( os, 0 );
     }
     /**
      * Renders print's output into memory. Closing the PrintStream flushes it before the buffer is
      * read, and baos.toString decodes the bytes with the platform default charset.
      */
     public String toString () {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintStream ps = new PrintStream(baos);
          this.print(ps);
          ps.close();
          return baos.toString();
     }
}
