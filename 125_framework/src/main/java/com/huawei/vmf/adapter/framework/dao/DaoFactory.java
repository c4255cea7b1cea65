/*
 * Resolves database names to configuration-file URLs and hands out DAOs built on the session
 * factory for that URL, as a lazily created singleton. The constructor scans the conf directory
 * once and maps each "*.cfg.xml" file to a database name, and registryDBUrl can add more names
 * later. Every public DAO getter funnels into the four-argument getDao, which first reuses the DAO
 * the Context already holds for that database. Otherwise it resolves the URL (exact name, then
 * prefix), obtains a SessionFactory, and attaches the shared per-database RelationMetaMgr. It then
 * builds a DefaultDao, optionally wrapped in a caching DaoProxy, or an extender class, and stores
 * the result back in the Context.
 */
package com.huawei.vmf.adapter.framework.dao;

import com.huawei.uflight.hibernate.template.HibernateTemplateFactory;
import com.huawei.uflight.hibernate.template.IHibernateTemplate;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.dao.cache.CacheManager;
import com.huawei.vmf.adapter.framework.dao.cache.aop.DaoProxy;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.framework.IHibernateSessionFactory;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DaoFactory {
    /**
     * DBkey in the Context,used to decide the dependent datasource
     */
    public static final String VMF_DB = VmfCommonContants.DB_NAME;

    /**
     * Directory scanned by init for "*.cfg.xml" files; nothing else reads it.
     */
    private static final String HIBERNATE_CFG_DIR = ProcessInfoHelper.APP_PATH + File.separator + "conf";

    private static final Logger logger = LoggerFactory.getLogger(DaoFactory.class);

    /**
     * key: dbName#, value: url
     */
    private Map<String, URL> daoNames = Collections.synchronizedMap(new HashMap<>());

    /**
     * key: dbName
     */
    private final Map<String, RelationMetaMgr> relationMgrs = Collections.synchronizedMap(new HashMap<>());

    /**
     * Holder idiom: INSTANCE is created, and init runs, only when getInstance first touches this
     * class, and JVM class initialisation makes that happen once.
     */
    private static class DaoFactorySingleton {
        public static final DaoFactory INSTANCE = new DaoFactory();

    }

    private DaoFactory() {
        init();
    }

    public static DaoFactory getInstance() {
        return DaoFactorySingleton.INSTANCE;
    }

    /**
     * close the specified database.
     * 
     * @param dbName
     */
    public void closeDB(String dbName) {
        // Uses the same exact-then-prefix resolution as getDao, so a prefixed name closes the DAO
        // of the file it matched.
        URL uri = daoNames == null ? null : getURL(dbName);
        if (uri != null) {
            com.huawei.uflight.hibernate.DaoFactory.getInstance().closeDao(uri);
        } else {
            logger.error("can't get DB Url. dbName={}", dbName);
        }
    }

    /**
     * When the cache manager reports caching ready, the DefaultDao is wrapped in a DaoProxy;
     * before that the plain DefaultDao is returned.
     */
    public IDao getDefaultDao(Context ctx) {
        if (CacheManager.getInstance().isCachingReady()) {
            return getDao(VMF_DB, ctx, null, Boolean.TRUE);
        } else {
            return getDao(VMF_DB,ctx, null);
        }
    }
    
    public IDao getDefaultDao(String dbName,Context ctx) {
        if(CacheManager.getInstance().isCachingReady()){
            return getDao(dbName,ctx, null, Boolean.TRUE);
        }else{
            return getDao(dbName,ctx, null);
        }
    }
    
    /**
     * The non-caching branch goes through getDefaultDao, which checks caching readiness a second
     * time before building the DAO.
     */
    public IDao getDefaultVmfDao(Context ctx) {
        if (CacheManager.getInstance().isCachingReady()) {
            return getDao(VMF_DB, ctx, null, Boolean.TRUE);
        } else {
            return getDefaultDao(VMF_DB,ctx);
        }
    }

    /**
     * The extender must declare a (SessionFactory, RelationMetaMgr) constructor, and it is never
     * wrapped in the caching proxy; the cast to T is unchecked.
     */
    public <T extends IDao> T getExtendDao(String dbName, Context ctx, Class<? extends T> extender) {
        return (T) getDao(dbName, ctx, extender);
    }

    /**
     * Replaces any URL already registered under the same name, including one found by init.
     */
    public void registryDBUrl(String dbName, URL url) {
        daoNames.put(dbName, url);
    }

    private IDao getDao(String dbName, Context ctx, Class<? extends IDao> extender) {
        return getDao(dbName, ctx, extender,Boolean.FALSE);
    }
    private IDao getDao(String dbName, Context ctx, Class<? extends IDao> extender,boolean useProxy) {
        String key = getDataSourceKey(dbName);
        // The Context caches one DAO per database key, so whatever was registered first for this
        // name wins, even if this call asked for a different extender or for the proxy.
        IDao dao = null == ctx ? null : (IDao) ctx.getDataSource(key);
        if (null != dao) {
            return dao;
        }
        URL url = getURL(dbName);
        // Null dbName, or a name with no exact or prefix match, ends here with a null DAO.
        if (null == url) {
            logger.error("can't get DB Url. dbName=" + StringUtil.filterLog(dbName));
            return null;
        }

        SessionFactory sf = getSessionFactory(url, dbName);
        if (null == sf) {
            logger.error("can't get session factory. dbName=" + StringUtil.filterLog(dbName));
            return null;
        }

        RelationMetaMgr relationMgr = getRelationMetaMgr(dbName, sf);

        if (null == extender) {
            dao = new DefaultDao(sf, relationMgr);
            ((DefaultDao)dao).setCtx(ctx);
            if(useProxy){
                dao = new DaoProxy((DefaultDao)dao); //cache
            }
        } else {
            try {
                // Any reflective failure, including a missing constructor or one that throws, is
                // rethrown as IllegalArgumentException naming the class.
                Constructor<?> constructor = extender.getDeclaredConstructor(SessionFactory.class, RelationMetaMgr.class);
                constructor.setAccessible(true);
                dao = (IDao) constructor.newInstance(sf, relationMgr);
                if (dao instanceof DefaultDao) {
                    ((DefaultDao)dao).setCtx(ctx);
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("can't create extend dao error.extendDaoClass=" + extender, e);
            }
        }

        // With a null Context a new DAO is built on every call, because there is nowhere to cache
        // it.
        if (null != ctx) {
            ctx.registryDataSource(key, dao);
        }
        return dao;
    }

    private URL getURL(String dbName) {
        if (dbName == null) {
            return null;
        }
        URL url = daoNames.get(dbName);
        // When several registered names are prefixes of dbName, the one chosen depends on HashMap
        // iteration order.
        if (null == url) { // 多数据源的情况，按前缀匹配
            for (Map.Entry<String, URL> entry : daoNames.entrySet()) {
                if (dbName.startsWith(entry.getKey())) {
                    url = entry.getValue();
                    break;
                }
            }
        }

        return url;
    }

    private String getDataSourceKey(String dbName) {
        // For example dbName "abc" gives the IDao class name followed by "@abc", so each database
        // gets its own slot in the Context.
        return IDao.class.getName() + "@" + dbName;
    }

    /**
     * Keyed by the requested name, not the URL, so two names that prefix-match one file get
     * separate managers.
     */
    private RelationMetaMgr getRelationMetaMgr(String dbName, SessionFactory sf) {
        RelationMetaMgr relationMgr = relationMgrs.get(dbName);
        if (relationMgr == null)
        {
            relationMgr = new RelationMetaMgr(sf);
            relationMgrs.put(dbName, relationMgr);
        }
        return relationMgr;
    }

    private SessionFactory getSessionFactory(URL url, String dbName) {
        IHibernateSessionFactory hibernateSessionFactory = (IHibernateSessionFactory) FrameExtendPointServiceMgr
                .getInstance().getExtendPoitService(IHibernateSessionFactory.class);
        // A registered IHibernateSessionFactory extension point takes priority over the default
        // template factory.
        if (hibernateSessionFactory != null) {
            return hibernateSessionFactory.getSessionFactory(url, dbName);
        } else {
            IHibernateTemplate template = HibernateTemplateFactory.getInstance().getHibernateTemplate(url, dbName);

            return template.getSessionFactory();
        }
    }

    private void init() {
        File dir = FileGenerator.generate(HIBERNATE_CFG_DIR);
        if (!dir.exists()) {
            logger.error("hibernate config directory [{}] does not exists.", CommonUtil.getRelativePath(dir));
            return;
        }

        // listFiles returns null on an I/O error, which the next check treats as no files.
        File[] cfgs = dir.listFiles((parent, name) -> name.endsWith(".cfg.xml"));

        if (cfgs == null) {
            return;
        }
        for (File file : cfgs) {
            String fileName = file.getName();
            // Takes the text before the first dot: "orders.cfg.xml" becomes "orders", and
            // "a.b.cfg.xml" becomes "a".
            String dbName = fileName.substring(0, fileName.indexOf('.'));
            try {
                daoNames.put(dbName, file.toURI().toURL());
            } catch (MalformedURLException e) {
                logger.warn("can't add dao cause the malforedURLException, fileName = {}",
                        CommonUtil.getRelativePath(file));
            }
        }
    }
    
    /**
     * Always reads the default database's session factory and returns an empty array when it
     * cannot be obtained.
     */
    public String[] getIdentifierPropertyName(Class<?> clazz){
        SessionFactory sf = getSessionFactory(VMF_DB);
        if (sf == null) {
            logger.error("sf is null");
            return new String[0];
        }
        return SQLHelper.getIdentifierPropertyName(clazz, sf);
    }
    /**
     * Uses the same URL resolution as getDao, but builds no DAO and leaves the Context untouched.
     */
    public SessionFactory getSessionFactory(String dbName) {
        URL url = getURL(dbName);
        if (null == url) {
            logger.error("can't get DB Url. dbName={}", StringUtil.filterLog(dbName));
            return null;
        }
        return getSessionFactory(url, dbName);
    }
}
