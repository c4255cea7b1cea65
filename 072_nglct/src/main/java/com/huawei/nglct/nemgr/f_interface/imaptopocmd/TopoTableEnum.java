/*
 * Wraps an int table selector that is encoded as an enumeration, with six constants from 1 to 6
 * naming the values. No constructor and not deserialize checks the value against those constants,
 * so any int is passed through unchanged.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class TopoTableEnum
    implements FStruct {

  public TopoTableEnum() {
  }

  public TopoTableEnum(int arg) {
    value = arg;
  }

  public TopoTableEnum(TopoTableEnum arg) {
    value = arg.value;
  }

  public void serialize(Encoder enc)
      throws FStruException {
    enc.serializeEnumeration(value);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    value = dec.deserializeEnumeration();
  }

  public void print(PrintStream os, int indent) {
    // Prints only the bare number, not a constant name, with no indentation or braces.
    os.print(value);
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Starts at 0, which matches none of the constants below, until it is assigned or decoded.
   */
  public int value;
  public static final int NODETAB = 1;
  public static final int PHYNODETAB = 2;
  public static final int SUBMAPTAB = 3;
  public static final int PHYSUBMAPTAB = 4;
  public static final int LINKTAB = 5;
  public static final int PHYLINKTAB = 6;
}
