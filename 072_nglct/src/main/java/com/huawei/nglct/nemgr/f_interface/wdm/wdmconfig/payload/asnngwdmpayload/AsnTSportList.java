/*
 * Keeps AsnTSport elements in a raw Vector and writes or reads them as one sequence-of through an
 * Encoder or Decoder. Each port in turn encodes its own nested path list. The print methods render
 * the list as a brace-wrapped block with commas between ports.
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
public class AsnTSportList
 extends    Vector
 implements FStruct
{
    public AsnTSportList() { super(); }
    /**
     * Only the Vector is new; the AsnTSport objects and their path lists are shared with inst.
     */
    public AsnTSportList( AsnTSportList inst ) {
  Enumeration enm = inst.elements();
  while( enm.hasMoreElements() ) {
      this.addElement( (AsnTSport)enm.nextElement() );
  }
    }

    public void serialize( Encoder enc )
  throws FStruException
    {
  int seq_of_nr = enc.serializeSequenceOf();
  Enumeration enm = this.elements();
        while (enm.hasMoreElements()) {
            ((AsnTSport)enm.nextElement()).serialize(enc);
        }
  enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
  throws FStruException
    {
  int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one whole AsnTSport, including its nested path list; decoding ends
        // when the decoder reports this sequence-of finished, and new ports are appended after any
        // existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTSport tmp = new AsnTSport();
            tmp.deserialize(dec);
            this.addElement(tmp); //对于List本身，实际上就是这一步去完成list的构建
        }
    }

    /**
     * For an empty list at indent 0, the loop never runs, so the output is the header line
     * followed by "}" on the next line.
     */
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
      ((AsnTSport)enm.nextElement()).print(os, indent+2);
      if( enm.hasMoreElements() == false )
        os.println();
  }
  for( int ix=0; ix < indent; ix++ ) os.print( ' ' );
    os.print( '}' );
    }

    public void print( PrintStream os ) {
  print( os, 0 );
    }
}
