/*
 * Turns a CMS-signed token into its plain content by piping it to an "openssl cms -verify"
 * subprocess that checks it against a CA file and a signing certificate file on disk. Subclasses
 * say where those two files live and how to fetch their text. The base class writes the files when
 * either is missing. It then parses, and if parsing gives null it fetches the certificates again,
 * rewrites the files and tries once more. The only state that survives between calls is those
 * files, so a stale file on disk is replaced only after a failed parse.
 */
package com.huawei.cloudsop.tokenhelper.token;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.util.file.SafeFileSystem;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.TimeUnit;

@Deprecated
public abstract class AbstractTokenParser {

    private static final OssLog LOGGER = OssLogFactory.getLog(AbstractTokenParser.class);

    /**
     * Permission string given to SafeFileSystem for each certificate file this class creates;
     * files that already exist keep their permissions.
     */
    private static final String FILE_PERMISION = "600";

    /**
     * Permission string given to SafeFileSystem for a certificate directory, but only when this
     * class had to create that directory.
     */
    private static final String DIR_PERMISION = "700";

    /**
     * Subprocess timeout in milliseconds: 10 * 1000 = 10000, i.e. 10 seconds.
     */
    private static final long CMD_WAILTING_TIME = 10 * 1000;

    /**
     * Returns the CA and signing certificate text to write to disk; may return null or a holder
     * with null fields, and both cases leave the files untouched.
     */
    abstract Certificates getsCertificates();

    abstract String getsCaPath();

    abstract String getsSignPath();

    /**
     * 把cms转化为明文<p>
     * 
     * @param cmstoken 密文token
     * @return 明文token
     * @throws ServiceException ex
     */
    public String cmsToken2Plain(String cmstoken) throws ServiceException {
        String plainToken = null;
        // Both files must exist; if only one is missing, both certificates are fetched and each
        // non-empty one is written again.
        if (!isCertFileExist()) {
            writeCertToFile();
        }

        try {
            plainToken = pareseToken(cmstoken, getsSignPath(), getsCaPath());
            // A null here comes from an interrupt, a non-zero openssl exit or an I/O error. A
            // timeout returns "" instead, which is not null, so it skips the retry and "" reaches
            // the caller.
            if (plainToken == null) {
                LOGGER.warn("the parse token error, try again.");
                writeCertToFile();
                // Second and last attempt; its result, null included, is returned as is.
                plainToken = pareseToken(cmstoken, getsSignPath(), getsCaPath());
            }
        } catch (ServiceException e) {
            LOGGER.warn("the parse token error, try again.");
            writeCertToFile();
            plainToken = pareseToken(cmstoken, getsSignPath(), getsCaPath());
        }
        return plainToken;
    }

    private boolean isCertFileExist() {
        return fileIsExits(getsCaPath()) && fileIsExits(getsSignPath());

    }

    /**
     * Fetches fresh certificate text and overwrites the files. A null or empty certificate is
     * skipped, so its old file, if any, stays in place.
     */
    private void writeCertToFile() {
        Certificates certificates = getsCertificates();
        if ((certificates == null)) {
            LOGGER.error("caCert is null or empty, no need to write!");
        } else {
            String caCert = certificates.getCa();
            String signCert = certificates.getSigningCert();

            if (caCert != null && !caCert.isEmpty()) {
                writeFile(caCert, getsCaPath());
            }
            if (signCert != null && !signCert.isEmpty()) {
                writeFile(signCert, getsSignPath());
            }
        }

    }

    private boolean fileIsExits(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    private String pareseToken(String cms, String signpath, String capath) throws ServiceException {
        BufferedReader readBuf = null;
        BufferedReader errorReadBuf = null;
        BufferedWriter writer = null;
        String error;
        StringBuilder strBuf;
        try {
            // run openssl cms
            String execData =
                    "openssl cms -verify -certfile " + signpath + " -CAfile " + capath + " -inform PEM -nosmimecap -nodetach -nocerts -noattr";
            Process verifyProcess = Runtime.getRuntime().exec(execData);

            // open the process streams
            readBuf = new BufferedReader(new InputStreamReader(verifyProcess.getInputStream(),"UTF-8"));
            errorReadBuf = new BufferedReader(new InputStreamReader(verifyProcess.getErrorStream(),"UTF-8"));
            writer = new BufferedWriter(new OutputStreamWriter(verifyProcess.getOutputStream(),"UTF-8"));

            // write the token as PEM-formatted CMS
            writer.write(token2cms(cms));
            // Closing stdin sends end-of-input; without it openssl would keep waiting for more
            // data until the timeout ran out.
            writer.close();

            // wait
            if (!verifyProcess.waitFor(CMD_WAILTING_TIME, TimeUnit.MILLISECONDS)) {
                LOGGER.error("pkiCms2Plain sub process timeout for ms: " + CMD_WAILTING_TIME);
                return "";
            }

            // cmd execute error...
            int status = verifyProcess.exitValue();
            if (0 != status) {
                LOGGER.error("pkiCms2Plain sub process error, for status is: " + status);
                throw new ServiceException("status is not zero");
            }

            // Only the first line of stderr is read.
            error = errorReadBuf.readLine();
            if ((null != error) && ("null".equals(error))) {
                LOGGER.error("process run fail");
                throw new ServiceException("readline error");
            }

            String line = null;
            strBuf = new StringBuilder();
            // Output lines are joined with no separator, so line breaks in the plain content are
            // dropped.
            while (null != (line = readBuf.readLine())) {
                strBuf.append(line);
            }
        } catch (InterruptedException e) {
            LOGGER.error("openssl cms interrupted.");
            return null;
        } catch (ServiceException e) {
            LOGGER.error("pkiCms2Plain Exception: process run exception, {}.", e.getMessage());
            return null;
        } catch (IOException e) {
            LOGGER.error("pkiCms2Plain Exception: read write exception.");
            return null;
        } finally {
            closeWriter(writer);
            closeReader(readBuf);
            closeReader(errorReadBuf);
        }
        return strBuf.toString();
    }

    private String token2cms(String token) {
        // Turns each '-' back into '/', the standard Base64 character a PEM body expects.
        String copyToken = token.replace('-', '/');
        StringBuilder fomattedToken = new StringBuilder();
        fomattedToken.append("-----BEGIN CMS-----\n");
        int lineLength = 64;
        // Wraps the body at 64 characters per line as PEM requires; a 150-character token gives
        // lines of 64, 64 and 22. An empty token gives only the BEGIN and END lines.
        for (int i = 0; i < copyToken.length(); i+=lineLength) {
            if ((i + lineLength) < copyToken.length()) {
                fomattedToken.append(copyToken.substring(i, i + lineLength));
            } else {
                fomattedToken.append(copyToken.substring(i));
            }
            fomattedToken.append("\n");
        }
        fomattedToken.append("-----END CMS-----\n");
        return fomattedToken.toString();
    }

    private void closeReader(BufferedReader readBuf) {
        if (null != readBuf) {
            try {
                readBuf.close();
            } catch (IOException ex) {
                LOGGER.error("readBuf close failed.");
            }
        }
    }

    private void closeWriter(BufferedWriter writer) {
        if (null != writer) {
            try {
                writer.close();
            } catch (IOException ex) {
                LOGGER.error("writer close failed.");
            }
        }
    }

    private void writeFile(String text, String filePath) {
        FileOutputStream out = null;
        File file;
        try {
            file = new File(filePath);
            // A bare file name with no parent, or a parent that exists, goes to the first branch.
            // There a missing file is created with restricted permissions and an existing file is
            // reused.
            if (file.getParentFile() == null || file.getParentFile().exists()) {
                if (!file.exists()) {
                    if (!file.createNewFile()) {
                        LOGGER.error("creat new certificate file faild");
                        throw new IOException("creat new certificate file faild");
                    }
                    SafeFileSystem.setFilePermision(file.toPath(), FILE_PERMISION);
                }
            } else {
                // Creates the whole missing directory chain, but permissions are set only on the
                // immediate parent.
                if (!file.getParentFile().mkdirs()) {
                    LOGGER.error("creat certificates dir faild");
                    throw new IOException("creat certificates dir faild");
                }
                SafeFileSystem.setFilePermision(file.getParentFile().toPath(), DIR_PERMISION);
                if (!file.createNewFile()) {
                    LOGGER.error("creat new certificate file faild");
                    throw new IOException("creat new certificate file faild");
                }
                SafeFileSystem.setFilePermision(file.toPath(), FILE_PERMISION);
            }
            // FileOutputStream truncates any existing content, so the new certificate fully
            // replaces the old one.
            out = new FileOutputStream(file);
            out.write(text.getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            // Failures are only logged and the caller is not told. The next openssl run then fails
            // on the bad or missing file and returns null.
            LOGGER.error("write file exception!", e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                LOGGER.error("close file exception!", e);
            }
        }
    }
}
