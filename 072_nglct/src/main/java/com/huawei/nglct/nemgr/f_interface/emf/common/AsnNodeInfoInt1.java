/*
 * Wraps one int as an FStruct so it encodes as a plain INTEGER rather than a SEQUENCE; AsnNodeInfo
 * uses it for iFixFlag. IFIXED (0) and INOTFIXED (1) are named values for it, though value accepts
 * any int.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNodeInfoInt1 implements FStruct
{
    public int value;
    public static final int IFIXED = 0;
    public static final int INOTFIXED = 1;

    //  Construktors
    public AsnNodeInfoInt1 () {}
    public AsnNodeInfoInt1 (int arg)
    {
      this.value=arg;
    }
    public AsnNodeInfoInt1 (AsnNodeInfoInt1 arg)
    {
      this.value=arg.value;
    }

    //  Integer - values
    public void serialize (Encoder enc) throws FStruException
    {
        enc.serializeInteger (value);
    }
    public void deserialize (Decoder dec) throws FStruException
    {
        value = dec.deserializeIntegerAsInt();
    }
    /**
     * indent is ignored; the value prints on the line after the header.
     */
    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnNodeInfoInt1 --");
        os.print (value);
    }
    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
