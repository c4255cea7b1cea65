/*
 * Maps a sub-function id to the operation batches that carry it out, reading all values from the
 * Datainterface passed to the constructor. Four ids are handled, going by the handler names:
 * create, delete, port change and rename of an aggregation. Each handler adds batches in the order
 * they are built and chains operation creators. It passes them shared temporary indexes and
 * mapping tables, so later operations can refer to objects made by earlier ones in the same
 * request. All four ids share TECreationOutProducer for the result.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates operations from the input data.
 *
 */
public class TEEthOperationXMLFactory extends TEEthOperationFactory
{
    protected Datainterface inputData;
    
    /**
     * content must be a Datainterface; any other type fails here with ClassCastException.
     */
    public TEEthOperationXMLFactory(int neID, Object content)
    {
        super(neID);
        this.inputData = (Datainterface)content;
    }
    
    @Override
    public List<TEBatchOperations> createOperations(int subFuncID)
    {
        // An id outside the four cases leaves batches null, so callers get null rather than an
        // empty list.
        List<TEBatchOperations> batches = null;
        switch (subFuncID)
        {
            case 2106183:
                batches = this.onCreateArregation(this.inputData);
                break;
            case 2106184:
                batches = this.onDelArregation(this.inputData);
                break;
            case 2106185:
                batches = this.onSetArrePort(this.inputData);
                break;
            case 2106186:
                batches = this.onSetArreName(this.inputData);
                break;
            default:
        }
        return batches;
    }
    
    @Override
    public TEOutputProducer createQxResultProcessor(int subFuncID)
    {
        switch (subFuncID)
        {
            case 2106183:
            case 2106184:
            case 2106185:
            case 2106186:
                return new TECreationOutProducer();
            default:
        }
        // Ids other than the four above have no producer and get null.
        return null;
    }
    
    /**
     * Creates the operations for creating an aggregation
     * 
     * @param inputData input data
     * @return the operation batches
     */
    private List<TEBatchOperations> onCreateArregation(Datainterface inputData)
    {
        // Both maps are created empty here and handed to earlier creators as well as the later tag
        // creator, so the tag creator must run after the service and UNI creators.
        Map<Long, Operation> indexMapping = new HashMap<Long, Operation>();
        Map<Integer, Operation> vuniIDMapping = new HashMap<Integer, Operation>();
        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
        // Port attributes
        TEEthOperationCreator paCreator = new TESetPortAttrOperCreator();
        TEBatchOperations batch = new TEBatchOperations(false);
        // Port attributes form their own first batch, built from block "" with qxID "-1", and use
        // the flag false, unlike the later batches.
        batch.operations.addAll(paCreator.createOperation(inputData, this.neID, "-1", ""));
        batches.add(batch);
        // One temporary index is shared by the service, UNI, NNI and VLAN forwarding creators, so
        // their operations carry the same index.
        long tmpIndex = TEEthUtil.nextEthIndex();
        // Service, VUNI, VNNI and VLAN forwarding
        batch = new TEBatchOperations(true);
        // The batch is added before it is filled; operations appended below still end up in it
        // because the list holds the same object.
        batches.add(batch);
        TEEthOperationCreator ethCreator = new TECreatEthOperCreator(tmpIndex, indexMapping);
        batch.operations.addAll(ethCreator.createOperation(inputData, this.neID,
                "NSCMD_SERVICE_CRT_ETHSERV", "NSCMD_SERVICE_CRT_ETHSERV"));
        // Kept as the concrete type because its getMapping result is needed by the VLAN forwarding
        // creator below.
        TECreateUNIOperCreator uniCreator = new TECreateUNIOperCreator(tmpIndex, vuniIDMapping);
        batch.operations.addAll(uniCreator.createOperation(inputData, this.neID,
                "NSCMD_SERVICE_ADD_ETHVUNI_EX", "NSCMD_SERVICE_ADD_ETHVUNI_EX"));
        TECreateNNIOperCreator nniCreator = new TECreateNNIOperCreator(tmpIndex);
        batch.operations.addAll(nniCreator.createOperation(inputData, this.neID,
                "NSCMD_SERVICE_ADD_ETHVNNI", "NSCMD_SERVICE_ADD_ETHVNNI"));
        int tmpVLanID = TEEthUtil.nextVLanID();
        // The UNI mapping is filled by setTmpID during the UNI creator's createOperation, so this
        // creator is built only after that call.
        TEEthOperationCreator vlanFwCreator = new TEVlanForwardOperCreator(tmpIndex, tmpVLanID,
                uniCreator.getMapping(), nniCreator.getMapping());
        batch.operations.addAll(vlanFwCreator.createOperation(inputData, this.neID,
                "NSCMD_SERVICE_ADD_ETHSERVVLANFDB", "NSCMD_SERVICE_ADD_ETHSERVVLANFDB"));
        // VUNI tags
        batch = new TEBatchOperations(true);
        // The tag creator receives both mapping tables built above, so its createOperation must
        // come after theirs.
        TEAddVuniTagOperCreator tagCreator = new TEAddVuniTagOperCreator(indexMapping,
                vuniIDMapping);
        batch.operations.addAll(tagCreator.createOperation(inputData, this.neID,
                "NSCMD_SERVICE_ADD_ETHVUNITAG", "NSCMD_SERVICE_ADD_ETHVUNITAG"));
        // QoS settings
        batches.addAll(TEEthUtil.creatQosSettingOpers(this.neID, inputData));
        return batches;
    }
    
    /**
     * Creates the operations for deleting an aggregation
     * 
     * @param inputData input data
     * @return the operation batches
     */
    private List<TEBatchOperations> onDelArregation(Datainterface inputData)
    {
        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
        TEEthOperationCreator operCreator = new TEDefaultMultiOperCreator();
        List<Operation> opers = operCreator.createOperation(inputData, this.neID,
                "NSCMD_SERVICE_DEL_ETHSERV", "NSCMD_SERVICE_DEL_ETHSERV");
        // All service deletions go into one batch, one operation per row of the delete block.
        TEBatchOperations batch = new TEBatchOperations(true, opers);
        batches.add(batch);
        return batches;
    }
    
    /**
     * Creates the operations for setting the aggregation name
     * @param inputData input data
     * @return the operation batches
     */
    private List<TEBatchOperations> onSetArreName(Datainterface inputData)
    {
        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
        List<Operation> opers = new ArrayList<Operation>();
        TEEthOperationCreator operCreator = new TEDefaultMultiOperCreator();
        // Like deletion, renaming builds one operation per row and puts them all into a single
        // batch.
        opers.addAll(operCreator.createOperation(inputData, this.neID,
                "NSCMD_SERVICE_SET_ETHSERVNAME", "NSCMD_SERVICE_SET_ETHSERVNAME"));
        TEBatchOperations batch = new TEBatchOperations(true, opers);
        batches.add(batch);
        return batches;
    }
    
    /**
     * Creates the operations for setting the aggregation ports
     * @param inputData input data
     * @return the operation batches
     */
    private List<TEBatchOperations> onSetArrePort(Datainterface inputData)
    {
        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
        TEEthOperationCreator paCreator = new TESetPortAttrOperCreator();
        TEBatchOperations batch = new TEBatchOperations(false);
        batch.operations.addAll(paCreator.createOperation(inputData, this.neID, "-1", ""));
        batches.add(batch);
        // Delete the old VUNI and VNNI
        batch = new TEBatchOperations(true);
        TEEthOperationCreator operCreator = new TEDefaultOperCreator();
        // TEDefaultOperCreator uses only the first row of each block, so one VUNI and one VNNI
        // delete operation are built.
        batch.operations.addAll(operCreator.createOperation(inputData, this.neID,
                "NSCMD_SERVICE_DEL_ETHVUNI", "NSCMD_SERVICE_DEL_ETHVUNI"));
        batch.operations.addAll(operCreator.createOperation(inputData, this.neID,
                "NSCMD_SERVICE_DEL_ETHVNNI", "NSCMD_SERVICE_DEL_ETHVNNI"));
        // The delete batch is added before the create batch, so the old VUNI and VNNI come before
        // the new ones.
        batches.add(batch);
        // Create the new VUNI and VNNI
        batch = new TEBatchOperations(true);
        Map<Integer, Operation> vuniIDMapping = new HashMap<Integer, Operation>();
        // -1 is passed as the temporary service index because no service creator runs on this
        // path; the UNI creator only uses it for rows with autoServiceIndex "2".
        TECreateUNIOperCreator uniCreator = new TECreateUNIOperCreator(-1, vuniIDMapping);
        batch.operations.addAll(uniCreator.createOperation(inputData, this.neID,
                "NSCMD_SERVICE_ADD_ETHVUNI_EX", "NSCMD_SERVICE_ADD_ETHVUNI_EX"));
        TECreateNNIOperCreator nniCreator = new TECreateNNIOperCreator(-1);
        batch.operations.addAll(nniCreator.createOperation(inputData, this.neID,
                "NSCMD_SERVICE_ADD_ETHVNNI", "NSCMD_SERVICE_ADD_ETHVNNI"));
        batches.add(batch);
        return batches;
    }
}
