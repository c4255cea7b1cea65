/*
 * Sends a CRL file from a fixed directory under the APP_ROOT installation root to /mfs/pkg on a
 * network element and, if the transfer succeeds, asks the element to refresh its CRL information.
 * performBussinessProcess checks that the local file exists, transfers it with TEHFCPFileUtil and
 * then calls refreshCRLInfo. It logs the operation when the inherited log flag is set.
 * refreshCRLInfo sends one NSCMD_REFRESH_SIGNATURE_CRL command and parses the reply. A failure at
 * any step leaves an error message on outputData, which is returned to the caller.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEUploadCRLFileBean extends TENEExplorerBean {
    // 当前语言
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    // 语言文件的通用前段路径
    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;

    // 资源文件名
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "nesecurity" + File.separator
            + "nesecurityres_" + LANGUAGE + ".ini";

    // 资源文件工具类
    private TEResourceUtil resourceUtil = null;

    /**
     * Timeout passed to sendCommand for the refresh command.
     */
    private static final int SEND_TIME_OUT = 40;

    // CRL文件名
    private String fileName = ("ne.crl");

    // APP_ROOT环境变量KEY值
    private static final String IMAP_ROOT_ENV = "APP_ROOT";

    // IMAP安装根路径
    private static final String IMAP_ROOT_ENV_VALUE = System.getenv(IMAP_ROOT_ENV);

    // 上传文件的源文件路径
    String localFilePath = "";

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress) {

        // 设置成员变量
        this.neid = neid;
        this.subfunc = subFunc;
        // 构造返回数据包
        this.outputData = new Datainterface();

        // 拼接本地CRL文件所在路径
        StringBuffer sBuffer = new StringBuffer();
        // If APP_ROOT is unset, StringBuffer appends the text null, so the path then starts with
        // null.
        sBuffer.append(IMAP_ROOT_ENV_VALUE).append(File.separator).append("weblct").append(File.separator).append("dc")
                .append(File.separator).append("server").append(File.separator).append("common").append(File.separator)
                .append("dc").append(File.separator).append("3rdTool").append(File.separator).append("bin")
                .append(File.separator).append("cms").append(File.separator).append("crl").append(File.separator);
        String localFilePath = sBuffer.toString();

        // 拼接网元文件存放的绝对路径
        String neFilePath = "/mfs/pkg";

        // 检查源文件路径是否存在
        String path = TEFileUtil.getPath(localFilePath + fileName);
        File file = new File(path);

        // The transfer uses the element's real NE ID, while the refresh command and the log use
        // neid as given. A neid missing from the list makes this line throw a
        // NullPointerException, which is not caught here.
        int realNeid = TENEListMgr.getInstance().getNE(neid).getRealNEID();

        if (file.exists()) {
            // 文件传输
            int result = TEHFCPFileUtil.sendFileToNE(ipAddress, realNeid, neFilePath, localFilePath, fileName);
            // A transfer failure sets an error message and skips the refresh.
            if (result == 0) {
                refreshCRLInfo(subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                TELogFactory.getNormalLogger().error("Send CRL file fail! result = " + result);
            }
        } else {
            // A missing local file is reported with error 1090615459, and no transfer is
            // attempted.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615459));
        }

        // 是否需要输出日志
        if (isLogFlag && isNeedOperationlog()) {
            this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    @Override
    public boolean isNeedOperationlog() {

        // Always requests an operation log, so only isLogFlag decides whether one is written.
        return true;
    }

    /**
     * 刷新网元CRL信息
     * 
     * @param subFunc 功能对象
     */
    public void refreshCRLInfo(final SubFunc subFunc) {
        // 创建刷新CRL信息命令操作对象
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_REFRESH_SIGNATURE_CRL");

        // A null operation from the factory is reported as error 2 without anything being sent.
        if (operation != null) {
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            operationList.add(operation);
            // 发送命令给网元
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, SEND_TIME_OUT);
            // A nonzero send result is logged and stored in the output.
            if (result.retCode == 0 /* 发送指令成功 */) {
                // 解析网元返回数据
                handleMessage(neid, operationList, subFunc);

                // Success is logged only after handleMessage has parsed the reply.
                TELogFactory.getNormalLogger().info("Refresh CRLInfo Success!");
            } else {
                // Any nonzero return code reaches the caller as error 2; the actual code appears
                // only in the system log.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                TELogFactory.getNormalLogger().error("Refresh CRLInfo fail! retCode = " + result.retCode);
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            TELogFactory.getNormalLogger().error("Refresh CRLInfo fail!");
        }
    }

    @Override
    public String getDetailStr(final RowParams rowparams) {
        // The description joins the download text, a comma, the file name label, the field
        // localFilePath and ne.crl.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // 国际化资源
        String des_rtn = resourceUtil.getString("downloadcrlfile");
        String name = resourceUtil.getString("filename");
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(des_rtn).append(", ").append(name).append(localFilePath).append(fileName);
        return sBuffer.toString();
    }
}
