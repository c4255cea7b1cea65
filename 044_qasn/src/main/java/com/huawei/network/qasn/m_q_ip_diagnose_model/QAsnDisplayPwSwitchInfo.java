/*
 * Holds one record of 19 int fields and 7 byte-array fields, writes it to an Encoder as a single
 * sequence, reads it back from a Decoder, and renders it as indented text. serialize and
 * deserialize visit the fields in the same fixed order, and that order is the encoded layout, so
 * the two methods must always change together. The only state is the public fields, which callers
 * read and write directly. Int fields hold -1 until they are set or decoded. print(os, indent)
 * does the text rendering, and print(os) and toString both build on it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * All fields are public and mutable, and the class adds no checks, so any value a caller stores is
 * encoded as given.
 */
public class QAsnDisplayPwSwitchInfo implements FStruct {
    //NEID
    public int neID;
    // PWÇÐ»»ÀàÐÍ
    public int switchType;
    // PW×´Ì¬
    public int pwStatus;
    // ×óPW±êÊ¶
    public int leftPwID;
    // ÓÒPW±êÊ¶
    public int rightPwID;
    // PW¸ºÔØÀàÐÍ
    public byte vcType[];
    // ×ó¶ËPW¶Ô¶ËIPµØÖ·
    public byte leftPeerIP[];
    // ÓÒ¶ËPW¶Ô¶ËIPµØÖ·
    public byte rightPeerIP[];
    // ×ó¶ËÐ­ÉÌ»á»°×´Ì¬
    public int leftSessionStatus;
    // ÓÒ¶ËÐ­ÉÌ»á»°×´Ì¬
    public int rightSessionStatus;
    // ×ó¶Ë±¾¶ËÓ¦²¿·¢±êÇ©
    public int leftLocalVcLable;
    // ×ó¶ËÔ¶¶ËÓ¦²¿·¢Ç©
    public int leftRemoteVcLable;
    // ÓÒ¶Ë¶Ë±¾¶ËÓ¦²¿·¢Ç©
    public int rightLocalVcLable;
    // ÓÒ¶ËÔ¶¶ËÓ¦²¿·¢Ç©
    public int rightRemoteVcLable;
    // ×ó¶Ë±¾¶ËMTU
    public int leftLocalMtu;
    // ×ó¶ËÔ¶¶ËMTU
    public int leftRemoteMtu;
    // ÓÒ¶Ë±¾¶ËMTU
    public int rightLocalMtu;
    // ÓÒ¶ËÔ¶¶ËMTU
    public int rightRemoteMtu;
    // ×ó¶Ë±¾¶ËVCCV
    public byte leftLocalVccv[];
    // ×ó¶ËÔ¶¶ËVCCV
    public byte leftRemoteVccv[];
    // ÓÒ¶Ë±¾¶ËVCCV
    public byte rightLocalVccv[];
    // ÓÒ¶ËÔ¶¶ËVCCV
    public byte rightRemoteVccv[];
    // ×ó¶Ë±¾¶Ë¿ØÖÆ×Ö±êÖ¾
    public int leftLocalControlWord;
    // ×ó¶ËÔ¶¶Ë¿ØÖÆ×Ö±êÖ¾
    public int leftRemoteControlWord;
    // ÓÒ¶Ë±¾¶Ë¿ØÖÆ×Ö±êÖ¾
    public int rightLocalControlWord;
    // ÓÒ¶ËÔ¶¶Ë¿ØÖÆ×Ö±êÖ¾
    public int rightRemoteControlWord;

    /**
     * Every int starts at -1 and every byte array starts at null, not at an empty array. The copy
     * constructor reads each array's length, so it cannot take an instance straight from here
     * until the arrays are set.
     */
    public QAsnDisplayPwSwitchInfo() {
        neID = -1;
        switchType = -1;
        pwStatus = -1;
        leftPwID = -1;
        rightPwID = -1;
        vcType = null;
        leftPeerIP = null;
        rightPeerIP = null;
        leftSessionStatus = -1;
        rightSessionStatus = -1;
        leftLocalVcLable = -1;
        leftRemoteVcLable = -1;
        rightLocalVcLable = -1;
        rightRemoteVcLable = -1;
        leftLocalMtu = -1;
        leftRemoteMtu = -1;
        rightLocalMtu = -1;
        rightRemoteMtu = -1;
        leftLocalVccv = null;
        leftRemoteVccv = null;
        rightLocalVccv = null;
        rightRemoteVccv = null;
        leftLocalControlWord = -1;
        leftRemoteControlWord = -1;
        rightLocalControlWord = -1;
        rightRemoteControlWord = -1;
    }

    /**
     * Ints are copied by value and each byte array gets a new array of its own, so changing a byte
     * in the copy leaves val untouched. val and all seven of its arrays must be non-null, because
     * each array's length is read.
     */
    public QAsnDisplayPwSwitchInfo(QAsnDisplayPwSwitchInfo val) {
        // The five leading ints and the later int groups copy directly; they share nothing with
        // val afterwards.
        this.neID = val.neID;
        this.switchType = val.switchType;
        this.pwStatus = val.pwStatus;
        this.leftPwID = val.leftPwID;
        this.rightPwID = val.rightPwID;
        // Allocate at the source length, then arraycopy fills the whole array. For example, a
        // 4-byte leftPeerIP gives a new 4-byte array with the same four bytes.
        this.vcType = new byte[val.vcType.length];
        System.arraycopy(val.vcType, 0, this.vcType, 0, val.vcType.length);
        this.leftPeerIP = new byte[val.leftPeerIP.length];
        System.arraycopy(val.leftPeerIP, 0, this.leftPeerIP, 0, val.leftPeerIP.length);
        this.rightPeerIP = new byte[val.rightPeerIP.length];
        System.arraycopy(val.rightPeerIP, 0, this.rightPeerIP, 0, val.rightPeerIP.length);
        this.leftSessionStatus = val.leftSessionStatus;
        this.rightSessionStatus = val.rightSessionStatus;
        this.leftLocalVcLable = val.leftLocalVcLable;
        this.leftRemoteVcLable = val.leftRemoteVcLable;
        this.rightLocalVcLable = val.rightLocalVcLable;
        this.rightRemoteVcLable = val.rightRemoteVcLable;
        this.leftLocalMtu = val.leftLocalMtu;
        this.leftRemoteMtu = val.leftRemoteMtu;
        this.rightLocalMtu = val.rightLocalMtu;
        this.rightRemoteMtu = val.rightRemoteMtu;
        // The four Vccv arrays follow the same allocate-then-copy pattern, each one sized from its
        // own source array.
        this.leftLocalVccv = new byte[val.leftLocalVccv.length];
        System.arraycopy(val.leftLocalVccv, 0, this.leftLocalVccv, 0, val.leftLocalVccv.length);
        this.leftRemoteVccv = new byte[val.leftRemoteVccv.length];
        System.arraycopy(val.leftRemoteVccv, 0, this.leftRemoteVccv, 0, val.leftRemoteVccv.length);
        this.rightLocalVccv = new byte[val.rightLocalVccv.length];
        System.arraycopy(val.rightLocalVccv, 0, this.rightLocalVccv, 0, val.rightLocalVccv.length);
        this.rightRemoteVccv = new byte[val.rightRemoteVccv.length];
        System.arraycopy(val.rightRemoteVccv, 0, this.rightRemoteVccv, 0, val.rightRemoteVccv.length);
        this.leftLocalControlWord = val.leftLocalControlWord;
        this.leftRemoteControlWord = val.leftRemoteControlWord;
        this.rightLocalControlWord = val.rightLocalControlWord;
        this.rightRemoteControlWord = val.rightRemoteControlWord;
    }

    /**
     * Writes all 26 fields in this order: 5 ints, 3 octet strings, 10 ints, 4 octet strings, 4
     * ints. deserialize reads the same order back, so moving, adding or removing a line here needs
     * the same change there, or every later field is misread.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // pos marks where the sequence began. finishedBy(pos) closes it, so only the fields
        // written between these two calls belong to this record.
        int pos = enc.serializeSequence();
        {
            // Each int is widened to a BigInteger before encoding. The -1 placeholder goes out as
            // a negative integer; it is not omitted.
            enc.serializeInteger(BigInteger.valueOf(this.neID));
            enc.serializeInteger(BigInteger.valueOf(this.switchType));
            enc.serializeInteger(BigInteger.valueOf(this.pwStatus));
            enc.serializeInteger(BigInteger.valueOf(this.leftPwID));
            enc.serializeInteger(BigInteger.valueOf(this.rightPwID));
            // The three octet strings sit between the first five ints and the session-status ints,
            // and this position is part of the layout.
            enc.serializeOctetString(this.vcType);
            enc.serializeOctetString(this.leftPeerIP);
            enc.serializeOctetString(this.rightPeerIP);
            // Ten ints follow in left/right, local/remote pairs; their order here must match the
            // reads in deserialize.
            enc.serializeInteger(BigInteger.valueOf(this.leftSessionStatus));
            enc.serializeInteger(BigInteger.valueOf(this.rightSessionStatus));
            enc.serializeInteger(BigInteger.valueOf(this.leftLocalVcLable));
            enc.serializeInteger(BigInteger.valueOf(this.leftRemoteVcLable));
            enc.serializeInteger(BigInteger.valueOf(this.rightLocalVcLable));
            enc.serializeInteger(BigInteger.valueOf(this.rightRemoteVcLable));
            enc.serializeInteger(BigInteger.valueOf(this.leftLocalMtu));
            enc.serializeInteger(BigInteger.valueOf(this.leftRemoteMtu));
            enc.serializeInteger(BigInteger.valueOf(this.rightLocalMtu));
            enc.serializeInteger(BigInteger.valueOf(this.rightRemoteMtu));
            // The four Vccv arrays come next, then the four control-word ints close the sequence.
            enc.serializeOctetString(this.leftLocalVccv);
            enc.serializeOctetString(this.leftRemoteVccv);
            enc.serializeOctetString(this.rightLocalVccv);
            enc.serializeOctetString(this.rightRemoteVccv);
            enc.serializeInteger(BigInteger.valueOf(this.leftLocalControlWord));
            enc.serializeInteger(BigInteger.valueOf(this.leftRemoteControlWord));
            enc.serializeInteger(BigInteger.valueOf(this.rightLocalControlWord));
            enc.serializeInteger(BigInteger.valueOf(this.rightRemoteControlWord));
        }
        enc.finishedBy(pos);
    }

    /**
     * Fills this existing instance in the order serialize wrote it. An int field changes only when
     * the decoder returns a non-null BigInteger; otherwise it keeps its current value, which is -1
     * after the default constructor. Byte-array fields are always overwritten with whatever the
     * decoder returns.
     */
    public void deserialize(Decoder dec) throws FStruException{
        // Opens the sequence and keeps its start so finishedBy(pos) can close it after the last
        // field.
        int pos = dec.deserializeSequence();
        {
            BigInteger __neID = dec.deserializeInteger();
            if (null != __neID)
            {
                // BigInteger.intValue keeps only the low 32 bits, so an out-of-range value wraps.
                // For example, 4294967301 (2^32 + 5) becomes 5.
                this.neID = __neID.intValue();
            }
            BigInteger __switchType = dec.deserializeInteger();
            if (null != __switchType)
            {
                this.switchType = __switchType.intValue();
            }
            BigInteger __pwStatus = dec.deserializeInteger();
            if (null != __pwStatus)
            {
                this.pwStatus = __pwStatus.intValue();
            }
            BigInteger __leftPwID = dec.deserializeInteger();
            if (null != __leftPwID)
            {
                this.leftPwID = __leftPwID.intValue();
            }
            BigInteger __rightPwID = dec.deserializeInteger();
            if (null != __rightPwID)
            {
                this.rightPwID = __rightPwID.intValue();
            }
            // Assigned directly from the decoder, so a null result replaces any array that was
            // there before.
            this.vcType = dec.deserializeOctetString();
            this.leftPeerIP = dec.deserializeOctetString();
            this.rightPeerIP = dec.deserializeOctetString();
            // The read order of the following ten ints mirrors the write order in serialize
            // exactly.
            BigInteger __leftSessionStatus = dec.deserializeInteger();
            if (null != __leftSessionStatus)
            {
                this.leftSessionStatus = __leftSessionStatus.intValue();
            }
            BigInteger __rightSessionStatus = dec.deserializeInteger();
            if (null != __rightSessionStatus)
            {
                this.rightSessionStatus = __rightSessionStatus.intValue();
            }
            BigInteger __leftLocalVcLable = dec.deserializeInteger();
            if (null != __leftLocalVcLable)
            {
                this.leftLocalVcLable = __leftLocalVcLable.intValue();
            }
            BigInteger __leftRemoteVcLable = dec.deserializeInteger();
            if (null != __leftRemoteVcLable)
            {
                this.leftRemoteVcLable = __leftRemoteVcLable.intValue();
            }
            BigInteger __rightLocalVcLable = dec.deserializeInteger();
            if (null != __rightLocalVcLable)
            {
                this.rightLocalVcLable = __rightLocalVcLable.intValue();
            }
            BigInteger __rightRemoteVcLable = dec.deserializeInteger();
            if (null != __rightRemoteVcLable)
            {
                this.rightRemoteVcLable = __rightRemoteVcLable.intValue();
            }
            BigInteger __leftLocalMtu = dec.deserializeInteger();
            if (null != __leftLocalMtu)
            {
                this.leftLocalMtu = __leftLocalMtu.intValue();
            }
            BigInteger __leftRemoteMtu = dec.deserializeInteger();
            if (null != __leftRemoteMtu)
            {
                this.leftRemoteMtu = __leftRemoteMtu.intValue();
            }
            BigInteger __rightLocalMtu = dec.deserializeInteger();
            if (null != __rightLocalMtu)
            {
                this.rightLocalMtu = __rightLocalMtu.intValue();
            }
            BigInteger __rightRemoteMtu = dec.deserializeInteger();
            if (null != __rightRemoteMtu)
            {
                this.rightRemoteMtu = __rightRemoteMtu.intValue();
            }
            // The Vccv arrays are read with the same direct assignment as the first three arrays,
            // with no null guard.
            this.leftLocalVccv = dec.deserializeOctetString();
            this.leftRemoteVccv = dec.deserializeOctetString();
            this.rightLocalVccv = dec.deserializeOctetString();
            this.rightRemoteVccv = dec.deserializeOctetString();
            // The four control-word ints are the last items in the sequence, matching the tail of
            // serialize.
            BigInteger __leftLocalControlWord = dec.deserializeInteger();
            if (null != __leftLocalControlWord)
            {
                this.leftLocalControlWord = __leftLocalControlWord.intValue();
            }
            BigInteger __leftRemoteControlWord = dec.deserializeInteger();
            if (null != __leftRemoteControlWord)
            {
                this.leftRemoteControlWord = __leftRemoteControlWord.intValue();
            }
            BigInteger __rightLocalControlWord = dec.deserializeInteger();
            if (null != __rightLocalControlWord)
            {
                this.rightLocalControlWord = __rightLocalControlWord.intValue();
            }
            BigInteger __rightRemoteControlWord = dec.deserializeInteger();
            if (null != __rightRemoteControlWord)
            {
                this.rightRemoteControlWord = __rightRemoteControlWord.intValue();
            }
        }
        // Closes the sequence opened at pos after the 26th field has been read.
        dec.finishedBy(pos);
    }

    /**
     * Prints the opening line at the caller's cursor with no leading spaces, then each field on
     * its own line indented by indent + 2, then the closing brace indented by indent with no
     * newline after it. With indent 0 the output begins "{ -- SEQUENCE --" and "  neID = -1,", and
     * ends "  rightRemoteControlWord = -1" followed by "}".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            // The same indent loop opens every field block. Its count of indent + 2 is what lines
            // records up when the list prints them nested.
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("neID = ");
            os.print(this.neID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("switchType = ");
            os.print(this.switchType);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("pwStatus = ");
            os.print(this.pwStatus);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("leftPwID = ");
            os.print(this.leftPwID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("rightPwID = ");
            os.print(this.rightPwID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("vcType = ");
            // Byte arrays are turned into text by FStruFormat.convertToString rather than printed
            // as an array reference.
            os.print(FStruFormat.convertToString(this.vcType));
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("leftPeerIP = ");
            os.print(FStruFormat.convertToString(this.leftPeerIP));
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("rightPeerIP = ");
            os.print(FStruFormat.convertToString(this.rightPeerIP));
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("leftSessionStatus = ");
            os.print(this.leftSessionStatus);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("rightSessionStatus = ");
            os.print(this.rightSessionStatus);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("leftLocalVcLable = ");
            os.print(this.leftLocalVcLable);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("leftRemoteVcLable = ");
            os.print(this.leftRemoteVcLable);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("rightLocalVcLable = ");
            os.print(this.rightLocalVcLable);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("rightRemoteVcLable = ");
            os.print(this.rightRemoteVcLable);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("leftLocalMtu = ");
            os.print(this.leftLocalMtu);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("leftRemoteMtu = ");
            os.print(this.leftRemoteMtu);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("rightLocalMtu = ");
            os.print(this.rightLocalMtu);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("rightRemoteMtu = ");
            os.print(this.rightRemoteMtu);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("leftLocalVccv = ");
            os.print(FStruFormat.convertToString(this.leftLocalVccv));
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("leftRemoteVccv = ");
            os.print(FStruFormat.convertToString(this.leftRemoteVccv));
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("rightLocalVccv = ");
            os.print(FStruFormat.convertToString(this.rightLocalVccv));
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("rightRemoteVccv = ");
            os.print(FStruFormat.convertToString(this.rightRemoteVccv));
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("leftLocalControlWord = ");
            os.print(this.leftLocalControlWord);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("leftRemoteControlWord = ");
            os.print(this.leftRemoteControlWord);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("rightLocalControlWord = ");
            os.print(this.rightLocalControlWord);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("rightRemoteControlWord = ");
            os.print(this.rightRemoteControlWord);
            // The last field ends with a plain newline and no comma, unlike the other 25.
            os.println();
        }
        // The closing brace goes at the caller's indent and is not followed by a newline, so an
        // enclosing printer can add a comma or a line break.
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    /**
     * Same output with zero indent; toString relies on it.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // Captures print output in memory. Closing the PrintStream flushes it before the buffer is
        // read, and both the PrintStream and toString use the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
