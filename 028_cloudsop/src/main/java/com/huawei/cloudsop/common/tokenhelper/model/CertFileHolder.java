/*
 * Tracks the file paths of a signing certificate and a CA certificate, the time of the last
 * reload, and a cached check that both files exist. The constructor validates both paths and keeps
 * them only if validation passes. An update cycle uses canCertFileUpdate to allow at most one
 * reload per five minutes and to reset the existence cache. getNewCertFileHolder derives
 * timestamped sibling paths, and updateFilesName renames the current files to given new paths and
 * adopts those paths. Fields are volatile and unlocked, so the two paths are written one after the
 * other and are not updated as a single step.
 */
package com.huawei.cloudsop.common.tokenhelper.model;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.util.cmd.AntiPathManipulateUtil;

import java.io.File;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("PMD")
public class CertFileHolder {
    private static final Logger logger = LoggerFactory.getLogger(CertFileHolder.class);

    /**
     * 新旧身份证更新时文件存储路径
     */
    private volatile String signCertFilePath = "";

    /**
     * Stays "" when constructor validation fails, so isCertFileExists then returns false.
     */
    private volatile String caCertFilePath = "";

    /**
     * 身份证文件上一次更新的时间
     */
    private volatile long latestReloadTime = 0L;

    /**
     * 标志身份证文件是否存在，检查更新时重置
     */
    private volatile boolean certFileExistsFlag = false;

    /**
     * Prefix for generated signing certificate file names; CA_FILE_SYMBOL plays the same role for
     * CA files.
     */
    public static final String SIGN_FILE_SYMBOL = "signCert";

    public static final String CA_FILE_SYMBOL = "caCert";

    /**
     * 配证书文件后缀为.pem，更新的证书文件也要是.pem
     */
    public static final String CERT_FILE_SUFFIX = ".pem";

    public static final String TEMP_FILE_SUFFIX = ".temp";

    /**
     * Constructor method.
     *
     * @param signCertFilePath Setting value of signCertFilePath
     * @param caCertFilePath   Setting value of caCertFilePath
     */
    public CertFileHolder(String signCertFilePath, String caCertFilePath) {
        try {
            // If either path fails the check, neither path is stored, and both fields keep "".
            AntiPathManipulateUtil.checkFilePath(signCertFilePath);
            AntiPathManipulateUtil.checkFilePath(caCertFilePath);
        } catch (AuthServiceException e) {
            logger.error("CertFileHolder constractor method find injection problem");
            return;
        }
        this.signCertFilePath = signCertFilePath;
        this.caCertFilePath = caCertFilePath;
    }

    public String getSignCertFilePath() {
        return signCertFilePath;
    }

    public String getCaCertFilePath() {
        return caCertFilePath;
    }

    /**
     * 需要满足条件：本次更新与上一次更新时间差值大于设定值 (5分钟)。这样做的目的是为了避免文件在未更新时，重复操作
     */
    public boolean canCertFileUpdate() {
        // 重置证书检查标志
        certFileExistsFlag = false;
        // 判断设定的时间间隔满足
        long timeNow = Calendar.getInstance().getTimeInMillis();
        // 设定值
        long miniTimeSlot = 300 * 1000L;
        // Strictly more than 300000 ms must have passed. Example: a last reload at 1000000 and now
        // 1250000 gives 250000, so the result is false. With latestReloadTime still 0, the first
        // call returns true.
        return (timeNow - latestReloadTime > miniTimeSlot);
    }

    public boolean isCertFileExists() {
        // 一旦证书文件存在，不再检查文件
        if (certFileExistsFlag) {
            return true;
        }
        if (StringUtils.isEmpty(caCertFilePath) || StringUtils.isEmpty(signCertFilePath)) {
            logger.error("isCertFileExists error>> caCerFilePath or sigCertFilePath is null");
            return false;
        }
        // 文件路径是否可用根据文件是否存在来判断
        File caFile = new File(caCertFilePath);
        File signFile = new File(signCertFilePath);

        // Only a true result is cached; a false result is checked again on the next call until
        // canCertFileUpdate resets the flag.
        certFileExistsFlag = caFile.exists() && signFile.exists();

        return certFileExistsFlag;
    }

    /**
     * 该函数测试身份证文件名称是否合法 (判断字符串中是否包含路径分隔符,并且以".pem"结尾)
     *
     * @param certFilePath 字符串类型
     * @return true or false
     */
    public boolean isValidCertFilePath(String certFilePath) {
        if (StringUtils.isEmpty(certFilePath)) {
            return false;
        }
        // The separator must appear after index 0, so "/a.pem" is rejected and "/certs/a.pem" is
        // accepted. File.separator is platform-specific.
        return (certFilePath.lastIndexOf(File.separator)) > 0 && certFilePath.endsWith(CERT_FILE_SUFFIX);
    }

    /**
     * 该函数根据身份证文件路径生成新文件路径 (沿用原目录，文件名为类型标志加当前时间戳)
     *
     * @param certFilePath 证书文件原路径
     * @param symbol       获取的证书类型
     * @return 返回得到的新路径
     */
    public String getNewCertFilePath(String certFilePath, String symbol) {
        if (!isValidCertFilePath(certFilePath)) {
            return "";
        }
        // Example: "/opt/certs/ca.pem" with symbol "caCert" at time 12345 gives
        // "/opt/certs/caCert12345.pem".
        int filePathIndex = certFilePath.lastIndexOf(File.separator);
        String pathName = certFilePath.substring(0, filePathIndex);
        String newFileName = symbol + Calendar.getInstance().getTimeInMillis() + CERT_FILE_SUFFIX;
        return (pathName + File.separator + newFileName);

    }

    /**
     * 获取一个新文件的存储地址对对象，防止并发更新改变对象值，之后会把该对象的地址引用转换为当前对象。
     *
     * @return CertFileHolder
     */
    public CertFileHolder getNewCertFileHolder() {
        String newSignFilePath = getNewCertFilePath(signCertFilePath, SIGN_FILE_SYMBOL);
        String newCAFilePath = getNewCertFilePath(caCertFilePath, CA_FILE_SYMBOL);
        // An invalid current path becomes "" here before it is passed to the constructor.
        return new CertFileHolder(newSignFilePath, newCAFilePath);
    }

    /**
     * 返回当前对象的一个copy
     *
     * @return CertFileHolder
     */
    public CertFileHolder getCertFileHolderCopy() {
        return new CertFileHolder(signCertFilePath, caCertFilePath);
    }

    /**
     * 更新证书文件存储路径，并重命名文件名称
     *
     * @param caCertPath   CA证书文件存储路径
     * @param signCertPath 签名证书文件存储路径
     */
    public void updateFilesName(String caCertPath, String signCertPath) {
        // The new paths must be valid and both current files must exist. A failed rename is only
        // logged, and the fields still switch to the new paths.
        if (!isValidCertFilePath(caCertPath) || !isValidCertFilePath(signCertPath)) {
            logger.error("updateFilesName error>> caCerFilePath or sigCertFilePath is null");
            return;
        }
        File signCert = new File(signCertFilePath);
        File caCert = new File(caCertFilePath);

        if (!signCert.exists() || !caCert.exists()) {
            logger.error("updateFilesName error>> signCert or caCert does not exsit");
            return;
        }
        File newSignCert = new File(signCertPath);
        File newCaCert = new File(caCertPath);

        if (!signCert.renameTo(newSignCert)) {
            logger.warn("rename signCert failure.");
        }
        if (!caCert.renameTo(newCaCert)) {
            logger.warn("rename caCert failure.");
        }
        // The CA path and the signing path are written separately, so another thread can briefly
        // see one new path and one old path.
        caCertFilePath = caCertPath;
        signCertFilePath = signCertPath;
    }

    public long getLatestReloadTime() {
        return latestReloadTime;
    }

    public void setLatestReloadTime(long latestReloadTime) {
        this.latestReloadTime = latestReloadTime;
    }

}
