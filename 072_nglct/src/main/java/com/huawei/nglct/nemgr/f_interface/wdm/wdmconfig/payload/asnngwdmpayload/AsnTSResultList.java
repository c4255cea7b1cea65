/*
 * Keeps AsnTSResult elements in a raw Vector and writes or reads them as one sequence-of through
 * an Encoder or Decoder. Each element encodes or decodes its own fields between the opening call
 * and the closing call. The print methods render the list as a brace-wrapped block with commas
 * between elements.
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
public class AsnTSResultList
 extends    Vector
 implements FStruct
{
    public AsnTSResultList() { super(); }
    /**
     * Builds a new Vector that holds the same AsnTSResult objects as inst, so a change made to an
     * element through one list also shows through the other.
     */
    public AsnTSResultList( AsnTSResultList inst ) {
  Enumeration enm = inst.elements();
  while( enm.hasMoreElements() ) {
      this.addElement( (AsnTSResult)enm.nextElement() );
  }
    }

    public void serialize( Encoder enc )
  throws FStruException
    {
  // The number returned here identifies this sequence-of, and it must be passed to finishedBy once
  // every element has been written.
  int seq_of_nr = enc.serializeSequenceOf();
  Enumeration enm = this.elements();
        // Every stored object is cast to AsnTSResult, so anything else added to the raw Vector
        // makes this loop throw ClassCastException.
        while (enm.hasMoreElements()) {
            ((AsnTSResult)enm.nextElement()).serialize(enc);
        }
  enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
  throws FStruException
    {
  int seq_of_nr = dec.deserializeSequenceOf();
        // The loop runs until the decoder reports that this sequence-of is finished, so an empty
        // encoded list adds nothing; any elements already present stay in front.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTSResult tmp = new AsnTSResult();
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
      ((AsnTSResult)enm.nextElement()).print(os, indent+2);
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
