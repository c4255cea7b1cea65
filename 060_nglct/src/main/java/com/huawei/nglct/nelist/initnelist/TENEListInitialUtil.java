/*
 * At startup, loads every stored embedded-NE record, turns those that belong to the given domain
 * into TENE instances, and registers them with the NE list manager. addInterNEOnStart reads the
 * records through TECommonDaoService and passes each one to convertTENEPO2TENE. That method maps
 * the logical type to a physical type, filters by domain and creates the NE class by reflection.
 * Records that cannot be converted are skipped, so one bad record does not block the others.
 */
package com.huawei.nglct.nelist.initnelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENELdDevPkgNoticeReceiver;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.List;

import org.slf4j.Logger;

/**
 * 网元列表初始化类,主要是增加内嵌网管
 * 
 * 
 */
public class TENEListInitialUtil
{

    /**
     * 网元列表管理器
     * <br>
     * 初始化时获取
     */
    private TENEListMgrIF nelistMgr = TENEListMgr.getInstance();

    /**
     * 单例实例
     */
    private static TENEListInitialUtil instance;
    
    /**
     * Shared by both methods for progress and error messages.
     */
    private static Logger embededWnemgrlog = TELogFactory.getembededWnemgrLogger();
    /**
     * 获取单例
     * @return 单例
     */
    public synchronized static TENEListInitialUtil getInstance() {
        if (instance == null) {
            instance = new TENEListInitialUtil();
        }
        return instance;
    }

    private TENEListInitialUtil() {
        
    };
    
    /**
     * 
     * 增加内嵌网管
     * 
     */
    public void addInterNEOnStart(String domain)
    {
        // Runs only in integrated mode when not in V8 status. Web-trans status returns before any
        // database access.
        if(TESysManagerBean.getInstance().isIntegratedStatus()
            && (!TESysManagerBean.getInstance().isV8Status()))
        {
            if (TESysManagerBean.getInstance().isWebTransStatus())
            {
            	return;
            }
            try
            {
                TEDaoOperationResult drb = TECommonDaoService.findAll(TENEMOPO.class);
                // A result of 0 means the query succeeded. Any other value is logged, and nothing
                // is registered.
                if (0 != drb.getResult())
                {
                    embededWnemgrlog.error("Get all ne mo failed!");
                }
                else
                {
                    @SuppressWarnings("unchecked")
                    List<Object> cmgrNEList = (List<Object>)drb.getData();
                    // An empty result is only logged, and the loop below then does nothing.
                    if(cmgrNEList.isEmpty())
                    {
                        embededWnemgrlog.info("The size of neList is 0.");
                    }
                    TENE subNE = null;
                    TENEMOPO nepo = null;
                    for(Object obj: cmgrNEList )
                    {
                        nepo = (TENEMOPO)obj;  
                        subNE = convertTENEPO2TENE(nepo, domain);
                        // A null result covers unknown types, other domains, NE types with no
                        // class, and reflection failures. Each is skipped without stopping the
                        // loop.
                        if (null != subNE)
                        {
                            nelistMgr.registerNewNeToList(subNE);
                        }
                    }
                    cmgrNEList.clear();
                }
            }
            catch (Exception e1)
            {
                // Any exception, including a cast failure on a record that is not a TENEMOPO,
                // abandons the records not yet handled. NEs registered before it stay registered.
                embededWnemgrlog.error("addInterNEOnStart error", e1);
            }
        }
    }
    
    private TENE convertTENEPO2TENE(TENEMOPO nepo, String domain)
    {
        int neID = (int)nepo.getNEID();
        int phyID = (int)nepo.getPhyID(); 
        int logicNEType = nepo.getType();
        // A non-positive physical type means the logical type has no mapping, so the record is
        // dropped.
        int phyNEType = TEGetNEDomainVersion.getInstance().getNeType(logicNEType);
        if(phyNEType <= 0)
        {
            return null;
        }
        
        // equals is called on getDomain's result, so a null domain for this type throws
        // NullPointerException, which is caught by addInterNEOnStart's catch.
        if(!(TEGetNEDomainVersion.getInstance().getDomain(phyNEType)).equals(domain))
        {
            return null; 
        }
        String subClassName = TENELdDevPkgNoticeReceiver.getSubNEClass(phyNEType);
        String neName = nepo.getName();
        embededWnemgrlog.info("TENEListMgr.addInterNEOnStart().subClassName is:" + subClassName);
        TENE subNE = null;
        if (null == subClassName)
        {
            embededWnemgrlog.info("TENEListMgr:subClassName is null! " +
            "neid is: " + neID + "logicNEType: " + logicNEType);
        }
        else
        {
            try 
            {
                // newInstance needs an accessible no-argument constructor, and the class must be a
                // TENE. Any failure is logged and leaves subNE null.
                subNE = (TENE) Class.forName(subClassName).newInstance();
            }
            catch (Exception e)
            {
                embededWnemgrlog.error("Class.forName error", e);
            }
            
            if (null != subNE)
            {
                // The NE keeps the record's ID as its NE ID and phyID as its real ID. Its type is
                // the physical type, not the stored logical type.
                subNE.setNEID(neID);
                subNE.setRealNEID(phyID);
                subNE.setNEType(phyNEType);
                subNE.setNEName(neName);
            }
        }
        return subNE;
    }
}
