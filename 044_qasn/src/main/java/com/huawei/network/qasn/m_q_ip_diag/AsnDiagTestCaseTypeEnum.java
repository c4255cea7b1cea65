/*
 * Wraps one integer enumeration value for a test case type, with named constants for the known
 * values. The value is written and read through the encoder's enumeration calls and printed as the
 * bare number, so toString on a value holding HTTPAPPL yields "3". Nothing checks the value
 * against the constants, so any int passes through serialize and deserialize unchanged.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagTestCaseTypeEnum implements FStruct {
    /**
     * Left at 0 by the no-argument constructor, and 0 matches none of the constants.
     */
    public int value;

    // ENFIELD BEGIN EN_ENUM_MEMBER
	static public final int TCPCONNECT = 1;
	static public final int UDPECHO = 2;
	static public final int HTTPAPPL = 3;
	static public final int FTPAPPL = 4;
	static public final int JITTERAPPL = 5;
	static public final int ICMPAPPL = 6;
	static public final int SNMPAPPL = 7;
	static public final int TRACEROUTE = 8;
	static public final int LSPPING = 9;
	static public final int LSPTRACEROUTE = 10;
	static public final int DNSAPPL = 11;
	static public final int DHCPAPPL = 12;
	static public final int DLSWAPPL = 13;
	static public final int PWE3PING = 14;
	static public final int PWE3TRACERT = 15;
	static public final int MPING = 16;
	static public final int MTRACERT = 17;
	static public final int MACPING = 18;
	static public final int PBBTETUNNELPING = 19;
	static public final int LSPJITTER = 20;
	static public final int PATHMTU = 21;
	static public final int ICMPJITTER = 22;
	static public final int ICMPVRFPING = 100;
	static public final int PATHJITTER = 23;
	static public final int VPLSMPING = 25;
	static public final int VPLSMACPING = 26;
	static public final int VPLSMACTRACE = 27;
	static public final int ICMPVRFTRACE = 101;
	static public final int MVRFTRACE = 102;
	static public final int MACSTUDY = 1000;
	static public final int SERVICEPING = 1001;
	static public final int CEPING = 1002;
	static public final int VPLSMTRACE = 28;
	static public final int VPLSPWPING = 32;
	static public final int VPLSPWTRACE = 33;
	static public final int DHCPEMLUATOR = 1005;
	static public final int FINDBUG = 1006;
	static public final int MONITOR = 1007;
	static public final int GENERALFLOW = 38;
    // ENFIELD END

    /// Does nothing
    public AsnDiagTestCaseTypeEnum() {
    }

    /// Constructor with initial value
    public AsnDiagTestCaseTypeEnum(int arg) {
        value = arg;
    }

    /// Copy constructor
    public AsnDiagTestCaseTypeEnum(AsnDiagTestCaseTypeEnum arg) {
        value = arg.value;
    }

    public void serialize(Encoder enc) throws FStruException {
        // Writes value as it is; deserialize replaces it with whatever the decoder returns and
        // discards the old value.
        enc.serializeEnumeration( value );
    }

    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeEnumeration();
    }

    /**
     * indent is not used: the number is printed on the current line with no newline, and the
     * caller positions it.
     */
    public void print( PrintStream os, int indent ) {
        // ENFIELD BEGIN EN_FIELD_PRINT

        os.print( value );
	    // ENFIELD END
	}

    public void print( PrintStream os) {
        print( os, 0 );
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print( ps );
        ps.close();
        return baos.toString();
    }
}
