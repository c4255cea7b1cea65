/*
 * Exports port-priority (QoS) resources: for each port on a device that supports port-priority
 * data, it emits one record for each of the eight service classes. Each record's ID is the port's
 * interface FDN with an SVCPRI=n part appended. Its name joins the NE name, the port name and the
 * class name with hyphens.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.QoSPRIUnit;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class QoSPRIInventory extends InventoryProcess
{
    /**
     * Priority values 0 to 7 and their class names. The record loop walks indexes 0 to size()-1,
     * so the keys must stay contiguous from 0 for every class to be found.
     */
    private final static Map<Integer, String> portPriInfo = new HashMap<Integer, String>(8);
    
    private final static String HYPHEN = "-";
    
    private final static String FDN_EQUAL = "=";
    
    private final static String FDN_COMMA = ",";
    
    private final static String FDN_MOC_TYPE_PORTPRI = "SVCPRI";
    
    static
    {
        portPriInfo.put(0, "BE");
        portPriInfo.put(1, "AF1");
        portPriInfo.put(2, "AF2");
        portPriInfo.put(3, "AF3");
        portPriInfo.put(4, "AF4");
        portPriInfo.put(5, "EF");
        portPriInfo.put(6, "CS6");
        portPriInfo.put(7, "CS7");
    }
    
    public QoSPRIInventory(String missionID, List<String> lstColNames, String strRowFilter)
        throws InventoryException
    {
        super(missionID, lstColNames, strRowFilter);
    }
    
    @Override
    protected String getResType()
    {
        return "QoSPRI";
    }
    
    /**
     * A null device ID, or a device with no supporting ports, gives null and the device is
     * skipped; null port entries are passed over.
     */
    @Override
    protected List<Record> queryInventoryByDev(Integer devID)
    {
        logger.info("Enter into QoSPRIInventory queryInventoryByDev.devID is:{}", devID);
        if(null == devID){
            logger.info("devID is null.");
            return null;
        }
        
        String resID = "";
        String resName = "";
        
        Collection<Port> supportPostList = BaseFuncs.getSupportPortPriResList(devID);
        
        if(null == supportPostList || supportPostList.isEmpty()){
            logger.info("not port support port prity performance devID = {}", devID);
            return null;
        }
        
        logger.info("getSupportPortPriResList Size ={}", supportPostList.size());
        Map<String, String> mapIfName = new HashMap<String, String>();
        
        String neName = TECommonUtils.getDevName(devID);
        List<Record> recordList = new LinkedList<Record>();
        String portFDN;
        String portName;
        String strIfPTNFormatPortName;
        for(Port ethPort : supportPostList){
            if(null == ethPort)
            {
                continue;
            }
            
            // The FDN is built from the port's own device, VR and name; it is the base for every
            // priority FDN of this port.
            portFDN = TECommonUtils
                    .getIfFdn(ethPort.getDevID(), ethPort.getVrID(), ethPort.getName());
            
            strIfPTNFormatPortName = mapIfName.get(ethPort.getName());
            
            portName = (null == strIfPTNFormatPortName) ? ethPort.getName()
                    : strIfPTNFormatPortName;
               
            // Eight records per port: for priority 3, the ID is portFDN,SVCPRI=3 and the name is
            // neName-portName-AF3.
            for (int i = 0; i < portPriInfo.size(); i++)
            {
                resID = formatPortPriFDN(portFDN, i);
                resName = formatPortPriResName(neName, portName, portPriInfo.get(i));

                QoSPRIUnit unit = QoSPRIUnit.create(ethPort, resID, resName, portPriInfo.get(i), portFDN);
                if (unit != null)
                {
                    recordList.add(unit.getRecord());
                }
            }
        }    
        return recordList;
    }
    
    /**
     * With a null port FDN it logs and returns an empty string, so that record gets an empty
     * resource ID instead of failing.
     */
    private String formatPortPriFDN(String portFDN, int priority)
    {
        if(null == portFDN)
        {
            logger.info("formatPortPriFDN failed");
            return "";
        }
        StringBuffer portPriFdn = new StringBuffer();
        portPriFdn.append(portFDN);
        portPriFdn.append(FDN_COMMA);
        portPriFdn.append(FDN_MOC_TYPE_PORTPRI);
        portPriFdn.append(FDN_EQUAL);
        portPriFdn.append(priority);
        
        return portPriFdn.toString();
    }
    
    /**
     * Only a null port name yields an empty string; a null NE name is appended as the text "null"
     * by StringBuffer.
     */
    private String formatPortPriResName(String neName, String portName, String priorityName)
    {
        
        if(null == portName)
        {
            logger.info("formatPortPriResName failed");
            return "";
        }
        StringBuffer portPriName = new StringBuffer();
        portPriName.append(neName);
        portPriName.append(HYPHEN);
        portPriName.append(portName);
        portPriName.append(HYPHEN);
        portPriName.append(priorityName);
        
        return portPriName.toString();
    }
 
}
