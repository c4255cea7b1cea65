package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A query filter that selects history for one period over a time range from startTime to endTime.
 */
@Deprecated
public class AsnPfmATMHisDataFilter implements FStruct
{
   public int period;

   /**
    * 数据查询的起始日期和时间
    */
   public AsnDateTimeType startTime = new AsnDateTimeType();

   /**
    * 数据查询的结束时间
    */
   public AsnDateTimeType endTime = new AsnDateTimeType();

   /**
    * default constructor
    */
   public AsnPfmATMHisDataFilter ()
   {
   }

   /**
    * copy constructor
    */
   public AsnPfmATMHisDataFilter ( AsnPfmATMHisDataFilter arg )
   {
      // Both times are deep-copied, so changing the copy's range leaves the source unchanged.
      period = arg.period;
      startTime = new AsnDateTimeType( arg.startTime );
      endTime = new AsnDateTimeType( arg.endTime );
   }

   /**
    * used by application to encode the contents of this class.
    */
   public void serialize ( Encoder enc )
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();

      // All three fields are mandatory and positional, so the encode order must match the decode
      // order below.
      enc.serializeInteger( period );
      startTime.serialize( enc );
      endTime.serialize( enc );

      enc.finishedBy( seq_nr );
   }

   /**
    * used by application to decode the contents of this class.
    */
   public void deserialize ( Decoder dec )
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();

      // period is read as an int, so the peer must keep it within int range.
      period = dec.deserializeIntegerAsInt();
      // The time fields decode into the existing objects rather than new ones.
      startTime.deserialize( dec );
      endTime.deserialize( dec );

      dec.finishedBy( seq_nr );
   }

   /**
    * used by debug tools to print the contents of this class.
    * Formated like ASN.1.
    */
   public void print ( PrintStream os, int indent )
   {
      // The header line is printed without indent even when this structure is nested.
      os.println("-- asn file name: AsnPfmATMHisDataFilter --");
      os.println( "{ -- SEQUENCE --" );
      int ii;
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("period = ");
      os.print(period);
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("startTime = ");
      startTime.print( os, indent + 2 );
      os.println( ',' );
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("endTime = ");
      endTime.print( os, indent + 2 );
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
