/*
 * Verifies and unwraps a token by running the openssl cms verify command as a child process, with
 * certificate paths taken from a CertFileHolder. The token and the process are handed to a
 * ProcessOutputStreamPumper that runs on the injected executor. The command's standard output is
 * read as the result. A non-zero exit, an interruption or an execution failure yields null, and
 * only I/O errors become an AuthServiceException.
 */
package com.huawei.cloudsop.common.tokenhelper.token;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.token.inf.IOpenSSLTokenDecrypter;
import com.huawei.cloudsop.common.tokenhelper.util.cmd.AntiCmdInjectionUtil;
import com.huawei.cloudsop.common.tokenhelper.util.cmd.ProcessOutputStreamPumper;
import com.huawei.cloudsop.common.tokenhelper.util.file.SafeFileSystem;
import com.huawei.cloudsop.common.tokenhelper.util.validate.ValidateUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * token解析工具类
 * 
 */
public class LinuxOpenSSLTokenDecrypter implements IOpenSSLTokenDecrypter
{
    private static final Logger logger = LoggerFactory.getLogger(LinuxOpenSSLTokenDecrypter.class);

    /**
     * Supplied by the caller; it is checked for null on each decryptToken call rather than in the
     * constructor.
     */
    private final ExecutorService executorPool;

    public LinuxOpenSSLTokenDecrypter(ExecutorService executorPool)
    {
        this.executorPool = executorPool;
    }
    
    /**
     * @see com.huawei.cloudsop.common.tokenhelper.token.inf.IOpenSSLTokenDecrypter#decryptToken(java.lang.String,
     *      com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder)
     */
    @Override
    public String decryptToken(String encryptedToken, CertFileHolder certFileHolder) throws AuthServiceException
    {
        ValidateUtil.assertNotNull(executorPool, "executorPool");
        validateParams(encryptedToken, certFileHolder);
        String[] openSSLCommands = getOpenSSLCommands(certFileHolder);
        final ProcessBuilder pb = new ProcessBuilder(openSSLCommands);
        // Standard error is discarded, so openssl diagnostics never mix into the output read as
        // the token.
        pb.redirectError(new File("/dev/null"));
        Process process = null;
        InputStream inputStream = null;
        try
        {
            process = pb.start();
            // future.get() blocks until the pumper finishes. An empty string from it counts as a
            // failed hand-off and ends the call before any output is read.
            Future<String> future = executorPool.submit(new ProcessOutputStreamPumper(encryptedToken, process));
            if (StringUtils.isEmpty(future.get()))
            {
                logger.error("ProcessOutputStreamPumper error >> ProcessOutputStreamPumper return empty string");
                return null;
            }
            if (process == null)
            {
                return null;
            }

            inputStream = process.getInputStream();
            // Output is drained fully before waitFor, so the child cannot stall on a full output
            // pipe while this thread waits for it to exit.
            String tokenResult = IOUtils.toString(inputStream, Charset.forName("UTF-8"));
            // A non-zero exit status returns null even when some output was already read.
            final int result = process.waitFor();
            if (result != 0)
            {
                logger.error("PumpStreamCommandWorker process waitfor result != 0");
                return null;
            }
            return tokenResult;
        }
        catch (InterruptedException e)
        {
            logger.error("LinuxOpenSSLTokenDecrypter >> decryptToken process waitfor() interrupted >>", e);
            return null;
        }
        catch (IOException e)
        {
            logger.error("LinuxOpenSSLTokenDecrypter >> decryptToken IOException >>", e);
            throw new AuthServiceException(e);
        }
        catch (ExecutionException e)
        {
            logger.error("LinuxOpenSSLTokenDecrypter >> wirte command ExecutionException >>", e);
            return null;
        }
        finally
        {
            // The process is destroyed and the stream closed on every path, including the early
            // null returns.
            if (process != null)
            {
                process.destroy();
            }
            SafeFileSystem.closeResource(inputStream);
        }

    }

    /**
     * Positions 4 and 6 hold the -certfile and -CAfile values, so the placeholders there are
     * replaced by the holder's sign and CA cert paths. Reordering the array would break these
     * fixed indexes.
     */
    private String[] getOpenSSLCommands(final CertFileHolder certFileHolder)
    {
        final String[] openSSLCommands = { "openssl", "cms", "-verify", "-certfile", "defaultSign.pem", "-CAfile",
                "defaultCa.pem", "-inform", "PEM", "-nosmimecap", "-nodetach", "-nocerts", "-noattr" };
        if (certFileHolder != null)
        {
            openSSLCommands[4] = certFileHolder.getSignCertFilePath();
            openSSLCommands[6] = certFileHolder.getCaCertFilePath();
        }
        return openSSLCommands;
    }

    /**
     * Rejects an empty token, a null holder or an empty cert path with authentication.bad_param.
     * It then passes the token to AntiCmdInjectionUtil before the token is used with the process.
     */
    private void validateParams(String encryptedToken, CertFileHolder certFileHolder) throws AuthServiceException
    {
        if (StringUtils.isEmpty(encryptedToken) || certFileHolder == null)
        {
            logger.error("LinuxOpenSSLTokenDecrypter >> validateParams >> param is null or empty");
            throw new AuthServiceException("authentication.bad_param");
        }
        if (StringUtils.isEmpty(certFileHolder.getSignCertFilePath())
                || StringUtils.isEmpty(certFileHolder.getCaCertFilePath()))
        {
            logger.error("LinuxOpenSSLTokenDecrypter >> validateParams >> certFilePath is null or empty");
            throw new AuthServiceException("authentication.bad_param");
        }
        AntiCmdInjectionUtil.checkCommandInjection(encryptedToken);
    }
}
