/*
 * Wraps a task state as a plain int encoded as an enumeration value, with no surrounding sequence.
 * The named constants cover states 0 to 4, but neither the constructors nor deserialize check the
 * range, so any int is kept as it is.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class TaskState implements FStruct
{
  public int value;

  public static final int TASKSTATEIDLE   = 0;
  public static final int TASKSTATERUNNING   = 1;
  public static final int TASKSTATESUSPEND   = 2;
  public static final int TASKSTATECOMPLETE   = 3;
  public static final int TASKSTATEARCHIVED   = 4;

  public TaskState()   
  {
  }

  public TaskState( int arg )  
  {
    value = arg;
  }
  
  public TaskState(TaskState arg)      
  {
    value = arg.value;
  }
  public void serialize(Encoder enc)
    throws FStruException 
  {
    enc.serializeEnumeration(value);

  }

  public void deserialize(Decoder dec)
    throws FStruException 
  {
    value = dec.deserializeEnumeration();

  }

  /**
   * The indent is ignored because the state prints as a bare number, for example 1 for
   * TASKSTATERUNNING, inline after a field label.
   */
  public void print( PrintStream o, int indent ) 
  {
    o.print( value );

  }

  public void print( PrintStream o ) 
  {
    print( o, 0 );
  }

  public String toString() 
  {
    ByteArrayOutputStream baos;
    PrintStream ps;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream( baos );
    print( ps );
    ps.close();
    return( baos.toString() );
  }
}
