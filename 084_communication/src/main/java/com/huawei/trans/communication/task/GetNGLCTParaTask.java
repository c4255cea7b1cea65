/*
 * Answers an NGLCT parameter request with a fixed connection string, TECommonConstant.APP_PATHNAME
 * as bytes, and always reports success; it also offers a static lookup of the secure HTTP port.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.nemgr.f_interface.neexplorer.AsnGetNGLCTParaReq;
import com.huawei.nglct.nemgr.f_interface.neexplorer.AsnGetNGLCTParaRsp;
import com.huawei.trans.util.commonconst.TECommonConstant;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

/**
 * 查询NGLCT参数。 <br/> Implementation。
 */

public class GetNGLCTParaTask extends AbstractQTask<AsnGetNGLCTParaReq, AsnGetNGLCTParaRsp> {
    /**
     * 默认的HTTPS的端口
     */
    private static final String HTTPS_DEFAULT_PORT = "8443";
    
    /*
     * @see com.huawei.vmf.adapter.framework.task.AbstractQTask#executeTask(java.lang.Object, java.lang.Object,
     * com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected void executeTask(AsnGetNGLCTParaReq req, AsnGetNGLCTParaRsp rsp, Task task) {
        // getBytes uses the platform default charset.
        rsp.webServerConnStr = getNGLCTCommonStr().getBytes();
        rsp.result.isSuccess = true;
    }
    
    /**
     * NGLCT常用连接服务器字符串<br/>
     * @return
     */
    private String getNGLCTCommonStr() {
        return TECommonConstant.APP_PATHNAME;
    }
    
    /**
     * 获取HTTPS启动的端口<br/>
     * @return
     */
    public static String getHTTPSPort() {
        // The system property takes precedence; "8443" is returned only when the property is
        // absent, and a present value is returned without validation.
        String httpsPort = System.getProperty("org.osgi.service.http.port.secure");
        if (httpsPort == null) {
            httpsPort = HTTPS_DEFAULT_PORT;
        }
        return httpsPort;
    }
    
}
