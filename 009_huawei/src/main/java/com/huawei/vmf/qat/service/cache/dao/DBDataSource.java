/*
 * Hands out JDBC connections. connectSQL takes the user name and password as byte arrays rather
 * than strings.
 */
package com.huawei.vmf.qat.service.cache.dao;

import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.sql.Connection;

public interface DBDataSource {

    /** 获取连接<br/>
     * @return
     * @throws QatOperException
     */
    Connection getConnection() throws QatOperException;

    /** 根据用户名和密码连接数据库<br/>
     * @throws QatOperException 
     */
    void connectSQL(byte[] username, byte[] pwd) throws QatOperException;

}
