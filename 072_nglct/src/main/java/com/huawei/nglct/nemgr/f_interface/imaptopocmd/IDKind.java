/*
 * Holds one enumerated int that is written and read as a single enumeration value through the
 * fstru Encoder and Decoder, and printed as its bare number.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class IDKind implements FStruct
 {
/**
 * Not checked against the constants below, so any int is serialized as is, including 0 from the
 * no-argument constructor.
 */
public int value;

static public final int PARENTSUBMAPIDENUM = 1;
static public final int SUBMAPIDENUM = 2;
static public final int NODEIDENUM = 3;
static public final int LINKIDENUM = 4;

public IDKind() {
}

public IDKind(int value) {
    this.value = value;
}

public IDKind(IDKind opt)
{
    value = opt.value;
}


public void serialize( Encoder enc )
    throws FStruException
{
    enc.serializeEnumeration( value );
}
    
public void deserialize( Decoder dec )
    throws FStruException
{
    value = dec.deserializeEnumeration();
}

public void print(java.io.PrintStream os, int indent)
{
    os.print( value );
}

public void print(java.io.PrintStream os)
{
    print( os, 0 );
}
}
