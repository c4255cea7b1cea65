/*
 * Describes an NCE event handler by its service name and instance ID, built either from explicit
 * values or by parsing a dot-separated name such as "NCE.Service.10000". Both constructors pass
 * ServiceType.NCE's type name to AbstractEventHandler, and toString appends
 * ".serviceName.instanceID" to the parent's text.
 */
package com.huawei.commextend.impl.reliableevent.model;

import com.huawei.commextend.impl.reliableevent.enums.ServiceType;
import com.huawei.commextend.reliableevent.model.AbstractEventHandler;
import com.huawei.commextend.reliableevent.utils.NumberUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 事件处理端(NCE)信息
 */
public class SvcEventHandler extends AbstractEventHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SvcEventHandler.class);

    private static final int HANDLER_ERROR_LENGTH = 2;

    private static final int HANDLER_LENGTH = 3;

    private static final int INDEX_TWO = 1;

    private static final int INDEX_THREE = 2;

    // 服务名
    private String serviceName = "";

    // 实例ID
    private int instanceID = -1;

    /**
     * 构造函数
     * <p>
     */
    public SvcEventHandler() {
        super(ServiceType.NCE.typeName());
    }

    /**
     * 带有初始值的构造函数
     * <p>
     * @param serviceName 服务名称
     * @param instanceID 实例ID
     */
    public SvcEventHandler(String serviceName, int instanceID) {
        super(ServiceType.NCE.typeName());
        this.serviceName = serviceName;
        this.instanceID = instanceID;
    }

    /**
     * 解析source
     * <p>
     * @param desc source
     */
    @Override
    public void parse(String desc) {
        // Every rejected input is only logged, and both fields keep their previous values.
        if (desc == null || desc.trim().equals("")) {
            LOGGER.error("The name of the SVC event handler is empty.");
            return;
        }

        // 对handler进行长度校验
        if (desc.trim().length() > 64) {
            LOGGER.error("The name of the SVC event handler exceeds 64 character limits. Name: {}", desc);
            return;
        }

        // 按"."拆分handler并校验格式
        String[] handler = desc.trim().split("\\.");
        // Fewer than two parts is rejected; for example, "NCE" alone splits into one part.
        if (handler.length < HANDLER_ERROR_LENGTH) {
            LOGGER.error("The format of the SVC event handler name is incorrect. Desc: {}", desc);
            return;
        }

        // NCE.Service.10000
        this.serviceName = handler[INDEX_TWO];
        // Only exactly three parts set the instance: "NCE.Service.10000" gives 10000,
        // "NCE.Service" keeps the current value, and with four or more parts everything after the
        // second is ignored.
        if (handler.length == HANDLER_LENGTH) {
            if (!NumberUtils.isNumber(handler[INDEX_THREE])) {
                LOGGER.error("The format of the SVC event handler name is incorrect. Desc: {}", desc);
                return;
            }
            this.instanceID = Integer.parseInt(handler[INDEX_THREE]);
        }
    }

    @Override
    public String toString() {
        // With the no-argument constructor and no parse call, the suffix is "..-1", because
        // serviceName is empty and instanceID is -1.
        return super.toString() + "." + serviceName + "." + instanceID;
    }

    /**
     * <p>
     * @return 获取服务名称
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * <p>
     * @return 获取实例ID
     */
    public int getInstanceID() {
        return instanceID;
    }

    /**
     * 设置服务名
     * <p>
     * @param serviceName 服务名
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * 设置实例ID
     * <p>
     * @param instanceID 实例ID
     */
    public void setInstanceID(int instanceID) {
        this.instanceID = instanceID;
    }
}
