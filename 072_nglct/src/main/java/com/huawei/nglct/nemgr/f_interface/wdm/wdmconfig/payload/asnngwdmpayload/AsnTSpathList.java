/*
 * Keeps AsnTSpath elements in a raw Vector and writes or reads them as one sequence-of through an
 * Encoder or Decoder, with each path handling its own nested sequence. The print methods render
 * the list as a brace-wrapped block with commas between paths.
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
public class AsnTSpathList
 extends    Vector
 implements FStruct
{
    public AsnTSpathList() { super(); }
    /**
     * The new Vector refers to the same AsnTSpath objects as inst; the paths themselves are not
     * duplicated.
     */
    public AsnTSpathList( AsnTSpathList inst ) {
  Enumeration enm = inst.elements();
  while( enm.hasMoreElements() ) {
      this.addElement( (AsnTSpath)enm.nextElement() );
  }
    }

    public void serialize( Encoder enc )
  throws FStruException
    {
  int seq_of_nr = enc.serializeSequenceOf();
  Enumeration enm = this.elements();
        // A non-AsnTSpath object stored in the raw Vector makes this cast throw ClassCastException
        // partway through encoding.
        while (enm.hasMoreElements()) {
            ((AsnTSpath)enm.nextElement()).serialize(enc);
        }
  enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
  throws FStruException
    {
  int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one full AsnTSpath sequence; the loop stops once the decoder reports
        // the sequence-of numbered seq_of_nr has been consumed.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTSpath tmp = new AsnTSpath();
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
      // Each element starts at indent+2, and its own fields start two further in, so nesting
      // levels step by two spaces.
      for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
      ((AsnTSpath)enm.nextElement()).print(os, indent+2);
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
