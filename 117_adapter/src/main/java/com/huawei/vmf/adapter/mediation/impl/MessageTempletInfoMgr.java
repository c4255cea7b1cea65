/*
 * Serves NETCONF message templates per device type and product version, all under one fixed
 * templet directory. The navigation file there is messageTempletAdapter.xml. Per-device
 * directories are composed from the regularised device type, optional device type and version IDs,
 * and the regularised product version. parseAdaptableService reads "<fileName>.xml" from the
 * chosen directory into a MessageTempletInfo. getMessageContent is the public entry; it goes
 * through the inherited getAdapterService and turns a VMFException into null.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.adapter.mediation.common.MediationFileUtils;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.IMessageTempletInfoMgr;
import com.huawei.vmf.common.mediation.MessageTempletAdapterInfo;
import com.huawei.vmf.common.mediation.MessageTempletInfo;

import java.io.File;

import org.slf4j.Logger;

/**
 * 报文适配管理
 */
public class MessageTempletInfoMgr extends AbstractAdapterServiceMgr<MessageTempletAdapterInfo, MessageTempletInfo>
        implements IMessageTempletInfoMgr {

    /**
     * Resolves to the mediation bundle path plus conf/netconfMessageTemplet/vmf.
     * MessageTempletVersionMgr declares the same path for its version scan, so the two must stay
     * equal.
     */
    public static final String MESSAGE_TEMPLET_DIR = MediationConstants.MEDIATION_BUNDLE_PATH + File.separator + "conf"
            + File.separator + "netconfMessageTemplet" + File.separator + "vmf";

    private Logger logger = RunLogger.getLogger(MessageTempletInfoMgr.class);

    /**
     * 获取特定设备类型和版本的指定名称的报文模板
     * 
     * @param messageTempletAdaptorInfo
     *            获取报文模板所需的信息
     * @return 返回指定名称的报文模板内容。如果出现异常，返回值为Null。
     */
    public MessageTempletInfo getMessageContent(MessageTempletAdapterInfo messageTempletAdaptorInfo) {
        MessageTempletInfo messageTempletInfo = null;
        try {
            messageTempletInfo = getAdapterService(messageTempletAdaptorInfo);
        } catch (VMFException e) {
            // The exception is not logged, and the method returns null.
            logger.error("getMessageContent error.");
        }
        return messageTempletInfo;
    }

    /**
     * 构造一个新的MessageTempletAdapterInfo等于所提供的MessageTempletAdapterInfo对象的适配信息
     * 
     * @param adapterInfo
     *            消息模板适配信息
     * @return 一个新的消息模板适配信息对象
     */
    @Override
    protected MessageTempletAdapterInfo getCopyAdapter(MessageTempletAdapterInfo adapterInfo) {
        // The copy keeps only the file name, the getComDevTypeName value and the product version.
        // Other fields of the input are not carried over.
        return new MessageTempletAdapterInfo(adapterInfo.getFileName(), adapterInfo.getComDevTypeName(),
                adapterInfo.getProductVersion());
    }

    @Override
    protected boolean isNeedNewAdapterService() {
        // A new adapter service is built only when AbstractAdapterVersionInfoMgr's shared adapter
        // device info is non-empty.
        return !AbstractAdapterVersionInfoMgr.isAdapterDevInfoEmpty();
    }

    /**
     * 获取适配导航文件路径，导航文件中配置有设备类型与特性/特性版本与适配代码版本的对应关系信息
     * 
     * @return 适配导航文件
     */
    @Override
    protected String getNavigationFilePath(MessageTempletAdapterInfo adapterInfo) {
        // The navigation file is the same for every adapter info.
        return MESSAGE_TEMPLET_DIR + File.separator + "messageTempletAdapter.xml";
    }

    @Override
    protected String getAdapterFilePath(String strFileName, MessageTempletAdapterInfo adapterInfo) {
        return MESSAGE_TEMPLET_DIR + File.separator + strFileName;
    }

    @Override
    protected String composeAdaptableFilePath(String devType, Integer devTypeID, Integer devVersionID,
            String productVersion, MessageTempletAdapterInfo adapterInfo) {
        // For example, device type X with type ID 12, version ID 3 and product version V1 gives
        // DIR/<regularised X>_12_3/<regularised V1>.
        String filePath = MESSAGE_TEMPLET_DIR + File.separator + AdapterInfoUtils.regularDevType(devType);

        // Without a version ID the type ID is ignored, and the product version folder sits
        // directly under the device type folder.
        if (null == devVersionID) {
            filePath = filePath + File.separator + AdapterInfoUtils.regularProductVersion(productVersion);
        } else {
            filePath = filePath + "_" + devTypeID + "_" + devVersionID + File.separator
                    + AdapterInfoUtils.regularProductVersion(productVersion);
        }
        logger.info("adaptable MessgeTemplet file path=" + CommonUtil.getRelativePath(filePath));
        return filePath;
    }

    /**
     * 根据特定设备类型和版本所对应的报文模板所在路径以及指定的报文名称来获取报文模板的内容
     * 
     * @param adaptableFilePath
     *            特定设备类型和版本所对应的报文模板所在路径
     * @param adapterInfo
     *            报文适配信息
     * @return 指定名称的报文模板内容
     */
    @Override
    protected MessageTempletInfo parseAdaptableService(String adaptableFilePath,
            MessageTempletAdapterInfo adapterInfo) throws VMFException {
        // The template file is the adaptable directory, a separator, the requested file name and
        // ".xml".
        String filePath = adaptableFilePath + File.separator + adapterInfo.getFileName() + ".xml";
        String messageContent = null;
        if (!MediationFileUtils.isFileExists(filePath)) {
            logger.error("file: " + CommonUtil.getRelativePath(filePath) + " is not exists.");
            // A missing file is logged but not thrown. The caller gets a MessageTempletInfo with
            // empty content rather than null.
            messageContent = "";
        } else {
            File messageFile = FileGenerator.generate(filePath);
            messageContent = FileUtil.readFile(messageFile);
        }
        return new MessageTempletInfo(messageContent, adapterInfo.getFileName());
    }

}
