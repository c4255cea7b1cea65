/*
 * Verifies a CMS-signed token by piping it to an external openssl cms -verify process and returns
 * the verified content. The process uses a signing certificate and a CA certificate kept in fixed
 * files under the application share directory. pkiCms2Plain checks that both files exist, starts
 * the process and writes the token to its standard input, after token2cms has reshaped it into PEM
 * text. getPkiCms2PlainString then waits for the process, checks the exit code and reads the
 * output. A nonzero exit rewrites the certificates and retries once, and failures come back as
 * null or an empty string instead of an exception.
 */
package com.huawei.bsp.biz.audit.model;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.TimeUnit;

public final class PKI {

    private static final OssLog LOGGER = OssLogFactory.getLog(PKI.class);

    /**
     * Both certificate paths are built once, when the class loads, and every later call reuses
     * them.
     */
    private static String signCertFile = DefaultEnvUtil.getAppShareDir()
            + File.separator + "etc" + File.separator + "authconf" + File.separator
            + "certificates" + File.separator + "signing_cert.pem";

    private static String caCertFile = DefaultEnvUtil.getAppShareDir() + File.separator + "etc" + File.separator
            + "authconf" + File.separator + "certificates" + File.separator + "ca.pem";

    /**
     * Upper bound on the openssl run, in milliseconds: 10 * 1000 = 10 seconds.
     */
    private static final long CMD_WAILTING_TIME = 10 * 1000;

    // 通过openssl cms校验并解析token
    public static String pkiCms2Plain(String cms, boolean reTry) throws ServiceException {
        BufferedReader readBuf = null;
        BufferedReader errorReadBuf = null;
        BufferedWriter writer = null;

        // 检验公钥证书文件是否存在
        if (!fileIsExits(signCertFile) || !fileIsExits(caCertFile)) {
            // Runs when either certificate file is missing, so that openssl gets both paths.
            CertificateUtil.writeCertToFile();
        }

        // Returns null for an interrupt, for a ServiceException from the result check, or for an
        // I/O error; a null token makes token2cms throw NullPointerException, and this method does
        // not catch it.
        try {
            String execData = "openssl cms -verify -certfile " + signCertFile + " -CAfile " + caCertFile
                    + " -inform PEM -nosmimecap -nodetach -nocerts -noattr";

            // 执行openssl命令，并获取结果
            Process verifyProcess = Runtime.getRuntime().exec(execData);
            readBuf = new BufferedReader(new InputStreamReader(verifyProcess.getInputStream(), "UTF-8"));
            errorReadBuf = new BufferedReader(new InputStreamReader(verifyProcess.getErrorStream(), "UTF-8"));
            writer = new BufferedWriter(new OutputStreamWriter(verifyProcess.getOutputStream(), "UTF-8"));
            writer.write(token2cms(cms));
            // Closing stdin ends the input, so openssl can finish instead of waiting for more
            // data.
            writer.close();

            // 等待执行结果的返回
            return getPkiCms2PlainString(cms, reTry, readBuf, errorReadBuf, verifyProcess);
        } catch (InterruptedException e) {
            LOGGER.error("openssl cms interrupted.");
            return null;
        } catch (ServiceException e) {
            LOGGER.error("pkiCms2Plain Exception: process run exception.");
            return null;
        } catch (IOException e) {
            LOGGER.error("pkiCms2Plain Exception: read write exception.");
            return null;
        } finally {
            close(writer);
            close(readBuf);
            close(errorReadBuf);
        }
    }

    private static String getPkiCms2PlainString(String cms, boolean reTry, BufferedReader readBuf,
        BufferedReader errorReadBuf, Process verifyProcess)
        throws InterruptedException, ServiceException, IOException {
        // On timeout the method returns an empty string and does not retry, unlike a nonzero exit.
        if (!verifyProcess.waitFor(CMD_WAILTING_TIME, TimeUnit.MILLISECONDS)) {
            LOGGER.error("pkiCms2Plain sub process timeout for ms: " + CMD_WAILTING_TIME);
            return "";
        }
        int result = verifyProcess.exitValue();
        // 如果退出码不为0，则执行失败
        if (result != 0) {
            if (reTry) {
                // 尝试刷新证书文件，再次尝试解析加密字串
                LOGGER.error("pkiCms2Plain sub process error, for result: " + result + " try again.");
                CertificateUtil.writeCertToFile();
                // The recursive call passes false, so each outer call retries at most once.
                return pkiCms2Plain(cms, false);
            } else {
                LOGGER.error("pkiCms2Plain sub process error, for result: " + result);
                return "";
            }
        }

        // 抛出异常，解析失败
        String error = errorReadBuf.readLine();
        // Only the first line of standard error is read, and only the literal text null raises
        // ServiceException; pkiCms2Plain turns that exception into a null result.
        if (error != null) {
            if ("null".equals(error)) {
                LOGGER.error("process run fail");
                throw new ServiceException("");
            }
        }

        String line = null;
        StringBuilder strBuf = new StringBuilder();
        // Lines are joined without separators, so output spread over several lines comes back as
        // one string.
        while (null != (line = readBuf.readLine())) {
            strBuf.append(line);
        }

        return strBuf.toString();
    }

    // 将token转为cms格式
    private static String token2cms(String token) {
        // Dashes become slashes, and the text is wrapped between BEGIN CMS and END CMS lines; a
        // 130-character token gives lines of 64, 64 and 2 characters, and an empty token gives
        // only the two marker lines.
        String copyToken = token.replace('-', '/');

        StringBuilder fomattedToken = new StringBuilder();

        String lineSeparator = System.getProperty("line.separator");
        fomattedToken.append("-----BEGIN CMS-----" + lineSeparator);

        // 每64个字符占一行
        int lineLength = 64;

        for (int index = 0; index < copyToken.length(); index += lineLength) {
            if (index + lineLength < copyToken.length()) {
                fomattedToken.append(copyToken.substring(index, index + lineLength));
            } else {
                fomattedToken.append(copyToken.substring(index));
            }
            fomattedToken.append(lineSeparator);
        }

        fomattedToken.append("-----END CMS-----" + lineSeparator);

        return fomattedToken.toString();
    }

    // 证书文件存在时，返回true，否则为false
    private static boolean fileIsExits(String filePath) {
        File file = new File(filePath);

        if (!file.exists()) {
            return false;
        }

        return true;
    }

    // 关闭资源
    private static void close(AutoCloseable resourse) {
        // Close errors are logged and swallowed, so cleanup in finally never replaces the method's
        // result.
        if (resourse != null) {
            try {
                resourse.close();
            } catch (Exception e) {
                LOGGER.error("close res fail");
            }
        }
    }

}
