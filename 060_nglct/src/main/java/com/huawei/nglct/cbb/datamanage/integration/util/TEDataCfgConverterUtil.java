/*
 * Turns a data-configuration request into the parameter object for its operation, and runs the
 * handler class named by a configuration string. convertReqToPara first builds a TEDataCfgItemPara
 * from the request, holding the operation type, item ID, NE type name and extend data. It then
 * picks the parameter class by operation type. doHandler loads the handler by class name through
 * TEClassLoader and casts both the handler and the parameter to the classes for that operation.
 * The parameter passed to doHandler must therefore come from convertReqToPara for the same
 * operation type, or those casts fail.
 */
package com.huawei.nglct.cbb.datamanage.integration.util;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIConsistVerifyHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECICopyHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIDownLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIPlanningDataHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.JniDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.JniDataCfgReq;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgCopyPara;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgDownloadPara;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgItemPara;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgParaInf;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TERefreshNEInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.weblct.refactorframe.classloader.TEClassLoader;

import java.util.List;

import org.slf4j.Logger;

/**
 * 
 * 数据整合参数转换工具类
 * 
 */
public class TEDataCfgConverterUtil {
    private static final Logger log = TELogFactory.getNormalLogger();

    /**
     * 将jni传进来的ben转换成配置项需要的参数
     * 
     * @param jniReq
     *            jni传参
     * @return 配置中的参数
     */
    public static TEDataCfgItemPara convertReqToItemInfo(
            JniDataCfgReq jniReq) {
        // A null request or missing NE info yields null, which convertReqToPara passes on as null.
        if (null == jniReq) {
            return null;
        }
        
        JniDataCfgNEInfo jniNEInfo = jniReq.getTmpNEINfo();
        
        if (null == jniNEInfo) {
            return null;
        }
        
        // The NE's device type is mapped to an NE type, and that to its type name, through the
        // TEGetNEDomainVersion singleton; the item key stores the name, not the number.
        int devType = jniNEInfo.getNeType();
        int neType = TEGetNEDomainVersion.getInstance().getNeType(devType);
        String neTypeName = TEGetNEDomainVersion.getInstance().getNETypeName(neType);
        
        return new TEDataCfgItemPara(jniReq.getOperType(), jniReq.getItemID(), neTypeName,jniReq.getExtendMDS());
    }

    /**
     * 将收到的前台的请求转换成处理类需要的参数
     * 
     * @param req
     *            前台传参
     * @return 相应处理类的参数
     */
    public static TEDataCfgParaInf convertReqToPara(JniDataCfgReq req) {
        if (null == req) {
            return null;
        }
        
        // Null here means the request carried no NE info.
        TEDataCfgItemPara itemPara = TEDataCfgConverterUtil.convertReqToItemInfo(req);
        
        if (null == itemPara) {
            return null;
        }
        
        return TEDataCfgConverterUtil.convertReqItemToPara(req,itemPara);
    }

    /**
     * 转换传参
     * 
     * @param req
     *            前台传参
     * @param itemPara
     *            相应的配置信息参数
     * @return 处理类对应的输入参数信息
     */
    private static TEDataCfgParaInf convertReqItemToPara(
            JniDataCfgReq req, TEDataCfgItemPara itemPara) {
        // Consistency verify shares the upload parameter class and planning data shares the
        // download one; every other type, such as upgrade (9) or backup (8), yields null.
        int operType = itemPara.getOperType();
        switch (operType) {
            case TEDataCfgConstant.OPER_TYPE_UPLOAD:
            case TEDataCfgConstant.OPER_TYPE_CONSISTENCY_VERIFY:// 整表校验使用整表上传的处理类
                return new TEDataCfgUploadPara(itemPara, req);
            case TEDataCfgConstant.OPER_TYPE_PLANNING_DATA:
            case TEDataCfgConstant.OPER_TYPE_DOWNLOAD:
                return new TEDataCfgDownloadPara(itemPara, req);
            case TEDataCfgConstant.OPER_TYPE_PASTE:
                return new TEDataCfgCopyPara(itemPara, req);
            case TEDataCfgConstant.OPER_TYPE_DATASYNC:
                return new TEDataCfgSyncPara(itemPara,req);
            default:
                break;
        }
        return null;
    }

    /**
     * 获取处理类，同一处理异常
     * 
     * @param handlerStr
     *            处理类
     * @param dataCfgPara
     *            配置类参数
     * @param returnInfo
     *            错误信息反馈
     * @return 处理结果
     *        返回0 表示处理成功
     *        返回-1 表示处理失败
     */
    public static int doHandler(String handlerStr, 
            TEDataCfgParaInf dataCfgPara, ErrInfoReturn returnInfo) {
        // A blank or unloadable class name, or the refused L3 handler, gives null here, and that
        // path returns success without running anything, so a missing handler does not fail the
        // item.
        TECfgItem handler = getCfgHandler(handlerStr);
        if (null == handler) {
            log.info("the handler is null!");
            return TEDataCfgConstant.RESULT_HANDLE_SUCESS;
        }
        // Each case casts the loaded handler and the parameter to the classes for its operation
        // type, so a configured handler class that does not implement the matching interface
        // throws ClassCastException here. Only the upload case catches exceptions; in the other
        // cases they reach the caller.
        int operType = dataCfgPara.getOperType();
        int ret = TEDataCfgConstant.RESULT_HANDLE_SUCESS;
        switch (operType) {
            case TEDataCfgConstant.OPER_TYPE_UPLOAD:
                TECIUpLoadHandler uploadHandler = (TECIUpLoadHandler) handler;
                TEDataCfgUploadPara uploadPara = (TEDataCfgUploadPara) dataCfgPara;
                // The NE is refreshed before the upload; a refresh failure is only logged and the
                // upload still runs.
                refreshNEInfo(uploadPara);
                try
                {
                    // An exception from upload is logged and ret is set to failure, so the caller
                    // does not see success for a failed upload.
                    ret = uploadHandler.upLoad(uploadPara);
                }
                catch (Exception e)
                {
                    log.error("TEDataCfgConverterUtil.doHandler encounter an exception,please check the output parameters. " + e.getMessage());
                    ret = TEDataCfgConstant.RESULT_HANDLE_FAIL;
                }
                
                // Errors gathered in the upload parameter are copied one by one into returnInfo
                // even when upload returned success; nothing is copied when returnInfo is null.
                List<ErrInfo> tmpList = uploadPara.getAllErrorInfo();

                if (null != tmpList
                        && (!tmpList.isEmpty() && returnInfo != null)) {
                    ErrInfo oneErrInfo = null;
                    int size = tmpList.size();
                    for (int i = 0; i < size; i++) {
                        oneErrInfo = tmpList.get(i);
                        returnInfo.addErrInfo(oneErrInfo);
                    }
                }
                
                break;
            case TEDataCfgConstant.OPER_TYPE_CONSISTENCY_VERIFY:
                TECIConsistVerifyHandler consistVerifyHandler= (TECIConsistVerifyHandler) handler;
                TEDataCfgUploadPara verifyPara = (TEDataCfgUploadPara) dataCfgPara; // 整表校验使用整表上传的输入参数
                ret = consistVerifyHandler.consistVerify(verifyPara);
                break;
            case TEDataCfgConstant.OPER_TYPE_PASTE:
                TECICopyHandler copyHandler = (TECICopyHandler) handler;
                TEDataCfgCopyPara copyPara = (TEDataCfgCopyPara) dataCfgPara;
                ret = copyHandler.copy(copyPara);
                break;
            case TEDataCfgConstant.OPER_TYPE_DOWNLOAD:
                TECIDownLoadHandler dwlHandler = (TECIDownLoadHandler) handler;
                TEDataCfgDownloadPara dwlPara = (TEDataCfgDownloadPara) dataCfgPara;
                ret = dwlHandler.download(dwlPara);
                break;
            case TEDataCfgConstant.OPER_TYPE_DATASYNC:
                TECISyncHandler syncHandler = (TECISyncHandler) handler;
                TEDataCfgSyncPara syncPara = (TEDataCfgSyncPara) dataCfgPara;
                ret = syncHandler.sync(syncPara);
                break;
            // Planning data reuses the download parameter class but calls setToNE on its own
            // handler interface.
            case TEDataCfgConstant.OPER_TYPE_PLANNING_DATA:
                TECIPlanningDataHandler planningHandler =  (TECIPlanningDataHandler) handler;
                TEDataCfgDownloadPara planningPara = (TEDataCfgDownloadPara) dataCfgPara;
                TELogFactory.getNormalLogger().info("planning data!");
                ret = planningHandler.setToNE(planningPara);
                break;
            // Operation types without a case, such as upgrade, leave ret at success.
            default:
                break;
        }
        return ret;
    }
    
    /**
     * 上传前刷新网元
     * 
     * @param uploadPara 入参
     */
    private static void refreshNEInfo(TEDataCfgUploadPara uploadPara) {
        try
        {
            // A parameter without NE info skips the refresh.
            if (uploadPara.getTmpNEInfo()!=null) {
                int neID = uploadPara.getTmpNEInfo().getNeID();
                TERefreshNEInfo.refreshNEInfo(neID);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("refresh ne before upload error!", e);
        }
    }


    /**
     * 获取处理类
     * 
     * @param handlerImplStr
     *            处理类字符串
     * @return 处理类
     */
    private static TECfgItem getCfgHandler(String handlerImplStr) {
        // Null or empty class names count as no handler.
        if (null == handlerImplStr || "".equals(handlerImplStr)) {
            return null;
        }
        TECfgItem handler = null;
        // The one L3 handler name is refused whenever the system property notSupportFeatureList is
        // set to any value; only its presence is checked, not its contents.
        if (isL3Item(handlerImplStr) && TESysManagerBean.getInstance().getProperty("notSupportFeatureList") != null) {
            TELogFactory.getNormalLogger().error("[TEDataCfgConverterUtil]L3 is not opend.");
            return handler;
        }
        try
        {
            // A new handler instance is created on each call. Load failures are logged and leave
            // handler null, which doHandler treats as success.
            handler = (TECfgItem) TEClassLoader.getInstance()
                    .newInstance(handlerImplStr);
        }
        catch (InstantiationException e)
        {
            TELogFactory.getNormalLogger().error("", e);
        }
        catch (IllegalAccessException e)
        {
            TELogFactory.getNormalLogger().error("", e);
        }
        catch (ClassNotFoundException e)
        {
            TELogFactory.getNormalLogger().error("", e);
        }
        return handler;
    }
    
    /**
     * True only for an exact match with one fixed handler class name.
     */
    private static boolean isL3Item(String handlerImplStr) {
        if ("com.huawei.nglct.l3vpn.sync.TEL3VPNUploadHandler".equals(handlerImplStr)) {
            return true;
        } else {
            return false;
        }
    }
}
