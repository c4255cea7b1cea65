/*
 * Keeps AsnWDMAvailablePath elements in a raw Vector and writes or reads them as one sequence-of
 * through an Encoder or Decoder. Each path encodes its own fields and nested integer list. The
 * print methods render the list as a brace-wrapped block with commas between paths.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnWDMAvailablePathList
 extends    Vector
 implements FStruct
{
    public AsnWDMAvailablePathList() { super(); }
    /**
     * The new Vector holds the same AsnWDMAvailablePath objects as inst, so a path edited through
     * either list changes in both.
     */
    public AsnWDMAvailablePathList( AsnWDMAvailablePathList inst ) {
  Enumeration enm = inst.elements();
  while( enm.hasMoreElements() ) {
      this.addElement( (AsnWDMAvailablePath)enm.nextElement() );
  }
    }

    public void serialize( Encoder enc )
  throws FStruException
    {
  int seq_of_nr = enc.serializeSequenceOf();
  Enumeration enm = this.elements();
        // Elements are written in Vector order, and deserialize appends them in that same order,
        // so positions survive a round trip.
        while (enm.hasMoreElements()) {
            ((AsnWDMAvailablePath)enm.nextElement()).serialize(enc);
        }
  enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
  throws FStruException
    {
  int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh AsnWDMAvailablePath and fills it from the stream; the loop ends
        // when the decoder reports that the sequence-of numbered seq_of_nr is done.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnWDMAvailablePath tmp = new AsnWDMAvailablePath();
            tmp.deserialize(dec);
            this.addElement(tmp); //对于List本身，实际上就是这一步去完成list的构建
        }
    }

    public void print( PrintStream os, int indent ) {
          boolean nonePrinted = true;
  os.println( "{ -- SEQUENCE OF --" );
  Enumeration enm = elements();
  while( enm.hasMoreElements() ) {
      if (!nonePrinted) {
      os.println( ',' );
      }
      nonePrinted = false;
      for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
      ((AsnWDMAvailablePath)enm.nextElement()).print(os, indent+2);
      if( enm.hasMoreElements() == false )
        os.println();
  }
  for( int ix=0; ix < indent; ix++ ) os.print( ' ' );
    os.print( '}' );
    }

    /**
     * Starts at indent 0, so the closing brace is at the left margin and the paths are indented by
     * two spaces.
     */
    public void print( PrintStream os ) {
  print( os, 0 );
    }
}
