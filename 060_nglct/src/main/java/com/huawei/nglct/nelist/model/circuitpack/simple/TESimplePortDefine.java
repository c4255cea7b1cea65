/*
 * Keeps per-board-type port definitions in four in-memory tables: services per port index, static
 * port configuration, port mode descriptions, and path object type names per path id. Add methods
 * create the per-type container on first use, and lookups return null when the type or index was
 * never registered. Lookups build a fresh TESDPortIndex_EX from the port id and mode, so they find
 * stored entries only through that class's equals and hashCode. The path-service query reads the
 * service table through getPortServiceRecord.
 */
package com.huawei.nglct.nelist.model.circuitpack.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TESimplePortDefine {
    /* Map<cpType, map<portIndex, list<Services>>>*/
    HashMap<Integer, TESimplePortServiceMap> portSupportService = new HashMap<Integer, TESimplePortServiceMap> ();
    /**
     * Per type, maps a port index to its static config; the first config registered for an index
     * is kept.
     */
    HashMap<Integer, HashMap<TESDPortIndex_EX, TESDSimplePortCfg>> portAttr = new HashMap<Integer, HashMap<TESDPortIndex_EX, TESDSimplePortCfg>>();
    /**
     * Per type, port mode descriptions in insertion order, with no two equal (by equals) records.
     */
    HashMap<Integer, List<TESDPortModeDesc>> portModeRecord = new HashMap<Integer, List<TESDPortModeDesc>>();
    /**
     * Path id to object type name, with OCHCLIENT already folded to CLIENT by addPathObjType.
     */
    HashMap<Integer, String> pathObjTypeMap = new HashMap<Integer, String>();
    /**
     * Appends the service to the list for (portid, portmode) under cptype, creating the type map
     * and the list as needed; a service equal to one already listed is not added twice.
     */
    public void addPortService(int cptype, int portid, int portmode, TESDSimplePortService service){
        TESimplePortServiceMap portSev = portSupportService.get(cptype);
        if(null == portSev){
            portSev = new TESimplePortServiceMap();
            portSupportService.put(cptype, portSev);
        }
        
        TESDPortIndex_EX portIdx = new TESDPortIndex_EX(portid, portmode); 
        
        List<TESDSimplePortService> sevList = portSev.get(portIdx);
        if(null == sevList){
            sevList = new ArrayList<TESDSimplePortService>();
            portSev.put(portIdx, sevList);
            sevList.add(service);
        }
        else if(sevList.contains(service) == false){
            sevList.add(service);
        }        
    }
    
    public List<TESDSimplePortService> getPortServiceRecord(int cptype, int portid, int portmode){
        TESDPortIndex_EX portEx = new TESDPortIndex_EX(portid, portmode);
        return getPortServiceRecord(cptype, portEx); 
    }
    
    /**
     * Returns the stored list itself, so changes a caller makes to it change the table; null if
     * the type or index is unknown.
     */
    public List<TESDSimplePortService> getPortServiceRecord(int cptype, TESDPortIndex_EX portEx){        
        TESimplePortServiceMap portSev = portSupportService.get(cptype);
        if(portSev != null){
            return portSev.get(portEx);
        }       
        return null;
    }   
    
    public List<Integer> getPathSupportService(int cptype, int portid, int portmode, int pathid){
        TESDPortIndex_EX portEx = new TESDPortIndex_EX(portid, portmode);
        return getPathSupportService(cptype, portEx, pathid);
    }
        
    /**
     * Returns null when the port has no record, otherwise a possibly empty list. It joins the
     * supportService ids of every type-3 service that lists the path. The break adds each
     * service's ids once, but ids from different services are not merged. Example: A (type 3,
     * paths 1 and 2, ids [5,6]) and B (type 3, path 2, ids [6]) with pathid 2 give [5,6,6].
     */
    public List<Integer> getPathSupportService(int cptype, TESDPortIndex_EX portEx, int pathid){
        List<TESDSimplePortService> port = getPortServiceRecord(cptype, portEx);
        if(null == port){
            return null;
        }
        
        List<Integer> service = new ArrayList<Integer>();
        for(TESDSimplePortService portsev : port){
            // only services whose cross-connect config type is 3 are path based
            if(portsev.supXCCfgType != 3){
                continue;
            }
            
            for(TESDPathObj path : portsev.supportPathList){
                if(path.pathID == pathid){
                    service.addAll(portsev.supportService);
                    break;
                }
            }
        }
        return service;
    }
    
    /**
     * Only the first config for an index is stored. A later attr for the same index is dropped and
     * its portIndexEx left untouched.
     */
    public void addPortStaticAttr(int cpType, int portID, int portmode, TESDSimplePortCfg attr){
        HashMap<TESDPortIndex_EX, TESDSimplePortCfg> portCfg;
        TESDSimplePortCfg cfgList;
        TESDPortIndex_EX portIdx;

        portCfg = portAttr.get(cpType);
        if(null == portCfg){
            portCfg = new HashMap<TESDPortIndex_EX, TESDSimplePortCfg>();
            portAttr.put(cpType, portCfg);
        }

        portIdx = new TESDPortIndex_EX(portID, portmode); 
        cfgList = portCfg.get(portIdx) ;
        if(null == cfgList){ 
            // Lets the stored config know the index it is filed under.
            attr.portIndexEx = portIdx;
            portCfg.put(portIdx, attr);
        }
    }
    /**
     * Boxes the config's defaultService; null if the type or the index has no config.
     */
    public Integer getPortDefaultService(int cpType, TESDPortIndex_EX portEx){
        TESDSimplePortCfg attr;
        HashMap<TESDPortIndex_EX, TESDSimplePortCfg> portCfg = portAttr.get(cpType);
        if(portCfg != null){
            attr = portCfg.get(portEx);
            if(attr != null){
                int ret = attr.defaultService;
                return ret;
            }
        }
        return null;        
    }
    
    /**
     * Same rule as addPortService: the first record creates the list, and later ones are added
     * only if no equal record is present.
     */
    public void addPortModeDesc(int cpType, TESDPortModeDesc record ){
        List<TESDPortModeDesc> cpDesc = portModeRecord.get(cpType);
        if(null == cpDesc){
            cpDesc = new ArrayList<TESDPortModeDesc>();
            portModeRecord.put(cpType, cpDesc);
            cpDesc.add(record);
        }
        else if(cpDesc.contains(record) == false){
            cpDesc.add(record);
        }        
    }
    
    /**
     * Linear scan where the first description with this portID wins; null if no description has
     * it.
     */
    public Integer getDefaultPortMode(int cpType, int portID){
        List<TESDPortModeDesc> cpDesc = portModeRecord.get(cpType);
        if(cpDesc != null){
            for(TESDPortModeDesc port : cpDesc){
                if(port.portID == portID){
                    int portmode = port.defaultPortmode;
                    return portmode;                    
                }
            }
        }
        return null;
    }
    
    /**
     * One index per description, in insertion order, pairing each portID with its defaultPortmode;
     * null for an unknown type.
     */
    public List<TESDPortIndex_EX> getDefaultPortModeList(int cpType){
        List<TESDPortModeDesc> cpDesc = portModeRecord.get(cpType);
        if(cpDesc != null){
            List<TESDPortIndex_EX> ret = new ArrayList<TESDPortIndex_EX>(cpDesc.size());
            for(TESDPortModeDesc port : cpDesc){
                TESDPortIndex_EX idx = new TESDPortIndex_EX();
                idx.portID = (port.portID);
                idx.portMode = (port.defaultPortmode);
                ret.add(idx);
            }
            return ret;
        }
        return null;        
    }
    
    /**
     * Expands every supported mode of every port. Example: port 1 with modes 0 and 2 plus port 3
     * with mode 1 give (1,0), (1,2), (3,1).
     */
    public List<TESDPortIndex_EX> getAllPortModeList(int cpType){
        List<TESDPortModeDesc> cpDesc = portModeRecord.get(cpType);
        if(cpDesc != null){
            List<TESDPortIndex_EX> ret = new ArrayList<TESDPortIndex_EX>();
            for(TESDPortModeDesc port : cpDesc){
                for(int mode : port.supportMode){
                    TESDPortIndex_EX idx = new TESDPortIndex_EX();
                    idx.portID = (port.portID);
                    idx.portMode = (mode);
                    ret.add(idx);
                }
            }
            return ret;
        }
        return null;        
    }
    
    /**
     * OCHCLIENT in any letter case is stored as CLIENT, and other names are stored as given. A
     * repeated id replaces the earlier name, and a null objType throws NullPointerException.
     */
    public void addPathObjType(int id, String objType) {
        String stype = objType;        
        if (objType.equalsIgnoreCase("OCHCLIENT")) {
            stype = "CLIENT";
        }
        pathObjTypeMap.put(id, stype);
    }
    
    /**
     * Null when the id was never added.
     */
    public String getPathObjType(int id) {
        String objType = pathObjTypeMap.get(id);
        if (objType != null) {
            return objType;
        } else {
            return null;
        }
    }
}
