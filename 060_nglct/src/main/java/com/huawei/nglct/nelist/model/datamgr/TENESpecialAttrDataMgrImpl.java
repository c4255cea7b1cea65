/*
 * Holds, per NE type, a map from function ID to lists of TEFunctionDescrib, merging added
 * descriptions into it. Lookups first call loadNEPNP, which, in integrated status and for a type
 * not yet present, registers and parses that type's nepnp XML file. The only shared state is
 * neConfigModel, whose instance is also the lock loadNEPNP and getNeConfigModel synchronize on.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.nglct.cbb.pnp.TENEPNPMgr;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.nglct.nelist.model.configmodel.TESpecailAttr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrDescrip;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TENESpecialAttrDataMgrImpl extends AbstractSDMgrImpl {
    
    /**
     * The outer key is the NE type and the inner key is the function ID.
     */
    private Map<Integer, Map<Integer,List<TEFunctionDescrib>>> neConfigModel = null;
    
    TENESpecialAttrDataMgrImpl(){
        neConfigModel = new Hashtable<>();
    }
    
    /**
     * When the type exists, putAll replaces whole lists for matching function IDs. Otherwise the
     * caller's map is stored by reference, so the caller's later changes to it show up here.
     */
    public void addNeConfigModel(int neType, Map<Integer, List<TEFunctionDescrib>> funDescribs) {
        if(neConfigModel.containsKey(neType)){
            Map<Integer, List<TEFunctionDescrib>> funDescribMap = neConfigModel.get(neType);
            funDescribMap.putAll(funDescribs);
        }else{
            neConfigModel.put(neType, funDescribs);
        }
    }
    
    /**
     * For a known NE type and function ID, the new description is merged into the stored one.
     * Otherwise a new single-element list is created.
     */
    public void addNeConfigModel(int neType, int funcID, TEFunctionDescrib funDescrib) {
        if(neConfigModel.containsKey(neType)){
            Map<Integer, List<TEFunctionDescrib>> funDescribMap = neConfigModel.get(neType);
            if(funDescribMap.containsKey(funcID)){
                List<TEFunctionDescrib> funDescribList = funDescribMap.get(funcID);
                // Requires a non-empty stored list; only its first element receives merged
                // attributes.
                TEFunctionDescrib funResult = funDescribList.get(0);
                List<TESpecailAttr> supportAttrList = funResult.getSupportSpecailAttrList();
                List<TESpecailAttr> notSupportAttrList = funResult.getNotSupportSpecailAttrList();
                List<TESpecialAttrDescrip> attrDescripList = funResult.getAttrDescripList();
                // A list is appended only when the new list is non-empty and not wholly contained.
                // For example, existing [A,B] plus new [B,C] becomes [A,B,B,C], while new [B]
                // leaves [A,B] unchanged.
                if(!funDescrib.getSupportSpecailAttrList().isEmpty() && 
                        !supportAttrList.containsAll(funDescrib.getSupportSpecailAttrList())){
                    supportAttrList.addAll(funDescrib.getSupportSpecailAttrList());
                }
                if(!funDescrib.getNotSupportSpecailAttrList().isEmpty() && 
                        !notSupportAttrList.containsAll(funDescrib.getNotSupportSpecailAttrList())){
                    notSupportAttrList.addAll(funDescrib.getNotSupportSpecailAttrList());
                }
                if(!funDescrib.getAttrDescripList().isEmpty() && 
                        !attrDescripList.containsAll(funDescrib.getAttrDescripList())){
                    attrDescripList.addAll(funDescrib.getAttrDescripList());
                }
            }else{
                List<TEFunctionDescrib> funDescribs = new ArrayList<TEFunctionDescrib>();
                funDescribs.add(funDescrib);
                funDescribMap.put(funcID, funDescribs);
            }
        }else{
            // A new NE type gets a plain HashMap, so only the outer map is a Hashtable.
            Map<Integer, List<TEFunctionDescrib>> funDescribMap = new HashMap<Integer, List<TEFunctionDescrib>>();
            List<TEFunctionDescrib> funDescribs = new ArrayList<TEFunctionDescrib>();
            funDescribs.add(funDescrib);
            funDescribMap.put(funcID, funDescribs);
            neConfigModel.put(neType, funDescribMap);
        }
    }
    
    public Map<Integer, Map<Integer,List<TEFunctionDescrib>>> getNeConfigModel() {
        // The lock is held only while the reference is returned; callers get the live map with no
        // lock while they use it.
        synchronized (neConfigModel) {
            return neConfigModel;
        }
    }

    public void setNeConfigModel(Map<Integer, Map<Integer,List<TEFunctionDescrib>>> neConfigModel) {
        // Replacing the map also replaces the object loadNEPNP locks on.
        this.neConfigModel = neConfigModel;
    }
    
    public List<TEFunctionDescrib> getFuncDescrib(int neType, int funcID) {
        // Loading runs first so the lookup can see entries from the XML file. The method returns
        // null when either the type or the function ID is absent.
        loadNEPNP(neType);
        Map<Integer, List<TEFunctionDescrib>> funMap = neConfigModel.get(neType);
        if (funMap != null) {
            return funMap.get(funcID);
        }
        return null;
    }
    
    public void loadNEPNP(int neType) {
        // Outside integrated status, nothing is loaded and lookups see only entries added
        // directly.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        
        // The presence check and the load share one lock, so concurrent callers for one type wait
        // instead of parsing side by side.
        synchronized (neConfigModel) {
            if (neConfigModel.containsKey(neType)) {
                return;
            }
            
            // The presence check used the incoming type, but the path and bundle use this mapped
            // type.
            neType = TEGetNEDomainVersion.getInstance().getNeType(neType);
            String domainName = TEGetNEDomainVersion.getInstance().getDomain(neType);
            // The path has the form resource path +
            // nemgr/device/<domain>/ne_<type>/conf/nepnp_<type>.xml.
            String fileName = TEResourceManager.getPath() + "nemgr/device/" + domainName + "/ne_" + neType + "/conf"
                            + "/nepnp_" + neType + ".xml";
            String bundleName = TEGetNEDomainVersion.getInstance().getBundleName(neType);
            
            // The file is registered with TENEPNPMgr before it is parsed under the type's bundle
            // name.
            TENEPNPMgr.getInstance().addNEFile(fileName);
            SDXMLInterpreterMgr.getInstance().parseXMLFile(bundleName, fileName);
        }
    }
}
