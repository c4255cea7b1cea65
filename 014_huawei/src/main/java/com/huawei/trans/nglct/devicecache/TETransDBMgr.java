/*
 * Locates the NE inventory that feeds the device cache. On first use, and only in integrated
 * status, it finds each transport NE manager database through TEMCDBDao and registers its name
 * against a shared Hibernate configuration file. It then registers a session factory chosen by
 * whether web transport mode is on. findAllTransNE reads every NE from the embedded manager's
 * table when web transport is off, and from each registered database in turn when it is on;
 * findNEByID searches only the registered databases. Failures are logged and give empty or partial
 * results rather than exceptions.
 */
package com.huawei.trans.nglct.devicecache;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.dao.TEMCDBDao;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.nglct.impl.TETransHibernateSessionFactory;
import com.huawei.trans.nglct.impl.TEWebTransHibernateSessionFactory;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.extendpoint.framework.IHibernateSessionFactory;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

public class TETransDBMgr {
    private static TETransDBMgr INSTANCE = null;
    private final Logger LOGGER = TELogFactory.getNormalLogger();
    // list of tansactin db from all nemgr
    private List<String> nemgrTransDbs = new ArrayList<String>();    
    
    private TETransDBMgr() {
        // When not integrated, nothing is registered, so nemgrTransDbs stays empty and the
        // database queries return nothing.
        if(! TESysManagerBean.getInstance().isIntegratedStatus()){
            //return without initial cache
            return;
        }
        
        // Database names are registered first. The session factory is installed even if that
        // registration found nothing.
        registNETransDBCfgXml();
        if (! TESysManagerBean.getInstance().isWebTransStatus()) {
            LOGGER.info("[TETrasnDBMgr]regist hibernate session factory is TETransHibernateSessionFactory.");
            FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IHibernateSessionFactory.class,
                    new TETransHibernateSessionFactory());
        } else {
            LOGGER.info("[TETrasnDBMgr]regist hibernate session factory is TEWebTransHibernateSessionFactory.");
            FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IHibernateSessionFactory.class,
                    new TEWebTransHibernateSessionFactory());
        }
    }

    public static synchronized TETransDBMgr getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new TETransDBMgr();
        }
        return INSTANCE;
    }

    private void registNETransDBCfgXml() {
        // Without the configuration file no database is registered, which leaves nemgrTransDbs
        // empty.
        URL hbCfgXml = this.getClass().getResource("/com/huawei/trans/nglct/devicecache/nemgr_transDB.cfg.xml");
        if (hbCfgXml == null) {
            LOGGER.error("[TETrasnDBMgr]can't load nemgr_transDB.cfg.xml");
            return;
        }
        
        TEMCDBDao dbDao = new TEMCDBDao();
        List<String> dbNames = dbDao.queryTransNemgrDBs();
        if (null != dbNames) {
            int len = dbNames.size();
            for ( int i = 0 ; i < len ; i++ ) {  
                String dbName = dbNames.get(i);
                // Rewrites the upper-case part of each queried name in lower-case form; for
                // example, NEMGR_TRANSDB_1 becomes nemgr_transDB_1. The rewritten name is the one
                // registered here and later passed to getDefaultDao.
                dbName = dbName.replace("NEMGR_TRANSDB", "nemgr_transDB");
                // All databases share the same configuration URL; only the name differs.
                DaoFactory.getInstance().registryDBUrl(dbName, hbCfgXml);
                nemgrTransDbs.add(dbName);                
            }  
            LOGGER.info("[TETrasnDBMgr]regist db, dbName is : {}.", dbNames);
        } else {
            LOGGER.error("[TETrasnDBMgr]can't query nemgr_transDB name");
        }
    }

    public List<TETransNE> findAllTransNE() {
        List<TETransNE> nes = new ArrayList<TETransNE>();
        
        // Outside web transport mode the registered databases are not used; the NE list comes from
        // the embedded manager instead.
        if( ! TESysManagerBean.getInstance().isWebTransStatus()){
            findAllNEByWnemgr(nes);
            return nes;
        }
        
        if (nemgrTransDbs.isEmpty())
        {
            LOGGER.error("[TETrasnDBMgr]can't find nemgr_trans database!");
            return nes;
        }
        
        try {
            // query every registered nemgr trans db
            for (String dbName : nemgrTransDbs) {
                // Results from all databases are concatenated, so an NE present in two databases
                // appears twice. An exception stops the loop but keeps what earlier databases
                // returned.
                IDao dao = DaoFactory.getInstance().getDefaultDao(dbName, null);
                LOGGER.error("[TETrasnDBMgr]get dao of " + dbName);
                if (null != dao) {
                    nes.addAll(dao.queryAll(TETransNE.class));
                } else {
                    LOGGER.error("[TETrasnDBMgr]get dao is null.");
                }
            }
        } catch (Exception e) {
            LOGGER.error("[TETrasnDBMgr]query ne inventory data failed!", e);
        }
            
        return nes;
    }
    
    /**
     * <p>
     * Find all nemgr's NE data
     * </p>
     * wnemgr delivered version, not separate trans
     * 
     * @param nes the list the found NEs are added to
     */
    private void findAllNEByWnemgr(List<TETransNE> nes) {
        try {
            // The non-locking read returns a result code, with 0 meaning success. Any other code
            // adds nothing to nes.
            TEDaoOperationResult drb = TECommonDaoService.findAll_NonLock(TENEMOPO.class);
            // 0: correct; other: fault
            if (0 != drb.getResult()) {
                TELogFactory.getembededWnemgrLogger().error("Get all ne mo failed!");
            } else {
                List<Object> cmgrNEList = drb.getData();
                if (cmgrNEList.isEmpty()) {
                    TELogFactory.getembededWnemgrLogger().info("The size of neList is 0.");
                }
                for (Object obj : cmgrNEList) {
                    // Each row is cast to TENEMOPO, and only its name, NE ID, physical ID, type
                    // and version are copied.
                    TENEMOPO nepo = (TENEMOPO) obj;
                    TETransNE ne = new TETransNE();
                    ne.setName(nepo.getName());
                    ne.setNeID(nepo.getNEID());
                    ne.setPhyID(nepo.getPhyID());
                    ne.setType(nepo.getType());
                    ne.setVersion(nepo.getVersion());
                    nes.add(ne);
                    LOGGER.info("[TETrasnDBMgr]decode one TETransNE. " + ne);
                }
            }
        } catch (Exception e) {
            // An exception keeps the NEs already added to nes.
            TELogFactory.getNormalLogger().error("query dev inventory failed!", e);
        }

    }

    public TETransNE findNEByID(int neID) {

        TETransNE ne = null;
        // Unlike findAllTransNE, there is no embedded-manager path. Without registered databases
        // this returns null even when web transport mode is off.
        if (nemgrTransDbs.isEmpty())
        {
            LOGGER.error("[TETrasnDBMgr]can't find nemgr_trans database!");
            return ne;
        }
        
        try {
            // search each nemgr trans db until the ne is found
            boolean findflag = false;
            for (String dbName : nemgrTransDbs) {                
                // The flag is checked at the top of the next outer iteration, so once a match is
                // found no further database is queried. A match in the last database ends the loop
                // normally and is returned below.
                if(findflag == true) {
                    return ne;
                }
                IDao dao = DaoFactory.getInstance().getDefaultDao(dbName, null);
                if (null != dao) {
                    Collection<TETransNE> nes = dao.queryAll(TETransNE.class);
                    for (TETransNE tempNE : nes) {
                        // The int argument is widened to long for the comparison. The first
                        // matching NE in the first database that has one wins.
                        if (tempNE.getNeID() == neID) {
                            ne = tempNE;
                            findflag = true;
                            LOGGER.info("[TETrasnDBMgr]find ne in db of " + dbName);
                            break;
                        }
                    }
                } else {
                    LOGGER.error("[TETrasnDBMgr]get dao is null.");
                }
            }
        } catch (Exception e) {
            // The error is logged, and the method returns null or an NE found before the failure.
            LOGGER.error("[TETrasnDBMgr]query ne inventory data failed!", e);
        }
        
        return ne;
    }
}
