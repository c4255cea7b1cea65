/*
 * Keeps AsnTimeSlot elements in a raw Vector and writes or reads them as one sequence-of through
 * an Encoder or Decoder, with each slot handling its own fields. The print methods render the list
 * as a brace-wrapped block with commas between slots.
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
public class AsnTimeSlotList
 extends    Vector
 implements FStruct
{
    public AsnTimeSlotList() { super(); }
    /**
     * The cast makes construction throw ClassCastException if inst holds anything other than
     * AsnTimeSlot objects; the new list shares the slot objects themselves.
     */
    public AsnTimeSlotList( AsnTimeSlotList inst ) {
  Enumeration enm = inst.elements();
  while( enm.hasMoreElements() ) {
      this.addElement( (AsnTimeSlot)enm.nextElement() );
  }
    }

    public void serialize( Encoder enc )
  throws FStruException
    {
  int seq_of_nr = enc.serializeSequenceOf();
  Enumeration enm = this.elements();
        while (enm.hasMoreElements()) {
            ((AsnTimeSlot)enm.nextElement()).serialize(enc);
        }
  enc.finishedBy( seq_of_nr );
    }

    public void deserialize( Decoder dec )
  throws FStruException
    {
  int seq_of_nr = dec.deserializeSequenceOf();
        // The loop condition is checked before each read, so an encoded sequence-of with no slots
        // leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTimeSlot tmp = new AsnTimeSlot();
            tmp.deserialize(dec);
            this.addElement(tmp); //对于List本身，实际上就是这一步去完成list的构建
        }
    }

    /**
     * With two slots at indent 2, this prints the header line, four spaces and the first slot,
     * then a comma that ends that line, four spaces and the second slot, a newline, and finally
     * two spaces and "}" with no newline.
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
      ((AsnTimeSlot)enm.nextElement()).print(os, indent+2);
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
