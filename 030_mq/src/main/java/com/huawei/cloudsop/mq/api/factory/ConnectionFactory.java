/*
 * Hands out one shared instance that forwards admin command creation to an implementation class
 * loaded by name through the class loader that SDKImplLoader builds from the client library jars.
 * The constructor runs at most once, under the synchronized getInstance, and stores the loaded
 * implementation in a static field. If loading fails it only logs, and getAdminCmd then throws
 * InitRuntimeException instead of returning null.
 */
package com.huawei.cloudsop.mq.api.factory;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.mq.api.admin.AdminCmd;
import com.huawei.cloudsop.mq.exception.InitRuntimeException;

/**
 * 连接工厂，委托给mqclient中的实现类
 */
public final class ConnectionFactory implements AbstractConnectionFactory {

    private static final OssLog logger = OssLogFactory.getLogger(ConnectionFactory.class);

    private static final String DEFAULT_FACTORY_NAME = "com.huawei.cloudsop.mq.impl.factory.ConnectionFactory";

    private static ConnectionFactory instance;

    private static AbstractConnectionFactory factory;

    private ConnectionFactory() {
        ClassLoader implLoader = SDKImplLoader.getInstance()
            .getClassLoader();
        // A null loader means SDKImplLoader found no valid lib directory or no jars in it.
        if (implLoader != null) {
            try {
                factory = (AbstractConnectionFactory) implLoader.loadClass(DEFAULT_FACTORY_NAME)
                    .newInstance();
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        } else {
            logger.error("can't get classloader implLoader");
        }
    }

    /**
     * 获取工厂对象
     *
     * @return
     */
    public static synchronized ConnectionFactory getInstance() {
        if (instance == null) {
            instance = new ConnectionFactory();
        }
        return instance;
    }

    /**
     * 创建AdminCmd对象
     *
     * @param bootServers
     * @return
     */
    @Override
    public AdminCmd getAdminCmd(String bootServers) {
        // factory stays null when the constructor could not load or instantiate the implementation
        // class.
        if (factory != null) {
            return factory.getAdminCmd(bootServers);
        }

        throw new InitRuntimeException("init ConnectionFactory failed, "
            + "please check if you have added mqclient dependence to your service.");
    }

}
