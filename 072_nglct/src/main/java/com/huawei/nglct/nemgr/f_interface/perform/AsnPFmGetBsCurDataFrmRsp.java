/*
 * Holds a response made of a result, three integers and a record list, and moves it to and from an
 * Encoder or Decoder as one SEQUENCE. serialize and deserialize walk the five fields in the same
 * fixed order, so the decoder reads back what the encoder wrote, and print renders them as
 * indented ASN.1-style text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPFmGetBsCurDataFrmRsp implements FStruct
{
   /**
    * 操作结果
    */
   public AsnSingleReturn result = new AsnSingleReturn();

   /**
    * 缓存索引值
    */
   public int bufID;

   /**
    * 请求的数据量
    */
   public int count;

   /**
    * 当前读取的位置
    */
   public int pos;

   public AsnPfmBsCurDataRecordList curDataList = new AsnPfmBsCurDataRecordList();

   /**
    * default constructor
    */
   public AsnPFmGetBsCurDataFrmRsp ()
   {
   }

   /**
    * copy constructor
    */
   public AsnPFmGetBsCurDataFrmRsp ( AsnPFmGetBsCurDataFrmRsp arg )
   {
      // The nested values are rebuilt through their own copy constructors, so the copy holds new
      // result and curDataList objects, while the three ints are copied by value.
      result = new AsnSingleReturn( arg.result );
      bufID = arg.bufID;
      count = arg.count;
      pos = arg.pos;
      curDataList = new AsnPfmBsCurDataRecordList( arg.curDataList );
   }

   /**
    * used by application to encode the contents of this class.
    */
   public void serialize ( Encoder enc )
      throws FStruException
   {
      // The number returned here opens the sequence and must be passed to finishedBy after the
      // last field so the encoder can close it.
      int seq_nr = enc.serializeSequence();

      result.serialize( enc );
      enc.serializeInteger( bufID );
      enc.serializeInteger( count );
      enc.serializeInteger( pos );
      curDataList.serialize( enc );

      enc.finishedBy( seq_nr );
   }

   /**
    * used by application to decode the contents of this class.
    */
   public void deserialize ( Decoder dec )
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();

      // Fields must be read in the order serialize writes them: result, bufID, count, pos,
      // curDataList. Swapping two of these lines would misread the stream.
      result.deserialize( dec );
      bufID = dec.deserializeIntegerAsInt();
      count = dec.deserializeIntegerAsInt();
      pos = dec.deserializeIntegerAsInt();
      curDataList.deserialize( dec );

      dec.finishedBy( seq_nr );
   }

   /**
    * used by debug tools to print the contents of this class.
    * Formated like ASN.1.
    */
   public void print ( PrintStream os, int indent )
   {
      // The header line is printed without indent, and the closing brace gets no newline so an
      // enclosing print can add its own comma or line break.
      os.println("-- asn file name: AsnPFmGetBsCurDataFrmRsp --");
      os.println( "{ -- SEQUENCE --" );
      int ii;
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("result = ");
      result.print( os, indent + 2 );
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("bufID = ");
      os.print(bufID);
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("count = ");
      os.print(count);
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("pos = ");
      os.print(pos);
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("curDataList = ");
      curDataList.print( os, indent + 2 );
      os.println();
      for (ii = 0; ii < indent; ++ii) os.print(' ');
      os.print( '}' );
   }

   /**
    * same like print( PrintStream os, int indent ), but uses 0 as default indent
    */
   public void print ( PrintStream os )
   {
      print( os, 0 );
   }
}
