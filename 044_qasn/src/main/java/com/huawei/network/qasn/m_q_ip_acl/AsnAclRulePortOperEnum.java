/*
 * Wraps one port operator as a bare int and passes it through the fstru enumeration calls; the
 * constants name the values 0 to 5.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclRulePortOperEnum implements FStruct
{
    /**
     * Nothing checks value against the constants. The int constructor, deserialize and direct
     * assignment all accept any int, and the no-argument constructor leaves it at 0, which equals
     * INVALID.
     */
    public int value;
    public static final int INVALID = 0;
    public static final int LT = 1;
    public static final int EQ = 2;
    public static final int GT = 3;
    public static final int NEQ = 4;
    public static final int RANGE = 5;

    public AsnAclRulePortOperEnum()
    {
    }

    public AsnAclRulePortOperEnum(int arg)
    {
        value = arg;
    }

    public AsnAclRulePortOperEnum(com.huawei.network.qasn.m_q_ip_acl.AsnAclRulePortOperEnum arg)
    {
        value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        enc.serializeEnumeration(value);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        value = dec.deserializeEnumeration();
    }

    public void print( java.io.PrintStream os, int indent )
    {
        // Prints the raw number rather than a constant name and ignores indent, so a RANGE
        // operator shows as 5.
        os.print(value);
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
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
