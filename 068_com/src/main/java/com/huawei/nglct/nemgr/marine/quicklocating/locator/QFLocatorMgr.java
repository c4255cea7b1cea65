package com.huawei.nglct.nemgr.marine.quicklocating.locator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.quicklocating.QuickLocatingMainMgr;

/**
 * QF locator mgr
 */
public class QFLocatorMgr
{
    /**
     * Eagerly built singleton; the private constructor keeps every caller on this one instance.
     */
    private static QFLocatorMgr locatorMgr = new QFLocatorMgr();
    
    private QFLocatorMgr()
    {
        
    }
    
    /**
     * get the instance of this class
     * @return QFLocatorMgr
     */
    public static QFLocatorMgr getInstance()
    {
        return locatorMgr;
    }
    
    /**
     * get locator according to locator type
     * @param faultType locator type (1: PFE, 2: OTDR)
     * @param mainMgr main manager
     * @return locator
     */
    public QFLocatorInf getLocator(int faultType, QuickLocatingMainMgr mainMgr)
    {
        QFLocatorInf locator = null;
        
        // Only 1 and 2 are mapped; any other type logs an error and returns null, so callers must
        // check the result.
        switch(faultType)
        {
            case 1:  
                locator = new FaultLocatorByPFE(mainMgr);
                break;
            case 2:
                locator = new FaultLocatorByOTDR(mainMgr);
                break;
            default:            
                TELogFactory.getNormalLogger().error("Can not get the locator! False type is " + faultType);
                break;
        }
        
        return locator;
    }
    
    /**
     * get locationObj according to fault type
     * @param faultType fault type (1: PFE, 2: OTDR)
     * @return FaultLocationObj
     */
    public FaultLocationObj getLocationObj(int faultType)
    {
        FaultLocationObj locationObj = null;
        
        // Uses the same type codes as getLocator, so a locator and its location object can be
        // paired by one fault type; unknown types yield null.
        switch(faultType)
        {
            case 1:  
                locationObj = new FaultLocationObjByPFE();
                break;
            case 2:
                locationObj = new FaultLocationObjByOTDR();
                break;
            default:            
                TELogFactory.getNormalLogger().error("Can not get the locationObj! False type is " + faultType);
                break;
        }
        
        return locationObj;
    }
    
    
   
}
