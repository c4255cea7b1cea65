/*
 * Advice for the Datainterface path that logs the input and output data by marshalling each into a
 * string. Input processing and response generation are left to subclasses.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nemgr.marine.exception.TEMarineRuntimeException;

import java.io.StringWriter;

import org.slf4j.Logger;

public abstract class TEMarineBeanLCTAdvice extends TEMarineBeanAbstractAdvice
{
    protected static Logger logger = TELogFactory.getNormalLogger();
    
    protected Datainterface inputData;
    protected Datainterface outputData;
    
    public TEMarineBeanLCTAdvice(Datainterface inputData, Datainterface outputData)
    {
        this.inputData = inputData;
        this.outputData = outputData;
    }

    @Override
    public void logOutputData()
    {
        try
        {
            StringWriter stringWriter = new StringWriter();
            this.outputData.marshal(stringWriter);
            logger.info("[Marine]: OutputData " + stringWriter.toString());
        }
        catch (Exception e)
        {
            logger.error("[Marine]: Log output data occurs an exception.", e);
            // Rethrown as a runtime exception; the bean calls both logging hooks outside its try
            // block, so this ends the request handling there and the operation log is not written.
            throw new TEMarineRuntimeException(e);
        }
    }

    @Override
    public void logInputData()
    {
        try
        {
            StringWriter stringWriter = new StringWriter();
            this.inputData.marshal(stringWriter);
            logger.info("[Marine]: InputData " + stringWriter.toString());
        }
        catch (Exception e)
        {
            logger.error("[Marine]: Log input data occurs an exception.", e);
            // A marshal failure on input stops the bean's template before processInputData and
            // processRequest run.
            throw new TEMarineRuntimeException(e);
        }
    }

}
