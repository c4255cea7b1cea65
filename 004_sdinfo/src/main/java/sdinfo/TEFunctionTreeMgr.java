/*
 * Static, class-synchronized entry points that forward board-level support functions, keyed by
 * board type, to TEBoardDataBufferMgr, and NE-level support functions, keyed by NE type, to
 * TELoadPNPEquipmentDataMgr.
 */
package sdinfo;

import com.huawei.nglct.datamgr.TELoadPNPEquipmentDataMgr;
import com.huawei.nglct.jython.datamgr.TEBoardDataBufferMgr;

public class TEFunctionTreeMgr {
	/**
     * BD定制功能树数据采集接口
     */
    public synchronized static void addPnpBDSupportFun(int cpType, TEPNPBDSupportFunObjPython supportFunction) 
    {
    	TEBoardDataBufferMgr.getInstance().addPnpBDSupportFun(cpType,supportFunction);
    }
    
    /**
     * NE定制功能树数据采集接口
     */
    public synchronized static void addNESupportFun(int neType,TEPNPNESupportFunObjPython supportFunction)
    {
    	TELoadPNPEquipmentDataMgr.getInstance().addNESupportFun(neType, supportFunction);
    }
}
