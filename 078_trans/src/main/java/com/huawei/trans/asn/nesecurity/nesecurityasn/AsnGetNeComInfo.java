/*
 * Holds one NE's communication settings: IDs and protocol, NE name, gateway details, IP port, TP4
 * address and port, login user and password, SSH use, login mode and key, pass phrase and telnet
 * mode. Numbers are BigInteger and text is raw bytes, all null until set, while the three boolean
 * flags default to false.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Arrays;

@NiClass
public class AsnGetNeComInfo extends BaseFStruct {
    public BigInteger iNeID;
    public BigInteger lDevID;
    public BigInteger iDevProtocol;
    public byte[] strNeName;
    public boolean bIsGateway;
    public BigInteger oGatewayType;
    public byte[] strGatewayIP;
    public BigInteger iGatewayDevID;
    public BigInteger iIPPort;
    public byte[] strTP4Address;
    public byte[] strTP4Port;
    public byte[] strUserName;
    public byte[] strPassword;
    public boolean bUseSSH;
    public BigInteger iSSHLoginMode;
    public byte[] strSSHLoginKey;
    public boolean bUsePassPhrase;
    public byte[] strPassPhrase;
    public BigInteger iTelnetMode;

    public AsnGetNeComInfo() {
        super();
    }

    public AsnGetNeComInfo(AsnGetNeComInfo obj) {
        copy(obj);
    }

    @Override
    public String toString() {
        // Leaves out strPassword, strSSHLoginKey and strPassPhrase. Byte fields print as numbers,
        // so a name with bytes 65 66 shows as [65, 66], and unset fields print as null.
        return "AsnGetNeComInfo{"
                + "iNeID=" + iNeID
                + ", lDevID=" + lDevID
                + ", iDevProtocol=" + iDevProtocol
                + ", strNeName=" + Arrays.toString(strNeName)
                + ", bIsGateway=" + bIsGateway
                + ", oGatewayType=" + oGatewayType
                + ", strGatewayIP=" + Arrays.toString(strGatewayIP)
                + ", iGatewayDevID=" + iGatewayDevID
                + ", iIPPort=" + iIPPort
                + ", strTP4Address=" + Arrays.toString(strTP4Address)
                + ", strTP4Port=" + Arrays.toString(strTP4Port)
                + ", strUserName=" + Arrays.toString(strUserName)
                + ", bUseSSH=" + bUseSSH
                + ", iSSHLoginMode=" + iSSHLoginMode
                + ", bUsePassPhrase=" + bUsePassPhrase
                + ", iTelnetMode=" + iTelnetMode
                + '}';
    }
}
