package com.huawei.uflight.ibatis;

import java.net.URL;

import org.apache.ibatis.session.SqlSessionFactory;

/**
 * IBatis服务类
 *
 */
public interface IBatisService {

    /**
     * 获取默认的SqlSessionFactory
     * 
     * @return SqlSessionFactory
     */
    SqlSessionFactory getDefaultSqlSessionFactory();

    /**
     * 根据配置文件，创建SqlSessionFactory
     * 
     * @param configFile
     *            SQL配置文件
     * @return SqlSessionFactory
     */
    SqlSessionFactory buildSqlSessionFactory(URL configFile);

    /**
     * 根据配置文件和数据库信息，创建SqlSessionFactory
     * 
     * @param configFile
     *            SQL配置文件
     * @param dbName
     *            数据库名称
     * @return SqlSessionFactory
     */
    SqlSessionFactory buildSqlSessionFactory(URL configFile, String dbName);
}
