/*
 * Runs one step of a stationary wave test between a low-station and a high-station ODU slot in two
 * rounds of messages. The first round sets the same frequency as the transmit frequency of the
 * sending slot and as the receive frequency of the receiving slot. Only if that round succeeds,
 * checked both by the send result and by the error code left by handleMessage, is a second message
 * sent to read the actual received power of the receiving slot.
 */
package com.huawei.nglct.nemgr.rtn.stationarywavetest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * Get stationary wave test result.
 */
public class TEStationaryWaveGetTestResultBean extends TENEExplorerBean {

    /**
     * The boolean picks the direction: true makes the low slot transmit and the high slot receive,
     * and false swaps them. The list always holds the transmit-frequency operation followed by the
     * receive-frequency operation. If building an operation throws, the error is logged and null
     * is returned.
     */
    private ArrayList getSetFrequencyOperation(int neid, String lowSlotID, String highSlotID,
        String frequency, boolean bLowTransHighReceive) {
        try {
            ArrayList setFreqOperList = new ArrayList();
            Operation oper = null;
            String transSlot = null;
            String receiveSlot = null;
            if ( bLowTransHighReceive ) {
                transSlot = lowSlotID;
                receiveSlot = highSlotID;
            } else {
                transSlot = highSlotID;
                receiveSlot = lowSlotID;
            }
            oper = TECreateObjectFactory.getOperation( neid, "NSCMD_PTN_CFG_SET_ODU_TXFREQ" );
            oper.getInput().setPartValue( "slotid", transSlot );
            oper.getInput().setPartValue( "W32BRD_ATTR_TRANSMITFRE", frequency );
            setFreqOperList.add( oper );

            oper = TECreateObjectFactory.getOperation( neid, "NSCMD_CFG_SET_ODURXFREQ" );
            oper.getInput().setPartValue( "slotid", receiveSlot );
            oper.getInput().setPartValue( "W32BRD_ATTR_RECEIVEFRE", frequency );
            setFreqOperList.add( oper );

            return setFreqOperList;
        } catch ( Exception e ) {
            TELogFactory.getNormalLogger().error( "getOperation fail!", e );
            return null;
        }
    }

    /**
     * Builds a one-operation list that reads the received power of the given slot.
     */
    private ArrayList getActualReceivePowerOperation(int neid, String slotID) {
        ArrayList getOperList = new ArrayList();
        Operation oper = null;
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_GET_ODU_RPOWER");
        oper.getInput().setPartValue("slotid", slotID);
        getOperList.add(oper);
        return getOperList;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // Stores the request in inherited fields and starts a fresh output object for each
            // call.
            this.neid = neid;
            subfunc = subFunc;

            this.inputData = inputData;
            this.outputData = new Datainterface();
            RowParams[] rowParamsList = inputData.getBussinessParams().getRowParams();
            // With no input rows the empty output is returned without any error message set.
            if ( 0 == rowParamsList.length )
                return outputData;
            RowParams rowParams = rowParamsList[0];
            String lowSlotID = null;
            String highSlotID = null;
            String frequency = null;
            boolean bLowTransHighReceive = false;
            lowSlotID = rowParams.getParam( "lowstationslot" ).getValue();
            highSlotID = rowParams.getParam( "highstationslot" ).getValue();
            frequency = rowParams.getParam( "frequency" ).getValue();
            // Only the value "1" selects low transmits, high receives; any other value makes the
            // high slot transmit and the low slot receive.
            bLowTransHighReceive = rowParams.getParam( "highstationmute" ).getValue().equals( "1" );
            operationList = getSetFrequencyOperation( neid, lowSlotID, highSlotID, frequency,
                bLowTransHighReceive );
            // Covers the null that the frequency-operation builder returns on failure.
            if ( null == operationList || operationList.size() == 0 ) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            int result = sendMessage(neid);
            if ( 0 != result ) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }
            
            handleMessage( neid, operationList, subFunc );

            // A send result of 0 is not enough; the error code set in outputData by handleMessage
            // must also be "0" before the power is read.
            if ( !outputData.getErrorMessage().getErrorcode().equals( "0" ) ) {
                return outputData;
            }
            
            // The received power is read on whichever slot was set to receive in the first round.
            if ( bLowTransHighReceive ) {
                operationList = getActualReceivePowerOperation( neid, highSlotID );
            } else {
                operationList = getActualReceivePowerOperation( neid, lowSlotID );
            }
            result = sendMessage( neid );
            if ( 0 == result ) {
                handleMessage( neid, operationList, subFunc );
            } else {
                outputData.setErrorMessage( TEErrorResourceUtil.getErrorMessage( result ) );
            }
        } catch ( Exception e ) {
            // Unlike the other failure paths, an exception returns null rather than outputData.
            TELogFactory.getNormalLogger().error( "performBussinessProcess fail!", e );
            return null;
        }
        return outputData;
    }
}
