// Stand-in for the platform's database model (outside code): one database entry of the app conf file.
package com.huawei.bsp.deploy.model;

public class Database {
    private final String dbName;

    public Database(String dbName) {
        this.dbName = dbName;
    }

    public String getDbName() {
        return dbName;
    }
}
