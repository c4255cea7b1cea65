package com.huawei.vmf.qat.xmlprocessor.infomodel;

import java.util.List;

/**
 * MO tree api for batch configuration.
 */
public interface MOXMLBuilderHelper {
    
    /** remove the same parent for mos.
     * @param mos   the MOs to remove.
     * @return List<LightMO> List of non repeating parents.
     */
    public List<LightMO> removeRedundantParent(List<LightMO> mos);
    
    /**
     * remove RequestMessage that has same Xml.
     * @param req   the RequestMessage to distremove.
     */
    public void removeRedundantReqMsgs(List<RequestMessage> req);
    
    /** remove empty RequestMessages.
     * @param req   the RequestMessages to remove.
     */
    public void removeEmptyReqMsgs(List<RequestMessage> req);
    
    /** ensure object type is same in mos.
     * @param mos   the mos to ensure.
     */
    public void checkSameMOType(List<LightMO> mos);
    
    /** check the integrity of object groups.
     * @param mos   the mos to ensure.
     */
    public void checkCompleteMoTree(List<LightMO> mos);
    
    /** check the integrity of object group.
     * @param mo   the mo to check.
     */
    public void checkCompleteMoTree(LightMO mo);   
}
