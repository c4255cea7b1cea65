/*
 * Computes an HMAC over the start of a file using CipherManager with the local key type and the
 * datasign_local key name, the same key FileLoader uses to verify record digests.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import com.huawei.bsp.encrypt.cbb.CipherException;
import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.CipherUtil;
import com.huawei.bsp.encrypt.cbb.KeyType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
*   hash
*/
class DigestUtils {
    static byte[] getKmcDigest(String filePath) throws IOException {
        return getDigestWithKmc(filePath);
    }

    private static byte[] getDigestWithKmc(String filePath) throws IOException {
        File file = new File(filePath);

        try (FileInputStream fileInputStream = new FileInputStream(file)){
            byte[] buffer = new byte[1024];
            // Only this single read of up to 1024 bytes is used, and the whole 1024-byte buffer is
            // passed on, so a 10-byte file contributes its 10 bytes followed by 1014 zero bytes.
            int len = fileInputStream.read(buffer, 0, 1024);
            if (len <= 0) {
                throw new IOException("Has nothing is file:" + file.getName());
            }
            return CipherManager.getInstance().hmacByteV2(CipherUtil.decodePlainText(buffer) , KeyType.LOCAL, "datasign_local");
        } catch (CipherException e) {
            throw new IOException("hmac digest failed." , e);
        }catch (Exception e){
            throw new IOException("hmac digest exception." , e);
        }
    }
}
