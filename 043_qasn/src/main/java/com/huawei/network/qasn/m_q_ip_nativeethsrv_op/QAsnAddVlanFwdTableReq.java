/*
 * Holds a request with a user ID, an optional task flag, five integer identifiers and states, a
 * VLAN forwarding table list and an optional vlanTransType, and encodes it as one SEQUENCE in that
 * exact field order. The two optional fields are told apart on the wire by implicit tags (2,0) and
 * (2,1). deserialize checks for each tag at the same position where serialize may have written it.
 * The copy constructor duplicates the byte array and wraps the list in a new QAsnVlanFwdTableList,
 * while print renders one field per indented line for toString.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanFwdTableList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAddVlanFwdTableReq implements FStruct
{

    public int userID;
    public byte[] poTaskFlag;
    public int neID;
    public int serviceID;
    public int serviceIndex;
    public int activeState;
    public int serviceType;
    public QAsnVlanFwdTableList vlanFwdTableList;
    /**
     * Boxed so that null can mean absent, and only a non-null value is encoded.
     */
    public Integer vlanTransType;

    public QAsnAddVlanFwdTableReq()
    {
        // Each int field starts at -1, and deserialize leaves that value in place when the decoder
        // returns null for that integer.
        userID = -1;
        poTaskFlag = null;
        neID = -1;
        serviceID = -1;
        serviceIndex = -1;
        activeState = -1;
        serviceType = -1;
        vlanFwdTableList = new QAsnVlanFwdTableList();
        vlanTransType = null;
    }

    public QAsnAddVlanFwdTableReq(
            QAsnAddVlanFwdTableReq $original
            )
    {
        this.userID = $original.userID;
        if ($original.poTaskFlag != null)
        {
            this.poTaskFlag = 
                new byte[$original.poTaskFlag.length];
            System.arraycopy($original.poTaskFlag,0,this.poTaskFlag,0,
                              $original.poTaskFlag.length);
        }
        this.neID = $original.neID;
        this.serviceID = $original.serviceID;
        this.serviceIndex = $original.serviceIndex;
        this.activeState = $original.activeState;
        this.serviceType = $original.serviceType;
        this.vlanFwdTableList = new QAsnVlanFwdTableList($original.vlanFwdTableList);
        // Integer is immutable, so sharing the reference works the same as copying it. A null
        // original leaves this field null.
        if ($original.vlanTransType != null)
        {
            this.vlanTransType = $original.vlanTransType;
        }
    }

    public void serialize(Encoder $encoder)
        throws FStruException
    {
        int $seq = $encoder.serializeSequence();
        $encoder.serializeInteger(BigInteger.valueOf(userID));
        // Here poTaskFlag sits between userID and neID, so the decoder must test for tag (2,0)
        // right after reading userID.
        if (poTaskFlag != null)
        {
            $encoder.setNextImplicit(Encoder.buildTag( 2,0)); // Context
            $encoder.serializeOctetString(poTaskFlag);
        }
        $encoder.serializeInteger(BigInteger.valueOf(neID));
        $encoder.serializeInteger(BigInteger.valueOf(serviceID));
        $encoder.serializeInteger(BigInteger.valueOf(serviceIndex));
        $encoder.serializeInteger(BigInteger.valueOf(activeState));
        $encoder.serializeInteger(BigInteger.valueOf(serviceType));
        vlanFwdTableList.serialize($encoder);
        // Written last and only when set, under implicit tag (2,1), so a null vlanTransType adds
        // no bytes to the sequence.
        if (vlanTransType != null)
        {
            $encoder.setNextImplicit(Encoder.buildTag( 2,1)); // Context
            $encoder.serializeInteger(BigInteger.valueOf(vlanTransType.intValue()));
        }
        $encoder.finishedBy($seq);
    }

    public void deserialize(Decoder $decoder)
        throws FStruException
    {
        int $seq = $decoder.deserializeSequence();
        BigInteger $userID = $decoder.deserializeInteger();
        if (null != $userID )
        {
            userID = $userID.intValue();
        }
        // Decoded only when isNextOptional reports false for tag (2,0). If the flag is absent,
        // poTaskFlag stays as it was, which is null for a fresh object.
        if (!$decoder.isNextOptional( Decoder.buildTag( 2,0))) // Context
        {
            $decoder.setNextImplicit(Decoder.buildTag( 2,0)); // Context
            poTaskFlag = $decoder.deserializeOctetString();
        }
        // The required integers are read in the same order serialize writes them. intValue
        // truncates to the low 32 bits, so a wire value of 2^31 decodes to -2147483648.
        BigInteger $neID = $decoder.deserializeInteger();
        if (null != $neID )
        {
            neID = $neID.intValue();
        }
        BigInteger $serviceID = $decoder.deserializeInteger();
        if (null != $serviceID )
        {
            serviceID = $serviceID.intValue();
        }
        BigInteger $serviceIndex = $decoder.deserializeInteger();
        if (null != $serviceIndex )
        {
            serviceIndex = $serviceIndex.intValue();
        }
        BigInteger $activeState = $decoder.deserializeInteger();
        if (null != $activeState )
        {
            activeState = $activeState.intValue();
        }
        BigInteger $serviceType = $decoder.deserializeInteger();
        if (null != $serviceType )
        {
            serviceType = $serviceType.intValue();
        }
        vlanFwdTableList.deserialize($decoder);
        // Setting 0 before the read means a present field never leaves vlanTransType null, even if
        // deserializeInteger returns null. A decoded 7 then replaces the 0 through autoboxing.
        if (!$decoder.isNextOptional( Decoder.buildTag( 2,1))) // Context
        {
            // present: default to 0 unless a value is decoded
            vlanTransType = new Integer(0);
            $decoder.setNextImplicit( Decoder.buildTag( 2,1) ); // Context
            BigInteger $vlanTransType = $decoder.deserializeInteger();
            if (null != $vlanTransType )
            {
                vlanTransType = $vlanTransType.intValue();
            }
        }
        // Closes the sequence opened at the start. An absent tag (2,1) field leaves vlanTransType
        // unchanged, which is null for a fresh object.
        $decoder.finishedBy($seq);
    }

    public void print(PrintStream $o, int $indent)
    {
        $o.println("{ -- SEQUENCE --");
        for (int $i=0; $i<$indent+2; $i++)
        {
            $o.print(' ');
        }
        $o.print("userID = ");
        $o.print(userID);
        $o.println(',');
        if (poTaskFlag != null)
        {
            for (int $i=0; $i<$indent+2; $i++)
            {
                $o.print(' ');
            }
            $o.print("poTaskFlag = ");
            $o.print(FStruFormat.convertToString(poTaskFlag));
            $o.println(',');
        }
        for (int $i=0; $i<$indent+2; $i++)
        {
            $o.print(' ');
        }
        $o.print("neID = ");
        $o.print(neID);
        $o.println(',');
        for (int $i=0; $i<$indent+2; $i++)
        {
            $o.print(' ');
        }
        $o.print("serviceID = ");
        $o.print(serviceID);
        $o.println(',');
        for (int $i=0; $i<$indent+2; $i++)
        {
            $o.print(' ');
        }
        $o.print("serviceIndex = ");
        $o.print(serviceIndex);
        $o.println(',');
        for (int $i=0; $i<$indent+2; $i++)
        {
            $o.print(' ');
        }
        $o.print("activeState = ");
        $o.print(activeState);
        $o.println(',');
        for (int $i=0; $i<$indent+2; $i++)
        {
            $o.print(' ');
        }
        $o.print("serviceType = ");
        $o.print(serviceType);
        $o.println(',');
        for (int $i=0; $i<$indent+2; $i++)
        {
            $o.print(' ');
        }
        $o.print("vlanFwdTableList = ");
        vlanFwdTableList.print($o,$indent+2);
        $o.println(',');
        // Every field line above ends with a comma. vlanTransType is printed only when set and
        // ends with a bare newline before the closing brace.
        if (vlanTransType != null)
        {
            for (int $i=0; $i<$indent+2; $i++)
            {
                $o.print(' ');
            }
            $o.print("vlanTransType = ");
            $o.print("" + vlanTransType.toString() + "");
            $o.println();
        }
        for (int $i=0; $i<$indent; $i++)
        {
            $o.print(' ');
        }
        $o.print('}');
    }

    public void print(PrintStream $o)
    {
        print($o,0);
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
