/*
 * Contract for objects that write themselves to an Encoder and read themselves back from a
 * Decoder.
 */
package net.quarania.fstru;

import java.io.PrintStream;

public abstract interface FStruct
{
  public abstract void serialize(Encoder encoder) throws FStruException;
  public abstract void deserialize(Decoder decoder) throws FStruException;

  // The generated structs override both print forms.
  public default void print(PrintStream os, int indent) { os.print(this); }
  /**
   * Passes indent zero, so overriding the two-argument form also changes this one.
   */
  public default void print(PrintStream os) { print(os, 0); }
}
