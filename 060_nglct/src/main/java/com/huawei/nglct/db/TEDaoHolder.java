package com.huawei.nglct.db;

import com.huawei.uflight.hibernate.Dao;
import com.huawei.uflight.hibernate.DaoFactory;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.io.File;

/**
 * Holds the Hibernate DAO of the program's database (conf/&lt;dbName&gt;.cfg.xml under APP_PATH).
 */
public final class TEDaoHolder
{
    /**
     * Made eagerly and keeps no DAO itself, so each getDao call goes to DaoFactory.
     */
    private static final TEDaoHolder INSTANCE = new TEDaoHolder();

    private TEDaoHolder()
    {
    }

    public static TEDaoHolder getInstance()
    {
        return INSTANCE;
    }

    /**
     * The DAO is made on the first call and cached by DaoFactory; null if the session factory
     * can't be built.
     */
    public Dao getDao()
    {
        String dbName = VmfCommonContants.DB_NAME;
        // Built on every call as <APP_PATH>/conf/<DB_NAME>.cfg.xml; DB_NAME is also passed as the
        // DAO's name.
        File cfg = new File(ProcessInfoHelper.APP_PATH + File.separator + "conf", dbName + ".cfg.xml");
        return DaoFactory.getInstance().getDao(cfg.getPath(), dbName);
    }
}
