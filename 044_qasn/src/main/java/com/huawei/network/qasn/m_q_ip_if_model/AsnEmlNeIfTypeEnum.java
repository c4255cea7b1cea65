package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the enumerated type AsnEmlNeIfTypeEnum.
 */
public class AsnEmlNeIfTypeEnum implements FStruct
{
    /**
     * Holds the raw decoded or assigned number; it is never checked against the constants below,
     * so unlisted values pass through encoding and printing unchanged.
     */
    public int value;
    
    /**
     * The value of UNDEFINE.
     */
    public static final int UNDEFINE = -1;
    /**
     * The value of COMM.
     */
    public static final int COMM = 1;
    /**
     * The value of ETHERNET.
     */
    public static final int ETHERNET = 2;
    /**
     * The value of GIGABITETHERNET.
     */
    public static final int GIGABITETHERNET = 3;
    /**
     * The value of ETHTRUNK.
     */
    public static final int ETHTRUNK = 4;
    /**
     * The value of VRITUALETHERNET.
     */
    public static final int VRITUALETHERNET = 5;
    /**
     * The value of FASTETHERNET.
     */
    public static final int FASTETHERNET = 6;
    /**
     * The value of ATM.
     */
    public static final int ATM = 7;
    /**
     * The value of POS.
     */
    public static final int POS = 8;
    /**
     * The value of SERIAL.
     */
    public static final int SERIAL = 9;
    /**
     * The value of VLANIF.
     */
    public static final int VLANIF = 10;
    /**
     * The value of E1.
     */
    public static final int E1 = 11;
    /**
     * The value of T1.
     */
    public static final int T1 = 12;
    /**
     * The value of CPOS.
     */
    public static final int CPOS = 13;
    /**
     * The value of TUNNEL.
     */
    public static final int TUNNEL = 14;
    /**
     * The value of LOOPBACK.
     */
    public static final int LOOPBACK = 15;
    /**
     * The value of IPTRUNK.
     */
    public static final int IPTRUNK = 16;
    /**
     * The value of VRITUALTEMPLATE.
     */
    public static final int VRITUALTEMPLATE = 17;
    /**
     * The value of RINGIF.
     */
    public static final int RINGIF = 18;
    /**
     * The value of MFR.
     */
    public static final int MFR = 19;
    /**
     * The value of MPGROUP.
     */
    public static final int MPGROUP = 20;
    /**
     * The value of IMA.
     */
    public static final int IMA = 21;
    /**
     * The value of AUX.
     */
    public static final int AUX = 22;
    /**
     * The value of CHSTM.
     */
    public static final int CHSTM = 23;
    /**
     * The value of E3.
     */
    public static final int E3 = 24;
    /**
     * The value of E4.
     */
    public static final int E4 = 25;
    /**
     * The value of ENCRYPT.
     */
    public static final int ENCRYPT = 26;
    /**
     * The value of LOGICCHANNEL.
     */
    public static final int LOGICCHANNEL = 27;
    /**
     * The value of METH.
     */
    public static final int METH = 28;
    /**
     * The value of NULL.
     */
    public static final int NULL = 29;
    /**
     * The value of RPR.
     */
    public static final int RPR = 30;
    /**
     * The value of SECP.
     */
    public static final int SECP = 31;
    /**
     * The value of ATMTRUNK.
     */
    public static final int ATMTRUNK = 32;
    /**
     * The value of POSTRUNK.
     */
    public static final int POSTRUNK = 33;
    /**
     * The value of CPOSTRUNK.
     */
    public static final int CPOSTRUNK = 34;
    /**
     * The value of EPON.
     */
    public static final int EPON = 35;
    /**
     * The value of XGIGABITETHERNET.
     */
    public static final int XGIGABITETHERNET = 36;

    /**
     * Creates an instance of this enumerated class.
     */
    public AsnEmlNeIfTypeEnum()
    {
        // The default 0 matches none of the constants, so a fresh instance carries no listed type
        // until a value is set or decoded.
        this.value = 0;
    }
    
    /**
     * Creates an instance of this enumeration class.
     * @param value The value that the enumeration will gain after creation.
     */
    public AsnEmlNeIfTypeEnum(int value)
    {
        this.value = value;
    }
    
    /**
     * Creates an instance as copy of another instance.
     * @param oSource The instance to be copied.
     */
    public AsnEmlNeIfTypeEnum(AsnEmlNeIfTypeEnum oSource)
    {
        this.value = oSource.value;
    }
    
    /**
     * Encode the class' content.
     * @param enc Is the encoder used to encode the class' content.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Writes the bare integer, so a constant must keep its number for the wire format to stay
        // compatible.
        enc.serializeEnumeration(value);
    }

    /**
     * Decode the class' content.
     * @param dec Is the decoder used to decode this class' content.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Any integer from the decoder is accepted as is, including ones outside the listed
        // constants.
        value = dec.deserializeEnumeration();
    }

    /**
     * Print the class' content.
     */
     public void print(PrintStream os, int ind)
     {
          // Prints the number, not the constant name, and ignores the indent.
          os.print(value);
          return;
     }

    /**
     * Print the class' content.
     */
     public void print(PrintStream os)
     {
          print(os,0);
          return;
     }

     public String toString()
     {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintStream ps = new PrintStream(baos);
          print(ps);
          ps.close();
          return baos.toString();
     }

}
