package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Wraps an integer that is encoded as an enumeration; the constants below are the values the code
 * names, but value is neither checked nor limited to them.
 */
public class AsnDiagVpnTypeEnum implements FStruct {

    /**
     * Defaults to 0, which none of the named constants use, until set or decoded.
     */
    public int value;

    public static final int MARTINIVPLS  =  1;

    public static final int KOMPELLAVPLS  =  2;

    public static final int L3VPN  =  3;

    public static final int PWE3  =  4;

    public static final int MARTINIVLL  =  5;

    public static final int UNKNOWN  =  255;

/**
* Constructor, creates a new AsnDiagVpnTypeEnum
**/
public AsnDiagVpnTypeEnum(){
}

/**
* Constructor, creates a new AsnDiagVpnTypeEnum
* @param v Initial value
**/
public AsnDiagVpnTypeEnum(int v){
    value=v;
}

/**
* Copy constructor, creates a new AsnDiagVpnTypeEnum
**/
public AsnDiagVpnTypeEnum(AsnDiagVpnTypeEnum arg){
    value=arg.value;
}

/**
* Used by the Encoder to serialize this AsnDiagVpnTypeEnum
* @param enc The Encoder to serialize with
**/
public void serialize(Encoder enc)throws FStruException
{
    enc.serializeEnumeration(value);
}

/**
* Used by the Decoder to de-serialize this AsnDiagVpnTypeEnum
* @param dec The Decoder to de-serialize with
**/
public void deserialize(Decoder dec)throws FStruException
{
    // Whatever integer the decoder returns is stored as-is, including values outside the named
    // constants.
    value = dec.deserializeEnumeration();
}

/**
* Prints this AsnDiagVpnTypeEnum to the specified PrintStream
* @param os The PrintStream to print to
* @param indent The amount of initial indentation
**/
public void print(PrintStream os, int indent)
{
    // Prints the bare number, not a constant name; indent has no effect here.
    os.print(value);
}

/**
* Prints this AsnDiagVpnTypeEnum to the specified PrintStream
* @param os The PrintStream to print to
**/
public void print(PrintStream os)
{
    print(os, 0);
}

/**
* Returns the content of this AsnDiagVpnTypeEnum in a human readable form
* @return String containing the AsnDiagVpnTypeEnum
**/
public String toString()
{
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
}
}
