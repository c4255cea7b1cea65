/*
 * Holds one QX5 command: its key, serial, acknowledgement flags, execution result, outgoing
 * parameter bytes (bufVec) and the result bytes returned for it (bufResultVec). Serials come from
 * the TEQx5ProtocolImpl singleton, either at construction or through requireSerial. setData builds
 * or grows the parameter buffer that getData, getPara and getParaSize read. setResultData fills
 * the result buffer that getResultData, getByte, getWord and getDword read. Each reader hands back
 * a new array instead of the internal one, and the result readers return null where the requested
 * range is not there.
 */
package com.huawei.uflight.qxprotocol.qx5adapter;

import com.huawei.uflight.qxprotocol.TECommand;
import com.huawei.uflight.qxprotocol.TEMessageAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQx5Command extends TECommand {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEQx5Command.class);
    private long ulSerial;

    /**
     * Bit flags: the constructor sets 0x8000, and isCommandEnd tests bit 0x2000.
     */
    private int usAckMode;
    private int usCommandKey;
    /**
     * Cached parameter length, refreshed on each getParaSize call.
     */
    int paraLen=0;
    private int nExecResult;
    private byte[] bufVec;
    private byte[] bufResultVec;

    /**
     * Key 2 gets no serial here, so ulSerial stays 0 until setSerial or requireSerial is called.
     * Every other key draws a new serial from the protocol singleton.
     */
    public TEQx5Command(int cmdKey) {
        this.usAckMode = 0x8000;
        if (cmdKey != 2)
        {
            this.ulSerial = TEQx5ProtocolImpl.instance().requireSerial();
        }
        this.usCommandKey = cmdKey;
        this.nExecResult = 0;
    }

    /**
     * The command counts as ended whenever bit 0x2000 of the ack mode is clear, so the default
     * 0x8000 gives true.
     */
    public boolean isCommandEnd() {

        if ((this.usAckMode & 0x2000) == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void requireSerial() {
        ulSerial = TEQx5ProtocolImpl.instance().requireSerial();
    }

    public int getParaSize() {
        if (bufVec == null) {
            LOGGER.debug("TEQx5Command: Command ParaLen is 0");
            this.paraLen = 0;
            return this.paraLen;
        } else {
            this.paraLen = bufVec.length;
            return this.paraLen;
        }
    }

    public byte[] getPara() {
        if (bufVec == null) {
            return null;
        }
        return (byte[]) bufVec.clone();
    }

    /**
     * bufVec must already be set. The returned array runs from nOffset to the end of bufVec, but
     * at most nLength bytes are copied into it and the rest stays zero. For example, with 10
     * bytes, offset 4 and length 3, it is 6 bytes long with 3 filled. An offset at or past the end
     * returns null.
     */
    public byte[] getData(int nOffset, int nLength)
    {
        int nSize = bufVec.length;
        byte[] buffer = null;
        if (nSize - nOffset > 0) {

            buffer = new byte[nSize - nOffset];
            nLength = (nSize - nOffset) >= nLength ? nLength : (nSize - nOffset);
            System.arraycopy(bufVec, nOffset, buffer, 0, nLength);

            return buffer;
        }
        return buffer;
    }

    /**
     * Unlike getData, this returns exactly nLength bytes or null. For example, with 8 result
     * bytes, offset 6 and length 4, only 2 bytes remain, so the length error is logged and null is
     * returned.
     */
    public byte[] getResultData(int nOffset, int nLength)
    {
        if (bufResultVec == null || bufResultVec.length == 0) {
            LOGGER.info("TEQx5Command: no data for the QX5 command.");
            return null;
        }
        int nSize = bufResultVec.length;
        byte[] buffer = null;
        if (nOffset < nSize) {
            buffer = new byte[nLength];
            if (nSize - nOffset < nLength) {
                LOGGER.error("TEQx5Command: Command length error, nSize={}, nOffset={}, nLength={}", nSize, nOffset,
                        nLength);
                return null;
            }
            System.arraycopy(bufResultVec, nOffset, buffer, 0, nLength);
            return buffer;
        }
        return buffer;
    }

    /**
     * Copies everything from nOffset to the end of the result buffer.
     */
    public byte[] getResultData(int nOffset) {
        if (bufResultVec == null || bufResultVec.length == 0) {
            LOGGER.info("TEQx5Command: no data for the QX5 command.");
            return null;
        }

        int nSize = bufResultVec.length;
        byte[] buffer = null;
        if (nOffset < nSize) {
            buffer = new byte[nSize - nOffset];
            System.arraycopy(bufResultVec, nOffset, buffer, 0, nSize - nOffset);
            return buffer;
        }
        return buffer;
    }

    /**
     * nLength only sizes the buffer; the number of bytes written is always buffer.length. With
     * preFill the bytes are right-aligned at the end of bufVec; otherwise they start at nOffset.
     */
    public void setData(int nOffset, int nLength, byte[] buffer, boolean preFill) {
        byte[] tmpBuffer = null;
        if (nLength <= 0) {
            LOGGER.info("TEQx5Command: no data for the QX5 command.");
            return;
        }

        if (bufVec == null || bufVec.length == 0) {
            bufVec = new byte[nOffset + nLength];
        }

        // Growing to nOffset+nLength keeps the earlier bytes. For example, a 4-byte buffer given
        // offset 4 and length 2 becomes 6 bytes, with the old 4 copied back at the front.
        if (nOffset + nLength > bufVec.length) {
            tmpBuffer = new byte[bufVec.length];
            System.arraycopy(bufVec, 0, tmpBuffer, 0, bufVec.length);
            bufVec = new byte[nOffset + nLength];
        }
        if (tmpBuffer != null && tmpBuffer.length < bufVec.length) {
            System.arraycopy(tmpBuffer, 0, bufVec, 0, tmpBuffer.length);
        }
        if (preFill) {
            System.arraycopy(buffer, 0, bufVec, bufVec.length - buffer.length, buffer.length);
        } else {
            System.arraycopy(buffer, 0, bufVec, nOffset, buffer.length);
        }
    }

    /**
     * Copies nLength bytes, starting at nOffset of buffer, to the front of the result buffer. A
     * new array is made when the command has no parameter bytes or the current one is too short.
     * Otherwise the existing array is reused, and bytes past nLength keep their earlier values.
     */
    public void setResultData(int nOffset, int nLength, byte[] buffer) {
        if (nLength <= 0) {
            LOGGER.info("TEQx5Command setResultData: Qx5Command ResultData is null");
            return;
        }
        if (bufVec == null || bufVec.length == 0 || bufResultVec == null || bufResultVec.length < nLength) {
            bufResultVec = new byte[nLength];
        }

        System.arraycopy(buffer, nOffset, bufResultVec, 0, nLength);
    }

    public static boolean isReportCommand(int usCmdKey) {

        // Keys from 0x4000 to 0x5fff and from 0x6f00 to 0x6fff, both ends included, count as
        // report commands.
        if ((usCmdKey >= 0x6f00 && usCmdKey <= 0x6fff) || (usCmdKey >= 0x4000 && usCmdKey <= 0x5fff)) {
            return true;
        } else
            return false;
    }

    /**
     * The adapter is looked up in the protocol singleton by this command's key.
     */
    public TEMessageAdapter getReportMessageAdapter() {
        return TEQx5ProtocolImpl.instance().getReportCommandAdapter(this.getCommandKey());

    }

    /**
     * Returns a one-byte copy, or null when there is no result buffer or nOffset is past its end.
     */
    public byte[] getByte(int nOffset) {
        if (bufResultVec == null || nOffset >= bufResultVec.length) {
            LOGGER.info("TEQx5Command::GetByte, Msg from ne error!");
            return null;
        }

        byte bytes[] = new byte[1];
        bytes[0] = (byte) bufResultVec[nOffset];
        return bytes;
    }

    public byte[] getWord(int nOffset) {
        if (bufResultVec == null) {
            LOGGER.info("TEQx5Command::GetWord, Msg from ne error! bufResultVec is null");
            return null;
        }

        // A word needs both nOffset and nOffset+1 to fall inside the result buffer.
        if ((nOffset + 1) >= bufResultVec.length) {
            LOGGER.info("TEQx5Command::GetWord, Msg from ne error! nOffset={},bufResultVec.length={}", nOffset,
                    bufResultVec.length);
            return null;
        }

        byte bytes[] = new byte[2];
        int length = bytes.length;
        for (int loop = 0; loop < length; loop++) {
            bytes[loop] = (byte) bufResultVec[nOffset + loop];
        }
        return bytes;
    }

    public byte[] getDword(int nOffset) {
        if (bufResultVec == null) {
            LOGGER.info("TEQx5Command::GetWord, Msg from ne error! bufResultVec is null");
            return null;
        }

        // A dword needs the four bytes from nOffset to nOffset+3 to fall inside the result buffer.
        if ((nOffset + 4) > bufResultVec.length) {
            LOGGER.info("TEQx5Command::GetWord, Msg from ne error! nOffset={},bufResultVec.length={}", nOffset,
                    bufResultVec.length);
            return null;
        }

        byte bytes[] = new byte[4];
        int length = bytes.length;
        for (int loop = 0; loop < length; loop++) {
            bytes[loop] = (byte) bufResultVec[nOffset + loop];
        }
        return bytes;
    }


    public void setSerial(long ulSerial) {
        this.ulSerial = ulSerial;
    }

    public long getSerial() {
        return this.ulSerial;
    }

    public int getCommandKey() {
        return this.usCommandKey;
    }

    public void setCommandKey(int usCmd) {
        this.usCommandKey = usCmd;
    }

    public int getAckMode() {
        return this.usAckMode;
    }

    public void setAckMode(int usAckMode) {
        this.usAckMode = usAckMode;
    }

    public int getExecResult() {
        return this.nExecResult;
    }

    public void setExecResult(int nResult) {
        this.nExecResult = nResult;
    }

    public int getCommandSize() {
        return  0x10;
    }

    public int getQx5CommandSize() {
        return 0xC;
    }

    /**
     * Leaves key, serial and ack mode at 0, so no serial is drawn and isCommandEnd returns true.
     */
    public TEQx5Command() {

    }
    @Override
    public String toString() {
        String cmdString = "CMD: " + usCommandKey + ", Serial:" + ulSerial + ", EXEResult:" + nExecResult
                + ", usAckMode:" + usAckMode;
        return cmdString;

    }

}
