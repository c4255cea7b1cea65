/*
 * Runs a challenge-response handshake that turns a plain secret into an encrypted AUTH token
 * before a client authenticates. getCliAuthXxx drives getCliAuthReqTokenAB, which sends a hex
 * random challenge through the AUTH command and decrypts the server's reply with a local key. It
 * then checks that the reply echoes the challenge, and encrypts the challenge, part of the reply
 * and the secret together. Encryption and decryption both go through CipherManager with the same
 * local key file. Temporary char buffers that hold the secret are zeroed once they have been
 * copied.
 */
package redis.clients.jedis;

import com.huawei.paas.encrypt.cbb.CipherException;
import com.huawei.paas.encrypt.cbb.CipherManager;
import com.huawei.paas.encrypt.cbb.KeyType;

import java.security.SecureRandom;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import redis.clients.jedis.exceptions.JedisException;

public class JedisAuth
{
    private static final String JEDIS_VERSION = "-2.8.0a-";
    
    /**
     * Prefix of the error text that carries the server's step-one token; sendCliAuthReq strips it
     * off.
     */
    private static final String REPLY_PRE_INFO = "ERR >";
    
    /**
     * Length in hex chars of the client challenge; generatSecureRandom draws half as many random
     * bytes to produce it.
     */
    private static final int AUTH_RANDOM_SIZE = 32;
    
    private static final int AUTH_RANDOM2_SIZE = 65;
    
    /**
     * Exact required length of the decrypted reply: its first 32 chars go into the plaintext, and
     * chars 33 to 64 must equal the challenge.
     */
    private static final int REPLY_TOKEN_DECRPYT_LEN = 65;
    
    private static final char AUTH_FIRST_CHAR_REQ_STEP1 = '<';
    
    private static final char AUTH_FIRST_CHAR_REQ_STEP2 = '>';
    
    private static final char AUTH_CONTENT_SEP = '@';
    
    private static final String REDIS_KEY_FILE = "redis_local";
    
    private static final char[] SIXTEEN = new char[] {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    
    private static final int SHIFT_FOURBIT = 4;
    
    private static final int MASK_LASTFOURBIT = 0xF0;
    
    private static final int MASK_FIRSTFOURBIT = 0xF;
    
    private static final Logger logger = LogManager.getLogger(JedisAuth.class);
    
    /**
     * Returns the encrypted token to send with AUTH, or the given string unchanged if the
     * handshake yields a null or empty token; failures inside the handshake throw JedisException
     * instead of falling back.
     */
    public static String getCliAuthXxx(final BinaryClient client, final String planPxxx)
    {
        char[] newAuth = getCliAuthReqTokenAB(client, planPxxx);
        if (newAuth == null || newAuth.length == 0)
        {
            return planPxxx;
        }
        else
        {
            return new String(newAuth);
        }
    }
    
    /**
     * Produces '>' followed by the ciphertext of challenge@first 32 reply chars@secret, and throws
     * JedisException if any step fails. With an 8-char secret the plaintext is 32+1+32+1+8 = 74
     * chars.
     */
    private static char[] getCliAuthReqTokenAB(final BinaryClient client,
            final String planPxxx)
    {
        char[] randomA = generatSecureRandom(AUTH_RANDOM_SIZE);
        // generatSecureRandom(32) encodes 16 random bytes as 32 hex chars, so this check holds
        // unless generation itself fails.
        if (randomA == null || randomA.length != AUTH_RANDOM_SIZE)
        {
            throw new JedisException("fail to generat random string");
        }
        
        // step1 首字符'<'表示客户端发起32字节的身份鉴别请求
        int reqRandomLen = AUTH_RANDOM_SIZE + 1;
        char[] reqRandom = new char[reqRandomLen];
        reqRandom[0] = AUTH_FIRST_CHAR_REQ_STEP1;
        System.arraycopy(randomA, 0, reqRandom, 1, AUTH_RANDOM_SIZE);
        
        // step2 获取redis-server端的响应
        String tokenStr = sendCliAuthReq(client, reqRandom);
        if (tokenStr == null || tokenStr.isEmpty())
        {
            throw new JedisException("fail to send the random string");
        }
        
        // step3 解密服务端的响应token,并校验其中携带的客户端随机数
        char[] respToken = tokenStr.toCharArray();
        // The whole reply string is decrypted, and any result other than 65 chars is rejected
        // before it is indexed.
        char[] rspRandom = decrypt(respToken);
        if (rspRandom == null || rspRandom.length != REPLY_TOKEN_DECRPYT_LEN)
        {
            throw new JedisException("can't decrypt the respTokenBA");
        }
        
        // Compares reply chars 33 to 64 with the challenge, so only a reply that decrypts to
        // contain this exact challenge is accepted.
        if (!isEqualArray(rspRandom,
                AUTH_RANDOM_SIZE + 1,
                randomA,
                0,
                AUTH_RANDOM_SIZE))
        {
            throw new JedisException("fail to match string");
        }
        
        // step4 服务端响应处理后，形成鉴权申请报文
        if (null == planPxxx)
        {
            throw new JedisException("planXXXX is null");
        }
        
        char[] plainChars = planPxxx.toCharArray();
        if (plainChars == null || plainChars.length == 0)
        {
            throw new JedisException("fail to encrpt planXXXX");
        }
        
        // 待加密内容: 客户端随机数 @ rspRandom前32字节 @ 明文秘钥
        int fromLen = AUTH_RANDOM_SIZE * 2 + 2 + plainChars.length;
        char[] plainBuffer = new char[fromLen];
        clearArray(plainBuffer);
        // step 6-1byte:32bytes客户端产生的随机数
        int wrPos = 0;
        int leftNum = AUTH_RANDOM_SIZE;
        System.arraycopy(randomA, 0, plainBuffer, wrPos, leftNum);
        wrPos += leftNum;
        // step 6-2byte: @分隔符
        plainBuffer[wrPos] = AUTH_CONTENT_SEP;
        wrPos++;
        // step 6-3byte: 32bytes服务端返回的rspRandom
        leftNum = AUTH_RANDOM_SIZE;
        System.arraycopy(rspRandom, 0, plainBuffer, wrPos, leftNum);
        wrPos += leftNum;
        // step 6-4byte: @分隔符
        plainBuffer[wrPos] = AUTH_CONTENT_SEP;
        wrPos++;
        // step 6-5byte: 待加密明文
        leftNum = plainChars.length;
        // wrPos is not advanced after this copy because the secret fills the buffer to its end.
        System.arraycopy(plainChars, 0, plainBuffer, wrPos, leftNum);
        // The secret's char copy is zeroed as soon as it has been copied into the plaintext
        // buffer.
        clearArray(plainChars);
        
        // step10 加密拼接后的内容
        char[] encrypted = encrypt(plainBuffer);
        // The plaintext is zeroed before the result is checked, so it is cleared even when the
        // check below throws.
        clearArray(plainBuffer);
        if (encrypted == null || encrypted.length == 0)
        {
            throw new JedisException("fail to encrpt planXXXX");
        }
        
        // 首字符'>'表示客户端的响应包
        char[] requestToken = new char[1 + encrypted.length];
        requestToken[0] = AUTH_FIRST_CHAR_REQ_STEP2;
        System.arraycopy(encrypted, 0, requestToken, 1, encrypted.length);
        
        return requestToken;
    }
    
    /**
     * Sends the '<' challenge as the AUTH argument. The token may come back as a status reply or
     * inside an error whose message starts with REPLY_PRE_INFO; in that case the prefix is removed
     * and the rest is returned. Any other error is rethrown as a handshake failure.
     */
    private static String sendCliAuthReq(final BinaryClient client, char[] reqRandom)
    {
        String strAuthMsg = null;
        try
        {
            client.sendCommand(Protocol.Command.AUTH, new String(reqRandom));
            strAuthMsg = client.getStatusCodeReply();
        }
        catch (JedisException e)
        {
            String message = e.getMessage();
            if (message != null && message.startsWith(REPLY_PRE_INFO))
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug("sendCliAuthReq : Auth Step1 server reply message ");
                }
                
                strAuthMsg = message.substring(REPLY_PRE_INFO.length(),
                        message.length());
            }
            else
            {
                logger.error("sendCliAuthReq : Auth Step1 failed " + e.getCause());
                throw new JedisException("Handshake failed! SendCliAuthReq : Auth Step1 failed ", e.getCause());
            }
        }
        
        return strAuthMsg;
    }

    /**
     * Decrypts with the local key named by REDIS_KEY_FILE and wraps a CipherException in a
     * JedisException, so callers deal with only one exception type.
     */
    private static char[] decrypt(final char[] encrypted)
    {
        try
        {
            CipherManager cipherManager = CipherManager.getInstance();
            return cipherManager.decryptV2(encrypted,
                    KeyType.LOCAL,
                    REDIS_KEY_FILE);
        }
        catch (CipherException e)
        {
            logger.error("decrypt : " + e);
            throw new JedisException(e);
        }
    }

    /**
     * Mirror of decrypt, using the same key type and key file.
     */
    private static char[] encrypt(final char[] plain)
    {
        try
        {
            CipherManager cipherManager = CipherManager.getInstance();
            return cipherManager.encryptV2(plain, KeyType.LOCAL, REDIS_KEY_FILE);
        }
        catch (CipherException e)
        {
            logger.error("encrypt : " + e);
            throw new JedisException(e);
        }
    }

    /**
     * Overwrites each char with zero; a null buffer is ignored.
     */
    private static void clearArray(final char[] buffer)
    {
        if (buffer == null)
        {
            return;
        }
        for (int i = 0; i < buffer.length; i++)
        {
            buffer[i] = 0;
        }
    }
    
    /**
     * Returns true only if both arrays are non-null, the range posA+length does not end before
     * arrayA's end, arrayB holds at least posB+length chars, and the compared chars match. With
     * posA 33, length 32 and a 65-char arrayA, the range ends exactly at the array's end.
     */
    private static boolean isEqualArray(final char[] arrayA, final int posA,
            final char[] arrayB, final int posB, final int length)
    {
        if (arrayA == null || arrayB == null)
        {
            return false;
        }
        
        if (posA + length < arrayA.length)
        {
            return false;
        }
        
        if (posB + length > arrayB.length)
        {
            return false;
        }
        
        for (int i = 0; i < length; i++)
        {
            if (arrayA[posA + i] != arrayB[posB + i])
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Draws len/2 random bytes and hex-encodes them, giving len chars for an even len; an odd len
     * gives one char fewer.
     */
    private static char[] generatSecureRandom(final int len)
    {
        SecureRandom random = new SecureRandom();
        byte[] result = new byte[len / 2];
        random.nextBytes(result);
        return encodeEncryptedText(result);
    }
    
    /**
     * Writes each byte as two lowercase hex chars, high nibble first. For byte 0xA7, (0xA7 & 0xF0)
     * >> 4 = 10 gives 'a' and 0xA7 & 0xF = 7 gives '7'. Masking before the shift keeps the result
     * within 0 to 15 even though a negative byte is sign-extended to int.
     */
    private static char[] encodeEncryptedText(final byte[] encrypted)
    {
        char[] result = new char[encrypted.length * 2];
        for (int i = 0; i < encrypted.length; i++)
        {
            byte byteValue = encrypted[i];
            // 高4位进行编码
            int high = (byteValue & MASK_LASTFOURBIT) >> SHIFT_FOURBIT;
            // 低4位进行编码
            int low = byteValue & MASK_FIRSTFOURBIT;
            result[i * 2] = SIXTEEN[high];
            result[i * 2 + 1] = SIXTEEN[low];
        }
        
        return result;
    }
    
}
