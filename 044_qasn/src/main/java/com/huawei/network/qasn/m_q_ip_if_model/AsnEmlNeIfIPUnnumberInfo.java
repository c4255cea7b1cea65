/*
 * Describes an unnumbered interface setup as a SEQUENCE in which all four elements are mandatory:
 * a resource ID, an interface name in bytes, an embedded AsnEmlNeIfIPAddr and an integer type.
 * serialize and deserialize handle them in one fixed order, and the embedded address delegates to
 * its own methods. print and toString render the same fields as text.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfIPUnnumberInfo implements FStruct {
    /**
     * 关联的资源ID
     */
    public BigInteger iResID;

    /**
     * 关联接口名
     */
    public byte[] strIfName;

    /**
     * IP地址信息
     */
    public AsnEmlNeIfIPAddr oIfIpAddr;

    /**
     * UNNUMBERED方式
     */
    public BigInteger iUnnumberType;

    public AsnEmlNeIfIPUnnumberInfo() {
        super();
        // Only the embedded address is created here, because deserialize fills it in place.
        // iResID, strIfName and iUnnumberType stay null until they are set or decoded.
        this.oIfIpAddr = new AsnEmlNeIfIPAddr();
    }

    /**
     * The BigInteger fields are shared because BigInteger is immutable, while the name bytes and
     * the embedded address are copied. arg.strIfName and the address arrays inside arg.oIfIpAddr
     * must be non-null.
     */
    public AsnEmlNeIfIPUnnumberInfo(final AsnEmlNeIfIPUnnumberInfo arg) {
        super();
        this.iResID = arg.iResID;
        this.strIfName = new byte[arg.strIfName.length];
        System.arraycopy(arg.strIfName, 0, this.strIfName, 0, arg.strIfName.length);
        this.oIfIpAddr = new AsnEmlNeIfIPAddr(arg.oIfIpAddr);
        this.iUnnumberType = arg.iUnnumberType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Every field is written without a presence check, unlike the optional fields elsewhere in
        // this package.
        enc.serializeInteger(this.iResID);
        enc.serializeOctetString(this.strIfName);
        this.oIfIpAddr.serialize(enc);
        enc.serializeInteger(this.iUnnumberType);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iResID = dec.deserializeInteger();
        this.strIfName = dec.deserializeOctetString();
        this.oIfIpAddr.deserialize(dec);
        this.iUnnumberType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iResID = ");
        // print calls toString on iResID and iUnnumberType, so both must be non-null when
        // printing.
        os.print(this.iResID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strIfName = ");
        os.print(FStruFormat.convertToString(this.strIfName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("oIfIpAddr = ");
        this.oIfIpAddr.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iUnnumberType = ");
        os.print(this.iUnnumberType.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');

    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
