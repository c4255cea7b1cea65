/*
 * Declares the service calls that turn LightMO objects into device requests and bring results
 * back. They query single or batched MOs, with or without child nodes, commit a batch, resolve an
 * MOType, and send action or batched XML commands. Most calls name their target with a session ID,
 * a DeviceForm and a FeatureForm, and wrap their result in an OperResult.
 */
package com.huawei.trans.inf;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.NetConfOperType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureOperInfo;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface TEIQatMoToXmlSvcsProxy
{
    /**
     * get a empty minimum MO
     * @param type
     * @return MO
     */
    public LightMO createMO(Type type);
    
    /**
     * 批量hw nc数据查询
     * @param sessionId
     * @param deviceForm
     * @param featureForm
     * @param in
     * @return
     */
    public OperResult<List<LightMO>, String> batchCommitGet(String sessionId,
        DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> in);
    
    /**
     * hw nc数据查询
     * @param sessionId
     * @param deviceForm
     * @param featureForm
     * @param in
     * @return
     */
    public OperResult<List<LightMO>, String> commitGet(String sessionId,
        DeviceForm deviceForm, FeatureForm featureForm, LightMO in);
    
    /**
     * hw nc数据查询,需要包含子节点
     * @param sessionId
     * @param deviceForm
     * @param featureForm
     * @param in
     * @return
     */
    public OperResult<List<LightMO>, String> commitGetWithChild(
        String sessionId, DeviceForm deviceForm, FeatureForm featureForm,
        LightMO in);
    
    /**
     * 批量hw nc数据查询,需要包含子节点
     * @param sessionId
     * @param deviceForm
     * @param featureForm
     * @param in
     * @return
     */
    public OperResult<List<LightMO>, String> batchCommitGetWithChild(
        String sessionId, DeviceForm deviceForm, FeatureForm featureForm,
        List<LightMO> in);
    
    
    /**
     * Resolves the MOType from a schema ID, device-instance layer info, a feature name and a GUI
     * type; unlike the other calls it takes no session or device form.
     */
    public MOType getMOType(SchemaId xmlId, DevInstanceLayerInfo devInstanceLayerInfo, String featureName, GUIType guiType);

    /**
     * Unlike the query calls, a batch commit yields a DataTableModel and reports failure as
     * ErrorTypeInfo, not as a list of MOs.
     */
    public OperResult<DataTableModel, ErrorTypeInfo> batchCommit(
        String sessionId, DeviceForm deviceForm, FeatureForm featureForm,
        List<LightMO> in);
    /**
     * Sends one MO as an action; the caller passes the schema Type, the command ID and a
     * rollback-support flag explicitly.
     */
    public OperResult<String, String> sendActionXmlCmd(String sessionId,
        DeviceForm deviceForm, FeatureForm featureForm, LightMO in, Type type, long cmdid, boolean bsupportrollback);
    
    /**
     * Takes no session ID; the FeatureOperInfo carries it, for example one built by
     * TETransQatUtil.getFeatureOperInfo, which puts a session ID first.
     */
    public OperResult<String, String> sendBatchXmlCmdForTrans(NetConfOperType operType,FeatureOperInfo featureOperInfo,List<LightMO> mos,long cmdID,int maxCount,DeviceForm deviceForm, FeatureForm featureForm);
}
