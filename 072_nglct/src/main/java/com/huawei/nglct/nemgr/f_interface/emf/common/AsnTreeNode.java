/*
 * Describes one tree node: a submap ID as bytes, an integer ID type, an optional list of
 * AsnNodeIDTab entries and an optional list of child AsnTreeNode objects. Because of the child
 * list the structure is recursive. serialize, deserialize and print each descend into the children
 * through nested calls. On the wire, the two lists carry tags (2, 0) and (2, 1) and are left out
 * when null.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnTreeNode implements FStruct
{
   public byte[] strSubmapID;
   public int iSubmapIDType;
   /**
    * null means the element is absent, and serialize and print then skip it.
    */
   public AsnTreeNodeSeqOf lstNodeID = null;
   public AsnTreeNodeSeqOf1 lstTreeNode = null;

   public AsnTreeNode()
   {
   }


   /**
    *  Copy constructor.
    */
   public AsnTreeNode
      ( AsnTreeNode arg )
   {
      // strSubmapID must be non-null. The lists go through their copy constructors, which add the
      // same element objects to a new list, so nested nodes are shared with arg rather than
      // duplicated.
      strSubmapID = new byte[ arg.strSubmapID.length ];
      System.arraycopy(
         arg.strSubmapID, 0, strSubmapID, 0, arg.strSubmapID.length );
      iSubmapIDType = arg.iSubmapIDType;
      lstNodeID = arg.lstNodeID == null ? null : new AsnTreeNodeSeqOf( arg.lstNodeID );
      lstTreeNode = arg.lstTreeNode == null ? null : new AsnTreeNodeSeqOf1( arg.lstTreeNode );
   }


   /**
    *  Serializes the object.
    *
    *  @param enc The encoder's state associated with the object.
    */
   public void serialize
      ( Encoder enc )
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();

      enc.serializeOctetString( strSubmapID );
      enc.serializeInteger( iSubmapIDType );

      if
         ( lstNodeID != null )
      {
         // setNextImplicit applies tag (2, 0) to the next encoded item. It must come right before
         // lstNodeID.serialize so the tag lands on that list.
         enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
         lstNodeID.serialize( enc );
      }

      if
         ( lstTreeNode != null )
      {
         // The distinct tag (2, 1) lets the decoder tell the two optional lists apart when only
         // one of them is present.
         enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
         lstTreeNode.serialize( enc );
      }

      enc.finishedBy( seq_nr );
   }


   /**
    *  Deserializes the object.
    *
    *  @param dec The decoder's state associated with the object.
    */
   public void deserialize
      ( Decoder dec )
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();

      strSubmapID = dec.deserializeOctetString();
      iSubmapIDType = dec.deserializeIntegerAsInt();

      // The list is decoded only when isNextOptional reports false for tag (2, 0). Otherwise the
      // field keeps its current value, which is null on a fresh node.
      if
         ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
      {
         lstNodeID = new AsnTreeNodeSeqOf();
         dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
         lstNodeID.deserialize( dec );
      }

      // Tag (2, 1) is checked after (2, 0), matching the order in which serialize writes the two
      // lists.
      if
         ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
      {
         lstTreeNode = new AsnTreeNodeSeqOf1();
         dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
         lstTreeNode.deserialize( dec );
      }

      dec.finishedBy( seq_nr );
   }


   /**
    *  Prints the value to the specified stream.
    *
    *  @param os The stream to print to.
    *  @param indent The indent level.
    */
   public void print
      ( PrintStream os, int indent )
   {
      /*
       *  Prolog.
       */
      os.println( "-- asn file name: AsnTreeNode --" );

      /*
       *  Elements.
       */
      os.println( "{ -- SEQUENCE --" );

      /*
       *  Element 'strSubmapID'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         os.print( ' ' );
      }
      os.print( "strSubmapID = " );
      try
      {
         ( new FormatedOutputStream( os ) ).write( strSubmapID );
      }
      catch
         ( IOException ex )
      {
         os.print( "( unprintable OCTET STRING value )" );
      }
      os.println( ',' );

      /*
       *  Element 'iSubmapIDType'.
       */
      for
         ( int ii = 0; ii < indent + 2; ii++ )
      {
         os.print( ' ' );
      }
      os.print( "iSubmapIDType = " );
      os.print( iSubmapIDType );
      os.println( ',' );

      /*
       *  Element 'lstNodeID'.
       */
      if
         ( lstNodeID != null )
      {
         for
            ( int ii = 0; ii < indent + 2; ii++ )
         {
            os.print( ' ' );
         }
         os.print( "lstNodeID = " );
         lstNodeID.print( os, indent + 2 );
      }
      // The comma line is printed even when lstNodeID is null, so an absent list leaves a line
      // holding only a comma.
      os.println( ',' );

      /*
       *  Element 'lstTreeNode'.
       */
      if
         ( lstTreeNode != null )
      {
         for
            ( int ii = 0; ii < indent + 2; ii++ )
         {
            os.print( ' ' );
         }
         os.print( "lstTreeNode = " );
         lstTreeNode.print( os, indent + 2 );
      }
      // The child list is the last element, so it ends with a plain newline instead of a comma.
      os.println();

      /*
       *  Epilog.
       */
      for
         ( int ii = 0; ii < indent; ii++ )
      {
         os.print( ' ' );
      }
      os.print( '}' );
   }


   /**
    *  Prints the value to the specified stream.
    *
    *  @param os The stream to print to.
    */
   public void print
      ( PrintStream os )
   {
      print( os, 0 );
   }

};
