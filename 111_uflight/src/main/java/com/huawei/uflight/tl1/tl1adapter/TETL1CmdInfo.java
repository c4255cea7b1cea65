package com.huawei.uflight.tl1.tl1adapter;

/**
 * This class is to encapsulate the input message and output message
 * of TL1 command.
 */
public class TETL1CmdInfo
{
    private TETL1NeMsg inputMsg;

    private TETL1NeMsg outputMsg;

    /**
     * constructor.
     * @param inputMsg a copy of input message of TL1 command.
     * @param outputMsg a copy of output message of TL1 command.
     */
    public TETL1CmdInfo(TETL1NeMsg inputMsg, TETL1NeMsg outputMsg)
    {
        // References are stored as given, so later changes to the caller's messages are seen here.
        this.inputMsg = inputMsg;
        this.outputMsg = outputMsg;
    }

    /**
     * Method to get input message. 
     * @return null or a copy of message.
     * */
    public TETL1NeMsg getInputMsg()
    {
        return inputMsg;
    }

    /**
     * Method to the output message. 
     * @return null or a copy of message.
     * */
    public TETL1NeMsg getOutputMsg()
    {
        return outputMsg;
    }

    /**
     * The method to set the input message of TL1 command.
     * @param inputMsg the copy of input messgae.
     */
    public void setInputMsg(TETL1NeMsg inputMsg)
    {
        this.inputMsg = inputMsg;
    }

    /**
     * The method to set the output message of TL1 command.
     * @param outputMsg the copy of output messgae.
     */
    public void setOutputMsg(TETL1NeMsg outputMsg)
    {
        this.outputMsg = outputMsg;
    }

}
