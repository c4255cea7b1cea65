/*
 * Callback for deployment notifications; EventUtil implements it to reload its subscription table.
 */
package com.huawei.commextend.deployment.notifymgr;

import com.huawei.commextend.deployment.notifymgr.asn.QAsnDeploymentNotify;

public interface NotifyHandler {
    
    /**
     * 部署信息处理类
     * 
     * @param qAsnDeploymentNotify 部署通知
     */
	void handleNotify(QAsnDeploymentNotify qAsnDeploymentNotify);
}
