/*
 * Builds one transactional batch of ATM configuration commands for a network element from input
 * rows, sends it, and reacts to the result. performBussinessProcess puts a transaction-begin
 * operation first and a transaction-end operation last, and in between adds one operation per
 * input row, filling its input parts from that row by command ID. After a successful send,
 * handleMessage processes the replies, and the fault code of the end operation decides the
 * outcome. On success the service ID is recorded through TEATMIDUtil; on failure, or when the send
 * itself fails, the PW referenced by an NNI row is removed with deletePW.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm.create;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEATMIDUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TECreateATMBean extends TENEExplorerBean
{

    /**
     * The NCME interface ID for create ATM service
     */
    public static final String CREATEATM = "NSCMD_PTN_ATM_ADD_SRV";

    /**
     * The NCME interface ID for create service UNI
     */
    public static final String CREATEUNIPORT = "NSCMD_PTN_ATM_ADD_VUNI_EX";

    /**
     * The NCME interface ID for create service NNI
     */
    public static final String CREATENNIPORT = "NSCMD_PTN_ATM_ADD_VNNI";

    /**
     * The NCME interface ID for create ATM connection
     */
    public static final String CREATECONNECTION = "NSCMD_PTN_ATM_ADD_CONN";

    /**
     * The NCME interface ID for set connection name
     */
    public static final String SETCONNNAME = "NSCMD_PTN_ATM_SET_CONNECTION_NAME";

    /**
     * The NCME interface ID for delete PW.
     */
    public static final String DELETEPW = "NSCMD_PTN_MPLS_PW_DEL_PW";


    /**
     * The inherited outputData field is what this method returns, so any error set on it, here or
     * in handleMessage, reaches the caller.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Create the message queue

        ArrayList<Operation> list = new ArrayList<Operation>();
        // Add begin interface
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_TRANSACTION_BEGIN");
        // Every configuration command is placed after this begin operation, so the whole batch
        // runs as one transaction on the element.
        list.add(operation);
        // These values are carried out of the loop: serviceID is registered after success, and
        // hasPW with pwIndex drives the PW cleanup after failure.
        String servicetype = null;
        String pwIndex = null;
        String serviceID = null;
        boolean hasPW = false;
        // Add the service interface
        int size = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams qx = inputData.getBussinessParams().getRowParams(i);
            String qxString = qx.getParam("qx").getValue();
            operation = TECreateObjectFactory.getOperation(neid, qxString);
            // A command ID the factory cannot turn into an operation is skipped, so that row adds
            // nothing to the batch.
            if (null == operation)
            {
                continue;
            }
            if (qxString.equals(CREATEATM))
            {
                String auto = qx.getParam("useautoid").getValue();

                // A useautoid of 0 takes the ID from TEATMIDUtil.getMaxATMID; any other number
                // uses the row's own serviceid. A non-numeric value makes parseInt throw
                // NumberFormatException.
                if (Integer.parseInt(auto) == 0)
                {
                    serviceID = String.valueOf(TEATMIDUtil.getMaxATMID(neid));

                }
                else
                {
                    serviceID = qx.getParam("serviceid").getValue();
                }

                operation.getInput().getPart("atmindex").setValue(
                        qx.getParam("atmindex").getValue());
                operation.getInput().getPart("serviceid").setValue(serviceID);
                operation.getInput().getPart("servicename").setValue(
                        qx.getParam("servicename").getValue());
                servicetype = qx.getParam("servicetype").getValue();
                operation.getInput().getPart("servicetype").setValue(
                        servicetype);
            }
            else if (qxString.equals(CREATEUNIPORT))
            {
                operation.getInput().getPart("atmindex").setValue(
                        qx.getParam("atmindex").getValue());
                operation.getInput().getPart("vuniid").setValue(
                        qx.getParam("vuniid").getValue());
                operation.getInput().getPart("slotid").setValue(
                        qx.getParam("slotid").getValue());
                operation.getInput().getPart("atmportid").setValue(
                        qx.getParam("atmportid").getValue());
                operation.getInput().getPart("count").setValue(
                        qx.getParam("count").getValue());

                String vpi = qx.getParam("vpi").getValue();
                String vci = qx.getParam("vci").getValue();
                // The UNI label is not sent as raw VPI and VCI but combined from both by
                // TEATMUtil.parseLabel.
                operation.getInput().getPart("label").setValue(
                        TEATMUtil.parseLabel(vpi, vci));
                operation.getInput().getPart("portrole").setValue(
                        qx.getParam("portrole").getValue());

            }
            else if (qxString.equals(CREATENNIPORT))
            {
                // If there are several NNI rows, each one overwrites pwIndex, so only the last
                // row's PW is deleted on failure.
                hasPW = true;
                operation.getInput().getPart("atmindex").setValue(
                        qx.getParam("atmindex").getValue());
                operation.getInput().getPart("vnniid").setValue(
                        qx.getParam("vnniid").getValue());
                pwIndex = qx.getParam("pwIndex").getValue();
                operation.getInput().getPart("pwIndex").setValue(pwIndex);
                operation.getInput().getPart("portrole").setValue(
                        qx.getParam("portrole").getValue());
            }
            else if (qxString.equals(CREATECONNECTION))
            {
                operation.getInput().getPart("atmindex").setValue(
                        qx.getParam("atmindex").getValue());
                operation.getInput().getPart("connectionid").setValue(
                        qx.getParam("connectionid").getValue());

                operation.getInput().getPart("inlogicporttype").setValue(
                        qx.getParam("inlogicporttype").getValue());
                operation.getInput().getPart("inlogicportid").setValue(
                        qx.getParam("inlogicportid").getValue());
                operation.getInput().getPart("invpi").setValue(
                        qx.getParam("invpi").getValue());
                operation.getInput().getPart("invci").setValue(
                        qx.getParam("invci").getValue());

                operation.getInput().getPart("outlogicporttype").setValue(
                        qx.getParam("outlogicporttype").getValue());
                operation.getInput().getPart("outlogicportid").setValue(
                        qx.getParam("outlogicportid").getValue());
                operation.getInput().getPart("outvpi").setValue(
                        qx.getParam("outvpi").getValue());
                operation.getInput().getPart("outvci").setValue(
                        qx.getParam("outvci").getValue());
                operation.getInput().getPart("upid").setValue(
                        qx.getParam("upid").getValue());
                operation.getInput().getPart("downid").setValue(
                        qx.getParam("downid").getValue());
            }
            else if (qxString.equals(SETCONNNAME))
            {
                operation.getInput().getPart("atmindex").setValue(
                        qx.getParam("atmindex").getValue());
                operation.getInput().getPart("connectionid").setValue(
                        qx.getParam("connectionid").getValue());
                operation.getInput().getPart("connectionname").setValue(
                        qx.getParam("connectionname").getValue());
            }
            // An operation whose command ID matches none of the branches is still added, with its
            // input parts left as the factory created them.
            list.add(operation);
        }
        // Add end interface
        operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_TRANSACTION_END");
        // The end operation stays in operation after this line, so its reply is the one checked
        // below.
        list.add(operation);

        // A result of 0 means the batch was sent; any other value is an error code.
        int result = this.sendMessage(neid, list);
        // result = 0 means the message was sent
        if (result == 0)
        {
            // Get the return result
            this.handleMessage(neid, list, subFunc);
            // Success is judged only by the first fault code of the end operation's first output,
            // not by the individual commands.
            if ("0".equals(operation.getOutput(0).getFault(0).getCode()))
            {
                // When no CREATEATM row was present, serviceID is still null here and parseInt
                // throws NumberFormatException.
                TEATMIDUtil.addServiceID(neid, Integer.parseInt(serviceID));
            }
            else
            {
                // Delete created PW
                if (hasPW)
                {
                    // The PW is removed in a separate request because the failed transaction does
                    // not take it away.
                    deletePW(pwIndex, neid);
                }
            }
        }
        else
        {
            // Send message failed
            if (hasPW)
            {
                deletePW(pwIndex, neid);
            }
            // The send error code is turned into the message returned to the caller.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return outputData;
        }
        return outputData;
    }

    /**
     * Delete the PW created.
     * @param   pwIndex PW index to be deleted
     * @param   neid    NEID
     */
    private void deletePW(String pwIndex, int neid)
    {
        // The delete is sent on its own without begin and end operations, and its result is
        // ignored.
        ArrayList<Operation> list = new ArrayList<Operation>();

        Operation operation = TECreateObjectFactory.getOperation(neid,
                DELETEPW);
        // If the factory returns no delete operation, nothing is sent and the PW stays in place.
        if (operation == null)
        {
            return;
        }
        operation.getInput().getPart("pwIndex").setValue(pwIndex);
        list.add(operation);
        this.sendMessage(neid, list);
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> list = super.getFilterErrorCodeList();
        // 42293 is added to whatever list the base class returns, so the inherited filter codes
        // still apply.
        list.add(42293);
        return list;
    }

}
